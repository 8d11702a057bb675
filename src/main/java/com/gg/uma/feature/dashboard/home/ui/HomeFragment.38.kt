package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class HomeFragment : BaseFragment(),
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

    // ViewModels
    lateinit var homeViewModel: HomeViewModel
    override fun getHomeUseCase(): HomeUseCase = homeViewModel.homeUseCase

    var ismHomeFragment: IsmHomeFragment? = null

    private var toExecuteOnDestinationChange: (() -> Unit)? = null

    private var elevatedTooltip:TooltipPopup? = null

    private var snsToolTip: TooltipPopup? = null
    private var sincerelyHealthTooltip: TooltipPopup? = null

    private var dismissIsmScreenUponLaunch = false

    private var shopTabTooltip : TooltipPopup? = null
    private var myListTabTooltip : TooltipPopup? = null

    /**
     * ISM Listener Implementation
     */
    override fun onIsmDialogCreated(ismHomeFragment: IsmHomeFragment) {
        // Home tooltips are removed before the ISM dialog takes over, so they do not stay drawn
        // over it.
        hideHomeToolTipsForNewIsm()
        
        this.ismHomeFragment = ismHomeFragment
        homeViewModel.get_showShimmerView().value = false
        
        // Close the ISM screen once when it was opened through an MTO deep link.
        if (ismHomeFragment.isOnIsmThroughMtoDeepLink == true && dismissIsmScreenUponLaunch == true) {
            // Reset before dismissing so the MTO deep link closes the ISM screen only on this
            // first launch, not on later ISM dialogs.
            dismissIsmScreenUponLaunch = false
            ismHomeFragment.dismissIsmFragmentWithDelay()
        }
    }

    private fun hideHomeToolTipsForNewIsm() {
        shopTabTooltip?.removeTooltipView()
        myListTabTooltip?.removeTooltipView()
        elevatedTooltip?.removeTooltipView()
        sincerelyHealthTooltip?.removeTooltipView()
        snsToolTip?.removeTooltipView()
    }

    override fun handleIsmDealsDeeplinkIfApplicable() {
        val isFromISM = Constants.isFromISMDeals
        when {
            isFromISM == true && Constants.isFromDeepLinkMapISMDeals -> {
                // All three flags are cleared before any lookup, so the ISM deals deep link is
                // handled once even when the location checks below fail.
                Constants.isFromISMDeals = false
                Constants.isFromDeepLinkMapISMDeals = false
                Constants.needToShowIsmBottomSheet = false
                activity?.also { context ->
                    if (!Utils.ismEnhancement()) {
                        if (PermissionUtils.hasLocationPermission(context) &&
                            PermissionUtils.isDeviceLevelLocationProviderEnabled(context)
                        )
                            fetchStoreByLocationForIsmDeeplink()
                    }
                }
            }
        }
    }

    override fun hideIsmHomeFragment() {
        ismHomeFragment?.dismissIsmFragmentWithDelay()
    }

    override fun checkAndShowDeliBottomSheet() {
        homeViewModel.fetchOrderHistoryData()
    }
    override fun checkAndShowDeliClosingNotification(storeId: String) {
        homeViewModel.shouldShowDeliNotification(storeId)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (R.id.homeFragment == destination.id) {
            // Runs the pending action once, only when the home destination is reached. It is
            // cleared and the listener is removed so that later returns to home do not repeat it.
            toExecuteOnDestinationChange?.let {
                it()
                toExecuteOnDestinationChange = null
                this.findNavController().removeOnDestinationChangedListener(this)
            }
        }
    }

    override fun setIsmHomeVisibility(isVisible: Boolean) {
        homeViewModel.setIsmHomeVisible(isVisible)
    }

    private fun getNavigationActionForMtoDeepLink(
        isNotFirstTimeMTOUser: Boolean,
        args: Bundle?
    ) {
        //If the MTO Deep Link click happens in ISM screen change the action
        val isMTODLClickHappenedInIsmScreen =
            (Navigation.findNavController(requireView()).currentDestination?.id == R.id.ismHomeFragment)
        val navActionId = if (isNotFirstTimeMTOUser) {
            // Navigate to MTO Landing Page
            if (isMTODLClickHappenedInIsmScreen) R.id.action_ismHomeFragment_to_mtoLandingFragment
            else R.id.action_homeFragment_to_mtoLandingFragment
        } else {
            // Navigate to MTO Onboarding Page
            if (isMTODLClickHappenedInIsmScreen) R.id.action_ismHomeFragment_to_mtoOnboardingFragmentV2
            else R.id.action_homeFragment_to_mtoOnboardingFragmentV2
        }
        navigateSafely(
            navigationId = navActionId,
            args = args
        )
    }

    private fun isFromMtoDeepLink(pushSection: String? = getDeepLinkPushSection()) =
        pushSection == "mtolanding"
    private fun resetISMDeepLinkPushSection() {
        // Only ISM-related push sections ("mtolanding", "ismdeals", "ismhomepage") are removed.
        // Other deep link sections stay in the arguments.
        if (isIsmDeepLink())
            arguments?.remove("pushsection")
    }

    private fun isIsmDeepLink(): Boolean {
        val pushSection = getDeepLinkPushSection()
        return (isFromMtoDeepLink(pushSection) || pushSection == "ismdeals" ||
                pushSection == "ismhomepage")
    }

    private fun getStoreByMtoDeeplinkStoreId(mtoDeepLinkStoreId: String?) {
        // A null or empty store id skips the lookup and only hides the ISM shimmer.
        if (!mtoDeepLinkStoreId.isNullOrEmpty())
            homeViewModel.getStoreByStoreId(mtoDeepLinkStoreId)
        else ismHomeFragment?.hideShimmer()
    }

    private fun setIsmVoluntaryEntry() {
        if (getUserPreferences().ismState == true && getDeepLinkPushSection() == "ismdeals") {
            activity?.setVoluntaryIsmEntry(true)
        }
    }

    private fun callElevatedTooltipAnalytics(
        isFromUpgrade: Boolean = false,
        onclick: Boolean = false
    ) {
        homeViewModel?.let {
            (if (isFromUpgrade) it.tooltipPointsValueInUpgrade else it.tooltipPointsValue)
                ?.takeIf { points -> points.isNotEmpty() }
                ?.let { points ->
                    val action = if (onclick) "modalClick" else "modalView"
                    // For example, points "500" gives "500-points|got-it" on click and
                    // "500-points|view" otherwise.
                    val tapType = if (onclick) "%s-points|got-it".format(points) else "%s-points|view".format(points)
                    AccountAdobeAnalytics.trackActionAccount(
                        action,
                        hashMapOf(DataKeys.MODAL_LINK to tapType)
                    )
                }
        }
    }
    override fun <T> viewAllProducts(
        clickType: ClickType, dataModel: T,
    ) {
        // Only marketing tiles and view-more cards navigate. Every other click type is ignored
        // here.
        when (clickType) {
            ClickType.MARKETING_TILE_CLICK -> {
                deepLinkMapNavigation(dataModel)

            }

            ClickType.VIEW_MORE_CARD_CLICK -> {
                deepLinkMapNavigation(dataModel)
            }
            else -> {
                /**
                 * Do Nothing
                 */
            }
        }
    }

    fun deepLinkMapNavigation(dataModel: Any?) {
        // A model that is not an AEMZoneUiModel still navigates, but with an empty bundle.
        val bundle = Bundle()
        if (dataModel is AEMZoneUiModel) {
            if (dataModel.ctaLinkType == "sheet") {
                bundle.putString("pushsection", "sheet")
                bundle.putParcelable("data_model", dataModel)
            } else if (dataModel.ctaLinkType == "aisles" && dataModel.programType?.lowercase() == "mkp") {
                bundle.putString("pushsection", "ctatypeaisles")
                bundle.putString("categoryid", dataModel.ctaLink?.categoryId)
                bundle.putString("sellerid", dataModel.sellerId)
            } else if (dataModel.ctaLinkType == "landing-page" && dataModel.programType?.lowercase() == "mkp") {
                bundle.putString("pushsection", "landing-page")
                bundle.putString("program_type", "mkp")
            } else if (dataModel.ctaLinkType == "search" && dataModel.programType?.lowercase() == "mkp") {
                // A seller search needs both seller id and name on the model. Otherwise it becomes
                // a cross-seller search that uses the seller name from the CTA link.
                if (isNotNullOrEmpty(dataModel.sellerId) && isNotNullOrEmpty(dataModel.sellerName)) {
                    bundle.putString("pushsection", "walledsearch")
                    bundle.putString("sellerid", dataModel.sellerId)
                    bundle.putString("sellername", dataModel.sellerName)
                } else {
                    bundle.putString("pushsection", "crosssellersearch")
                    bundle.putString("sellername", dataModel.ctaLink?.sellerName)
                }
                bundle.putString("departmentname", dataModel.ctaLink?.departmentName)
                bundle.putString("brand", dataModel.ctaLink?.brand)
                bundle.putString("price", dataModel.ctaLink?.price)
                bundle.putString("offertype", dataModel.ctaLink?.offerType)
                bundle.putBoolean("isAEMZoneBannerClick", true)
                bundle.putString("searchterm", dataModel.ctaLink?.query)
            } else if (dataModel.ctaLinkType == "aisles" && dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle = Settings.GetSingltone().getAppContext()
                    .getString(R.string.shop_by_aisle_title)
                bundle.putString("pushsection", dataModel.ctaLinkType  ?: "")
            } else if (dataModel.ctaLinkType?.equals("appscreen",true) == true) {
                bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
            } else if(dataModel.ctaLinkType.equals("couponevent",true)) {
                bundle.putString("pushsection",dataModel.ctaLinkType)
                bundle.putString("data_model", dataModel.ctaLink?.query ?: "")
                bundle.putString("tab_name","uma_add_all_coupons")
                // True only for ISM banners whose type is "sponsored", ignoring case.
                val isFromIsmGamProduct = dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", ignoreCase = true)
                bundle.putBoolean("isFromIsmGamAd", isFromIsmGamProduct)
            } else {
                bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
            }
            // The model and its analytics are added for every AEMZoneUiModel, whichever branch
            // ran.
            bundle.putParcelable("productModel", dataModel)
            bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        }
        deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
    }

    private fun getABTestValueForOmniReEntryCta() {
        getMainActivityViewModel().callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_LP_RE_ENTRY_CTA, true)
    }

    //To show FP congratulations sheet based on conditions
    private fun isShowFpCongratsBottomSheet() : Boolean {
        val prefs = Settings.GetSingltone().getAppContext()
        val isSavedPrevDateExpired =
            DateConversionUtils.checkDateIsChanged(FPSupportPreferences(prefs).getPreviousSavedDateForFpCongratsSheet())
        // An empty saved date means the sheet has not been shown yet, so the eligibility check
        // still runs. A saved date that has not changed blocks the sheet.
        if (!isSavedPrevDateExpired && FPSupportPreferences(prefs).getPreviousSavedDateForFpCongratsSheet().isNotEmpty()) // saved date has not changed yet, show sheet only once
            return false
        return UserUtils.getFPBonusPathCongratsEligibility(prefs) && UserUtils.showAgainFPBonusPathWelcomeMSG(prefs)
    }
}
