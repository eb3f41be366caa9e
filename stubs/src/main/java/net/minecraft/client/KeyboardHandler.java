// Stand-in of Minecraft's KeyboardHandler: key presses from the host, which click the registered mappings and post InputEvent.Key.
package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;

import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;
    private final Set<Integer> heldKeys = new HashSet<>();

    KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Ignores the window argument, which Minecraft's handler checks against its own window.
     */
    public void keyPress(long window, int key, int scanCode, int action, int modifiers) {
        if (action == GLFW.GLFW_RELEASE) {
            heldKeys.remove(key);
        } else {
            heldKeys.add(key);
        }
        if (action == GLFW.GLFW_PRESS) {
            minecraft.options.keyMappings.stream().filter(mapping -> mapping.getKey().getValue() == key).forEach(KeyMapping::click);
        }
        NeoForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, action, modifiers));
    }

    public boolean isKeyDown(int key) { return heldKeys.contains(key); }
}
