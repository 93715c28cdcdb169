/*
 * Binds a RedemptionSummary to a card with a title, an item list, an empty-state text and an icon.
 * The model is registered as observed field 0, so its property-change events reach onFieldChange,
 * and onChangeCardModel turns each changed property into one dirty bit. executeBindings then
 * re-reads only the getters whose bits are set: credit title, selection instruction or hasItems.
 * Setting a new model, or invalidating, sets bits that make every getter be read again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewVisibility;
import redemption2.RedemptionSummary;

public class CardItemBinding extends RecyclerHeaderBinding {

	@NonNull
	private final ConstraintLayout cardRoot;
	@NonNull
	private final AppCompatImageView cardIcon;
	/**
	 * Bits are 1 for a replaced model or all properties changed, 2 for the credit title, 4 for the
	 * selection instruction, 8 for item presence and 16 for a full rebind.
	 */
	private long mDirtyFlags = -1L;

	public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
	}

	private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There is one observed field, the items model at local id 0.
		super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
		this.titleText.setTag(null);
		this.itemsList.setTag(null);
		this.cardRoot = (ConstraintLayout) bindings[0];
		this.cardRoot.setTag(null);
		this.cardIcon = (AppCompatImageView) bindings[4];
		this.cardIcon.setTag(null);
		this.emptyText.setTag(null);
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
			this.mDirtyFlags = 16;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object _localObject, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeCardModel((RedemptionSummary) _localObject, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (66 == variableId) {
			this.setItemsModel((RedemptionSummary) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemsModel(@Nullable RedemptionSummary itemsModel) {
		// Registration comes before the assignment, so the old model stops reporting and the new
		// one reports into local id 0.
		this.updateRegistration(0, itemsModel);
		this.itemsModel = itemsModel;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		this.notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		RedemptionSummary itemsModel = this.itemsModel;
		String creditTitle = null;
		String selectionSummary = null;

		int itemsListVisibility = 0;
		boolean visibleSelection = false;

		// Mask 31 matches any bit. Each inner mask pairs one property bit with bits 1 and 16; for
		// example, 19 = 16|2|1 for the title.
		if ((dirtyFlags & 31) != 0) {
			if ((dirtyFlags & 19) != 0) {
				if (itemsModel != null) {
					creditTitle = itemsModel.getCreditTitle();
				}
			}

			if ((dirtyFlags & 21) != 0) {
				if (itemsModel != null) {
					selectionSummary = itemsModel.getSelectionInstruction();
				}
			}

			if ((dirtyFlags & 25) != 0) {
				// A null model counts as having no items, so the title and empty text are also set
				// to null.
				boolean state = false;
				if (itemsModel != null) {
					state = itemsModel.hasItems();
				}

				if ((dirtyFlags & 25) != 0) {
					dirtyFlags |= state ? 64 : 32;
				}
				// When hasItems is true, the list gets View.VISIBLE (0) and the icon gets
				// toVisibility(false). When it is false, the list gets View.INVISIBLE (4) and
				// keeps its space, and the icon gets toVisibility(true).
				itemsListVisibility = state ? 0 : 4;
				visibleSelection = !state;
			}
		}

		if ((dirtyFlags & 19) != 0) { // api calls
			TextViewBindingAdapter.setText(this.titleText, creditTitle);
		}

		if ((dirtyFlags & 25) != 0) { // api calls
			this.itemsList.setVisibility(itemsListVisibility);
			this.cardIcon.setVisibility(ViewVisibility.toVisibility(visibleSelection));
		}

		if ((dirtyFlags & 21) != 0) { // api calls
			TextViewBindingAdapter.setText(this.emptyText, selectionSummary);
		}
	}

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray SPARSE_IDS = null;

	private boolean onChangeCardModel(RedemptionSummary itemsModel, int fieldId) {
		// Field id 0 marks every property stale, because bit 1 is in all three masks. Ids 93, 85
		// and 44 refresh only the title, the instruction text or the visibilities, respectively.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		} else if (fieldId == 93) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		} else if (fieldId == 85) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		} else if (fieldId == 44) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			return true;
		}
		// Returning false tells the framework that this change needs no rebind.
		return false;
	}
}
