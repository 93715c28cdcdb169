/*
 * Base activity that gets a typed view model from an injected factory and passes its view states
 * and navigation actions to overridable hooks on the main thread. onCreate sets the theme, builds
 * the view, registers the lifecycle-bound disposable holder, then creates the view model. The
 * view-state subscription lasts until destroy. The navigation subscription ends at each pause and
 * is renewed in each onResume.
 */
package app.base2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.ViewModelFactory
import com.velmeren.R
import com.velmeren.core.LifecycleCompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity<VS, VM : BaseViewModel<VS>> : AppCompatActivity() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory<VM>

  protected lateinit var viewModel: VM
    private set

  private var navigationDisposable: Disposable? = null

  private val disposables = LifecycleCompositeDisposable()

  abstract fun getViewModelClass(): KClass<VM>

  abstract fun getRouter(): ActivityComponent

  protected abstract fun setupView(savedInstanceState: Bundle?)

  protected open fun onViewModelCreated() {}

  protected open fun onViewStateChanged(viewState: VS) {}

  protected open fun onNavigationAction(action: NavigationAction) {}

  protected fun Disposable.bindToLifecycle(
      disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
  ): Disposable {
    return apply {
      disposables.add(this, disposeEvent)
    }
  }

  private fun subscribeToNavigation() {
    // True when there is no subscription yet or the last one was disposed at pause, so a resume
    // never adds a second subscriber to the view model's single-subscriber navigation stream.
    if (navigationDisposable?.isDisposed != false) {
      navigationDisposable =
          viewModel.navigationActions
              .observeOn(mainThread())
              .subscribe({ onNavigationAction(it) }, { Timber.e(it) })
              .bindToLifecycle(Lifecycle.Event.ON_PAUSE)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the theme applies to every view created from here on.
    setTheme(R.style.Theme_Velmeren)
    super.onCreate(savedInstanceState)
    // Runs before the view model exists, so setupView must not read viewModel.
    setupView(savedInstanceState)
    lifecycle.addObserver(disposables)
    // viewModelFactory must already be injected at this point; reading the lateinit field while
    // unset throws.
    viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass().java)
    onViewModelCreated()
    observeViewState()
  }

  private fun observeViewState() {
    viewModel.viewStateObservable
        .observeOn(mainThread())
        .subscribe({ onViewStateChanged(it) }, { Timber.e(it) })
        .bindToLifecycle()
  }

  override fun onResume() {
    subscribeToNavigation()
    super.onResume()
  }
}
