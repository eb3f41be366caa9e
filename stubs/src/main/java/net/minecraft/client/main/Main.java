// Stand-in of the Minecraft client's start: loads the mods and plays a short session with each ability helmet.
package net.minecraft.client.main;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final List<String> ABILITY_HELMETS = List.of("helmet_torpedo", "helmet_underwater", "helmet_antigravity",
            "helmet_sonic_boom", "helmet_xray", "helmet_scabies");

    /**
     * Ignores args and plays a fixed scripted session; the real client Main parses launch options
     * and starts the game.
     */
    public static void main(String[] args) {
        ModLoader.load();
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer player = minecraft.openWorld();
        MinecraftServer server = minecraft.getSingleplayerServer();
        player.setPos(0.5, 64, 0.5);
        Zombie zombie = new Zombie(server.overworld());
        zombie.setPos(13.5, 64, 0.5);
        server.overworld().addFreshEntity(zombie);
        for (String helmet : ABILITY_HELMETS) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("pkhelmet", helmet));
            System.out.println("== " + Component.translatable(item.getDescriptionId()).getString() + " ==");
            player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(item));
            server.tick();
            minecraft.keyboardHandler.keyPress(0, GLFW.GLFW_KEY_V, 0, GLFW.GLFW_PRESS, 0);
            minecraft.keyboardHandler.keyPress(0, GLFW.GLFW_KEY_V, 0, GLFW.GLFW_RELEASE, 0);
            for (int tick = 0; tick < 40; tick++) {
                server.tick();
            }
            printState(player);
            printState(zombie);
        }
    }

    private static void printState(LivingEntity entity) {
        System.out.println(entity.getDisplayName().getString() + ": health " + entity.getHealth() + ", effects " + entity.getActiveEffects());
    }
}
