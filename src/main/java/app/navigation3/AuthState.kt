package app.navigation3

import android.content.Context

class AuthState(
    value: Int,
    value2: Int,
    context: Context,
) : androidx.databinding.a_2() {
    // the numbers passed to l() are data binding field ids
    var text: String = ""
        set(
            value,
        ) {
            field = value
            l(
                93
            )
        }

    var isLoggedIn: Boolean = false
        set(
            value,
        ) {
            field = value
            l(
                21
            )
            l(
                39
            )
            l(
                22
            )
        }

    var label: String = ""
}
