/*
 * Fills an announcement card from an AnnouncementProvider. executeBindings reads the provider's
 * AnnouncementData and sets the card and badge visibility, the badge and title text, the photo URL
 * and the chevron rotation. setCategory sets bit 0x1 and invalidateAll sets bit 0x2, each under
 * the object lock and followed by a rebind request; either bit makes the next pass refresh every
 * view. Nothing is observed, so the card only updates when setCategory is called again or the
 * binding is invalidated.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import com.velmeren.R;

public class CategoryCardBindingImpl extends CategoryCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the header barrier is an id-only view, in slot 5. Slots 0 to 4 are the five bound
        // views, giving the 6 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_barrier, 5);
    }

    public CategoryCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the provider is read directly, with no LiveData or
        // observable registration.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            );
        this.cardView.setTag(null);
        this.badge.setTag(null);
        this.chevron.setTag(null);
        this.photo.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so one full pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only accepted variable id; any other id returns false.
        if (26 == variableId) {
            setCategory((app.attraction2.AnnouncementProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable app.attraction2.AnnouncementProvider Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean categoryAnnouncementIsExpanded = false;
        boolean categoryAnnouncementIsVisible = false;
        app.attraction2.AnnouncementData categoryAnnouncement = null;
        java.lang.String categoryAnnouncementMessage = null;
        app.attraction2.AnnouncementProvider category = mCategory;
        java.lang.String categoryAnnouncementIcon = null;
        java.lang.String categoryAnnouncementTitle = null;
        int categoryAnnouncementIsExpandedViewAnonymousViewInteger90ViewInteger270 = 0;

        // Mask 0x3 covers both a new provider (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    categoryAnnouncement = category.getAnnouncement();
                }

                // A null category or announcement leaves every value at its default: the card is
                // hidden, the badge is hidden, and the chevron sits at 270.
                if (categoryAnnouncement != null) {
                    categoryAnnouncementMessage = categoryAnnouncement.getMessage();
                    categoryAnnouncementTitle = categoryAnnouncement.getTitle();
                    categoryAnnouncementIsVisible = categoryAnnouncement.getVisible();
                    categoryAnnouncementIcon = categoryAnnouncement.getIcon();
                    categoryAnnouncementIsExpanded = categoryAnnouncement.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryAnnouncementIsExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // the chevron points down when the announcement is expanded
            categoryAnnouncementIsExpandedViewAnonymousViewInteger90ViewInteger270 = (((categoryAnnouncementIsExpanded) ? (90) : (270)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The card follows getVisible, while the badge follows isExpanded. With a visible but
            // collapsed announcement, the card shows and the badge is hidden, although the badge
            // text is still set from the message.
            BindingAdapters.setVisible(this.cardView, categoryAnnouncementIsVisible);
            BindingAdapters.setVisible(this.badge, categoryAnnouncementIsExpanded);
            TextViewBindingAdapter.setText(this.badge, categoryAnnouncementMessage);
            // setImageUrl receives the icon string as it is, including null when there is no
            // announcement.
            BindingAdapters.setImageUrl(this.photo, categoryAnnouncementIcon);
            TextViewBindingAdapter.setText(this.titleText, categoryAnnouncementTitle);
            // View.setRotation exists only from API 11 on; on older builds the chevron keeps its
            // current rotation. Expanded gives 90 and collapsed gives 270.
            if(getBuildSdkInt() >= 11) {
                    this.chevron.setRotation(categoryAnnouncementIsExpandedViewAnonymousViewInteger90ViewInteger270);
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
