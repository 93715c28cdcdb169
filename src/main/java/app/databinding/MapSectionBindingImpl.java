/*
 * Fills a location card from an AttractionInfo: the getClosestTubeText text, the address,
 * contact-driven visibility, and a map view that gets the location and website through the binding
 * component's ObservableFields. The item is held but not observed, so only setItem,
 * setClickListener and invalidateAll mark work. executeBindings then updates either the
 * item-driven views or the click target, depending on which bits are set.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attraction2.AttractionInfo;
import app.binding.ObservableFields;
import bindings.ViewVisibility;
import com.velmeren.R;
import com.velmeren.api.entities.response.Location;
import com.velmeren.widget.CustomMapView;
import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MapSectionBindingImpl extends MapCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These three views are found by id rather than by binding tag, and they fill slots 5 to 7
        // of the eight-slot bindings array.
        VIEWS_WITH_IDS.put(R.id.map_title, 5);
        VIEWS_WITH_IDS.put(R.id.map_section, 6);
        VIEWS_WITH_IDS.put(R.id.container, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is the listener, 0x2 the item and 0x4 everything. Both masks tested in
     * executeBindings, 0x5 and 0x6, include 0x4.
     */
    private long dirtyFlags = -1L;
    private ClickForwarder clickListener3;

    public MapSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private MapSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[4]
                , (CustomMapView) bindings[2]
                , (CardView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Fails at construction if no binding component was supplied, because executeBindings
        // needs it for getObservableFields().
        ensureBindingComponentIsNotNull(ObservableFields.class);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mapView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. Because nothing is observed, edits made inside an AttractionInfo
        // appear only after setItem or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setItem((app.attraction2.AttractionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.attraction2.AttractionInfo Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        AttractionInfo item = this.item;
        Spannable itemClosestTubeText = null;
        java.lang.String itemWebsite = null;
        app.databinding.MapSectionBindingImpl.ClickForwarder clickListenerAndroidViewViewOnClickListenerNull = null;
        boolean itemHasContact = false;
        boolean itemHasWebContact = false;
        Location itemLocation = null;
        java.lang.String itemSearchText = null;

        // With a null listener the forwarder stays null, and subtitleText's click listener is
        // cleared below.
        if ((dirtyFlags & 0x5L) != 0) {

            if (clickListener != null) {
                // read clickListener != null ? clickListener::onClick : null
                clickListenerAndroidViewViewOnClickListenerNull = (((dirtyFlags & 0x5L) != 0) ? ((clickListener3 == null) ? (clickListener3 = new ClickForwarder()) : clickListener3).wrap(clickListener) : null);
            }
        }
        // One bit covers all item reads, so any item change rereads every getter. A null item
        // leaves the texts null, both flags false, and the location and website null, and these
        // defaults are still pushed to the views.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.closestTubeText
                itemClosestTubeText = item.getClosestTubeText();
                // read item.hasContact
                itemHasContact = item.getHasContact();
                // read item.hasWebContact
                itemHasWebContact = item.getHasWebContact();
                // read item.website
                itemWebsite = item.getWebsite();
                // read item.location
                itemLocation = item.getLocation();
                // read item.searchText
                itemSearchText = item.getSearchText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemClosestTubeText);
            this.titleText.setVisibility(ViewVisibility.toVisibility(itemHasContact));
            // The map gets its state from getHasWebContact, and gets its location and website
            // through the component's bindLocation; both run on every item change.
            BindingAdapters.bindState(this.mapView, itemHasWebContact);
            this.mBindingComponent.getObservableFields().bindLocation(this.mapView, itemLocation, itemWebsite);
            TextViewBindingAdapter.setText(this.addressText, itemSearchText);
        }
        // Worked example: setClickListener alone leaves flags at 0x1. Then 0x1 & 0x6 = 0 skips all
        // item work, and 0x1 & 0x5 = 1 only rewires subtitleText.
        if ((dirtyFlags & 0x5L) != 0) {

            this.subtitleText.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }

    /**
     * Same forwarding helper as the card binding: one instance per binding, created on first need,
     * retargeted by wrap, with null returned for a null listener.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickForwarder wrap(View.OnClickListener value) {
            this.delegate = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
