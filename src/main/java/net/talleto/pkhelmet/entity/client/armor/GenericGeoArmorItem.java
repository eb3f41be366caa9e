/*
 * An armor item whose worn look comes from GeckoLib rather than the vanilla humanoid model. The
 * item hands GeckoLib a render provider. On the first request, that provider builds one
 * GenericGeoArmorRenderer for the stored armor name, and it returns that same renderer on every
 * later request. The instance cache made with the item is where GeckoLib keeps its animation
 * state; no controllers are added to it.
 */
package net.talleto.pkhelmet.entity.client.armor;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Armor drawn in 3D by GeckoLib. The armor name picks the model, texture and renderer, as
 * GenericGeoArmorModel describes.
 */
public class GenericGeoArmorItem extends ArmorItem implements GeoItem {
    /**
     * One cache per item object, shared by every stack of this item; GeckoLib reaches it through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Kept only to be passed to the renderer when it is first built.
     */
    private final String armorName;

    public GenericGeoArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties, String armorName) {
        super(material, type, properties);
        this.armorName = armorName;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // GeckoLib calls this to receive the provider, and the provider object then holds the
        // renderer between calls.
        consumer.accept(new GeoRenderProvider() {
            // Built on first use, on the client only.
            private GenericGeoArmorRenderer renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                    @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                // Entity, stack, slot and original model are all ignored, so every wearer and
                // every slot get this one renderer instance.
                if (this.renderer == null) {
                    this.renderer = new GenericGeoArmorRenderer(armorName);
                }
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The shared animation file holds no animations, so there is nothing to control.
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
