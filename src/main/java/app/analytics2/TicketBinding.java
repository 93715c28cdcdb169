/*
 * Base for a ticket layout's binding: it keeps the views that TicketBindingImpl maps from the
 * layout and the ProfileData whose subtitle, full name and wallet flag TicketBindingImpl displays.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileData;

public abstract class TicketBinding extends ViewDataBinding {

    public final TextView ticketLabel;
    public final TextView ticketDetail;
    public final TextView ticketDate;
    public final TextView ticketName;
    public final TextView ticketCount;
    public final TextView ticketCredits;
    public final Group ticketGroup;
    public final TextView ticketExpiration;
    public final ConstraintLayout ticketRoot;
    /**
     * Receives all twelve views in a fixed order; the two guidelines and the image view are
     * accepted but not stored.
     */
    protected TicketBinding(Object _bindingComponent,
                            View _root, int _localFieldCount, TextView ticketLabel, TextView ticketDetail, TextView ticketDate, TextView ticketName, TextView ticketCount, Guideline guide, Guideline guideBackground, ImageView velmerenLogo, TextView ticketCredits, Group ticketGroup, TextView ticketExpiration, ConstraintLayout ticketRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketLabel = ticketLabel;
        this.ticketDetail = ticketDetail;
        this.ticketDate = ticketDate;
        this.ticketName = ticketName;
        this.ticketCount = ticketCount;
        this.ticketCredits = ticketCredits;
        this.ticketGroup = ticketGroup;
        this.ticketExpiration = ticketExpiration;
        this.ticketRoot = ticketRoot;
    }
    /**
     * Implementations store the ticket and schedule a rebind; null is allowed and leaves the name
     * and subtitle empty.
     */
    public abstract void setTicket(@Nullable ProfileData ticket);
    /**
     * Returns the field as last set by setTicket, which may be null.
     */
    public ProfileData getTicket() {
        return this.ticket;
    }
    protected ProfileData ticket;
}
