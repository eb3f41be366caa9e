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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Torpedo Helmet
 * 
 * When activated:
 * - Launches the wearer in the direction they are looking
 * - Deals impact damage to entities in the launch path
 * - Applies weakness to hit entities
 * - Applies nausea for 6 seconds due to spinning
 * - Goes on cooldown for 10 seconds
 */
public class TorpedoHelmetItem extends BasePeacemakerHelmetItem {
    /**
     * The cooldown is keyed on the item, so it covers every stack of this helmet for that player.
     */
    private static final int TORPEDO_COOLDOWN = 200; // 10 seconds = 200 ticks (20 ticks per second)
    private static final float TORPEDO_SPEED = 3.5f; // Initial launch speed
    private static final float TORPEDO_DAMAGE = 20.0f; // Damage to entities in the launch path
    /**
     * The nausea is applied with amplifier 2, which is level III.
     */
    private static final int NAUSEA_DURATION = 120; // 6 seconds = 120 ticks
    
    public TorpedoHelmetItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties,
            String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * Activates the Torpedo launch for the player
     */
    public void activateTorpedoLaunch(Player player, ItemStack stack) {
        // Check if on cooldown
        if (player.getCooldowns().isOnCooldown(this)) {
            // While on cooldown the call returns silently, with no message or sound.
            return;
        }

        // The look vector is unit length, so the launch speed is exactly TORPEDO_SPEED blocks per
        // tick, replacing any current motion.
        Vec3 lookAngle = player.getLookAngle();
        
        // Launch the player in the direction they're looking
        Vec3 launchVelocity = lookAngle.scale(TORPEDO_SPEED);
        player.setDeltaMovement(launchVelocity);
        player.hurtMarked = true; // Force sync to client
        
        // Apply nausea effect (spinning effect)
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, NAUSEA_DURATION, 2, false, true, true));
        
        // Apply damage to any entities in the path
        applyTorpedoDamage(player);
        
        // The spin attack lasts 10 ticks, far shorter than the 200-tick cooldown.
        player.getCooldowns().addCooldown(this, TORPEDO_COOLDOWN);
        
        // Use auto-spin attack for torpedo effect
        player.startAutoSpinAttack(10, 1.0f, stack);

        // Launch, effects, damage and cooldown happen on whichever side calls. Only the chat line
        // and the sound are limited to the server.
        if(!player.level().isClientSide())
        {
            player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() 
            + "> Activate Human Torpedo!"), false);
        }
        
        // Play launch sound
        if (!player.level().isClientSide()) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                SoundEvents.FIREWORK_ROCKET_LAUNCH, player.getSoundSource(), 2.0f, 0.8f);
        }
    }

    /**
     * Applies damage to entities in the torpedo's path
     */
    private void applyTorpedoDamage(Player player) {
        // Create a hitbox along the player's movement
        Vec3 startPos = player.position();
        // Reads the velocity set at launch, so this must run after setDeltaMovement. At speed 3.5,
        // the end point is 7 blocks ahead, and the box pads the segment by 1 block on every axis.
        Vec3 endPos = startPos.add(player.getDeltaMovement().scale(2.0));
        
        // Create a line hitbox
        AABB damageArea = new AABB(
            Math.min(startPos.x, endPos.x) - 1.0,
            Math.min(startPos.y, endPos.y) - 1.0,
            Math.min(startPos.z, endPos.z) - 1.0,
            Math.max(startPos.x, endPos.x) + 1.0,
            Math.max(startPos.y, endPos.y) + 1.0,
            Math.max(startPos.z, endPos.z) + 1.0
        );
        
        // Apply damage and effects to entities in the area
        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, damageArea)) {
            // Dead entities and the wearer are skipped. Knockback adds to the target's motion.
            // Weakness lasts 100 ticks at amplifier 1, which is level II.
            if (entity != player && entity.isAlive()) {
                // Apply damage
                entity.hurt(player.damageSources().playerAttack(player), TORPEDO_DAMAGE);
                
                // Apply knockback
                Vec3 knockback = entity.position().subtract(player.position()).normalize().scale(2.0);
                entity.setDeltaMovement(entity.getDeltaMovement().add(knockback));
                
                // Apply weakness effect (short duration - 5 seconds)
                entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1, false, true, true));
            }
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
                .append(Component.translatable("tooltip.pkhelmet.helmet_torpedo")
                    .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC))
                .append(Component.literal(" ★")
                    .withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD)));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
