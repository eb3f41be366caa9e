/*
 * Adds a toggleable levitation mode to a helmet, stored as a boolean data component on the stack.
 * toggleAntiGravityMode flips that flag and, on the server, announces the change, plays a shulker
 * sound and gives or removes levitation. After that, inventoryTick keeps the levitation topped up
 * on the server for as long as the helmet is worn with the flag set. Taking the helmet off does
 * not clear the flag; it only stops the refresh, so the last effect runs out on its own within 200
 * ticks.
 */
package net.talleto.pkhelmet.item.custom;

import java.util.List;

import net.talleto.pkhelmet.core.ModDataComponents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AntiGravityHelmetItem extends BasePeacemakerHelmetItem {

    public AntiGravityHelmetItem(Holder<ArmorMaterial> material, Type type, Properties properties, String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * The flag flips on whichever side calls this, but messages, sound and effect changes happen
     * only on the server. The branch is chosen from the value before the flip, so a stack that was
     * never set, which reads as false, takes the activate branch.
     */
    public void toggleAntiGravityMode(Player player, ItemStack stack) {
        boolean currentlyActivated = isActivated(stack);
        setActivated(stack, !currentlyActivated);

        if (!currentlyActivated) {
            if (!player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() + "> Activate Anti-Gravity!"), false);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.SHULKER_AMBIENT, player.getSoundSource(), 1.0F, 1.5F);
                applyAntiGravityEffects(player);
            }
        } else {
            if (!player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() + "> Deactivate Anti-Gravity!"), false);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.SHULKER_CLOSE, player.getSoundSource(), 1.0F, 1.0F);
                removeAntiGravityEffects(player);
            }
        }
    }

    /**
     * A stack that never had the component yields null and counts as not activated.
     */
    public static boolean isActivated(ItemStack stack) {
        Boolean activated = stack.get(ModDataComponents.ANTI_GRAVITY_ACTIVATED.get());
        return activated != null && activated;
    }

    public static void setActivated(ItemStack stack, boolean activated) {
        stack.set(ModDataComponents.ANTI_GRAVITY_ACTIVATED.get(), activated);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        if (!level.isClientSide && entity instanceof Player player) {
            // Counts as worn when the slot id is 103 or the head slot holds this very stack
            // object, compared by identity rather than by contents.
            boolean isWearingHelmet = (slotId == 103 || player.getItemBySlot(EquipmentSlot.HEAD) == stack);

            if (isWearingHelmet && isActivated(stack)) {
                maintainAntiGravityEffects(player);
            }
        }
    }

    private void applyAntiGravityEffects(Player player) {
        player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 200, 0, false, false, false));
    }

    private void maintainAntiGravityEffects(Player player) {
        MobEffectInstance currentLevitation = player.getEffect(MobEffects.LEVITATION);

        // Refreshes only when levitation is missing or under 50 ticks remain, so a worn helmet
        // resets it to 200 about every 150 ticks instead of every tick; levitation from another
        // source with 50 or more ticks left is left alone.
        if (currentLevitation == null || currentLevitation.getDuration() < 50) {
            player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 200, 0, false, false, false));
        }
    }

    private void removeAntiGravityEffects(Player player) {
        player.removeEffect(MobEffects.LEVITATION);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.pkhelmet.helmet.shift_down"));
        } else {
            tooltipComponents.add(
                    Component.literal("\uD83E\uDD85 ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                            .append(Component.translatable("tooltip.pkhelmet.helmet_antigravity")
                                    .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC))
                            .append(Component.literal(" \u2605").withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD))
            );
        }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
