/*
 * Base screen model that starts in ScreenState.Idle; subclasses must implement showing the form,
 * progress and error.
 */
package app.state

import app.base2.BaseViewModel
import app.selection.ErrorHandler

/*
 * Базовая модель экрана, начинающая с состояния ScreenState.Idle.
 * */
abstract class ScreenPresenter(errorHandler: ErrorHandler) : BaseViewModel<ScreenState>(
        ScreenState.Idle,
        errorHandler
) {
    abstract fun showForm()
    abstract fun showProgress()
    abstract fun showError()
}
