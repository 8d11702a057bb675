/*
 * Shows a two-page ViewPager2 under a Compose header that has a back action, a flyer-date subtitle
 * and a cart badge, and moves between the pages with a switch instead of swiping. onViewCreated
 * reads the flyer fields and the starting page from the fragment arguments into storefrontUIModel,
 * flyerDate and currentItem, then setupViews builds the header, the pager and the switch listener
 * from them. currentItem is the shared state: the switch's initial check, the pager position and
 * the listener's early return all read it. Turning the switch on needs a logged-in user; otherwise
 * sign-in is launched and the switch goes back off.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.model.StorefrontUIModel
import com.gg.uma.feature.fenrolor.adapter.WeeklyAdDealsPagerAdapter
import com.gg.uma.feature.fenrolor.ui.WeeklyAdDealsFrag
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWeeklyAdDealsContainerBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class WeeklyAdDealsContainerFrag : BaseContainerFragment(R.layout.fragment_weekly_ad_deals_container), DeeplinkProtocol {

    /**
     * Null until onViewCreated binds the view, so every use goes through a safe call.
     */
    private var binding: FragmentWeeklyAdDealsContainerBinding? = null
    private val pushSection = "weeklyAdDeals"
    var storefrontUIModel: StorefrontUIModel? = null
    /**
     * 1 selects the Deals page and 0 the other page; it starts from the arguments and the switch
     * listener updates it.
     */
    private var currentItem = 0
    /**
     * Scoped to the activity, so the cart count and content description come from the activity's
     * shared state; it is created on first use, which needs an attached activity.
     */
    private val mainActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }
    private var flyerDate = ""

    override fun getGraphId(): Int {
        return R.navigation.nav_graph_halo
    }

    override fun getContainerId(): Int {
        return R.id.weeklyad_deals_container
    }

    override fun getPushSection(): String {
        return pushSection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        arguments?.apply {
            flyerDate = getString("FLYER_DATES").toString()
            currentItem = getInt("WEEKLY_AD_DEALS_CURRENT_ITEM")
            // Rebuilt from the arguments each time the view is created; its flyer type and
            // analytics date feed the tracking call when the switch is turned off.
            storefrontUIModel = StorefrontUIModel(
                getString("StorefrontFragment.PUBLICATION_ID_TK"),
                getString("StorefrontFragment.STOREFRONT_URL_TK"),
                getString("FLYER_TITLE"),
                getString("FLYER_TYPE").toString(),
                getString("DATE_FOR_ANALYTICS"),
                flyerDate,
                0,
            )
        }
        // Must run after the arguments are read, because the switch state, the pager position and
        // the header subtitle all read currentItem and flyerDate.
        setupViews()
    }

    /**
     * Finds the [WeeklyAdDealsFrag] child and calls [WeeklyAdDealsFrag.refreshCarouselAndGridData].
     * Does nothing when the Deals fragment hasn't been attached yet.
     */
    private fun WeeklyAdDealsContainerFrag.triggerTabSwitchRefreshOnChild() {
        // The size check keeps index 1 in range, and the safe cast makes the call a no-op if a
        // different fragment sits at that index.
        if (childFragmentManager.fragments.size > 1) {
            (childFragmentManager.fragments[1] as? WeeklyAdDealsFrag)?.refreshCarouselAndGridData()
        }
    }

    private fun setupViews() {
        binding?.apply {
            weeklyadPznToolbar.setContent {
                MaterialTheme {
                    PDSL2Header(
                        title = buildAnnotatedString { append(stringResource(R.string.weekly_ad)) },
                        onBackAction = { activity?.onBackPressed() },
                        subtitle = buildAnnotatedString { append(flyerDate) },
                        trailingContent = {
                            val count = getCartCount(mainActivityViewModel)
                            CartIconButton(
                                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                                badgeText = count,
                                showBadge = true,
                                onClick = { (activity as? MainActivity)?.launchCartFragment(false) },
                            )
                        },
                    )
                }
            }
            // Set initial state before wiring listener to avoid spurious trigger
            switchCompat.isChecked = currentItem == 1
            binding?.viewPager?.apply {
                adapter =
                    WeeklyAdDealsPagerAdapter(childFragmentManager, lifecycle)
                // With swiping off, only the switch listener changes the page.
                isUserInputEnabled = false
            }
            // Set the current item only once the ViewPager2 has been laid out.
            binding?.viewPager?.let { pager ->
                if (pager.isLaidOut && !pager.isLayoutRequested) {
                    binding?.viewPager?.currentItem = currentItem
                } else {
                    pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            // Removing itself first makes the listener one-shot, so later layout
                            // passes leave the page alone.
                            v.removeOnLayoutChangeListener(this)
                            binding?.viewPager?.currentItem = currentItem
                        }
                    })
                }
            }
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Login is checked on every switch to Deals, not only once.
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                        // Refresh carousel + grid data every time Deals tab is activated while logged in
                        triggerTabSwitchRefreshOnChild()
                        currentItem = 1
                        // The switch is already checked here, so setting it again does not fire
                        // the listener a second time.
                        switchCompat.isChecked = true
                        switchCompat.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                        LoyaltyAnalytics.loyaltyTrackState(
                            "shop",
                            "weekly-ad",
                            "your-deals",
                        )
                    } else {
                        (requireActivity() as MainActivity).launchSignInToContinue(true)
                        // Logged out: the state falls back to page 0 before the switch is
                        // unchecked, which the unchecked branch relies on to return early.
                        currentItem = 0
                        // Unchecking here fires this listener again with isChecked false; that call
                        // returns early because currentItem is already 0.
                        switchCompat.isChecked = false
                    }
                } else {
                    // Stops the nested call caused by unchecking in the logged-out branch, and any
                    // uncheck while already on page 0, so neither sends an announcement, analytics
                    // or a page change.
                    if (currentItem == 0) return@setOnCheckedChangeListener
                    currentItem = 0
                    switchCompat.isChecked = false
                    switchCompat.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    // Tracks the other page with the flyer type and analytics date from
                    // storefrontUIModel, falling back to empty strings when the model is null.
                    LoyaltyAnalytics.loyaltyTrackState(
                        "shop",
                        "weekly-ad",
                        storefrontUIModel?.flyerType ?: "",
                        storefrontUIModel?.dateForAnalytics ?: "",
                    )
                }
                // Runs after either branch, unless the unchecked branch returned early because
                // currentItem was already 0, so the pager follows currentItem, where 1 is Deals
                // and 0 is the other page.
                binding?.viewPager?.currentItem = currentItem
            }
        }
    }

    companion object {
        private const val TAG = "WeeklyAdDealsContainerFrag"
    }
}
