package com.gg.uma.feature.orderdetail.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsProofOfDelivery
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class OrderDetailsViewModel constructor(
    application: Application,
    private val orderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(application),
    AltPickupPersonUiState,
    ImageLoadedListener {

    @Bindable
    fun getProofOfDeliveryToggleButtonText() = when (proofOfDeliveryType) {
        // The label names the view the button switches to, not the one shown now.
        OrderDetailsProofOfDelivery.DELIVERED_IMAGE -> getString(R.string.drop_of_location)
        OrderDetailsProofOfDelivery.DELIVERED_COORDINATE -> getString(R.string.delivery_photo)
        else -> ""
    }

    private val proofOfDeliveryV2MapZoomEffect = MutableLiveData<Boolean>()

    fun proofOfDeliveryToggleButtonAction() {

        // Any type other than image, including null, switches to image.
        proofOfDeliveryType = if (proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_IMAGE) {
            OrderDetailsProofOfDelivery.DELIVERED_COORDINATE
        } else {
            OrderDetailsProofOfDelivery.DELIVERED_IMAGE
        }
        // Zoom is requested only when the coordinates view becomes active. postValue delivers
        // later, and only the last value posted before delivery is seen.
        proofOfDeliveryV2MapZoomEffect.postValue(proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_COORDINATE)
    }

    @Bindable
    var proofOfDeliveryType: OrderDetailsProofOfDelivery? = null
        set(value) {
            // Setting the same type again sends no notifications. The flags and the label that
            // depend on the type are refreshed together with it.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.proofOfDeliveryType)
                notifyPropertyChanged(BR.showProofOfDeliveryImage)
                notifyPropertyChanged(BR.showProofOfDeliveryCoordinates)
                notifyPropertyChanged(BR.proofOfDeliveryToggleButtonText)
                notifyPropertyChanged(BR.showDeliveryOutOfScreen)
            }
        }

    @Bindable
    var showProofOfDeliveryToggle = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showProofOfDeliveryToggle)
            }
        }

    fun carrierType(): Int {
        // Exact, case-sensitive match. A missing client or carrier type gets the driver marker.
        return if (orderDetailsResponse.value?.data?.ossClient?.carrierType == "3PL") {
            R.drawable.ic_car_marker
        } else {
            R.drawable.ic_driver_marker
        }
    }

    fun getCancelOrderTrackScreenAnalyticsData(): HashMap<DataKeys, Any> {

        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.ACTION] = "modalView"
        analyticsDataMap[DataKeys.ORDER_ID] = orderNumber
        analyticsDataMap[DataKeys.MODAL_LINK] = "cancel-order|view"
        // The seller ID is added only when present, because the map holds only non-null values.
        orderDetailsResponse.value?.data?.ossClient?.sellerID?.let {
            analyticsDataMap[DataKeys.SELLER_ID] = it
        }
        return analyticsDataMap

    }

    fun getCancelOrderTrackActionAnalyticsDataForModalButton(isCancelYes: Boolean = true): HashMap<DataKeys, Any> {

        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.ACTION] = "modalClick"
        analyticsDataMap[DataKeys.ORDER_ID] = orderNumber
        analyticsDataMap[DataKeys.MODAL_LINK] =
            if (isCancelYes) "cancel-order|yes-cancel" else "cancel-order|no-dont-cancel"
        orderDetailsResponse.value?.data?.ossClient?.sellerID?.let {
            analyticsDataMap[DataKeys.SELLER_ID] = it
        }
        return analyticsDataMap
    }

    fun trackTrackOrderAction() {
        val analyticsDataMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsDataMap[DataKeys.MODAL_LINK] = "order-details-shipment-links|view"
        // An empty seller ID is left out rather than sent as a blank value.
        if (sellerId.isNotEmpty()) analyticsDataMap[DataKeys.SELLER_ID] = sellerId
        AdobeAnalytics.trackAction("modalView", analyticsDataMap)
    }

    private val startRTSUFlow = MutableLiveData<Boolean>()

    fun canDisplayDUG(): Boolean = canShowCheckInNow

    fun checkForPickupReadyInitialOrderState(isFromDeeplink: Boolean = false) {

        // For non-CAS orders, only when the event is PICKUP_READY and the call comes from a deeplink, move to the DUG check-in flow
        with(orderDetailsResponse.value?.data?.ossClient) {
            // A null ossClient or a null flag never counts as false, so either one blocks the
            // navigation.
            if (this?.isApprovedSubsEnabled == false &&
                this.hasOutOfStock == false &&
                canShowCheckInNow &&
                this.event == OrderDetailsObject.Event.PICKUP_READY &&
                isFromDeeplink
            ) {
                screenNavigationLiveData.value = ScreenNavigation(3026)
            }
        }
    }

    private var autoDisplayReviewSubs = false
    private var autoDisplayDUG = false
    private var isFromReviewSubstitutionFlow = false
    private var homeCtaActionFlow = false
    fun handleAutoDisplayReviewSubs() {
        // CAS was not recorded as shown for this order: auto-display only for ready, packed or
        // driver-delay events (or, behind the flag, the delivery-route events) when the order has
        // out-of-stock items or approved subs, or for picking events when the order uses real-time
        // subs. A true or null record makes this true, and the check below decides.
        autoDisplayReviewSubs = if (casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == false) {
            orderDetailsResponse.value?.data?.ossClient?.let {
                when (it.event) {
                    OrderDetailsObject.Event.PICKUP_READY,
                    OrderDetailsObject.Event.PACKED,
                    OrderDetailsObject.Event.DRIVER_DELAY_ALERT, -> true
                    OrderDetailsObject.Event.ENROUTE_TO_PICKUP,
                    OrderDetailsObject.Event.BEHIND_SCHEDULE,
                    OrderDetailsObject.Event.DELIVERY_ON_THE_WAY,
                    -> UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                    else -> false
                } && (it.hasOutOfStock == true || it.isApprovedSubsEnabled == true)
            } == true
                    || (orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.IN_PROGRESS
                    || orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.PICK_START
                    || orderDetailsResponse.value?.data?.ossClient?.event == OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE)
                    && orderDetailsResponse.value?.data?.isRealTimeSub == true
        } else {
            true
        }
        if (autoDisplayReviewSubs) {
            // Cleared before navigating so that one loaded response triggers at most one auto
            // navigation.
            autoDisplayReviewSubs = false
            // Skip when CAS was already shown and the order is past the pre-pick and picking events
            orderDetailsResponse.value?.data?.ossClient?.let {
                // Compared with false so that a null event never triggers the early return.
                if (it.event?.isPickingEvent() == false
                    && it.event?.isPrePickEvent() == false
                    && casSharedPrefWrapper.wasCasShownBefore(it.orderNumber) == true
                ) {
                    // Returning here also skips the home CTA handling in the else branch, so
                    // homeCtaActionFlow stays set for a later handleAutoDisplays call.
                    return
                }
            }
            //Cas or RTSU flow
            screenNavigationLiveData.value = when (orderDetailsResponse.value?.data?.ossClient?.event) {
                OrderDetailsObject.Event.IN_PROGRESS,
                OrderDetailsObject.Event.PICK_START,
                OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE,
                -> {
                    ScreenNavigation(3033, bundle = Bundle().apply { putBoolean("itemDetailsNav", true) })
                }

                else -> {
                    // If CAS was already shown, navigate to the item details screen
                    if (casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == true) {
                        ScreenNavigation(3033, bundle = Bundle().apply { putBoolean("itemDetailsNav", true) })
                    } else {
                        ScreenNavigation(
                            3068,
                            bundle = Bundle().apply {
                                putBoolean("reviewSubNav", true)
                                putString("order_number", orderNumber)
                                putString("order_event", currentEventStatus.toString())
                            }
                        )
                    }
                }
            }
        } else {
            if (homeCtaActionFlow) {
                handleRTSUFlow()
                homeCtaActionFlow = false
            }
        }
    }

    private fun hasDeepLinkDeliverySubsExpired(): Boolean {
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()
                && orderDetailsResponse.value?.data?.ossClient?.hasDeliverySubstitutionsExpired() == true
    }

    fun handleAutoDisplayDUG() {
        if (autoDisplayDUG &&
            canDisplayDUG()
        ) {
            // Cleared before checkInNowAction so that a repeated call does not start check-in
            // twice.
            autoDisplayDUG = false
            isFromReviewSubstitutionFlow = true
            checkInNowAction()
        }
    }

    fun handleAutoDisplays() {
        // Only one auto display runs per call, in this order: review subs, then DUG, then the home
        // CTA flow.
        if (autoDisplayReviewSubs) {
            handleAutoDisplayReviewSubs()
        } else if (autoDisplayDUG) {
            handleAutoDisplayDUG()
        } else if (homeCtaActionFlow) {
            handleRTSUFlow()
            homeCtaActionFlow = false
        }
    }

    private fun handleRTSUFlow() {
        if (shouldNavigateToLiveUpdateYourOrder() && UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            // replacedItems must be non-null and empty, but outOfStockItems may be null or empty.
            orderDetailsResponse.value?.data?.let { orderDetailsObject ->
                if (orderDetailsObject.ossClient?.event == OrderDetailsObject.Event.IN_PROGRESS
                    && orderDetailsObject.replacedItems?.isEmpty() == true
                    && orderDetailsObject.outOfStockItems.isNullOrEmpty()
                ) {
                    startRTSUFlow.postValue(true)
                }
            }
        }
    }

    private var navArgumentsForAnalytics = hashMapOf<DataKeys, Any>()
    fun getBundleForYourOrderScreen(bundle: Bundle? = null): Bundle {
        val orderDetailsBundle = Bundle()
        orderDetailsResponse.value?.data?.let {
            orderDetailsBundle.putParcelable("orderDetailsObject", it)
        }
        (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
            orderDetailsBundle.putString("itemDetailsNav", it)
        }
        // Only pushEvent and campaign are carried over from the incoming bundle.
        bundle?.getString("pushEvent")?.let {
            orderDetailsBundle.putString("pushEvent", it)
        }
        bundle?.getString("campaign")?.let {
            orderDetailsBundle.putString("campaign", it)
        }
        return orderDetailsBundle
    }

    /**Called when the image is loaded; sends the analytics when the proof of delivery image is shown
     * @param sendImpressions passed on to callAnalytics
     */
    override fun imageLoaded(sendImpressions: Boolean) {
        // Impressions are sent only while the photo view is active, not the map view.
        if (showProofOfDeliveryImage) callAnalytics(navArgumentsForAnalytics, sendImpressions)
    }

    // URL params for the Rx drive-up flow
    fun getBundleForRxDug(): Map<String, HashMap<String, String>> {
        val reAutoArriveParams = hashMapOf<String, String>()
        // With no ossClient the map under urlParamsKey is empty. Otherwise all five keys are
        // present, and missing fields become empty strings.
        orderDetailsResponse.value?.data?.ossClient?.let { ossClientObj ->

            reAutoArriveParams["orderType"] = "grocerydug"
            reAutoArriveParams["displayStartTS"] = ossClientObj.slotStartTimeLocal ?: ""
            reAutoArriveParams["displayEndTS"] = ossClientObj.slotEndTimeLocal ?: ""
            reAutoArriveParams["orderId"] = ossClientObj.orderNumber ?: ""
            reAutoArriveParams["storeId"] = ossClientObj.storeNumber ?: ""
        }
        return mapOf("urlParamsKey" to reAutoArriveParams)
    }

    private fun getPickupInstructions(): List<PickupInstructionsModel> {
        // The list order must match pickUpInstructionPosition 0, 1, 2. Only the step at that
        // position is marked done, and a null status marks none.
        return mutableListOf(
            PickupInstructionsModel(
                instruction = bannerDisclaimerPreferences.dugArrivalOnTheWayInstructions,
                src = R.drawable.ic_pickup_ready_small,
                isStepInstructionDone = currentEventStatus?.pickUpInstructionPosition == 0
            ),
            if (orderRepository.deliveryTypePreferences().isDugLightArrivalEnabled) {
                PickupInstructionsModel(
                    instruction = bannerDisclaimerPreferences.dugArrivalHelpUsFindDugLiteInstructions,
                    src = R.drawable.ic_park_by_sign_light_small,
                    isStepInstructionDone = currentEventStatus?.pickUpInstructionPosition == 1,
                )
            } else {
                PickupInstructionsModel(
                    instruction = bannerDisclaimerPreferences.dugArrivalHelpUsFindInstructions,
                    src = R.drawable.ic_park_by_sign_small,
                    isStepInstructionDone = currentEventStatus?.pickUpInstructionPosition == 1,
                )
            },
            PickupInstructionsModel(
                instruction = bannerDisclaimerPreferences.dugArrivalShowCodeInstructions,
                src = R.drawable.ic_show_code_small,
                isStepInstructionDone = currentEventStatus?.pickUpInstructionPosition == 2,
            )
        )
    }
}
