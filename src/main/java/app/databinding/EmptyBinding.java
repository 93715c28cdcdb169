/*
 * Binding for a layout whose only mapped view is a ConstraintLayout root. Nothing is observed or
 * bound, so rebinding only clears the dirty flag, and hasPendingBindings becomes false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyBinding extends PlainBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray SPARSE_IDS = null;
	@NonNull
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public EmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_IDS));
	}

	private EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
			// Bit 1 only keeps hasPendingBindings true until executeBindings runs.
			this.mDirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object _localObject, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every variable id is reported as set, though none is stored.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
