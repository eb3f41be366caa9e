/*
 * GeckoLib model whose geometry and texture paths come from a name given at construction, so one
 * class serves every helmet. All helmets share one animation file.
 */
package net.talleto.pkhelmet.entity.client.armor;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GenericGeoArmorModel extends GeoModel<GenericGeoArmorItem> {
    private final String armorName;

    public GenericGeoArmorModel(String armorName) {
        this.armorName = armorName;
    }

    @Override
    public ResourceLocation getModelResource(GenericGeoArmorItem animatable) {
        // For a name x, this gives pkhelmet:geo/x.geo.json, and the texture method gives
        // pkhelmet:textures/item/armor/x.png.
        return ResourceLocation.fromNamespaceAndPath("pkhelmet", "geo/" + armorName + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GenericGeoArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("pkhelmet", "textures/item/armor/" + armorName + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(GenericGeoArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("pkhelmet", "animations/dummy.animation.json");
    }
}
