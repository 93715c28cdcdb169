package app.base2

import androidx.lifecycle.ViewModel
import app.selection.ErrorHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.UnicastSubject

/**
 * Base class that provides basic functionality for error handling and navigation
 */
@Suppress("LeakingThis")
abstract class BaseViewModel<VS>(initialState: VS, private val errorhandler: ErrorHandler) : ViewModel() {

	/**
	 * The initial state is assigned without the setter, so subscribers receive nothing until state
	 * is first set.
	 */
	private val stateSubject: BehaviorSubject<VS> = BehaviorSubject.create()

	/**
	 * Holds actions posted before the screen subscribes (in onViewModelCreated, before onResume) until
	 * it does; one subscriber each, so a new one replaces it when the screen unsubscribes.
	 */
	private var navigationSubject: UnicastSubject<NavigationAction> = UnicastSubject.create()

	private var disposables = CompositeDisposable()

	protected var state: VS = initialState
		set(value) {
			field = value
			// RxJava 2 subjects reject null, so a null state is stored but not emitted.
			if (value != null) {
				stateSubject.onNext(value)
			}
		}

	open val viewStateObservable: Observable<VS>
		get() = stateSubject

	open val navigationActions: Observable<NavigationAction>
		get() = navigationSubject.doOnDispose { recreateNavigationSubject() }

	private fun recreateNavigationSubject() {
		navigationSubject = UnicastSubject.create()
	}

	fun logout() {
		errorhandler.logoutUser()
		postNavigationAction(NavigationAction.Logout)
	}

	protected fun Disposable.addDisposable(): Disposable = apply { disposables.add(this) }

	protected fun addDisposable(disposable: Disposable) {
		disposables.add(disposable)
	}

	protected fun updateState(newState: VS) {
		state = newState
	}

	protected fun updateState(reducer: VS.() -> VS) {
		state = state.reducer()
	}

	/** Trigger a new navigation action for the associated view */
	protected fun postNavigationAction(action: NavigationAction) {
		navigationSubject.onNext(action)
	}

	open fun retry() = Unit

	override fun onCleared() {
		// Only subscriptions registered through addDisposable are disposed here.
		disposables.dispose()
	}
}
