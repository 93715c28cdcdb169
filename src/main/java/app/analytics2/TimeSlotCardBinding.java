/*
 * Concrete binding for the time-slot card layout. It locates the root card and its time text and
 * accepts a TimeSlotUiModel through setVariable under id 92.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velmeren.R;
import com.velmeren.v2.venue.book.BookVenueViewModel;

public class TimeSlotCardBinding extends ItemBookingTimeSlotBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.time maps to slot 1 of a two-slot array; slot 0 is the root card.
    sViewsWithIds.put(R.id.time, 1);
  }

  private final MaterialCardView timeCard;

  private long mDirtyFlags = -1L;

  public TimeSlotCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TimeSlotCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so no LiveData change can reach onFieldChange.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.timeCard = (MaterialCardView) bindings[0];
    this.timeCard.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag this binding sets. hasPendingBindings reports true until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _flag = true;
    // Any other id returns false. A value of the wrong type throws ClassCastException.
    if (92 == variableId) {
      setTimeSlot((BookVenueViewModel.TimeSlotUiModel) variable);
    } else {
      _flag = false;
    }
    return _flag;
  }

  @Override
  public void setTimeSlot(BookVenueViewModel.TimeSlotUiModel timeSlot) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
