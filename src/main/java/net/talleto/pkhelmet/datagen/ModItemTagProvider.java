/*
 * Data generator that puts all seven helmet items into the vanilla head-armor item tag. The lookup
 * provider and block-tag futures are passed straight to the superclass, which resolves them before
 * it calls addTags.
 */
package net.talleto.pkhelmet.datagen;

import java.util.concurrent.CompletableFuture;

import net.talleto.pkhelmet.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                              CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "pkhelmet", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Adding to HEAD_ARMOR lets any code that checks this tag treat the helmets as head armor.
        // A new helmet item must be added here as well as in the item model provider. The order of
        // the chain does not matter.
        tag(ItemTags.HEAD_ARMOR)
                .add(ModItems.HELMET_DEFAULT.get())
                .add(ModItems.HELMET_TORPEDO.get())
                .add(ModItems.HELMET_ANTI_GRAVITY.get())
                .add(ModItems.HELMET_SONIC_BOOM.get())
                .add(ModItems.HELMET_XRAY.get())
                .add(ModItems.HELMET_SCABIES.get())
                .add(ModItems.HELMET_UNDERWATER.get());
    }
}
