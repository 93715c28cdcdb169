/*
 * Binds a status row: a title string goes into primaryText, and a tap on secondaryText calls
 * onRetry on the current StatusModel. Setters record a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the instance lock, and it touches only the
 * views whose bits are set. Clicks reach onClick through an ActionClickHandler built with this
 * binding as its callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ActionClickHandler;
import app.common.StatusModel;

public class ButtonBinding2 extends TextStatusBinding implements ActionClickHandler.ClickCallback {

	@NonNull
	private final View.OnClickListener clickListener;
	/**
	 * Pending-change bits are 1 for the status model, 2 for the title and 4 for a full rebind. The
	 * all-ones start value is replaced by invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1L;

	public ButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_IDS));
	}

	private ButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields are registered (count 0), so onFieldChange always returns false.
		super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
		this.container.setTag(null);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		this.setRootTag(root);
		this.clickListener = new ActionClickHandler(this, 1);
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
			this.mDirtyFlags = 4;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object _localObject, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (42 == variableId) {
			this.setStatusModel((StatusModel) variable);
		} else if (67 == variableId) {
			this.setTitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setStatusModel(StatusModel statusModel) {
		this.statusModel = statusModel;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		this.notifyPropertyChanged(42);
		super.requestRebind();
	}

	@Override
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		this.notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Override
	public final void onClick(int position, View view) {
		// The position is ignored; when no status model is set, the tap does nothing.
		boolean state = this.statusModel != null;
		if (state) {
			this.statusModel.onRetry();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// The bits are cleared under the lock, so a setter running during binding sets its bit
			// again and is bound on the next pass instead of being lost.
			this.mDirtyFlags = 0;
		}
		String title = this.title;

		// Mask 6 covers the title bit and the full-rebind bit. The status-model bit alone binds no
		// view, because only onClick reads that field.
		if ((dirtyFlags & 6) != 0) {// api calls
			TextViewBindingAdapter.setText(this.primaryText, title);
		}

		if ((dirtyFlags & 4) != 0) {// api calls
			this.secondaryText.setOnClickListener(this.clickListener);
		}
	}

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray SPARSE_IDS = null;
}
