// Stand-in of Minecraft's HolderLookup: the lookup that data providers wait on; nothing is looked up through it.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
