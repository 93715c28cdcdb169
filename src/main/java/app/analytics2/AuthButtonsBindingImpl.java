/*
 * Binds a layout whose root is a LinearLayout holding the log_in and sign_up views, and hands
 * those views to AuthButtonsBinding as its two buttons. The public constructor lets mapBindings
 * collect the views. The private constructor casts and stores them, tags the root and invalidates.
 * No data expression is bound, so the dirty flags only record whether executeBindings has run
 * since the last invalidation.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velmeren.R;

public class AuthButtonsBindingImpl extends AuthButtonsBinding {

	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;
	private static final SparseIntArray viewIds;

	static {
		// mapBindings fills slots 1 and 2 of its array from these ids; slot 0 is the root.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.log_in, 1);
		viewIds.put(R.id.sign_up, 2);
	}

	private final LinearLayout rootLayout;
	private long pendingFlags = -1L;

	@Override
	protected boolean onFieldChange(int fieldId, Object value, int dirtyFlag) {
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			pendingFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
        return true;
    }

	public AuthButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, emptyBindingComponent, viewIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			pendingFlags = 0;
		}
	}

	private AuthButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object [] bindings) {
		super(bindingComponent, root, 0,
			(ExtendedFloatingActionButton) bindings[1],
			(MaterialButton) bindings[2]);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Sets flag 0x1 and requests a rebind; executeBindings then just clears the flag, since no
		// view takes a bound value.
		invalidateAll();
	}
}
