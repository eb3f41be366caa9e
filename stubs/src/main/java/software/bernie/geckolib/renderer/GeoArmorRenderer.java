// Stand-in of GeckoLib's GeoArmorRenderer: finds the worn item's model, texture and animation files and picks the render type; draws nothing.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    /** Renders the stack: its files must exist under assets/<ns>/ on the classpath. */
    @SuppressWarnings("unchecked")
    public RenderType render(ItemStack stack, MultiBufferSource bufferSource, float partialTick) {
        T animatable = (T) stack.getItem();
        requireResource(model.getModelResource(animatable));
        requireResource(model.getAnimationResource(animatable));
        ResourceLocation texture = requireResource(model.getTextureResource(animatable));
        return getRenderType(animatable, texture, bufferSource, partialTick);
    }

    private static ResourceLocation requireResource(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        // The file is looked up on the thread's context class loader, not through Minecraft's
        // resource manager as GeckoLib does, so a file that only a resource pack supplies counts
        // as missing. For example, mymod:geo/helmet.geo.json becomes
        // assets/mymod/geo/helmet.geo.json.
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing resource " + location);
        }
        return location;
    }
}
