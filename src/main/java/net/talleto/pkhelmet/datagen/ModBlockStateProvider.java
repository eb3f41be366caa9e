/*
 * Data generator that writes the block state and the block and item models for the mod's one
 * placeholder block.
 */
package net.talleto.pkhelmet.datagen;

import net.talleto.pkhelmet.block.ModBlocks;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "pkhelmet", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.PLACEHOLDER_BLOCK);
    }

    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        // cubeAll puts the same texture on all six faces, and simpleBlockWithItem reuses that
        // model for the block's item form.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }
}
