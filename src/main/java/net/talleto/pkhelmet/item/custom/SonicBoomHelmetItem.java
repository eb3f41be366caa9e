package net.talleto.pkhelmet.item.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.talleto.pkhelmet.core.ModDataComponents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Sonic Boom Helmet
 * 
 * When activated:
 * - Huge sonic boom explosion centered on the wearer, spiraling outward
 * - Creates a massive blast radius that destroys surrounding blocks
 * - Pushes entities away in all directions
 * - Has 3 charges, recharges 1 charge every 3 minutes (3600 ticks)
 * - Cannot be used if 0 charges remaining
 */
@EventBusSubscriber(modid = "pkhelmet")
public class SonicBoomHelmetItem extends BasePeacemakerHelmetItem {
    /**
     * Charges and the last-use tick are stored on the stack as data components. A stack with no
     * charge component reads as MAX_CHARGES, so a new helmet starts full.
     */
    private static final int MAX_CHARGES = 3;
    private static final int RECHARGE_TIME = 3600; // 3 minutes = 3600 ticks (20 ticks per second)
    /**
     * Sets both the particle ring radius and the half-width of the entity push box, so changing it
     * moves both.
     */
    private static final int BLAST_RADIUS = 12; // Explosion radius in blocks
    /**
     * Compared squared against distSqr, so the broken region is a sphere around the wearer's
     * block: 6 * 6 = 36.
     */
    private static final int BLOCK_DESTRUCTION_RADIUS = 6; // Smaller radius for block destruction
    private static final int BLOCK_FALL_DELAY = 60; // 3 seconds in ticks
    // Block batches waiting for their server tick; onServerTick runs them when it comes.
    private static final List<TickTask> PENDING_BATCHES = new ArrayList<>();

    public SonicBoomHelmetItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties,
            String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * Activates the Sonic Boom and creates a huge explosion centered on the wearer
     */
    public void activateSonicBoom(Player player, ItemStack stack) {
        // Charges, entities and blocks are only changed on the server. A client call does nothing,
        // not even the no-charge message.
        if (player.level().isClientSide()) {
            return; // Server-side only
        }

        int currentCharges = getCharges(stack);
        // Zero or any negative stored value blocks activation.
        if (currentCharges <= 0) {
            player.displayClientMessage(Component.literal("No charges remaining!")
                    .withStyle(ChatFormatting.RED), true);
            return;
        }

        // Consume a charge
        setCharges(stack, currentCharges - 1);
        // Every use restarts the recharge clock, even when charges remain, so recharge always
        // counts from the latest activation.
        setLastUsedTime(stack, player.level().getGameTime());

        // Create the sonic boom explosion
        performSonicBoom(player);

        // Update charge display
        sendChargeUpdate(player, stack);
    }

    /**
     * Performs the Sonic Boom explosion at the player's location
     */
    private void performSonicBoom(Player player) {
        Level level = player.level();
        // The sound, the ring and the block sphere use this block position. The push direction
        // uses the exact positions.
        BlockPos center = player.blockPosition();

        // Play explosion sound
        level.playSound(null, center, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 4.0F, 0.8F);

        // Create ring particle effects
        if (level instanceof ServerLevel serverLevel) {
            // 50 evenly spaced points on a horizontal circle, each 2π/50 radians (about 7.2
            // degrees) apart, BLAST_RADIUS from the center block's corner.
            for (int i = 0; i < 50; i++) {
                double angle = (i / 50.0) * 2 * Math.PI;
                double x = center.getX() + Math.cos(angle) * BLAST_RADIUS;
                double z = center.getZ() + Math.sin(angle) * BLAST_RADIUS;
                
                serverLevel.sendParticles(
                    ParticleTypes.SONIC_BOOM,
                    x, center.getY() + 1, z,
                    1, 0, 0, 0, 0
                );
                
                serverLevel.sendParticles(
                    ParticleTypes.EXPLOSION,
                    x, center.getY() + 1, z,
                    1, 0, 0, 0, 0
                );
            }
        }

        // Push entities away
        AABB blastArea = new AABB(center).inflate(BLAST_RADIUS);
        // The box is the center block inflated by BLAST_RADIUS on every side: a 25 x 25 x 25 cube,
        // not a sphere. Entities near its corners, about 21 blocks out, are still hit.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, blastArea)) {
            // The wearer is excluded. The velocity is replaced, not added to. An entity at exactly
            // the wearer's position normalizes to a zero direction and gets only the 2.0 upward
            // push.
            if (entity != player) {
                // Calculate direction away from center
                Vec3 direction = entity.position().subtract(player.position()).normalize();
                
                // Apply strong push
                entity.setDeltaMovement(direction.scale(10.0).add(0, 2.0, 0));
                
                // Damage entities (heavy damage due to sonic boom)
                entity.hurt(player.damageSources().playerAttack(player), 50.0f);
            }
        }

