/*
 * Describes one order-history entry read from JSON by Gson, and derives display values from its
 * raw fields. Most derived values go through eventValue, which maps a missing event to UNKNOWN.
 * The payment link and the sub text both read the first entry of ordersPageLinks.
 * getFormattedDisplayStatus chooses between the server's displayStatus and a "pickup by" text.
 * That text is built only when showNextDayCheckIn passes, and it parses slotEndTimeLocal with the
 * same pattern that getNextDayCheckInDate then reuses.
 */
package com.gg.uma.feature.orderhistory.model

import android.content.Context
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.incrementDay
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.formatToString

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, which
 * Gson can use. JSON keys that are absent then keep these defaults: null for most fields, 0 for
 * progress and an empty string for statusValue.
 */
data class OrderHistoryItemDetails(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber")
    val fulfillmentOrderNumber: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("customerGuid") val customerGuid: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("event") val event: OrderHistoryObject.Event? = null,
    @SerializedName("isRefundEligible") val isRefundEligible: Boolean? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("locationType") val locationType: String? = null,
    @SerializedName("slotStartTimeOnly") val slotStartTimeOnly: String? = null,
    @SerializedName("slotEndTimeOnly") val slotEndTimeOnly: String? = null,
    @SerializedName("slotStartTime") val slotStartTime: String? = null,
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("orderTotal") val orderTotal: String? = null,
    @SerializedName("isSnapV2") val isSnapV2: Boolean? = null,
    @SerializedName("isPastOrder") val isPastOrder: Boolean? = null,
    @SerializedName("nextStep") val nextStep: Boolean? = null,
    @SerializedName("eligibleForCancel") val eligibleForCancel: Boolean? = null,
    @SerializedName("activeOrder") val activeOrder: Boolean? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("coordinates") val coordinates: Coordinates? = null,
    @SerializedName("message") val message: List<String>? = null,
    @SerializedName("mobileHomeStatus") val mobileHomeStatus: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("isEditEligible") val isEditEligible: Boolean? = null,
    @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean? = null,
    @SerializedName("isApprovedSubsEnabled") val isApprovedSubsEnabled: Boolean? = null,
    @SerializedName("hasOutOfStock") val hasOutOfStock: Boolean? = null,
    @SerializedName("isMapEmbedded") val isMapEmbedded: Boolean? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("fulfillmentType") val fulfillmentType: String? = null,
    @SerializedName("fulfillmentMethod") val fulfillmentMethod: String? = null,
    @SerializedName("orderTotalDisplay") val orderTotalDisplay: String? = null,
    @SerializedName("ordersPageLinks") val ordersPageLinks: List<OrderPageLinks>? = null,
    @SerializedName("displayStatus") val displayStatus: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("progress") val progress: Int = 0,
    @SerializedName("statusColor") val statusColor: String? = null,
    @SerializedName("statusValue") val statusValue: String = "",
    @SerializedName("isMarketPlace") val isMarketPlace: Boolean? = null,
    @SerializedName("sellerID") val sellerID: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("itemCount") val itemCount: Int? = null,
    @SerializedName("items") val items: List<Items>? = null,
    @SerializedName("isWine") val isWine: Boolean? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("isIsmMto") val isIsmMto: Boolean? = null,
    @SerializedName("tenderType") val tenderType: List<TenderItem>? = null,
    @SerializedName("isRealTimeSub") val isRealTimeSub: Boolean? = null,
    @SerializedName("isChatHistoryAvailable") val isChatHistoryAvailable: Boolean? = null,
    @SerializedName("isFeedbackSubmitted") val isFeedbackSubmitted: Boolean? = null,
    @SerializedName("isActiveSub") val isActiveSub: Boolean? = null,
    @SerializedName("slotEndTimeLocal") val slotEndTimeLocal: String? = null
) {
    /**
     * Gets the order message at the specified position
     * @param position The position in the message list
     * @return The message at the position or empty string if not found
     */

    fun getOrderMessage(position: Int): String = message?.getOrElse(position) { "" } ?: ""

    /**
     * Gets the event value as an Event enum
     * @return The Event enum value
     */
    val eventValue: OrderHistoryObject.Event get() = event?.let { enumValueOf<OrderHistoryObject.Event>(it.name) } ?: OrderHistoryObject.Event.UNKNOWN

    /**
     * Checks if the event is unknown
     * @return true if the event is unknown, false otherwise
     */
    fun isUnknownEvent() = eventValue == OrderHistoryObject.Event.UNKNOWN

    /**
     * Checks if this is a SNAP EBT2 order
     * @return true if this is a SNAP EBT2 order, false otherwise
     */
    fun isSnapEbt2Order(): Boolean = eventValue == OrderHistoryObject.Event.CREATED && isEditEligible == true && isPastOrder == false

    /**
     * Gets the payment URL if available
     * @return The payment URL
     */
    val paymentUrl: String get() = if (eventValue == OrderHistoryObject.Event.TENDER_DECLINE) {
        // Only the first page link counts. An empty or null link list, or a null url on the first
        // link, gives "", which getSubText treats as "no payment link".
        ordersPageLinks?.firstOrNull()?.url ?: ""
    } else {
        ""
    }

    /**
     * Gets the sub text message for the order
     * @return The sub text message
     */
    fun getSubText(): String = if (eventValue == OrderHistoryObject.Event.TENDER_DECLINE) {
        // The link text is shown only when the same first link also has a non-empty url. So a
        // first link with a url but a null text still yields "" through orEmpty.
        if (paymentUrl.isNotEmpty()) ordersPageLinks?.firstOrNull()?.text.orEmpty() else ""
    } else {
        // Outside a tender decline, the second server message is the sub text. For example,
        // message ["Ready", "Pick up soon"] gives "Pick up soon", while a one-entry or null list
        // gives "".
        getOrderMessage(1)
    }

    /**
     * Creates a Seller object from the order details
     * @return The Seller object
     */
    val seller: Seller get() = Seller(sellerID, sellerName)

    // All five checks must hold: arrival enabled, an arrival-flow event, fulfillment type "DUG",
    // not a past order, and a slot end that isPastDate accepts. If slotEndTimeLocal cannot be
    // turned into a date, the result is false.
    fun showNextDayCheckIn(): Boolean =
        isDUGArrivalEnabled == true &&
            event?.isDugArrivalFlowEvent() == true &&
            fulfillmentType == "DUG" &&
            isPastOrder == false &&
            DateConversionUtils.getDateObject("yyyy-MM-dd'T'HH:mm:ss", slotEndTimeLocal)?.let { DateConversionUtils.isPastDate(it) } ?: false

    // Parses the same field with the same pattern as showNextDayCheckIn, moves it one day forward
    // and prints it as a short month name plus day number. The result is null whenever the parse
    // yields null.
    fun getNextDayCheckInDate(): String? = DateConversionUtils.getDateObject("yyyy-MM-dd'T'HH:mm:ss", slotEndTimeLocal)
        ?.incrementDay(1)
        ?.formatToString("MMM d")

    // The comparison ignores case, so "flash" and "FLASH" both give the full-day window. A null
    // serviceLevel compares as not equal and falls back to "8 PM".
    fun getNextDayCheckInTime() = if (serviceLevel.equals(OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(), true)) {
        "8:00 AM - 8:00 PM"
    } else {
        "8 PM"
    }

    fun getFormattedDisplayStatus(context: Context): String? = if (showNextDayCheckIn()) {
        // This branch runs only after showNextDayCheckIn has parsed slotEndTimeLocal successfully,
        // so the date argument comes from that same parseable value. The resource string receives
        // the next-day date and the time window as its two format arguments.
        context.getString(R.string.text_pickup_by, getNextDayCheckInDate(), getNextDayCheckInTime())
    } else {
        // Otherwise the server's status passes through unchanged, including null when the JSON had
        // none.
        displayStatus
    }
}
