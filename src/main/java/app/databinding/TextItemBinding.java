/*
 * Binds a label and a subtitle to a row: the label becomes the title text, and the subtitle goes
 * to the binding component's ObservableFields.loadImage together with the icon view and a
 * dimension. Each setter marks its own dirty bit and requests a rebind. executeBindings clears the
 * bits and runs only the parts whose bit, or the full-rebind bit 8, is set.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

import app.binding.ObservableFields;

public class TextItemBinding extends LabeledContentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray SPARSE_IDS = null;
	/**
	 * Bits are 1 for the label, 2 for the subtitle and 8 for a full rebind.
	 */
	private long mDirtyFlags = -1L;

	public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_IDS));
	}

	private TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);

		// Throws at construction if the binding component is null, because executeBindings calls
		// getObservableFields on it.
		this.ensureBindingComponentIsNotNull(ObservableFields.class);

		// Binding tags on the three mapped views are cleared once the views are held in fields.
		this.titleView.setTag(null);
		this.contentLayout.setTag(null);
		this.iconView.setTag(null);

		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object _localObject, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Unknown ids return false, and a value that is not a String for id 68 or 50 throws
		// ClassCastException.
		boolean variableSet = true;
		if (68 == variableId) {
			this.setLabel((String) variable);
		} else if (50 == variableId) {
			this.setSubtitle((String) variable);
		} else if (79 == variableId) {
			this.setSpannableText((Spannable) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLabel(@Nullable String label) {
		this.label = label;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		this.notifyPropertyChanged(68);
		super.requestRebind();
	}

	public void setSpannableText(@Nullable Spannable spannableText) {
	}

	@Override
	public void setSubtitle(@Nullable String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		this.notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		String label = this.label;
		String subtitle = this.subtitle;

		// Mask 10 is subtitle bit 2 together with full-rebind bit 8; mask 9 below pairs label bit
		// 1 with bit 8.
		boolean subtitleFlag = (dirtyFlags & 10) != 0;

		if ((dirtyFlags & 9) != 0) {// api calls
			TextViewBindingAdapter.setText(this.titleView, label);
		}

		if (subtitleFlag) {// api calls
			// The dimension is read from the icon view's own resources on each call, so it follows
			// the current configuration.
			this.mBindingComponent.getObservableFields().loadImage(this.iconView, subtitle, null, 0, null, 0.0F, this.iconView.getResources().getDimension(R.dimen.space_low), false, true, false, null);
		}
	}
}
