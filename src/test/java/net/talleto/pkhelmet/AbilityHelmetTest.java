/*
 * Plays the three triggered ability helmets in a live world and checks their effects, messages,
 * sounds and cooldowns exactly. Each test puts on a helmet, places zombies or blocks around the
 * player at 0.5, 64, 0.5, and presses V through activate. It then advances the server with tick
 * and reads back entity state, shown messages and played sounds. The sonic boom tests also read
 * the charge count stored on the stack and follow the delayed, batched breaking of nearby blocks.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.talleto.pkhelmet.item.custom.SonicBoomHelmetItem;

class AbilityHelmetTest extends GameTestBase {
    @Test
    void torpedoLaunchesTheWearerAndHitsWhatIsInItsPath() {
        wear("helmet_torpedo");
        // Yaw -90 faces +x, so the launch runs along x toward the zombie at x 5.5, while the
        // zombie at z 3.5 is off to the side.
        player.setYRot(-90.0F);
        Zombie inPath = zombieAt(5.5, 64, 0.5);
        Zombie aside = zombieAt(2.5, 64, 3.5);
        activate();
        assertEquals(3.5, player.getDeltaMovement().x, 1e-9);
        assertEquals(2, player.getEffect(MobEffects.CONFUSION).getAmplifier());
        // The value is 119 rather than 120 because the effect has already been counted down once
        // within the tick that gave it.
        assertEquals(119, player.getEffect(MobEffects.CONFUSION).getDuration());
        assertTrue(player.isAutoSpinAttack());
        assertEquals(0.0F, inPath.getHealth());
        assertEquals(1, inPath.getEffect(MobEffects.WEAKNESS).getAmplifier());
        // The hit zombie is thrown along +x too, at 2.0 against the wearer's 3.5.
        assertEquals(2.0, inPath.getDeltaMovement().x, 1e-9);
        assertEquals(20.0F, aside.getHealth());
        assertEquals(List.of("[chat] <Dev> Activate Human Torpedo!"), player.getShownMessages());
        assertTrue(level.getPlayedSounds().contains(SoundEvents.FIREWORK_ROCKET_LAUNCH));
        // The spin attack has ended within 10 ticks of the launch.
        tick(10);
        assertFalse(player.isAutoSpinAttack());
    }

    @Test
    void torpedoAndScabiesDoNothingDuringTheirCooldowns() {
        wear("helmet_torpedo");
        activate();
        // Clearing the velocity lets the next checks tell a fresh launch from what is left of the
        // first one.
        player.setDeltaMovement(0, 0, 0);
        // With the activation tick, 199 ticks have passed, so this press is refused. The press
        // after it, 200 ticks after the launch, is accepted.
        tick(198);
        activate();
        // The default yaw of 0 faces +z, so a new launch would show in z.
        assertEquals(0.0, player.getDeltaMovement().z);
        activate();
        assertEquals(3.5, player.getDeltaMovement().z, 1e-9);

        wear("helmet_scabies");
        activate();
        // The same trace for scabies: a press 399 ticks after use is refused, and one at 400 is
        // accepted.
        tick(398);
        activate();
        // The refused press adds no message; the next one is the fresh activation line at index 3.
        assertEquals(3, player.getShownMessages().size());
        activate();
        assertEquals("[chat] <Dev> Activate Scabies For All!", player.getShownMessages().get(3));
    }

    @Test
    void scabiesDebuffsEveryLivingEntityButTheWearerInItsCube() {
        wear("helmet_scabies");
        // This zombie is 16 blocks out on x, 16 up and 16 back on z, and is hit. The one 17 out on
        // x is not, so the cube reaches 16 but not 17 on x.
        Zombie inside = zombieAt(16.5, 80, -15.5);
        Zombie outside = zombieAt(17.5, 64, 0.5);
        activate();
        assertEquals(1, inside.getEffect(MobEffects.WITHER).getAmplifier());
        // 199 and 299 are one tick short of 200 and 300, so wither gets 200 ticks and the other
        // three debuffs get 300.
        assertEquals(199, inside.getEffect(MobEffects.WITHER).getDuration());
        for (var debuff : List.of(MobEffects.MOVEMENT_SLOWDOWN, MobEffects.WEAKNESS, MobEffects.DIG_SLOWDOWN)) {
            assertEquals(299, inside.getEffect(debuff).getDuration());
            assertEquals(1, inside.getEffect(debuff).getAmplifier());
        }
        assertTrue(outside.getActiveEffects().isEmpty());
        // The wearer is left out of the entities the ability debuffs.
        assertTrue(player.getActiveEffects().isEmpty());
        assertEquals(List.of("[chat] <Dev> Activate Scabies For All!", "[action bar] Infected 1 entities with scabies!"), player.getShownMessages());
        assertTrue(level.getPlayedSounds().containsAll(List.of(SoundEvents.WIND_CHARGE_THROW, SoundEvents.ZOMBIE_VILLAGER_CURE)));
    }

    @Test
    void sonicBoomPushesAndHurtsEntitiesAndBreaksBlocksInBatchesOfEight() {
        ItemStack helmet = wear("helmet_sonic_boom");
        Zombie zombie = zombieAt(10.5, 64, 0.5);
        // Builds 27 stone blocks, x 2 to 4, y 64 to 66, z 0 to 2, all inside the box countStone
        // checks.
        for (int x = 2; x <= 4; x++) {
            for (int y = 64; y <= 66; y++) {
                for (int z = 0; z <= 2; z++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
                }
            }
        }
        activate();
        assertEquals(0.0F, zombie.getHealth());
        // The zombie at x 10.5 is pushed along +x, away from the wearer at x 0.5.
        assertEquals(10.0, zombie.getDeltaMovement().x, 1e-9);
        assertEquals(2, SonicBoomHelmetItem.getCharges(helmet));
        // Two filled marks and one empty mark stand for 2 of 3 charges; 3:00 is the 3600-tick
        // recharge in minutes.
        assertEquals(List.of("[chat] <Dev> Activate Sonic Boom!", "[action bar] Charges: ●●○ (2/3) | Next: 3:00"), player.getShownMessages());
        tick(60);
        // The blocks break in batches of 8, 8, 8 and 3 over ticks 61 to 64 after activation, so
        // the count goes 27, 19, then 0.
        assertEquals(27, countStone(), "the blocks wait 3 seconds, then break a batch a tick");
        tick(1);
        assertEquals(27 - 8, countStone());
        tick(3);
        assertEquals(0, countStone());
        // 50 particles are sent twice, plus 3 for each of the 27 broken blocks: 100 + 81 = 181.
        assertEquals(50 * 2 + 27 * 3, level.getParticlesSent());
        long falling = level.getEntities().stream().filter(FallingBlockEntity.class::isInstance).count();
        // The bounds are exclusive, so the random split passes unless all the blocks, or only one
        // batch's worth, turn into falling entities.
        assertTrue(falling > 8 && falling < 27, "about 70% fall, the rest are dropped: " + falling);
    }

    @Test
    void sonicBoomSparesAirImmuneAndFarBlocks() {
        wear("helmet_sonic_boom");
        List<Block> immune = List.of(Blocks.BEDROCK, Blocks.OBSIDIAN, Blocks.ANCIENT_DEBRIS, Blocks.NETHERITE_BLOCK,
                Blocks.END_PORTAL_FRAME, Blocks.END_PORTAL, Blocks.NETHER_PORTAL);
        for (int i = 0; i < immune.size(); i++) {
            // The immune blocks sit in a row from x -3 to 3, just under the player's feet.
            level.setBlock(new BlockPos(i - 3, 63, 0), immune.get(i).defaultBlockState(), 3);
        }
        // This stone is 6.5 blocks out along z and must survive, as the final count of 1 shows.
        level.setBlock(new BlockPos(0, 64, 7), Blocks.STONE.defaultBlockState(), 3);
        activate();
        // 70 ticks is past the 61 to 64 window in which the blocks break.
        tick(70);
        for (int i = 0; i < immune.size(); i++) {
            assertSame(immune.get(i), level.getBlockState(new BlockPos(i - 3, 63, 0)).getBlock());
        }
        assertEquals(1, countStone());
    }

    @Test
    void sonicBoomStopsAtNoChargesAndRechargesOneEvery3600Ticks() {
        ItemStack helmet = wear("helmet_sonic_boom");
        activate();
        activate();
        activate();
        // Each of the three uses adds a chat line and a status line, so the third status is at
        // index 5.
        assertEquals("[action bar] Charges: ○○○ (0/3) | Next: 3:00", player.getShownMessages().get(5));
        activate();
        // The use with no charges adds only this line, with no chat line, which gives 7 messages
        // in all.
        assertEquals("[action bar] No charges remaining!", player.getShownMessages().get(6));
        assertEquals(7, player.getShownMessages().size());
        // 3598 ticks after the empty press, the count is still 0; one more tick restores a charge
        // and adds two status lines.
        tick(3597);
        assertEquals(0, SonicBoomHelmetItem.getCharges(helmet));
        tick(1);
        assertEquals(1, SonicBoomHelmetItem.getCharges(helmet));
        assertEquals(List.of("[action bar] Sonic Boom Charge Restored!", "[action bar] Charges: ●○○ (1/3) | Next: 3:00"),
                player.getShownMessages().subList(7, 9));
        // With the charge count set to 2 by hand, one more recharge fills it, and the status then
        // reads Fully Charged instead of a countdown.
        SonicBoomHelmetItem.setCharges(helmet, 2);
        tick(3600);
        assertEquals("[action bar] Charges: ●●● (3/3) | Fully Charged", player.getShownMessages().get(10));
    }

    /**
     * Counts stone in a 17 by 17 by 17 box around the start point, wide enough for the test cube
     * and the block at z 7.
     */
    private int countStone() {
        int stone = 0;
        for (int x = -8; x <= 8; x++) {
            for (int y = 56; y <= 72; y++) {
                for (int z = -8; z <= 8; z++) {
                    stone += level.getBlockState(new BlockPos(x, y, z)).is(Blocks.STONE) ? 1 : 0;
                }
            }
        }
        return stone;
    }
}
