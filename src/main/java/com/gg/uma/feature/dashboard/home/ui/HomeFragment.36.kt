package com.gg.uma.feature.dashboard.home.ui

import android.Manifest
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gg.uma.api.util.getCurrentDisplayingUMAFragment
import com.gg.uma.api.util.isAdaEnabled
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.TimeUnit

/**
 * Home screen host. It implements the listener callbacks of its bottom sheets, the ISM bridge and
 * navigation, and shows the rewards-earned toast and store prompts.
 */
class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler,
    ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {
    private lateinit var homeViewModel: HomeViewModel

    /**
     * When true, the rewards toast is suppressed.
     */
    private var isFragmentHidden = false
    private var customSnackBar: CustomSnackbar? = null

    private var shouldShowAppSettings: Boolean = false
    private var tooltip: TooltipPopup? = null
    private var dealTooltip: TooltipPopup? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var snsToolTip: TooltipPopup? = null
    private var elevatedTooltip: TooltipPopup? = null
    private var sincerelyHealthTooltip: TooltipPopup? = null

    private var isRewardsToastShown = false
    private var holidayAwarenessBottomSheet: InAppMsgBottomSheetFragmentV3? = null
    private var ismHomeFragment: IsmHomeFragment? = null

    private fun showStoreNotAvailablePrompt(dataWrapper: DataWrapper<List<DugObject>>){
        if (Utils.ismEnhancement() && isInIsm() && dataWrapper.status == DataWrapper.STATUS.FAILED) {
            // Only a NO_STORES_FOUND error code, matched case-insensitively, opens the prompt. Any
            // other failure is ignored here.
            if (!dataWrapper.errorCode.equals("NO_STORES_FOUND", ignoreCase = true)) return
            if (holidayAwarenessBottomSheet?.isVisible == true) return
            if (Constants.isStoreNotFoundVisible) return
            // The flag is set before navigating, so a second failed result that arrives while the
            // sheet is open stops at the guard above.
            Constants.isStoreNotFoundVisible = true
            StoreNotAvailableBottomSheet()
                .setListener(this)
                .also {
                    // Navigate to the store not available bottom sheet
                    Navigation.findNavController(requireView()).navigate(R.id.storeNotAvailableBottomSheet)
                }
        }
    }

    override fun onNavigateToSearchStore() {
        // The extra flag lets the pickup sheet tell it was opened from the store-not-available
        // prompt.
        val bundle = homeViewModel.getStorePickupBundle(true).apply {
            // Add store-not-available specific flag
            putBoolean("isFromStoreNotAvailablePrompt", true)
        }
        
        // Navigate with the store not available specific configuration
        Navigation.findNavController(requireView()).navigate(
            R.id.addressPreferencePickUpBottomSheet, 
            bundle
        )
    }

    private fun showPushNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older devices get the app
        // settings screen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openAppDeviceSettingsScreen()
        } else {
            // Read before the request is made, so it reflects the rationale state from before this
            // prompt.
            shouldShowAppSettings =
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // The permission result for this request comes back with request code 102.
            PermissionUtils.requestPermissions(
                this,
                mutableListOf(Manifest.permission.POST_NOTIFICATIONS),
                102
            )
        }
    }
    private fun onStoreDetailsResponse(dataWrapper: DataWrapper<StoreDetailsResponse>, isFromMtoStore: Boolean = true) {
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // With no locationId in a successful response, nothing is saved and no navigation
            // happens.
            dataWrapper.data?.store?.locationId?.let { storeId ->
                val storeName = dataWrapper.data?.store?.brand?.name
                val zipCode = dataWrapper.data?.store?.address?.zipcode
                // The address is saved only when present. Navigation below depends on the
                // locationId alone.
                dataWrapper.data?.store?.address?.let {
                    homeViewModel.saveSelectedIsmAddress(
                        locationId = storeId,
                        storeName = storeName,
                        zipCode = zipCode,
                        address = getFormatAddress(it),
                        enhancedMto = null
                    )
                }
                // A null result counts as disabled. Without MTO navigation, the shimmer is hidden
                // here instead.
                if (isFromMtoStore && getMainActivityViewModel().isDepartmentMTOServiceEnabled() == true) {
                    navigateToMtoFragment(storeId)
                }else{
                    ismHomeFragment?.hideShimmer()
                }
            }
        } else {
            ismHomeFragment?.hideShimmer()
            LogAdapter.debug(HomeFragment::class.java.simpleName, "Error store location not retrieve after returning from mto landing page")
        }
    }

    override fun onBackgroundLocationShared() {
        // Positioning starts and the preference is written only for logged-in users. Others are
        // sent to sign in, and the ISM fragment is closed after a delay.
        if (homeViewModel.loginPreferences.isLoggedIn) {
            startPositioning()
            IsmAnalyticsHelper.trackAction("appsettings-location|toggle-on", channel = "account")
            // save flag as true in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", true
            )
        } else {
            navigateToSignInToContinue()
            ismHomeFragment?.dismissIsmFragmentWithDelay()
        }
    }

    override fun onCancelOrNoThanks(dismissValue: String) {
        // Both dismissal values store false.
        if(dismissValue == "noThanks") {
            // save flag as false in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", false
            )
        } else {
            // save flag as false in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", false
            )
        }
    }

    private fun displayToastRewardCongrats() {
        if (shouldShowToastMsg() && !isRewardsToastShown) {
            // Set before building the snackbar so repeated calls don't stack toasts. onDismissed
            // clears it again, so a later toast can show.
            isRewardsToastShown = true
            // The increase flag is cleared as soon as the toast is shown, whether or not the user
            // opens rewards.
            UserPreferences(Settings.GetSingltone().appContext).rewardsIncreased = false
            val mainMessage = getString(R.string.congrats_points_earned)
            val subMessage = RewardUtils.getRewardEarnedToastCongratsMessage {
                navigateToRewardsFragment()
            }
            val fullMsg = SpannableStringBuilder(
                "$subMessage${getString(R.string.ada_link_double_tap_to_activate)}",
            )
            val listener = View.OnClickListener { navigateToRewardsFragment() }
            activity?.let {
                val closeButtonIcoRes = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline
                val closeCtaDesc = getString(R.string.you_have_earned_reward_close_cta_content_desc)
                customSnackBar = CustomSnackbar.make(
                    view = it.findViewById(android.R.id.content),
                    mainTitle = subMessage,
                    type = CustomSnackbar.Type.REWARD_EARNED,
                    duration = if (isAdaEnabled()) TimeUnit.SECONDS.toMillis(15).toInt() else TimeUnit.SECONDS.toMillis(10).toInt(),
                    closeButtonIcon = closeButtonIcoRes,
                    linkTextTalkBackBaseString = getString(com.dornerel.andztp.R.string.link),
                    botMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                    sideMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                    linkClickListener = listener,
                    linkText = SpannableStringBuilder(subMessage),
                    subTitle = mainMessage,
                    mainTitleStyle =  R.style.RewardsEarnedToastTitleStyle,
                    subTitleStyle =  R.style.RewardsEarnedToastDescStyle,
                    closeBtnContentDescription = closeCtaDesc,
                    toastTalkBack = mainMessage + fullMsg,
                    isMultipleLines = true,
                    isRewardToast = true,
                    showLinkPopUp = !isAdaEnabled(),
                )
                // Accessibility focus moves to the snackbar after 300 ms.
                customSnackBar?.setAccessibilityFocus(focusDelay = 300L, fullTalkBack = false)
                customSnackBar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        isRewardsToastShown = false
                    }
                })
                customSnackBar?.show()
            }
        }
    }

    private fun shouldShowToastMsg(): Boolean {
        var shouldShow = true
        // isVisible is checked first, so the MainActivity cast is only reached while the fragment
        // is attached. It still requires the host to be MainActivity.
        if (!isVisible || !((activity as MainActivity).getCurrentDisplayingUMAFragment() is HomeFragment) || isFragmentHidden) {
            shouldShow = false
        } else {
            // The toast is held back while a tooltip or another snackbar is showing
            shouldShow = (tooltip == null || !tooltip!!.isShowing()) &&
                    (shopTabTooltip == null || !shopTabTooltip!!.isShowing()) &&
                    (dealTooltip == null || !dealTooltip!!.isShowing()) &&
                    (snsToolTip == null || !snsToolTip!!.isShowing()) &&
                    (elevatedTooltip == null || !elevatedTooltip!!.isShowing()) &&
                    (sincerelyHealthTooltip == null || !sincerelyHealthTooltip!!.isShowing()) &&
                    (activity?.hasWindowFocus() != false) &&
                    (customSnackBar == null || !customSnackBar!!.isShown)
        }
        return shouldShow
    }

    /**
     * Called when the user navigates back from the learn more screen
     */
    override fun learnMoreBackNavigationListener() {
        // Returning from learn more reopens both onboarding steps in this order.
        navigateToLocationOnboarding()
        navigateToBackgroundLocationOnboarding(0)
    }
    private fun trackServerSidePageLoadEvent() {
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                pageName = "home",
                pageID = AnalyticsScreen.HOME_PAGE.adobeName
            )
        )
    }

    private fun showBottomSheet() {
        // The day is recorded before the expiring-rewards message is shown.
        getUserPreferences().lastLogin = DateConversionUtils.getDayOfMonth()
        navigateToRewardsExpiringMsg()
    }

}
