package net.talleto.pkhelmet.item.custom;

import net.talleto.pkhelmet.entity.client.armor.GenericGeoArmorItem;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Shared parent of every helmet. helmet_default uses it directly, with nothing added.
 */
public class BasePeacemakerHelmetItem extends GenericGeoArmorItem {
    public BasePeacemakerHelmetItem(Holder<ArmorMaterial> material, Type type, Properties properties, String armorName) {
        super(material, type, properties, armorName);
    }

    /**
     * Removes the effect only where a helmet gave it. The helmets give theirs with no particles, so
     * an effect from a potion, a beacon or a spectral arrow stays.
     */
    protected static void removeHelmetEffect(LivingEntity entity, Holder<MobEffect> effect) {
        MobEffectInstance instance = entity.getEffect(effect);
        if (instance != null && !instance.isVisible()) {
            entity.removeEffect(effect);
        }
    }
}
