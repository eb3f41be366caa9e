// Stand-in of Minecraft's integrated server: one level, a task queue and the server tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() { return overworld; }

    /** Queues the task for the next server tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the tasks queued before this tick, then ticks the level and sends the players' equipment. */
    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) {
            tasks.poll().run();
        }
        overworld.tick();
        overworld.players().forEach(ServerPlayer::syncEquipment);
    }
}
