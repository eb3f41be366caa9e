/*
 * Gives an armor helmet a switchable X-ray mode whose on/off state lives in a data component on
 * the item stack. toggleXRayMode flips that flag and, on the server, announces the change with a
 * chat message and a beacon sound. Each server tick while the helmet is worn, inventoryTick reads
 * the flag and either refreshes a short glowing effect on nearby living entities or sweeps a wider
 * area to remove it. The tooltip shows a shift-key hint or a styled title line, followed by
 * whatever the parent class adds.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class XRayHelmetItem extends BasePeacemakerHelmetItem {

    private static final int XRAY_RANGE = 24; // 透视范围（24个方块）
    private static final int GLOWING_DURATION = 20 * 3; // 发光持续时间（60刻 = 3秒）

    public XRayHelmetItem(Holder<ArmorMaterial> material, ArmorItem.Type type,
                          Properties properties, String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * 切换透视模式
     */
    public void toggleXRayMode(Player player, ItemStack helmet) {
        // 获取当前激活状态
        boolean currentActivated = isActivated(helmet);

        // 切换激活状态
        setActivated(helmet, !currentActivated);

        // 如果从关闭变为开启
        if (!currentActivated) {
            // The flag is flipped on whichever side calls this, but only the server sends the
            // message and plays the sound; passing a null player to playSound broadcasts it to
            // everyone nearby, the wearer included.
            if (!player.level().isClientSide()) {
                // 发送激活消息
                player.displayClientMessage(
                        Component.literal("<" + player.getDisplayName().getString() + "> " +
                                "Activate X-Ray Vision!"),
                        false
                );

                // 播放激活音效
                player.level().playSound(
                        null,
                        player.getX(), player.getY(), player.getZ(),
                        SoundEvents.BEACON_ACTIVATE,
                        player.getSoundSource(),
                        1.0F, 1.2F
                );
            }
        } else {
            // 从开启变为关闭
            if (!player.level().isClientSide()) {
                // 发送关闭消息
                player.displayClientMessage(
                        Component.literal("<" + player.getDisplayName().getString() + "> " +
                                "Deactivate X-Ray Vision!"),
                        false
                );

                // 播放关闭音效
                player.level().playSound(
                        null,
                        player.getX(), player.getY(), player.getZ(),
                        SoundEvents.BEACON_DEACTIVATE,
                        player.getSoundSource(),
                        1.0F, 0.8F
                );

                // 移除所有附近实体的发光效果
                removeGlowingFromAllEntities(player);
            }
        }
    }

    /**
     * A missing component reads as null and counts as off, so a helmet that was never toggled
     * starts deactivated.
     */
    public static boolean isActivated(ItemStack stack) {
        // 使用XRAY_ACTIVATED组件
        Boolean activated = stack.get(ModDataComponents.XRAY_ACTIVATED.get());
        return activated != null && activated;
    }

    /**
     * The flag is written onto this particular stack, so each helmet keeps its own state.
     */
    public static void setActivated(ItemStack stack, boolean activated) {
        // 使用XRAY_ACTIVATED组件
        stack.set(ModDataComponents.XRAY_ACTIVATED.get(), activated);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        // Only the server acts, and only for players; the head-slot test compares references, so
        // only this exact stack instance counts, not an equal copy.
        if (!level.isClientSide && entity instanceof Player player) {
            // 仅在槽位 103 或头部装备槽中生效
            if (slotId == 103 || player.getItemBySlot(EquipmentSlot.HEAD) == stack) {
                // While the helmet is off, the removal sweep repeats every tick, not just once
                // when toggled. It removes only the helmet's own glow.
                if (isActivated(stack)) {
                    // 透视已激活：每刻维持高亮效果
                    continuouslyHighlightNearbyEntities(player);
                } else {
                    // 透视已关闭：移除所有实体的高亮
                    removeGlowingFromAllEntities(player);
                }
            }
        }
    }

    /**
     * 持续维持附近实体的高亮效果（每刻调用）
     */
    private void continuouslyHighlightNearbyEntities(Player player) {
        Level level = player.level();
        // new AABB(blockPosition) is the one-block box at the wearer's feet; inflating by 24 on
        // every side makes a cube 49 blocks across.
        AABB searchArea = new AABB(player.blockPosition()).inflate(XRAY_RANGE);

        // 查找并处理范围内的实体
        List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(
                LivingEntity.class,
                searchArea
        );

        // Each tick re-adds a 60-tick effect, which keeps the glow from ever lapsing while the
        // mode is on; once an entity leaves the cube, its glow runs out within 3 seconds unless a
        // removal sweep clears it first.
        for (LivingEntity entity : nearbyEntities) {
            // 跳过玩家自己
            if (entity == player) continue;

            // 直接添加效果，不检查现有效果
            entity.addEffect(new MobEffectInstance(
                    MobEffects.GLOWING,
                    GLOWING_DURATION, // 60 ticks = 3秒
                    0,
                    false,  // 非环境效果
                    false,  // 不显示粒子
                    true    // 显示图标
            ));
        }
    }

    /**
     * 移除所有实体的高亮效果（当透视关闭时调用）
     */
    private void removeGlowingFromAllEntities(Player player) {
        Level level = player.level();
        // Inflating by 72 gives a cube 145 blocks across, so the sweep also reaches entities that
        // got the glow within 24 blocks and have since moved up to 72 blocks away.
        AABB searchArea = new AABB(player.blockPosition()).inflate(XRAY_RANGE * 3); // 移除时搜索更广范围

        List<LivingEntity> allEntities = level.getEntitiesOfClass(
                LivingEntity.class,
                searchArea
        );

        for (LivingEntity entity : allEntities) {
            // 跳过玩家自己
            if (entity == player) continue;

            // 移除发光效果
            removeHelmetEffect(entity, MobEffects.GLOWING);
        }
    }
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Holding shift replaces the title line with the shift hint; in both cases the parent's
        // lines are appended afterwards.
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.pkhelmet.helmet.shift_down"));
        } else {
            // The line is built in three styled pieces: a red bold symbol, the white bold italic
            // translated name, then a blue bold symbol.
            tooltipComponents.add(Component.literal("\uD83E\uDD85 ").withStyle(ChatFormatting.RED ,ChatFormatting.BOLD)
                    .append(Component.translatable("tooltip.pkhelmet.helmet_xray")
                        .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC)
                    ).append(Component.literal(" \u2605").withStyle(ChatFormatting.BLUE ,ChatFormatting.BOLD)));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
