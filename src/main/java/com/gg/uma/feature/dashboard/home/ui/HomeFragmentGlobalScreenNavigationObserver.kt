/*
 * Routes each ScreenNavigation raised on the home screen to its destination by switching on
 * screenNavigationAction, which is either a resource id or a bare numeric code. Most branches call
 * a navigation helper on the held HomeFragment, some reach up to the grandparent DashBoardFragment
 * or to MainActivity, and several pass a deep-link key plus a parameter map to DeepLinkMap.
 * Parcelable payloads are read from extraData with the typed getParcelable from API 33 and with
 * the untyped call below that. An action with no branch falls through to navigateSafely, so a
 * plain nav graph action needs no case of its own.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.zones.ui.AemPriorityBanner
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

/**
 * Implements the function type (ScreenNavigation) -> Unit, so an instance can be passed wherever
 * such a callback is taken; view is handed to DeepLinkMap, to navigateToSelectStore and to
 * Navigation.findNavController.
 */
class HomeFragmentGlobalScreenNavigationObserver(private val view: View, private val fragment: HomeFragment) :
    (ScreenNavigation) -> Unit {
    override fun invoke(navigation: ScreenNavigation) {
        // Deep-link key for the shared DeepLinkMap branch. Only that branch reads it, and it is
        // assigned on every path there, so the initial empty string never reaches DeepLinkMap.
        var pushSection : String? =""
        when (navigation.screenNavigationAction) {
            R.id.iv_user_avatar -> {
                fragment.navigateToDrawerViewOnProfile()
            }
            R.id.navigateMemberQrCodeIsm -> {
                fragment.navigateSafely(
                    R.id.action_homeFragment_to_memberQrCodeBottomSheet,
                    navigation.extraData
                )
            }
            R.id.see_all_buy_again_cta -> {
                // The companion flag is set before selectTab switches the dashboard to the
                // my-items container.
                MyItemsFragment.selectBuyItAgain = true
                fragment.dashboardViewModel.selectTab(R.id.myItemsContainerFragment)
            }
            R.id.see_all_popular_products -> {
                fragment.requireActivity()
                    .let { it as MainActivity }
                    .launchPurchaseHistoryFromUma(false)
            }
            R.id.btn_reserve_time -> {
                fragment.navigateToReserveTime(null)
            }
            R.id.work_in_progress -> {
                fragment.showWorkInProgress()
            }
            3021 -> {
                fragment.navigateToRewardsSeeAllRewardScreen()
            }
            R.id.my_list_clipped_deals -> {
                fragment.navigateToClippedDeals()
            }
            R.id.navigateToFlashLandingPage -> {
                // The banner model comes from the home view model rather than from extraData, and
                // NAV carries a fixed analytics tag.
                DeepLinkMap.deepLinkNavigation(
                    "aemlandingpage", view,
                    fragment,
                    fragment.parentFragment?.requireParentFragment().let { it as? DashBoardFragment },
                    mapOf("selectedStoreId" to fragment.homeViewModel.selectedStoreId,
                        "actionID" to navigation.screenNavigationAction,
                        "productModel" to fragment.homeViewModel.getAemUiModelForFlashMarketingBanner(),
                        "NAV" to "cta:home|impression-banner|learn-more"),
                    fragment.parentFragmentManager
                )
            }
            // Both actions share one DeepLinkMap call and differ in how the key is chosen. The
            // contactless icon uses a fixed key and marks the fragment for a data refresh, while
            // the generic action takes the key from the pushsection string in extraData, which is
            // null when absent.
            R.id.iv_contactless_pay_img, R.id.navigate_using_deeplink_map -> {
                if (navigation.screenNavigationAction == R.id.iv_contactless_pay_img) {
                    fragment.shouldRefreshData = true
                    pushSection = "ztpaddpayment"
                } else {
                    pushSection = null
                }
                // The typed getParcelable overload exists only from API 33, so older releases use
                // the untyped call. Either result is kept as a plain Parcelable and passed on as
                // productModel.
                val productModel1: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) navigation.extraData?.getParcelable("productModel", Parcelable::class.java) else navigation.extraData?.getParcelable<Parcelable>("productModel")
                (productModel1 as? AEMZoneUiModel)?.let {
                    // && binds tighter than ||, so this reads appscreen AND (a designType other
                    // than text or image, OR type web-stories, OR type shopbycategory). For
                    // example, designType image with type shopbycategory is reported, but
                    // designType image with any other type is not.
                    if (it.ctaLinkType.equals("appscreen", true) && (it.designType != null && it.designType != "text" && it.designType != "image" || it.type == "web-stories" || it.type == "shopbycategory")) {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.APP_SCREEN,
                            AnalyticsReporter.mapWith(
                                DataKeys.ACTION,
                                AnalyticsAction.APP_SCREEN
                            ).apply {
                                put(DataKeys.AEM_ZONE_ANALYTICS, it.aemZoneAnalytics)
                                // A null layout is sent as an empty string.
                                put(DataKeys.LAYOUT, it.layout ?: "")
                            }
                        )
                    }
                }
                if (navigation.screenNavigationAction == R.id.navigate_using_deeplink_map) {
                    pushSection = navigation.extraData?.getString("pushsection")
                }
                DeepLinkMap.deepLinkNavigation(
                    pushSection, view,
                    fragment,
                    fragment.parentFragment?.requireParentFragment().let { it as? DashBoardFragment },
                    mapOf("selectedStoreId" to fragment.homeViewModel.selectedStoreId,
                        "actionID" to navigation.screenNavigationAction,
                        "extraBundle" to navigation.extraData?.apply {
                            putParcelable(
                                "contactLessPayObject",
                                fragment.homeViewModel.getContactLessPayNavObject()
                            )
                        },
                        "productModel" to productModel1,
                        "aemZoneAnalyticsValue" to navigation.extraData?.getString("aemZoneAnalytics"),
                        "NAV_DATA" to navigation.extraData?.getString("mealsNavData")),
                    fragment.parentFragmentManager
                )
            }
            3006 -> {
                fragment.navigateToRewardsFragment()
            }
            3022 -> {
                // Banner title and rank are looked up under the DataKeys names rendered as
                // strings.
                fragment.navigateToProjectMenu(navigation.extraData?.getString(DataKeys.BANNER_TITLE.toString()), navigation.extraData?.getString(DataKeys.RANK.toString()))
            }
            3016 -> {
                fragment.navigateToFPFragment(navigation.extraData?.getString(DataKeys.BANNER_TITLE.toString()),navigation.extraData?.getString(DataKeys.RANK.toString()))
            }
            3009 -> {
                (fragment.parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToMemberFPFragment(fpFromHomeBanner = true)
            }
            R.id.navigateToScan -> {
                // mainActivity is nullable, so nothing happens when it is null.
                fragment.mainActivity?.launchScanFromAnywhere()
            }
            3000 -> {
                fragment.requireActivity()
                    .let { it as MainActivity }
                    .launchAccountFragment()
            }
            3001 -> fragment.navigateToNewOrderHistoryFragment()
            3002 -> fragment.navigateToOfferDetailScreen(navigation.extraData)
            3004 -> fragment.navToDealsFragment()
            3005 -> {
                (fragment.parentFragment?.requireParentFragment() as? DashBoardFragment)?.let {
                    // Builds a slug from the label: lowercased with the root locale and spaces
                    // turned into hyphens, so a label such as "Top Picks" gives "top-picks". With
                    // no context the key is null, and the template below writes "null".
                    val key = it.context?.getString(R.string.deals_by_category)?.lowercase(Locale.ROOT)?.replace(" ","-")
                    // Existing dashboard arguments are reused, so keys already there survive and
                    // only NAV is overwritten.
                    val bundle = it.arguments?:bundleOf()
                    bundle.putString("NAV", "cta:home|carousel-see-all|$key")
                    it.arguments = bundle
                    // Arguments are set before the UI reset and the tab switch.
                    it.setScreenUiReset(1)
                    it.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                }
            }
            R.id.layout_see_all_browse_category -> {
                (fragment.parentFragment?.requireParentFragment() as? DashBoardFragment)?.let {
                    val key = it.context?.getString(R.string.shop_by_category)?.lowercase(Locale.ROOT)?.replace(" ","-")
                    val bundle = it.arguments?:bundleOf()
                    bundle.putString("NAV", "cta:home|carousel-see-all|$key")
                    it.arguments = bundle
                    it.navigateToBrowseFragmentWithScrollAction()
                }
            }
            3051 -> fragment.navigateToStorePickerBottomSheet()
            3052 -> fragment.navigateToSelectStore(
                view
            )
            3060 -> fragment.navigateToSelectAddress()
            // Runs only when extraData is present. A missing model, or one of another type, is
            // ignored.
            com.dornerel.andztp.R.id.aisle_carousel_container -> navigation.extraData?.apply {
                val uiData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                    "data_model",
                    AisleUiData::class.java
                ) else getParcelable<Parcelable>(
                    "data_model"
                ) as? AisleUiData
                uiData?.apply {
                    fragment.handleCategoryItemClick(this)
                }
            }
            R.id.action_homeFragment_to_orderDetailContainer -> fragment.navigateSafely(
                navigation.screenNavigationAction,
                navigation.extraData
            )
            3025 -> {
                // Expects an in-progress order model under data_model. The hard cast throws if it
                // is missing or of another type.
                val orderModel = navigation.extraData?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                        "data_model",
                        OrderHistoryInProgressOrdersModel::class.java
                    ) else getParcelable<Parcelable>(
                        "data_model"
                    ) as? OrderHistoryInProgressOrdersModel
                } as OrderHistoryInProgressOrdersModel
                // A null storeNumber is passed as an empty string.
                fragment.handleRescheduleOrder(orderModel.orderNumber, orderModel.storeNumber?:"")
            }
            3027 -> fragment.navigateToFenrolorSDKOrQuotientWeeklyAd(view)
            3030 -> fragment.navigateToEditOrder(navigation.extraData)
            // Navigates with the NavController found from view instead of navigateSafely.
            R.id.categoryDetailsFragment -> Navigation.findNavController(view)
                .navigate(navigation.screenNavigationAction, navigation.extraData)

            R.id.dismissible_priority_banner_close_cta -> {
                val aemPriorityBanner: AemPriorityBanner? = fragment.binding?.aemPriorityBanner
                // Returns from invoke when the binding or its banner is absent. Otherwise, hiding
                // the banner is the whole effect.
                if (aemPriorityBanner == null) return else {
                    aemPriorityBanner.visible = false
                }
            }

            3037 -> fragment.navigateToLoginScreen(view,
                navigation.extraData
            )

            else -> navigate(navigation)
        }
    }

    /**
     * Passes the action id and extraData unchanged to navigateSafely on the fragment.
     */
    private fun navigate(navigation: ScreenNavigation) {
        fragment.navigateSafely(
            navigation.screenNavigationAction,
            navigation.extraData
        )
    }
}
