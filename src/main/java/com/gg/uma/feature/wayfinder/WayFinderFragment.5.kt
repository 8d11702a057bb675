package com.gg.uma.feature.wayfinder

import android.Manifest
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class WayFinderFragment :
    BaseFragment(),
    DeeplinkProtocol,
    CrossBannerHandler,
    MyListProductCardDelegator.Bridge {

    /**
     * Disabling the callback before re-dispatching makes the dispatcher skip it and pass the press
     * on, so the handler does not call itself again. Nothing here enables it again, so any later
     * back press goes straight past it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun fetchBuildingById(isRetryAttempt: Boolean = false) {
        // The loading state is shown before the request, so any earlier error view is cleared
        // first.
        showLoading()
        (activity as? MainActivity)?.wayFinderLoginViewModel?.fetchBuildingById(selectedStoreId, isRetryAttempt)
    }

    fun updateErrorUI(recoveryCode: Int?) {
        if (binding == null) return
        binding?.progressIndicator?.visibility = View.GONE
        binding?.isError = true
        binding?.isLoading = false
        binding?.errorMessage =
            viewModel.aemSupportPreferences.storeMapErrorData?.errorMessage
        binding?.locateUserLayout?.visibility = View.GONE
        binding?.stickyBottomSheetLayout?.visibility = View.GONE
        // A missing code is treated as 2, which falls into the branch where the user can only
        // leave the map.
        this.errorRecoveryCode = recoveryCode ?: 2
        // Codes 0 and 1 can be retried; any other code only lets the user leave the map
        when (this.errorRecoveryCode) {
            0, 1 -> {
                binding?.continueButtonText =
                    viewModel.aemSupportPreferences.storeMapErrorData?.recoverableButtonText
                // Error screens are tracked only before the user taps the error button. After a
                // retry, further errors are not tracked again because errorCTAClicked is never
                // cleared.
                if(isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackState(
                        screenName = if(isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "lp-my-list" else "my-items",
                        sub1 = "store-map",
                        action = "screenLoad",
                        navUnresponsiveSuffix = "cta:shop:my-items:store-map|button|responsive-reload"
                    )
                }
                else if(!isFromMyList && !errorCTAClicked){
                    WayFinderAnalyticsHelper.trackAction(
                        screenName = if (fromMapLink) "ism-pdp:responsive-error"
                            else "ism-home:responsive-error",
                        eVar76 = "1",
                        prop76 = requireActivity().getString(R.string.storemap_unrecoverable_error_msg)
                    )
                }
            }

            else -> {
                binding?.continueButtonText =
                    viewModel.aemSupportPreferences.storeMapErrorData?.unRecoverableButtonText
                if(isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackState(
                        screenName = "my-items",
                        sub1 = "store-map",
                        action = "screenLoad",
                        navUnresponsiveSuffix = "cta:shop:my-items:store-map|button|unresponsive-go-back"
                    )
                }
                else if(!isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackAction(
                        screenName = if (fromMapLink) "ism-pdp:unresponsive-error"
                            else "ism-home:unresponsive-error",
                        eVar76 = "2",
                        prop76 = requireActivity().getString(R.string.storemap_unrecoverable_error_msg)
                    )
                }
            }
        }

    }

    private fun setUpBackButton(actionBarBackArrow: AppCompatImageView?) {
        actionBarBackArrow?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Focus moves to the back arrow and is announced, so accessibility services start there.
        actionBarBackArrow?.requestFocus()
        actionBarBackArrow?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        actionBarBackArrow?.setOnClickListener {
            // Closing through the back callback behaves like a back press that reaches the
            // activity.
            finish()

        }
    }

    fun closeMapView() {
        onBackPressedCallback.handleOnBackPressed()
    }

    // 0: log in again, 1: fetch the building again, anything else: leave the map
    private fun handleErrorRecovery(){
        // Each branch marks the button as clicked before tracking. Codes 0 and 1 both report
        // recovery code 1, and every other code reports 2 and then closes the map.
        when (this.errorRecoveryCode) {
            0 -> {
                onStoreMapLoadingFailed()
                // The login observers are attached before the login starts, so a result that
                // arrives quickly is still collected.
                observeWayFinderLogin()
                wayFinderLogin()
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    fromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    fromPdpPage = fromPdpPage,
                    messageAnalyticsErrorMsg = getString(R.string.storemap_recoverable_error_msg),
                    recoveryCode = 1
                )
            }

            1 -> {
                onStoreMapLoadingFailed()
                fetchBuildingById(true)
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    fromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    fromPdpPage = fromPdpPage,
                    messageAnalyticsErrorMsg = getString(R.string.storemap_recoverable_error_msg),
                    recoveryCode = 1
                )
            }

            else -> {
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    fromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    fromPdpPage = fromPdpPage,
                    messageAnalyticsErrorMsg = getString(R.string.storemap_unrecoverable_error_msg),
                    recoveryCode = 2
                )
                finish()
            }
        }
    }


    private fun showLoading() {
        binding?.progressIndicator?.visibility = View.VISIBLE
        binding?.isError = false
        binding?.isLoading = true
    }

    private fun wayFinderLogin() {
        showLoading()
        (this.activity as? MainActivity)?.wayFinderLoginViewModel?.wayFinderLogin()
    }

    private fun observeWayFinderLogin() {
        // Without a view there is no binding to update, so no collectors are started.
        if (view == null) return
        lifecycleScope.launch {
            (activity as? MainActivity)
                ?.wayFinderLoginViewModel ?.launchLoginSuccess
                ?.collect { building ->
                    try {
                        // Any exception from handling the building is swallowed, and the loading
                        // state has already been hidden by then.
                        hideLoading()
                        val afsVisible = viewModel.onBuildingReceived(building)
                        if (afsVisible) {
                            // The binding is written only while the fragment is still attached.
                            if (isAdded) {
                                binding?.afsContext = viewModel.getAfsContext()
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
        }

        launchWhenStarted {
            (activity as? MainActivity)
                ?.wayFinderLoginViewModel ?.errors?.collect { error ->
                viewModel.cacheBuilding(null)
                viewModel.setMapState(MapState.InitialError)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The map is cleaned up and redrawn only when navigation is idle.
        if (navigationViewModel.currentState.isIdle()) {
            navigationViewModel.cleanUp()
            if (UtilFeatureFlagRetriever.omniPickPathEnabled() || UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
                // The redraw is skipped while background positioning is still alive and either
                // background location is enabled or the map was opened from My List.
                if (!mainActivityViewModel.backgroundPositionManager.positioningKilledDueToLockLost && (UMASystemPreference.getInstance(
                        requireContext()
                    ).getBoolean("BackGroundLocationEnabled") || isFromMyList)
                ) {
                    return
                }
                // If no map has been set yet, nothing is displayed.
                mapToDisplay?.let {
                    displayMap(it)
                }
            }
        }
    }

    private fun finish() {
        onBackPressedCallback.handleOnBackPressed()
    }

    private fun trackStateStoreMap() {
        val storeMapEvents = hashMapOf<DataKeys, Any>(
            DataKeys.ACTION to "screenLoad",
            DataKeys.SUB_PAGE1 to "store-map",
            DataKeys.NAV to "cta:ism-lp-home|button|store-tool:store-map",
        )
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, storeMapEvents)
    }

    private fun trackStateMapLink(screenNameFlag: String) {
        val productDetails = getParcelable("ExtraProductCardDetails", ProductCardDetails::class.java)
        val productId=productDetails?.productId
        val storeLinkEvents = hashMapOf<DataKeys, Any>()
        storeLinkEvents.put(DataKeys.SELLER_ID , "11111111")
        storeLinkEvents.put(DataKeys.CHANNEL_KEY, "shop")
        storeLinkEvents.put(DataKeys.SUB_PAGE1, "store-map")

        productId?.let {
            // The product ID goes in the second semicolon-separated field and the other fields
            // stay empty. For example, ID 42 gives ";42;;;;".
            storeLinkEvents.put(DataKeys.PRODUCTS, ";$productId;;;;")
        }
        // Any flag other than these two values records no event.
        if (screenNameFlag == "PdpPage") {
            storeLinkEvents.put(DataKeys.NAV , "cta:pdp|ism|map")
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, storeLinkEvents)
        } else if (screenNameFlag == "fromProductCards") {
            storeLinkEvents.put(DataKeys.NAV , "link|map")
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_LINK, storeLinkEvents)
        }
    }


    private var binding: FragmentWayFinderBinding? = null
    private var errorCTAClicked = false
    var fromMapLink = false
    private var fromPdpPage = false
    var isFromMyList = false
    internal var mapToDisplay: MapToDisplay? = null
    /**
     * 999 matches neither 0 nor 1, so recovery before any error has been recorded leaves the map.
     */
    private var errorRecoveryCode=999
    private var selectedStoreId: String? =null


    companion object {
        /**
         * Each location permission maps to the other one, so a lookup returns the counterpart
         * permission.
         */
        val map: Map<String, String> = mapOf(
            Manifest.permission.ACCESS_COARSE_LOCATION to Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION to Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun isDeeplink() = navigationViewModel.inputData.fromDeepLink

    private fun isMyListNotAdded() = !navigationViewModel.inputData.isMyListAdded


    private fun observeNavFlowEvents() {
        launchWhenStarted {
            navigationViewModel.navFlowEvent
                .distinctUntilChanged()
                .collect { event ->
                    when (event) {
                        is WayFinderNavFlowEvent.UpdateDeepLinkMap -> {
                            // Deep-link map events take effect only when the map was opened from a
                            // deep link.
                            if (isDeeplink()) binding?.wayfinderDeeplinkMap(canShowLandmark = false, canAllowShop = event.canAllowShop)
                        }

                        is WayFinderNavFlowEvent.UpdateDeepLinkMapWithLandmark -> {
                            if (isDeeplink()) binding?.wayfinderDeeplinkMap(canShowLandmark = true, canAllowShop = true)
                        }

                        is WayFinderNavFlowEvent.UpdateDeepLinkClosedMap -> {
                            if (isDeeplink()) binding?.wayfinderDeeplinkClosedMap()
                        }


                        is WayFinderNavFlowEvent.UpdateAddItemToListUI -> {
                            // Add-to-list events are ignored once the My List item has been added.
                            if (isMyListNotAdded())
                                binding?.wayfinderMapToList(canShowLandmark = false)
                        }

                        is WayFinderNavFlowEvent.UpdateAddItemToListUIWithLandmark -> {
                            if (isMyListNotAdded())
                                binding?.wayfinderMapToList(canShowLandmark = true)
                        }


                        is WayFinderNavFlowEvent.ShowBanner -> binding?.showBanner()
                        is WayFinderNavFlowEvent.HideBanner -> binding?.hideBanner()
                        is WayFinderNavFlowEvent.ShowLandmarkUpdate -> Unit

                        is WayFinderNavFlowEvent.None -> Unit
                    }

                }

        }
    }
}
