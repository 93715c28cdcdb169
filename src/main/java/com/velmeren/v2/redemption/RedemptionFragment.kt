/*
 * Shows a ticket redemption screen. It turns the view model's state flow into Lottie animations, a
 * status banner colour and a scannable or text code image, and it turns its event flow into a
 * dialog, a message or navigation. Touch actions from the bottom button either play a press
 * animation, restore the animations for the current state, or forward the click to the view model.
 * For the InUseWithTickets state, a ViewPager shows one page per code, and selecting a page writes
 * that page's code into the view model's note state. Code images are drawn on Dispatchers.Default
 * and sized from the measured view width once the view is about to draw. Most animation changes
 * are posted to the view's queue, so they run in the order they were posted.
 */
package com.velmeren.v2.redemption

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.BindingFragment
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.velmeren.R
import com.velmeren.api.v2.booking.TicketType
import com.velmeren.core.redemption.RedemptionState
import com.velmeren.v2.extensions.applyLightStatusBar as attachToLifecycle
import com.velmeren.v2.extensions.showMessage
import com.velmeren.widget.TouchButton
import app.analytics2.TicketsBinding
import dates.convertDate
import dates.parseDate
import app.di.FragmentInjector
import formatting.dateFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.log.Logger
import redemption.RedemptionFragmentArgs
import redemption.RedemptionFragmentDirections
import redemption.RedemptionViewModel
import redemption.drawMultilineText
import app.util2.setAnimationListeners
import app.databinding.ItemTicketBinding

/**
 * Builds its view model from nav args. Apart from the lazily created barcode encoder, it keeps no
 * screen state of its own: everything shown comes from the view model's state and event flows.
 */
class RedemptionFragment : BindingFragment<RedemptionViewModel, TicketsBinding>(R.layout.fragment_redemption) {
    override fun injectDependencies(injector: FragmentInjector) = injector.injectRedemption(this)

    /**
     * Set by the injector call above, and read by createViewModel. Because it is lateinit, it must
     * be injected before the view model is first created; reading it earlier throws.
     */
    @Inject
    lateinit var assistedFactory: RedemptionViewModel.AssistedFactory

    private val args by navArgs<RedemptionFragmentArgs>()

    /**
     * Created once on first use, then shared by the main code image and by every pager page.
     */
    private val barcodeWriter by lazy { BarcodeEncoder() }

    /**
     * ViewModelProvider uses the factory only when this fragment has no RedemptionViewModel yet.
     * So the nav-arg state and redemptionArgs seed the view model once, and later calls return the
     * existing instance.
     */
    override fun createViewModel(): RedemptionViewModel {
        return ViewModelProvider(
            this,
            RedemptionViewModel.provideFactory(
                assistedFactory,
                args.state,
                args.redemptionArgs,
            ),
        )[RedemptionViewModel::class.java]
    }

    override fun bindViewModel(
        binding: TicketsBinding,
        viewModel: RedemptionViewModel,
    ) {
        val activity = requireActivity()
        activity.attachToLifecycle(viewLifecycleOwner.lifecycle)

        // Built once from the nav-arg counts. Later state emissions do not change this text.
        binding.subtitleText.text = buildTicketSummary()

        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        binding.bottomActionButton.touchActionsListener = { action ->
            dispatchButtonAction(action, binding, viewModel)
        }

        // Two separate coroutines, so states and events are collected independently.
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.state.collect(RedemptionStateCollector(binding, viewModel)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.events.collect(ViewEventCollector(binding, viewModel)) }
    }

    /**
     * Routes the button's action code. 0 plays the press animation for the current state, -1
     * re-runs the plain state animations, 1 forwards to the view model, and any other value is
     * ignored. Action 0 must only arrive in Inactive or Active, because
     * setupActionAnimationsForState throws for every other state.
     */
    private fun dispatchButtonAction(action: Int, binding: TicketsBinding, viewModel: RedemptionViewModel) {
        when (action) {
            0 -> setupActionAnimationsForState(binding, viewModel.state.value)
            -1 -> setupAnimationsForState(binding, viewModel.state.value)
            1 -> viewModel.onActionClick()
        }
    }

