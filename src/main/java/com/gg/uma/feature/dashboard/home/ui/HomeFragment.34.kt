package com.gg.uma.feature.dashboard.home.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.OfferUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics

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
    OnClick<Any?>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {
    private lateinit var homeViewModel: HomeViewModel
    private var ismHomeFragment: IsmHomeFragment? = null

    /**
     * The bundle must carry an OrderHistoryInProgressOrdersModel under "data_model". A missing
     * bundle or a value of another type ends as null, and the non-null cast below then throws.
     */
    private fun navigateToEditOrder(
        bundle: Bundle?,
        addOrderStatusCtaNav: Boolean,
    ) {
        // The typed getParcelable overload is only available from API 33 on
        val orderModel =
            (
                if (bundle == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data_model", OrderHistoryInProgressOrdersModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("data_model") as? OrderHistoryInProgressOrdersModel
                }
            ) as OrderHistoryInProgressOrdersModel
        val analyticsData =
            hashMapOf<DataKeys, String?>(
                DataKeys.SELLER_ID to if (orderModel.isMarketplace == true) orderModel.seller?.sellerId else "11111111",
                DataKeys.ORDER_ID to (orderModel.orderNumber ?: ""),
            )
        OrdersAnalytics.trackActionOrders("home|modify-order", analyticsData)

        // isCorrectBanner returns a nullable Boolean, so null counts as false and leads to the
        // cross-banner popup.
        if (homeViewModel.isCorrectBanner(orderModel.banner) == true) {
            editOrderFlow(
                orderModel.storeNumber,
                orderModel.orderNumber,
                orderModel.serviceType,
                addOrderStatusCtaNav,
                orderModel.isSnsOrder(),
            )
        } else {
            // A missing order number is passed on as an empty string.
            initiateCrossBannerEditPopUp(
                orderModel.banner,
                orderModel.orderNumber ?: "",
            )
        }
    }

    /**
     * Dispatches on the carousel model type. Types not listed here, and null, do nothing.
     */
    private fun handleSeeAllClick(dataModel: Any?) {
        when (dataModel) {
            is WeeklyCouponCarouselUiModel -> {
                run {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CAROUSEL_SEE_ALL,
                        hashMapOf(
                            DataKeys.MODAL_LINK to "weekly-ad-coupons|view",
                            DataKeys.NAVIGATION to "weekly-ad-coupons",
                        ),
                    )
                    val bundle =
                        Bundle().apply {
                            putString("data_model", "WEEKLY_COUPON")
                            putBoolean("isFromHome", true)
                        }
                    navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                }
            }

            is HomeExclusiveDealsUiModel -> {
                run {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CAROUSEL_SEE_ALL,
                        hashMapOf(
                            DataKeys.MODAL_LINK to "save-on-our-brands|view",
                            DataKeys.NAVIGATION to "save-on-our-brands",
                        ),
                    )
                    val bundle =
                        Bundle().apply {
                            putString("data_model", "EXCLUSIVE_DEALS")
                        }
                    navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                }
            }

            is HomeDealsCarouselUiModel -> {
                run {
                    // Titles are matched against localized string resources at run time. A title
                    // matching none of them does nothing.
                    when (dataModel.title) {
                        Settings.GetSingltone().appContext.getString(R.string.clip_your_favorite),
                        Settings.GetSingltone().appContext.getString(R.string.clip_your_deals),
                        -> {
                            navigateToClipYourFavoriteSection(dataModel.type)
                        }
                        Settings.GetSingltone().appContext.getString(R.string.salutation_header_text) -> {
                            val bundle =
                                Bundle().apply {
                                    putString("data_model", "Rise.Shine.Save")
                                }
                            navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                        }
                    }
                }
            }
            is HomeBrowseByAisleUiData -> {
                // In-store shopping sends the user to the deals tab. Otherwise the user goes to
                // browse, and each path carries its own NAV tag.
                if (homeViewModel.isCurrentShoppingModeInStore()) {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.run {
                        // This fragment's own arguments Bundle, when present, is reused and then
                        // handed to the DashBoardFragment, so both hold the same object. For
                        // example, "Shop by Category" becomes
                        // "cta:home|carousel-see-all|shop-by-category" after lowercasing and
                        // replacing spaces with hyphens.
                        val bundle = this@HomeFragment.arguments ?: bundleOf()
                        bundle.putString(
                            "NAV",
                            "cta:home|carousel-see-all|${this@HomeFragment.context?.getString(R.string.deals_by_category)?.lowercase()?.replace(" ", "-")}",
                        )
                        arguments = bundle
                        // The screen reset value is set before the tab switch so the deals
                        // container reads it when it opens.
                        setScreenUiReset(1)
                        setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                } else {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.run {
                        val bundle = this@HomeFragment.arguments ?: bundleOf()
                        bundle.putString(
                            "NAV",
                            "cta:home|carousel-see-all|${this@HomeFragment.context?.getString(R.string.shop_by_category)?.lowercase()?.replace(" ", "-")}",
                        )
                        arguments = bundle
                        navigateToBrowseFragmentWithScrollAction()
                    }
                }
            }

            is ProductItemCarouselUiModel -> {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    (activity as? MainActivity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                } else {
                    // These static flags must be set before the tab is selected so the My Items
                    // screen sees them when it opens.
                    MyItemsFragment.setSelectBuyItAgain(true)
                    Constants.isFromHomeClippedDealsToBuyItAgain = true
                    dashboardViewModel.selectTab(R.id.myItemsContainerFragment)
                }
            }
            is PopularProductsCarouselUiModel -> {
                (requireActivity() as MainActivity).launchPurchaseHistoryFromUma(false)
            }

            is AEMZoneUiModel -> {
                val bundle = Bundle()
                // "sheet" and "aisles" are matched case-sensitively, while "appscreen" ignores
                // case.
                if (dataModel.ctaLinkType.equals("sheet", ignoreCase = false)) {
                    bundle.putString("pushsection", "sheet")
                    bundle.putParcelable("data_model", dataModel)
                } else if (dataModel.ctaLinkType.equals("aisles", ignoreCase = false) &&
                    dataModel.ctaLandingPgTitle.isNullOrEmpty()
                ) {
                    bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
                    // Mutates the model to give it a default landing title. This happens before
                    // the model is put into the bundle below, so the title travels with it.
                    dataModel.ctaLandingPgTitle =
                        Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                } else if (dataModel.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                    // For app screens, only the query part of the CTA link is passed on, or an
                    // empty string when the link is missing.
                    bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
                } else {
                    bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
                }
                // Every branch attaches the model as "productModel". The "sheet" branch also
                // attaches it as "data_model".
                bundle.putParcelable("productModel", dataModel)
                bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
                bundle.putString("program_type", dataModel.programType)
                deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
            }
            is MyKitchenCarouselUIModel -> {
                val analyticsData =
                    hashMapOf(
                        DataKeys.NAV to "cta:home|carousel-see-all|start-cooking",
                    )
                navigateToMealRecipeDeepLink("/planned_meals", analyticsData)
            }
        }
    }

    private fun navigateToClipYourFavoriteSection(itemContent: String?) {
        // Only these two section types navigate. Any other value, including null, is ignored.
        when (itemContent) {
            "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY",
            "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE",
            -> {
                navToDealsFragment(true)
            }
        }
    }

    private fun navigateToClippedDeals(aemZoneAnalytics: String? = null) {
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
            // The analytics value is forwarded only when non-null, and it is set before the tab
            // switch.
            aemZoneAnalytics?.let {
                DealsFragment.setAemZoneAnalyticsForClippedDealsTab(it)
            }
            // The screen reset value is set before the tab switch so the deals container reads it
            // when it opens.
            setScreenUiReset(3)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    fun navigateToRewardsSeeAllRewardScreen() {
        findNavController().navigate(R.id.action_homeFragment_to_seeAllRewardFragment)
        // Dismisses the in-store-mode sheet after navigating, if one is showing.
        ismHomeFragment?.dismiss()
    }

    fun navigateToOfferDetailScreen(bundle: Bundle? = null) {
        run {
            // The typed getParcelable overload is only available from API 33 on
            val productModel: DealUiModel? =
                if (bundle == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data_model", DealUiModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                }
            // Only the first AEM zone in the home list is used to match the coupon type below.
            val aemZoneUiModel =
                (homeViewModel.homeDataList).filterIsInstance<AEMZoneUiModel>().firstOrNull()
            (requireActivity() as MainActivity).run {
                // A missing product model is not treated as a challenge. It falls through to offer
                // details with a null id and timestamp.
                if (productModel?.isBehavioralChallenge() == true) {
                    launchBonusPathDetailsScreen(
                        OfferUtils.getOfferObject(productModel.id, productModel.offerTs),
                    )
                } else {
                    launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(
                            productModel?.id,
                            productModel?.offerTs,
                            when {
                                // Branches are checked in order and the first match wins. "WS" and
                                // a carousel titled "Weekly Ad Coupons" (any case) produce the
                                // same tag.
                                bundle?.getString("couponType") == "WS" -> "cta:home|coupon-card|weekly-ad-coupons"
                                productModel?.carouselTitle?.equals("Weekly Ad Coupons", true) == true ->
                                    "cta:home|coupon-card|weekly-ad-coupons"
                                bundle?.getString("couponType") == "EXCLUSIVE_DEALS" ->
                                    "cta:home|coupon-card|save-on-our-brands"

                                bundle?.getString("couponType") == "uma_add_for_you" ->
                                    "cta:home|coupon-card|items-you-may-like"

                                // For example, a zone titled "Fresh Picks" yields
                                // "cta:home|coupon-card|fresh-picks".
                                bundle?.getString("couponType") == aemZoneUiModel?.title ->
                                    "cta:home|coupon-card|${aemZoneUiModel?.title?.lowercase()?.replace(" ", "-")}"
                                else -> null
                            },
                            productModel?.aemZoneAnalytics,
                            !GeoExt.isNull(productModel?.aemZoneAnalytics),
                        ),
                    )
                }
            }
        }
    }
}
