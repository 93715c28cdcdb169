/*
 * Abstract binding that keeps the primary, secondary and tertiary text views of a ticket info
 * layout as public final fields; the end divider it receives is not kept. It declares eleven
 * abstract setters, each with a protected field of the same name and type beside it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TicketInfoBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    protected TicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View endDivider, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean selected);

    public abstract void setCaption(String caption);

    public abstract void setHint(String hint);

    public abstract void setExpanded(boolean expanded);

    public abstract void setBadge(String badge);

    public abstract void setColorRes(int colorRes);

    public abstract void setLabelText(String labelText);

    public abstract void setHintText(String hintText);

    public abstract void setChecked(boolean checked);

    protected String subtitle;
    protected boolean enabled;
    protected boolean selected;
    protected String caption;
    protected boolean expanded;
    protected String badge;
    protected String hint;
    protected int colorRes;
    protected boolean checked;
    protected String labelText;
    protected String hintText;
}
