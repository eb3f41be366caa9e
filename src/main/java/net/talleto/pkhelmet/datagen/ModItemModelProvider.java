/*
 * Data generator for the flat item models of the seven helmet items. basicItem makes a generated
 * model that points at the item texture named after the item's registry name, so each helmet needs
 * a matching texture.
 */
package net.talleto.pkhelmet.datagen;

import net.talleto.pkhelmet.item.ModItems;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "pkhelmet", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(ModItems.HELMET_DEFAULT.get());
        basicItem(ModItems.HELMET_TORPEDO.get());
        basicItem(ModItems.HELMET_UNDERWATER.get());
        basicItem(ModItems.HELMET_ANTI_GRAVITY.get());
        basicItem(ModItems.HELMET_SONIC_BOOM.get());
        basicItem(ModItems.HELMET_XRAY.get());
        basicItem(ModItems.HELMET_SCABIES.get());
    }
}
