package intro

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.animation.AnimationViewModel

/**
 * The onboarding pages, one OnboardingPageView each, tagged "onboardingItem" plus its position so
 * that the fragment can find the selected page.
 */
class OnboardingPagerAdapter(private val pages: List<AnimationViewModel>) : PagerAdapter() {

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        OnboardingPageView(container.context).apply {
            tag = "onboardingItem$position"
            bind(pages[position])
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
