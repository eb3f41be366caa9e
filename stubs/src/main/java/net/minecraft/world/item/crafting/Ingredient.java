// Stand-in of Minecraft's Ingredient: an item test, here only the empty one.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();
}
