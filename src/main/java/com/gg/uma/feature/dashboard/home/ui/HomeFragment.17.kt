package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zendevia.sdk.FireworkSdk
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.marketplace.uimodel.getAemSupportPreferences
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.location.InStoreAutoIsmWorkerManager
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup

class HomeFragment :
    BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {
    private lateinit var homeViewModel: HomeViewModel
    private var binding: FragmentHomeBinding? = null
    private var dugObject: DugObject? = null
    private var ismHomeFragment: IsmHomeFragment? = null
    private var drawerListener: DrawerLayout.DrawerListener? = null
    private var dealTooltip: TooltipPopup? = null
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var accessibilityManager: AccessibilityManager? = null
    private var isFragmentHidden = false
    private var onHiddenFunctionCalled = false // Track if onHidden has already been executed

    /**
     * Refresh Home zone data when the user navigates to it via bottom tabs.
     */
    private fun refreshZoneDataForTabNavigation(dashBoardFragment: DashBoardFragment) {
        // Zone data is only refreshed while the Home tab is the selected bottom-nav item; any
        // other tab leaves it untouched.
        if (dashBoardFragment.getSelectedItemId() != R.id.homeContainerFragment) return
        if (Utils.screenName == HandleFetchAEMZone.ScreenName.HOME) {
            // When Home is already the current screen nothing is refetched; the hero carousel is
            // restarted only if onHidden has already run.
            if (onHiddenFunctionCalled) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.START)
            }
            return
        }

        // With decoupled Google Ads on, cached zone data is kept when the user comes back through
        // the Home bottom tab and cleared only once the configured timeout has passed. Any other
        // way of arriving clears it.
        if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
            if (dashBoardFragment.isHomeBottomNavigationSelected) {
                val currentTimeMillis = System.currentTimeMillis()
                val aemSupportPreferences = getAemSupportPreferences()
                if (homeViewModel.shouldRefreshZoneDataForTabNavigation(
                        currentTimeMillis,
                        aemSupportPreferences.getHomeTabZoneDataTimeoutDuration()
                    )
                ) {
                    clearZoneData()
                }
            } else {
                clearZoneData()
            }
            // Reset so that the next arrival not made through the Home tab clears the cache again.
            dashBoardFragment.isHomeBottomNavigationSelected = false

            // An empty map means the data was just cleared or never loaded, so a full fetch is
            // needed. Otherwise the cached zones are reused and only the featured items are
            // reloaded.
            if (homeViewModel.zoneDataMap.isEmpty()) {
                fetchZoneData()
            } else {
                if (onHiddenFunctionCalled) {
                    (binding?.rvHome?.adapter as? HomeDataAdapter)
                        ?.performHeroCarouselAction(HeroCarouselAction.START)
                }
                Utils.screenName = HandleFetchAEMZone.ScreenName.HOME
                homeViewModel.fetchFeaturedItems()
            }
        } else {
            // Without the flag every tab navigation drops the cache and refetches.
            clearZoneData()
            fetchZoneData()
        }
    }

    private fun showErrorAlertDialog() {
        // No error dialog is navigated to while the fragment is hidden.
        if (!isFragmentHidden) {
            val errorDialogInfo = ErrorDialogInfo(
                getString(R.string.generic_error_title),
                getString(R.string.generic_error_description),
                getString(R.string.okay),
                getString(com.dornerel.andztp.R.string.cancel),
                false,
                true
            )
            val bundle = Bundle()
            bundle.putParcelable("ErrorDialogInfo", errorDialogInfo)
            findNavController().navigate(R.id.errorDialog, bundle)
        }
    }

    private fun editOrderFlow(
        storeId: String,
        orderId: String?,
        serviceType: String? = null,
        addOrderStatusCtaNav: Boolean = false,
        isSNSOrder: Boolean = false
    ) {
        val orderObject = OrderObject()
        orderId?.let {
            // toInt() throws NumberFormatException for a non-numeric order id. A null id leaves
            // orderNumber at its default.
            orderObject.orderNumber = it.toInt()
        }
        orderObject.storeId = storeId
        homeViewModel.enterEditOrderMode(
            orderObject,
            true,
            mainActivityViewModel.totalCartCount.toIntOrNull() ?: 0
        )
        (requireActivity() as MainActivity).showModiyOrderView(MainActivity.isInModifyOrderMode())

        val bundle = bundleOf(
            "CHECKOUT_DETAILS_STORE_ID" to storeId,
            "CHECKOUT_DETAILS_ORDER_ID" to orderId,
            "CHECKOUT_DETAILS_SERVICE_TYPE" to serviceType,
            "EDIT_CART_NAVIGATED_FROM" to "home"
        )

        // NAV_DATA is only added when coming from the order status CTA. Schedule-and-save orders
        // get their own tag.
        if (addOrderStatusCtaNav) {
            bundle.putString(
                "NAV_DATA",
                if (isSNSOrder) {
                    "cta:home|button|wismo-schedule-and-save-order-confirmed:edit-cart"
                } else {
                    "cta:shop:home|button|wismo-edit-cart"
                }
            )
        }

        // The cast throws if the fragment is not attached to a MainActivity.
        replaceFragment(
            activity as MainActivity,
            EditCartFragment.newInstance().apply { arguments = bundle },
            "checkoutshoppingcart",
            "orderconfirmation",
            R.id.fragment_container
        )
    }

    override fun onDestroyView() {
        context?.let { InStoreAutoIsmWorkerManager.stopWork(it) }

        dealTooltip?.removeTooltipView()
        shopTabTooltip?.removeTooltipView()
        // The adapter is detached before the binding is released, so the RecyclerView drops its
        // view holders.
        binding?.rvHome?.adapter = null
        binding = null
        dugObject = null
        ismHomeFragment = null

        homeViewModel.queueExecutor.destroy()

        // Clear bridge reference to prevent memory leak
        (activity as? MainActivity)?.ismToHomeBridge = null

        drawerListener?.let { (activity as? MainActivity)?.drawer?.removeDrawerListener(it) }

        // Removal relies on bound references to the same function and receiver comparing equal.
        DeliveryTypePreferences.getDeliveryTypePreferences().removeStoreChangedCallBack(::onStoreChanged)

        super.onDestroyView()

        // Runs after super.onDestroyView(); the listener may still be null if it was never
        // registered.
        accessibilityManager?.apply {
            removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
        }

        FireworkSdk.analytics.unregister(this)
    }
}
