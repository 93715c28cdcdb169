/*
 * Drives a redemption activation screen whose work starts in onViewModelCreated, which passes the
 * navigation arguments to the view model. Each view state updates the loading flag and, once
 * loading ends, plays Lottie clips chosen by the RedemptionState. The first state that carries
 * pass data creates a display model, and later states update its status, code and date. Touch
 * codes from the action button drive the press and idle clips and trigger activation. currentState
 * and currentAnimationRes are shared by the animation helpers and decide whether a clip is
 * restarted or left running.
 */
package com.velmeren.redemption

import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velmeren.R
import com.velmeren.core.redemption.RedemptionState
import app.databinding.ScreenBinding as FragmentRedemptionActivationBinding
import app.datetime.ACTIVATION_DATE_FORMATTER
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import org.joda.time.DateTime
import app.redemption.RedemptionActivationViewModel
import app.redemption.ViewState as RedemptionViewState
import app.redemption3.RedemptionActivationFragmentArgs
import app.redemption3.RedemptionViewModel
import app.selection.Refreshable
import app.selection.Resettable
import app.util2.setAnimationListeners
import app.util2.setVisible
import app.util2.showFragmentToast

class RedemptionActivationFragment : BaseFragment<RedemptionViewState, RedemptionActivationViewModel>(), Resettable, Refreshable {

  override val viewModelClass
    get() = RedemptionActivationViewModel::class

  override val binding: FragmentRedemptionActivationBinding by ViewBindingDelegate(R.layout.fragment_redemption_activation)

  private val args by navArgs<RedemptionActivationFragmentArgs>()


  /**
   * This holds the last state passed to applyState. The touch handler plays the button-down and
   * idle clips only while it is Inactive, so presses before the first non-loading state are
   * handled as Inactive.
   */
  private var currentState : RedemptionState = RedemptionState.Inactive
  /**
   * Created only once, from the first state that carries selectedPassData; later states change its
   * fields but never replace it.
   */
  lateinit var model: RedemptionViewModel

  /**
   * Records the clip last loaded by the helpers, so playIdleAnimation can tell whether the idle
   * clip is the one already running.
   */
  private var currentAnimationRes = R.raw.redemption_idle

  override fun injectDependencies(injector: FragmentInjector) {
    injector.injectRedemptionActivation(this)
  }

  override fun onBeforeViewModel() {
    super.onBeforeViewModel()


    val contentBinding = binding.info
    val toolbar = contentBinding.toolbar
    toolbar.setNavigationIconTint(Color.WHITE)

    // The content's own action button is hidden; touches are taken by the outer binding's action
    // button instead.
    contentBinding.actionButton.visibility = View.GONE
    contentBinding.setPresenter(this)

    // Touch events arrive as integer codes, which onTouchButtonPress handles.
    binding.actionButton.touchActionsListener = ::onTouchButtonPress
  }

  override fun onViewModelCreated() {
    super.onViewModelCreated()

    val data = args.data
    val redemptionState = args.state

    // Runs once the view model exists and passes it the data and state from the navigation
    // arguments.
    viewModel.onActivate(data, redemptionState)
  }

  override fun handleViewState(state: RedemptionViewState) {
    super.handleViewState(state)

    binding.setActive(state.isLoading)

    // While loading, no animation is changed, so whatever clip is playing keeps going.
    if (!state.isLoading) {
      applyState(state.state)
    }

    if (!this::model.isInitialized && state.selectedPassData != null) {
      model = RedemptionViewModel(requireContext(), state.selectedPassData!!)
      binding.setState(model)

      // Bind summary views
      binding.summary.showCounts(model.count, model.amount)
    }

    if (this::model.isInitialized) {
      // When a state carries an error message, only the toast is shown and the model keeps its
      // previous fields.
      if (state.errorMessage == null) {
        val redemptionState = state.state
        // Active sets status 1 plus the activation time formatted by ACTIVATION_DATE_FORMATTER;
        // InUse and Used copy the code fields and set status 2 and 3; any other state leaves the
        // model unchanged.
        when (redemptionState) {
          is RedemptionState.Active -> {
            model.status = 1
            val dateTime = ACTIVATION_DATE_FORMATTER.print(DateTime(redemptionState.activationTime))
            model.activationDate = dateTime
          }
          is RedemptionState.InUse -> {
            model.rawCode = redemptionState.createdOn
            model.displayCode = redemptionState.code
            model.status = 2
          }
          is RedemptionState.Used -> {
            model.rawCode = redemptionState.createdOn
            model.displayCode = redemptionState.code
            model.status = 3
          }
          else -> Unit
        }
      } else {
        showFragmentToast(state.errorMessage!!)
      }
    }
  }

  /**
   * Updates the state.
   */
  private fun applyState(newState: RedemptionState) {
    // Inactive plays the loop and idle clips, Active plays the loop and activated clips, and InUse
    // stops the checkmark and plays only the activated clip. Other states change no animation but
    // are still stored as currentState.
    when (newState) {
      is RedemptionState.Inactive -> {
        playLoopAnimation()
        playIdleAnimation()
      }
      is RedemptionState.Active -> {
        playLoopAnimation()
        playActivatedAnimation()
      }
      is RedemptionState.InUse -> {
        binding.checkmark.cancelAnimation()
        playActivatedAnimation()
      }
      else -> Unit
    }

    currentState = newState
  }

