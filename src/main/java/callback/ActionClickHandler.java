package callback;

import android.view.View;

/**
 * The click listener the bindings create per clickable view: it hands the click on to the binding
 * with the source id the binding gave it, so one callback method serves every view.
 */
public final class ActionClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ActionClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
