/*
 * Nullable text holder that notifies data-binding observers every time the text is assigned.
 */
package app.common

import androidx.databinding.BaseObservable

class ObservableText : BaseObservable() {
    var text: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(38)
        }
}
