// Stand-in of NeoForge's PacketDistributor: sends a payload from the client to the integrated server.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(payload);
        for (CustomPacketPayload other : payloads) {
            send(other);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(T payload) {
        // Unlike NeoForge, which sends the payload over the client's connection, this stub encodes
        // and decodes it in place and runs the handler at once on the calling thread, with the
        // integrated server's first overworld player as the sender.
        var registration = (NetworkRegistry.Registration<T>) NetworkRegistry.serverboundPayloads().get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to be sent to the server");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        Player sender = server.overworld().players().get(0);
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() { return sender; }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                server.execute(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        });
    }
}
