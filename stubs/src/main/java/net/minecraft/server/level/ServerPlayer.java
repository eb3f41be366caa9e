// Stand-in of Minecraft's ServerPlayer: the server's player, whose equipment the client is sent.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    /** Copies the equipment to the client's player, as the game's equipment packets do. */
    public void syncEquipment() {
        Player client = Minecraft.getInstance().player;
        if (client != null) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                client.setItemSlot(slot, getItemBySlot(slot).copy());
            }
        }
    }
}
