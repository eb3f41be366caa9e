/*
 * Declares the helmet activation key mapping, bound to V by default and checked only in game,
 * which ClientEvents registers and then polls on each key input.
 */
package net.talleto.pkhelmet.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeybindHandler {

    public static final KeyMapping HELMET_ACTIVATION_KEY = new KeyMapping(
            "key.pkhelmet.activate_helmet",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.category.pkhelmet.pkhelmetbind"
    );

}
