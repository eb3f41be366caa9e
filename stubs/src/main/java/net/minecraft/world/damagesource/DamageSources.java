// Stand-in of Minecraft's DamageSources: damage sources with their type bound, and bound to the projectile tag where vanilla tags it.
package net.minecraft.world.damagesource;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * A fixed list stands in for the is_projectile tag, which Minecraft reads from data packs.
     */
    private static final List<String> PROJECTILES = List.of("arrow", "trident", "mob_projectile", "fireball",
            "unattributed_fireball", "wither_skull", "thrown", "wind_charge");

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(holder(key), null, null, null); }
    public DamageSource playerAttack(Player player) { return new DamageSource(holder(DamageTypes.PLAYER_ATTACK), player, player, null); }

    private static Holder<DamageType> holder(ResourceKey<DamageType> key) {
        String name = key.location().getPath();
        return new Holder.Reference<>(key, new DamageType(name),
                PROJECTILES.contains(name) ? Set.of(DamageTypeTags.IS_PROJECTILE) : Set.of());
    }
}
