// Stand-in of Minecraft's integrated server: one level, a task queue and the server tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerLevel overworld = new ServerLevel(this);
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public int getTickCount() { return tickCount; }

    /** Queues the task for the next server tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Runs the queued tasks, and those they queue, as the game does while it waits for the tick; then
     * ticks the level, sends the players' equipment and posts ServerTickEvent.Post.
     */
    public void tick() {
        tickCount++;
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        overworld.tick();
        overworld.players().forEach(ServerPlayer::syncEquipment);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
