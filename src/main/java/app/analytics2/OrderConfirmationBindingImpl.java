/*
 * Keeps the order confirmation views in step with an OrderConfirmationViewModel. Each change sets
 * a bit in pendingFlags: 0x1 when the observed LiveData changes, 0x2 when a view model is set, and
 * 0x4 on a full invalidation. requestRebind later runs executeBindings, which takes and clears the
 * bits under the lock and refreshes only the views those bits cover. Texts follow 0x2 or 0x4,
 * label visibility follows any bit, and the fixed close button and app bar states follow 0x4
 * alone.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.buy.OrderConfirmationViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

public class OrderConfirmationBindingImpl extends OrderConfirmationBinding {

	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;
	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		// These ids fill slots 11 to 17; slots 1 to 10 are found by the layout's binding tags, and
		// slot 0 is the root.
		viewIds.put(R.id.appbar, 11);
		viewIds.put(R.id.guide_start, 12);
		viewIds.put(R.id.guide_end, 13);
		viewIds.put(R.id.guide_image_end, 14);
		viewIds.put(R.id.order_info_divider, 15);
		viewIds.put(R.id.order_kredits_icon, 16);
		viewIds.put(R.id.order_kredits, 17);
	}

	// views
	private final ConstraintLayout rootLayout;

	// variables
	private long pendingFlags = -1L;

	@Override
	protected boolean onFieldChange(int fieldId, Object view, int dirtyFlag) {
		switch (fieldId) {
			case 0:
				// Local field 0 is the LiveData registered in executeBindings; every other field
				// id reports no change.
				return updateBusyState(
					(androidx.lifecycle.MutableLiveData<Boolean>) view, dirtyFlag);
		}
		return false;
	}

	/**
	 * The int parameter carries the dirty flag from onFieldChange. Only a value of 0 sets bit 0x1
	 * and returns true, which makes the base class schedule a rebind.
	 */
	private boolean updateBusyState(androidx.lifecycle.MutableLiveData<Boolean> busy, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so any pending bits are replaced by 0x4, which every
			// mask in executeBindings includes.
			pendingFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
        // Only variable id 99 is accepted; its value is cast to OrderConfirmationViewModel, so a
        // value of any other type throws ClassCastException.
        if (99 == variableId) {
            setViewModel((OrderConfirmationViewModel) value);
            return true;
        }
        return false;
    }

	// viewmodel
	public void setViewModel(final OrderConfirmationViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			pendingFlags |= 0x2L;
		}

		// Announces property 99 as changed, then schedules executeBindings with bit 0x2 set.
		notifyPropertyChanged(99);
		super.requestRebind();
	}

	public OrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, emptyBindingComponent, viewIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {

			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}

		final OrderConfirmationViewModel viewModel = mViewModel;

		String orderDate = null;
		String displayName = null;
		String formattedCard = null;
		String userName = null;
		boolean worthVisible = false;
		boolean ticketVisible = false;

		String name = null;
		String number = null;
		String message = null;

		// Example: after setViewModel alone the flags are 0x2, so this block runs, 0x2 & 0x6
		// rebuilds the texts, and the 0x4 block is skipped. If only the LiveData changes, the
		// flags are 0x1, so the texts stay as they are and only the ticket visibility is
		// recomputed.
		long nodeDirtyFlags = dirtyFlags & 0x7L;
		if (nodeDirtyFlags != 0) {

			if ((dirtyFlags & 0x6) != 0) {

				if (viewModel != null) {
					worthVisible = viewModel.isAmountPresent();
					orderDate = viewModel.getOrderDate();
					displayName = viewModel.getDisplayName();
					formattedCard = viewModel.getFormattedCard();
					userName = viewModel.getUserName();
				}

				// With a null view model, the three strings are still formatted, using null
				// arguments.
				name = confirmationName
					.getResources()
					.getString(R.string.confirmation_name, displayName);

				number = confirmationNumber
					.getResources()
					.getString(R.string.confirmation_number, formattedCard);

				message = messageView
					.getResources()
					.getString(R.string.order_confirmation_message, userName);
			}

			// The LiveData is registered on every pass, so the observer follows the current view
			// model's LiveData; passing null drops the registration.
			LiveData<Boolean> worthPositive = viewModel != null ? viewModel.getWorthPositive() : null;
			updateLiveDataRegistration(0, worthPositive);

			// safeUnbox turns a null value into false, which hides both labels until the LiveData
			// holds true.
			ticketVisible = ViewDataBinding.safeUnbox(worthPositive != null ? worthPositive.getValue() : null);
		}

		if ((dirtyFlags & 0x6) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(messageView, message);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(toolbar, orderDate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmationName, name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmationNumber, number);

			app.binding.BindingAdapters.setVisible(kreditsIcon, worthVisible);
			app.binding.BindingAdapters.setVisible(kreditsBadge, worthVisible);
		}

		// Both calls pass only constant arguments, so they run only on a full invalidation.
		if ((dirtyFlags & 0x4L) != 0) {
			
			viewstate.ViewStateAdapter.apply(
				this.closeButton,
				false, false, false, false, false, false, false,false,false, false, false, false, true, false, false,false,false
			);
			
			viewstate.ViewStateAdapter.apply(
				appBar,
				false, false, false, false, false, false, false,false,false,false, true, false, false, false, false,false,false
			);
		}

		if (nodeDirtyFlags != 0) {
			
			app.binding.BindingAdapters.setVisible(
				primaryLabel,ticketVisible
			);
			
			app.binding.BindingAdapters.setVisible(
				secondaryLabel,ticketVisible
			);
		}
	}

	private OrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object [] bindings) {
		super(bindingComponent, root, 1
			, (AppBarLayout) bindings[11]
			, (TextView) bindings[2]
			, (MaterialButton) bindings[10]
			, (TextView) bindings[7]
			, (ImageView) bindings[6]
			, (Guideline) bindings[13]
			, (Guideline) bindings[14]
			, (Guideline) bindings[12]
			, (TextView) bindings[4]
			, (View) bindings[15]
			, (TextView) bindings[17]
			, (ImageView) bindings[16]
			, (TextView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[9]
			, (ImageView) bindings[8]
			, (MaterialToolbar) bindings[1]);

		// Clears the tags that mapBindings used to find these views; the root is then tagged with
		// this binding.
		messageView.setTag(null);
		closeButton.setTag(null);
		primaryLabel.setTag(null);
		secondaryLabel.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		toolbar.setTag(null);
		confirmationName.setTag(null);
		confirmationNumber.setTag(null);
		kreditsIcon.setTag(null);
		kreditsBadge.setTag(null);
		appBar.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
