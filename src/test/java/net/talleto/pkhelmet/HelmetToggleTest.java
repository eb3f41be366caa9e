/*
 * Checks the V key path from client to server and the three helmets it switches on and off. A
 * press on the client sends a request that the server handles on its next tick, flipping the worn
 * helmet's activated state with a chat line, a sound and effects. No request reaches the server
 * when the client sees no ability helmet on the head. While on, the underwater, anti-gravity and
 * x-ray helmets renew their effects each tick; when switched off, they remove them.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talleto.pkhelmet.item.custom.UnderwaterHelmetItem;

class HelmetToggleTest extends GameTestBase {
    @Test
    void eachVPressReachesTheServerAndActivatesTheWornHelmet() {
        ItemStack helmet = wear("helmet_underwater");
        pressKey(GLFW.GLFW_KEY_V);
        assertFalse(UnderwaterHelmetItem.isActivated(helmet), "handled on the server's thread, not at once");
        tick(1);
        assertTrue(UnderwaterHelmetItem.isActivated(helmet));
        // Two presses before one tick are both handled in that tick, switching off and then on
        // again, and each adds its own message.
        pressKey(GLFW.GLFW_KEY_V);
        pressKey(GLFW.GLFW_KEY_V);
        tick(1);
        assertEquals(List.of("[chat] <Dev> Activate Underwater World!", "[chat] <Dev> Deactivate Underwater World!",
                "[chat] <Dev> Activate Underwater World!"), player.getShownMessages());
    }

    @Test
    void nothingIsSentWithoutAnAbilityHelmetOnTheClientsHead() {
        ItemStack helmet = wear("helmet_underwater");
        for (ItemStack seenByClient : List.of(new ItemStack(item("helmet_default")), new ItemStack(item("placeholder_block")), ItemStack.EMPTY)) {
            // Only the client's copy of the head slot changes. The server player still wears the
            // underwater helmet, so any request that arrived would switch it on.
            Minecraft.getInstance().player.setItemSlot(EquipmentSlot.HEAD, seenByClient);
            activate();
        }
        assertFalse(UnderwaterHelmetItem.isActivated(helmet));
        assertTrue(player.getShownMessages().isEmpty());
    }

    @Test
    void underwaterHelmetGivesItsEffectsWhileOnAndClearsThemWhenSwitchedOff() {
        wear("helmet_underwater");
        // Night vision and haste from other sources, one not ambient and one ambient, must last
        // while the helmet is off.
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0, false, true, true));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 300, 0, true, true, true));
        tick(1);
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION) && player.hasEffect(MobEffects.DIG_SPEED), "a potion's or beacon's stay");
        activate();
        assertTrue(level.getPlayedSounds().contains(SoundEvents.BUBBLE_COLUMN_UPWARDS_INSIDE));
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        level.setBlock(player.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        tick(20);
        assertTrue(player.hasEffect(MobEffects.DOLPHINS_GRACE));
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(player.hasEffect(MobEffects.DIG_SPEED));
        activate();
        assertEquals("[chat] <Dev> Deactivate Underwater World!", player.getShownMessages().get(1));
        assertTrue(level.getPlayedSounds().contains(SoundEvents.BUBBLE_COLUMN_WHIRLPOOL_INSIDE));
        // Switching off also removes the night vision and haste that came from those other
        // sources.
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(player.hasEffect(MobEffects.DIG_SPEED));
    }

    @Test
    void underwaterHasteIsRenewedEvery20TicksInWaterAndVisionLeavesWithTheWater() {
        wear("helmet_underwater");
        activate();
        BlockPos feet = player.blockPosition();
        level.setBlock(feet, Blocks.WATER.defaultBlockState(), 3);
        // Moves to a tick count divisible by 20, where haste is renewed to 220. It then falls to
        // 201 over 19 ticks and is back at 220 on the 20th.
        tick(20 - player.tickCount % 20);
        assertEquals(220, player.getEffect(MobEffects.DIG_SPEED).getDuration());
        tick(19);
        assertEquals(201, player.getEffect(MobEffects.DIG_SPEED).getDuration());
        tick(1);
        assertEquals(220, player.getEffect(MobEffects.DIG_SPEED).getDuration());
        // Draining the water ends night vision and haste at once, while water breathing and
        // dolphin's grace stay.
        level.setBlock(feet, Blocks.AIR.defaultBlockState(), 3);
        tick(1);
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(player.hasEffect(MobEffects.DIG_SPEED));
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        assertTrue(player.hasEffect(MobEffects.DOLPHINS_GRACE));
    }

    @Test
    void antiGravityHelmetKeepsLevitationUpWhileOnAndRemovesItWhenOff() {
        wear("helmet_antigravity");
        activate();
        assertEquals("[chat] <Dev> Activate Anti-Gravity!", player.getShownMessages().get(0));
        assertTrue(level.getPlayedSounds().contains(SoundEvents.SHULKER_AMBIENT));
        MobEffectInstance levitation = player.getEffect(MobEffects.LEVITATION);
        // Levitation is given for 200 ticks and is read one tick later as 199.
        assertEquals(199, levitation.getDuration());
        tick(300);
        // After 300 ticks at least 49 are left, so the effect is being renewed rather than running
        // out.
        assertTrue(player.getEffect(MobEffects.LEVITATION).getDuration() >= 49);
        activate();
        assertEquals("[chat] <Dev> Deactivate Anti-Gravity!", player.getShownMessages().get(1));
        assertTrue(level.getPlayedSounds().contains(SoundEvents.SHULKER_CLOSE));
        assertFalse(player.hasEffect(MobEffects.LEVITATION));
    }

    @Test
    void xrayHelmetLightsLivingEntitiesWithinRangeAndKeepsThemLit() {
        wear("helmet_xray");
        // The zombie is 10 blocks away, well inside the x-ray range.
        Zombie near = zombieAt(10.5, 64, 0.5);
        near.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0, false, true, true));
        tick(1);
        assertTrue(near.hasEffect(MobEffects.GLOWING), "a spectral arrow's glow stays while the helmet is off");
        activate();
        assertEquals("[chat] <Dev> Activate X-Ray Vision!", player.getShownMessages().get(0));
        assertTrue(level.getPlayedSounds().contains(SoundEvents.BEACON_ACTIVATE));
        tick(100);
        // Renewed to 60 by the wearer's tick, then counted down by the zombie's own.
        assertEquals(59, near.getEffect(MobEffects.GLOWING).getDuration());
        assertFalse(player.hasEffect(MobEffects.GLOWING), "the wearer does not glow");
        activate();
        assertEquals("[chat] <Dev> Deactivate X-Ray Vision!", player.getShownMessages().get(1));
        // Switching off removes glowing from this zombie in range.
        assertFalse(near.hasEffect(MobEffects.GLOWING));
    }

    @Test
    void xrayReachesTheEdgeOfItsBoxAndClearsThreeTimesAsFarWhenOff() {
        wear("helmet_xray");
        // The box spans blocks -24 to 25 on each axis; a zombie is 0.6 wide.
        Zombie atEdge = zombieAt(25.2, 64, 0.5);
        Zombie pastEdge = zombieAt(25.4, 64, 0.5);
        activate();
        tick(1);
        assertTrue(atEdge.hasEffect(MobEffects.GLOWING));
        assertFalse(pastEdge.hasEffect(MobEffects.GLOWING));
        activate();
        Zombie litFar = zombieAt(72.5, 64, 0.5);
        Zombie litBeyond = zombieAt(74, 64, 0.5);
        // Glow from another source, given after switching off, so only the clearing step can take
        // it away.
        litFar.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0, false, false, true));
        litBeyond.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0, false, false, true));
        tick(1);
        // The zombie spanning 72.2 to 72.8 is cleared, while the one from 73.7 to 74.3 keeps its
        // glow.
        assertFalse(litFar.hasEffect(MobEffects.GLOWING));
        assertTrue(litBeyond.hasEffect(MobEffects.GLOWING));
    }
}
