package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Hands the view model that [provider] builds to ViewModelProvider. [VM] names the screen's view
 * model and may differ from the provider's type.
 */
class ViewModelFactory<VM>(private val provider: Provider<out ViewModel>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
