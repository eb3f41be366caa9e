// Stand-in of NeoForge's ExistingFileHelper: finds resources in the existing-resource folders of a data run.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> existingPacks;

    public ExistingFileHelper(List<Path> existingPacks) { this.existingPacks = existingPacks; }

    /** Whether assets/<ns>/<prefix>/<path><suffix> is in one of the folders. */
    public boolean exists(ResourceLocation location, String pathSuffix, String pathPrefix) {
        String path = "assets/" + location.getNamespace() + "/" + pathPrefix + "/" + location.getPath() + pathSuffix;
        return existingPacks.stream().anyMatch(pack -> Files.isRegularFile(pack.resolve(path)));
    }
}
