package com.gg.uma.feature.dashboard.home.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.showWithCommitAllowingStateLoss
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

// This file is part of the HomeFragment class. It holds the navigation helpers, the analytics
// tracking for the halo nav and deep links, and the launch of the welcome offer sheet.
// Members used here but declared in other parts of the class:
//   val mainActivityViewModel: MainActivityViewModel
//   private val addressPreferenceViewModel: AddressPreferenceViewModel
//   private fun checkForSelfMergeAccount()
//   private fun navigateToSignInToContinue()
class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener ,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    //region private variables
    private lateinit var homeViewModel: HomeViewModel
    //endregion

    /**
     * navigate to change shopping mode
     * @param shoppingModeUiData shopping mode data
     */
    fun navigateToChangeShoppingMode(shoppingModeUiData: ShoppingModeUiData) {
        // Nothing happens without a zip code in the shopping mode data or without a network. The
        // zip passed on comes from the activity view model, not from this data.
        shoppingModeUiData.zipCode?.let {
            if (Utils.isNetworkAvailable()) {
                val bundle = bundleOf(
                    "isFromFulfillmentBar" to true,
                    "ZIP_CODE" to mainActivityViewModel.getZipCode()
                )
                // With no view, nothing is navigated.
                view?.let { view ->
                    val navController = Navigation.findNavController(view)
                    val currentBackStackEntry = navController.currentBackStackEntry
                    val savedStateHandle = currentBackStackEntry?.savedStateHandle
                    // Each delivered result is removed from the saved state, so the exit signal is
                    // handled once and not delivered again on return.
                    savedStateHandle?.getLiveData<Any>("FulfillmentFlowExited")?.observe(viewLifecycleOwner) {
                        savedStateHandle.remove<Any>("FulfillmentFlowExited")
                    }
                    navigateSafely(
                        R.id.action_homeFragment_to_fulfillmentFlow,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * navigate to user store location
     * @param view view
     */
    internal fun navigateToSelectStore(view: View?) {
        // Logged-out users are sent to sign in instead of the store picker.
        if (LoginPreferences(context).isLoggedIn) {
            view?.let {
                val navController = Navigation.findNavController(it)
                val currentBackStackEntry = navController.currentBackStackEntry
                val savedStateHandle = currentBackStackEntry?.savedStateHandle
                // The exit signal is removed once delivered, so it is not replayed.
                savedStateHandle?.getLiveData<Any>("ProgressiveFlowExited")?.observe(viewLifecycleOwner) {
                    savedStateHandle.remove<Any>("ProgressiveFlowExited")
                }
                val storePickerFragment = CheckoutStorePickerFragment()
                val bundle = Bundle().apply {
                    putString("ACCOUNT_ADD_ADDRESS_BOOK", UserPreferences(Settings.GetSingltone().appContext).postalCode)
                    putBoolean("isFromOnboard", true)
                }
                storePickerFragment.arguments = bundle
                navigateSafely(
                    R.id.action_homeFragment_to_mapProgressiveFlow, bundle
                )
            }
        } else navigateToSignInToContinue()
    }

    internal fun navigateToSelectAddress() {
        // Logged-out users are sent to sign in instead of the address sheet.
        if (LoginPreferences(context).isLoggedIn) {
            val bundle = bundleOf(
                "ARG_ADD_ADDRESS" to addressPreferenceViewModel.isPennzoilNoDeliveryAddress(),
                "ARG_ZIP_CODE" to UserPreferences(Settings.GetSingltone().appContext).postalCode
            )
            findNavController().navigate(R.id.addressPreferenceBottomSheet, bundle)
        } else navigateToSignInToContinue()
    }

    /**
     * handle category item click
     * @param dataModel data model
     */
    internal fun handleCategoryItemClick(dataModel: AisleUiData) {

        // In-store mode opens category details and returns early. A label such as "Deals By
        // Category" becomes the nav tag "cta:home|carousel-tile|deals-by-category".
        if (homeViewModel.isCurrentShoppingModeInStore) {
            view?.let {
                val bundle = Bundle()
                bundle.putString("type", dataModel.aisleName)
                val dealsByCategory = Settings.GetSingltone().appContext.getString(R.string.deals_by_category)
                    .lowercase(Locale.ROOT).replace(" ", "-")
                bundle.putString("NAV", "cta:home|carousel-tile|" + dealsByCategory)
                Navigation.findNavController(it).navigate(R.id.categoryDetailsFragment, bundle)
            }
            return
        }

        // The dashboard fragment is the parent of the parent fragment
        val dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
        dashBoardFragment?.let {
          // Logged-in users go to the product view. Everyone else is switched to the browse tab.
          if (LoginPreferences(context).isLoggedIn) {
            (requireActivity() as MainActivity).launchProductView(Bundle().apply {
                putString("selectionarg", dataModel.aisleId)
                putString("selectionarg1", dataModel.aisleName)
                putBoolean("isFromHomeShopByAisle", true)
                putBoolean("displayL3ProductCategories", true)
            })
        } else it.setBottomNavigationViewTab(R.id.browseFragment)
    }
    }

    /**
     * navigate to user drawer
     */
    internal fun navigateToDrawerViewOnProfile() {
        (requireActivity() as MainActivity).launchDrawerViewOnProfileClick()
        trackState(PagePath("shop", "settings", "home"), ConcurrentHashMap<String, Any>().apply {
            put("sf.nav", "cta:home|click|hamburger-menu")
        })
    }

    private fun haloNavClickAnalyticTracking(nameSection: String, position: Int?) {
        // With nameSection "deals" and position 2, the key is "halonav|deals|2"; with a null
        // position it is "halonav|deals". A position of 0 is still appended.
        val data = HashMap<DataKeys, Any>().apply { put(DataKeys.MEDIAPLACEMENT, "halonav|" + nameSection + (if (position!=null) "|"+position else "")) }
        AdobeAnalytics.trackAction("halonav|" + nameSection + (if (position!=null) "|"+position else ""), data)
    }

    /**
     * Navigates to the weekly ad screen
     * @param view view
     */
    internal fun navigateToFenrolorSDKOrQuotientWeeklyAd(view: View?) {
        // The store info fetch starts before leaving, and the weekly ad screen is opened only if a
        // view is given.
        homeViewModel.fetchSelectedStoreInfo()
        view?.navigateSafely(R.id.action_homeFragment_to_fenrolorListContainer)
    }

    /**
     * navigate to order history screen
     */
    internal fun navigateToNewOrderHistoryFragment() {
        (requireActivity() as MainActivity).navigateToNewOrderHistoryFragmentFromShop(false)
    }

    private fun navigateToWebview(bundle: Bundle) {
        navigateSafely(R.id.action_homeFragment_to_umaWebview, bundle)
    }

    private fun deepLinkNavigation(
        actionId: Int,
        bundle: Bundle?,
        pushSection: String? = null
    ) {
        // The typed getParcelable is only available from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable("productModel", Parcelable::class.java)
        } else {
            bundle?.getParcelable<Parcelable>("productModel")
        }
        // A parcelable of any other type leaves the model null, so nothing is reported and the
        // flag stays false.
        val productModel: AEMZoneUiModel? = parcelable as? AEMZoneUiModel
        // True only for a "shopbycategory" tile named "deli pickup" (compared after lowercasing).
        // The wider condition also covers other design types and the "web-stories" and
        // "meal-carousel" types, but those only trigger the analytics report.
        val isNavigateToMealLanding =
            if (productModel?.ctaLinkType?.equals("appscreen", ignoreCase = true) == true
                && ((productModel.designType != null &&
                        productModel.designType != "text" &&
                        productModel.designType != "image") ||
                        productModel.type == "web-stories" ||
                        productModel.type == "shopbycategory" ||
                        productModel.type == "meal-carousel")
            ) {
                // Any tile whose link type is "appscreen" (any case) and that meets the design or
                // type test reports APP_SCREEN, even when the result below is false.
                AnalyticsReporter.reportAction(
                    AnalyticsAction.APP_SCREEN,
                    AnalyticsReporter.mapWith(
                        DataKeys.ACTION,
                        AnalyticsAction.APP_SCREEN
                    ).apply {
                        this[DataKeys.AEM_ZONE_ANALYTICS] = productModel.aemZoneAnalytics
                        // A missing layout is sent as an empty string.
                        this[DataKeys.LAYOUT] = productModel.layout ?: ""
                    })
                (productModel.type == "shopbycategory"
                        && productModel.tileName?.lowercase(Locale.getDefault())?.equals("deli pickup", ignoreCase = false) == true)
            } else false
        // When navigating through the deep link map, the push section comes from the bundle
        val pushSectionName = if (actionId == R.id.navigate_using_deeplink_map) {
            // A missing key gives a null push section.
            bundle?.getString("pushsection")
        } else {
            pushSection
        }
        DeepLinkMap.deepLinkNavigation(
            pushSectionName,
            homeView = view,
            fragment = this,
            dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
            values = mapOf(
                "selectedStoreId" to homeViewModel.getSelectedStoreId(),
                "actionID" to actionId,
                "extraBundle" to bundle?.apply {
                    // This writes into the caller's bundle. When the bundle is null, the extra
                    // bundle is null and no contactless pay object is passed on.
                    putParcelable("contactLessPayObject", homeViewModel.getContactLessPayNavObject())
                },
                "productModel" to if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable("productModel", Parcelable::class.java)
                } else {
                    bundle?.getParcelable<Parcelable>("productModel")
                },
                Constants.ISM_HOME to homeViewModel.isIsmHomeVisible,
                "aemZoneAnalyticsValue" to bundle?.getString("aemZoneAnalytics"),
                "program_type" to bundle?.getString("program_type"),
                "NAV_DATA" to bundle?.getString("mealsNavData"),
                "isFromShopYourOwnWayToMtoLanding" to isNavigateToMealLanding,
                "data_model" to bundle?.getString("data_model"),
                "tab_name" to bundle?.getString("tab_name"),
                "MY_PRODUCT_LIST" to bundle?.getString("MY_PRODUCT_LIST"),
                "isAEMZoneBannerClick" to bundle?.getBoolean("isAEMZoneBannerClick")
            ),
            supportFragmentManager = parentFragmentManager
        )
    }

    /**
     * handle welcome offer bottom sheet
     */
    internal fun launchWelcomeOfferBottomSheet() {
        // The sheet appears only while there is a welcome offer response and the stored check flag
        // is still set. In every case the self-merge check runs, either right away or after the
        // sheet is dismissed.
        if (!homeViewModel.getWelcomeOfferResponse().isNull() && UserUtils.shouldCheckWelcomeOfferData(Settings.GetSingltone().appContext)) {
            val welcomeOfferBottomSheetFragment = WelcomeOfferBottomSheetFragment().apply {
                arguments = bundleOf("WELCOME_OFFER_BOTTOM_UI_MODEL" to homeViewModel.getWelcomeOfferResponse())
                setOnDismissCallback { checkForSelfMergeAccount() }
            }
            welcomeOfferBottomSheetFragment.showWithCommitAllowingStateLoss(childFragmentManager, WelcomeOfferBottomSheetFragment::class.java.simpleName)
            // The flag is cleared as soon as the sheet is requested, not on dismissal, so later
            // calls skip straight to the self-merge check.
            UserUtils.disableCheckWelcomeOfferData(Settings.GetSingltone().appContext)
        } else {
           checkForSelfMergeAccount()
        }
    }
}
