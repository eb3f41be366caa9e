// Stand-in of Minecraft's DataGenerator: runs the providers added to it, in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providersToRun = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providersToRun.add(provider);
        }
        return provider;
    }

    public void run() {
        for (DataProvider provider : providersToRun) {
            System.out.println("Running " + provider.getName());
            // Writes through NO_CACHE; Minecraft's generator skips files its hash cache shows
            // unchanged.
            provider.run(CachedOutput.NO_CACHE).join();
        }
    }
}
