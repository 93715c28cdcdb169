package viewstate;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view from the seventeen flags the bindings pass. Flag 0 consumes the
 * insets once applied; flags 1 to 4 add the system bar insets to the left, top, right and bottom
 * padding; 5 to 8 the gesture insets to the padding; 9 to 12 the system bar insets to the margins;
 * 13 to 16 the gesture insets to the margins. The view's own padding and margins are kept as the
 * base, so insets are never added twice.
 */
public final class ViewStateAdapter {

    private ViewStateAdapter() {
    }

    public static void apply(View view, boolean consume,
            boolean padLeft, boolean padTop, boolean padRight, boolean padBottom,
            boolean padGestureLeft, boolean padGestureTop, boolean padGestureRight, boolean padGestureBottom,
            boolean marginLeft, boolean marginTop, boolean marginRight, boolean marginBottom,
            boolean marginGestureLeft, boolean marginGestureTop, boolean marginGestureRight,
            boolean marginGestureBottom) {
        boolean[] padding = {padLeft, padTop, padRight, padBottom,
                padGestureLeft, padGestureTop, padGestureRight, padGestureBottom};
        boolean[] margin = {marginLeft, marginTop, marginRight, marginBottom,
                marginGestureLeft, marginGestureTop, marginGestureRight, marginGestureBottom};
        final int[] basePadding = {view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()};
        ViewGroup.LayoutParams params = view.getLayoutParams();
        final int[] baseMargin = new int[4];
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            baseMargin[0] = mp.leftMargin;
            baseMargin[1] = mp.topMargin;
            baseMargin[2] = mp.rightMargin;
            baseMargin[3] = mp.bottomMargin;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
            int[] pad = add(basePadding, padding, bars, gestures);
            v.setPadding(pad[0], pad[1], pad[2], pad[3]);
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int[] m = add(baseMargin, margin, bars, gestures);
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mp.setMargins(m[0], m[1], m[2], m[3]);
                v.setLayoutParams(mp);
            }
            return consume ? WindowInsetsCompat.CONSUMED : insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    private static int[] add(int[] base, boolean[] flags, Insets bars, Insets gestures) {
        int[] barSides = {bars.left, bars.top, bars.right, bars.bottom};
        int[] gestureSides = {gestures.left, gestures.top, gestures.right, gestures.bottom};
        int[] result = base.clone();
        for (int side = 0; side < 4; side++) {
            if (flags[side]) {
                result[side] += barSides[side];
            }
            if (flags[side + 4]) {
                result[side] += gestureSides[side];
            }
        }
        return result;
    }
}
