// Stand-in of Minecraft's EquipmentSlot: the armour slots, in the armour list's order.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD
}
