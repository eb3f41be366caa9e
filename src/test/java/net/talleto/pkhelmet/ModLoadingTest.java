/*
 * Checks in one JUnit test what loading the mods leaves in the game's registries and client state.
 * It expects the seven pkhelmet helmets as head armour with 374 durability, the placeholder block
 * with its block item, and a creative tab listing those items in order. It also expects the V key
 * binding and a serverbound payload. Every check reads the global registries and the Minecraft
 * singleton that ModLoader.load() fills, so that call has to run first.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

class ModLoadingTest {
    /**
     * Registry paths of the helmets, in the exact order the creative tab is expected to list them
     * ahead of placeholder_block.
     */
    static final List<String> HELMETS = List.of("helmet_default", "helmet_torpedo", "helmet_underwater",
            "helmet_antigravity", "helmet_sonic_boom", "helmet_xray", "helmet_scabies");

    /**
     * Builds an id in the pkhelmet namespace; for example, id("helmet_xray") is
     * pkhelmet:helmet_xray.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("pkhelmet", path);
    }

    @Test
    void loadingRegistersTheHelmetsBlockTabKeyAndPayload() {
        // Fills the registries, the tab and the key list that every assertion below reads.
        ModLoader.load();
        for (String helmet : HELMETS) {
            // Fails both when nothing is registered under the id and when the item is not an
            // ArmorItem; on success it returns the cast item.
            ArmorItem item = assertInstanceOf(ArmorItem.class, BuiltInRegistries.ITEM.get(id(helmet)), helmet);
            assertEquals(EquipmentSlot.HEAD, item.getEquipmentSlot(), helmet);
            // A fresh stack reports the item's maximum damage, so every helmet must share 374
            // durability.
            assertEquals(374, new ItemStack(item).getMaxDamage(), helmet);
        }
        BlockItem blockItem = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id("placeholder_block")));
        assertSame(BuiltInRegistries.BLOCK.get(id("placeholder_block")), blockItem.getBlock());

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("pkhelmet_items_tab"));
        // Builds the tab's contents, which getDisplayItems reads next.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<String> entries = new ArrayList<>(HELMETS);
        entries.add("placeholder_block");
        // Compares registry paths in order, so a missing, extra or reordered entry fails; the
        // expected list is the seven helmets followed by placeholder_block.
        assertEquals(entries, tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());

        // Finds the binding by its translation name; orElseThrow fails the test if loading
        // registered none.
        KeyMapping key = Minecraft.getInstance().options.keyMappings.stream()
                .filter(mapping -> mapping.getName().equals("key.pkhelmet.activate_helmet")).findFirst().orElseThrow();
        // getValue is the GLFW key code, so the default key must be V.
        assertEquals(GLFW.GLFW_KEY_V, key.getKey().getValue());
        assertTrue(NetworkRegistry.serverboundPayloads().containsKey(id("activate_helmet")));
    }
}
