// Stand-in of Minecraft's MobEffect: an effect type, known by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final ResourceLocation id;

    public MobEffect(ResourceLocation id) { this.id = id; }

    @Override
    public String toString() { return id.toString(); }
}
