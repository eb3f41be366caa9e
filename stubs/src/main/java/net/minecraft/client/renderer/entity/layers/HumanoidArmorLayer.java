// Stand-in of Minecraft's HumanoidArmorLayer: draws a worn helmet through its GeckoLib render provider.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HumanoidArmorLayer {
    /** The render type the worn helmet is drawn with, or null where no GeckoLib renderer draws it. */
    public static RenderType renderHelmet(LivingEntity entity, MultiBufferSource bufferSource, float partialTick) {
        ItemStack stack = entity.getItemBySlot(EquipmentSlot.HEAD);
        if (stack.getItem() instanceof GeoItem item && item.getRenderProvider() instanceof GeoRenderProvider provider) {
            HumanoidModel<?> model = provider.getGeoArmorRenderer(entity, stack, EquipmentSlot.HEAD, null);
            if (model instanceof GeoArmorRenderer<?> renderer) {
                return renderer.render(stack, bufferSource, partialTick);
            }
        }
        return null;
    }
}
