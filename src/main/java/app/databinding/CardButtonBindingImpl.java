/*
 * Binds the card button layout from two variables. setEnabled and setClickHandler store a value,
 * set a dirty bit and request a rebind. executeBindings later takes and clears the bits and writes
 * alpha, background drawable and click listener onto the views. mDirtyFlags is shared between
 * setters and binding passes and is guarded by synchronizing on the instance: bit 0x1 is enabled,
 * 0x2 the click handler and 0x4 the full rebind set by invalidateAll. The constructor maps four
 * views from the root and ends with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velmeren.R;

public class CardButtonBindingImpl extends CardButtonBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final CardView cardView;
    private final ImageView backgroundView;
    private final TextView labelView;
    // listeners
    private CardClickListener mClickHandlerAndroidViewViewOnClickListener;

    public CardButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's bound views into a four-slot array; the private
        // constructor then casts slot 0 to the card, 1 to the background, 2 to the icon and 3 to
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        // Clears the tag mapBindings used to locate each view once its reference has been
        // captured.
        this.icon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.backgroundView = (ImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        setRootTag(root);
        // Queues the first pass with every binding dirty, so views show the initial null variable
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x5 and 0x6 masks checked in executeBindings, so
                // both the enabled and the click-handler bindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a setter since the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (24 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            // The bit is set before the rebind request so that the scheduled executeBindings sees
            // this variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        float enabledAlpha = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        CardClickListener clickHandlerListener = null;
        Drawable backgroundDrawable;

        // 0x5 is the enabled bit 0x1 combined with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset enabled flag behaves like
                // false.
                boolean enabledBooleanUnboxed = safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(enabledBooleanUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: enabled true gives alpha 0.4 and the blue_disabled_rectangle drawable;
                // false or null gives alpha 1.0 and the gradient_purchase_credit_cta drawable.
                enabledAlpha = ((enabledBooleanUnboxed) ? (0.4f) : (1.0f));
                backgroundDrawable = AppCompatResources.getDrawable(backgroundView.getContext(), (enabledBooleanUnboxed) ? (R.drawable.blue_disabled_rectangle) : (R.drawable.gradient_purchase_credit_cta));
        } else {
                backgroundDrawable = null;
        }
        // 0x6 is the click-handler bit 0x2 with the full-rebind bit 0x4; with a null handler
        // clickHandlerListener stays null, so the card's click listener is cleared below.
        if ((dirtyFlags & 0x6L) != 0 && clickHandler != null) {
                // One wrapper instance is kept across passes and only its target is swapped.
                CardClickListener listener = mClickHandlerAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new CardClickListener();
                    mClickHandlerAndroidViewViewOnClickListener = listener;
                }
                // setValue returns the wrapper itself here because clickHandler is non-null.
                clickHandlerListener = listener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha is available from API level 11, so older builds skip the alpha change.
            if(getBuildSdkInt() >= 11) {
                    this.icon.setAlpha(enabledAlpha);
                    this.labelView.setAlpha(enabledAlpha);
            }
            // Applied under the same mask that computed the drawable, so the null from the else
            // branch is never applied.
            ViewBindingAdapter.setBackground(this.backgroundView, backgroundDrawable);
        }
        // Runs for a null handler too, which removes any listener set on an earlier pass.
        if ((dirtyFlags & 0x6L) != 0) {
                this.cardView.setOnClickListener(clickHandlerListener);
        }
    }
    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public CardClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
                public void onClick(android.view.View arg0) {
            // Delegates to whichever handler setValue received last.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
