/*
 * Creates each of nine animation kinds on first request and then returns that same cached object,
 * every one bound to the listener given at construction. Because the manager configures whatever
 * object it gets back, settings from one rebuild are applied to the same object on the next one.
 */
package indicator.animation;

import animation.ColorAnimation;
import animation.DropAnimation;
import animation.FillAnimation;
import animation.ScaleAnimation;
import animation.ScaleDownAnimation;
import animation.SlideAnimation;
import animation.SwapAnimation;
import animation.ThinWormAnimation;
import animation.WormAnimation;
import value.AnimationValue;

public class IndicatorAnimationProvider {
    /**
     * Given to every animation this class creates.
     */
    private AnimationTypeListener listener;

    /**
     * Each of these fields stays null until its accessor is first called.
     */
    private ColorAnimation colorAnimation;
    private ScaleAnimation scaleAnimation;
    private WormAnimation wormAnimation;
    private SlideAnimation slideAnimation;
    private FillAnimation fillAnimation;
    private ThinWormAnimation thinWormAnimation;
    private DropAnimation dropAnimation;
    private SwapAnimation swapAnimation;
    private ScaleDownAnimation scaleDownAnimation;

    /**
     * Receives each value produced by the animations; the manager also calls it with null when the
     * type is NONE.
     */
    public interface AnimationTypeListener {
        void onTypeSelected(AnimationValue type);
    }

    public IndicatorAnimationProvider(AnimationTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The first call creates the animation; later calls return the same object.
     */
    public ColorAnimation colorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }
        return colorAnimation;
    }

    /**
     * The same create-once rule holds for this and each accessor below, so callers must not expect
     * a fresh object.
     */
    public DropAnimation dropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(listener);
        }
        return dropAnimation;
    }

    public FillAnimation fillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }
        return fillAnimation;
    }

    public ScaleAnimation scaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(listener);
        }
        return scaleAnimation;
    }

    public ScaleDownAnimation scaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(listener);
        }
        return scaleDownAnimation;
    }

    public SlideAnimation slideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }
        return slideAnimation;
    }

    public SwapAnimation swapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimation(listener);
        }
        return swapAnimation;
    }

    public ThinWormAnimation thinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimation(listener);
        }
        return thinWormAnimation;
    }

    public WormAnimation wormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new WormAnimation(listener);
        }
        return wormAnimation;
    }
}
