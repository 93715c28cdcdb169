/*
 * Binds a price selection layout whose views carry no data expressions; the only binding work is
 * applying a fixed view state to the app bar. The public constructor maps an 18-slot view array.
 * The private constructor passes that array to PriceSelectionBinding, tags the root and
 * invalidates. The next executeBindings call then consumes the 0x2 flag that the invalidation set.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.AddKreditsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

public class PriceSelectionBindingImpl extends PriceSelectionBinding {

	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;
	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		// These ids fill slots 2 to 17; slot 1, the toolbar, is found by its binding tag, and slot
		// 0 is the root.
		viewIds.put(R.id.appbar, 2);
		viewIds.put(R.id.guide_start, 3);
		viewIds.put(R.id.guide_end, 4);
		viewIds.put(R.id.guide_start_second, 5);
		viewIds.put(R.id.guide_end_second, 6);
		viewIds.put(R.id.or, 7);
		viewIds.put(R.id.divider_left, 8);
		viewIds.put(R.id.divider_right, 9);
		viewIds.put(R.id.kredits_label, 10);
		viewIds.put(R.id.kredits_icon, 11);
		viewIds.put(R.id.kredits_value, 12);
		viewIds.put(R.id.kredits_add, 13);
		viewIds.put(R.id.people_label, 14);
		viewIds.put(R.id.people_icon, 15);
		viewIds.put(R.id.people_value, 16);
		viewIds.put(R.id.people_add, 17);
	}

	private final ConstraintLayout rootLayout;
	private long pendingFlags = -1L;

	@Override
	protected boolean onFieldChange(int fieldId, Object value, int dirtyFlag) {
		// No observable field is ever registered, so no field change requests a rebind.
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
			// Assigns rather than ORs, which drops the initial -1 so that only the 0x2 bit that
			// executeBindings checks is pending.
			pendingFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
        // Id 99 is accepted and its value cast to AddKreditsViewModel, so a value of any other
        // type throws ClassCastException; every other id returns false.
        if (99 == variableId) {
            setPriceListener((AddKreditsViewModel) value);
            return true;
        }
        return false;
    }

	public void setPriceListener(AddKreditsViewModel addKreditsViewModel) {
	}

	public PriceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, emptyBindingComponent, viewIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {

			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}

		// Runs only after invalidateAll; a rebind with no pending bit leaves the app bar
		// unchanged.
		if ((dirtyFlags & 0x2L) != 0) {
			
			viewstate.ViewStateAdapter.apply(
				appBar,
				false, false, false, false, false, false, false,false,false,false, true, false, false, false, false,false,false
			);
		}
	}

	private PriceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object [] bindings) {
		super(bindingComponent, root, 0
			, (AppBarLayout) bindings[2]
			, (View) bindings[8]
			, (View) bindings[9]
			, (Guideline) bindings[4]
			, (Guideline) bindings[6]
			, (Guideline) bindings[3]
			, (Guideline) bindings[5]
			, (MaterialButton) bindings[13]
			, (ImageView) bindings[11]
			, (TextView) bindings[10]
			, (TextView) bindings[12]
			, (TextView) bindings[7]
			, (MaterialButton) bindings[17]
			, (ImageView) bindings[15]
			, (TextView) bindings[14]
			, (TextView) bindings[16]
			, (MaterialToolbar) bindings[1]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Only the root and the app bar have their mapping tags cleared, because no other view is
		// bound here.
		appBar.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
