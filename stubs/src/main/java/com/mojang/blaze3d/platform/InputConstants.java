// Stand-in of Blaze3D's InputConstants: key types and keys.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key getOrCreate(int keyCode) { return new Key(this, keyCode); }
    }

    public record Key(Type type, int value) {
        public int getValue() { return value; }

        /** The game's name of the key, such as key.keyboard.v. */
        public String getName() {
            return "key.keyboard." + (Character.isLetterOrDigit(value) ? String.valueOf((char) Character.toLowerCase(value)) : value);
        }
    }
}
