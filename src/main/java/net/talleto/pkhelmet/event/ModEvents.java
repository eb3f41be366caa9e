/*
 * Cuts damage to players whose head slot holds any BasePeacemakerHelmetItem, when the hit is
 * judged to come from above. Such hits keep 30% of their damage and play an anvil sound at the
 * player. isHeadshotDamage decides first by damage type and then by comparing heights.
 */
package net.talleto.pkhelmet.event;

import net.talleto.pkhelmet.item.custom.BasePeacemakerHelmetItem;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "pkhelmet")
public class ModEvents {
    /**
     * This is the share of damage removed, not kept: 10 damage becomes 10 × (1 − 0.7) = 3.
     */
    private static final float HEADSHOT_REDUCTION = 0.7F;

    private static boolean isWearingPeacemakerHelmet(Player player) {
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        // instanceof makes every subclass count. An empty slot holds an air stack, so the check
        // returns false rather than failing.
        return helmet.getItem() instanceof BasePeacemakerHelmetItem;
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (!isWearingPeacemakerHelmet(player)) {
            return;
        }

        DamageSource source = event.getSource();
        if (isHeadshotDamage(source, player)) {
            // getNewDamage includes changes made by earlier listeners, so the reduction applies on
            // top of them.
            float currentDamage = event.getNewDamage();
            float reducedDamage = currentDamage * (1.0F - HEADSHOT_REDUCTION);
            event.setNewDamage(reducedDamage);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ANVIL_PLACE, player.getSoundSource(), 0.4F, 0.8F);
        }
    }

    // Guesses from the damage source's position whether the hit came from above the head.
    private static boolean isHeadshotDamage(DamageSource source, Player player) {
        // Falling anvils, blocks and stalactites always count, before any height test.
        if (source.is(DamageTypes.FALLING_ANVIL) ||
                source.is(DamageTypes.FALLING_BLOCK) ||
                source.is(DamageTypes.FALLING_STALACTITE)) {
            return true;
        }

        if (source.is(DamageTypeTags.IS_PROJECTILE)) {
            Entity directEntity = source.getDirectEntity();
            if (directEntity != null) {
                Vec3 projectileOrigin = directEntity.position();
                // A projectile counts only above three quarters of the player's box height. At y
                // 64 with height 1.8, that line is 65.35.
                double playerChestY = player.getY() + (player.getBbHeight() * 0.75);

                return projectileOrigin.y > playerChestY;
            }
        }

        if ((source.is(DamageTypes.EXPLOSION) ||
                source.is(DamageTypes.PLAYER_EXPLOSION) ||
                source.is(DamageTypes.BAD_RESPAWN_POINT)) && source.getSourcePosition() != null) {

            Vec3 explosionPos = source.getSourcePosition();
            double playerHeadY = player.getY() + player.getEyeHeight();

            return explosionPos.y > playerHeadY;
        }

        // A melee hit counts when the attacker's eye is above the player's eye minus 0.3. With
        // both on equal ground at eye height 1.62, the test is 65.62 > 65.32, so it counts. A
        // lower living attacker falls through to false without the source-position check.
        if (source.getDirectEntity() instanceof LivingEntity attacker) {
            double playerHeadY = player.getY() + player.getEyeHeight();
            double attackerWeaponY = attacker.getY() + attacker.getEyeHeight();

            if (attackerWeaponY > (playerHeadY - 0.3)) {
                return true;
            }
        } else if (source.getSourcePosition() != null) {
            Vec3 damagePos = source.getSourcePosition();
            double playerHeadY = player.getY() + player.getEyeHeight();

            return damagePos.y > playerHeadY;
        }

        return false;
    }
}
