package com.gg.uma.feature.orderdetail.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.databinding.Bindable
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

// This file shows part of the class OrderDetailsViewModel: the order-detail bindings,
// the tracking and receipt-button logic, and the navigation actions they trigger.
// Members used here but declared elsewhere in the class:
//   val orderDetailsResponse: LiveData<DataWrapper<OrderDetailsObject>>
//   val orderNumber: String
//   val newUIButtonVisibility: Boolean
//   private val showReviewSubsForRealTime: Boolean
//   private val shouldShowCas: Boolean
//   fun reorderAddItemsToCart(orderNumber: String)
//   fun getString(resId: Int): String
//   fun getString(resId: Int, vararg formatArgs: Any): String
//   val isMkpEasyReturnsEnabled: Boolean
//   fun navigateToRefundOrderDetails()
//   private fun trackCTAClickAction(ctaTrackActionValue: String)
class OrderDetailsViewModel(
    private val aemSupportPreferences: AEMSupportPreferences
) : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {
    /**
     * Slots 0..2 back the first, second and third receipt-layout buttons. With fewer entries, the
     * extra buttons bind to null and their actions do nothing.
     */
    private val receiptEnabledButtonList: MutableList<OrderDetailsCTA> = mutableListOf()

    enum class OrderPageLinkText(val text: String) {
        TRACK_ORDER("Track Order")
    }

    @get:Bindable
    val vehicleInformation: String
        get() {
            var vehicleDetails = ""
            orderDetailsResponse.value?.data?.let { data ->
                data.ossClient?.let { ossClient ->
                    if (ossClient.driverDetails != null) {
                        // When all three parts are null or empty, the result stays empty rather
                        // than a bare " - ".
                        if (ossClient.driverDetails.make.isNullOrEmpty() &&
                            ossClient.driverDetails.model.isNullOrEmpty() &&
                            ossClient.driverDetails.plateNo.isNullOrEmpty()
                        ) {
                            vehicleDetails = ""
                        } else {
                            // Fills in whichever parts exist. For example, make "M", model "X" and
                            // plate "P1" give "M X - P1".
                            vehicleDetails = "${ossClient.driverDetails.make.orEmpty() } ${ossClient.driverDetails.model.orEmpty()} - ${ossClient.driverDetails.plateNo.orEmpty()}"
                        }
                    }
                }
            }
            return vehicleDetails
        }

    @get:Bindable
    val showDriverInfo: Boolean
        get() = orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                ossClient.driverDetails != null && ossClient.showDriver == true
            } ?: false
        } ?: false

    @get:Bindable
    val driverPhoneNumber: String
        get() = orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                ossClient.driverDetails?.let { driverDetails ->
                    driverDetails.driverPhoneNumber
                }
            }
        } ?: ""

    @get:Bindable
    val driverPhoneNumberVisibility: Boolean
        get() {
            // Hidden when driver info is off, even if a number exists. Whitespace-only numbers
            // count as absent.
            return showDriverInfo && !driverPhoneNumber.isBlank()
        }

    @get:Bindable
    val driverInfoHeader: String
        get() {
            return Util.concatString(
                getString(R.string.driver_name),
                "& " + getString(R.string.vehicle_information)
            )
        }

    fun navigateToCallDialer() {
        // No dial navigation when the number is empty.
        if (driverPhoneNumber.isNotEmpty()) {
            screenNavigationLiveData.value = ScreenNavigation(3047)
        }
    }

    fun navigateToBuyItAgainScreen() {
        trackCTAClickAction("reorder")
        reorderAddItemsToCart(orderNumber)
    }

    fun navigateToMoreItemsSection() {
        screenNavigationLiveData.value =
            ScreenNavigation(3066)
    }

    fun navigateToViewReceipt() {
        // Nothing navigates without data and ossClient. Missing order or store numbers are passed
        // as empty strings.
        orderDetailsResponse.value?.data?.let { data ->
            data.ossClient?.let { ossClient ->
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_orderDetailsFragment_to_viewReceiptFragment,
                        Bundle().apply {
                            putString("ORDER_ID", ossClient.orderNumber.orEmpty())
                            putString("STORE_ID", ossClient.storeNumber.orEmpty())
                        }
                    )
            }
        }
    }

    /**
     * Elvis binds before &&, so a missing event counts as false. A null isMapEmbedded also hides
     * the button, because only an explicit false passes.
     */
    fun showTrackOrderText(data: OrderDetailsObject.OSSClient) = data.serviceType
        .equals("delivery", ignoreCase = true)
            && data.event?.showTrackOrder ?: false
            && data.isMarketPlace != true
            && data.isWine != true
            && data.isMapEmbedded == false // If true then dont show track order button

    fun trackOrderUrlText(data: OrderDetailsObject.OSSClient): String {
        // Fetch tracking url text from the order page links
        val orderTrackingAvailable = data.ordersPageLinks
            ?.find { it.text == OrderPageLinkText.TRACK_ORDER.text }
        return orderTrackingAvailable?.url.orEmpty()
    }
    
    /**
     * Uses only the first tracking entry. trackingOrderListMoreThanOne tells callers when more
     * entries exist.
     */
    fun trackOrderButtonUrl(): String = orderDetailsResponse.value?.data?.ossClient?.tracking?.firstOrNull()?.trackingUrl.orEmpty()

    fun trackingOrderListMoreThanOne(): Boolean = (orderDetailsResponse.value?.data?.ossClient?.tracking?.size ?: 0) > 1

    fun trackingOrderList() : List<TrackingOrdersObject> {
        // Returns a new list built from the tracking entries, empty when there is no tracking
        // data.
        val trackingOrdersList = ArrayList<TrackingOrdersObject>()
        orderDetailsResponse.value?.data?.ossClient?.tracking?.forEach {
            trackingOrdersList.add(
                TrackingOrdersObject(
                    type = it.type,
                    shipmentStatus = it.shipmentStatus,
                    trackingUrl = it.trackingUrl
                )
            )
        }
        return trackingOrdersList
    }

    fun getOrderDetailsDeepLinkUrlSchema(banner: Banners?): Uri? {
        // A null banner yields null. Otherwise the scheme comes from the banner resource, followed
        // by ?pushsection=orderdetails&orderid=<orderNumber>.
        banner?.let {
            val uri = Uri.Builder()
            uri.scheme(
                getString(
                    R.string.deeplink_banner_url_scheme,
                    getString(banner.alternativeBannerName)
                )
            )
            uri.appendQueryParameter("pushsection", "orderdetails")
            uri.appendQueryParameter("orderid", orderNumber)
            return uri.build()
        }
        return null
    }

    private fun getBannerNameForSnap() : String {
        orderDetailsResponse.value?.data?.ossClient?.let {
            // Returns empty when ossClient or its banner is null.
            return it.banner.orEmpty()
        }
        return ""
    }

    @get:Bindable
    val cancelOrderCTA: String
        get() =  Util.capitalizeFirstCharacter(getString(R.string.order_history_cancel_order_cancel_order))

    fun navigateToChatBot(trackAction: Boolean = true) {
        if(trackAction) {
            // The tracking tag depends on whether the review-substitution layout is showing.
            if (showReviewSubstitutionLayout) {
                trackCTAClickAction("review-substitutions-chat-with-us")
            } else {
                trackCTAClickAction("chat-with-us")
            }
        }
        screenNavigationLiveData.value = ScreenNavigation(3054)
    }

    fun cancelOrderAction() {
        trackCTAClickAction("cancel-order")
        screenNavigationLiveData.value = ScreenNavigation(3053)
    }

    @get:Bindable
    val showReorderButton: Boolean
        get() = orderDetailsResponse.value?.data?.isReorderEligible ?: false

    @get:Bindable
    val showRefundButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            // Elvis binds tighter than &&, so this reads as (not cancelled, or false when
            // ossClient is null) && isRefundEligible. Both must hold.
            !it.isCancelledOrder
        } ?: false && (orderDetailsResponse.value?.data?.isRefundEligible ?: false)

    @get:Bindable
    val showRefundStatusButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            // Parsed like showRefundButton: this block's result, or false, is then ANDed with
            // isRefundStatusAvailable.
            isMkpEasyReturnsEnabled && it.isMarketPlace == true && !it.isCancelledOrder
        } ?: false && (orderDetailsResponse.value?.data?.isRefundStatusAvailable ?: false)

    @get:Bindable
    val showChatButton: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient != null && aemSupportPreferences.isSHowChat() && (showRefundButton || showReorderButton || showRefundStatusButton)

    @get:Bindable
    val showChatWithUsCTA: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            aemSupportPreferences.isSHowChat() && it.isDeliveryMissed
        } ?: false

    @get:Bindable
    val showChatWithUsBottomCTA: Boolean
        get() = orderDetailsResponse.value?.data?.ossClient?.let {
            aemSupportPreferences.isSHowChat()
        } ?: false

    @get:Bindable
    val showChatWithUsBottomCTAPostBeta: Boolean
        get() = if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
            // With the post-beta flag on, non-wine, non-marketplace real-time-sub orders never get
            // the bottom chat CTA. Missing data also yields false.
            orderDetailsResponse.value?.data?.let {
                if (
                    it.ossClient?.isWine != true &&
                    it.ossClient?.isMarketPlace != true &&
                    it.isRealTimeSub == true
                ) false else showChatWithUsBottomCTA
            } ?: false
        } else {
            showChatWithUsBottomCTA
        }

    @get:Bindable
    val showReviewSubstitutionLayout: Boolean
        get() = (shouldShowCas || showReviewSubsForRealTime) && UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()

    @get:Bindable
    val showIncludeButtonLayout: Boolean
        get() = (
            newUIButtonVisibility
                    || showRefundButton
                    || showChatButton
                    || showReorderButton
                    || showButtonLayoutWithReceipt
                    || showRefundStatusButton
                    ) && !showReviewSubstitutionLayout

    @get:Bindable
    val reviewSubstitutionInfo: String
        get() = orderDetailsResponse.value?.data?.ossClient?.wismoMessage?.joinToString(" ").orEmpty()

    @get:Bindable
    val showTimeAndTextForTwoWay: Boolean
        get() = showReviewSubstitutionLayout

    @get:Bindable
    val topToBottomOfForReviewSubsButton: Int
        get() = if (showTimeAndTextForTwoWay) {
            // Anchors the review-subs button below the two-way time text when it is shown,
            // otherwise below the substitution info.
            R.id.twoWayDeliveryTimeTextView
        } else {
            R.id.tvSubstitutionInfo
        }

    @get:Bindable
    val isReOrderOrRefundAvailable: Boolean
        get() = showReorderButton || showRefundButton

    @get:Bindable
    val showReorderButtonV1: Boolean
        get() = (showReorderButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showRefundButtonV1: Boolean
        get() = (showRefundButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showRefundStatusButtonUI: Boolean
        get() = (showRefundStatusButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showChatButtonV1: Boolean
        get() = (showChatButton && !newUIButtonVisibility && !Utils.isViewOrderReceiptEnabled())

    @get:Bindable
    val showButtonLayoutWithReceipt: Boolean
        get() = !newUIButtonVisibility && Utils.isViewOrderReceiptEnabled()

    @get:Bindable
    val receiptEnabledFirstButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(0)

    @get:Bindable
    val receiptEnabledSecondButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(1)

    @get:Bindable
    val receiptEnabledThirdButton:OrderDetailsCTA?
        get() = receiptEnabledButtonList.getOrNull(2)

    fun receiptEnabledFirstButtonAction() {
        receiptEnabledButtonList.getOrNull(0)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    fun receiptEnabledSecondButtonAction() {
        receiptEnabledButtonList.getOrNull(1)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    fun receiptEnabledThirdButtonAction() {
        receiptEnabledButtonList.getOrNull(2)?.let {
            performReceiptEnabledButtonAction(it)
        }
    }

    private fun performReceiptEnabledButtonAction(ctaType: OrderDetailsCTA) {
        when (ctaType) {
            OrderDetailsCTA.REORDER -> {
                navigateToBuyItAgainScreen()
            }

            OrderDetailsCTA.RECEIPT -> {
                navigateToViewReceipt()
            }

            OrderDetailsCTA.REFUND -> {
                navigateToRefundOrderDetails()
            }

            OrderDetailsCTA.CHAT -> {
                // Passes false so the chat navigation records no CTA click.
                navigateToChatBot(false)
            }

            OrderDetailsCTA.MORE -> {
                navigateToMoreItemsSection()
            }

            else -> { /* do nothing */
            }
        }
    }

    private val showViewReceiptButton: Boolean
        get() {
            // False whenever the receipt layout is off, whatever isReceiptAvailable says.
            return if (showButtonLayoutWithReceipt) {
                (orderDetailsResponse.value?.data?.isReceiptAvailable ?: false)
            } else {
                false
            }
        }
}
