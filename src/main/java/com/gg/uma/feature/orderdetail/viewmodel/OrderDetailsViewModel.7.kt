package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class OrderDetailsViewModel(
    private val orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {

    private var isPHFlow: Boolean = false

    private var pharmacyLayoutInfoData: PharmacyLayoutInfo? = null

    private lateinit var fulfillmentOrderNumberDelegate: Lazy<*>

    private var ctaTrackActionValue: String? = null

    fun onEditButtonClicked() {
        // With no CTA action set, nothing is tracked and no navigation is posted.
        val ctaTrackActionValue = this.ctaTrackActionValue ?: return
        // ADD_ITEMS is not in NEW_ANALYTICS_FLAGS, so it navigates without a CTA click being
        // tracked.
        if (ctaTrackActionValue in NEW_ANALYTICS_FLAGS) trackCTAClickAction(ctaTrackActionValue)
        val navigation = when (ctaTrackActionValue) {
            MODIFY_ORDER, ORDER_PHARMACY_RESCHEDULE -> {
                ScreenNavigation(3024)
            }

            CHAT_WITH_US -> {
                ScreenNavigation(3054)
            }

            CHECK_IN -> {
                // && binds tighter than ||, so DRIVER_DELAY_ALERT alone opens 3068, while
                // PICKUP_READY or PACKED opens it only for an out-of-stock order whose CAS screen
                // was not shown before. Everything else goes to 3026.
                ScreenNavigation(
                    if (orderDetailsResponse.value?.data?.ossClient?.hasOutOfStock == true &&
                        casSharedPrefWrapper.wasCasShownBefore(orderDetailsResponse.value?.data?.ossClient?.orderNumber) == false
                        && (orderDetailsResponse.value?.data?.ossClient?.event == Event.PICKUP_READY || orderDetailsResponse.value?.data?.ossClient?.event == Event.PACKED) ||
                        (orderDetailsResponse.value?.data?.ossClient?.event == Event.DRIVER_DELAY_ALERT)
                    )
                        3068
                    else 3026
                )
            }

            REVIEW_SUBSTITUTIONS -> {
                ScreenNavigation(
                    3068
                )
            }

            REVIEW_ITEMS -> {
                // ENROUTE_TO_PICKUP, BEHIND_SCHEDULE and DELIVERY_ON_THE_WAY open the review
                // screen only while CAS is enabled for all delivery events.
                if (orderDetailsResponse.value?.data?.ossClient?.event == Event.PICKUP_READY ||
                    orderDetailsResponse.value?.data?.ossClient?.event == Event.PACKED ||
                    (orderDetailsResponse.value?.data?.ossClient?.event == Event.DRIVER_DELAY_ALERT) ||
                    (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                            && (orderDetailsResponse.value?.data?.ossClient?.event == Event.ENROUTE_TO_PICKUP
                            || orderDetailsResponse.value?.data?.ossClient?.event == Event.BEHIND_SCHEDULE
                            || orderDetailsResponse.value?.data?.ossClient?.event == Event.DELIVERY_ON_THE_WAY))
                )
                    ScreenNavigation(
                        3068,
                        Bundle().apply {
                            this.putBoolean("reviewItems", true)
                        }
                    ) else ScreenNavigation(3033)
            }

            CALL_DRIVER -> {
                ScreenNavigation(3047)
            }

            RESCHEDULE -> {
                ScreenNavigation(3025)
            }

            UPDATE_PAYMENT -> {
                ScreenNavigation(3057)
            }

            PHARMACY_SIGN_IN -> {
                ScreenNavigation(3077)
            }

            SHIPMENT_LINKS -> {
                ScreenNavigation(3059)
            }

            ADD_ITEMS -> {
                ScreenNavigation(3087)
            }

            else -> ScreenNavigation(Int.MIN_VALUE)
        }
        screenNavigationLiveData.value = navigation
    }

    fun navigateToItemDetails() {
        // Only a CAS event with approved substitutions enabled opens 3068. Here reviewItems is
        // false, unlike the REVIEW_ITEMS action.
        val navigation = if (orderDetailsResponse.value?.data?.ossClient?.event != null &&
            orderDetailsResponse.value?.data?.ossClient?.event?.isCasEvent() == true
        ) {
            if (orderDetailsResponse.value?.data?.ossClient?.isApprovedSubsEnabled == true) {
                ScreenNavigation(3068,
                    Bundle().apply {
                        this.putBoolean("reviewItems", false)
                    }
                )
            } else {
                ScreenNavigation(3033)
            }
        } else {
            ScreenNavigation(3033)
        }
        screenNavigationLiveData.value = navigation
    }

    /* Alt pick person section start */
    override fun onAltPickupPersonButtonClickListener() {
        // The add button takes precedence over edit. If neither button shows, nothing is posted.
        if (showAltPickupAddTextButton())
            screenNavigationLiveData.value = ScreenNavigation(3064)
        else if (showAltPickupEditTextButton())
            screenNavigationLiveData.value = ScreenNavigation(3065)
    }

    fun getWebViewScreenNavigation(trackOrderUrl: String, webViewTitle: String = "") {
        // An empty URL posts no navigation.
        if (trackOrderUrl.isEmpty()) return
        val bundle = Bundle().apply {
            this.putParcelable(
                "url",
                WebviewData(
                    if (!trackOrderUrl.startsWith("https") && trackOrderUrl.startsWith("http")) trackOrderUrl.replace("http", "https") else trackOrderUrl,
                    if (webViewTitle.isEmpty()) getString(R.string.your_order_details) else webViewTitle,
                    com.obrelia.sdk.R.color.white
                )
            )
        }
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_orderDetailsFragment_to_webView,
            bundle
        )
    }

    fun callAnalytics(argMap: HashMap<DataKeys, Any>, sendImpressions: Boolean? = false) {
        // Without a known event, no analytics state is sent at all.
        orderDetailsResponse?.value?.data?.ossClient?.event?.let { event ->
            // Sub-page3 data add
            argMap[DataKeys.SUB_PAGE3] = if (event == Event.PICKED_UP && orderDetailsResponse?.value?.data?.ossClient?.serviceType?.equals(
                    "delivery", true
                ) == true
            ) "ready-for-delivery"
            else event.subSection3Value ?: ""

            orderDetailsResponse?.value?.data?.ossClient?.sellerID?.let { argMap[DataKeys.SELLER_ID] = it }

            // proof of delivery available analytics tracking
            if (showProofOfDeliveryImage)
                // A null sendImpressions is reported as image-not-available.
                argMap[DataKeys.IMPRESSIONS] = if (sendImpressions == true) "proof-of-delivery|image-available" else "proof-of-delivery|image-not-available"

            pharmacyLayoutInfoData?.let { pharmacyLayoutInfo ->
                if (pharmacyLayoutInfo.layoutEnabled) {
                    val value = if (pharmacyLayoutInfo.isInHoursLayoutEnabled) "uma-order-details-pharmacy-on-hours" else "uma-order-details-pharmacy-off-hours"
                    // Impressions build up as one comma-separated value. For example
                    // "proof-of-delivery|image-available,uma-order-details-pharmacy-on-hours".
                    argMap[DataKeys.IMPRESSIONS] = if (argMap.containsKey(DataKeys.IMPRESSIONS)) "${argMap[DataKeys.IMPRESSIONS]},$value" else value
                }
            }

            // The nudge impression is added only while the pickup-instruction animation has not
            // been shown and the event puts the instructions at position 0.
            if (!orderDetailsUseCaseImpl.isPickupInstructionAnimationShown() && event.pickUpInstructionPosition == 0) {
                argMap[DataKeys.IMPRESSIONS] =
                    if (argMap.containsKey(DataKeys.IMPRESSIONS)) "${argMap[DataKeys.IMPRESSIONS]},uma-dug-pickup-instructions-nudge-effect" else "uma-dug-pickup-instructions-nudge-effect"
            }
            orderDetailsResponse?.value?.data?.ossClient?.orderNumber?.let { orderId ->
                if (isPHFlow) argMap[DataKeys.USER_MESSAGES] = orderId
                argMap[DataKeys.ORDER_ID] = orderId
            }
            AnalyticsReporter.trackState(
                if (isPHFlow) AnalyticsScreen.PURCH_HISTORY_ONLINE_DETAILS_SCREEN_LANDING
                else AnalyticsScreen.VIEW_ORDER_DETAILS_SCREEN_LANDING, argMap
            )
        }
    }

    fun getFulfillmentOrderNumber(): String {
        // This throws if the delegate was never assigned or if its value is not a String.
        return fulfillmentOrderNumberDelegate.value as String
    }

    @get:Bindable
    val showLayoutProgress get() = !(isUnknownEvent)

    @get:Bindable
    val isUnknownEvent: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.event.isNull()

    @get:Bindable
    val driverName: String
        get() = orderDetailsResponse.value?.data?.ossClient?.driverDetails?.run {
            // When only one name is present, a space is still kept. For example a first name alone
            // yields that name followed by a space.
            if (driverFirstName.isNullOrEmpty() && driverLastName.isNullOrEmpty()) ""
            else "${driverFirstName.orEmpty()} ${driverLastName.orEmpty()}"
        } ?: ""

    companion object {
        private const val MODIFY_ORDER = "modify-order"
        private const val RESCHEDULE = "reschedule"
        private const val CHECK_IN = "check-in"
        private const val CALL_DRIVER = "call-driver"
        private const val CHAT_WITH_US = "chat-with-us"
        private const val UPDATE_PAYMENT = "update-payment"
        private const val REVIEW_SUBSTITUTIONS = "review-substitutions"
        private const val SHIPMENT_LINKS = "shipment-links"
        private const val PHARMACY_SIGN_IN = "pharmacy-sign-in"
        private const val ORDER_PHARMACY_RESCHEDULE = "order_pharmacy_reschedule"
        private const val REVIEW_ITEMS = "review-items"
        private const val ADD_ITEMS = "add-items"

        /**
         * The when branches compare against these strings exactly, so a caller must pass the same
         * text, including the underscores in ORDER_PHARMACY_RESCHEDULE.
         */
        private val NEW_ANALYTICS_FLAGS = setOf(
            MODIFY_ORDER, RESCHEDULE, CHECK_IN, CALL_DRIVER,
            CHAT_WITH_US, UPDATE_PAYMENT,
            REVIEW_SUBSTITUTIONS, SHIPMENT_LINKS,
            PHARMACY_SIGN_IN, ORDER_PHARMACY_RESCHEDULE,
            REVIEW_ITEMS
        )
    }
}
