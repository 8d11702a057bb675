package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.aemsmartbasket.OutOfStockItemLocalDataManager
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Companion.setSecondaryClickListenerWithDismiss
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() , OrderRescheduleClick, CrossBannerHandler, ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener, BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener, LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    lateinit var homeViewModel: HomeViewModel

    var ismHomeFragment   : IsmHomeFragment? = null
    var isFromChatMessageDeepLink: Boolean = false
    private var isIsmExitManual: Boolean = false
    private var executeIsmReEntryCta: Boolean = false
    private var dugObjectToCallVerifyAndStartPositioning: DugObject? = null
    private var elevatedTooltip: TooltipPopup? = null
    private var myListTabTooltip: TooltipPopup? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var sincerelyHealthTooltip: TooltipPopup? = null
    private var snsToolTip: TooltipPopup? = null
    private var toExecuteOnDestinationChange: (() -> Unit)? = null

    companion object {
        /**
         * Held in the companion, so the flag is shared by every HomeFragment instance and outlives
         * any one of them.
         */
        private var shouldTrackStateOnHomeLanding: Boolean = false
    }

    /**
     * Shows the "new message from shopper" snackbar only when two-way chat is enabled and the
     * screen was not opened from a chat message deep link.
     */
    private fun observeTwilioSnackBar() {
        getTwoWayCommChatViewModel().showSnackbar.observe(viewLifecycleOwner) { show ->
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && show == true && !isFromChatMessageDeepLink) {
                val currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                    mainActivity)
                if (currentFragment != null) {
                    // No snackbar while the order detail container shows its tooltip or already
                    // hosts the chat, or while the chat itself is on top.
                    if (currentFragment is OrderDetailContainerFragment && (currentFragment.isToolTipUIVisible() || currentFragment.currentFragment is TwoWayChatFragment)) {
                        return@observe
                    }
                    if (currentFragment is TwoWayChatFragment) {
                        return@observe
                    }
                }
                val twoWayConfig = getTwoWayCommChatViewModel().getSnackbarConfig()
                // Without a root view there is nowhere to attach the snackbar, so nothing is
                // shown.
                val parentView = mainActivity?.rootElement ?: return@observe
                twoWayConfig?.let { config ->
                    CustomSnackbar.make(
                        parentView = parentView,
                        message = SpannableStringBuilder(context?.getString(com.dornerel.twowaycomm.R.string.new_message_from_shopper)),
                        type = CustomSnackbar.Type.INFO,
                        duration = if (com.gg.uma.api.util.Utils.isAdaEnabled()) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG,
                        icon = com.dornerel.twowaycomm.R.drawable.ic_close_snackbar,
                        showAction = true,
                        actionText = context?.getString(com.dornerel.twowaycomm.R.string.go_to_chat),
                        showSecondaryAction = true,
                    )?.setSecondaryClickListenerWithDismiss {
                        TwoWayCommHelper.startTwoWayCommFlow(config = config)
                    }?.apply {
                        // With ADA on, the snackbar stays until dismissed and takes accessibility
                        // focus after 1000 ms.
                        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
                            this.setAccessibilityFocus(1000L, false, true)
                        }
                    }?.show()
                }
            }
        }
    }

    private fun observeTwoWaySwap() {
        getTwoWayCommChatViewModel().showSwapNotification.observe(viewLifecycleOwner) { show ->
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && show) {
                // No swap alert while the chat is on screen.
                if (getTwoWayCommChatViewModel().isChatFragmentVisible()) return@observe
                // On item details the swap shows as an in-app snackbar; elsewhere it goes through
                // the notification path on an IO coroutine.
                if (getMainActivityViewModel().isItemDetailsFragmentVisible()) {
                    val parentView = mainActivity?.rootElement ?: return@observe
                    CustomSnackbar.make(
                        parentView = parentView,
                        message = SpannableStringBuilder(context?.getString(com.dornerel.twowaycomm.R.string.new_item_to_review)),
                        type = CustomSnackbar.Type.INFO,
                        icon = com.dornerel.twowaycomm.R.drawable.ic_close_snackbar
                    )?.apply {
                        this.setAccessibilityFocus(400L, false)
                    }?.show()
                } else {
                    // With post-beta2 on, no swap notification is raised while the activity is in
                    // the foreground.
                    if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() &&
                        mainActivity?.isInForeground() == true) return@observe
                    context?.let { context ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            showTwoWaySwapNotification(context)
                        }
                    }
                }
            }
        }
    }

    internal fun onStoreDetailsResponseChanged(storeId: String, storeDetailsResponse: StoreDetailsResponse) {
        // Responses for any store other than the current one are ignored.
        if (homeViewModel.currentStoreId != storeId) return

        val isIsmStore = storeDetailsResponse.store?.ecomStore?.storeFeatures?.isISMLocationServiceEnabled == true
        getMainActivityViewModel().updateStoreMapEnabled()

        // Background positioning starts only for the pending order whose roNo equals this store id
        // and only if the store has ISM location service enabled.
        dugObjectToCallVerifyAndStartPositioning?.let { dugObject ->
            if (storeId == dugObject.roNo && isIsmStore) {
                verifyAndStartBackgroundPositioning(dugObject)
            }
        }

        // Out-of-stock data is cleared per store, so only this store's entries go.
        if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled()) {
            OutOfStockItemLocalDataManager.clearOutOfStockData(storeId)
        }
    }

    override fun navigateToIsmLearnMorePage() {
        homeViewModel._showShimmerView.value = true
        findNavController().navigate(R.id.learnMoreBackgroundLocationPermissionFragment, null)
        ismHomeFragment?.dismiss()
    }

    /**
     * Bottom sheet types other than the two onboarding sheets are ignored.
     */
    override fun onDismiss(type: Class<out BottomSheetDialogFragment>) {
        if (type == LocationOnboardingBottomSheet::class.java) {
            ismHomeFragment?.locationOnboardingFlowComplete()
        } else if (type == BackgroundLocationOnboardingBottomSheet::class.java) {
            ismHomeFragment?.backgroundLocationOnboardingFlowComplete()
        }
    }

    private fun navigateToIsmHome(data: Bundle) {
        // requireParentFragment throws if the parent fragment has no parent of its own.
        val dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
        val currentFragment = dashboardFragment?.currentShowingFragment

        // Navigation happens only while Home is the fragment the dashboard is showing.
        if (currentFragment is HomeFragment) {
            getMainActivityViewModel().fetchCart()
            mainActivity?.setIsmToHomeBridge(this)
            // After a 100 ms delay, view?.let skips the navigation if the view is gone by then.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                view?.let {
                    val navController = Navigation.findNavController(it)
                    // Guards against pushing ismHomeFragment twice when it is already the current
                    // destination.
                    if (navController.currentDestination?.id != R.id.ismHomeFragment) {
                        mainActivity?.setISMStatusBarColor(true)
                        navController.navigate(R.id.ismHomeFragment, data)
                    }
                }
            }
        }
    }

    /**
     * Marks the exit as manual, then sets the landing-tracking flag before onHiddenChanged(false)
     * so Home refreshes as visible.
     */
    override fun exitIsm() {
        exitISM()
        isIsmExitManual = true
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            executeIsmReEntryCta = true
        }
        shouldTrackStateOnHomeLanding = true
        onHiddenChanged(false)
        // Tooltip references are dropped before createTooltip so it does not start from the popups
        // built before ISM.
        shopTabTooltip = null
        myListTabTooltip = null
        elevatedTooltip = null
        sincerelyHealthTooltip = null
        snsToolTip = null
        createTooltip()
    }

    override fun navigateWithPushSection(pushSection: String, bundleData: Map<String, Any>?) {
        when (pushSection) {
            "wayfinder" -> {
                context?.let {
                    UserUtils.disableStoreMapTutorial(it)
                    UserUtils.disableNewBadgeOnStoreMapCta(it)
                }
            }
            "prodlist" -> MyItemsFragment.setFromIsmHome(true)
            "memberqrcode" -> {
                if (homeViewModel.loginPreferences.isLoggedIn()) {
                    IsmAnalyticsHelper.trackAction(
                        action = "modalView",
                        linkName = "ism-lp-member-code|view"
                    )
                }
            }
            else -> {
                homeViewModel._showShimmerView.value = true
            }
        }

        DeepLinkMap.deepLinkNavigation(
            pushSection = pushSection,
            view = view,
            fragment = this@HomeFragment,
            dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
            deepLinksMap = bundleData ?: emptyMap()
        )
    }

    override fun navigateToSignIn() {
        homeViewModel._showShimmerView.value = true
        navigateToSignInToContinue()
    }

    /**
     * Only one pending action is kept; a later call replaces the earlier one.
     */
    override fun executeOnDestinationChange(showShimmer: Boolean, toExecute: () -> Unit) {
        findNavController().addOnDestinationChangedListener(this)

        if (showShimmer) {
            homeViewModel._showShimmerView.value = true
        }

        toExecuteOnDestinationChange = toExecute
    }
}
