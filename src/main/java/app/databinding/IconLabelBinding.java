/*
 * Binds a label, an icon resource and a click listener onto an item whose root ConstraintLayout
 * holds an icon and a caption. Setters store the value, set one dirty bit (label 0x1, icon 0x2,
 * click 0x4) and request a rebind; invalidateAll sets 0x8. executeBindings snapshots and clears
 * the bits and updates only the matching views. It hands the icon image to the ObservableFields
 * object supplied by the binding component, so this binding needs a component that provides one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ObservableFields;

public class IconLabelBinding extends IconLabelBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, the constructor reads root, icon and caption from slots 0, 1 and 2 of the
    // mapped array.
    sViewsWithIds = null;
  }
  private final ConstraintLayout root;
  private IconClickDelegate clickDelegate;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind pass.
     */
    private long dirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
                dirtyFlags = 0x8L;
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
            // Ids 93, 48 and 62 select the label, icon resource and click listener; other ids
            // return false.
            if (93 == variableId) {
                setLabel((CharSequence) variable);
            }
            else if (48 == variableId) {
                setIconRes((Integer) variable);
            }
            else if (62 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        @Override
        public void setLabel(CharSequence label) {
            this.label = label;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(93);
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
        CharSequence vaDImplLabel = this.label;
        Integer vaDImplIconRes = this.iconRes;
        IconClickDelegate clickListenerDelegate = null;
        View.OnClickListener vaDImplClickListener = this.clickListener;
        int androidxDatabindingViewDataBindingSafeUnboxVaDImplIconRes = 0;
        // Masks combine each field's bit with the 0x8 full-rebind bit: 0x9 label, 0xa icon, 0xc
        // click. After setLabel alone the snapshot is 0x1, so only the caption text is rewritten.
        long labelFlags = dirtyFlags & 0x9L;
        long iconResFlags = dirtyFlags & 0xaL;

        if (iconResFlags != 0) {
                    // safeUnbox yields 0 for a null Integer, so the icon setter then receives 0.
                    androidxDatabindingViewDataBindingSafeUnboxVaDImplIconRes = ViewDataBinding.safeUnbox(vaDImplIconRes);
        }
        long clickListenerFlags = dirtyFlags & 0xcL;

        if (clickListenerFlags != 0 && vaDImplClickListener != null) {
            IconClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new IconClickDelegate();
                clickDelegate = delegate;
            }
            clickListenerDelegate = delegate.wrap(vaDImplClickListener);
        }
        if (iconResFlags != 0) {
            // mBindingComponent is the component passed to the constructor, whose
            // ensureBindingComponentIsNotNull call has already failed if it was missing.
            this.mBindingComponent.getObservableFields().setIcon(this.icon, androidxDatabindingViewDataBindingSafeUnboxVaDImplIconRes);
        }
        if (clickListenerFlags != 0) {
            // The listener goes on the root, so the whole item reacts to clicks, not only the
            // icon.
            this.root.setOnClickListener(clickListenerDelegate);
        }
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.caption, vaDImplLabel);
        }
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Throws at construction when no binding component is supplied, rather than at the first
        // bind that calls getObservableFields.
        ensureBindingComponentIsNotNull(ObservableFields.class);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask contains, so the first pass writes the icon, click
        // listener and caption.
        invalidateAll();
    }

      /**
       * One wrapper per binding, created lazily and reused so rebinds only swap the wrapped
       * listener; wrap returns null for a null listener, so the root gets no listener rather than
       * a delegate with nothing to call.
       */
      public static class IconClickDelegate implements View.OnClickListener{
          private View.OnClickListener listener;

          public IconClickDelegate wrap(View.OnClickListener listener) {
              this.listener = listener;
              return listener == null ? null : this;
          }

          @Override
          public void onClick(View arg0) {
              this.listener.onClick(arg0);
          }
      }
}
