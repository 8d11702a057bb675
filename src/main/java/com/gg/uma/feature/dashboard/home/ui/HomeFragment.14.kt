package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.ArrayList
import java.util.HashMap

class HomeFragment : BaseFragment(), OrderRescheduleClick,
    CrossBannerHandler, ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener, StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {


    var binding: FragmentHomeBinding? = null
    var tooltip: TooltipPopup? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var myListTabTooltip: TooltipPopup? = null
    private var dealTooltip: TooltipPopup? = null
    private var rewardsEducationBottomSheet: InAppMsgBottomSheetFragmentV2? = null
    private var snsToolTip: TooltipPopup? = null
    /**
     * While true, shop, MyList, SH and elevated tooltips are all held back.
     */
    var isTooltipShown: Boolean = false
    private var isDrawerShowing = false
    private var drawerListener: DrawerLayout.DrawerListener? = null
    private var sincerelyHealthTooltip: TooltipPopup? = null

    private var elevatedTooltip: TooltipPopup? = null

    private var isPPDialogShown: Boolean = false
    private var isSelfMergePromptShown: Boolean = false
    private var isNotificationPermissionShown = false
    lateinit var homeViewModel: HomeViewModel
    /**
     * This method creates the home screen tutorial tooltip,
     * or otherwise shows the next pending tooltip
     */
    private fun createTooltip() {
        // When the first-run tutorial is due, this branch registers the drawer listener, builds
        // the tutorial popup and returns, so the shop, MyList, SH and elevated tooltips and the
        // post-tooltip prompts wait for a later call.
        if (!GeoExt.isNull(context) && UserUtils.shouldShowTutorial(requireContext()) && TooltipConstants.HOME_SCREEN_TOOLTIP_ACTIVE) {
            // Stays null when the host is not MainActivity or it has no drawer.
            drawerListener = (activity as? MainActivity)?.drawer?.let {
                val listener = object : DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        // True while any part of the drawer is visible; false only when fully
                        // closed.
                        isDrawerShowing = slideOffset > 0
                    }
                    override fun onDrawerOpened(drawerView: View) {

                    }
                    override fun onDrawerClosed(drawerView: View) {
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                    }
                }

                it.addDrawerListener(listener)
                listener
            }

            tooltip =
                getToolTipPopUp(getTooltipTutorialData()).apply {
                    setOverlayContentDescription(
                        getString(R.string.exit_tooltip_message),
                    )
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            // Done and outside-tap dismissal share this path: auto ISM runs unless
                            // the user already entered ISM manually.
                            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
                                if (!isInIsmThroughManualEntry()) {
                                    performAutoIsmOperations()
                                }
                            }
                        }
                    })
                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
                                if (!isInIsmThroughManualEntry()) {
                                    performAutoIsmOperations()
                                }
                            }
                        }
                    })
                }

            return
        }

        //Show notification permission popup if the tooltip exists and is not showing
        if (tooltip?.isShowing(false) == false) showNotificationPermission()

        when {
            // Order is shop, MyList, SH, elevated, then post-tooltip actions; the null checks on
            // each popup field mean each tooltip is built at most once per fragment instance.
            isShowBrowseTutorialEnabled() && shopTabTooltip == null && !isTooltipShown && !isNotificationPermissionShown -> {
                showToolTipForShop()
            }
            isShowMyListTutorialEnabled() && myListTabTooltip == null && !isTooltipShown && !isNotificationPermissionShown -> {
                showToolTipForMyList()
            }
            else -> {
                if (isShowSHTooltipEnabled() && sincerelyHealthTooltip == null && !isTooltipShown) {
                    // isShowSNSToolTip() is null without a context; SH runs only on a definite
                    // false, so both null and true fall through to the elevated check.
                    isShowSNSToolTip().let { isSnSBannerShowing ->
                        if (isSnSBannerShowing != null && !isSnSBannerShowing && !isNotificationPermissionShown) {
                            checkAndShowSHToolTip(isFromHome = true)
                            // Returning skips the elevated tooltip and the post-tooltip actions
                            // for this pass.
                            return
                        }
                    }
                }
                if (isShowElevatedTutorialEnabled() && elevatedTooltip == null && !isTooltipShown) {
                    isShowSNSToolTip().let { isSnSBannerShowing ->
                        if (isSnSBannerShowing != null && !isSnSBannerShowing && !isNotificationPermissionShown) {
                            checkAndShowElevatedTooltip(isFromHome = true)
                            return
                        }
                    }
                }
                // Reached only when no SH or elevated tooltip was started in this pass.
                handlePostTooltipActions()
            }
        }
    }

    private fun handlePostTooltipActions() {
        // && binds tighter than ||, so this reads (sign-up && new auth flow) || recycled phone
        // flow.
        isPPDialogShown =
            mainActivityViewModel.isFromSignUp.get() == true && mainActivityViewModel.isFromNewAuthFlow.get() == true ||
                    (mainActivityViewModel.isFromRecycledPhoneFlow.get() == true)

        isSelfMergePromptShown = shouldShowSelfMergePrompt()
        // The self-merge check runs only after an app upgrade and only when no other prompt is in
        // the way.
        if (mainActivityViewModel.isAppUpgraded && isSelfMergePromptShown) {
            checkForSelfMergeAccount()
        }
    }

    private fun showToolTipForShop() {
        val tooltipData =
            ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        title = R.string.shop_browse_updated_tooltip_message,
                        focusId = R.id.browseFragment,
                        ctaCID = getString(R.string.got_it_CID),
                        indicatorMarginX = 200,
                        indicatorMarginY = -200,
                    ),
                )
            }

        val toolTipPopUp =
            getToolTipPopUp(tooltipData).apply {
                setOverlayContentDescription(
                    getString(R.string.exit_tooltip_message),
                )
            }

        // The field is assigned even when the popup is already showing, so the null check in
        // createTooltip() still blocks a second build.
        if (!toolTipPopUp.isShowing()) {
            // Only the shop tooltip reports a view action.
            AdobeAnalytics.trackAction("shopnow-tooltip|view", HashMap())
            toolTipPopUp.show { onShopTabToolTipFinish() }
        }

        shopTabTooltip = toolTipPopUp
    }

    private fun showToolTipForMyList() {
        val tooltipData =
            ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        title = R.string.myList_tooltip_message,
                        focusId = R.id.myItemsContainerFragment,
                        ctaCID = getString(R.string.got_it_CID),
                        indicatorMarginX = -200,
                        indicatorMarginY = 200,
                    ),
                )
            }

        val toolTipPopUp =
            getToolTipPopUp(tooltipData).apply {
                setOverlayContentDescription(
                    getString(R.string.exit_tooltip_message),
                )
            }
        if (!toolTipPopUp.isShowing()) {
            toolTipPopUp.show { onMyListTabToolTipFinish() }
        }

        myListTabTooltip = toolTipPopUp
    }

    // marks the shop tooltip as seen and moves on to the MyList tooltip
    fun onShopTabToolTipFinish() {
        // The browse flag is cleared before chaining, so a later createTooltip() will not rebuild
        // the shop tooltip; MyList is shown directly without rechecking
        // isShowMyListTutorialEnabled().
        openProgressiveProfile(true)
        UserUtils.disableShowUpdatedShopBrowseTutorial(requireContext())
        showToolTipForMyList()
    }

    // marks the MyList tooltip as seen and shows the sincerely health tooltip, or otherwise the elevated tooltip
    fun onMyListTabToolTipFinish() {
        // Without a context the MyList flag is left set, but the chain below still runs.
        context?.let { context ->
            UserUtils.disableShowMyListTutorial(context)
        }
        // SH takes priority over the elevated tooltip after MyList.
        if (isShowSHTooltipEnabled()) {
            checkAndShowSHToolTip(isFromMyList = true)
        } else {
            checkForElevatedTooltip()
        }
    }

    /**
     * this method checks whether browse tutorial should be shown or not
     */
    private fun isShowBrowseTutorialEnabled() =
        !GeoExt.isNull(context) && UserUtils.shouldShowUpdatedShopBrowseTutorial(requireContext())
                && !UserUtils.shouldShowTutorial(requireContext())
                && TooltipConstants.SHOP_BROWSE_TOOLTIP_ACTIVE
                && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible

    /**
     * this method checks whether MyList tutorial should be shown or not
     */
    private fun isShowMyListTutorialEnabled() =
        !GeoExt.isNull(context) && UserUtils.shouldShowMyListTutorial(requireContext())
                && !UserUtils.shouldShowTutorial(requireContext())
                && !UserUtils.shouldShowUpdatedShopBrowseTutorial(requireContext())
                && TooltipConstants.SHOP_BROWSE_TOOLTIP_ACTIVE
                && !GeoExt.isNull(Settings.GetSingltone().appContext) && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible

    /**
     * Checks if the ELEVATED coach overlay tooltip for MyList should be shown.
     *
     * @return `true` if the Elevated tooltip should be shown, `false` otherwise.
     */
    fun isShowElevatedTutorialEnabled(): Boolean {
        // A missing application context makes the elevated tooltip ineligible instead of throwing.
        val appContext = Settings.GetSingltone().appContext ?: return false

        return !UserUtils.shouldShowTutorial(appContext) &&
                (UserUtils.shouldShowElevatedCoachOverlayMemberOption(appContext)) &&
                LoginPreferences(appContext).isLoggedIn && ((UtilFeatureFlagRetriever.isElevatedFirstTimeUser())) &&
                !homeViewModel.isIsmHomeVisible
    }

    /**
     * Checks if the SH coach overlay tooltip for MyList should be shown.
     *
     * @return `true` if the SH tooltip should be shown, `false` otherwise.
     */
    fun isShowSHTooltipEnabled(): Boolean {
        // A missing application context makes the SH tooltip ineligible instead of throwing.
        val appContext = Settings.GetSingltone().appContext ?: return false

        return !UserUtils.shouldShowTutorial(appContext) &&
                UserUtils.shouldShowSincerelyHealthCoachOverlayMemberOption(appContext) &&
                LoginPreferences(appContext).isLoggedIn && UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled() &&
                !homeViewModel.isIsmHomeVisible
    }

    /**
     * Determines whether to show the self-merge prompt based on application state.
     *
     * This function consolidates multiple checks to decide if the self-merge prompt
     * should be displayed to the user. It covers several scenarios:
     * - It returns `false` if any critical UI element is not in a valid state (e.g., context is null).
     * - It returns `false` if another prompt (like a tooltip) is already visible.
     * - It returns `false` if a promotional pop-up has already been shown.
     * - It returns `false` if welcome offer data needs a check and is already present.
     *
     * @return `true` if the self-merge prompt is eligible to be shown, `false` otherwise.
     */
    private fun shouldShowSelfMergePrompt(): Boolean {
        // Any visible tooltip, from the tutorial through MyList, blocks the self-merge prompt.
        val anyTooltipStatus = listOf(
            tooltip,
            shopTabTooltip,
            dealTooltip,
            snsToolTip,
            sincerelyHealthTooltip,
            elevatedTooltip,
            myListTabTooltip
        ).any { it?.isShowing() == true }
        // Without a context the prompt is never eligible.
        val context = context ?: return false

        // An existing rewards education bottom sheet blocks the prompt even if it is not visible.
        if (anyTooltipStatus || !GeoExt.isNull(rewardsEducationBottomSheet)) {
            return false
        }

        // When welcome offer data must be checked, the prompt is allowed only while no welcome
        // offer response is held.
        return if (UserUtils.shouldCheckWelcomeOfferData(context)) {
            GeoExt.isNull(homeViewModel.welcomeOfferResponse)
        } else {
            true
        }
    }

    /**
     *  this method checks whether SNS tooltip should be shown or not, null when there is no context
     */
    private fun isShowSNSToolTip() = context?.let {
        // Returns null when the fragment has no context, which callers treat as "don't show".
        !GeoExt.isNull(it) && UserUtils.shouldShowSnsTooltip(it)
                && TooltipConstants.SNS_MEMBER_TOOLTIP_ACTIVE
                && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible
    }

    /**
     * This method returns the ArrayList containing pair of view id and the strings that needed to be displayed for tooltip highlights
     */
    private fun getTooltipTutorialData() =
        ArrayList<TooltipData>().apply {
            // Standard pickup text unless the banner is Andronicos or Haggen without
            // DELIVERY_AVAILABLE_HA; for example Haggen with that feature off gets the _ha
            // variant.
            add(
                TooltipData(
                    title = if (!Utils.isAndronicosBanner() && !Utils.isHaggenBanner() || Features.DELIVERY_AVAILABLE_HA) R.string.pickup_tooltip_message else R.string.pickup_tooltip_message_ha,
                    focusId = R.id.home_header_compose_view,
                    anchorHighlightViewId = R.id.header_compose_tooltip_focus,
                ),
            )
            add(
                TooltipData(
                    title = R.string.deals_tooltip_message,
                    focusId = R.id.dealsContainerFragment,
                ),
            )
            // The wallet step is dropped only when the elevated mbox status is true and the
            // profile is not completed; otherwise the tutorial has three steps.
            if (!homeViewModel.elevatedUserFlowMboxValueStatus || !isProfileNotCompleted()) {
                add(
                    TooltipData(
                        title = R.string.wallet_tooltip_message,
                        focusId = R.id.walletContainerFragment,
                    ),
                )
            }
        }

    /**
     * This method adds the zone priority banner to home screen
     */
    private fun addPriorityBanner(uiModel: AEMZoneUiModel) {
        // A null binding, as after the view is destroyed, makes this a no-op.
        binding?.aemPriorityBanner?.with(
            uiModel,
            this@HomeFragment,
        )
    }
}
