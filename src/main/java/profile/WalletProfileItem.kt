/*
 * Renders a wallet summary row from ProfileData. createViewHolder stores that data in the
 * binding's ticket variable and wires the add action to the label, and bind later reads the ticket
 * to fill four text views. The kredit, adult and child counts each become a plural string that a
 * split-and-rebuild loop wraps in a bold span. The expiration date is either reformatted or
 * replaced by a fixed string. Counts missing from the ticket fall back to zero.
 */
package profile

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import app.analytics2.TicketBinding as ProfileWalletItemBinding
import app.base.BasePresenter
import app.profile.ProfileData
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.flexible.FlexibleViewHolder

class WalletProfileItem(
    private val profileData: ProfileData,
    private val onAdd: () -> Unit,
) : BasePresenter<Unit, WalletProfileItem.WalletViewHolder>(Unit)  {
    override fun getLayoutRes(): Int {
        return R.layout.item_profile_wallet
    }

    override fun getItemType(): Enum<*> {
        return ListItemType.PROFILE_GUEST_ITEM
    }

    override fun bind() {
        holder.itemBinding.also { binding ->
            val resources: Resources? = holder?.itemView?.context?.resources
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val kredits: String? =
                resources?.getQuantityString(
                    R.plurals.velmeren_credits,
                    binding.ticket?.kredits ?: 0,
                    binding.ticket?.kredits ?: 0
                )

            // With an empty delimiter array, Kotlin's split finds no delimiter, so the list holds
            // the whole string as its only element. For a nine-character string, the first-element
            // branch bolds positions 0 to 10, including the appended space.
            val elems: List<String> = kredits?.split(
                *charArrayOf()
            )?.toMutableList() ?: mutableListOf()
            val span = SpannableStringBuilder()
            elems.forEachIndexed { index, elem ->
                if (index == 0) {
                    // start is captured before appending, so the span covers exactly the text just
                    // added.
                    val start = span.length
                    span.append("$elem ")
                    span.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        span.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } else {
                    span.append("$elem ")
                }
            }
            // Copies the builder into an immutable SpannedString before handing it to the view.
            val ss: CharSequence = SpannedString(span)
            binding.ticketCredits.setText(ss)
            val da: String? = resources?.getQuantityString(
                R.plurals.booking_adult,
                binding.ticket?.adultPasses ?: 0,
                binding.ticket?.adultPasses ?: 0,
            )

            // This also yields a single element, so index 0 equals size - 1 and the whole adult
            // string is bolded without a trailing space.
            val da2: List<String> = da?.split(
                *charArrayOf()
            )?.toMutableList() ?: mutableListOf()
            val span2 = SpannableStringBuilder()
            da2.forEachIndexed { index, elem ->
                if (index == da2.size - 1) {
                    val start = span2.length
                    span2.append("$elem")
                    span2.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        span2.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } else {
                    span2.append("$elem ")
                }
            }
            val ss2: CharSequence = SpannedString(span2)
            binding.ticketDetail.setText(ss2)
            // The child text follows the same path and is written to ticketDate.
            val children: String? = resources?.getQuantityString(
                R.plurals.booking_child,
                binding.ticket?.childPasses ?: 0,
                binding.ticket?.childPasses ?: 0,
            )

            val ch2: List<String> = children?.split(
                *charArrayOf()
            )?.toMutableList() ?: mutableListOf()
            val span3 = SpannableStringBuilder()
            ch2.forEachIndexed { index, elem ->
                if (index == ch2.size - 1) {
                    val start = span3.length
                    span3.append("$elem")
                    span3.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        span3.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                } else {
                    span3.append("$elem ")
                }
            }
            val ss3: CharSequence = SpannedString(span3)
            binding.ticketDate.setText(ss3)

            // LocalDateTime.parse with ISO_DATE_TIME needs text that holds both a date and a time;
            // any offset or zone is dropped. Text that does not parse throws out of bind. The
            // output pattern uses the default locale for the month name.
            val inputFormat = DateTimeFormatter.ISO_DATE_TIME
            val outputFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")

            binding.ticketCount.text = when {
                // isNullOrEmpty covers both a null ticket and a null or empty date, so only a
                // non-empty string reaches the parser.
                binding.ticket?.expirationDate.isNullOrEmpty() -> {
                    resources?.getString(R.string.unused)
                }
                else -> {
                    resources?.getString(
                        R.string.wallet_expiration_template,
                        // Parse the input string and format the date
                        outputFormat.format(
                            LocalDateTime.parse(
                                binding.ticket?.expirationDate,
                                inputFormat
                            )
                        )
                    )
                }
            }
        }
    }

    override fun createViewHolder(
        view: View?,
    ): WalletViewHolder {
        // The ticket is assigned once here, so every later bind of this holder reads the
        // ProfileData given to the constructor.
        return view?.let {
            WalletViewHolder(
                view = it,
            ).apply {
                itemBinding.ticketLabel.setOnClickListener { onAdd.invoke() }
                itemBinding.ticket = profileData
            }
        } ?: throw IllegalStateException()
    }

    /**
     * inner class WalletViewHolder : FlexibleViewHoder
     */
    inner class WalletViewHolder(
        view: View,
    ) : FlexibleViewHolder(
        view,
    ) {
        val itemBinding: ProfileWalletItemBinding by ViewBindingDelegate<ProfileWalletItemBinding>(view)
    }
}
