/*
 * Binds four values onto a row made of a root LinearLayout, a title text, an icon and a subtitle
 * text. Each setter stores its value, sets one dirty bit (visible 0x1, subtitle 0x2, click 0x4,
 * title 0x8) and requests a rebind; invalidateAll sets 0x10, which every mask in executeBindings
 * includes. executeBindings snapshots and clears the bits, then touches only the views whose bits
 * are set. The visibility flag and the click listener both act on the icon view, not on the whole
 * row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindings.ViewVisibility;

public class FormItemBinding extends FormItemBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, the constructor reads all four views from slots 0 to 3 of the mapped
    // array.
    sViewsWithIds = null;
  }
  private final LinearLayout root;
  private final TextView titleView;
  private final ImageView iconView;
  private final TextView subtitleView;
  private FormItemClickDelegate clickDelegate;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind pass.
     */
    private long dirtyFlags = -1L;

    public FormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
                dirtyFlags = 0x10L;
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
            // Routes ids 56 to visible, 3 to subtitle, 18 to the click listener and 31 to the
            // title; a value of the wrong type fails at the cast with ClassCastException.
            if (56 == variableId) {
                setVisible((Boolean) variable);
            }
            else if (3 == variableId) {
                setSubtitle((String) variable);
            }
            else if (18 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (31 == variableId) {
                setTitle((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        @Override
        public void setTitle(String title) {
            this.title = title;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        @Override
        public void setVisible(Boolean visible) {
            this.visible = visible;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a setter running during the rest of the pass
            // marks its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean vaDImplVisible = this.visible;
        boolean androidxDatabindingViewDataBindingSafeUnboxVaDImplVisible = false;
        String vaDImplSubtitle = this.subtitle;
        FormItemClickDelegate clickListenerDelegate = null;
        View.OnClickListener vaDImplClickListener = this.clickListener;
        String vaDImplTitle = this.title;
        // Each mask pairs a field's bit with 0x10; for example setTitle alone yields 0x8, which
        // matches only 0x18, so only titleView is rewritten.
        long visibleFlags = dirtyFlags & 0x11L;

        if (visibleFlags != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset flag is treated as
                    // false.
                    androidxDatabindingViewDataBindingSafeUnboxVaDImplVisible = ViewDataBinding.safeUnbox(vaDImplVisible);
        }
        long subtitleFlags = dirtyFlags & 0x12L;
        long clickListenerFlags = dirtyFlags & 0x14L;

        // A null listener skips the delegate, so the icon's click listener is cleared.
        if (clickListenerFlags != 0 && vaDImplClickListener != null) {
            FormItemClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new FormItemClickDelegate();
                clickDelegate = delegate;
            }
            clickListenerDelegate = delegate.wrap(vaDImplClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vaDImplTitle);
        }
        if (clickListenerFlags != 0) {
            this.iconView.setOnClickListener(clickListenerDelegate);
        }
        if (visibleFlags != 0) {
            // ViewVisibility.toVisibility maps the unboxed flag to the int passed to the icon's
            // setVisibility.
            this.iconView.setVisibility(ViewVisibility.toVisibility(androidxDatabindingViewDataBindingSafeUnboxVaDImplVisible));
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, vaDImplSubtitle);
        }
    }

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which every mask contains, so the first pass writes all four views.
        invalidateAll();
    }

      /**
       * One wrapper per binding, created lazily and reused so rebinds only swap the wrapped
       * listener; wrap returns null for a null listener, so the icon gets no listener rather than
       * a delegate with nothing to call.
       */
      public static class FormItemClickDelegate implements View.OnClickListener{
          private View.OnClickListener listener;

          public FormItemClickDelegate wrap(View.OnClickListener listener) {
              this.listener = listener;
              return listener == null ? null : this;
          }

          @Override
          public void onClick(View arg0) {
              this.listener.onClick(arg0);
          }
      }
}