    /**
     * Collects one-off UI events. It reads the current state value when it needs to restore
     * animations.
     */
    private inner class ViewEventCollector(
        private val binding: TicketsBinding,
        private val viewModel: RedemptionViewModel,
    ) : FlowCollector<RedemptionViewModel.UiEvent> {

        override suspend fun emit(value: RedemptionViewModel.UiEvent) {
            val event = value
            when (event) {
                RedemptionViewModel.UiEvent.Dismissed -> showCreditsExpiredDialog()
                is RedemptionViewModel.UiEvent.Error -> {
                    showMessage(event.message)
                    // Puts the animations back to those of the state the view model still holds,
                    // replacing whatever the press animation left behind.
                    setupAnimationsForState(binding, viewModel.state.value)
                }
                RedemptionViewModel.UiEvent.Completed -> findNavController().navigateUp()
                else -> {}
            }
        }
    }

    /**
     * Hides the view only if it is visible, but cancels the animation either way, so a view that
     * is already gone still stops playing.
     */
    private fun hideAnimation(hidden: LottieAnimationView) {
        if (hidden.visibility == View.VISIBLE) {
            hidden.visibility = View.GONE
        }

        hidden.cancelAnimation()
    }

    /**
     * Posting defers the hide until after the work already queued on this view, so it lands after
     * any earlier posted animation setups.
     */
    private fun hideAnimationLater(hidden: LottieAnimationView) {
        hidden.post { hideAnimation(hidden) }
    }

