// Stand-in of Minecraft's LivingEntity: health, effects that count down, damage through LivingDamageEvent.Pre, spin attacks.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health = 20.0F;
    protected int autoSpinAttackTicks;

    protected LivingEntity(Level level, float width, float height, float eyeHeight) { super(level, width, height, eyeHeight); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }

    @Override
    public boolean isAlive() { return health > 0.0F; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return ItemStack.EMPTY; }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect of the same type in this stub, unlike Minecraft, which merges with
        // it and keeps the stronger or longer one.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        LivingDamageEvent.Pre event = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount));
        // No armour, absorption or hurt cooldown in this stub, unlike Minecraft, so health drops
        // by the event's damage at once.
        health = Math.max(0.0F, health - event.getNewDamage());
        return true;
    }

    public void startAutoSpinAttack(int ticks, float damage, ItemStack stack) { autoSpinAttackTicks = ticks; }
    public boolean isAutoSpinAttack() { return autoSpinAttackTicks > 0; }

    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (autoSpinAttackTicks > 0) {
            autoSpinAttackTicks--;
        }
    }
}
