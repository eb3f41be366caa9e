// Stand-in of NeoForge's model providers' common part: collects JSON files under assets/<modid>/ and writes them; a texture missing from the existing folders fails.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider implements DataProvider {
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final PackOutput output;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void generate();

    protected ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(modid, path); }

    protected ResourceLocation texture(ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ".png", "textures")) {
            // NeoForge's check throws IllegalArgumentException for a missing texture; this stub
            // throws IllegalStateException.
            throw new IllegalStateException("Texture " + texture + " does not exist in any known resource pack");
        }
        return texture;
    }

    /** Adds assets/<modid>/<path>.json. */
    protected void file(String path, JsonObject json) { files.put(path, json); }

    protected static JsonObject model(ResourceLocation parent, String textureKey, ResourceLocation texture) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        if (textureKey != null) {
            JsonObject textures = new JsonObject();
            textures.addProperty(textureKey, texture.toString());
            json.add("textures", textures);
        }
        return json;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        files.clear();
        generate();
        files.forEach((path, json) -> DataProvider.saveStable(cache, json, output.getOutputFolder().resolve("assets/" + modid + "/" + path + ".json")));
        // Returns an already completed future and drops the futures saveStable returns; NeoForge
        // waits on all of them.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return getClass().getSimpleName() + ": " + modid; }
}
