/*
 * Builds, configures and runs one indicator animation from the current attributes. Each call to
 * reset or updateProgress reads the animation type again and rebuilds the matching animation
 * through the provider. The provider hands back the same cached object for each type. The
 * interactive and progress fields are set just before that rebuild, and every create method reads
 * them to decide whether to start the animation on its timer or only move it to a given progress.
 * The last animation built is kept so stop can end it. The NONE type sends null to the listener
 * and leaves that field as it was.
 */
package indicator.animation;

import animation.Animation;
import model.IndicatorAttributes;
import utils.CoordinateUtils;

public class IndicatorAnimationManager {
    /**
     * Read fresh on every rebuild, so any change made to it between calls takes effect on the next
     * reset or updateProgress.
     */
    private IndicatorAttributes attributes;
    /**
     * Last animation built; null until the first rebuild with a type other than NONE, and not
     * cleared by stop.
     */
    private Animation animation;

    /**
     * Receives null directly for NONE; the same listener is also handed to the provider, which
     * gives it to every animation it creates.
     */
    private IndicatorAnimationProvider.AnimationTypeListener listener;
    private IndicatorAnimationProvider animationProvider;

    /**
     * Set by reset to false and by updateProgress to true, and it stays that way until the other
     * one is called; each create method branches on it.
     */
    private boolean interactive;
    /**
     * Only read when interactive is true; reset zeroes it.
     */
    private float progress;

    /**
     * The provider and this class share one listener, so calls from the animations and the null
     * sent for NONE reach the same place.
     */
    public IndicatorAnimationManager(IndicatorAttributes attributes, IndicatorAnimationProvider.AnimationTypeListener listener) {
        this.animationProvider = new IndicatorAnimationProvider(listener);
        this.listener = listener;
        this.attributes = attributes;
    }

    /**
     * Switches on the attributes' enum; a null type makes the switch throw NullPointerException,
     * and a value with no case here changes nothing.
     */
    private void applyAnimationType() {
        switch (attributes.getAnimationType()) {
            case NONE:
                // No animation is built here, so a later stop still ends whatever animation was
                // built before.
                listener.onTypeSelected(null);
                break;
            case COLOR:
                createColorAnimation();
                break;
            case SCALE:
                createScaleAnimation();
                break;
            case WORM:
                createWormAnimation();
                break;
            case FILL:
                createFillAnimation();
                break;
            case SLIDE:
                createSlideAnimation();
                break;
            case THIN_WORM:
                createThinWormAnimation();
                break;
            case DROP:
                createDropAnimation();
                break;
            case SWAP:
                createSwapAnimation();
                break;
            case SCALE_DOWN:
                createScaleDownAnimation();
                break;
        }
    }

    private void createColorAnimation() {
        int fromColor = attributes.getUnselectedColor();
        int toColor = attributes.getSelectedColor();
        long duration = attributes.getAnimationDuration();

        // The selected color is passed first and the unselected color second.
        Animation colorAnimation = animationProvider
                .colorAnimation()
                .withColors(toColor, fromColor)
                .duration(duration);

        // Interactive mode only moves the animation to the stored progress without starting it;
        // otherwise it runs over the configured duration.
        if (interactive) {
            colorAnimation.setProgress(progress);
        } else {
            colorAnimation.start();
        }

        this.animation = colorAnimation;
    }

    private void createDropAnimation() {
        // In interactive mode the move goes from the selected position to the one being selected;
        // otherwise it goes from the last selected to the selected one, e.g. a change from 1 to 3
        // gives start 1 and end 3.
        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectedPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        // Positions become coordinates through CoordinateUtils, which also receives the
        // attributes.
        int coordinateStart = CoordinateUtils.getCoordinate(attributes, position);
        int coordinateEnd = CoordinateUtils.getCoordinate(attributes, selectedPosition);

        int size = attributes.getHeight();
        int width = attributes.getWidth();

        // Size defaults to the height and becomes the width for any orientation other than the
        // HORIZONTAL constant.
        if (attributes.getOrientation() != com.rd.draw.data.a_2.HORIZONTAL) {
            size = width;
        }

        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        // With radius 6 and size 40, the three size arguments are 6*3+40 = 58, 6+40 = 46 and 6.
        Animation dropAnimation = animationProvider
                .dropAnimation()
                .withDuration(duration)
                .withDrop(coordinateStart, coordinateEnd, radius * 3 + size, radius + size, radius);

        if (interactive) {
            dropAnimation.setProgress(progress);
        } else {
            dropAnimation.start();
        }

        this.animation = dropAnimation;
    }

    private void createFillAnimation() {
        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        int strokeRadius = attributes.getStroke();
        long duration = attributes.getAnimationDuration();

        // Same argument order as the color case, plus the radius and the stroke from the
        // attributes.
        Animation fillAnimation = animationProvider
                .fillAnimation()
                .withFill(selectedColor, unselectedColor, radius, strokeRadius)
                .duration(duration);

        if (interactive) {
            fillAnimation.setProgress(progress);
        } else {
            fillAnimation.start();
        }

        this.animation = fillAnimation;
    }

