/*
 * Binds an Integer count to a title view above a list, leaving the formatting to the binding
 * component's VenueBookingVariableId. setCount stores the value, marks bit 1 and requests a
 * rebind. executeBindings passes the title view and the count to bindCount when that bit or the
 * full-rebind bit 2 is set. The RecyclerView is only located and handed to the parent constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.R;

import app.venue.VenueBookingVariableId;

public class ListItemTitleBinding extends ListBinding2 {

	@NonNull
	private final LinearLayout itemRoot;
	@NonNull
	private final AppCompatTextView itemTitle;
	private long mDirtyFlags = -1L;

	public ListItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_IDS));
	}

	private ListItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
		// Throws at construction, rather than at the first rebind, if the binding component is
		// null, because executeBindings calls getVenueBookingVariableId on it.
		this.ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
		this.itemRoot = (LinearLayout) bindings[0];
		this.itemRoot.setTag(null);
		this.itemTitle = (AppCompatTextView) bindings[1];
		this.itemTitle.setTag(null);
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
			this.mDirtyFlags = 2;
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
		if (93 == variableId) {
			// A value that is not an Integer throws ClassCastException; null is stored as a null
			// count.
			this.setCount((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCount(@Nullable Integer count) {
		this.count = count;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		this.notifyPropertyChanged(93);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Integer count = this.count;

		// Mask 3 is count bit 1 together with full-rebind bit 2. A null count is passed on to
		// bindCount unchanged.
		if ((dirtyFlags & 3) != 0) {// api calls
			this.mBindingComponent.getVenueBookingVariableId().bindCount(this.itemTitle, count);
		}
	}

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray SPARSE_IDS = new SparseIntArray();

	static {
		SPARSE_IDS.put(R.id.list, 2);
	}
}
