/*
 * Renders one booked or used visit as a list row from its VisitState, with the venue DTO supplied
 * separately for identity and clicks. bind picks values for each state in a single when, then
 * writes the shared parts in one pass after it: party counts, name, date, credits and click
 * listeners. Rows are the same item when their venue ids match, and they have the same content
 * when their states are equal.
 */
package home.adapters

import android.view.View
import app.attraction4.VisitItemDto
import app.attraction4.VisitState
import app.attraction4.nullIfDash
import app.base.BasePresenter
import app.datetime.ACTIVATION_DATE_FORMATTER
import app.flexible.FlexibleItem
import app.util2.setVisible
import com.velmeren.ListItemType
import com.velmeren.R
import datetime.toIsoDate
import java.time.LocalDateTime

class UsedVisitItem(data: VisitState, private val venue: VisitItemDto, private val itemClickAction: (VisitItemDto) -> Unit, private val itemCancelAction: () -> Unit) :
    BasePresenter<VisitState, UsedVisitHolder>(data) {

    /**
     * Content equality rests only on the state; the venue DTO is not compared.
     */
    override fun isContentSame(other: FlexibleItem<*, *, *>?): Boolean {
        return other is UsedVisitItem && other.itemData == itemData
    }

    /**
     * Identity comes from the venue DTO's nested venue id, not from the state, so a state change
     * on the same venue updates one row.
     */
    override fun isSameItem(other: FlexibleItem<*, *, *>?): Boolean {
        return other is UsedVisitItem && other.venue.venue.id == venue.venue.id
    }

    override fun getType(): ListItemType = ListItemType.USED_VISIT_ITEM
    override fun getLayoutRes(): Int = R.layout.item_used_visit

    override fun createViewHolder(view: View): UsedVisitHolder {
        return UsedVisitHolder(view)
    }

    override fun bind() {
        holder?.itemBinding?.run {

            val res = root.resources
            val data = itemData

            // Defaults used when a redeemed item carries no booking date or name
            var visitDate = "-"
            var firstName = ""
            // These three have no initial value, so each branch of the when must assign all of
            // them before the shared code reads them.
            val numOfAdults: Int
            val numOfChildren: Int
            val cashRequired: Int

            when (data) {
                is VisitState.Redeemed -> {
                   val d = data.redeemedItemDto
                    val eventDate = d.bookingWhen
                    // Selection follows the canceled flag here, while Inactive rows are always
                    // selected and Active rows never.
                    setSelected(d.isCanceled)
                    numOfAdults = d.numOfAdults
                    numOfChildren = d.numOfChildren

                    cashRequired = d.noKredits

                    // A null bookingWhen keeps the dash; an empty one falls back to createdOn.
                    if (eventDate != null) {
                        visitDate = ACTIVATION_DATE_FORMATTER.print(
                            (if (eventDate.isEmpty()) d.createdOn else eventDate).toIsoDate()
                        )
                    }

                    firstName = d.name

                    // Redeemed rows show redemptionId as the booking id, and Inactive rows show the
                    // DTO id.
                    setHintText(d.redemptionId)
                    setExpanded(true)
                    // The check mark is set only when the nullIfDash result is neither null nor
                    // empty, and the badge gets that same result.
                    val ref =  nullIfDash(d.purchaseReference)
                    setChecked(!ref.isNullOrEmpty())
                    setBadge(ref)
                }
                is VisitState.Inactive -> {
                   val d = data.redeemedItemDto

                    val eventDate = d.bookingWhen

                    setSelected( true)
                    numOfAdults = d.numOfAdults
                    numOfChildren =  d.numOfChildren

                    cashRequired =  d.noKredits

                    if (eventDate != null) {
                        visitDate = ACTIVATION_DATE_FORMATTER.print(
                            (if (eventDate.isEmpty()) d.createdOn else eventDate).toIsoDate()
                        )
                    }
                    firstName =  d.name

                    setHintText(d.id)
                    setExpanded(true)
                    val ref =  nullIfDash(d.purchaseReference)
                    setChecked(!ref.isNullOrEmpty())
                    setBadge(ref)
                }
                is VisitState.Active -> {
                   val d = data.activeItem

                   setSelected( false)
                    // Counts come from the Active state itself, while credits come from
                    // activeItem.
                    numOfAdults = data.numOfAdults
                   numOfChildren = data.numOfChildren

                   cashRequired = d.noKredits

                    // An empty bookingWhen uses the current local time, so the date line shows the
                    // date at bind time.
                    val when_ = if (d.bookingWhen.isEmpty()) LocalDateTime.now().toString() else d.bookingWhen

                    visitDate = ACTIVATION_DATE_FORMATTER.print(
                        when_.toIsoDate()
                    )
                   firstName = d.bookingName

                   setHintText("")
                    setExpanded(false)
                    setChecked(false)
                }


                is VisitState.Initial -> {
                    // Initial and any other state blank the date and zero every count; firstName
                    // keeps its empty default, so the name line is hidden.
                    visitDate = ""
                    numOfAdults = 0
                    numOfChildren = 0
                    cashRequired = 0
                }
                else -> {
                    visitDate = ""
                    numOfAdults = 0
                    numOfChildren = 0
                    cashRequired = 0
                }
            }

            // Only an Inactive row whose DTO is cancelable is enabled; the cancel listener below
            // is attached in every state.
            setEnabled(data is VisitState.Inactive && data.redeemedItemDto.cancelable)
            primaryText.setOnClickListener {
                itemCancelAction.invoke()
            }



            val formatted = mutableListOf<String>()

            // Zero counts drop out: 2 adults and 0 children give just the adult plural, and 0 of
            // both leaves the text empty.
            if (numOfAdults > 0) {
                formatted.add(
                    res.getQuantityString(
                        R.plurals.booking_adult,
                        numOfAdults,
                        numOfAdults
                    )
                )
            }
            if (numOfChildren > 0) {
                formatted.add(
                    res.getQuantityString(
                        R.plurals.booking_child,
                        numOfChildren,
                        numOfChildren
                    )
                )
            }
            tertiaryText.text = formatted.joinToString("    ")

            // The raw adult count is handed on even when it is 0.
            setSubtitle("$numOfAdults")
            secondaryText.setVisible(firstName.isNotEmpty())
            setLabelText(firstName)
            setColorRes(cashRequired)
            setCaption(visitDate)
            // The click passes the venue DTO from the constructor, not the state.
            root.setOnClickListener {
                itemClickAction.invoke(venue)
            }
        }
    }
}
