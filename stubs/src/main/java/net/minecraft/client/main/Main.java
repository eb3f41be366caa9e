// Stand-in of the Minecraft client's start: loads the mods and prints what they registered.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class Main {
    public static void main(String[] args) {
        System.out.println("Loaded mods: " + ModLoader.load().keySet());
        BuiltInRegistries.ITEM.keySet().forEach(id -> System.out.println("Item: " + id));
        BuiltInRegistries.BLOCK.keySet().forEach(id -> System.out.println("Block: " + id));
        for (var id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Creative tab: " + id + " \"" + tab.getDisplayName().getString() + "\"");
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack.getItem()));
        }
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            System.out.println("Key mapping: " + mapping.getName() + " on " + mapping.getKey().getName());
        }
        NetworkRegistry.serverboundPayloads().keySet().forEach(id -> System.out.println("Payload to server: " + id));
    }
}
