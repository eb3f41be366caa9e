// Stand-in of NeoForge's BlockStateProvider: blockstates with their block and item models.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider extends ModelProvider {
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { super(output, modid, existingFileHelper); }

    protected abstract void registerStatesAndModels();

    @Override
    protected void generate() { registerStatesAndModels(); }

    public ModelFile cubeAll(Block block) {
        String name = "block/" + BuiltInRegistries.BLOCK.getKey(block).getPath();
        // The texture is looked up under the mod's namespace; NeoForge looks it up under the
        // block's own namespace, which differs for other mods' blocks.
        file("models/" + name, model(ResourceLocation.withDefaultNamespace("block/cube_all"), "all", texture(modLoc(name))));
        return new ModelFile(modLoc(name));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject blockstate = new JsonObject();
        blockstate.add("variants", variants);
        file("blockstates/" + name, blockstate);
        file("models/item/" + name, model(model.getLocation(), null, null));
    }
}
