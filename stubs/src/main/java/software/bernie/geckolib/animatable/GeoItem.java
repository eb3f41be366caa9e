// Stand-in of GeckoLib's GeoItem: an animatable item whose render provider is kept once created.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.util.GeckoLibUtil;

public interface GeoItem extends GeoAnimatable {
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}
    default Object getRenderProvider() { return GeckoLibUtil.renderProvider(this); }
}
