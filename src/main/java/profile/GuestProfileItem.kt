/*
 * Shows a guest row with login and sign-up buttons. Each button is wired to its callback once,
 * when the view holder is created, so bind has nothing left to do.
 */
package profile

import android.view.View
import app.analytics2.AuthButtonsBinding as ProfileGuestItemBinding
import app.base.BasePresenter
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleViewHolder

class GuestProfileItem(
    private val onLogin: () -> Unit,
    private val onSignUp: () -> Unit,
) : BasePresenter<Unit, GuestProfileItem.GuestViewHolder>(Unit) {
    override fun getLayoutRes(): Int {
        return R.layout.item_profile_guest
    }

    override fun getItemType(): Enum<*> {
        return ListItemType.PROFILE_GUEST_ITEM
    }

    /**
     * The item's data is Unit and the button handlers are already set in createViewHolder, so
     * binding does no work.
     */
    override fun bind() = Unit

    override fun createViewHolder(
        view: View?,
    ): GuestViewHolder {
        // A null view cannot produce a holder, so creation throws IllegalStateException instead of
        // returning null.
        return view?.let {
            GuestViewHolder(
                view = it,
            ).apply {
                itemBinding.loginButton.setOnClickListener { onLogin.invoke() }
                itemBinding.signUpButton.setOnClickListener { onSignUp.invoke() }
            }
        } ?: throw IllegalStateException()
    }

    /**
     * inner class GuestViewHolder : FlexibleViewHolder
     */
    inner class GuestViewHolder(
        view: View,
    ) : FlexibleViewHolder(
        view,
    ) {
        val itemBinding: ProfileGuestItemBinding by ViewBindingDelegate<ProfileGuestItemBinding>(view)
    }
}
