/*
 * Registers the helmet activation payload for client-to-server traffic only, using its empty codec
 * and its handle method as the receiver.
 */
package net.talleto.pkhelmet.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NetworkHandler {

    public static void registerPackets(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("pkhelmet");

        // 注册到服务器的数据包（从客户端发送到服务器）
        registrar.playToServer(
                HelmetActivationPacket.TYPE,
                HelmetActivationPacket.STREAM_CODEC,
                HelmetActivationPacket::handle
        );
    }
}
