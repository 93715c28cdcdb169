/*
 * Abstract binding that keeps a promo card's card view, title, subtitle, icon, price text and
 * actions container as public final fields. It declares setters for title, subtitle, description,
 * button text and click listener, with protected fields of the same names and types.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCardBinding extends ViewDataBinding {

    public final CardView card;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView icon;
    public final AppCompatTextView priceView;
    public final LinearLayout actions;

    protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatTextView title, AppCompatTextView subTitle, AppCompatImageView icon, AppCompatTextView description, LinearLayout actions) {
        super(_bindingComponent, _root, _localFieldCount);

        this.card = card;
        this.titleView = title;
        this.subtitleView = subTitle;
        this.icon = icon;
        // The view passed as description is the one exposed as priceView.
        this.priceView = description;
        this.actions = actions;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(android.text.Spannable description);

    public abstract void setButtonText(String buttonText);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected String title;
    protected String subtitle;
    protected android.text.Spannable description;
    protected String buttonText;
    protected android.view.View.OnClickListener clickListener;
}
