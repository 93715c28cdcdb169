/*
 * Binds a PassDescriptionViewModel and a click listener onto a card layout: title, summary and
 * description texts, and three views whose visibility follows the model's expiry and validity
 * values. Setters and observed model property changes each OR a bit into dirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the flags and updates
 * only the views whose bit mask overlaps them. The listener reaches the card container through a
 * reused ClickForwarder, and the model is watched as local field 0, so its property changes come
 * back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.redemption3.PassDescriptionViewModel;
import bindings.ViewVisibility;
import com.velmeren.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardItemBindingImpl extends SummaryBinding2 {

    /**
     * There are no included layouts. VIEWS_WITH_IDS lets mapBindings find the guideline by its id
     * and place it at slot 8 of the nine-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline_bottom, 8);
    }

    private final CardView cardView;
    private final ConstraintLayout cardContainer;
    private final View validView;
    private final ImageView imageView;
    private final ImageView badgeImage;
    /**
     * Bits of pending work: 0x1 means the model was replaced or changed as a whole, 0x2 the
     * listener, 0x4 to 0x80 single model properties, and 0x100 everything. It starts at -1, with
     * all bits set, and the constructor's invalidateAll call resets it to 0x100.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on first need and then reused; wrap retargets it instead of allocating a new
     * forwarder on each listener change.
     */
    private ClickForwarder clickListener4;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The local field count of 1 makes room for the one observed object, the view model, which
     * setData registers as local field 0.
     */
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Guideline) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // mapBindings found these views through their tags; each tag is cleared once the reference
        // is stored.
        this.cardView.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.validView = (View) bindings[6];
        this.validView.setTag(null);
        this.badgeImage = (ImageView) bindings[7];
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x100 alone is enough because every
            // mask tested in executeBindings includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Maps a changed property id to its dirty bit and returns true only for ids this layout reads,
     * so other property changes request no rebind. Id 0 sets 0x1, the same bit setData uses, which
     * redoes every model read. Id 83 sets 0xc0: 0xc0 & 0x141 = 0x40 refreshes validView, 0xc0 &
     * 0x181 = 0x80 refreshes badgeImage, and 0xc0 & 0x105 = 0 leaves footerText alone.
     */
    private boolean onChangeCardModel(PassDescriptionViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 0xc0L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by setData; any other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCardModel((PassDescriptionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable was not
        // applied. A value of the wrong type fails the cast with ClassCastException.
        if (42 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setData((app.redemption3.PassDescriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(PassDescriptionViewModel Model) {
        // Registers the new model as observed local field 0, so its property changes reach
        // onChangeCardModel. A null model is accepted; executeBindings then leaves every text null
        // and every visibility input false.
        updateRegistration(0, Model);
        this.data = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only 0x2 is set, and only mask 0x102 contains it, so the next pass rewires the click
            // listener without rereading the model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        PassDescriptionViewModel data = this.data;
        app.databinding.CardItemBindingImpl.ClickForwarder clickListenerAndroidViewViewOnClickListenerNull = null;
        java.lang.String dataDescription = null;
        boolean dataValid = false;
        java.lang.String dataSummaryText = null;
        boolean dataHasExpiryDate = false;
        boolean dataValid2 = false;
        java.lang.String dataTitle = null;

        // A null listener leaves the forwarder null, so the container's listener is cleared below.
        // Otherwise the cached forwarder is retargeted to the current listener.
        if ((dirtyFlags & 0x102L) != 0) {

            // read clickListener == null ? null : clickListener::onClick
            clickListenerAndroidViewViewOnClickListenerNull = ((clickListener == null) ? null : ((clickListener4 == null) ? (clickListener4 = new ClickForwarder()) : clickListener4).wrap(clickListener));
        }
        // 0x1fd is every bit except 0x2, so any model-related change enters this block. Each inner
        // mask pairs one property bit with 0x1 and 0x100. Example: flags of 0x20 alone give 0x20 &
        // 0x121 = 0x20, so only getSummaryText is read and only valueText is updated.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                // With a null model the read is skipped and the default of false remains.
                if (data != null) {
                    // read data.valid
                    dataValid = data.isValid();
                }
            }

            if ((dirtyFlags & 0x105L) != 0) {

                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {

                if (data != null) {
                    // read data.hasExpiryDate
                    dataHasExpiryDate = data.hasExpiryDate();
                }
            }

            if ((dirtyFlags & 0x121L) != 0) {

                if (data != null) {
                    // read data.summaryText
                    dataSummaryText = data.getSummaryText();
                }
            }

            // isValid is read a second time under bit 0x40, so validView and badgeImage can be
            // refreshed independently; flags of 0xc0 run both reads.
            if ((dirtyFlags & 0x141L) != 0) {

                if (data != null) {
                    // read data.valid
                    dataValid2 = data.isValid();
                }
            }

            if ((dirtyFlags & 0x109L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
        }
        // Each view update uses the same mask as its read above, so no view is ever set from a
        // value that was skipped and left at its default.
        if ((dirtyFlags & 0x102L) != 0) {

            this.cardContainer.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.imageView.setVisibility(ViewVisibility.toVisibility(dataHasExpiryDate));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.validView.setVisibility(ViewVisibility.toVisibility(dataValid2));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.badgeImage.setVisibility(ViewVisibility.toVisibility(dataValid));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, dataSummaryText);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, dataDescription);
        }
    }

    /**
     * Forwards clicks to the listener last passed to wrap. wrap returns null for a null listener,
     * so callers get either a working forwarder or no listener at all.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickForwarder wrap(View.OnClickListener value) {
            this.delegate = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Precondition: wrap was given a non-null listener, and executeBindings calls wrap
            // only with one.
            this.delegate.onClick(arg0);
        }
    }
}
