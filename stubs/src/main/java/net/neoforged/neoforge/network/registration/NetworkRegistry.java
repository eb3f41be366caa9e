// Stand-in of NeoForge's NetworkRegistry: the payloads that clients may send to the server.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> TO_SERVER = new LinkedHashMap<>();

    /**
     * A second registration under the same id replaces the first; NeoForge throws instead.
     */
    static void register(Registration<?> registration) { TO_SERVER.put(registration.type().id(), registration); }
    public static Map<ResourceLocation, Registration<?>> serverboundPayloads() { return TO_SERVER; }

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, String version,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
