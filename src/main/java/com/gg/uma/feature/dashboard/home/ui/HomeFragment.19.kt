package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants.Partner.KHOROS
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener, BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>, IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    private var dismissIsmScreenUponLaunch = false
    lateinit var homeViewModel: HomeViewModel
    private var isFirstTimeEnterIsmFromMtoDeeplink = false
    var isFromChatMessageDeepLink = false
    var ismHomeFragment: IsmHomeFragment? = null

    private fun isDeepLinkDataForMKP(section: String, programType: String): Boolean {
        // Each value is lowercased with the default locale before an exact match. A programType of
        // "mkp" is enough whatever the section.
        return section.lowercase(Locale.getDefault()) == "crosssellersearch" || section.lowercase(Locale.getDefault()) == "walledsearch" || section.lowercase(Locale.getDefault()) == "mkpproductdetails" || section.lowercase(
            Locale.getDefault()
        ) == "mkpsellerlanding" || section.lowercase(Locale.getDefault()) == "sellerlanding" || section.lowercase(Locale.getDefault()) == "mkpaisle" || section.lowercase(
            Locale.getDefault()
        ) == "mkpwalledsearch" || section.lowercase(Locale.getDefault()) == "marketplace" || programType.lowercase(Locale.getDefault()) == "mkp"
    }

    private fun navigateToMtoFragment(storeId: String) {
        // When the flag is set, no navigation happens; the stored MTO state and the flag are
        // cleared instead.
        if (!isFirstTimeEnterIsmFromMtoDeeplink) {
            // isEnterMtoFromExternalDeepLink is true only for a non-empty storeId.
            val args = bundleOf("storeId" to storeId, "isEnterMtoFromExternalDeepLink" to storeId.isNotNullOrEmpty())
            getNavigationActionForMtoDeepLink(getUserPreferences().isNotFirstTimeMTOUser(), args)
            // With no ISM fragment yet, this remembers to dismiss it once it launches; an existing
            // one is dismissed after a delay instead.
            dismissIsmScreenUponLaunch = ismHomeFragment.isNull()
            ismHomeFragment?.dismissIsmFragmentWithDelay()
            resetISMDeepLinkPushSection()
        } else resetMtoFlags()
    }

    private fun resetMtoFlags() {
        UserPreferences(requireContext()).setFromMtoLandingFragment(false)
        UserPreferences(requireContext()).setMtoHomeStoreId("")
        isFirstTimeEnterIsmFromMtoDeeplink = false
    }

    fun navigateToDeeplinkCommunityScreen(analyticsTitle: String?=null,analyticsRank: String?=null) {
      PartnerWebviewHelper.apply {
          setBannerTitle(analyticsTitle)
          setBannerRank(analyticsRank)
      }.createPartnerWebview(KHOROS)
    }
    fun handleRescheduleOrder(orderId: String?, storeId: String) {
        // Retrying from the error dialog calls this method again, so the deep link map is reset on
        // every attempt.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
        // A null orderId goes straight to the expired screen without any fetch.
        orderId?.also {
            val orderStatus: LiveData<DataWrapper<OrderStatusDetails>> =
                mainActivityViewModel.fetchOrderLatestStatus(orderId, storeId)
            // The observer is tied to the view lifecycle, and each retry observes a new LiveData.
            orderStatus.observe(viewLifecycleOwner) { dataWrapper ->
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    dataWrapper.data?.also {
                        // Only PENDING_RESCHEDULE goes on to fetch details; any other event opens
                        // the expired screen. A success with null data does nothing.
                        if (it.event == OrderStatusDetails.Event.PENDING_RESCHEDULE) {
                            fetchReScheduleOrderDetails(orderId, storeId)
                        } else launchRescheduleExpireFragment()
                    }
                } else displayError(
                    getString(R.string.service_problem_title), getPopUpErrorString(dataWrapper.message, dataWrapper.errorCode), { _, _ ->
                        handleRescheduleOrder(orderId, storeId)
                    }, { dialog, _ ->
                        dialog.dismiss()
                    }, 17)
            }
        } ?: launchRescheduleExpireFragment()
    }

    private fun fetchReScheduleOrderDetails(orderId: String, storeId: String) {
        val rescheduleDetail: LiveData<DataWrapper<RescheduleOrderDetails>> =
            mainActivityViewModel.fetchReScheduleOrderDetails(orderId, storeId)
        rescheduleDetail.observe(viewLifecycleOwner) { dw ->
            if (dw.status == DataWrapper.STATUS.SUCCESS) {
                // dw.data is passed as is and may be null.
                launchNewOrderRescheduleFragment(this, getString(R.string.save_changes), orderId, storeId, true, dw.data)
            } else displayError(
                getString(R.string.service_problem_title), getPopUpErrorString(dw.message, dw.errorCode), { _, _ -> fetchReScheduleOrderDetails(orderId, storeId) }, { dialog, _ ->
                    dialog.dismiss()
                }, 17)
        }
    }

    private fun setUpDeepLinkForDugArrivalFlow() {
        arguments?.apply {
            getString("pushsection")?.let { status ->
                when {
                    // Returning here ends the whole method, so the chat flag, the alt-pickup email
                    // check and the dug arrival order id below are all skipped for this section.
                    status.equals("orderdetails", true) -> return
                    status.equals("dugarrival", true) -> {
                        homeViewModel.setComingFromDeepLinking(true)
                    }

                    status.equals("altPickup", true) -> {
                        homeViewModel.setComingFromDeepLinking(false)
                        getAltPickupFormDestinationFromDeepLink().value = true
                        (requireActivity() as MainActivity).startDugArrivalFlow(
                            true,
                            true,
                            arguments?.getString("storeid"),
                            arguments?.getString("orderid"),
                            arguments?.getString("fforderid"),
                            true, homeViewModel.isFlashOrder, homeViewModel.isComingFromDeepLinking, false
                        )
                        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
                        // With pushsection removed, running this setup again on the same arguments
                        // does not start the alt-pickup flow a second time.
                        arguments?.remove("pushsection")
                    }
                }
                // This runs for every pushsection except orderdetails, including altPickup, so any
                // other section clears a flag set earlier.
                isFromChatMessageDeepLink = status.equals("realtimesubschat", true)
            }
        }
        if (isFromAltPickupCheckInEmailDeeplink()) {
            val orderId = arguments?.getString("orderid")
            homeViewModel.setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId, arguments?.getString("fforderid"))
            homeViewModel.setComingFromDeepLinking(false)
            // Removing the ids first means the read below finds no orderid, so the email check-in
            // flow never sets a dug arrival order id.
            arguments?.remove("orderid")
            arguments?.remove("fforderid")
            arguments?.remove("pushsection")
        }
        // This reads orderid after any removal above, so it only sees ids left in the arguments.
        val orderId: String? = arguments?.getString("orderid")
        orderId?.let { homeViewModel.setDugArrivalOrderId(orderId = it) }
    }
}
