/*
 * Binds a single click listener onto a dialog's action button. setClickListener stores the
 * listener, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears
 * the bits, wraps the listener in a reused TitleClickDelegate and installs it on the button. Bit
 * 0x2 marks a full invalidation, which also runs ViewStateAdapter.apply on the root layout. The
 * dirty field is only read or written under the binding's own lock, so a setter on another thread
 * cannot lose its bit while a bind pass snapshots it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

import viewstate.ViewStateAdapter;

public class DialogActionsBinding extends DialogActionsBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only title, subtitle and body are looked up by id, into slots 2 to 4; the button (slot 1)
    // and root (slot 0) are read from the mapped array in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.body, 4);
  }
  private final ConstraintLayout root;
  private TitleClickDelegate clickDelegate;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings;
     * the constructor then narrows it through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DialogActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the click mask 0x3 includes it, so a full rebind
                // also reapplies the button listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 18 is the only one this layout accepts; any other id is reported as not
            // set by returning false.
            if (18 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a setter called during the rest of this method
            // marks its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleClickDelegate clickListenerDelegate = null;
        View.OnClickListener clickListener = this.clickListener;
        long clickListenerFlags = dirtyFlags & 0x3L;

        // A null listener skips the delegate and leaves clickListenerDelegate null, so the
        // button's listener is removed.
        if (clickListenerFlags != 0 && clickListener != null) {
            TitleClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new TitleClickDelegate();
                clickDelegate = delegate;
            }
            clickListenerDelegate = delegate.wrap(clickListener);
        }
        if (clickListenerFlags != 0) {
            this.button.setOnClickListener(clickListenerDelegate);
        }
            if ((dirtyFlags & 0x2L) != 0) {
                // Runs only on a full invalidation, not when the listener alone changes.
                ViewStateAdapter.apply(this.root, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            }
    }

    private DialogActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass sets the button listener and applies the root view
        // state.
        invalidateAll();
    }

      /**
       * One wrapper per binding, created lazily and reused so rebinds only swap the wrapped
       * listener; wrap returns null for a null listener, so callers install no listener rather
       * than a delegate with nothing to call.
       */
      public static class TitleClickDelegate implements View.OnClickListener{
          private View.OnClickListener listener;

          public TitleClickDelegate wrap(View.OnClickListener listener) {
              this.listener = listener;
              return listener == null ? null : this;
          }

          @Override
          public void onClick(View arg0) {
              this.listener.onClick(arg0);
          }
      }
}
