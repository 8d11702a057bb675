package com.gg.uma.feature.orderdetail.viewmodel

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.databinding.Bindable
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsProofOfDelivery
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.google.android.gms.maps.model.LatLng
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics

class OrderDetailsViewModel(
    private val aemSupportPreferences: AEMSupportPreferences,
    private val receiptEnabledButtonList: MutableList<OrderDetailsCTA>
) : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {
    private var proofOfDeliveryCoordinates: LatLng? = null
    private var proofOfDeliveryType: OrderDetailsProofOfDelivery? = null
    private var toShowMap: Boolean = false

    /**
     * Rebuilds the shared list in place, in a fixed order: REORDER, RECEIPT, REFUND, CHAT,
     * REFUND_STATUS. MORE then goes in at index 2. Example: REORDER, RECEIPT, REFUND, CHAT has 4
     * entries, so it becomes REORDER, RECEIPT, MORE, REFUND, CHAT.
     */
    private fun arrangeReceiptEnabledButtonList() {
        // Check if receipt button layout is enabled
        if (getShowButtonLayoutWithReceipt()) {
            // Clearing first keeps repeated calls from stacking duplicate buttons. Because the
            // list is passed in from outside, the caller sees the change too.
            receiptEnabledButtonList.clear()
            if (getShowReorderButton()) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REORDER)
            }
            if (getShowViewReceiptButton()) {
                receiptEnabledButtonList.add(OrderDetailsCTA.RECEIPT)
            }
            if (getShowRefundButton()) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REFUND)
            }
            // CHAT is added only when another button is already present, so it never appears
            // alone. REFUND_STATUS has no such rule.
            if(receiptEnabledButtonList.size > 0 &&  getShowChatWithUsBottomCTA()){
                receiptEnabledButtonList.add(OrderDetailsCTA.CHAT)
            }
            if (getShowRefundStatusButton()) {
                receiptEnabledButtonList.add(OrderDetailsCTA.REFUND_STATUS)
            }
            // MORE is not counted in this check. Once it is inserted the list has at least 5
            // entries.
            if (receiptEnabledButtonList.size > 3) {
                receiptEnabledButtonList.add(2, OrderDetailsCTA.MORE)
            }
        }
    }

    fun isMkpEasyReturnsEnabled(): Boolean = UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()

    /**
     * Purpose of this method is to add the remaining item to the more list if the buttons count is more than 3
     *
     */
    fun moreSectionItemList(): List<OrderDetailsCTA> {
        return if (receiptEnabledButtonList.size > 3) {
            // Items from index 3 on are what MORE holds. In the example above that is REFUND and
            // CHAT. subList is a view backed by receiptEnabledButtonList, not a copy, so a later
            // clear or add on that list leaves the returned view undefined.
            receiptEnabledButtonList.subList(3, receiptEnabledButtonList.size)
        } else {
            emptyList()
        }
    }

    /**
     * Purpose of this method is to navigate to refund request flow
     *
     * */
    fun navigateToRefundOrderDetails() {
        getOrderDetailsResponse().value?.getData()?.let { model ->

            if (UtilFeatureFlagRetriever.isDisableRefundForSNSEnabled() && model.getOssClient()?.getScheduleAndSave() == true) {
                getShowRefundBlockDialog().value = true
                return
            }

            // This is tracked even when there is no OSS client, in which case no navigation
            // follows.
            trackCTAClickAction("refund")
            model.getOssClient()?.let { ossClient ->
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_orderDetailsFragment_to_newRefundOrderDetailsFragment3,
                    Bundle().apply {
                        putString(
                            "arg_order_number",
                            ossClient.getOrderNumber()
                        )
                        putString(
                            "arg_order_type",
                            ossClient.getServiceType()
                        )
                        putString(
                            "arg_order_date",
                            ossClient.getDeliveryDate()
                        )
                        putString(
                            "arg_banner",
                            ossClient.getBanner()
                        )
                        putString(
                            "arg_seller_id",
                            ossClient.getSellerID()
                        )
                        // False here because this flow is entered from order details, not from
                        // contact us.
                        putBoolean(
                            "arg_contact_us_flow",
                            false
                        )
                    }
                )
            }
        }
    }

    /**
     * Purpose of this method is to navigate to refund status Screen
     *
     * */
    fun navigateToRefundStatus() {
        getOrderDetailsResponse().value?.getData()?.let { model ->
            model.getOssClient()?.let { ossClient ->
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_orderDetailsFragment_to_refundStatusFragment,
                    Bundle().apply {
                        putString(
                            "arg_order_id",
                            ossClient.getOrderNumber()
                        )
                        putBoolean(
                            "arg_contact_us_flow",
                            false
                        )
                    }
                )
            }
        }
    }

    @get:Bindable
    val shouldShowBYOBBanner: Boolean
        get() {
            // A missing response or a null opt-in hides the banner.
            return getOrderDetailsResponse().value?.getData()?.getOssClient()?.getBagOptin() == true
        }

    private fun trackCTAClickAction(ctaTrackActionValue: String) {
        val params: HashMap<String, String> = HashMap()
        params[DataKeys.ACTION] = ctaTrackActionValue
        // The seller id is sent only when present. The action and order id are always sent.
        getOrderDetailsResponse().value?.getData()?.getOssClient()?.getSellerID()?.let {
            params[DataKeys.SELLER_ID] = it
        }
        params[DataKeys.ORDER_ID] = orderNumber
        OrdersAnalytics.trackActionOrders("order-details|", params)
    }

    /**
     * Purpose of getDeliveryDateVisibility method is to get Delivery date text View Visibility
     *
     */
    @get:Bindable
    val deliveryDateVisibility: Boolean
        get() = deliveryDateText.isNotEmpty() && !showReviewSubstitutionLayout


    /**
     * Purpose of this method is to get the DeliveryDate View visibility Based on order type
     */
    @get:Bindable
    val twoWayDeliveryDateVisibility: Boolean
        get() {
            return deliveryDateText.isNotEmpty() && showTimeAndTextForTwoWay
        }

    /**
     * Purpose of this method is to get the DeliveryTimeTextView Visibility Based on order type
     *
     */
    @get:Bindable
    val twoWayDeliveryTimeTextVisibility: Boolean
        get() {
            return deliveryTimeText.isNotEmpty() && showTimeAndTextForTwoWay
        }


    @get:Bindable
    val showNextDayCheckIn: Boolean
        get() =
            getOrderDetailsResponse().value?.getData()?.getOssClient()?.let {
                // True only for a DUG arrival event where check-in is allowed and no review step
                // applies, and only once the local slot end time has passed. An unparseable slot
                // end time gives null, which ends up as false.
                if (it.event?.isDugArrivalFlowEvent() == true
                    && canShowCheckInNow && !isCasReviewSub && !displayReviewItemsText()
                ) {
                    DateConversionUtils.getDateObject(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        it.slotEndTimeLocal
                    )?.let { date -> DateConversionUtils.isPastDate(date) }
                } else {
                    false
                }
            } ?: false


    /**
     * Purpose of deliveryDateText method is to delivery date String Value(Aug 15)
     *
     */
    @get:Bindable
    val deliveryDateText: String
        get() = getOrderDetailsResponse().value?.getData()?.getOssClient()?.wismoMessage?.let { wismoMessage ->
            wismoMessage.takeIf { it.isNotEmpty() && it.size > 0 }
                ?.let {
                    val model = getOrderDetailsResponse().value?.getData()
                    if(model?.getOssClient()?.isDeliveryMissed() == true && !aemSupportPreferences.isSHowChat()){
                        ""
                    } else if(showNextDayCheckIn){
                        getString(R.string.pickup_by, DateConversionUtils.getTodayAsString("MMM d"))
                    } else {
                        it[0]
                    }
                } ?: ""
        } ?: ""


    @get:Bindable
    val deliveryTimeText: String
        get() =
            getOrderDetailsResponse().value?.getData()?.getOssClient()?.wismoMessage?.let { wismoMessage ->
                wismoMessage.takeIf { it.isNotEmpty() && it.size > 1 }
                    ?.let {
                        val model = getOrderDetailsResponse().value?.getData()
                        if(model?.getOssClient()?.isDeliveryMissed() == true && !aemSupportPreferences.isSHowChat()){
                            ""
                        } else if(showNextDayCheckIn){
                            // Next-day check-in shows a fixed window instead of the message time.
                            // Flash orders use the form with minutes.
                            if(checkFlashOrder) "8:00 AM - 8:00 PM" else "8 AM - 8 PM"
                        } else {
                            it[1]
                        }
                    } ?: ""
            } ?: ""


    @get:Bindable
    val deliveryTimeTextDescription: String
        get() = "${if (checkFlashOrder) getString(R.string.flash) else ""} ${
            updateAnnouncementForTimeWithHyphen(deliveryTimeText)
        }"

    /**
     * The match ignores case, and the space after the hyphen is kept. For example, "8 AM - 8 PM"
     * becomes "8 " + am_to + " 8 PM".
     */
    private fun updateAnnouncementForTimeWithHyphen(time: String): String {
        return time.replace(
            oldValue = "AM -",
            newValue = getString(R.string.am_to),
            ignoreCase = true
        ).replace(
            oldValue = "PM -",
            newValue = getString(R.string.pm_to),
            ignoreCase = true
        )
    }

    @get:Bindable
    val deliveryTimeTextVisibility: Boolean
        get() = deliveryTimeText.isNotEmpty() && !showReviewSubstitutionLayout

    @get:Bindable
    val checkFlashOrder: Boolean
        get() = getOrderDetailsResponse().value?.getData()?.getOssClient()?.let {
            // Compares serviceLevel with the string form of EliteSlotType.FLASH. A null service
            // level counts as not flash.
            it.serviceLevel == EliteSlotType.FLASH.toString()
        } == true

    @get:Bindable
    val showFlashLightningDrawable: Drawable?
        get() = if (!UtilFeatureFlagRetriever.isFlashOrderDetailsRedesignEnabled() && checkFlashOrder) {
            Settings.GetSingltone().getAppContext()
                .getDrawable(R.drawable.icon_flash_dug_lightning)
        } else null

    @get:Bindable
    val showFlashLightningDrawableV2: Boolean
        get() = UtilFeatureFlagRetriever.isFlashOrderDetailsRedesignEnabled() && checkFlashOrder

    val deliveryDateTextTopMargin: Float
        /**
         * The top margin is tighter (margin_8) when the redesigned flash icon is shown above the
         * date.
         */
        @Bindable get() = Settings.GetSingltone().getAppContext().resources.getDimension(
            if (showFlashLightningDrawableV2) {
                com.dornerel.andztp.R.dimen.margin_8
            }
            else {
                com.dornerel.andztp.R.dimen.margin_16
            }
        )

    val showFlashDugToolBar: String
        @Bindable get() = getString(
            if (checkFlashOrder) {
                R.string.new_flash_order_details
            }
            else {
                R.string.new_order_details
            }
        )

    fun getReorderViewCartToastMessage(count: Int): SpannableStringBuilder? {
        val reorderToastMessage = Util.getReorderViewCartToastMessage(count)

        return reorderToastMessage.asClickableSpan(
            spanItemValue = getString(R.string.view_cart),
            linkAction = {
                // Navigation id of the cart screen
                screenNavigationLiveData.value = ScreenNavigation(3058)
            }
        )
    }

    @get:Bindable
    val showDividerLine: Boolean
        get() = this.deliveryDateText.isNotEmpty() || this.deliveryTimeText.isNotEmpty() || showIncludeButtonLayout

    /**
     * Determines if an order has been cancelled.
     */
    @get:Bindable
    val orderCancelled: Boolean
        get() = getOrderDetailsResponse().value?.getData()?.getOssClient()?.isCancelledOrder()?: false

    /**
     * Get the proof of delivery image URL
     * @return the proof of delivery image URL or null if not available
     */
    @get:Bindable
    val getProofOfDeliveryImageUrl: String?
        get() = getOrderDetailsResponse().value?.getData()?.getOssClient()?.getProofOfDeliveryImageUrl()

    @get:Bindable
    val sellerId: String
        get() = getOrderDetailsResponse().value?.getData()?.getOssClient()?.getSellerID() ?: ""

    val showProofOfDeliveryImage: Boolean
        @Bindable get() = proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_IMAGE && isProofOfDeliveryImageAvailable()

    val showProofOfDeliveryCoordinate: Boolean
        @Bindable get() = proofOfDeliveryType == OrderDetailsProofOfDelivery.DELIVERED_COORDINATE && isProofOfDeliveryCoordinatesAvailable()

    val showMap: Boolean
        @Bindable get() {
            // Once the event reports delivery, the map follows coordinate availability. Otherwise
            // it falls back to toShowMap.
            getOrderDetailsResponse().value?.getData()?.getOssClient()?.event?.let {
                if(it.getOrderDelivred()){
                    //Here if the event has happened we show the map if the location is available
                    return showProofOfDeliveryCoordinate
                }
            }
            //For all other case
           return toShowMap
        }

    /**
     * The image takes precedence when both proofs exist, and the toggle is offered only in that
     * case. With neither, the type is null, so neither proof view shows.
     */
    fun initProofOfDeliveryV2(){
        setShowProofOfDeliveryToggle(false)
        if (isProofOfDeliveryImageAvailable() && isProofOfDeliveryCoordinatesAvailable()) {
            setProofOfDeliveryType(OrderDetailsProofOfDelivery.DELIVERED_IMAGE)
            setShowProofOfDeliveryToggle(true)
        } else if (isProofOfDeliveryCoordinatesAvailable()) {
            setProofOfDeliveryType(OrderDetailsProofOfDelivery.DELIVERED_COORDINATE)
        } else if (isProofOfDeliveryImageAvailable()) {
            setProofOfDeliveryType(OrderDetailsProofOfDelivery.DELIVERED_IMAGE)
        } else {
            setProofOfDeliveryType(null)
        }
    }

    /**
     * Check if proof of delivery image is available
     * @return true if the image URL is available for a delivered order, false otherwise
     */
    private fun isProofOfDeliveryImageAvailable(): Boolean {
        // A URL alone is not enough. The order must also report proof available and a delivered
        // event.
        return getOrderDetailsResponse().value?.getData()?.getOssClient()?.isProofOfDeliveryAvailable() == true &&
                getProofOfDeliveryImageUrl != null &&
                getOrderDetailsResponse().value?.getData()?.getOssClient()?.getEvent()?.getOrderDelivred() == true
    }

    /**
     * isProofOfDeliveryCoordinatesAvailable() must run first, because it refreshes
     * proofOfDeliveryCoordinates. The field read afterwards is then current. It is updated even
     * when the check returns false.
     */
    val isProofOfDeliveryMapNeedsToBeLoaded: Boolean
        get() = isProofOfDeliveryCoordinatesAvailable() && proofOfDeliveryCoordinates != null

    /**
     * Check if proof of delivery coordinates available
     * */
    fun isProofOfDeliveryCoordinatesAvailable(): Boolean {

        return getOrderDetailsResponse().value?.getData()?.getOssClient()?.let {
            // Every call overwrites the cached coordinates, including calls made by Bindable
            // getters. With no OSS client the cache is reset to null below.
            proofOfDeliveryCoordinates = getProofOfDeliveryCoordinates(it)
            it.isDeliveredCoordinatesAvailable() == true
                            && it.getEvent()?.getOrderDelivred() == true && proofOfDeliveryCoordinates != null
        } ?: run {

            proofOfDeliveryCoordinates = null
            false

        }
    }

    private fun getProofOfDeliveryCoordinates(model: OrderDetailsObject.OSSClient?): LatLng? {

        // Both latitude and longitude must be present. A single missing value gives null.
        model?.getCoordinates()?.takeIf { coordinates ->
            coordinates.getDeliveredLatitude() != null
                    && coordinates.getDeliveredLongitude() != null
        }?.let {
            return getLatLngValues(it, LatLngType.DELIVERED)
        } ?: run {
            return null
        }
    }

    enum class LatLngType { CUSTOMER, STORE, DRIVER, DELIVERED }
}
