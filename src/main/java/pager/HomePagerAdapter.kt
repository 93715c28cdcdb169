package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velmeren.api.entities.response.AttractionCategoryType
import com.velmeren.home.AttractionsFragment

/**
 * The home tabs: one AttractionsFragment per title, attractions on page 0 and experiences on
 * page 1 (the page each AttractionsViewModel listens for).
 */
@Suppress("DEPRECATION")
class HomePagerAdapter(fragmentManager: FragmentManager, private val titles: Array<String>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment = AttractionsFragment.newInstance(
        if (position == 0) AttractionCategoryType.ATTRACTION else AttractionCategoryType.EXPERIENCE
    )

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
