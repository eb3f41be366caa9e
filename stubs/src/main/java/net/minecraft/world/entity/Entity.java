// Stand-in of Minecraft's Entity: position, motion, box, tick count and water flag; no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean hurtMarked;
    public int tickCount;
    protected boolean wasTouchingWater;

    protected Entity(Level level, float width, float height, float eyeHeight) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getBbHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }

    public AABB getBoundingBox() {
        double half = width / 2.0;
        return new AABB(position.x - half, position.y, position.z - half, position.x + half, position.y + height, position.z + half);
    }

    public boolean isInWater() { return wasTouchingWater; }
    /**
     * Always true in this stub, unlike Minecraft's Entity, which returns true until the entity is
     * removed.
     */
    public boolean isAlive() { return true; }
    public Component getDisplayName() { return Component.literal(getClass().getSimpleName()); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public DamageSources damageSources() { return level.damageSources(); }

    public void tick() {
        tickCount++;
        // Only the block at the feet is checked here, unlike Minecraft, which tests the bounding
        // box against water.
        wasTouchingWater = level.getBlockState(blockPosition()).is(Blocks.WATER);
    }
}