        // Destroy blocks in a smaller zone
        if (level instanceof ServerLevel serverLevel) {
            // Blocks are queued only after every entity has been pushed and damaged.
            startDelayedBlockDestruction(serverLevel, center);
        }

        // false sends this to chat rather than the action bar.
        player.displayClientMessage(Component.literal("<" + player.getDisplayName().getString() 
            + "> Activate Sonic Boom!"), false);
    }

    /**
     * Starts the delayed block destruction system
     */
    private void startDelayedBlockDestruction(ServerLevel level, BlockPos center) {
        // Targets are gathered once, up front. Each state is checked again when its batch runs.
        List<BlockPos> allTargetPositions = new ArrayList<>();
        
        // Collect all positions within the smaller radius
        for (int x = -BLOCK_DESTRUCTION_RADIUS; x <= BLOCK_DESTRUCTION_RADIUS; x++) {
            for (int y = -BLOCK_DESTRUCTION_RADIUS; y <= BLOCK_DESTRUCTION_RADIUS; y++) {
                for (int z = -BLOCK_DESTRUCTION_RADIUS; z <= BLOCK_DESTRUCTION_RADIUS; z++) {
                    BlockPos targetPos = center.offset(x, y, z);
                    double distanceSqr = center.distSqr(targetPos);
                    if (distanceSqr <= BLOCK_DESTRUCTION_RADIUS * BLOCK_DESTRUCTION_RADIUS) {
                        BlockState state = level.getBlockState(targetPos);
                        // Skip immune blocks
                        if (!isBlockImmune(state.getBlock()) && !state.isAir()) {
                            allTargetPositions.add(targetPos);
                        }
                    }
                }
            }
        }

        // Shuffle positions for random destruction order
        Collections.shuffle(allTargetPositions);

        // Schedule batches of blocks to be destroyed
        level.getServer().execute(() -> {
            // The list is shuffled before batching, so destruction spreads across the sphere
            // instead of sweeping in loop order.
            scheduleDelayedBlockDestruction(level, allTargetPositions, 0);
        });
    }

    /**
     * Schedules block destruction in batches
     */
    private void scheduleDelayedBlockDestruction(ServerLevel level, List<BlockPos> positions, int currentIndex) {
        // An empty list (all air or immune) ends at once, with no batch sound.
        if (currentIndex >= positions.size()) {
            return; // All blocks processed
        }

        // Example: 100 targets give 13 batches, the last holding 4.
        int batchSize = 8; // Process 8 blocks at a time
        int endIndex = Math.min(currentIndex + batchSize, positions.size());
        
        // Each batch runs a tick after the one before; the first waits BLOCK_FALL_DELAY ticks more
        runAfterTicks(level, 1, () -> {
            if (currentIndex == 0) {
                runAfterTicks(level, BLOCK_FALL_DELAY, () -> {
                    destroyBlockBatch(level, positions, currentIndex, endIndex);
                    
                    // Schedule next batch
                    scheduleDelayedBlockDestruction(level, positions, endIndex);
                });
            } else {
                // The next batch is queued only after this one finishes, so batches never overlap
                // and run in list order.
                destroyBlockBatch(level, positions, currentIndex, endIndex);
                
                // Schedule next batch
                scheduleDelayedBlockDestruction(level, positions, endIndex);
            }
        });
    }

    private static void runAfterTicks(ServerLevel level, int ticks, Runnable task) {
        PENDING_BATCHES.add(new TickTask(level.getServer().getTickCount() + ticks, task));
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        int tickCount = event.getServer().getTickCount();
        List<TickTask> due = PENDING_BATCHES.stream().filter(task -> task.getTick() <= tickCount).toList();
        PENDING_BATCHES.removeAll(due);
        due.forEach(TickTask::run);
    }

    /**
     * Destroys a batch of blocks at the specified positions
     */
    private void destroyBlockBatch(Level level, List<BlockPos> positions, int startIndex, int endIndex) {
        // endIndex is exclusive and never exceeds positions.size().
        for (int i = startIndex; i < endIndex; i++) {
            BlockPos targetPos = positions.get(i);
            // The state is read again because earlier batches, falling blocks or players may have
            // changed the block since it was collected.
            BlockState state = level.getBlockState(targetPos);
            
            // Skip immune blocks
            if (isBlockImmune(state.getBlock()) || state.isAir()) {
                continue;
            }

            // Random chance for falling block effect (70% chance)
            if (level.random.nextFloat() < 0.7f) {
                // This branch is taken with 70% odds and turns the block into a falling entity
                // with the same state. The other branch breaks it with drops. Horizontal speed
                // lies in [-0.25, 0.25) and upward speed in [0.2, 1.0).
                FallingBlockEntity fallingBlock = FallingBlockEntity.fall(level, targetPos, state);
                // Add some randomness to the fall direction
                fallingBlock.setDeltaMovement(
                    (level.random.nextDouble() - 0.5) * 0.5,
                    level.random.nextDouble() * 0.8 + 0.2, // Always go up a bit
                    (level.random.nextDouble() - 0.5) * 0.5
                );
                level.addFreshEntity(fallingBlock);
            } else {
                // Just destroy the block
                level.destroyBlock(targetPos, true);
            }

            // Add particle effect for each destroyed block
            if (level instanceof ServerLevel serverLevel) {
                // A random point inside the block's cell.
                double x = targetPos.getX() + level.random.nextDouble();
                double y = targetPos.getY() + level.random.nextDouble();
                double z = targetPos.getZ() + level.random.nextDouble();
                
                serverLevel.sendParticles(
                    ParticleTypes.CLOUD,
                    x, y, z,
                    2, 0.2, 0.2, 0.2, 0.05
                );
                
                serverLevel.sendParticles(
                    ParticleTypes.EXPLOSION,
                    x, y, z,
                    1, 0.1, 0.1, 0.1, 0.01
                );
            }
        }

        // Play a subtle sound effect for each batch destruction
        if (startIndex < positions.size() && level instanceof ServerLevel serverLevel) {
            // One quiet sound per batch, at the batch's first position.
            BlockPos soundPos = positions.get(startIndex);
            serverLevel.playSound(null, soundPos, SoundEvents.WARDEN_SONIC_BOOM, 
                SoundSource.BLOCKS, 0.4F, 0.9F + level.random.nextFloat() * 0.2F);
        }
    }

    /**
     * Checks if a block is immune to destruction
     */
    private boolean isBlockImmune(Block block) {
        // Only these exact blocks are spared. Every other non-air block in the sphere is broken.
        return block == Blocks.BEDROCK || 
               block == Blocks.OBSIDIAN || 
               block == Blocks.ANCIENT_DEBRIS ||
               block == Blocks.NETHERITE_BLOCK ||
               block == Blocks.END_PORTAL_FRAME ||
               block == Blocks.END_PORTAL ||
               block == Blocks.NETHER_PORTAL;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        
        // Recharge runs only on the server, and only for a worn helmet.
        if (!level.isClientSide && entity instanceof Player player) {
            // Check if helmet is being worn (HEAD slot)
            if (slotId == 103 || player.getItemBySlot(EquipmentSlot.HEAD) == stack) {
                // Recharge charges over time
                rechargeCharges(stack, level.getGameTime(), player);
            }
        }
    }

    /**
     * Recharges sonic boom charges over time
     */
    private void rechargeCharges(ItemStack stack, long currentTime, Player player) {
        int currentCharges = getCharges(stack);
        
        if (currentCharges >= MAX_CHARGES) {
            return;
        }

        Long lastUsed = getLastUsedTime(stack);
        // With no recorded use there is no clock to count from, and a fresh stack already reads
        // full.
        if (lastUsed == null) {
            return;
        }

        long timeSinceLastUse = currentTime - lastUsed;
        // Only whole RECHARGE_TIME periods count. For example, 7300 ticks since the last use gives
        // 2 charges, capped at MAX_CHARGES.
        int chargesToAdd = (int) (timeSinceLastUse / RECHARGE_TIME);

        if (chargesToAdd > 0) {
            int newCharges = Math.min(MAX_CHARGES, currentCharges + chargesToAdd);
            setCharges(stack, newCharges);
            // The clock restarts at the tick the charges were added.
            setLastUsedTime(stack, currentTime);
            
            if (newCharges > currentCharges) {
                player.displayClientMessage(Component.literal("Sonic Boom Charge Restored!")
                    .withStyle(ChatFormatting.GREEN), true);
                sendChargeUpdate(player, stack);
            }
        }
    }

    /**
     * Sends charge update message to player
     */
    private void sendChargeUpdate(Player player, ItemStack stack) {
        int charges = getCharges(stack);
        long currentTime = player.level().getGameTime();
        
        // Create visual charge display
        StringBuilder chargeDisplay = new StringBuilder();
        // One filled dot per charge, hollow for the rest: 2 charges shows ●●○.
        for (int i = 0; i < MAX_CHARGES; i++) {
            chargeDisplay.append(i < charges ? "●" : "○");
        }
        
        // Get recharge time text
        String rechargeText = getRechargeTimeText(stack, currentTime);
        
        // true puts this on the action bar, replacing the previous line. With no charges, the text
        // is red and the timer gold.
        if (charges > 0) {
            player.displayClientMessage(Component.literal("Charges: " + chargeDisplay + " (" + charges + "/" + MAX_CHARGES + ") | " + rechargeText)
                .withStyle(ChatFormatting.YELLOW), true);
        } else {
            player.displayClientMessage(Component.literal("Charges: " + chargeDisplay + " (" + charges + "/" + MAX_CHARGES + ")")
                .append(Component.literal(" | " + rechargeText)
                    .withStyle(ChatFormatting.GOLD))
                .withStyle(ChatFormatting.RED), true);
        }
    }
    
    /**
     * Gets the recharge time text for display
     */
    private String getRechargeTimeText(ItemStack stack, long currentTime) {
        // 1200 ticks are a minute and 20 ticks a second. Example: 2450 ticks left gives 2 minutes
        // and 50 / 20 = 2 seconds, shown as "Next: 2:02".
        int charges = getCharges(stack);
        Long lastUsed = getLastUsedTime(stack);
        
        if (charges >= MAX_CHARGES) {
            return "Fully Charged";
        }
        
        // No use recorded yet, so only the nominal rate is shown.
        if (lastUsed == null) {
            return "3:00 min/charge";
        }
        
        long timeSinceLastUse = currentTime - lastUsed;
        
        if (charges == 0) {
            // No charges - show time until first charge
            long timeUntilFirstCharge = RECHARGE_TIME - timeSinceLastUse;
            
            // Time can run past RECHARGE_TIME before a charge is added, because recharge only
            // happens on worn ticks.
            if (timeUntilFirstCharge <= 0) {
                return "Next: Now!";
            }
            
            int minutes = (int)(timeUntilFirstCharge / 1200);
            int seconds = (int)((timeUntilFirstCharge % 1200) / 20);
            return String.format("Next: %d:%02d", minutes, seconds);
        } else {
            // Has some charges - show time until next charge
            long timeUntilNextCharge = RECHARGE_TIME - (timeSinceLastUse % RECHARGE_TIME);
            
            if (timeUntilNextCharge <= 0) {
                return "Next: Now!";
            }
            
            int minutes = (int)(timeUntilNextCharge / 1200);
            int seconds = (int)((timeUntilNextCharge % 1200) / 20);
            return String.format("Next: %d:%02d", minutes, seconds);
        }
    }

    // Data component getters/setters
    public static int getCharges(ItemStack stack) {
        Integer charges = stack.get(ModDataComponents.SONIC_BOOM_CHARGES.get());
        // A missing component reads as full.
        return charges != null ? charges : MAX_CHARGES; // Default to full charges
    }

    public static void setCharges(ItemStack stack, int charges) {
        stack.set(ModDataComponents.SONIC_BOOM_CHARGES.get(), charges);
    }

    public static Long getLastUsedTime(ItemStack stack) {
        // Null means never used. Recharge and the timer text both handle null.
        return stack.get(ModDataComponents.SONIC_BOOM_LAST_USED.get());
    }

    public static void setLastUsedTime(ItemStack stack, long time) {
        stack.set(ModDataComponents.SONIC_BOOM_LAST_USED.get(), time);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Either line comes before whatever the base class appends.
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.pkhelmet.helmet.shift_down"));
        } else {
            tooltipComponents.add(Component.literal("🦅 ")
                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                .append(Component.translatable("tooltip.pkhelmet.helmet_sonic_boom")
                    .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD, ChatFormatting.ITALIC))
                .append(Component.literal(" ★")
                    .withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD)));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