    private void createScaleAnimation() {
        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        float scaleFactor = attributes.getScaleFactor();
        long duration = attributes.getAnimationDuration();

        // Shares its inputs with the scale-down case; only the provider method differs.
        Animation scaleAnimation = animationProvider
                .scaleAnimation()
                .withScale(selectedColor, unselectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            scaleAnimation.setProgress(progress);
        } else {
            scaleAnimation.start();
        }

        this.animation = scaleAnimation;
    }

    private void createScaleDownAnimation() {
        int unselectedColor = attributes.getUnselectedColor();
        int selectedColor = attributes.getSelectedColor();
        int radius = attributes.getRadius();
        float scaleFactor = attributes.getScaleFactor();
        long duration = attributes.getAnimationDuration();

        // Uses the scale animation's withScale arguments but the separate scale-down instance.
        Animation scaleAnimation = animationProvider.scaleDownAnimation()
                .withScale(selectedColor, unselectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            scaleAnimation.setProgress(progress);
        } else {
            scaleAnimation.start();
        }

        this.animation = scaleAnimation;
    }

    private void createSlideAnimation() {
        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectedPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int coordinateStart = CoordinateUtils.getCoordinate(attributes, position);
        int coordinateEnd = CoordinateUtils.getCoordinate(attributes, selectedPosition);

        long duration = attributes.getAnimationDuration();

        // Only the two coordinates and the duration are used, with positions chosen as in the drop
        // case.
        Animation slideAnimation = animationProvider.slideAnimation()
                .withCoordinates(coordinateStart, coordinateEnd)
                .duration(duration);

        if (interactive) {
            slideAnimation.setProgress(progress);
        } else {
            slideAnimation.start();
        }

        this.animation = slideAnimation;
    }

    private void createSwapAnimation() {
        int position = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int selectedPosition = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int coordinateStart = CoordinateUtils.getCoordinate(attributes, position);
        int coordinateEnd = CoordinateUtils.getCoordinate(attributes, selectedPosition);

        long duration = attributes.getAnimationDuration();

        // Takes the same inputs as slide, but configures the separate swap instance.
        Animation swapAnimation = animationProvider.swapAnimation()
                .withCoordinates(coordinateStart, coordinateEnd)
                .duration(duration);

        if (interactive) {
            swapAnimation.setProgress(progress);
        } else {
            swapAnimation.start();
        }

        this.animation = swapAnimation;
    }

    private void createThinWormAnimation() {
        int positionFrom = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int positionTo = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int coordinateFrom = CoordinateUtils.getCoordinate(attributes, positionFrom);
        int coordinateTo = CoordinateUtils.getCoordinate(attributes, positionTo);

        // True only when moving to a higher position: 2 to 4 gives true, while 4 to 2 and 3 to 3
        // give false.
        boolean isRightSide = positionTo > positionFrom;
        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        // This builder sets its time with withDuration rather than duration.
        Animation thinWormAnimation = animationProvider.thinWormAnimation()
                .withWorm(coordinateFrom, coordinateTo, radius, isRightSide)
                .withDuration(duration);

        if (interactive) {
            thinWormAnimation.setProgress(progress);
        } else {
            thinWormAnimation.start();
        }

        this.animation = thinWormAnimation;
    }

    private void createWormAnimation() {
        int positionFrom = attributes.isInteractiveAnimation() ? attributes.getSelectedPosition() : attributes.getLastSelectedPosition();
        int positionTo = attributes.isInteractiveAnimation() ? attributes.getSelectingPosition() : attributes.getSelectedPosition();

        int coordinateFrom = CoordinateUtils.getCoordinate(attributes, positionFrom);
        int coordinateTo = CoordinateUtils.getCoordinate(attributes, positionTo);

        // Same direction rule as the thin worm: equal positions count as not right side.
        boolean isRightSide = positionTo > positionFrom;
        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        Animation wormAnimation = animationProvider.wormAnimation()
                .withWorm(coordinateFrom, coordinateTo, radius, isRightSide)
                .withDuration(duration);

        if (interactive) {
            wormAnimation.setProgress(progress);
        } else {
            wormAnimation.start();
        }

        this.animation = wormAnimation;
    }

    /**
     * Clearing interactive makes the rebuilt animation start on its timer instead of being moved
     * to a stored progress.
     */
    public void reset() {
        this.interactive = false;
        this.progress = 0;
        applyAnimationType();
    }

    /**
     * Does nothing before the first animation is built; the field keeps its value afterwards.
     */
    public void stop() {
        if (animation != null) {
            animation.end();
        }
    }

    /**
     * Each call rebuilds from the current attributes and moves the animation to this value without
     * starting it; the value is not range-checked here.
     */
    public void updateProgress(float progress) {
        this.interactive = true;
        this.progress = progress;
        applyAnimationType();
    }
}
