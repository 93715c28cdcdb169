package bindings;

import android.view.View;

/**
 * Converts a bound boolean to a view visibility: true shows the view, false removes it from the
 * layout (GONE).
 */
public final class ViewVisibility {

    private ViewVisibility() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int of(boolean visible) {
        return toVisibility(visible);
    }

    public static int fromBoolean(boolean visible) {
        return toVisibility(visible);
    }
}
