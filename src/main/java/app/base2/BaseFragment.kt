/*
 * Base fragment that, once its view exists, injects itself through the host activity's router,
 * builds its view model and wires the view model's state and navigation streams to overridable
 * handlers on the main thread. View states pass through handleViewState, which sends ErrorState
 * values to an error bar, either in this fragment or in a parent container. Navigation actions
 * show a snackbar or a toast, or go to login. The state subscription is made again for each view
 * and disposed in onDestroyView. The navigation subscription lives from each onResume to the next
 * pause.
 */
package app.base2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.common.ActionListener as InLayoutErrorContainer
import app.di.FragmentInjector
import app.di.ViewModelFactory
import app.navigation2.LoginFragmentArgs
import app.util2.hideKeyboard
import app.util2.showFragmentToast
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import com.velmeren.core.LifecycleCompositeDisposable
import com.velmeren.core.errors.InLayoutErrorChild
import com.velmeren.widget.ErrorBottomBarView
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VS, VM : BaseViewModel<VS>> : Fragment() {

	protected lateinit var fragmentViewModel: VM
		private set

	/**
	 * Alias of fragmentViewModel; reading it before onViewCreated assigns the view model throws.
	 */
	protected val viewModel: VM
		get() = fragmentViewModel

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<VM>

	private var navigationDisposable: Disposable? = null

	private var viewStateDisposable: Disposable? = null

	private var createdBinding: ViewDataBinding? = null

	private val disposables = LifecycleCompositeDisposable()

	abstract val viewModelClass: KClass<VM>

	protected abstract fun injectDependencies(injector: FragmentInjector)

	/**
	 * The screen's binding: a fragment overrides this or createBinding().
	 */
	protected open val binding: ViewDataBinding
		get() = createdBinding ?: createBinding().also { createdBinding = it }

	protected open fun createBinding(): ViewDataBinding = binding

	protected open fun onBeforeViewModel() {}

	protected open fun onViewModelCreated() {}

	protected open fun onNavigationAction(action: NavigationAction) {
		// DisplayError uses view!!, which relies on actions arriving only between onResume and
		// onPause; subclasses override this to handle the other actions and can call super for
		// these three.
		when (action) {
			is NavigationAction.DisplayError -> Snackbar.make(view!!, action.errorMessage, Snackbar.LENGTH_LONG)
					.apply {
						view.findViewById<TextView>(R.id.snackbar_text)
								.apply {
									setTextColor(Color.WHITE)
									maxLines = 5
								}
						show()
					}
			is NavigationAction.Logout -> navigateToAuth()
			is NavigationAction.Toast -> showFragmentToast(action.message)
			else -> Unit
		}
	}

	@CallSuper
	protected open fun handleViewState(viewState: VS) {
		if (viewState is ErrorState) {
			// An inline error goes to an error bar: a child hands the message and retry to its
			// parent, which must be an InLayoutErrorContainer or the cast throws; any other
			// fragment shows it in its own bar.
			if (viewState.isInlineError) {
				if (this is InLayoutErrorChild) {
					(parentFragment as InLayoutErrorContainer).onAction(viewState.message, fragmentViewModel::retry)
				} else {
					onAction(viewState.message, fragmentViewModel::retry)
				}
			} else if (this is InLayoutErrorContainer) {
				reset2()
			} else if (this is InLayoutErrorChild) {
				(parentFragment as InLayoutErrorContainer).reset2()
			}
		}
	}

	/**
	 * Shows the message in this view's error_container with the listener as its action; does
	 * nothing if the view or container is absent.
	 */
	fun onAction(errorMessage: String?, listener: (() -> Unit)?) {
		view?.findViewById<ErrorBottomBarView>(R.id.error_container)
				?.apply {
					showError(errorMessage, listener)
				}
	}

	fun reset2() {
		view?.findViewById<ErrorBottomBarView>(R.id.error_container)
				?.apply {
					visibility = View.GONE
				}
	}

	/**
	 * Registers the receiver on the fragment lifecycle and returns it, so an observer can be
	 * created and registered in one expression.
	 */
	protected fun <T : LifecycleObserver> T.addLifecycleObserver(): T {
		lifecycle.addObserver(this)
		return this
	}

	protected fun addLifecycleObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

	/** Subscribe to navigation actions */
	private fun subscribeToNavigation() {
		// Subscribe only when no live subscription exists; the ON_PAUSE binding ends it at each
		// pause, so every resume makes exactly one new subscription.
		if (navigationDisposable?.isDisposed != false) {
			navigationDisposable = fragmentViewModel.navigationActions
					.observeOn(mainThread())
					.subscribe(
							{ onNavigationAction(it) },
							Timber::e
					)
					.bindToLifecycle(Lifecycle.Event.ON_PAUSE)
		}
	}

	/** Initialize viewState subscription */
	private fun observeViewState() {
		// Kept in a field so onDestroyView can end it; the ON_DESTROY binding alone would leave
		// one extra subscription for each recreated view.
		viewStateDisposable = fragmentViewModel.viewStateObservable
				.observeOn(mainThread())
				.subscribe(
						{ handleViewState(it) },
						Timber::e
				)
				.bindToLifecycle()
	}

	private fun navigateToAuth() {
		// Pops up to and including homeFragment, so pressing back from login does not return to
		// those screens.
		findNavController().navigate(
				R.id.on_auth_failure,
				LoginFragmentArgs.Builder(null).build().toBundle(),
				NavOptions.Builder().setPopUpTo(
						R.id.homeFragment,
						true
				).build()
		)
	}

	protected fun Disposable.bindToLifecycle(
			disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
	): Disposable {
		return apply {
			disposables.add(this, disposeEvent)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
	}

	@CallSuper
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// Cleared after super so the menu starts empty; subclasses add their own items after
		// calling super.
		menu.clear()
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		// Cached so the binding getter returns this same instance instead of calling createBinding
		// again.
		val binding = createBinding().also { createdBinding = it }
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewStateDisposable?.dispose()
		hideKeyboard()
	}

	override fun onResume() {
		subscribeToNavigation()
		super.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The host activity must be a BaseActivity. Injection must come before
		// ViewModelProvider because viewModelFactory is lateinit.
		injectDependencies((activity as BaseActivity<*, *>).getRouter())
		onBeforeViewModel()
		// Registers the disposable holder on the fragment lifecycle so bound subscriptions end at
		// their chosen events.
		disposables.addLifecycleObserver()
		// Scoped to this fragment, so the same view model comes back when the view is recreated.
		fragmentViewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass.java)
		onViewModelCreated()
		observeViewState()
	}

}
