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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Underwater Helmet
 * 
 * When equipped and activated:
 * - Water breathing
 * - Dolphin's grace, night vision and haste while in water
 */
public class UnderwaterHelmetItem extends BasePeacemakerHelmetItem {

    public UnderwaterHelmetItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties,
            String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * Toggles the underwater mode on/off
     */
    public void toggleUnderwaterMode(Player player, ItemStack stack) {
        // The stored state flips on whichever side calls. The message and sound are server-only,
        // while the effect removal below runs on both sides.
        boolean currentlyActivated = isActivated(stack);
        setActivated(stack, !currentlyActivated);
        
        // Play activation sound and send message
        if (!currentlyActivated) {
            if (!player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() 
                    + "> Activate Underwater World!"), false);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BUBBLE_COLUMN_UPWARDS_INSIDE, player.getSoundSource(), 1.0f, 1.0f);
            }
        } else {
            if (!player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() 
                    + "> Deactivate Underwater World!"), false);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BUBBLE_COLUMN_WHIRLPOOL_INSIDE, player.getSoundSource(), 1.0f, 1.0f);
            }
            // Clear underwater effects when deactivated
            removeHelmetEffect(player, MobEffects.NIGHT_VISION);
            // Only the helmet's night vision and haste are removed. Water breathing and
            // dolphin's grace run out on their own within 220 ticks.
            removeHelmetEffect(player, MobEffects.DIG_SPEED);
        }
    }

    /**
     * Gets the current activation state from the stack
     */
    public static boolean isActivated(ItemStack stack) {
        // A missing component reads as off.
        Boolean activated = stack.get(ModDataComponents.UNDERWATER_ACTIVATED);
        return activated != null && activated;
    }

    /**
     * Sets the activation state in the stack
     */
    public static void setActivated(ItemStack stack, boolean activated) {
        stack.set(ModDataComponents.UNDERWATER_ACTIVATED, activated);
    }
    
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        
        // Only on the server and only while worn. While the helmet is off, its night vision and
        // haste are cleared every tick.
        if (!level.isClientSide && entity instanceof Player player) {
            // Check if helmet is being worn (HEAD slot)
            if (slotId == 103 || player.getItemBySlot(EquipmentSlot.HEAD) == stack) {
                // Only apply effects when activated
                if (isActivated(stack)) {
                    applyUnderwaterEffects(player, level);
                } else {
                    // Clear effects when deactivated
                    removeHelmetEffect(player, MobEffects.NIGHT_VISION);
                    removeHelmetEffect(player, MobEffects.DIG_SPEED);
                }
            }
        }
    }
    
    /**
     * Applies underwater effects including breathing, dolphin's grace, night vision and haste
     */
    private void applyUnderwaterEffects(Player player, Level level) {
        // Water breathing (applied regardless of water state)
        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 220, 0, false, false, false));
        
        // Water-specific effects (only when in water)
        if (player.isInWater()) {
            // These are refreshed every tick while in water, so the 220-tick duration never runs
            // low.
            player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 220, 0, false, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 220, 0, false, false, false));
            
            // Haste is renewed only every 20 ticks, which is still well inside its 220-tick
            // duration.
            if (player.tickCount % 20 == 0) { // Once per second
                // Apply Haste
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 220, 0, false, false, false));
            }
        } else {
            // Clear night vision and haste when not in water
            removeHelmetEffect(player, MobEffects.NIGHT_VISION);
            // Leaving water drops night vision and haste at once. Dolphin's grace lapses after up
            // to 220 ticks.
            removeHelmetEffect(player, MobEffects.DIG_SPEED);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.pkhelmet.helmet.shift_down"));
        } else {
            tooltipComponents.add(Component.literal("🦅 ")
                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                .append(Component.translatable("tooltip.pkhelmet.helmet_underwater")
                    .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC))
                .append(Component.literal(" ★")
                    .withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD)));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
