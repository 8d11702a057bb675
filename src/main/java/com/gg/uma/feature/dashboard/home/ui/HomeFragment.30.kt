package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils.formatAnalytics
import com.gg.uma.api.util.Utils.getUMACurrentFragment
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.MTOPushNotificationPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.ui.PharmacyActivity
import java.util.Locale

/**
 * Handles taps from home-screen items and sheets, routing them by tag, by model type and by view
 * id.
 */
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
    /**
     * Must be assigned before any click arrives, since most branches read it.
     */
    lateinit var homeViewModel: HomeViewModel

    private lateinit var splashScreenBottomSheetFragment: SplashScreenBottomSheetFragment
    private lateinit var pagePath: PagePath

    companion object {
        /**
         * Shared across all instances and may be null. Calls made through it are skipped while it
         * is null.
         */
        var dashBoardFragment: DashBoardFragment? = null
        private var shouldTrackStateOnHomeLanding = false
    }

    // Routes taps on home-screen items to their matching actions.
    override fun onClick(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?,
    ) {
        // One tap can pass through up to four dispatches in turn: this one by tag, the
        // aisle-container check, the one by model type, and the one by view id. Only the early
        // returns in the clip branch stop the later ones from running.
        when (tag) {
            "smartBasketTag" -> navigateToAEMSmartBasketFragment(dataModel)
            "smartBasketToBiaLP" -> {
                // Reads the lateinit pagePath, which must already be set. For example, context
                // values "home" and "main" give
                // "cta:home:main:quick-start-cart|link|view-all-your-bia-items".
                val co: HashMap<String, Any?> =
                    hashMapOf("sf.nav" to "cta:${pagePath.adobeContextMap.values.joinToString(":")}:quick-start-cart|link|view-all-your-bia-items")
                AdobeAnalytics.setDeeplinkAnalyticsMap(co)
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    (activity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                } else {
                    // The Buy It Again flag is set even when the current fragment is not a
                    // DashBoardFragment and the tab is not switched.
                    MyItemsFragment.setSelectBuyItAgain(true)
                    val fragment = getUMACurrentFragment(activity as BaseActivity)
                    if (fragment is DashBoardFragment) {
                        fragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
                    }
                }
            }

            "IN_APP_CLIPPED_DEALS" -> {
                val initOfferResponse = homeViewModel.p13NRecommendationsResponseLiveData.value
                // When the response, its data or its companion list is null or empty, an empty id
                // is still passed to clipOffer.
                val firstOfferId =
                    initOfferResponse
                        ?.data
                        ?.companionOffers
                        ?.firstOrNull()
                        ?.offerId
                        .orEmpty()
                homeViewModel.clipOffer(offerId = firstOfferId, isP13NCall = true)
            }

            "NAVIGATE_TO_DEALS_TAB" -> {
                // The isInitialized check is needed because reading an unset lateinit property
                // throws. The deals flag is set before the dialog is dismissed.
                if (
                    ::splashScreenBottomSheetFragment.isInitialized &&
                    splashScreenBottomSheetFragment.dialog
                        ?.isShowing == true
                ) {
                    DealsUtils.isFromDecliningCLVSplashDealsPlusButtonTap = true
                    splashScreenBottomSheetFragment.dialog?.dismiss()
                }
                val bundle =
                    Bundle().apply {
                        putString("pushsection", "deals")
                    }
                deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle, "deals")
            }

            "DISMISS_BOTTOM_SHEET" -> {
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.apply {
                    MTOPushNotificationPreference(this@HomeFragment.context).saveShowPushPopup(false)
                    dismiss()
                }
            }

            "CONTINUE_PUSH_NOTIFICATIONS_SETTINGS" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV2) {
                    showPushNotificationPermission()
                    dataModel.dismiss()
                }
            }

            "CHANGE_ORDER" -> {
                // Resets the shared flag only when it is currently true. postValue applies the
                // change later, on the main thread, not in this call.
                val isAltPickupFormDestinationActivated =
                    getAltPickupFormDestinationFromDeepLink().value == true
                if (isAltPickupFormDestinationActivated) {
                    getAltPickupFormDestinationFromDeepLink().postValue(false)
                }
            }
            //Clip coupon handling
            Settings.GetSingltone().appContext.getString(R.string.clip_deal) -> {
                val hashMap: HashMap<DataKeys, Any?> = HashMap()
                // When offline, the error dialog is shown only while the fragment is attached, and
                // the method returns. So no clip, no analytics and none of the later dispatches
                // run.
                if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                    // Runs for every online clip tap, before the model type, clip state or login
                    // is checked.
                    setCouponClipped(view, true)
                    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                    // Both email and phone empty only sends logs. If exactly one is empty and
                    // profiling was never shown, the sheet opens only when the per-GUID map holds
                    // an explicit false. A missing map or a missing entry shows nothing.
                    if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
                        sendAppDLogsForProgressiveFlow()
                    } else if (
                        (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) &&
                        !userPreferences.isProgressiveProfilingShown
                    ) {
                        UserUtils
                            .getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
                            ?.get(
                                userPreferences.safeCustGuID,
                            )?.let {
                                if (!it) {
                                    hashMap[DataKeys.HOME_FIRST_TIME_COUPON_CLIP] = true
                                    ProgressiveProfilingBaseFragment.getInstance().show(
                                        childFragmentManager,
                                        HomeFragment::class.java.simpleName,
                                    )
                                }
                            }
                    }
                    // Only DealUiModel and WeeklyCouponUiData may carry the clip tag. Any other
                    // model throws after setCouponClipped has already run.
                    when (dataModel) {
                        is DealUiModel -> {
                            // A non-null parentModel marks this item as a "see all" tile, so it is
                            // routed there and the method returns at once. That return skips
                            // clipping, the clip analytics and every later dispatch block.
                            dataModel.parentModel?.let {
                                handleSeeAllClick(it)
                                return
                            }
                            val dealId = dataModel.id
                            if (dataModel.id == "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY" ||
                                dataModel.id == "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE"
                            ) {
                                navigateToClipYourFavoriteSection(dataModel.id)
                            } else {
                                // Only the first AEMZoneUiModel on the page is searched.
                                // indexOfFirst gives -1, not null, when no id matches, so the let
                                // only guards a null zone or null dealInfo. adobeMetrics ends up
                                // null when there is no zone or no deal with this id.
                                val unsortedDeals =
                                    homeViewModel.homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull()
                                val sortedDeals =
                                    unsortedDeals?.dealInfo?.firstOrNull { deals ->
                                        deals.id == dealId
                                    }
                                val index = unsortedDeals?.dealInfo?.indexOfFirst { it.id == dealId }
                                val adobeMetrics =
                                    index
                                        ?.let {
                                            sortedDeals?.adobeMetrics
                                        }?.metricA

                                // A null isClipped does nothing at all: no clip, no navigation and
                                // no accessibility update.
                                dataModel.isClipped?.let { isClipped ->
                                    if (!isClipped) {
                                        if (Utils.isVibrationAndHapticEnabled()) {
                                            Utils.performClippedDealHapticFeedback(
                                                Settings.GetSingltone().appContext,
                                            )
                                        }
                                        // OFFER_ID is put into the map only for a logged-in user
                                        // clipping an unclipped item. The tracking call at the end
                                        // keys off it, so guests and already-clipped taps send no
                                        // "coupon_clipped" event.
                                        if (LoginPreferences(context).isLoggedIn()) {
                                            hashMap[DataKeys.OFFER_ID] = dataModel.id
                                            hashMap[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                            hashMap[DataKeys.XAPI_MODEL] = adobeMetrics
                                            dataModel.aemZoneAnalytics?.let { aemZoneAnalytics ->
                                                hashMap[DataKeys.AEM_ZONE_ANALYTICS] =
                                                    aemZoneAnalytics
                                            }
                                            homeViewModel.clipOffer(dataModel, dataModel.id)
                                            observerClipOfferError(dataModel.name.orEmpty(), view)
                                        } else {
                                            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")
                                            navigateToLoginScreen(view)
                                        }
                                    } else {
                                        // An item that is already clipped opens its challenge or
                                        // clipped-deals screen instead of clipping again.
                                        if (dataModel.isBehavioralChallenge &&
                                            !dataModel.isFreshPassBonusPath
                                        ) {
                                            (
                                                parentFragment?.requireParentFragment()
                                                    as? DashBoardFragment
                                            )?.launchBehavioralStatesNav(
                                                dataModel.qualificationBehavior.orEmpty(),
                                            )
                                        } else if (dataModel.isChallenge && dataModel.isFreshPassBonusPath) {
                                            val bundle =
                                                Bundle().apply {
                                                    putString("pushsection", "freshpass")
                                                }
                                            deepLinkNavigation(
                                                R.id.fpFragment,
                                                bundle,
                                                "freshpass",
                                            )
                                        } else {
                                            navigateToClippedDeals(dataModel.aemZoneAnalytics)
                                        }
                                    }
                                    // Runs after both the clip path and the navigation path.
                                    AccessibilityUtils.handlerChallengeAccessibility(view, dataModel, true)
                                }
                            }
                        }
                        is WeeklyCouponUiData -> {
                            dataModel.isClipped?.let {
                                val dealId = dataModel.id
                                if (!it) {
                                    if (Utils.isVibrationAndHapticEnabled()) {
                                        Utils.performClippedDealHapticFeedback(
                                            Settings.GetSingltone().appContext,
                                        )
                                    }
                                    if (LoginPreferences(context).isLoggedIn()) {
                                        hashMap[DataKeys.OFFER_ID] = dataModel.id
                                        hashMap[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                        homeViewModel.clipOffer(
                                            offerId = dealId,
                                        )
                                        observerClipOfferError(dataModel.name.orEmpty(), view)
                                    } else {
                                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")
                                        navigateToLoginScreen(view)
                                    }
                                } else {
                                    // Unlike the deal branch, this one reaches the dashboard
                                    // through the companion reference, so a null dashBoardFragment
                                    // makes both challenge paths no-ops. The fresh pass path also
                                    // requires isChallengeAchieved here.
                                    if (dataModel.isBehavioralChallenge && !dataModel.isFreshPassBonusPath) {
                                        dashBoardFragment?.launchBehavioralStatesNav(
                                            dataModel.qualificationBehavior.orEmpty(),
                                        )
                                    } else if (dataModel.isChallenge &&
                                        dataModel.isFreshPassBonusPath &&
                                        dataModel.isChallengeAchieved
                                    ) {
                                        dashBoardFragment?.navigateToFPFragment()
                                    } else {
                                        navigateToClippedDeals()
                                    }
                                }
                                UiModelUtils
                                    .getDealsDataModel(dataModel)
                                    ?.let { dealsModel ->
                                        AccessibilityUtils
                                            .handlerChallengeAccessibility(
                                                view,
                                                dealsModel,
                                                true,
                                            )
                                    }
                            }
                        }
                        else -> throw IllegalStateException("Unexpected Ui Model clipped")
                    }
                } else {
                    if (isAdded) {
                        ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                    }
                    return
                }
                // HOME_FIRST_TIME_COUPON_CLIP alone never triggers tracking. It is sent only
                // alongside OFFER_ID.
                if (hashMap.containsKey(DataKeys.OFFER_ID)) {
                    PersonalizationAnalytics.trackActionPersonalization(
                        "coupon_clipped",
                        hashMap,
                    )
                }
            }

            "SHOW_ALL_REWARDS" -> {
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.apply {
                    // The rewards screen opens whatever dataModel is. The flag, report and dismiss
                    // run only for a V2 sheet.
                    UserPreferences(Settings.GetSingltone().appContext).fromMemberTabV2 = true
                    AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_REDEEM_NOW)
                    dismiss()
                }
                navigateToRewardsSeeAllRewardScreen()
            }

            "NAVIGATE_TO_REWARDS_FRAGMENT" -> {
                (dataModel as? InAppMsgBottomSheetFragment)?.apply {
                    // Navigation and dismissal happen only when the model is an
                    // InAppMsgBottomSheetFragment.
                    navigateToRewardsSeeAllRewardScreen()
                    dismiss()
                }
            }

            "FP_BONUSPATH_WELCOME_MSG" -> {
                val bundle =
                    Bundle().apply {
                        putString("pushsection", "freshpass")
                    }
                deepLinkNavigation(R.id.fpFragment, bundle, "freshpass")
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.dismiss()
            }

            "RESERVE_A_TIME" -> navigateToReserveTime()

            "MORE_INFO" -> {
                // A logged-in user sees the account tooltip once. The tutorial is then disabled,
                // so the next tap opens the drawer. Guests always go straight to the drawer.
                if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn()) {
                    if (UserUtils.shouldShowHamburgerCoachOverLay(Settings.GetSingltone().appContext)) {
                        createToolTipForAccount()
                        UserUtils.disableHamburgerTutorial(Settings.GetSingltone().appContext)
                    } else {
                        navigateToDrawerViewOnProfile()
                    }
                } else {
                    navigateToDrawerViewOnProfile()
                }
            }

            "OFFER_CARD_DETAILS" -> {
                // Marks the focus only in the first HomeDealsCarouselUiModel, and only when ADA is
                // enabled.
                if (dataModel is DealUiModel && isAdaEnabled()) {
                    homeViewModel.homeDataList
                        .filterIsInstance<HomeDealsCarouselUiModel>()
                        .firstOrNull()
                        ?.dealsList
                        ?.find { it.id == dataModel.id }
                        ?.lastFocusedItem = true
                }
                val bundle =
                    Bundle().apply {
                        // A deals model that is not Parcelable is stored as null.
                        putParcelable(
                            "data_model",
                            UiModelUtils.getDealsDataModel(dataModel) as? Parcelable,
                        )
                        if (dataModel is WeeklyCouponUiData) {
                            putString("couponType", "WS")
                        }
                        (dataModel as? DealUiModel)?.let { dealModel ->
                            if (dealModel.carouselTitle ==
                                context?.getString(R.string.items_you_may_like_title)
                            ) {
                                // Weekly coupons get "WS". Deals get "uma_add_for_you" for the
                                // "items you may like" carousel, otherwise the first AEM zone
                                // title, or "" when there is no zone.
                                putString("couponType", "uma_add_for_you")
                            } else {
                                val aemModuleName =
                                    homeViewModel.homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull()
                                putString("couponType", aemModuleName?.title ?: "")
                            }
                        }
                    }
                navigateToOfferDetailScreen(bundle)
            }

            "ONBOARDING_MY_ADDRESS" ->
                if (dataModel is ShoppingModeUiData) {
                    navigateToSelectAddress()
                }

            "CHANGE_STORE_PICkUP" ->
                if (dataModel is ShoppingModeUiData) {
                    navigateToSelectStore(view)
                }

            "BARCODE_SCANNER" -> (Settings.GetSingltone().uiContext as MainActivity).launchScanFromAnywhere()

            "EXIT_ISM" -> {
                // ISM analytics is turned off before the exit action is tracked. The landing-state
                // flag is shared through the companion object, so every instance sees it.
                AdobeAnalytics.isISMEnable(false)
                shouldTrackStateOnHomeLanding = true
                hashMapOf<DataKeys, Any>()
                    .apply { put(DataKeys.ACTION, "instore-track|exit") }
                    .also {
                        AdobeAnalytics.trackAction(
                            "instore-track|exit",
                            it,
                        )
                    }
                exitISM()
                // requireContext throws if the fragment is detached. The ISM duration is reset to
                // 0 only after exitISM has run.
                UserPreferences(requireContext()).setIsmDuration(0)
            }

            "SHOW_CART" -> homeViewModel.showCart()

            "LOCATION_BASED_DEAL_PRIMARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    activity?.launchOfferDetailsScreen(dataModel.dealsOfferObject)
                    dataModel.dismiss()
                }
            }

            "LOCATION_BASED_DEAL_SECONDARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    // Stored as epoch milliseconds at the moment of the tap.
                    userPreferences.lbcPromptShownTimestamp = System.currentTimeMillis()
                    dataModel.dismiss()
                }
            }

            "HOLIDAY_AWARENESS_PRIMARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    val primaryCtaLabel = dataModel.awarenessCampaignData?.headerTitle
                    val primaryCtaText = dataModel.awarenessCampaignData?.primaryCta
                    val pushSection = dataModel.awarenessCampaignData?.pushSection

                    // If any of the three fields is null or blank, the sheet is only dismissed: no
                    // analytics and no navigation.
                    if (primaryCtaLabel.isNullOrBlank() || primaryCtaText.isNullOrBlank() || pushSection.isNullOrBlank()) {
                        dataModel.dismiss()
                    } else {
                        val hashMap = HashMap<DataKeys, Any>()
                        // The tag is the formatted header and the formatted CTA text joined by
                        // "|".
                        val adobeTag = formatAnalytics(primaryCtaLabel) + "|" + formatAnalytics(primaryCtaText)
                        hashMap[DataKeys.MODAL_LINK] = adobeTag
                        AdobeAnalytics.trackAction("modalClick", hashMap)

                        DeepLinkMap.deepLinkNavigation(
                            "aemlandingpage",
                            view,
                            this,
                            null,
                            mapOf("productModel" to homeViewModel.getAemUiModelForHolidayAwareNess(pushSection)),
                        )
                        dataModel.dismiss()
                    }
                }
            }

            "HOLIDAY_AWARENESS_DISMISS" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    val primaryCtaLabel = dataModel.awarenessCampaignData?.headerTitle

                    // The close is tracked only when a header title exists, but the sheet is
                    // always dismissed.
                    primaryCtaLabel?.let {
                        val hashMap = HashMap<DataKeys, Any>()
                        val adobeTag = formatAnalytics(it) + "|close"
                        hashMap[DataKeys.MODAL_LINK] = adobeTag
                        AdobeAnalytics.trackAction("modalClick", hashMap)
                    }
                    dataModel.dismiss()
                }
            }

            "CLICK_REWARDS_AEM_LANDING" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV2) {
                    DeepLinkMap.deepLinkNavigation(
                        "aemlandingpage",
                        view,
                        this,
                        parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("productModel" to homeViewModel.getAemUiModelForRewardsEducationSheet()),
                    )
                    dataModel.dismiss()
                }
            }

            "SECONDARY_USER_WELCOME" -> {
                if (dataModel is InAppMsgBottomSheetFragment) {
                    val hashMap = HashMap<DataKeys, Any>()
                    hashMap[DataKeys.MODAL_LINK] = "household|welcome-message-close"
                    AdobeAnalytics.trackAction("modalClick", hashMap)
                    PharmacyPreferences(Settings.GetSingltone().appContext).isCIBottomSheetDisplayed = true
                    dataModel.dismiss()
                }
            }
        }
        // For an AisleUiData tapped in the aisle carousel, this runs in addition to the
        // AisleUiData branch below.
        view?.let { v ->
            if (com.dornerel.andztp.R.id.aisle_carousel_container == v.id && dataModel is AisleUiData) {
                handleCategoryItemClick(dataModel)
            }
        }

        // Second dispatch, by model type. It runs after the tag dispatch for every model.
        when (dataModel) {
            //This click is handled for See All item click.
            is AisleUiData -> handleSeeAllClick(dataModel)

            //Feature window click
            is FeatureItemUiModel -> {
                // Matched against localized titles. Both rewards titles open the same screen, and
                // a title with no match does nothing.
                when (dataModel.featureTitle) {
                    Settings.GetSingltone().appContext.getString(R.string.rewards), Settings.GetSingltone().appContext.getString(R.string.my_rewards) -> {
                        navigateToRewardsFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.my_account_tray_title) -> {
                        (requireActivity() as MainActivity).launchAccountFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.order_history) -> {
                        navigateToNewOrderHistoryFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_clipped_deals) -> {
                        navigateToClippedDeals()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_weekly_adv) -> {
                        navigateToFenrolorSDKOrQuotientWeeklyAd(view)
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_pharmacy_pill) -> {
                        AdobeAnalytics.trackAction("home|pharmacy", HashMap())
                        Settings.GetSingltone().appContext.startActivity(
                            PharmacyActivity.newLandingPageIntent(
                                Settings.GetSingltone().appContext,
                                Utils.getPharmacyModuleConfig(),
                            ),
                        )
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_meals_pill) -> navigateToProjectMenu()
                }
            }

            //Halo nav click
            is HaloItemUiModel -> {
                // Clears this item's "new" label in the map keyed first by customer GUID and then
                // by item name, and writes the outer map back. It then tracks the tap with the
                // name lowercased and spaces turned to dashes ("Weekly Ad" becomes "weekly-ad").
                // The position sent is 1-based, -1 when position is null, and null for the "more"
                // item.
                with(dataModel) {
                    name?.let {
                        val isNewLabelMap =
                            AEMSupportPreferences
                                .getInstance(
                                    Settings.GetSingltone().appContext,
                                ).getHaloNewLabelMap()[UserPreferences(
                                    Settings.GetSingltone().appContext,
                                ).safeCustGuID]
                                ?: HashMap()

                        isNewLabelMap[it] = false

                        val haloMap =
                            AEMSupportPreferences
                                .getInstance(
                                    Settings.GetSingltone().appContext,
                                ).getHaloNewLabelMap()
                                .apply {
                                    this[UserPreferences(Settings.GetSingltone().appContext).safeCustGuID] = isNewLabelMap
                                }

                        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).setHaloNewLabelMap(haloMap)
                    }

                    // trigger adobe analytics event
                    haloNavClickAnalyticTracking(
                        name?.lowercase(Locale.ROOT)?.replace(" ", "-").orEmpty(),
                        if (!isMoreUiModel) position?.plus(1) ?: -1 else null,
                    )
                    if (pushSectionType == "external") {
                        pushSection?.let {
                            val bundle =
                                Bundle().apply {
                                    val webviewData =
                                        WebviewData(
                                            it,
                                            name.orEmpty(),
                                            com.obrelia.sdk.R.color.white,
                                        )
                                    putParcelable("url", webviewData)
                                }
                            navigateToWebview(bundle)
                        }
                    } else if (pushSection == "instoremode") {
                        navigateToStorePickUpForISM()
                    } else {
                        // The part before "?" is the deep link. The first "&" segment is kept
                        // whole as the campaign name, and only ctaLandingPageTitle is read from
                        // the later segments, with the last occurrence winning. For example,
                        // "flashlandingpage?summer&ctaLandingPageTitle=Sale" gives deep link
                        // "flashlandingpage", campaign "summer" and title "Sale". A null
                        // pushSection leaves all three null.
                        val pushSectionString = pushSection?.split("?")
                        val deepLink = pushSectionString?.getOrNull(0)
                        var campaignName: String? = null
                        var campaignTitle: String? = null

                        pushSectionString?.getOrNull(1)?.split("&")?.forEachIndexed { index, utmData ->
                            if (index != 0) {
                                val parameters = utmData.split("=")
                                if (parameters.getOrNull(0) == "ctaLandingPageTitle") {
                                    campaignTitle = parameters.getOrNull(1)
                                }
                            } else {
                                campaignName = utmData
                            }
                        }
                        val ctaLinkModel = AEMCTALinkModel(campaignName)
                        // With the flag off, the landing title is always "flashmode" and any
                        // parsed title is dropped.
                        val campaignTitleProp =
                            if (UtilFeatureFlagRetriever.enableFlashLandingAnalytics()) {
                                campaignTitle
                            } else {
                                "flashmode"
                            }

                        val flashProductModel =
                            AEMZoneUiModel(
                                deepLink = deepLink,
                                title = campaignTitleProp,
                                dealInfo = emptyList(),
                                ctaLink = ctaLinkModel,
                            )

                        // The synthetic flash model is passed only for "flashlandingpage",
                        // compared ignoring case. Every other deep link receives the item's
                        // parentDataModel.
                        deepLinkNavigation(
                            R.id.navigate_using_deeplink_map,
                            bundleOf(
                                "pushsection" to deepLink,
                                "productModel" to if (deepLink.equals("flashlandingpage", ignoreCase = true)) flashProductModel else parentDataModel,
                                "isFromHaloNavCarousel" to true,
                            ),
                        )
                    }
                }
            }

            //Dwell banners
            is DwellBannerUiItem -> {
                // Guests are sent to login with the push section attached. The guest fresh pass
                // analytics compares case-sensitively, while the logged-in routing below ignores
                // case. A push section that matches none of the three cases does nothing.
                if (!LoginPreferences(context).isLoggedIn()) {
                    navigateToLoginScreen(view, bundleOf("ARG_PUSH_SECTION" to dataModel.pushSection))
                    if (dataModel.pushSection == "freshPass") {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("freshpass")
                    }
                } else {
                    val name =
                        dataModel.title?.replace(" ", "-")?.lowercase(Locale.ROOT)
                    // Rank is zero-padded to two digits: rank 3 gives "-sp03" and rank 12 gives
                    // "-sp12". The title "Fresh Pass" gives the name "fresh-pass".
                    val suffix = "-sp" + dataModel.rank?.toString()?.padStart(2, '0')

                    when {
                        "freshPass".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToFPFragment(name, suffix)
                        }

                        "community".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToDeeplinkCommunityScreen(name, suffix)
                        }

                        "projectMenu".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToProjectMenu(name, suffix)
                        }
                    }
                }
            }

            //Order history in progress tile track order button click
            is OrderHistoryInProgressOrdersModel -> {
                if (dataModel.showTrackOrder) {
                    // The CAS screen opens automatically only when the all-delivery-events flag is
                    // on and the view model agrees for this order.
                    val isAllDeliveryEvent = UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                    navigateToOrderDetails(
                        dataModel.orderNumber,
                        dataModel.storeNumber,
                        true,
                        dataModel.serviceType,
                        shouldShowCasScreen = isAllDeliveryEvent && homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(dataModel),
                        orderStatusNav = dataModel.orderStatusNav,
                    )
                } else {
                    handleOrderStatusClickAction(dataModel)
                }
            }
        }

        when {
            // Third dispatch, by view id. It runs after both of the dispatches above.
            view?.id == R.id.tv_see_all -> handleSeeAllClick(dataModel)
            view?.id == com.dornerel.andztp.R.id.iv_scan -> showWorkInProgress()
        }
    }
}
