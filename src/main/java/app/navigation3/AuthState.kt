/*
 * Holds observable text, login and label values for data binding. Setting text raises one change
 * notification and setting isLoggedIn raises three, while label has a plain setter, so bound views
 * are not told when it changes.
 */
package app.navigation3

import android.content.Context

class AuthState(
    value: Int,
    value2: Int,
    context: Context,
) : androidx.databinding.BaseObservable() {
    // the numbers passed to notifyPropertyChanged() are data binding field ids
    var text: String = ""
        set(
            value,
        ) {
            field = value
            notifyPropertyChanged(
                93
            )
        }

    var isLoggedIn: Boolean = false
        set(
            value,
        ) {
            // The backing field is stored before notifying, so observers that read the property
            // during the notification see the new value.
            field = value
            notifyPropertyChanged(
                21
            )
            notifyPropertyChanged(
                39
            )
            notifyPropertyChanged(
                22
            )
        }

    var label: String = ""
}
