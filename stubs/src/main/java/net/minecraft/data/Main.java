// Stand-in of Minecraft's data run: loads the mods, posts GatherDataEvent and runs the providers the mods added.
// Arguments: --mod <id>... --output <folder> --existing <folder>... and --client, --server or --all.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    public static void main(String[] args) {
        List<String> mods = new ArrayList<>();
        List<Path> existing = new ArrayList<>();
        Path output = Path.of("generated");
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mod" -> mods.add(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                case "--output" -> output = Path.of(args[++i]);
                default -> flags.add(args[i]);
            }
        }
        boolean all = flags.contains("--all");
        DataGenerator generator = new DataGenerator(output);
        GatherDataEvent event = new GatherDataEvent(generator, new ExistingFileHelper(existing),
                all || flags.contains("--client"), all || flags.contains("--server"));
        ModLoader.load().forEach((modId, bus) -> {
            if (mods.contains(modId)) {
                bus.post(event);
            }
        });
        generator.run();
    }
}
