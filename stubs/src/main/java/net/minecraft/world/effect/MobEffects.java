// Stand-in of Minecraft's MobEffects: the effects the mod gives and removes.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> DIG_SPEED = register("haste");
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue");
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> WITHER = register("wither");
    public static final Holder<MobEffect> GLOWING = register("glowing");
    public static final Holder<MobEffect> LEVITATION = register("levitation");
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");

    /**
     * These are direct holders in this stub, unlike Minecraft's register, which returns a
     * reference holder from the mob-effect registry.
     */
    private static Holder<MobEffect> register(String name) { return Holder.direct(new MobEffect(ResourceLocation.withDefaultNamespace(name))); }
}
