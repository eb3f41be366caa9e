// Stand-in of Minecraft's Player: armour slots whose stacks tick, item cooldowns, look direction, messages shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /**
     * Kept only by this stub; Minecraft's Player has no such list.
     */
    private final List<String> shownMessages = new ArrayList<>();
    private float xRot;
    private float yRot;

    protected Player(Level level, String name) {
        super(level, 0.6F, 1.8F, 1.62F);
        this.name = name;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return armor.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { armor.put(slot, stack); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    @Override
    public Component getDisplayName() { return Component.literal(name); }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    /** Prints the message where the game shows it, chat or action bar, and keeps it. */
    public void displayClientMessage(Component message, boolean actionBar) {
        String line = (actionBar ? "[action bar] " : "[chat] ") + message.getString();
        System.out.println(line);
        shownMessages.add(line);
    }

    public List<String> getShownMessages() { return shownMessages; }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        // Only the armour stacks tick in this stub, unlike Minecraft, whose inventory ticks every
        // compartment, main items included.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            getItemBySlot(slot).inventoryTick(level(), this, slot.ordinal(), false);
        }
    }
}
