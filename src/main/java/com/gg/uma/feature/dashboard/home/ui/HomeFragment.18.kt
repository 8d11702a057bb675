package com.gg.uma.feature.dashboard.home.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.getPharmacyHealthURLMap
import com.dornerel.mcommerce.android.util.getQueryParams
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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

    lateinit var homeViewModel: HomeViewModel

    private var isFirstTimeEnterIsmFromMtoDeeplink = true
    var isFromChatMessageDeepLink = false
    private var isZTPDeepLink = false

    /**
     * Routes a deep link by its "pushsection" argument, matched without regard to case. A missing
     * section becomes "" and takes the generic branch.
     */
    private fun navigateToDeepLink(arguments: Bundle?, view: View) {
        val pushSection = arguments?.getString("pushsection") ?: ""
        val programType = arguments?.getString("programtype").orEmpty()
        when (pushSection.lowercase(Locale.getDefault())) {
            "rescheduleorder" -> {
                handleRescheduleOrder(
                    orderId = arguments?.getString("orderid"),
                    storeId = arguments?.getString("storeid").orEmpty()
                )
            }

            "yearendreview" -> {
                umaYearEndReviewViewModel.fromDeepLink = true
                callDeepLinkNavigation(pushSection, view, AEMCTALinkModel())
            }

            else -> {

                // Navigation still goes ahead here; the flag only records that the payment link
                // arrived with no user token.
                if (pushSection.lowercase(Locale.getDefault()) == "ztpaddpayment" && UserSession.token == null) {
                    isZTPDeepLink = true
                }
                // These keys are written into the fragment's own arguments bundle.
                // callDeepLinkNavigation later forwards that same bundle as "extraBundle", so the
                // order detail screen receives them.
                if (pushSection.lowercase(Locale.getDefault()) == "orderdetails") {
                    arguments?.apply {
                        putString("order_number", getString("orderid"))
                        putString("order_store_number", "")
                        putBoolean("from_home_page", true)
                        putBoolean("IS_FROM_VIEW_ORDER_DETAILS", true)
                        putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", true)
                    }
                }
                // Chat links only raise the flag and return, so they skip navigation and never
                // build a CTA link.
                if (pushSection.lowercase(Locale.getDefault()) == "realtimesubschat") {
                    isFromChatMessageDeepLink = true
                    return
                }
                // CTA link precedence: the pharmacySearchObject JSON first, then the "q" term,
                // then the bundle's query params, and finally an empty model.
                val ctaLink = if (arguments?.containsKey("pharmacySearchObject") == true)
                    AEMCTALinkModel.jsonToAEMCTALinkModel(arguments.getString("pharmacySearchObject"))
                else arguments?.getString("q")
                    ?.let { AEMCTALinkModel(it) }
                    ?: arguments?.getQueryParams()?.let { AEMCTALinkModel(it) } ?: AEMCTALinkModel()
                // Enter ISM for the store given by the MTO landing deep link.
                if (pushSection.lowercase(Locale.getDefault()) == "mtolanding") {
                    // An MTO link with no "storeid" does nothing. Otherwise ISM entry waits on the
                    // view model's queue instead of running right away.
                    arguments?.getString("storeid")?.also {
                        homeViewModel.queueExecutor.queueJob {
                            isFirstTimeEnterIsmFromMtoDeeplink = false
                            enterIsmFromMtoDeeplink(it)
                        }
                    }
                } else if (isDeepLinkDataForMKP(pushSection, programType)) {
                    // Tied to the view lifecycle, so the 2-second wait is cancelled if the view is
                    // destroyed first. The marketplace flag is read only after the wait.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(2000L)
                        if (!aemSupportPreferences.isAemMarketplaceEnabled()) {
                            displayErrorDialog(
                                getString(R.string.deep_link_error_message),
                                { _, _ ->
                                    homeViewModel.validateZipCode(mainActivityViewModel.zipCode)
                                },
                                { dialog, _ ->
                                    dialog.dismiss()
                                })
                        } else {
                            callDeepLinkNavigation(pushSection, view, ctaLink)
                        }
                    }
                } else if (UtilFeatureFlagRetriever.marcommQrCode() &&
                    pushSection.lowercase(Locale.getDefault()) == "ismdeals"
                ) {
                    // ISM deals links are queued only when the marcomm QR flag is on; otherwise
                    // they navigate at once in the last branch.
                    homeViewModel.queueExecutor.queueJob {
                        callDeepLinkNavigation(pushSection, view, ctaLink)
                    }
                } else {
                    callDeepLinkNavigation(pushSection, view, ctaLink)
                }
            }
        }
    }

    private fun callDeepLinkNavigation(
        section: String,
        view: View,
        ctaLink: AEMCTALinkModel,
    ) {
        val pushSection = section.lowercase(Locale.getDefault())
        // A product model is built only for aemlandingpage, gridlanding or pharmacy search links.
        // Underscores in the title become spaces, so "weekly_deals" shows as "weekly deals".
        DeepLinkMap.deepLinkNavigation(
            pushSection,
            view,
            this,
            this.parentFragment?.requireParentFragment() as? DashBoardFragment,
            mapOf(
                "selectedStoreId" to homeViewModel.selectedStoreId,
                "mtoDeepLinkStoreId" to (arguments?.run {
                    // "storeId" wins; "storeid" is used only when "storeId" is absent or null.
                    getString(
                        "storeId",
                        getString("storeid")
                    )
                }),
                "delayTime" to 400,
                "productModel" to if (pushSection == "aemlandingpage" || arguments?.containsKey(
                        "pharmacySearchObject"
                    ) == true || section.lowercase() == "gridlanding"
                ) AEMZoneUiModel(
                    screenTitle = arguments?.getString("screentitle")
                        ?.replace("_", " "),
                    ctaLink = ctaLink,
                    dataSource = arguments?.getString("datasource"),
                        ) else null,
                "androidSurveyId" to arguments?.getString("androidSurveyId"),
                "serviceLevel" to arguments?.getString("serviceLevel"),
                "shipMethod" to arguments?.getString("shipMethod"),
                "isSubscription" to arguments?.getString("isSubscription"),
                "isRTC" to arguments?.getString("isRTC"),
                "isSub" to arguments?.getString("isSub"),
                "fulfillmentOrderNumber" to arguments?.getString("fulfillmentOrderNumber"),
                "banner" to arguments?.getString("banner")?.lowercase(Locale.US),
                "storeId" to arguments?.getString("storeId")?.lowercase(Locale.US),
                "extraBundle" to if (pushSection == "ztpaddpayment") {
                    // For ZTP payment, the contactless pay object replaces the incoming arguments
                    // entirely.
                    bundleOf("contactLessPayObject" to homeViewModel.contactLessPayNavObject)
                } else arguments,
                "pharmacyHealthBundle" to arguments?.getPharmacyHealthURLMap(),
                "searchterm" to arguments?.getString("searchterm"),
                "productid" to arguments?.getString("productid"),
            )
        )
    }

    /**
     * Shows the deep link error with change-zip-code and go-back labels next to the two listeners.
     */
    private fun displayErrorDialog(
        errorMsg: String,
        tryAgainListener: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnClickListener
    ) {
        displayAlertError(
            null,
            errorMsg,
            tryAgainListener,
            dismissListener,
            null,
            getString(R.string.deep_link_change_zip_code),
            getString(R.string.go_back_text)
        )
    }
}
