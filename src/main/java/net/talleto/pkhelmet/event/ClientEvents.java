/*
 * Client-only handlers for the helmet key. On each key input the mapping is polled. If the local
 * player wears one of six activatable helmet types, an activation packet built with no arguments
 * is sent to the server. The nested class registers the key mapping on the mod bus; without that
 * registration, polling never reports a press.
 */
package net.talleto.pkhelmet.event;

import net.talleto.pkhelmet.client.KeybindHandler;
import net.talleto.pkhelmet.item.custom.AntiGravityHelmetItem;
import net.talleto.pkhelmet.item.custom.ScabiesHelmetItem;
import net.talleto.pkhelmet.item.custom.SonicBoomHelmetItem;
import net.talleto.pkhelmet.item.custom.TorpedoHelmetItem;
import net.talleto.pkhelmet.item.custom.UnderwaterHelmetItem;
import net.talleto.pkhelmet.item.custom.XRayHelmetItem;
import net.talleto.pkhelmet.network.HelmetActivationPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // consumeClick reports and removes one queued press per call, so this handles at most one
        // press per key event.
        if (KeybindHandler.HELMET_ACTIVATION_KEY.consumeClick()) {
            Minecraft minecraft = Minecraft.getInstance();
            // player is null while no world is loaded, for example on the title screen.
            if (minecraft.player != null) {
                ItemStack helmet = minecraft.player.getItemBySlot(EquipmentSlot.HEAD);
                // Only these six classes send a packet. A new activatable helmet class must be
                // added here, or its key press is ignored.
                if (helmet.getItem() instanceof TorpedoHelmetItem
                        || helmet.getItem() instanceof UnderwaterHelmetItem
                        || helmet.getItem() instanceof AntiGravityHelmetItem
                        || helmet.getItem() instanceof SonicBoomHelmetItem
                        || helmet.getItem() instanceof ScabiesHelmetItem
                        || helmet.getItem() instanceof XRayHelmetItem) {
                    PacketDistributor.sendToServer(new HelmetActivationPacket());
                }
            }
        }
    }

    /**
     * RegisterKeyMappingsEvent fires on the mod bus, so it needs this separate subscriber. The
     * outer class listens on the game bus.
     */
    @EventBusSubscriber(modid = "pkhelmet", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeybindHandler.HELMET_ACTIVATION_KEY);
        }
    }
}
