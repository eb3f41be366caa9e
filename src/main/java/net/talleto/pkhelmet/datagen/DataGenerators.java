/*
 * Runs only during data generation. On the gather event it takes the output folder, the
 * existing-file checker and the registry lookup from the event, then adds three providers to the
 * generator. Together they write the block model and blockstate, the item models and the item
 * tags.
 */
package net.talleto.pkhelmet.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The annotation makes the mod bus call the static method, so the mod constructor never registers
 * this class by hand.
 */
@EventBusSubscriber(modid = "pkhelmet", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        // The model providers use this checker for textures they point to; ClientResourcesTest
        // shows generation throwing when a helmet texture is removed.
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Models and blockstates are client resources; tags are server data. The mod tags no
        // blocks, so the item tags get an empty block-tag lookup.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, lookupProvider,
                CompletableFuture.completedFuture(TagsProvider.TagLookup.empty()), existingFileHelper));
    }
}
