/*
 * Shows a notification switch row backed by UserStore. bind seeds the stored preference on first
 * use and sets the switch from it. It then installs a listener that reports the change to both
 * trackers, flips the stored flag, and turns tracking on the AnalyticsTracker on or off to match.
 */
package profile

import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import app.base.BasePresenter
import app.databinding.AbstractSwitchItemBinding as ItemProfileNotificationBinding
import app.prefs.UserStore
import app.profile.NotificationData
import com.velmeren.ListItemType
import com.velmeren.R
import app.viewbinding.ViewBindingDelegate
import app.flexible.FlexibleViewHolder

class NotificationProfileItem(
    data: NotificationData,
    private val userStore: UserStore,
    private val xtremePushManager: AnalyticsTracker,
    private val analyticsProvider: EventTracker,
) : BasePresenter<NotificationData, NotificationProfileItem.NotificationViewHolder>(data)  {
    override fun getLayoutRes(): Int {
        return R.layout.item_profile_notification
    }

    override fun getItemType(): ListItemType {
        return ListItemType.PROFILE_NOTIFICATION_ITEM
    }

    override fun bind() {
        holder?.itemBinding?.also { binding ->
            binding.label.setText(data.label)
            // The setup flag is written together with the default, so this branch runs only on the
            // first bind; later binds keep whatever the user chose.
            if (!userStore.wasNotificationSetup()) {
                // the default is notifications enabled
                userStore.setNotificationSetup(true)
                userStore.setNotificationsEnabled(true)
            }
            binding.switchView.isChecked = userStore.hasNotificationsEnabled()
            // The listener ignores isChecked and reads the stored flag instead, so the event
            // chosen reflects the state before the toggle. For example, stored true sends the
            // denied events.
            binding.switchView.setOnCheckedChangeListener { _, isChecked ->
                if (userStore.hasNotificationsEnabled()) {
                    // enabled to disabled
                    analyticsProvider.track(AppEvent.PushDenied())
                    xtremePushManager.trackEvent(AnalyticsEvent.PUSH_PERMISSION_DENIED)
                } else {
                    // disabled to enabled
                    analyticsProvider.track(AppEvent.PushEnabled())
                    xtremePushManager.trackEvent(AnalyticsEvent.PUSH_PERMISSION_ENABLED)
                }

                // Flips the stored flag instead of copying isChecked, then reads it back so
                // setTrackingEnabled gets the new value. For example, stored true becomes false
                // and tracking is disabled.
                userStore.setNotificationsEnabled(
                    !userStore.hasNotificationsEnabled())
                xtremePushManager.setTrackingEnabled(
                    userStore.hasNotificationsEnabled()
                )
            }
        }
    }

    override fun createViewHolder(
        view: View,
    ): NotificationViewHolder {
        return NotificationViewHolder(
            view = view,
        )
    }

    /**
     * inner class NotificationViewHolder : FlexibleViewHolder
     */
    inner class NotificationViewHolder(
        view: View,
    ) : FlexibleViewHolder(
        view,
    ) {
        val itemBinding: ItemProfileNotificationBinding by ViewBindingDelegate<ItemProfileNotificationBinding>(view)
    }
}
