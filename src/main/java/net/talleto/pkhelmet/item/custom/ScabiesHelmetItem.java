/*
 * Gives a helmet an area ability that puts itself on a 400-tick cooldown when
 * activateScabiesOutbreak is called. It then applies wither, slowness, weakness and mining fatigue
 * to every other living entity in a cube around the user. On the server it also posts a chat line,
 * plays two sounds and, if anyone was hit, shows the count on the action bar. The tooltip shows
 * either a shift hint or a styled name line, then adds what the parent class appends.
 */
package net.talleto.pkhelmet.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ScabiesHelmetItem extends BasePeacemakerHelmetItem {
    /**
     * Cooldown in ticks, which is 20 seconds at 20 ticks per second; the range is in blocks, added
     * on every side of the user's block.
     */
    private static final int SCABIES_COOLDOWN = 400;
    private static final int SCABIES_RANGE = 16;

    private static final int DEBUFF_DURATION = 300;
    private static final int WITHER_DURATION = 200;
    /**
     * Also used as the amplifier for the three other debuffs, so all four effects are level II.
     */
    private static final int WITHER_AMPLIFIER = 1;

    public ScabiesHelmetItem(Holder<ArmorMaterial> material, Type type, Properties properties, String armorName) {
        super(material, type, properties, armorName);
    }

    public void activateScabiesOutbreak(Player player, ItemStack stack) {
        // An active cooldown ends the call before anything is applied, so a second call within 400
        // ticks does nothing.
        if (player.getCooldowns().isOnCooldown(this)) {
            return;
        }

        Level level = player.level();
        player.getCooldowns().addCooldown(this, SCABIES_COOLDOWN);

        // The box starts as the one-block cube at the user's position and grows by 16 on each
        // side, giving 33 by 33 by 33 blocks; the user is inside it and is skipped below.
        AABB affectedArea = new AABB(player.blockPosition()).inflate(SCABIES_RANGE);
        List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(LivingEntity.class, affectedArea);

        int affectedCount = 0;
        for (LivingEntity entity : nearbyEntities) {

            if (entity == player) continue;

            entity.addEffect(new MobEffectInstance(MobEffects.WITHER,WITHER_DURATION, WITHER_AMPLIFIER, false, false, false));
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, DEBUFF_DURATION, WITHER_AMPLIFIER, false, false, false));
            entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, DEBUFF_DURATION, WITHER_AMPLIFIER, false, false, false));
            entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, DEBUFF_DURATION, WITHER_AMPLIFIER, false, false, false));

            affectedCount++;
        }

        if (!level.isClientSide()) {
            player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() + "> Activate Scabies For All!"), false);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WIND_CHARGE_THROW, player.getSoundSource(), 0.5F, 0.8F);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ZOMBIE_VILLAGER_CURE, player.getSoundSource(), 0.8F, 0.5F);

            // Shown on the action bar only, and only when at least one other entity was hit.
            if (affectedCount > 0) {
                player.displayClientMessage(Component.literal("Infected " + affectedCount + " entities with scabies!").withStyle(ChatFormatting.RED), true);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.pkhelmet.helmet.shift_down"));
        } else {
            tooltipComponents.add(
                    Component.literal("\uD83E\uDD85 ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                            .append(Component.translatable("tooltip.pkhelmet.helmet_scabies")
                                    .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC))
                            .append(Component.literal(" \u2605").withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD))
            );
        }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
