/*
 * Builds a profile screen as a single recycler list that is rebuilt from each view state.
 * onBeforeViewModel must run first: it creates the adapter, wires the toolbar menu and binds the
 * custom tab helper to the fragment lifecycle. After that, handleViewState mirrors the loading
 * flag into the binding, and once loading ends bindContent clears the list and fills it again. Row
 * clicks come back through onItemClick. A row with a link opens in the custom tab, and the
 * linkless logout row asks for confirmation before calling signOut.
 */
package com.velmeren.profile.details

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.EventTracker
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velmeren.R
import com.velmeren.widget.ChromeCustomTab
import app.databinding.AbstractListBinding as FragmentProfileDetailBinding
import decoration.SpaceItemDecoration as MapDecoration
import app.viewbinding.ViewBindingDelegate
import app.di.FragmentInjector
import javax.inject.Inject
import recycler.RecyclerItemAdapter
import listeners.ItemClickListener
import app.prefs.UserStore
import profile.ActionProfileItem
import profile.GuestProfileItem
import profile.NotificationProfileItem
import profile.WalletProfileItem
import app.account.base.BaseAccountPresenter as ProfileDetailViewModel
import profiledetail.ProfileDetailViewState
import app.profile.NotificationData as NotificationsTitle
import app.profile.ProfileAction
import app.profile.ProfileData
import profilenav.ProfileDirections
import app.analytics.AnalyticsTracker
import app.selection.Clearable
import app.util2.applyFontAnnotationsIfSpanned