  private fun onTouchButtonPress(action: Int) {
    // Action codes reported by the action button's touch listener
    when (action) {
      0 -> {
        playPressAnimation()
        if (currentState == RedemptionState.Inactive) {
          playButtonDownAnimation()
        }
      }
      -1 -> {
        playLoopAnimation()
        if (currentState == RedemptionState.Inactive) {
          playIdleAnimation()
        }
      }

      1 -> {
        onActivateClick()
      }
    }
  }

  /**
   * Clicked on the action button.
   */
  private fun onActivateClick() {
    viewModel.onBack()
  }

  private fun playPressAnimation() {
    val imageView = binding.checkmark
    imageView.setSpeed(1.7f)
    imageView.cancelAnimation()
    imageView.setMinAndMaxFrame(pressRange.first, pressRange.second)
    imageView.repeatCount = 0
    // Old listeners are removed first, so the reset below is the only thing that runs when this
    // one-shot clip ends.
    imageView.removeAllAnimatorListeners()
    imageView.setAnimationListeners(
        onEnd = {
          binding.actionButton.reset()
        }
    )

    imageView.playAnimation()
  }

  private fun playLoopAnimation() {
    val imageView = binding.checkmark
    // Listeners are removed before cancelling, so the reset listener of an interrupted press clip
    // cannot run.
    imageView.removeAllAnimatorListeners()
    imageView.cancelAnimation()
    imageView.setMinAndMaxFrame(idleRange.first, idleRange.second)
    imageView.setSpeed(1f)
    imageView.repeatCount = LottieDrawable.INFINITE
    imageView.playAnimation()
  }

  private fun playActivatedAnimation() {
    val spinner = binding.spinner
    spinner.cancelAnimation()
    spinner.setVisible(false)

    val icon = binding.icon
    icon.setVisible(true)

    // If the icon is already animating, the clip is not restarted, so repeated Active states leave
    // it as it is.
    if (!icon.isAnimating) {
      icon.removeAllAnimatorListeners()
      icon.cancelAnimation()
      icon.setAnimation(R.raw.redemption_activated)
      icon.repeatCount = 0

      // When the one-shot clip ends, it plays again looping forever from frame 110, and the
      // listener removes itself so this handler runs only once.
      icon.setAnimationListeners(
          onEnd = {
            icon.repeatCount = LottieDrawable.INFINITE
            icon.setMinFrame(110)

            icon.playAnimation()
            icon.removeAllAnimatorListeners()
          }
      )

      icon.playAnimation()
      currentAnimationRes = R.raw.redemption_activated
    }
  }

  private fun playButtonDownAnimation() {
    val imageView = binding.spinner
    imageView.setSpeed(1.7f)
    imageView.cancelAnimation()
    imageView.repeatCount = 0
    imageView.setAnimation(R.raw.redemption_button_down)
    imageView.playAnimation()
    // Recording the button-down clip here makes the next playIdleAnimation reload the idle clip
    // even if the spinner is still animating.
    currentAnimationRes = R.raw.redemption_button_down
  }

  private fun playIdleAnimation() {
    val icon = binding.icon
    icon.cancelAnimation()
    icon.removeAllAnimatorListeners()

    icon.setVisible(false)
    val spinner = binding.spinner
    spinner.setVisible(true)
    // The idle clip is reloaded only if the spinner has stopped or another clip was loaded. For
    // example, after code 0 set button-down, code -1 reloads idle, while a second Inactive state
    // with idle already running changes nothing.
    if (!spinner.isAnimating || currentAnimationRes != R.raw.redemption_idle) {
      spinner.cancelAnimation()
      spinner.repeatCount = LottieDrawable.INFINITE
      spinner.setAnimation(R.raw.redemption_idle)
      spinner.playAnimation()
      currentAnimationRes = R.raw.redemption_idle
    }
  }

  override fun onNavigationAction(action: NavigationAction) {
    // redemption_selection pops one entry and previous pops back to home while keeping home. Other
    // screen names and dialog types are ignored, and only other action types reach the base class.
    if (action is NavigationAction.DisplayScreen) {
      if (action.screenName == "redemption_selection") {
        findNavController().popBackStack()
      } else if (action.screenName == "previous") {
        findNavController().popBackStack(R.id.homeFragment, false)
      }
    } else if (action is NavigationAction.DisplayDialog) {
      if (action.dialogType == "credit_expired_dialog") showCreditsExpiredDialog()
    } else {
      super.onNavigationAction(action)
    }
  }

  /**
   * The dialog cannot be cancelled, so only OK dismisses it, and OK pops back to the home
   * destination.
   */
  private fun showCreditsExpiredDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.credits_expired_title)
      .setMessage(R.string.credits_expired_message)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        findNavController().popBackStack(R.id.homeFragment, false)
      }
      .show()
  }

  override fun onResume() {
    super.onResume()

    // This is called on every resume, not only the first one.
    viewModel.onScreenLoaded()
  }

  override fun isRefreshing(): Boolean = true

  /**
   * A refresh request is passed to the view model as a dismiss.
   */
  override fun refresh() {
    viewModel.onDismiss()
  }

  override fun reset() {
  }

  companion object {
    /**
     * These frame ranges of the checkmark clip are used by the loop and press helpers, with the
     * first value as the minimum frame and the second as the maximum.
     */
    private val idleRange = 160 to 425
    private val pressRange = 400 to 607
  }
}
