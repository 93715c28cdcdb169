/*
 * Fills a visit row from a DetailTextProvider: six text views, two visibility groups, the details
 * group and an icon are all derived in one pass of executeBindings. setVisit sets bit 0x1 and
 * invalidateAll sets bit 0x2; either one makes the pass read every provider getter once and
 * rewrite every view. The isAvailable flag picks both the icon and the text of cuisineText.
 * Presence checks on the texts decide which views and groups are shown.
 */
package app.analytics2;

import androidx.appcompat.content.res.AppCompatResources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import bindings.ViewVisibility;
import com.velmeren.R;

public class VisitItemBindingImpl extends VisitItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four id-only views fill slots 11 to 14. Slots 0 to 10 are bound views, giving the 15
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_kredit1, 11);
        sViewsWithIds.put(R.id.icon_kredit2, 12);
        sViewsWithIds.put(R.id.icon_content_2, 13);
        sViewsWithIds.put(R.id.barrier_top, 14);
    }
    /**
     * The root and the two groups below have their tags or visibility handled here but are not
     * exposed by the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group timeGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group cuisineGroup;

    public VisitItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VisitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the provider is read directly and not observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.cuisineText.setTag(null);
        this.detailsGroup.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.timeGroup.setTag(null);
        this.timeText.setTag(null);
        this.cuisineGroup = (androidx.constraintlayout.widget.Group) bindings[9];
        this.cuisineGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setVisit((app.attraction2.DetailTextProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisit(@Nullable app.attraction2.DetailTextProvider Visit) {
        this.mVisit = Visit;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitAboutTitle = null;
        android.text.Spannable visitChildText = null;
        android.text.Spannable visitAdultText = null;
        java.lang.String visitCode = null;
        android.graphics.drawable.Drawable iconImageDrawable = null;
        boolean visitIsAvailable = false;
        app.attraction2.DetailTextProvider visit = mVisit;
        android.text.Spannable visitVisitLengthText = null;
        boolean visitChildTextNotNull = false;
        boolean visitVisitLengthTextNotNull = false;
        boolean visitAdultTextNotEmpty = false;
        boolean visitCodeNotEmpty = false;
        java.lang.String cuisineTextValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null visit leaves every text null and isAvailable false. The row then gets the
                // ic_cuisine icon and null status and cuisine text.
                if (visit != null) {
                    visitAboutTitle = visit.getAboutTitle();
                    visitChildText = visit.getChildText();
                    visitIsAvailable = visit.isAvailable();
                    visitCode = visit.getCode();
                    visitVisitLengthText = visit.getVisitLengthText();
                    visitAdultText = visit.getAdultText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(visitIsAvailable) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Two kinds of presence check are used. timeText and subtitleText show whenever their
            // Spannable is non-null, even if it is empty. The two groups use TextUtils.isEmpty, so
            // an empty value hides them just as null does.
            visitChildTextNotNull = visitChildText != null;
            // For example, isAvailable true picks R.drawable.ic_time and false picks
            // R.drawable.ic_cuisine. The drawable is loaded with the icon view's context on every
            // pass.
            iconImageDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), visitIsAvailable ? R.drawable.ic_time : R.drawable.ic_cuisine);
            visitVisitLengthTextNotNull = visitVisitLengthText != null;
            visitAdultTextNotEmpty = !android.text.TextUtils.isEmpty(visitAdultText);
            visitCodeNotEmpty = !android.text.TextUtils.isEmpty(visitCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the visit is available, cuisineText shows the title_normal_entry string from
            // resources. Otherwise it repeats the about title that statusText also shows, which
            // may be null.
            cuisineTextValue = visitIsAvailable ? this.cuisineText.getResources().getString(R.string.title_normal_entry) : visitAboutTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, visitAdultText);
            TextViewBindingAdapter.setText(this.nameText, visitCode);
            TextViewBindingAdapter.setText(this.timeText, visitVisitLengthText);
            BindingAdapters.setVisible(this.timeText, visitVisitLengthTextNotNull);
            TextViewBindingAdapter.setText(this.subtitleText, visitChildText);
            BindingAdapters.setVisible(this.subtitleText, visitChildTextNotNull);
            TextViewBindingAdapter.setText(this.statusText, visitAboutTitle);
            TextViewBindingAdapter.setText(this.cuisineText, cuisineTextValue);
            // The details group goes through ViewVisibility.toVisibility on isAvailable, unlike
            // the other views, which use BindingAdapters.setVisible.
            this.detailsGroup.setVisibility(ViewVisibility.toVisibility(visitIsAvailable));
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
            // timeGroup follows whether the adult text is non-empty, and cuisineGroup follows
            // whether the code is non-empty, not the time or cuisine texts themselves.
            BindingAdapters.setVisible(this.timeGroup, visitAdultTextNotEmpty);
            BindingAdapters.setVisible(this.cuisineGroup, visitCodeNotEmpty);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
