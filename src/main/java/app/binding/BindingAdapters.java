package app.binding;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Static adapters the bindings call for visibility, state and image loading.
 */
public final class BindingAdapters {

    /** Alpha of a view marked inactive. */
    private static final float INACTIVE_ALPHA = 0.4f;

    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    public static void setInactive(View view, boolean inactive) {
        view.setAlpha(inactive ? INACTIVE_ALPHA : 1f);
    }

    public static void bindState(View view, boolean activated) {
        view.setActivated(activated);
    }

    /** Underlines the text while the flag is set. */
    public static void applyFlag(TextView view, boolean flag) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(flag ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
