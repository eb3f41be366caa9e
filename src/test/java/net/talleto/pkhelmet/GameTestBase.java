package net.talleto.pkhelmet;

import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

/** Loads the mod once and opens a new world for each test, played as a player plays it. */
abstract class GameTestBase {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void openWorld() {
        ModLoader.load();
        player = Minecraft.getInstance().openWorld();
        player.setPos(0.5, 64, 0.5);
        server = Minecraft.getInstance().getSingleplayerServer();
        level = server.overworld();
    }

    static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("pkhelmet", id));
    }

    /** Puts the helmet on the server's player; the next tick sends it to the client. */
    ItemStack wear(String id) {
        ItemStack helmet = new ItemStack(item(id));
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        tick(1);
        return helmet;
    }

    static void pressKey(int key) {
        Minecraft.getInstance().keyboardHandler.keyPress(0, key, 0, GLFW.GLFW_PRESS, 0);
        Minecraft.getInstance().keyboardHandler.keyPress(0, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    /** Presses V on the client and runs the server tick that handles it. */
    void activate() {
        pressKey(GLFW.GLFW_KEY_V);
        tick(1);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    Zombie zombieAt(double x, double y, double z) {
        Zombie zombie = new Zombie(level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }
}
