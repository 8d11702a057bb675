package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class DashBoardFragment : BaseFragment() {

    companion object {
        private const val KEY_FROM_HOME_TO_PDP = "isFromHomeToPdp"
        private const val KEY_FROM_GLOBAL_SEARCH = "isFromGlobalSearch"
        private const val KEY_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS = "isFromCartToPDPOrOrderItemDetails"
        private const val KEY_FROM_CROSS_SELLER_SEARCH = "isFromCrossSellerSearch"
        private const val KEY_FROM_LANDING_PAGE = "isFromLandingPage"
        private const val ANALYTICS_NOT_RECOMMENDED = "not-recommended"
        private const val ANALYTICS_P_13 = "p13n"
        private const val ANALYTICS_S_F_FEATURE = "home-sticky-banner|pzn|337079|218868"

        private var notFromBottomNavClick: Boolean = false
    }

    private var binding: FragmentDashboardBinding? = null

    private var navigator: UMAFragmentNavigator? = null


    private fun showSmallStickyBanner(
        listener: StickyBannerListener,
        dataModel: StickyBannerUiModel?
    ) {
        dataModel?.let {
            // A missing promotion ID becomes "", so dismissStickyBanner later skips both analytics
            // and saving the visited message for this banner.
            val promotionID = it.promotionID ?: ""
            binding?.let { dashboardBinding ->
                dashboardBinding.smallStickyBannerContainer.root.setOnClickListener {
                    listener.defaultOnClick(dataModel)
                    // Every tap calls defaultOnClick, but only clickable banners are dismissed;
                    // the others stay on screen.
                    if (dataModel.isBannerClickable) {
                        dismissStickyBanner(
                            stickyBanner = dashboardBinding.smallStickyBannerContainer.root,
                            isBannerInteracted = true,
                            promotionID = promotionID,
                            bannerTitle = dataModel.title.toString(),
                            dataModel = dataModel
                        )
                    }
                }

                // The entry animation plays only when the banner is not already showing, so repeat
                // calls with new data swap the content without animating again.
                if (dashboardBinding.smallStickyBannerContainer.root.visibility != View.VISIBLE) {
                    startStickyBannerEntryAnimation(dashboardBinding.smallStickyBannerContainer.root)
                }

                dashboardBinding.smallStickyBannerContainer.smallStickyBanner.setContent {
                    AEMStickyBanner(
                        uiModel = dataModel
                    )
                }
            }

        }
    }

    internal fun dismissStickyBanner(
        stickyBanner: View,
        isBannerInteracted: Boolean = false,
        promotionID: String = "",
        bannerTitle: String = "",
        isCloseButtonClicked: Boolean = false,
        dataModel: StickyBannerUiModel? = null
    ) {
        // Acts only on a visible banner, so a repeat dismiss sends no second analytics event and
        // saves nothing twice.
        if (stickyBanner.visibility == View.VISIBLE) {
            // Analytics and saving the visited message need both a user interaction and a
            // non-blank promotion ID.
            if (isBannerInteracted && promotionID.isNotBlank()) {
                // For example, a title that removeSpecialCharacters turns into "Summer Deals" is
                // sent as "summer-deals".
                val refactoredBannerTitle = bannerTitle.removeSpecialCharacters()
                    .lowercase().replace(" ", "-")
                // A close takes precedence over a click, and a click is tracked only when the raw
                // title is non-blank.
                if (isCloseButtonClicked) {
                    AdobeAnalytics.trackAction(
                        "bannerclosed|" + refactoredBannerTitle,
                        HashMap()
                    )
                } else if (bannerTitle.isNotBlank()) {
                    val map1 = HashMap<String, String>()
                    // The placement is always marked not-recommended, even when the data source is
                    // p13n.
                    map1[DataKeys.MEDIAPLACEMENT] = "sticky-banner#$ANALYTICS_NOT_RECOMMENDED#r00#s00"
                    if (dataModel != null) {
                        // Check if the data source is p13n and add the SF_FEATURE context variable
                        if (dataModel.dataSource == ANALYTICS_P_13) {
                            map1[DataKeys.SF_FEATURE] = ANALYTICS_S_F_FEATURE
                        }
                        // Add the CAROUSEL context variable with the banner title and analytics tag
                        val analyticsTag = dataModel.analyticsTag?.removeSpecialCharacters()
                            ?.replace(" ", "-")?.lowercase() ?: "no-value"
                        // For example, with no analytics tag this gives
                        // "z01|banner|sticky-banner:summer-deals|sp01|no-value".
                        map1[DataKeys.CAROUSEL] = "z01|banner|sticky-banner:$refactoredBannerTitle|sp01|$analyticsTag"
                        // The experiment info is added only when both the metrics and
                        // msgExperiment are present.
                        dataModel.p13NPersonalizationAdobeMetrics?.let { metrics ->
                            metrics.msgExperiment?.let {
                                map1[DataKeys.P13N_ANALYTICS_INFO] = it
                            }
                        }
                    }

                    PersonalizationAnalytics.trackActionPersonalization(
                        "bannerclicked|" + refactoredBannerTitle,
                        map1
                    )
                }

                // Save the currently visited message ID to track which banner has been interacted with
                AEMZoneUtil.saveVisitedInAppMarketingMessage(promotionID)
            }

            //clean animation when dismisses the banner
            stickyBanner.visibility = View.GONE
            stickyBanner.clearAnimation()
            stickyBanner.startAnimation(
                AnimationUtils.loadAnimation(
                    stickyBanner.context,
                    R.anim.inapp_bottom_sheet_exit
                )
            )
        }

    }

    private fun startStickyBannerEntryAnimation(stickyBanner: View) {
        //clean animation before making the sticky banner visible
        stickyBanner.bringToFront()
        stickyBanner.visibility = View.VISIBLE
        stickyBanner.clearAnimation()
        stickyBanner.startAnimation(
            AnimationUtils.loadAnimation(
                stickyBanner.context,
                R.anim.inapp_bottom_sheet_enter
            )
        )
    }


    // Shows the sticky banner for the given screen only while the given fragment is the one on display.
    fun getInAppMarketingMessagesForScreenAndShowStickyBanner(
        screenType: String,
        screenName: String,
        activity: MainActivity?,
        stickyBannerUiList: List<StickyBannerUiModel>?,
        fragment: Fragment,
        inAppMarketingPromotionId: (String) -> Unit
    ) {

        // The fragment counts as shown if it is this fragment's current fragment, the container's
        // displayed fragment, or that container's current child.
        var isVisible = false
        val currentShowingFragment = getCurrentShowingFragment()

        if (currentShowingFragment != null && currentShowingFragment == fragment) {
            isVisible = true
        } else {
            val tabHostActivityCurrentFragment =
                com.gg.uma.api.util.Utils.getCurrentDisplayedFragmentOnContainerFragment(activity)
            if (tabHostActivityCurrentFragment != null && tabHostActivityCurrentFragment == fragment) {
                isVisible = true
            } else {
                val containerFragment = com.gg.uma.api.util.Utils.getCurrentDisplayedFragmentOnContainerFragment(
                    activity
                ) as? BaseContainerFragment
                if (containerFragment?.getCurrentShowingFragment() == fragment) isVisible =
                    true
            }
        }

        // A fragment that is not on display gets no message lookup, no ID callback and no banner.
        if (!isVisible) return

        // Only fragments that implement StickyBannerListener can show a banner, because the
        // fragment is passed in as the listener.
        if (fragment is StickyBannerListener) {
            AEMZoneUtil.getInAppMarketingMessagesForScreen(
                screenType,
                screenName,
                stickyBannerUiList
            )?.let { marketingDataModel ->
                marketingDataModel.promotionID?.let {
                    // The callback runs only for a non-null ID, but the banner is still shown with
                    // "" when the ID is null.
                    inAppMarketingPromotionId(it)
                }
                showStickyBanner(
                    fragment,
                    fragment,
                    marketingDataModel.promotionID ?: "", stickyBannerUiList
                )
            }
        }
    }

    private val onBackPressedCallback =
        DashBoardFragmentOnBackPressedCallback(this)

    fun setBottomNavigationViewTab(newSelectedItemId: Int) {
        // The flag is set before the selection changes, and it lives in the companion object, so
        // every instance shares it.
        notFromBottomNavClick = true
        binding?.apply {
            // Nothing happens when the view is gone, because binding is null then.
            bottomHomeNavigation?.selectedItemId = newSelectedItemId
        }
    }

    /**
     * Passes the UI item action to the view model's setScreenUiItemActionObserver
     */
    fun setScreenUiItemAction(baseUiModel: BaseUiModel) {
        viewModel.setScreenUiItemActionObserver(baseUiModel)
    }

    /**
     * Passes the view pager tab to the view model's setScreenUiResetObserver
     */
    fun setScreenUiReset(viewpagerTab: Int) {
        viewModel.setScreenUiResetObserver(viewpagerTab)
    }

    /**
     * Tells the view model whether the navigation comes from the cart
     */
    fun isNavigationFromCart(isFromCart: Boolean) {
        viewModel.setNavigationFromCart(isFromCart)
    }

    /**
     * Passes the view pager tab to the view model's setMyListScreenUiResetObserver
     */
    fun setMyListScreenUiReset(viewpagerTab: Int) {
        viewModel.setMyListScreenUiResetObserver(viewpagerTab)
    }

    /**
     * Tells the view model whether the navigation comes from a deals deeplink
     */
    fun navigationFromDealsDeeplink(isNavigatedFromDealsDeeplink: Boolean = false) {
        viewModel.setNavigatingFromDealsDeepLink(isNavigatedFromDealsDeeplink)
    }

    /**
     * Enables or disables onBackPressedCallback
     */
    fun setEnableBackPress(isEnable: Boolean) {
        // While disabled, this callback is skipped and back presses go to the other handlers.
        onBackPressedCallback.isEnabled = isEnable
    }

    private fun guestModeBottomNavHide(item: MenuItem){
        // The bottom bar is hidden only for guests; signed-in users keep it.
        if(!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) { //If not logged in then hide the bottom menu
            // Hide Bottom Navigation Bar for Guest Mode when moving to My-Lists, Member tab.
            val currentNavTitle = item.title.toString().lowercase(Locale.getDefault())
            val listsTitle = getString(R.string.lists_analytics_title)
            if(currentNavTitle == listsTitle||currentNavTitle == getString(R.string.member_analytics_title)){
                // The bar is hidden for both tabs before the tab-specific analytics event fires.
                showBottomNavigationBar(false)
                when(currentNavTitle){
                    listsTitle -> {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("my-list")
                    }
                    "member" -> {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("member")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the view is not held after it is destroyed; binding-based
        // methods become no-ops until it is set again.
        binding = null // cleanup binding
        super.onDestroyView()
    }

    // Pops back to the seller landing page if it is in the back stack, otherwise opens it
    fun navigateToSellerLandingFromPdp() {
        // If the landing page exists, the stack pops back to it and keeps it. This happens only
        // when the current fragment is a HomeContainerFragment; otherwise nothing happens.
        if (isFragmentExistInBackStack(SellerLandingFragment::class.java.name)) {
            navigator?.getCurrentFragment()?.let { currentFragment ->
                if (currentFragment is HomeContainerFragment) {
                    currentFragment.popBackStack(SellerLandingFragment::class.java.name, false)
                }
            }
        } else {
            navigator?.getCurrentFragment()?.findNavController()?.navigate(
                R.id.sellerLandingFragment,
                Bundle().apply {
                    // The flag tells the landing page it was reached from home through a PDP.
                    putBoolean(KEY_FROM_HOME_TO_PDP, true)
                }
            )
        }
    }

    // Pops back to the marketplace landing page if it is in the back stack, otherwise opens it
    fun navigateToMarketplaceLandingFromPdp() {
        if (isFragmentExistInBackStack(MarketplaceSellerLandingFragmentV2::class.java.name)) {
            navigator?.getCurrentFragment()?.let { currentFragment ->
                if (currentFragment is HomeContainerFragment) {
                    currentFragment.popBackStack(MarketplaceSellerLandingFragmentV2::class.java.name, false)
                }
            }
        } else {
            navigator?.getCurrentFragment()?.findNavController()?.navigate(
                R.id.mkpLandingFragmentV2,
                Bundle().apply {
                    putBoolean(KEY_FROM_HOME_TO_PDP, true)
                }
            )
        }
    }

    fun isFragmentExistInBackStack(tagName: String): Boolean {
        // Returns true when the tag finds a fragment of either landing type, whichever tag was
        // passed. Returns false when navigator is null.
        return navigator?.getCurrentFragment()?.childFragmentManager?.findFragmentByTag(tagName) is MarketplaceSellerLandingFragmentV2 ||
                navigator?.getCurrentFragment()?.childFragmentManager?.findFragmentByTag(tagName) is SellerLandingFragment
    }

    /**
     * Always opens a new landing page without checking the back stack; the flag marks the
     * cross-seller search route.
     */
    fun navigateToSellerLandingFromCrossSellerToPDP() {
        navigator?.getCurrentFragment()?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_CROSS_SELLER_SEARCH, true)
            }
        )
    }

    fun navigateToSellerLandingFromAEMLandingToPDP() {
        navigator?.getCurrentFragment()?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_LANDING_PAGE, true)
            }
        )
    }

    fun navigateToMarketplaceLandingFromGlobalSearchToPDP() {
        navigator?.getCurrentFragment()?.findNavController()?.navigate(
            R.id.mkpLandingFragmentV2,
            Bundle().apply {
                putBoolean(KEY_FROM_GLOBAL_SEARCH, true)
            }
        )
    }

    fun navigateToSellerLandingTroughCartToPDPOrOrderItemDetail() {
        navigator?.getCurrentFragment()?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS, true)
            }
        )
    }

}
