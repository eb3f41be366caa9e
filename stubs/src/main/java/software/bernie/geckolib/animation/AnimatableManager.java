// Stand-in of GeckoLib's AnimatableManager: only the registrar that animatables add controllers to.
package software.bernie.geckolib.animation;

public class AnimatableManager {
    public interface ControllerRegistrar {
    }
}
