// Stand-in of Minecraft's KeyMapping: a named key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Drops the conflict context and category, which Minecraft's KeyMapping stores.
     */
    public KeyMapping(String description, IKeyConflictContext keyConflictContext, InputConstants.Type inputType, int keyCode, String category) {
        this.name = description;
        this.key = inputType.getOrCreate(keyCode);
    }

    public String getName() { return name; }
    public InputConstants.Key getKey() { return key; }
    void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