class ProfileDetailFragment :
  BaseFragment<ProfileDetailViewState, ProfileDetailViewModel>(),
  Clearable,
  ItemClickListener<ActionProfileItem> {

  override val viewModelClass
    get() = ProfileDetailViewModel::class

  override val binding: FragmentProfileDetailBinding by ViewBindingDelegate(R.layout.fragment_profile_detail)

  /**
   * onBeforeViewModel attaches this to a context and registers it as a lifecycle observer, so it
   * follows the fragment's lifecycle before onItemClick opens any link.
   */
  private val chromeTab: ChromeCustomTab = ChromeCustomTab(false)

  /**
   * injectProfileDetail fills these three fields; in this class they are only handed to the
   * notifications row in bindContent.
   */
  @Inject lateinit var userStore: UserStore
  @Inject lateinit var xtremePushManager: AnalyticsTracker
  @Inject lateinit var analyticsProvider: EventTracker

  /**
   * onBeforeViewModel assigns this; bindContent reads it, so that setup has to run before the
   * first non-loading state arrives.
   */
  private lateinit var contentListAdapter: RecyclerItemAdapter

  override fun onBeforeViewModel() {
    super.onBeforeViewModel()

    val recyclerView = binding.recyclerView
    val layoutManager = LinearLayoutManager(recyclerView.context)
    RecyclerItemAdapter(recyclerView.context)
      .also {
        contentListAdapter = it
        recyclerView.run {
          adapter = it
          this.layoutManager = layoutManager
          // Only the first existing decoration is removed here; bindContent later removes any that
          // remain before it adds its own spacing.
          if (itemDecorationCount != 0) removeItemDecorationAt(0)
        }
      }

    // Configure toolbar
    with(binding.toolbar) {
      // Menu clicks go to onMenuItemClick, which handles only the help item and returns false for
      // every other item.
      setOnMenuItemClickListener(this@ProfileDetailFragment::onMenuItemClick)
    }

    chromeTab.attach(requireContext())
    addLifecycleObserver(chromeTab)
  }

  override fun onNavigationAction(action: NavigationAction) {
    super.onNavigationAction(action)
    // Only a DisplayScreen named landing is handled here; every other screen name or action type
    // gets only the base class handling above.
    if (action is NavigationAction.DisplayScreen) {
      when (action.screenName) {
        "landing" -> {
          findNavController().navigate(ProfileDirections.toLanding())
        }
      }
    }
  }

  override fun handleViewState(state: ProfileDetailViewState) {
    super.handleViewState(state)

    // The loading flag is kept in the binding's selected variable, and the check below reads that
    // same value; while it is true the previous rows stay on screen.
    binding.selected = state.isLoading

    // Fill the list of actions
    if (binding.selected == false) {
      // Fill adapter items only when data is already available
      bindContent(state.profileData)
    }
  }

  private fun onMenuItemClick(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.help -> {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.profile_detail_help_dialog_message))
            .show()
        true
      }
      else -> false
    }
  }

  /**
   * Runs on every non-loading state and rebuilds the list from scratch: a header, then the
   * notifications row, five link rows, and a logout row when a user is signed in. For example, a
   * signed-in user gets 1 + 1 + 5 + 1 = 8 rows and a guest gets 7.
   */
  private fun bindContent(profileData: ProfileData?) {
    contentListAdapter.clear()
    // A null profile is treated as a guest, whose header offers login and register, each navigated
    // to with a null argument.
    if (profileData == null) {
      contentListAdapter.add(
          GuestProfileItem(
              {
                findNavController()
                    .navigate(ProfileDirections.toLogin(null))
              },
              {
                findNavController()
                    .navigate(ProfileDirections.toRegister(null))
              }
          )
      )
    } else {
      contentListAdapter.add(
          WalletProfileItem(
              profileData = profileData,
              onAdd = {
                navigateToAccount()
              }
          )
      )
    }

    // Add decorations
    with(binding.recyclerView) {
      // All decorations are cleared first, so repeated states do not stack spacing.
      while (itemDecorationCount > 0) removeItemDecorationAt(0)
      // itemCount is read when only the header has been added, so itemCount - 1 is 0 and the
      // keyline spacing is keyed to the header's index.
      addItemDecoration(
          MapDecoration(
              mapOf(
                  contentListAdapter.itemCount - 1 to
                      this@ProfileDetailFragment.resources.getDimension(R.dimen.keyline_1).toInt()
              )
          )
      )
    }
    contentListAdapter.run {
      val notitle = getString(R.string.notifications)
      add(NotificationProfileItem(NotificationsTitle(notitle), userStore, xtremePushManager, analyticsProvider))

      val aboutTitle = getString(R.string.about_velmeren)
      add(ActionProfileItem(ProfileAction(R.drawable.ic_velmeren_primary, aboutTitle, "https://velmeren.com/about"), this@ProfileDetailFragment))

      val howtouseTitle = getString(R.string.how_to_use)
      add(ActionProfileItem(ProfileAction(R.drawable.ic_book, howtouseTitle, "https://player.vimeo.com/external/263879095.hd.mp4?s=500d61e2824ebf9246cf44e15475a24aee9dc973&profile_id=175"), this@ProfileDetailFragment))

      val privacyTitle = getString(R.string.privacy_policy)
      add(ActionProfileItem(ProfileAction(R.drawable.ic_shield, privacyTitle, "https://velmeren.com/privacy-policy"), this@ProfileDetailFragment))

      val tosTitle = getString(R.string.terms_of_use)
      add(ActionProfileItem(ProfileAction(R.drawable.ic_terms, tosTitle, "https://velmeren.com/terms"), this@ProfileDetailFragment))

      val faqsTitle = getString(R.string.faq)
      add(ActionProfileItem(ProfileAction(R.drawable.ic_faq, faqsTitle, "https://velmeren.com/faqs"), this@ProfileDetailFragment))

      // The logout row is built without a link; onItemClick treats a null link as logout and shows
      // the confirmation dialog.
      if (profileData != null) {
        // getText keeps any styling spans of the resource, and the helper then applies them.
        val title = getText(R.string.log_out).applyFontAnnotationsIfSpanned(requireContext())
        add(
            ActionProfileItem(
                ProfileAction(
                    R.drawable.ic_logout, title
                ), this@ProfileDetailFragment
            )
        )
      }
    }
  }

  /**
   * A row with a link opens it in the custom tab. Otherwise a dialog asks for confirmation: cancel
   * does nothing and only the positive button calls signOut on the view model.
   */
  override fun onItemClick(item: ActionProfileItem) {
    // Open Chrome tabs
    val link = item.data.link
    if (link != null) {
      chromeTab.openUrl(link)
    } else {
      val dialog = AlertDialog.Builder(requireContext())
      dialog.setTitle(getString(R.string.log_out))
      dialog.setMessage(getString(R.string.question_logout))
      dialog.setNegativeButton(getString(R.string.cancel)) { _, _ ->
        // do nothing
      }
      dialog.setPositiveButton(getString(R.string.yes)) { _, _ ->
        viewModel.signOut()
      }
      dialog.create()
      dialog.show()
    }
  }

  private fun navigateToAccount() {
    findNavController().navigate(ProfileDirections.toAccount())
  }

  /**
   * A refresh request leaves this screen by popping the back stack instead of reloading data.
   */
  override fun refresh() {
    findNavController().popBackStack()
  }

  override fun injectDependencies(injector: FragmentInjector) {
    injector.injectProfileDetail(this)
  }

}
