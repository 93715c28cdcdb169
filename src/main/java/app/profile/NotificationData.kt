package app.profile

/**
 * The notifications row of the profile: its label. The switch's state is kept in UserStore.
 */
data class NotificationData(val label: String)
