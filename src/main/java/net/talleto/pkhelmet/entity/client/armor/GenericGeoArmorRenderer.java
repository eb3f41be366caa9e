/*
 * GeckoLib armor renderer that builds a GenericGeoArmorModel from the given name and draws it.
 */
package net.talleto.pkhelmet.entity.client.armor;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GenericGeoArmorRenderer extends GeoArmorRenderer<GenericGeoArmorItem> {
    private final String armorName;

    public GenericGeoArmorRenderer(String armorName) {
        super(new GenericGeoArmorModel(armorName));
        this.armorName = armorName;
    }

    @Override
    public RenderType getRenderType(GenericGeoArmorItem animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // entityTranslucent blends by the texture's alpha channel. Semi-transparent pixels in the
        // helmet texture are therefore mixed with what lies behind them instead of being drawn
        // opaque or cut out.
        return RenderType.entityTranslucent(texture);
    }
}
