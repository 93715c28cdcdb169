/*
 * Runs a five-page onboarding pager. Each page has an animation resource, a title and a
 * description. Selecting a page plays that page's animation and switches which extra views are
 * visible. The button moves on to the next destination, and the link opens a fixed address in a
 * custom tab that is attached to the context and tied to the fragment's lifecycle.
 */
package com.velmeren.splash

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.base2.BaseFragment
import com.velmeren.R
import com.velmeren.widget.ChromeCustomTab
import app.databinding.OnboardingFragmentBinding as FragmentOnboardingBinding
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import app.animation.AnimationViewModel
import intro.OnboardingDirections
import intro.OnboardingPageView
import intro.OnboardingPagerAdapter
import app.viewmodel.base.ViewState as OnboardingState
import app.viewmodel.base.ViewModelBase
import kotlin.reflect.KClass

class OnboardingFragment : BaseFragment<OnboardingState, ViewModelBase>() {

    override val viewModelClass: KClass<ViewModelBase>
        get() = ViewModelBase::class

    private val bindingDelegate = ViewBindingDelegate<FragmentOnboardingBinding>(R.layout.fragment_onboarding)
    override val binding by bindingDelegate
    /**
     * Usable only after `attach` in `onBeforeViewModel`, which also registers it as a lifecycle
     * observer.
     */
    private val customTab = ChromeCustomTab(false)

    override fun createBinding() = binding

    /**
     * The view parameter is unused; it exists so the function can be passed as a click listener
     * reference.
     */
    private fun onNextClicked(v: View) {
        findNavController().navigate(OnboardingDirections.toNext())
    }

    private fun onVideoClicked(v: View) {
        customTab.openUrl("https://player.vimeo.com/external/263879095.hd.mp4?s=500d61e2824ebf9246cf44e15475a24aee9dc973&profile_id=175")
    }

    override fun onBeforeViewModel() {
        super.onBeforeViewModel()
        customTab.attach(requireContext())
        addLifecycleObserver(customTab)

        val pages = listOf(
            AnimationViewModel(R.raw.onboarding_1, getString(R.string.onboarding_1_title), getString(R.string.onboarding_1_description)),
            AnimationViewModel(R.raw.onboarding_2, getString(R.string.onboarding_2_title), getString(R.string.onboarding_2_description)),
            AnimationViewModel(R.raw.onboarding_3, getString(R.string.onboarding_3_title), getString(R.string.onboarding_3_description)),
            AnimationViewModel(R.raw.onboarding_4, getString(R.string.onboarding_4_title), getString(R.string.onboarding_4_description)),
            AnimationViewModel(R.raw.onboarding_5, getString(R.string.onboarding_5_title), getString(R.string.onboarding_5_description))
        )
        binding.viewPager.adapter = OnboardingPagerAdapter(pages)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // Looks up the page view tagged with the position, such as `"onboardingItem2"` for
                // the third page. If no view has that tag, no animation plays.
                binding.viewPager.findViewWithTag<OnboardingPageView>("onboardingItem$position")?.playAnimation()
                // With five pages the last index is 4. There the final-page view shows, and both
                // the indicator and the logo are hidden.
                if (position == pages.size - 1) {
                    binding.lastPage.visibility = View.VISIBLE
                    binding.indicator.visibility = View.GONE
                    binding.logoImage.visibility = View.GONE
                } else {
                    binding.lastPage.visibility = View.GONE
                    binding.indicator.visibility = View.VISIBLE
                    // Page 0 hides the logo, and pages 1 to 3 show it; the indicator shows on
                    // pages 0 to 3.
                    binding.logoImage.visibility = if (position == 0) View.GONE else View.VISIBLE
                }
            }

            // Required by the listener interface; scroll progress is not used.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        binding.button.setOnClickListener(::onNextClicked)
        binding.link.setOnClickListener(::onVideoClicked)
    }

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectOnboarding(this)
    }
}
