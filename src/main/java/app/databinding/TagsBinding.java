/*
 * Binds a promo card from values held on the PromoCardBinding superclass: a title, a subtitle, a
 * Spannable description, an image source string and a click listener. Setters store their value,
 * set a dirty bit and request a rebind; executeBindings snapshots and clears the flags and applies
 * only what changed. Several values land in differently named views: description goes to
 * titleView, title to subtitleView and subtitle to priceView, while buttonText is handed to
 * ObservableFields.loadImage for icon. Card clicks go through one ClickDelegate that the binding
 * creates once and keeps.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

import app.binding.ObservableFields;

/**
 * DataBinding for Tags.
 */
public class TagsBinding extends PromoCardBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tags_container is found by id, in slot 5; slots 0 to 4 are the card and the tagged
        // views passed to the superclass.
        sViewsWithIds.put(R.id.tags_container, 5);
    }
    
    /**
     * Created on the first non-null listener and reused after that; later passes only swap the
     * listener it forwards to.
     */
    private ClickDelegate clickDelegate;
    /**
     * Bits: 0x1 buttonText, 0x2 description, 0x4 subtitle, 0x8 clickListener, 0x10 title, 0x20
     * full refresh.
     */
    private long dirtyFlags = -1;

    public TagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private TagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0
            , (CardView) os[0]
            , (AppCompatTextView) os[3]
            , (AppCompatTextView) os[4]
            , (AppCompatImageView) os[1]
            , (AppCompatTextView) os[2]
            , (LinearLayout) os[5]
            );
        // Fails at construction if no component was given, since executeBindings calls
        // getObservableFields on it.
        ensureBindingComponentIsNotNull(ObservableFields.class);
        card.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        icon.setTag(null);
        priceView.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is cast to Spannable, so a plain String there throws ClassCastException. Id 62
        // expects a View.OnClickListener, and unknown ids return false.
        boolean variableSet = true;
        if (49 == variableId) {
            setButtonText((String) variable);
        }
        else if (7 == variableId) {
            setDescription((Spannable) variable);
        }
        else if (6 == variableId) {
            setSubtitle((String) variable);
        }
        else if (62 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDescription(Spannable Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickDelegate androidViewViewOnClickListener = null;
        String buttonText = this.buttonText;
        Spannable description = this.description;
        String subtitle = this.subtitle;
        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        // l1 to l5 each combine one variable bit with 0x20: l1 is buttonText, l2 description, l3
        // subtitle, l4 clickListener and l5 title.
        boolean l1 = (dirtyFlags & 0x21) != 0;
        boolean l2 = (dirtyFlags & 0x22) != 0;
        boolean l3 = (dirtyFlags & 0x24) != 0;
        boolean l4 = ((dirtyFlags & 0x28) != 0);
        // A null listener skips the delegate, so the local stays null and the card's listener is
        // cleared below. For example, after setClickListener(l) the flags are 0x8, l4 is true, the
        // delegate is created or reused, setListener(l) returns it, and the card gets the
        // delegate.
        if (l4 && clickListener != null) {
            // Reuse one delegate for every listener that gets bound
            ClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                this.clickDelegate = delegate;
            }
            androidViewViewOnClickListener = delegate.setListener(clickListener);
        }
        boolean l5 = (dirtyFlags & 0x30) != 0;
        // Runs on bit 0x8 or a full refresh even when the listener is null, which is what removes
        // an earlier listener from the card.
        if (l4) {
            this.card.setOnClickListener(androidViewViewOnClickListener);
        }
        if (l2) {
            // The Spannable is passed through as a CharSequence, so its spans reach titleView.
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if (l5) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if (l1) {
            // Only icon and buttonText vary here; every other argument to loadImage is a constant.
            this.mBindingComponent.getObservableFields().loadImage(this.icon, buttonText, null, 0, null, 0.0f, 0.0f, false, false, false, null);
        }
        if (l3) {
            TextViewBindingAdapter.setText(this.priceView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Lets the card keep one listener object while the real target changes. setListener returns
     * this for a non-null value and null otherwise, and executeBindings attaches that result to
     * the card.
     */
    public static class ClickDelegate implements View.OnClickListener{
        private View.OnClickListener listener;

        public ClickDelegate setListener(View.OnClickListener value){
            listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to whichever listener was set last.
            listener.onClick(arg0);
        }
    }
}
