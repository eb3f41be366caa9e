// Stand-in of Minecraft's TagsProvider: writes data/<ns>/tags/<registry>/<tag>.json with the values in add order.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final String modId;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Function<T, ResourceLocation> keyExtractor;
    private final Map<TagKey<T>, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           Function<T, ResourceLocation> keyExtractor, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.keyExtractor = keyExtractor;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(builders.computeIfAbsent(tag, key -> new ArrayList<>()), keyExtractor); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Writes the values as given; Minecraft's provider first checks that each referenced entry
        // exists and fails the run for any that is missing.
        return lookupProvider.thenCompose(provider -> {
            addTags(provider);
            return CompletableFuture.allOf(builders.entrySet().stream().map(entry -> {
                JsonArray values = new JsonArray();
                entry.getValue().forEach(values::add);
                JsonObject json = new JsonObject();
                json.add("values", values);
                ResourceLocation tag = entry.getKey().location();
                return DataProvider.saveStable(cache, json, output.getOutputFolder().resolve("data/" + tag.getNamespace() + "/tags/"
                        + registryKey.location().getPath() + "/" + tag.getPath() + ".json"));
            }).toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    public static class TagAppender<T> {
        private final List<String> values;
        private final Function<T, ResourceLocation> keyExtractor;

        TagAppender(List<String> values, Function<T, ResourceLocation> keyExtractor) {
            this.values = values;
            this.keyExtractor = keyExtractor;
        }

        public TagAppender<T> add(T value) {
            values.add(keyExtractor.apply(value).toString());
            return this;
        }
    }

    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);

        static <T> TagLookup<T> empty() { return tag -> false; }
    }
}
