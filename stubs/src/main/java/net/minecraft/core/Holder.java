// Stand-in of Minecraft's Holder: a value, with the key and tags it is bound to where it has them.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(ResourceKey<T> key) { return false; }
    default boolean is(TagKey<T> tag) { return false; }
    static <T> Holder<T> direct(T value) { return () -> value; }

    record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> key) { return this.key.equals(key); }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}
