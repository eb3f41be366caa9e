/*
 * Checks that every helmet in the list cuts a headshot of 10 damage to 3 and plays an anvil sound,
 * and how each kind of damage decides whether it struck the head. damageTaken resets the player to
 * 20 health and applies a hit of 10 built from a damage type, an optional direct entity and an
 * optional source position. It returns the health lost.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

class HeadshotProtectionTest extends GameTestBase {
    /** The damage the player, standing at y 64 with eyes at 65.62, takes from a hit of 10. */
    private float damageTaken(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Vec3 position) {
        player.setHealth(20.0F);
        player.hurt(new DamageSource(level.damageSources().source(type).typeHolder(), direct, null, position), 10.0F);
        return 20.0F - player.getHealth();
    }

    /**
     * An anonymous entity that is never added to the world, used only for its height, 2.5 blocks
     * from the player along z.
     */
    private Entity arrowAt(double y) {
        Entity arrow = new Entity(level, 0.5F, 0.5F, 0.13F) {
        };
        arrow.setPos(0.5, y, 3);
        return arrow;
    }

    @Test
    void everyHelmetCutsAHeadshotTo30PercentWithAnAnvilSound() {
        for (String helmet : ModLoadingTest.HELMETS) {
            // A new world for each helmet keeps the sounds and health of one helmet from carrying
            // into the next.
            openWorld();
            wear(helmet);
            // 10 × 0.3 = 3.
            assertEquals(3.0F, damageTaken(DamageTypes.FALLING_ANVIL, null, null), 1e-4, helmet);
            assertTrue(level.getPlayedSounds().contains(SoundEvents.ANVIL_PLACE), helmet);
        }
        openWorld();
        // A block item on the head gets no cut, so the full 10 lands.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(item("placeholder_block")));
        assertEquals(10.0F, damageTaken(DamageTypes.FALLING_ANVIL, null, null));
    }

    @Test
    void eachKindOfHeadshotIsJudgedByItsOwnRule() {
        wear("helmet_default");
        for (ResourceKey<DamageType> fromAbove : List.of(DamageTypes.FALLING_BLOCK, DamageTypes.FALLING_STALACTITE)) {
            assertEquals(3.0F, damageTaken(fromAbove, null, null), 1e-4, fromAbove.toString());
        }
        assertEquals(10.0F, damageTaken(DamageTypes.STALAGMITE, null, null), 1e-4, "a stalagmite hits from below");
        // A projectile counts above three quarters of the player's 1.8 height: 65.35.
        assertEquals(3.0F, damageTaken(DamageTypes.ARROW, arrowAt(65.4), null), 1e-4);
        // An arrow at 65.3 is below 65.35, and a source position at 70 does not turn it into a
        // headshot, so the projectile's own height decides.
        assertEquals(10.0F, damageTaken(DamageTypes.ARROW, arrowAt(65.3), new Vec3(0, 70, 0)), 1e-4);
        // An explosion counts above the eyes.
        assertEquals(3.0F, damageTaken(DamageTypes.EXPLOSION, null, new Vec3(0.5, 65.7, 3)), 1e-4);
        // 65.5 is under the 65.62 eye height, so this player-caused explosion counts as a body
        // hit.
        assertEquals(10.0F, damageTaken(DamageTypes.PLAYER_EXPLOSION, null, new Vec3(0.5, 65.5, 3)), 1e-4);
        // An attacker counts with eyes above the player's eyes less 0.3; a zombie's eyes are 1.74 up.
        assertEquals(3.0F, damageTaken(DamageTypes.MOB_ATTACK, zombieAt(0.5, 63.6, 1.5), null), 1e-4);
        assertEquals(10.0F, damageTaken(DamageTypes.MOB_ATTACK, zombieAt(0.5, 63.5, 1.5), null), 1e-4);
        // Anything else counts where its position is above the eyes.
        assertEquals(3.0F, damageTaken(DamageTypes.GENERIC, arrowAt(65.7), null), 1e-4);
        assertEquals(10.0F, damageTaken(DamageTypes.GENERIC, arrowAt(65.6), null), 1e-4);
        // A generic hit with neither an entity nor a position has nothing to place, so it is not a
        // headshot.
        assertEquals(10.0F, damageTaken(DamageTypes.GENERIC, null, null), 1e-4);
    }
}