    /**
     * Waits for the pre-draw pass so measuredWidth is known. The target format sets the shape.
     * "barcode" gives width:height 2:1, fixed second_keyline corners and CODE_128. "qrcode" gives
     * a square, corners at relative size 0.5 and QR_CODE. Any other value gives 2:1 with the text
     * drawn instead of an encoded code. For example, a width of 600 gives a height of 300 for
     * "barcode" and 600 for "qrcode".
     */
    private fun displayBarcode(
        binding: TicketsBinding,
        purchasedReference: String,
    ) {
        val api = args.redemptionArgs.targetCodeFormat
        binding.barcodeBackground.doOnPreDraw {
            val (sizeRatio, cornerSize, format) = when (api) {
                "barcode" -> Triple(2f, AbsoluteCornerSize(resources.getDimension(R.dimen.second_keyline)), BarcodeFormat.CODE_128)
                "qrcode" -> Triple(1f, RelativeCornerSize(0.5f), BarcodeFormat.QR_CODE)
                else -> Triple(2f, AbsoluteCornerSize(resources.getDimension(R.dimen.second_keyline)), null)
            }
            val width = binding.barcodeBackground.measuredWidth
            val height = (width / sizeRatio).toInt()

            // Bitmap work runs in a coroutine that waits until the view is started. The draw
            // helpers switch to Dispatchers.Default, and the view updates below run back on the
            // scope's main dispatcher.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val background = createBarcodeBackground(width, height)
                val bitmap = if (format != null) {
                    drawBarcodeToBitmap(background, purchasedReference, format, barcodeWriter)
                } else {
                    drawCodeToBitmap(background, purchasedReference)
                }

                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(cornerSize)
                    .build()

                val barcodeBackground = binding.barcodeBackground
                // Casting requires the view's parent to be a ConstraintLayout. Reassigning the
                // params is what makes the new height take effect in the next layout pass.
                val layoutParams = barcodeBackground.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                barcodeBackground.layoutParams = layoutParams
                barcodeBackground.invalidate()
                // The same shape model goes on the background, the shim and the image, so all
                // three share one corner outline.
                barcodeBackground.shapeAppearanceModel = shapeAppearanceModel
                binding.barcodeShim.shapeAppearanceModel = shapeAppearanceModel
                binding.barcodeImage.shapeAppearanceModel = shapeAppearanceModel

                binding.barcodeImage.load(bitmap)
            }
        }
    }

    /**
     * Follows displayBarcode step by step, but for one pager page's views. Any change to the
     * sizing or shape rules has to be made in both.
     */
    private fun displayTicketBarcode(
        binding: ItemTicketBinding,
        purchasedReference: String,
    ) {
        val api = args.redemptionArgs.targetCodeFormat
        binding.redemptionBarcodeBackground.doOnPreDraw {
            val (sizeRatio, cornerSize, format) = when (api) {
                "barcode" -> Triple(2f, AbsoluteCornerSize(resources.getDimension(R.dimen.second_keyline)), BarcodeFormat.CODE_128)
                "qrcode" -> Triple(1f, RelativeCornerSize(0.5f), BarcodeFormat.QR_CODE)
                else -> Triple(2f, AbsoluteCornerSize(resources.getDimension(R.dimen.second_keyline)), null)
            }
            val width = binding.redemptionBarcodeBackground.measuredWidth
            val height = (width / sizeRatio).toInt()

            // Runs in the fragment's view lifecycle scope, not the page's, so the coroutine lives
            // on until the fragment's view is destroyed, even if the page is removed sooner.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val background = createBarcodeBackground(width, height)
                val bitmap = if (format != null) {
                    drawBarcodeToBitmap(background, purchasedReference, format, barcodeWriter)
                } else {
                    drawCodeToBitmap(background, purchasedReference)
                }

                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(cornerSize)
                    .build()

                val barcodeBackground = binding.redemptionBarcodeBackground
                val layoutParams = barcodeBackground.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                barcodeBackground.layoutParams = layoutParams
                barcodeBackground.invalidate()
                barcodeBackground.shapeAppearanceModel = shapeAppearanceModel
                binding.redemptionBarcodeShim.shapeAppearanceModel = shapeAppearanceModel
                binding.redemptionBarcodeImage.shapeAppearanceModel = shapeAppearanceModel

                binding.redemptionBarcodeImage.load(bitmap)
            }
        }
    }

    /**
     * Returns a new white, opaque bitmap that the draw helpers then paint over.
     * Bitmap.createBitmap needs both sizes to be positive.
     */
    private suspend fun createBarcodeBackground(width: Int, height: Int): Bitmap = withContext(Dispatchers.Default) {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), Paint().apply { color = Color.WHITE })

        return@withContext result
    }

    private suspend fun drawBarcodeToBitmap(
        bitmap: Bitmap,
        barcodeContents: String,
        format: BarcodeFormat,
        writer: BarcodeEncoder,
    ): Bitmap = withContext(Dispatchers.Default) {
        // Leaves a margin: the code fills 90% of each side for QR and 85% for other formats. For a
        // 600x300 background with CODE_128, it requests a 510x255 code and draws it at (300-255,
        // 150-127) = (45, 23). The right operand uses integer halving.
        val sizeRatio = if (format == BarcodeFormat.QR_CODE) 0.9f else 0.85f
        val qrcodeBitmap = writer.encodeBitmap(barcodeContents, format, (bitmap.width * sizeRatio).toInt(), (bitmap.height * sizeRatio).toInt())
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            qrcodeBitmap,
            bitmap.width / 2f - (qrcodeBitmap.width / 2),
            bitmap.height / 2f - (qrcodeBitmap.height / 2),
            Paint(Paint.FILTER_BITMAP_FLAG),
        )
        // Draws into the bitmap it was given and returns that same instance.
        return@withContext bitmap
    }

    /**
     * Used when the format has no encoder. It draws the reference as bold text in the text_xlarge
     * size on the white background.
     */
    private suspend fun drawCodeToBitmap(
        bitmap: Bitmap,
        purchasedReference: String,
    ): Bitmap = withContext(Dispatchers.Default) {
        val canvas = Canvas(bitmap)

        val textPaint = TextPaint()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.textSize = requireContext().resources.getDimensionPixelSize(R.dimen.text_xlarge).toFloat()

        // With CENTER alignment, the x anchor is the horizontal middle. The full canvas width is
        // passed as the available width, and the anchor is the canvas centre.
        canvas.drawMultilineText(purchasedReference, textPaint, canvas.width, canvas.width / 2f, canvas.height / 2f)

        return@withContext bitmap
    }

    /**
     * With 2 adults and 1 child, this gives the adult label, then "2", two spaces, the child
     * label, then "1". When both counts are zero or less, it returns an empty string. The numbers
     * follow the labels with no separator of their own.
     */
    private fun buildTicketSummary(): String {
        val sb = StringBuilder()

        if (args.redemptionArgs.adultCount > 0) {
            sb.append(getString(R.string.adult))
            sb.append(args.redemptionArgs.adultCount)
        }

        if (args.redemptionArgs.adultCount > 0 && args.redemptionArgs.childCount > 0) {
            sb.append("  ")
        }

        if (args.redemptionArgs.childCount > 0) {
            sb.append(getString(R.string.child))
            sb.append(args.redemptionArgs.childCount)
        }

        return sb.toString()
    }

    /**
     * For each state, it sets up the animations first, then the banner: a flat inactive colour for
     * Inactive and a gradient drawable for every other state.
     */
    private inner class RedemptionStateCollector(
        private val binding: TicketsBinding,
        private val viewModel: RedemptionViewModel,
    ) : FlowCollector<RedemptionState> {

        override suspend fun emit(value: RedemptionState) {
            val state = value
            setupAnimationsForState(binding, state)

            binding.statusBanner.background =
                if (state == RedemptionState.Inactive) {
                    ColorDrawable(ContextCompat.getColor(requireContext(), R.color.redemption_inactive))
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.gradient_color_secondary)
                }

            when (state) {
                is RedemptionState.InUse -> {
                    // An empty createdOn gives an empty label; otherwise the date is parsed,
                    // converted and formatted.
                    binding.ticketLabelText.text = if (state.createdOn.isNotEmpty()) dateFormatter().format(convertDate(parseDate(state.createdOn))) else ""

                    displayBarcode(binding, state.code)
                }

                is RedemptionState.InUseWithTickets -> {
                    binding.ticketLabelText.text = if (state.createdOn.isNotEmpty()) dateFormatter().format(convertDate(parseDate(state.createdOn))) else ""
                    // Seeds the note with the first code, to match page 0 of the adapter set next.
                    // The codes list must not be empty here.
                    viewModel.getNoteState().value = state.codes[0].code

                    // Each emission gets a new adapter. Old listeners are cleared before the new
                    // one is added, so only the listener holding the latest state writes the note.
                    binding.ticketsPager.adapter = TicketPagerAdapter(state, this@RedemptionFragment)
                    binding.ticketsPager.clearOnPageChangeListeners()
                    binding.ticketsPager.addOnPageChangeListener(TicketPageChangeListener(viewModel, state))
                }

                else -> {}
            }
        }
    }

    /**
     * Inactive: the background loops the idle animation, the button loops the progress slider, and
     * the button background is hidden. Active: the background is hidden, the slider plays and the
     * button background runs its activated animation. InUse, Used and InUseWithTickets: the
     * background and button are hidden and the activated animation plays.
     * playBackgroundAnimationLater posts a hide, not a play.
     */
    private fun setupAnimationsForState(
        binding: TicketsBinding,
        state: RedemptionState,
    ) {
        Logger.debug("setupAnimationsForState: state: $state")

        val buttonAnimation = binding.redeemAnimation

        when (state) {
            RedemptionState.Inactive -> {
                binding.backgroundAnimation.post { playIdleAnimation(binding.backgroundAnimation) }
                playInactiveAnimationLater(buttonAnimation)
                hideAnimationLater(binding.redeemButtonBackgroundAnimation)
            }

            is RedemptionState.Active -> {
                playBackgroundAnimationLater(binding.backgroundAnimation)
                playInactiveAnimationLater(buttonAnimation)
                playActivatedAnimationLater(binding.redeemButtonBackgroundAnimation)
            }

            is RedemptionState.InUse,
            is RedemptionState.Used,
            is RedemptionState.InUseWithTickets,
            -> {
                playBackgroundAnimationLater(binding.backgroundAnimation)
                hideAnimationLater(buttonAnimation)
                playActivatedAnimationLater(binding.redeemButtonBackgroundAnimation)
            }
        }
    }

    /**
     * Runs on a press (action 0). Inactive: the background plays the button-down animation, the
     * button plays its press range and the button background is hidden. Active: the background is
     * hidden and the press range plays. The remaining states throw.
     */
    private fun setupActionAnimationsForState(
        binding: TicketsBinding,
        state: RedemptionState,
    ) {
        Logger.debug("setupActionAnimationsForState: state: $state")

        val buttonAnimation = binding.redeemAnimation
        val button = binding.bottomActionButton

        when (state) {
            RedemptionState.Inactive -> {
                binding.backgroundAnimation.post { playButtonDownAnimation(binding.backgroundAnimation) }
                playButtonPressAnimationLater(buttonAnimation, button)
                hideAnimationLater(binding.redeemButtonBackgroundAnimation)
            }

            is RedemptionState.Active -> {
                playBackgroundAnimationLater(binding.backgroundAnimation)

                playButtonPressAnimationLater(buttonAnimation, button)
            }

            is RedemptionState.InUse,
            is RedemptionState.Used,
            is RedemptionState.InUseWithTickets,
            -> {
                throw IllegalStateException("setupActionAnimationsForState shouldn't be called for InUse and Used states")
            }
        }
    }

    /**
     * Posted, so it runs after any slider setup already queued on the same view by the state
     * collector.
     */
    private fun playButtonPressAnimationLater(
        buttonAnimation: LottieAnimationView,
        button: TouchButton,
    ) {
        buttonAnimation.post { playButtonPressAnimation(buttonAnimation, button) }
    }

    private fun hideAnimationNow(background: LottieAnimationView) {
        if (background.visibility == View.VISIBLE) {
            background.visibility = View.GONE
        }

        background.cancelAnimation()
    }

    private fun playBackgroundAnimationLater(backgroundAnimation: LottieAnimationView) {
        backgroundAnimation.post { hideAnimationNow(backgroundAnimation) }
    }

    /**
     * No composition is loaded here, so frames 400 to 607 index whatever composition the view
     * already holds. After an Inactive or Active setup, that is the progress slider. It plays once
     * at 1.7x speed. On end, the button is reset and every animator listener on the view is
     * removed.
     */
    private fun playButtonPressAnimation(
        buttonAnimation: LottieAnimationView,
        button: TouchButton,
    ) {
        buttonAnimation.speed = 1.7f
        buttonAnimation.cancelAnimation()
        buttonAnimation.setMinAndMaxFrame(BUTTON_PRESS_FRAMES.first, BUTTON_PRESS_FRAMES.second)
        buttonAnimation.repeatCount = 0

        buttonAnimation
            .setAnimationListeners(
                onEnd = {
                    button.reset()
                    buttonAnimation.removeAllAnimatorListeners()
                },
            )

        buttonAnimation.playAnimation()
    }

    /**
     * Loads the button-down composition onto the background view and plays it at 1.7x. The repeat
     * count is left at whatever the view last had.
     */
    private fun playButtonDownAnimation(background: LottieAnimationView) {
        background.cancelAnimation()
        background.setAnimation(R.raw.redemption_button_down)
        background.speed = 1.7f
        background.playAnimation()
    }

    private fun playInactiveAnimationLater(buttonAnimation: LottieAnimationView) {
        buttonAnimation.post { playProgressSliderAnimation(buttonAnimation) }
    }

    private fun playActivatedAnimationLater(buttonAnimation: LottieAnimationView) {
        buttonAnimation.post { playActivatedAnimation(buttonAnimation) }
    }

    /**
     * Plays the activated composition once from the start. When it ends, it loops from frame 110
     * forever, so the intro plays once and only the tail repeats. The listener is removed on end
     * so repeated calls do not stack listeners.
     */
    private fun playActivatedAnimation(buttonAnimation: LottieAnimationView) {
        if (buttonAnimation.visibility != View.VISIBLE) {
            buttonAnimation.visibility = View.VISIBLE
        }

        buttonAnimation.cancelAnimation()
        buttonAnimation.setAnimation(R.raw.redemption_activated)
        buttonAnimation.repeatCount = 0

        buttonAnimation.setAnimationListeners(onEnd = {
            buttonAnimation.repeatCount = LottieDrawable.INFINITE
            buttonAnimation.setMinFrame(110)
            buttonAnimation.playAnimation()
            buttonAnimation.removeAllAnimatorListeners()
        })

        buttonAnimation.playAnimation()
    }

    /**
     * Loops only frames 160 to 425 of the slider composition, for as long as the view shows it.
     */
    private fun playProgressSliderAnimation(buttonAnimation: LottieAnimationView) {
        if (buttonAnimation.visibility != View.VISIBLE) {
            buttonAnimation.visibility = View.VISIBLE
        }

        buttonAnimation.cancelAnimation()
        buttonAnimation.setAnimation(R.raw.redemption_progress_slider)
        buttonAnimation.setMinAndMaxFrame(PROGRESS_SLIDER_FRAMES.first, PROGRESS_SLIDER_FRAMES.second)
        buttonAnimation.repeatCount = LottieDrawable.INFINITE
        buttonAnimation.playAnimation()
    }

    /**
     * Loops the whole idle composition until it is cancelled or replaced.
     */
    private fun playIdleAnimation(background: LottieAnimationView) {
        if (background.visibility != View.VISIBLE) {
            background.visibility = View.VISIBLE
        }

        background.cancelAnimation()
        background.setAnimation(R.raw.redemption_idle)
        background.repeatCount = LottieDrawable.INFINITE
        background.playAnimation()
    }

    /**
     * Because the dialog cannot be cancelled, the user can only leave it through OK, which returns
     * to home.
     */
    private fun showCreditsExpiredDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.credits_expired_title)
            .setMessage(R.string.credits_expired_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                navigateToHome()
            }
            .show()
    }

    private fun navigateToHome() {
        // Pops back to homeFragment and leaves it on top. If homeFragment is not in the back
        // stack, nothing is popped.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    private fun navigateBack(view: View) {
        // Toolbar navigation goes forward to the visits destination with a null argument, rather
        // than popping this screen.
        findNavController().navigate(RedemptionFragmentDirections.actionToVisitsFragment(null))
    }

    /**
     * Every member casts the state to InUseWithTickets, so any other state throws a
     * ClassCastException. The page count equals the number of codes.
     */
    private class TicketPagerAdapter(private val state: RedemptionState, private val fragment: RedemptionFragment) : PagerAdapter() {
        override fun getCount(): Int = (state as RedemptionState.InUseWithTickets).codes.size

        /**
         * The page view itself is the key object that instantiateItem returns.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view == any

        override fun instantiateItem(container: ViewGroup, i: Int): Any {
            val ticketBinding = ItemTicketBinding.inflate(LayoutInflater.from(container.context))

            val tickets = state as RedemptionState.InUseWithTickets
            // The code text is set only when the list holds duplicate entries, compared by their
            // equals. For example, with three codes of which two are equal, distinct gives 2,
            // which is not 3, so every page shows its text.
            if (tickets.codes.size != tickets.codes.distinct().size) {
                ticketBinding.redemptionCodeNoBarcode.text = tickets.codes[i].code
            }
            ticketBinding.typeLabel.setText(
                when (tickets.codes[i].type) {
                    TicketType.ADULT -> R.string.redeem_adult_ticket_type
                    TicketType.CHILD -> R.string.redeem_child_ticket_type
                },
            )
            // Each page starts its own bitmap build, sized from that page's measured view.
            fragment.displayTicketBarcode(ticketBinding, tickets.codes[i].code)

            val view = ticketBinding.root
            // Gives each page a tag such as "ticket0", built from its position.
            view.tag = "ticket$i"
            container.addView(view)

            return view
        }

        /**
         * Removes the view that instantiateItem returned for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
            container.removeView(o as View)
        }
    }

    /** The binding takes this view without keeping it, so it is looked up by its id. */
    private val TicketsBinding.redeemButtonBackgroundAnimation: LottieAnimationView
        get() = root.findViewById(R.id.redeem_button_background_animation)

    companion object {
        // Frame ranges passed as min and max. The slider range loops; the press range plays once.
        private val PROGRESS_SLIDER_FRAMES = 160 to 425
        private val BUTTON_PRESS_FRAMES = 400 to 607
    }

    /**
     * Assumes an InUseWithTickets state. Selecting page i writes codes[i].code into the note
     * state, keeping the note in step with the visible page.
     */
    private class TicketPageChangeListener(private val viewModel: RedemptionViewModel, private val state: RedemptionState) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageSelected(i: Int) {
            viewModel.getNoteState().value = (state as RedemptionState.InUseWithTickets).codes[i].code
        }

        override fun onPageScrollStateChanged(i: Int) {}
    }
}
