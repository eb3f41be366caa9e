// Stand-in of GeckoLib's GeckoLibUtil: instance caches, and the render providers items create.
package software.bernie.geckolib.util;

import java.util.IdentityHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
    private static final Map<GeoItem, Object> RENDER_PROVIDERS = new IdentityHashMap<>();

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }

    /** The provider the item's createGeoRenderer hands out, asked for once. */
    public static synchronized Object renderProvider(GeoItem item) {
        return RENDER_PROVIDERS.computeIfAbsent(item, key -> {
            Object[] provider = new Object[1];
            key.createGeoRenderer(created -> provider[0] = created);
            return provider[0];
        });
    }
}
