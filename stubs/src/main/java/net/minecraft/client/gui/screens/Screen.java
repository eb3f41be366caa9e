// Stand-in of Minecraft's Screen: only the Shift test tooltips make.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    public static boolean hasShiftDown() {
        var keyboard = Minecraft.getInstance().keyboardHandler;
        return keyboard.isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT) || keyboard.isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
