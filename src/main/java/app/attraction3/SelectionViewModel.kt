/*
 * Declares a view model whose state starts at Status2.Idle; it selects by list position and
 * exposes loading as LiveData.
 */
package app.attraction3

import androidx.lifecycle.LiveData
import app.base2.BaseViewModel
import app.selection.ErrorHandler

abstract class SelectionViewModel constructor(
	errorHandler: ErrorHandler
) : BaseViewModel<Status2>(Status2.Idle, errorHandler)
{
	abstract fun select(position: Int)

	abstract fun observeLoading(): LiveData<Boolean>

	abstract fun clearSelection()
}
