// Stand-in of Minecraft's ServerLevel: the server's world, which ticks its entities and counts the particles sent.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private int particlesSent;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xOffset, double yOffset, double zOffset, double speed) {
        particlesSent += count;
        return count;
    }

    public int getParticlesSent() { return particlesSent; }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(getEntities())) {
            entity.tick();
        }
        // Dead mobs leave the world; the game keeps them 20 ticks more for their death animation.
        getEntities().removeIf(entity -> !entity.isAlive() && !(entity instanceof Player));
    }
}
