/*
 * Adapts one API Attraction into the display values that several screen interfaces need,
 * formatting text through the given Resources. Plain fields pass straight through on each read.
 * Prices, visit length and closest tube are built as styled Spannables, and distance uses the
 * optional current location. Every getter except announcement recomputes on each access, so each
 * read rebuilds its strings.
 */
package app.attraction2

import android.content.res.Resources
import android.graphics.Typeface
import android.location.Location
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.extensions.toAndroidLocation
import app.util2.formatDistance
import app.util2.formatPrice
import app.util2.metersToMiles
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.api.entities.response.OperatingHoursItem

data class AttractionDetailItem(
    private val attraction: Attraction,
    private val announcementExpanded: Boolean,
    private var currentLocation: Location?,
    private val res: Resources
) : DetailTextProvider, AttractionListItem, HeadingItem, AttractionInfo, OpeningHoursProvider, AnnouncementProvider, DescriptionItem {
    /**
     * Built once at construction, so the expanded flag is fixed for this instance. A null title or
     * description becomes an empty string, which makes the announcement not visible.
     */
    override val announcement = AnnouncementData(
        announcementExpanded,
        attraction.showAnnouncement,
        attraction.announcementTitle ?: "",
        attraction.announcementDescription ?: "",
        attraction.announcementIconUrl ?: ""
    )

    override val heading: String?
        get() = attraction.website

    override val subheading: String?
        get() = attraction.contactPhone

    override val openingHours: List<OperatingHoursItem>?
        get() = attraction.operatingHours

    override val imageUrl
        get() = attraction.image?.card

    override val location
        get() = attraction.location

    override val name: String
        get() = attraction.name

    /**
     * Always reports available; no attraction field affects it.
     */
    override val isAvailable: Boolean
        get() = true

    override val adultText: Spannable
        get() {
            // Builds two lines: the adult cost with its suffix, then a smaller line with the
            // prefix and the formatted price value.
            return SpannableStringBuilder()
                .append("${attraction.adultCost} ${res.getString(R.string.suffix_adult)}")
                .append("\n")
                .apply {
                    // Arguments are evaluated left to right, so the start is the length just after
                    // the newline and the end is the length after the second append. Only the
                    // second line is scaled to 75%: if the first line plus newline is 10
                    // characters and the second adds 12, the span covers 10 to 22. A null currency
                    // leaves only the prefix and a space.
                    setSpan(
                        RelativeSizeSpan(0.75f),
                        this.length,
                        append("${res.getString(R.string.prefix_without_velmeren)} ${attraction.adultCostCurrency?.let { it.formatPrice(attraction.adultCostValue, false) } ?: ""}").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }

    /**
     * The when is used as an expression, so every category needs its own branch here for the code
     * to compile.
     */
    override val aboutTitle: String
        get() = res.getString(
            when (attraction.categoryType) {
                AttractionCategoryType.ATTRACTION -> R.string.title_about_attraction
                AttractionCategoryType.EXPERIENCE -> R.string.title_about_experience
                AttractionCategoryType.PLUS -> R.string.title_about_plus
            }
        )

    /**
     * Needs both the address line and the closest tube to be non-empty; null and empty count the
     * same.
     */
    override val hasContact: Boolean
        get() = !attraction.addressLine.isNullOrEmpty() && !attraction.closestTube.isNullOrEmpty()

    override val website: String?
        get() = attraction.mapPin

    override val hasWebContact: Boolean
        get() = !attraction.addressLine.isNullOrEmpty() && !attraction.mapPin.isNullOrEmpty()

    override val childText: Spannable
        get() {
            return SpannableStringBuilder()
                .append("${attraction.childCost} ${res.getString(R.string.suffix_child)}")
                .append("\n")
                .apply {
                    // Same two-line layout and 75% span as adultText, using the child cost, suffix
                    // and currency fields.
                    setSpan(
                        RelativeSizeSpan(0.75f),
                        this.length,
                        append("${res.getString(R.string.prefix_without_velmeren)} ${attraction.childCostCurrency?.let { it.formatPrice(attraction.childCostValue, false) } ?: ""}").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }

    override val description: String
        get() = attraction.description

    override val visitLengthText: Spannable
        get() {
            return SpannableStringBuilder()
                .apply {
                    // With no visit length the builder stays empty, giving an empty Spannable
                    // rather than null.
                    attraction.visitLength?.let {
                        append(res.getString(R.string.typical_visit_length))
                        // The label keeps normal weight; only the space and the value appended
                        // after it are bold.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            length,
                            append(" $it").length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }

    override val closestTubeText: Spannable?
        get() {
            // Returns null, not an empty span, when the tube name is null, empty or only
            // whitespace.
            return attraction.closestTube
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    SpannableStringBuilder()
                        .apply {
                            append(res.getString(R.string.body_text_closest_tube))
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                length,
                                append(" ${attraction.closestTube}").length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                }
        }

    override val distanceText: String
        get() = currentLocation?.let {
            res.getString(
                R.string.location_distance_away,
                attraction.location.toAndroidLocation().distanceTo(it).metersToMiles().formatDistance()
            )
        } ?: res.getString(R.string.placeholder_distance)

    override val searchText: String
        get() = arrayOf(
            attraction.addressLine,
            attraction.addressLine2,
            attraction.city?.name,
            attraction.postalCode
        )
            .filterNotNull()
            .joinToString(separator = "\n")

    override val code: String
        get() = attraction.bookingInfo
}
