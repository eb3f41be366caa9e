// Stand-in of NeoForge's ItemModelProvider: flat item models on item/generated.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { super(output, modid, existingFileHelper); }

    protected abstract void registerModels();

    @Override
    protected void generate() { registerModels(); }

    public void basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        ResourceLocation texture = texture(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
        // Written under the mod's namespace; NeoForge uses the item's own namespace, which differs
        // for other mods' items.
        file("models/item/" + id.getPath(), model(ResourceLocation.withDefaultNamespace("item/generated"), "layer0", texture));
    }
}
