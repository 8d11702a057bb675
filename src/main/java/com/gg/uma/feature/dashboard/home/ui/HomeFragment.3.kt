package com.gg.uma.feature.dashboard.home.ui

import androidx.navigation.NavController
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.BannerUtils

class HomeFragment : BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {
    var binding: FragmentHomeBinding? = null
    lateinit var homeViewModel: HomeViewModel
    private var shouldExeSHToolTip = false
    private var sincerelyHealthTooltip: TooltipPopup? = null
    private var elevatedTooltip: TooltipPopup? = null
    var isElevatedTooltipFromFreshInstall : Boolean = false
    private var inAppMarketingPromotionId = ""

    companion object {
        /**
         * Held in the companion object, so it is shared across all HomeFragment instances.
         */
        private var dashBoardFragment: DashBoardFragment? = null
    }


    /**
     * used to make sure that we show the Sincerely Health tooltip after
     * halonav feature has been received by API integration.
     */

    private fun observeHaloNavHealthIndexFromFeatureList() {
        // The observer is registered only when Sincerely Health is on, and it is bound to the view
        // lifecycle.
        if(homeViewModel.sincerelyHealthStatus){
            val data = homeViewModel.getHaloNavLiveData()
            data.observe(viewLifecycleOwner) { model ->
                if (model != null && !model.listOfFeatures.isNullOrEmpty() && shouldExeSHToolTip) {
                    // The flag is cleared before showing so that later halo nav emissions do not
                    // open the tooltip again.
                    shouldExeSHToolTip = false
                    checkAndShowSHToolTip(true)
                }
            }
        }
    }

