package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.preventDoubleClick
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

/**
 * Home screen that routes clicks on its banners, cards and toolbar icons to analytics and
 * navigation, and listens to in-store mode, location onboarding and navigation changes.
 */
class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler,
    ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener, StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {

    companion object {
        /**
         * Held in the companion, so it is shared by every HomeFragment instance and outlives any
         * single view.
         */
        private var shouldTrackStateProductLanding = false
    }

    internal lateinit var homeViewModel: HomeViewModel
    var binding: FragmentHomeBinding? = null

    /**
     * This method is called when the user clicks on any home screen icon
     *
     * @param view the view that invoked the click
     * @param dataModel the data model passed along with the click
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Set before the id is matched, so even unmatched ids that fall to showWorkInProgress turn
        // it on.
        shouldTrackStateProductLanding = true
        when (view.id) {
            R.id.aem_priority_banner_image,
            R.id.aem_priority_banner_text,
            R.id.cv_aem_card,
            R.id.cl_flex_module_card,
            R.id.label_large_banner,
            R.id.disclaimerLabel,
            R.id.cl_canvas_body,
            R.id.clHeroCanvasBanner,
            R.id.canvas_ctaArrow,
            R.id.heroCarouselCTAButton,
            R.id.clHeroCarouselBanner,
            R.id.cv_medium_banner,
            com.dornerel.pharmacy.R.id.cv_medium_banner_google,
            R.id.dismissible_priority_banner,
            R.id.skinny_banner,
            R.id.card_three,
            R.id.card_four,
            R.id.card_two,
            R.id.card_one,
            R.id.cv_authored_marketing_card,
            R.id.aem_category_container -> {
                val aemZoneUiModel = dataModel as? AEMZoneUiModel
                // Only the medium banner and hero carousel banner, and only with a typed model,
                // reach the sponsored, MTO and p13n handling. A null model falls through to
                // branches that do not match these ids.
                if ((view.id == R.id.cv_medium_banner || view.id == R.id.clHeroCarouselBanner) && aemZoneUiModel != null) {
                    // The sponsored click event needs both the sponsored flag and a non-empty ad
                    // id.
                    if (aemZoneUiModel.isSponsoredBanner && aemZoneUiModel.adId.isNotNullOrEmpty()) {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED, hashMapOf(
                                DataKeys.AEM_ZONE_ANALYTICS to aemZoneUiModel.aemZoneAnalytics,
                                DataKeys.DESIGN_TYPE to aemZoneUiModel.designType
                            )
                        )
                    }

                    // A null ctaLink or query compares unequal to "mtolanding", so the MTO flags
                    // stay untouched. The match ignores case.
                    if (aemZoneUiModel.ctaLink?.query.equals(
                            "mtolanding",
                            ignoreCase = true
                        )
                    ) {
                        Constants.isFromMtoBannerCTA = true
                        // For zoneNumber 3 and spot 2 this gives
                        // "z03|banner|banner:shop-deli|sp02". The zone and spot are appended
                        // without padding.
                        Constants.MtoCtaBannerAemZoneAnalytics =
                            "z0" + aemZoneUiModel.zoneNumber + "|banner|banner:shop-deli|sp0" + aemZoneUiModel.spot

                    }
                    // adding p13 adobe metrics in  local variable to send with next AEM view load of current view
                    AEMZoneUtil.addP13nAdobeMetricsInLocalToSendToAdobeAnalyticsInNextScreenLoad(
                        aemZoneUiModel,
                        "engagement-ladder-click",
                        view.id == R.id.clHeroCarouselBanner
                    )
                }
                else if(view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google && aemZoneUiModel != null) {
                    AnalyticsReporter.reportAction(
                    AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED, hashMapOf(
                        DataKeys.AEM_ZONE_ANALYTICS to aemZoneUiModel.aemZoneAnalytics,
                        DataKeys.IS_GAM_BANNER to true,
                        DataKeys.DESIGN_TYPE to aemZoneUiModel.designType
                    ))
                }
                else if (view.id == R.id.canvas_ctaArrow) {
                    // Mutates the shared model so its analytics value ends in "collections-arrow".
                    // Only an exact "collections-banner" substring is rewritten, and the changed
                    // value travels with the model into deepLinkMapNavigation below.
                    aemZoneUiModel?.aemZoneAnalytics =
                        aemZoneUiModel?.aemZoneAnalytics?.replace(
                            "collections-banner",
                            "collections-arrow"
                        )
                    aemZoneUiModel?.let {
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                it,
                                "arrow"
                            )
                        )
                    }
                } else if (view.id == R.id.cl_canvas_body) {
                    // Mirror of the arrow case: it switches the suffix back to
                    // "collections-banner". Repeated clicks on the arrow and the body therefore
                    // leave the value reflecting whichever was tapped last.
                    aemZoneUiModel?.aemZoneAnalytics =
                        aemZoneUiModel?.aemZoneAnalytics?.replace(
                            "collections-arrow",
                            "collections-banner"
                        )
                    aemZoneUiModel?.let {
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                it,
                                "banner"
                            )
                        )
                    }
                } else if (view.id == R.id.clHeroCanvasBanner || view.id == R.id.heroCarouselCTAButton || (view.id == R.id.cv_aem_card && aemZoneUiModel?.zoneNumber == 0)) {
                    aemZoneUiModel?.let {
                        if (it.isSponsoredBanner) {
                            // Splits on a literal pipe; the escape is needed because a bare "|" is
                            // regex alternation. For "a|b|c|d" with designType mapped to T,
                            // mediaplacement becomes "T#sponsored#a#d", using fields 0 and 3.
                            val aemZoneAnalyticsList = it.aemZoneAnalytics?.split(Regex("\\|"))
                            AdobeAnalytics.setDeeplinkAnalyticsMap(
                                hashMapOf(
                                    "sf.carousel" to it.aemZoneAnalytics,
                                    "sf.mediaplacement" to "${AdobeAnalytics.getBannerType(it.designType)}#sponsored#${aemZoneAnalyticsList?.get(0).orEmpty()}#${aemZoneAnalyticsList?.get(3).orEmpty()}"
                                )
                            )
                        }
                    }
                }
                // The four theme cards report their position as "card-1" to "card-4". Any other id
                // in the group sends no theme-collection impression here.
                when (view.id) {
                    R.id.card_one -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-1"
                                )
                            )
                        }
                    }

                    R.id.card_two -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-2"
                                )
                            )
                        }
                    }

                    R.id.card_three -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-3"
                                )
                            )
                        }
                    }

                    R.id.card_four -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-4"
                                )
                            )
                        }
                    }

                    else -> {}
                }
                // Runs for every id in this group, after all tracking above, so the analytics maps
                // and metrics are already set when navigation starts. It runs even when the cast
                // gave a null model.
                deepLinkMapNavigation(aemZoneUiModel)
                if (view.id == R.id.aem_priority_banner_image || view.id == R.id.aem_priority_banner_text) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_NON_DISMISSIBLE_BANNER,
                        AnalyticsReporter.mapWith(
                            DataKeys.ACTION,
                            "cta:home|non-dismissible-banner|click-priority-banner"
                        )
                    )
                } else if (view.id == R.id.heroCarouselCTAButton ||
                    view.id == R.id.cv_aem_card ||
                    view.id == R.id.clHeroCarouselBanner ||
                    view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google || view.id == R.id.clHeroCanvasBanner) {
                    val gamBannerModel = if(dataModel is AEMZoneUiModel) dataModel else null
                    // Only GAM banners forward the click to their ad object, with an empty string
                    // argument.
                    if (gamBannerModel !=null && gamBannerModel.isGAMBanner ) {
                        ((dataModel as AEMZoneUiModel).googleAdObject)?.performClick("")
                    }
                } else if (view.id == R.id.dismissible_priority_banner) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_DISMISSIBLE_BANNER,
                        AnalyticsReporter.mapWith(
                            DataKeys.ACTION,
                            "cta:home|dismissible-banner|click-priority-banner"
                        )
                    )
                }
            }
            R.id.tv_see_all -> {
                dataModel?.let {
                    // Double taps are blocked only when a model is present. A null model makes the
                    // tap do nothing.
                    view.preventDoubleClick()
                    handleSeeAllClick(it)
                }
            }
            R.id.cv_my_kitchen -> {
                val data = dataModel as? MyKitchenCardUIModel
                val analyticsData: HashMap<DataKeys, String> = HashMap()
                analyticsData[DataKeys.NAV] =
                    "cta:home|carousel-tile|start-cooking|${data?.variantId}"
                // With id 42 the path is "/planned_meals/42". A failed cast renders "null" in both
                // this path and the NAV value above.
                val mealPath = "/planned_meals/${data?.id}"
                navigateToMealRecipeDeepLink(mealPath, analyticsData)
            }

            R.id.tv_select_and_add ->
                navigateToQuickAddPage()

            R.id.ll_reward_root -> {
                navigateToRewardsFragment()
            }

            R.id.root_tv_shopping_mode -> {
                val shoppingModeUiData = dataModel as? ShoppingModeUiData
                shoppingModeUiData?.let {
                    navigateToChangeShoppingMode(it)
                }
            }

            R.id.iv_special_event_banner_img -> {
                val bundle = Bundle()
                // The webview screen reads its title, URL and colour from the "url" key.
                bundle.putParcelable(
                    "url", WebviewData(
                        AllWebviewUrl.monopolyBannerURL,
                        Settings.GetSingltone().appContext.getString(R.string.title_monopoly),
                        com.obrelia.sdk.R.color.white
                    )
                )
                navigateToWebview(bundle)
            }

            // The cart icon and its count badge share one handler.
            R.id.iv_cart , com.dornerel.andztp.R.id.tv_cart_count -> {
                if (LoginPreferences(context).isLoggedIn) {
                    (requireActivity() as MainActivity).navigateCartFragment(Bundle().apply {
                        putString("NAV_DATA", "cta:home|icon|cart")
                    })
                } else {
                    (requireActivity() as MainActivity).launchSignInToContinue(true)
                    GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
                }
            }

            R.id.iv_contactless_pay_img -> {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.UMA_WALLET_GET_APP, hashMapOf(
                        DataKeys.NAVIGATION to "cta:home|banner|ZTP-get-app"
                    )
                )
                val bundle = Bundle()
                // The contactless pay object travels under "contactLessPayObject" to the
                // "ztpaddpayment" deep link.
                bundle.putParcelable(
                    "contactLessPayObject",
                    homeViewModel.contactLessPayNavObject
                )

                deepLinkNavigation(
                    R.id.iv_contactless_pay_img,
                    bundle,
                    "ztpaddpayment"
                )
            }

            com.dornerel.andztp.R.id.iv_scan -> {
                val bundle = Bundle()
                bundle.putString("sf.nav", "cta:home|button|scan")
                (requireActivity() as MainActivity).launchScanFromAnywhere(bundle)
            }

            R.id.sv_global ->
                run {
                    // The global-search flag is set before navigating, so it is already in place
                    // when the search screen opens.
                    mainActivityViewModel.setFromGlobalSearchFlow(true)
                    // The Ask AI preference chooses between the two search destinations. Both
                    // receive the same NAV_DATA.
                    navigateSafely(this, if (userPreferences.isAskAnythingAIEnabled) {
                        R.id.action_homeFragment_to_searchWithAskAiFragment
                    } else {
                        R.id.action_homeFragment_to_searchContainer
                    }, Bundle().apply {
                        putString("NAV_DATA", "cta:home|search-bar|input")
                    })
                }

            R.id.dismissible_priority_banner_close -> {
                val dismissiblePriorityBanner = dataModel as? AEMZoneUiModel
                if (view.id == R.id.dismissible_priority_banner_close) {
                    val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    // Both the closed flag and the dismissed banner itself are persisted, then the
                    // banner is hidden for this view.
                    aemSupportPreferences.setPriorityBannerClosed(true)
                    aemSupportPreferences.setDismissiblePriorityBanner(dismissiblePriorityBanner)
                    // The binding is nullable, so the banner is hidden only while a view is bound.
                    binding?.aemPriorityBanner?.let {
                        it.setVisible( false)
                    }

                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_DISMISSIBLE_BANNER_CLOSE,
                        AnalyticsReporter.mapWith(DataKeys.ACTION, "cta:home|dismissible-banner|dismiss-priority-banner")
                    )
                }
            }

            R.id.cv_deals_module -> {
                val dealsModel = dataModel as? DealUiModel

                // The APP_SCREEN event is reported only for "appscreen" deals, compared ignoring
                // case, and it carries the deal's zone analytics.
                if (dealsModel?.ctaLinkType != null && dealsModel.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                    val analyticsDataHashMap = AnalyticsReporter.mapWith(
                        DataKeys.ACTION, AnalyticsAction.APP_SCREEN
                    )
                    analyticsDataHashMap!![DataKeys.AEM_ZONE_ANALYTICS] =
                        (dataModel as? DealUiModel)?.aemZoneAnalytics
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.APP_SCREEN, analyticsDataHashMap
                    )
                }
                val actionMap = ConcurrentHashMap<String?, Any?>()
                val additionalAnalyticHashMap = hashMapOf(
                    "sf.feature"
                            to
                            "deals-mrktng-crd|pzn|337057|318165"
                )
                (dealsModel?.aemZoneAnalytics?.let {
                    // sf.carousel is added only when the deal has zone analytics. sf.feature is
                    // always sent.
                    additionalAnalyticHashMap["sf.carousel"] = it
                })
                AdobeAnalytics.setDeeplinkAnalyticsMap(additionalAnalyticHashMap)
                // For "appscreen" deals the destination key is the CTA link's query. For every
                // other deal it is the link type itself.
                DeepLinkMap.deepLinkNavigation(
                    (if (dealsModel?.ctaLinkType != null &&
                        dealsModel.ctaLinkType.equals(
                            "appscreen", ignoreCase = true
                        )
                    ) (dataModel as? DealUiModel)?.ctaLink?.query
                    else (dataModel as? DealUiModel)?.ctaLinkType),
                    view, this, (if (parentFragment?.requireParentFragment()
                            ?.let { it as? DashBoardFragment } != null
                    ) parentFragment?.requireParentFragment()
                            ?.let { it as? DashBoardFragment } else null), mapOf(
                        "productModel" to AEMZoneUiModel(
                            carousouselTitleParam = (dataModel as? DealUiModel)?.carouselTitle,
                            subNavParam = (dataModel as? DealUiModel)?.ctaLinkType,
                            contentTypeParam = (dataModel as? DealUiModel)?.ctaLandingPgTitle,
                            productListParam = emptyList(),
                            ctaLinkParam = (dataModel as? DealUiModel)?.ctaLink,
                            aemZoneAnalyticsParam = (dataModel as? DealUiModel)?.aemZoneAnalytics,
                            couponsParam = (dataModel as? DealUiModel)?.coupons,
                            rawCouponFiltersParam = (dataModel as? DealUiModel)?.rawCouponFilters,
                            cardLayout = R.layout.deals_module_card,
                        ), "sf.nav" to actionMap["sf.nav"]),
                    fragmentManager = parentFragmentManager
                )
            }

            else -> {
                // Ids with no handler show the work-in-progress message instead of navigating.
                showWorkInProgress()
            }
        }
    }

}
