// Stand-in of the Minecraft client: the keyboard, the key mappings and a singleplayer world on an integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }

    @Nullable
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /** Opens a new singleplayer world and returns the server's player, paired with the client's. */
    public ServerPlayer openWorld() {
        singleplayerServer = new MinecraftServer();
        ServerLevel serverLevel = singleplayerServer.overworld();
        ServerPlayer serverPlayer = new ServerPlayer(serverLevel, "Dev");
        serverLevel.addFreshEntity(serverPlayer);
        level = new ClientLevel();
        player = new LocalPlayer(level, "Dev");
        return serverPlayer;
    }
}
