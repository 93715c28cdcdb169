package intro

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.animation.AnimationViewModel
import app.databinding.LottieBaseBinding
import com.velmeren.R

/**
 * One onboarding page: view_onboarding bound to its page model, with the page's Lottie animation
 * loaded from its raw resource. It plays only when asked (the fragment does so when the page is
 * selected).
 */
class OnboardingPageView(context: Context) : FrameLayout(context) {

    private val binding: LottieBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_onboarding, this, true)

    fun bind(page: AnimationViewModel) {
        binding.setViewModel(page)
        binding.animation.setAnimation(page.animation)
        binding.executePendingBindings()
    }

    fun playAnimation() = binding.animation.playAnimation()
}