    private fun observerProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A null or empty id list skips the refresh. Failure refreshes only the single
                    // product that failed.
                    if (it.productIdList.isNullOrEmpty().not()) {

                        binding?.rvHome?.adapter.apply {
                           (this as HomeDataAdapter).refreshCarousalState(it.productIdList)
                        }
                    }
                }

                is UpdateProductListState.Failure -> {
                    binding?.rvHome?.adapter.apply {
                        (this as HomeDataAdapter).refreshCarousalState(listOf(it.productModel.id))
                    }

                }
            }
        }
    }

    /**
     * This method observes the in-app marketing data from the view model and updates the UI.
     */
    private fun observeInAppMarketingData() {
        mainActivityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner) {
            val inAppData = AEMZoneUtil.getInAppMarketingMessagesForScreen(
                InAppMarketingDataMapper.ScreenType.APP_SCREEN.screenType,
                InAppMarketingDataMapper.AppScreens.HOME.screenName, it
            )
            // Falls back to an empty id when no home-screen message matches the response.
            inAppMarketingPromotionId = inAppData?.promotionID ?: ""
            showInAppMarketingBanner()
        }

    }

    private fun showInAppMarketingBanner(){
        // A shimmer value of null, meaning not set yet, also skips the banner; only an explicit
        // false lets it through.
        if(homeViewModel._showShimmerView.value == false) {
            if (!homeViewModel.isInIsm() && !getUserPreferences().ismState) {
                // When dashBoardFragment is null both checks compare null, so the banner is
                // skipped. It shows only while this fragment is the current dashboard tab and no
                // sticky banner is visible.
                if (dashBoardFragment?.currentShowingFragment == this@HomeFragment) {
                    if(dashBoardFragment?.isStickyBannerVisible == false){
                        (Utils.getUMACurrentFragment(getMainActivity() as BaseActivity?) as? DashBoardFragment)?.showStickyBanner(
                            this@HomeFragment,
                            this@HomeFragment,
                            inAppMarketingPromotionId,
                            mainActivityViewModel.inAppMarketingResponse.value
                        )
                    }
                }
            }
        }
    }


    /* Show Sincerely Health tooltip when it is enabled,
    * otherwise continue with the elevated tooltip flow.
    */
    private fun checkAndShowSHToolTip(isAllOtherTooltipCompleted : Boolean = false, isFromMyListOrSnsTooltip : Boolean = false) {
        // When the feature is disabled, neither the Sincerely Health tooltip nor the elevated
        // chain runs.
        if(isShowSHTooltipEnabled().not()) {
            return
        }
        if(homeViewModel.sincerelyHealthStatus)
            createSHHaloNavToolTip()
        else
            checkAndShowElevatedTooltip(isAllOtherTooltipCompleted, isFromMyListOrSnsTooltip)
    }

    private fun checkAndShowElevatedTooltip(
        isAllOtherTooltipCompleted: Boolean = false,
        isFromMyListOrSnsTooltip: Boolean = false
    ) {
        if(isShowElevatedTutorialEnabled().not()) {
            return
        }
        var isAppUpgraded = mainActivityViewModel.isAppUpgraded
        //Elevated Upgrade Use Case
        if(isAppUpgraded==true && isProfileNotCompleted()) {
            homeViewModel.getElevatedUserABTestValue()
        }else if(getUserPreferences().isUserFromElevatedFlow && homeViewModel.elevatedUserFlowMboxValueStatus){
            createElevatedToolTip(false)
            // Cleared after showing so the elevated-flow tooltip appears once.
            getUserPreferences().isUserFromElevatedFlow = false
        }
        //Non Elevated User Flow
        //Show Elevated Tooltip
        else if(homeViewModel.elevatedUserFlowMboxValueStatus && isProfileNotCompleted())
        {
            createElevatedToolTip(true)
        }
        //Show PUSH notification permission pre-post screen.
        else if (!isProfileNotCompleted() && isElevatedTooltipFromFreshInstall) {
            // Cleared so the fresh-install push permission request fires only once.
            isElevatedTooltipFromFreshInstall = false
            homeViewModel.requestPushNotificationPermission.call()
        }
        // Show Self Merge
        else if (isFromMyListOrSnsTooltip) {
            checkForSelfMergeAccount()
        } else if (isAllOtherTooltipCompleted) {
            handlePostTooltipActions()
        }
    }
    private fun createSHHaloNavToolTip() {
        // A null index means the halo nav items are not loaded yet. The flag lets the halo nav
        // observer retry once the feature list arrives.
        val healthNavItemIndex = homeViewModel.getIDfOfHealthHaloNavItem() ?: run {
            // Halo nav items are not loaded yet; show the tooltip once they arrive
            shouldExeSHToolTip = true
            return
        }
        val idList = intArrayOf(
            R.id.halo_standard_one,
            R.id.halo_standard_two,
            R.id.halo_standard_three,
            R.id.halo_standard_four
        )
        // Indexes outside the four halo slots return null instead of throwing and fall through to
        // the elevated tooltip flow; index 2, for example, anchors on halo_standard_three.
        val viewLocation = idList.getOrNull(healthNavItemIndex)
        if (viewLocation != null) {
            getMainActivity()?.let { activity ->
                val sincerelyHealthToolTipList = arrayListOf(
                    TooltipData(
                        R.string.halonav_sh_tooltip_title,
                        viewLocation, viewLocation,
                        buttonText = getString(R.string.halonav_sh_tooltip_button_text),
                        isCancelable = true
                    )
                )

                sincerelyHealthTooltip =
                    TooltipPopup(activity, sincerelyHealthToolTipList).also { toolTip ->
                        if(toolTip.isShowing().not()){
                            // Both the action button and an outside tap continue to the elevated
                            // tooltip, so the chain proceeds however this tooltip is closed.
                            toolTip.setListener(object :  TooltipPopup.OnToolTipActionDoneClick{
                                override  fun onToolTipActionDoneClick() {
                                    checkAndShowElevatedTooltip()
                                }
                            })

                            toolTip.setDismissListener(object :
                                TooltipPopup.OnToolTipActionOutsideClick {
                                override fun onToolTipActionOutsideClick() {
                                    checkAndShowElevatedTooltip()
                                }
                            })
                            // The reference is dropped on dismiss so it does not outlive the
                            // popup.
                            toolTip.show(dismissCallBack = {
                                sincerelyHealthTooltip = null
                                onSHHaloNavTooltipFinish()
                            })
                        }
                    }
            }
        } else {
            checkAndShowElevatedTooltip()
        }
    }

    // region elevated user flow
    private fun createElevatedToolTip(isFromUpgrade: Boolean = false) {
        getMainActivity()?.let { activity ->
            TooltipPopup(activity, getMemberTabToolTipForElevatedFlow(isFromUpgrade)).also { toolTip ->
                if(toolTip.isShowing().not()){
                    callElevatedTooltipAnalytics(isFromUpgrade)
                    toolTip.setListener(object :
                        TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            // Passing true records the close event, whether the user taps the
                            // button or taps outside. The push permission request follows in both
                            // cases.
                            callElevatedTooltipAnalytics(isFromUpgrade, true)
                            homeViewModel.requestPushNotificationPermission.call()
                        }
                    })

                    toolTip.setDismissListener(object :
                        TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            callElevatedTooltipAnalytics(isFromUpgrade, true)
                            homeViewModel.requestPushNotificationPermission.call()
                        }
                    })
                    toolTip.show(dismissCallBack = {
                        elevatedTooltip = null
                        onShowElevatedTooltipFinish()
                    })
                }
                // The reference is stored even when the popup was already showing and show was
                // skipped.
                elevatedTooltip = toolTip
            }
        }

    }

    private fun getMemberTabToolTipForElevatedFlow(isFromAppUpgrade: Boolean = false) = arrayListOf(
        TooltipData(
            if(isFromAppUpgrade) {
                // App upgrade and regular users get different tooltip messages from the view
                // model.
                homeViewModel.getTooltipMsgValueInAppUpgrade()
            } else {
                homeViewModel.getTooltipMsgValue()
            },
            R.id.walletContainerFragment,
            buttonText = BannerUtils.getString(R.string.common_text_got_it)
        )
    )

    /*
    * To clear the user preference flag for the elevated tutorial on the member tab.
    */
    fun onShowElevatedTooltipFinish() {
        context?.let {
            // Without an attached context the preference stays set, so the tutorial flag is not
            // cleared.
            UserUtils.enableDisableElevatedTutorialOnMember(it, false)
        }
    }
    // endregion

}
