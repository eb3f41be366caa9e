/*
 * Carries a client request to trigger whichever helmet the player is wearing, as an empty payload.
 * The server works out the target itself. The codec writes no bytes and decodes to a fresh
 * instance, and type() ties the payload to the pkhelmet:activate_helmet channel. handle then reads
 * the sender's head slot and calls that helmet's activate or toggle method.
 */
package net.talleto.pkhelmet.network;

import net.talleto.pkhelmet.item.custom.AntiGravityHelmetItem;
import net.talleto.pkhelmet.item.custom.ScabiesHelmetItem;
import net.talleto.pkhelmet.item.custom.SonicBoomHelmetItem;
import net.talleto.pkhelmet.item.custom.TorpedoHelmetItem;
import net.talleto.pkhelmet.item.custom.UnderwaterHelmetItem;
import net.talleto.pkhelmet.item.custom.XRayHelmetItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record HelmetActivationPacket() implements CustomPacketPayload {

    // 数据包类型定义
    public static final CustomPacketPayload.Type<HelmetActivationPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("pkhelmet", "activate_helmet"));

    // 空的编解码器（因为不需要传输数据）
    public static final StreamCodec<FriendlyByteBuf, HelmetActivationPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, packet) -> {}, // 不需要编码任何数据
                    buf -> new HelmetActivationPacket() // 不需要解码任何数据
            );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // 服务器端处理数据包
    public static void handle(final HelmetActivationPacket packet, final IPayloadContext context) {
        // enqueueWork defers the body to the main thread, so item and world state are not touched
        // from the network thread.
        context.enqueueWork(() -> {
            // If the context holds no server player, the packet does nothing.
            if (context.player() instanceof ServerPlayer serverPlayer) {
                ItemStack stack = serverPlayer.getItemBySlot(EquipmentSlot.HEAD);

                // 处理不同类型的头盔
                if (stack.getItem() instanceof TorpedoHelmetItem torpedoHelmetItem) {
                    torpedoHelmetItem.activateTorpedoLaunch(serverPlayer, stack);
                } else if (stack.getItem() instanceof UnderwaterHelmetItem underwaterHelmetItem) {
                    underwaterHelmetItem.toggleUnderwaterMode(serverPlayer, stack);
                } else if (stack.getItem() instanceof AntiGravityHelmetItem antiGravityHelmetItem) {
                    antiGravityHelmetItem.toggleAntiGravityMode(serverPlayer, stack);
                } else if (stack.getItem() instanceof SonicBoomHelmetItem sonicBoomHelmetItem) {
                    sonicBoomHelmetItem.activateSonicBoom(serverPlayer, stack);
                } else if (stack.getItem() instanceof XRayHelmetItem xRayHelmetItem) {
                    xRayHelmetItem.toggleXRayMode(serverPlayer, stack);
                } else if (stack.getItem() instanceof ScabiesHelmetItem scabiesHelmetItem) {
                    scabiesHelmetItem.activateScabiesOutbreak(serverPlayer, stack);
                }
            }
        });
    }
}
