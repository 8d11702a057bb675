package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderhistory.ui.OrderHistoryV3Fragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dashboard host fragment. Holds the navigation helpers that move the dashboard to other
 * screens, such as order history, order details, quick add, deals, BIA and My List tabs.
 */
class DashBoardFragment : BaseFragment() {

    /**
     * While null, every method that goes through the navigator does nothing.
     */
    private var navigator: UMAFragmentNavigator? = null

    fun navigateToOrderHistoryFragment(fromDeeplink: Boolean) {
        (navigator?.currentFragment as? BaseContainerFragment)?.apply {
             (currentShowingFragment as? OrderHistoryV3Fragment)?.let {
                 it.setFromDeeplink(fromDeeplink)
             } ?: run {
                 navigateSafely(
                     R.id.action_homeFragment_to_orderHistoryV3Fragment,
                     bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)
                 )
             }
        }
    }

    fun navigateToOrderDetailsFragment(fromDeeplink: Boolean = false) {
        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                // Skipped when the order detail container is already on screen, so repeated calls
                // do not stack it.
                if(it.currentShowingFragment  !is OrderDetailContainerFragment) {
                    it.navigateSafely(
                        R.id.action_homeFragment_to_orderDetailContainer,
                        bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)
                    )
                }
            }
        }
    }

    /**
     * Null when there is no navigator.
     */
    val currentFragment get() = navigator?.currentFragment

    fun navigateToQuickAddPage(fromDeeplink: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is set before the tab switch, and the screen navigation is posted after it.
            MyItemsFragment.setSelectBuyItAgain(true)
            setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            // 3075: quick basket screen
            viewModel.updateScreenNavigation(ScreenNavigation(3075, bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)))
        }
    }

    /**
     * When not coming from quick start cart and the bundle has a "MY_PRODUCT_LIST" string, this
     * writes the product-list flag into the caller's bundle. That write happens even when the
     * navigation below is skipped.
     */
    fun navigateDirectlyToQuickAddPage(bundle: Bundle?, isFromQuickStartCart: Boolean = false) {
        if (isFromQuickStartCart.not() && bundle != null) {
            val myList = bundle.getString("MY_PRODUCT_LIST")
            if (myList != null) {
                bundle.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
            }
        }

        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                // Quick basket opens only from HomeFragment. From any other screen the call does
                // nothing.
                if(it.currentShowingFragment is HomeFragment)
                {
                    it.navigateSafely(
                        R.id.action_homeFragment_to_quickBasketFragment,
                            bundle
                    )
                }
            }
        }
    }

    fun navigateDirectlyToAEMSmartBasketFragment(bundle: Bundle?) {
        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                // The action id must match the screen currently showing. From
                // DynamicBuyItAgainFragment the BIA action is used, and from any other screen the
                // home action is used.
                it.navigateSafely(
                    if (it.currentShowingFragment  is DynamicBuyItAgainFragment)
                        R.id.action_shoppingListFragment_bia_to_aemSmartBasketFragment
                    else
                        R.id.action_homeFragment_to_aemSmartBasketFragment,
                    bundle
                )
            }
        }
    }

    fun navigateDirectlyToUMAYearEndFragment(bundle: Bundle?) {
        navigator?.currentFragment?.let {
            if (it is BaseContainerFragment) {
                // Year end opens only from HomeFragment.
                if (it.currentShowingFragment is HomeFragment) {
                    it.navigateSafely(R.id.action_homeFragment_to_umaYearEndFragment, bundle)
                }
            }
        }
    }

    fun navigateToDealsPromoPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The deals deeplink flag is set before the tab switch. The navigation is then forced
            // with true.
            viewModel.setNavigatingFromDealsDeepLink(true)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 3076: deals promos screen
            viewModel.updateScreenNavigation(ScreenNavigation(3076), true)
        }
    }

    fun navigateToGamesBonusPathPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.setNavigatingFromDealsDeepLink(true)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 3090: games bonus path screen
            viewModel.updateScreenNavigation(
                screenNavigation = ScreenNavigation(3090),
                force = true
            )
        }
    }

    fun navigateToDealAboutPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.setNavigatingFromDealsDeepLink(true)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 4009: about deals screen
            viewModel.updateScreenNavigation(ScreenNavigation(4009), true)
        }
    }
    fun navigateToBIA(aemZoneAnalytics: String? = "") {
        lifecycleScope.launch(Dispatchers.Main) {
            if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN
                )
            }else {
                MyItemsFragment.setSelectBuyItAgain(true)
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
            // Null and the default empty string both skip analytics. This check runs after either
            // feature-flag branch.
            if(!aemZoneAnalytics.isNullOrEmpty())
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf("sf.nav" to FPUtils.assembleAnalyticsData("cta:%s|link|view-all"),
                    "sf.carousel" to aemZoneAnalytics))
        }
    }

    fun navigateToMyListShoppingListTab(){
        lifecycleScope.launch(Dispatchers.Main) {
            if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                )
            }else {
                MyItemsFragment.setOpenMyProductTab(true)
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    /**
     * Unlike navigateToMyListShoppingListTab, this ignores the multi-list feature flag and always
     * switches the bottom tab.
     */
    fun navigateToMyListTabForDeepLinkNavigation(){
        lifecycleScope.launch(Dispatchers.Main) {
                MyItemsFragment.setOpenMyProductTab(true)
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        }
    }

    companion object
}
