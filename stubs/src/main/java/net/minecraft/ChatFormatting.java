// Stand-in of Minecraft's ChatFormatting: the colours and styles the mod names.
package net.minecraft;

public enum ChatFormatting {
    BLUE, GOLD, GREEN, RED, WHITE, YELLOW, BOLD, ITALIC
}
