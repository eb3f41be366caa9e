// Stand-in of Minecraft's Blocks: the vanilla blocks the mod and the host name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = block();
    public static final Block STONE = block();
    public static final Block WATER = block();
    public static final Block BEDROCK = block();
    public static final Block OBSIDIAN = block();
    public static final Block ANCIENT_DEBRIS = block();
    public static final Block NETHERITE_BLOCK = block();
    public static final Block END_PORTAL_FRAME = block();
    public static final Block END_PORTAL = block();
    public static final Block NETHER_PORTAL = block();

    /**
     * Blocks differ only by identity, with none of Minecraft's hardness or other properties.
     */
    private static Block block() { return new Block(BlockBehaviour.Properties.of()); }
}
