/*
 * Holds one active order as parsed from JSON through Gson field names, and derives display values
 * from it: a seller, a non-null event, a pickup-by status line, a payment link and flag-gated
 * order checks. The status line comes from showNextDayCheckIn, which picks between the next-day
 * check-in text (built from getNextDayCheckInDate and getNextDayCheckInTime) and the joined
 * wismoMessage list. The class also implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle every field in exactly the same order. Nullable booleans,
 * the event, both object lists and the ETA are each preceded by an int presence marker of 0 or 1.
 */
package com.gg.uma.feature.orderhistory.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.incrementDay
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatToString
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so an empty JSON object or a no-argument
 * construction gives an all-null order. The derived members below treat a null Boolean as false.
 */
data class ActiveOrderHistoryObject(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("event") val event: OrderHistoryObject.Event? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("hasOutOfStock") val hasOutOfStock: Boolean? = null,
    @SerializedName("isApprovedSubsEnabled") val isApprovedSubsEnabled: Boolean? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("slotStartTimeOnly") val slotStartTimeOnly: String? = null,
    @SerializedName("slotEndTimeOnly") val slotEndTimeOnly: String? = null,
    @SerializedName("slotEndTimeLocal") val slotEndTimeLocal: String? = null,
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("activeOrder") val activeOrder: Boolean? = null,
    @SerializedName("isScheduleAndSaveOrder") val isScheduleAndSaveOrder: Boolean? = null,
    @SerializedName("statusValue") val statusValue: String? = null,
    @SerializedName("statusColor") val statusColor: String? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("displayMessage") val displayMessage: List<String>? = null,
    @SerializedName("wismoMessage") val wismoMessage: List<String>? = null,
    @SerializedName("tenderType") val tenderType: List<TenderItem>? = null,
    @SerializedName("sellerID") val sellerID: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("isPastOrder") val isPastOrder: Boolean? = null,
    @SerializedName("mapEmbedded") val mapEmbedded: Boolean? = null,
    @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean? = null,
    @SerializedName("isRealTimeSub") val isRealTimeSub: Boolean? = null,
    @SerializedName("isWine") val isWine: Boolean? = null,
    @SerializedName("isIsmMto") val isIsmMto: Boolean? = null,
    @SerializedName("isEditEligible") val isEditEligible: Boolean? = null,
    @SerializedName("isActiveSub") val isActiveSub: Boolean? = null,
    @SerializedName("isMarketplace") val isMarketplace: Boolean? = null,
    @SerializedName("isSnapV2") val isSnapV2: Boolean? = null,
    @SerializedName("isChatHistoryAvailable") val isChatHistoryAvailable: Boolean? = null,
    @SerializedName("isFeedbackSubmitted") val isFeedbackSubmitted: Boolean? = null,
    @SerializedName("ordersPageLinks") val ordersPageLinks: List<OrderPageLinks>? = null,
    @SerializedName("ETA") val eta: ETA? = null,
    @SerializedName("isOrderAmendsPhaseTwo") val isOrderAmendsPhaseTwo: Boolean? = null
) : Parcelable {
    // Builds a new Seller on every access from sellerID and sellerName, and either value may be
    // null.
    val marketPlaceSeller: Seller get() = Seller(sellerID, sellerName)

    // Looking up the constant by its own name returns that same constant, so the net effect is to
    // replace a null event with UNKNOWN. Callers comparing against specific events never see null.
    val eventValue: OrderHistoryObject.Event get() =
        event?.let {
            OrderHistoryObject.Event.valueOf(event.name)
        } ?: OrderHistoryObject.Event.UNKNOWN

    // Parses the local slot end time with the ISO-like pattern and moves it one day later, then
    // formats it as a short month name and day. A null or unparseable slotEndTimeLocal makes
    // getDateObject yield null, and that null flows through the safe calls to the result.
    fun getNextDayCheckInDate(): String? {
        return DateConversionUtils.getDateObject("yyyy-MM-dd'T'HH:mm:ss", slotEndTimeLocal)
            ?.incrementDay(1)?.formatToString("MMM d")
    }

    fun getNextDayCheckInTime(): String {
        // The comparison ignores case, so "flash" or "Flash" both match FLASH and give the
        // full-day window. A null serviceLevel does not equal the non-null FLASH string, so it
        // falls through to "8 PM".
        return if (serviceLevel.equals(OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(), true)) "8:00 AM - 8:00 PM" else "8 PM"
    }

    // Chooses between the next-day pickup text and the server-supplied WISMO lines. The choice
    // depends only on showNextDayCheckIn.
    fun getFormattedDisplayStatus(context: Context): String {
        return if (showNextDayCheckIn()) {
            // This branch runs only after showNextDayCheckIn has parsed slotEndTimeLocal with the
            // same pattern, so the date argument is computed from input that already parsed once.
            context.getString(
                R.string.text_pickup_by,
                getNextDayCheckInDate(),
                getNextDayCheckInTime()
            )
        } else {
            // Joins lines with a comma and space, so ["Ready", "Bag 2"] becomes "Ready, Bag 2". A
            // null list gives an empty string, and an empty list also gives an empty string.
            wismoMessage?.joinToString(", ") ?: ""
        }
    }

    // Returns true only when all of these hold: isDUGArrivalEnabled is exactly true, the event is
    // a DUG arrival flow event, serviceType is "DUG", the slot end parses, and isPastDate reports
    // it as past. Any null or failed step leaves the result false.
    fun showNextDayCheckIn(): Boolean {
        var showNextDayCheckIn = false
        if (isDUGArrivalEnabled == true) {
            // Unlike the serviceLevel check, this serviceType comparison is case-sensitive, so
            // "dug" does not qualify.
            if (event?.isDugArrivalFlowEvent() == true && serviceType == "DUG") {
                DateConversionUtils.getDateObject(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    slotEndTimeLocal
                )
                    ?.let {
                        // The flag is set only inside the let block, so a slot end that fails to
                        // parse keeps the default of false.
                        showNextDayCheckIn = DateConversionUtils.isPastDate(it)
                    }
            }
        }
        return showNextDayCheckIn
    }

    // Requires the CREATED event and an isEditEligible value of exactly true. A null
    // isEditEligible or any other event gives false.
    fun isSnapEbt2Order(): Boolean =
        if (eventValue == OrderHistoryObject.Event.CREATED) isEditEligible == true else false

    // Returns a link only for a TENDER_DECLINE event, taking the URL of the first page link. A
    // null or empty link list, or a missing URL, gives an empty string rather than null.
    val paymentUrl: String get() =
        if (eventValue == OrderHistoryObject.Event.TENDER_DECLINE) {
            ordersPageLinks?.firstOrNull()?.url ?: ""
        } else ""

    // Both the app-wide flag and this order's own isOrderAmendsPhaseTwo value must be true. When
    // the flag is off, the order field is ignored.
    fun isOrderAmendsPhaseTwoEnabled(): Boolean =
        if (UtilFeatureFlagRetriever.isOrderAmendsPhase2Enabled()) {
            isOrderAmendsPhaseTwo == true
        } else false

    // Gated by the schedule-and-save flag, then by isScheduleAndSaveOrder being exactly true. The
    // order must also have a null or empty orderNumber and no event. For example, orderNumber ""
    // with a null event gives true, while orderNumber "123" gives false.
    fun isSnsTMinusFiveOrder(): Boolean =
        if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
            if (isScheduleAndSaveOrder == true) {
                (orderNumber.isNullOrEmpty() && event == null)
            } else false
        } else false

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the parcel format. Every step must have a matching read at the same
    // position in createFromParcel, or all later fields are read from the wrong offsets.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNumber)
        dest.writeString(storeNumber)
        dest.writeString(fulfillmentOrderNumber)
        dest.writeString(serviceType)
        dest.writeString(serviceLevel)
        // The event goes out as a presence marker followed by its constant name. On the reading
        // side, valueOf needs that name to match a constant exactly.
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(event.name)
        }
        dest.writeString(source)
        // Each nullable Boolean keeps three states using two ints. Null is written as 0 alone,
        // false as 1 then 0, and true as 1 then 1. The reader consumes the second int only when
        // the first is non-zero.
        if (hasOutOfStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasOutOfStock) 1 else 0)
        }
        if (isApprovedSubsEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isApprovedSubsEnabled) 1 else 0)
        }
        dest.writeString(banner)
        dest.writeString(slotStartTimeOnly)
        dest.writeString(slotEndTimeOnly)
        dest.writeString(slotEndTimeLocal)
        dest.writeString(deliveryDate)
        if (activeOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (activeOrder) 1 else 0)
        }
        if (isScheduleAndSaveOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isScheduleAndSaveOrder) 1 else 0)
        }
        dest.writeString(statusValue)
        dest.writeString(statusColor)
        dest.writeString(orderDate)
        // writeStringList encodes a null list in a form that createStringArrayList reads back as
        // null, so these two lists need no separate presence marker.
        dest.writeStringList(displayMessage)
        dest.writeStringList(wismoMessage)
        // Written as a marker, then the item count, then each item's own fields back to back with
        // no per-item marker. The reader rebuilds exactly that many TenderItem values.
        if (tenderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tenderType.size)
            for (i in tenderType) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(sellerID)
        dest.writeString(sellerName)
        if (isPastOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPastOrder) 1 else 0)
        }
        if (mapEmbedded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mapEmbedded) 1 else 0)
        }
        if (isDUGArrivalEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDUGArrivalEnabled) 1 else 0)
        }
        if (isRealTimeSub == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRealTimeSub) 1 else 0)
        }
        if (isWine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWine) 1 else 0)
        }
        if (isIsmMto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isIsmMto) 1 else 0)
        }
        if (isEditEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEditEligible) 1 else 0)
        }
        if (isActiveSub == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActiveSub) 1 else 0)
        }
        if (isMarketplace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMarketplace) 1 else 0)
        }
        if (isSnapV2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSnapV2) 1 else 0)
        }
        if (isChatHistoryAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChatHistoryAvailable) 1 else 0)
        }
        if (isFeedbackSubmitted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFeedbackSubmitted) 1 else 0)
        }
        if (ordersPageLinks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ordersPageLinks.size)
            // Same layout as tenderType: a marker, the count, then each OrderPageLinks in list
            // order.
            for (i in ordersPageLinks) {
                i.writeToParcel(dest, flags)
            }
        }
        if (eta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The ETA writes its fields directly after the marker, and ETA.createFromParcel must
            // read them back in its own matching order.
            eta.writeToParcel(dest, flags)
        }
        // This is the last field in the format. A new property has to be added at the same
        // relative position in both writeToParcel and createFromParcel.
        if (isOrderAmendsPhaseTwo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOrderAmendsPhaseTwo) 1 else 0)
        }
    }

    // Rebuilds an order by reading fields in the order writeToParcel wrote them. Nullable values
    // are held in local vars that stay null when their presence marker is 0.
    companion object CREATOR : Parcelable.Creator<ActiveOrderHistoryObject> {
        override fun createFromParcel(parcel: Parcel): ActiveOrderHistoryObject {
            val orderNumber = parcel.readString()
            val storeNumber = parcel.readString()
            val fulfillmentOrderNumber = parcel.readString()
            val serviceType = parcel.readString()
            val serviceLevel = parcel.readString()
            var event: OrderHistoryObject.Event? = null
            if (parcel.readInt() != 0) {
                // A marker of 1 means a constant name follows, and it is mapped back to the enum
                // by name.
                event = OrderHistoryObject.Event.valueOf(parcel.readString()!!)
            }
            val source = parcel.readString()
            var hasOutOfStock: Boolean? = null
            if (parcel.readInt() != 0) {
                // Any non-zero value int is read as true, matching the 1 or 0 that writeToParcel
                // emits.
                hasOutOfStock = parcel.readInt() != 0
            }
            var isApprovedSubsEnabled: Boolean? = null
            if (parcel.readInt() != 0) {
                isApprovedSubsEnabled = parcel.readInt() != 0
            }
            val banner = parcel.readString()
            val slotStartTimeOnly = parcel.readString()
            val slotEndTimeOnly = parcel.readString()
            val slotEndTimeLocal = parcel.readString()
            val deliveryDate = parcel.readString()
            var activeOrder: Boolean? = null
            if (parcel.readInt() != 0) {
                activeOrder = parcel.readInt() != 0
            }
            var isScheduleAndSaveOrder: Boolean? = null
            if (parcel.readInt() != 0) {
                isScheduleAndSaveOrder = parcel.readInt() != 0
            }
            val statusValue = parcel.readString()
            val statusColor = parcel.readString()
            val orderDate = parcel.readString()
            // Returns null where a null list was written, and otherwise a new list with the
            // written strings.
            val displayMessage = parcel.createStringArrayList()
            val wismoMessage = parcel.createStringArrayList()
            var tenderType: List<TenderItem>? = null
            if (parcel.readInt() != 0) {
                val tenderTypeSize = parcel.readInt()
                // MutableList calls its initializer once per index in ascending order, so each
                // call consumes the next TenderItem from the parcel in the order the items were
                // written.
                tenderType = MutableList(tenderTypeSize) {
                    parcelableCreator<TenderItem>().createFromParcel(
                        parcel
                    )
                }
            }
            val sellerID = parcel.readString()
            val sellerName = parcel.readString()
            var isPastOrder: Boolean? = null
            if (parcel.readInt() != 0) {
                isPastOrder = parcel.readInt() != 0
            }
            var mapEmbedded: Boolean? = null
            if (parcel.readInt() != 0) {
                mapEmbedded = parcel.readInt() != 0
            }
            var isDUGArrivalEnabled: Boolean? = null
            if (parcel.readInt() != 0) {
                isDUGArrivalEnabled = parcel.readInt() != 0
            }
            var isRealTimeSub: Boolean? = null
            if (parcel.readInt() != 0) {
                isRealTimeSub = parcel.readInt() != 0
            }
            var isWine: Boolean? = null
            if (parcel.readInt() != 0) {
                isWine = parcel.readInt() != 0
            }
            var isIsmMto: Boolean? = null
            if (parcel.readInt() != 0) {
                isIsmMto = parcel.readInt() != 0
            }

            var isEditEligible: Boolean? = null
            if (parcel.readInt() != 0) {
                isEditEligible = parcel.readInt() != 0
            }

            var isActiveSub: Boolean? = null
            if (parcel.readInt() != 0) {
                isActiveSub = parcel.readInt() != 0
            }

            var isMarketplace: Boolean? = null
            if (parcel.readInt() != 0) {
                isMarketplace = parcel.readInt() != 0
            }

            var isSnapV2: Boolean? = null
            if (parcel.readInt() != 0) {
                isSnapV2 = parcel.readInt() != 0
            }

            var isChatHistoryAvailable: Boolean? = null
            if (parcel.readInt() != 0) {
                isChatHistoryAvailable = parcel.readInt() != 0
            }

            var isFeedbackSubmitted: Boolean? = null
            if (parcel.readInt() != 0) {
                isFeedbackSubmitted = parcel.readInt() != 0
            }

            var ordersPageLinks: List<OrderPageLinks>? = null
            if (parcel.readInt() != 0) {
                val ordersPageLinksSize = parcel.readInt()
                // Reads the counted OrderPageLinks items one after another in written order, like
                // tenderType.
                ordersPageLinks= MutableList(ordersPageLinksSize) {
                    OrderPageLinks.createFromParcel(
                        parcel
                    )
                }
            }

            var eta: ETA? = null
            if (parcel.readInt() != 0) {
                eta = ETA.createFromParcel(parcel)
            }

            var isOrderAmendsPhaseTwo: Boolean? = null
            if (parcel.readInt() != 0) {
                isOrderAmendsPhaseTwo = parcel.readInt() != 0
            }

            // Arguments are positional and must follow the constructor's parameter order. Many
            // neighbouring parameters share the type Boolean?, so swapping two of them would still
            // compile.
            return ActiveOrderHistoryObject(
                orderNumber,
                storeNumber,
                fulfillmentOrderNumber,
                serviceType,
                serviceLevel,
                event,
                source,
                hasOutOfStock,
                isApprovedSubsEnabled,
                banner,
                slotStartTimeOnly,
                slotEndTimeOnly,
                slotEndTimeLocal,
                deliveryDate,
                activeOrder,
                isScheduleAndSaveOrder,
                statusValue,
                statusColor,
                orderDate,
                displayMessage,
                wismoMessage,
                tenderType,
                sellerID,
                sellerName,
                isPastOrder,
                mapEmbedded,
                isDUGArrivalEnabled,
                isRealTimeSub,
                isWine,
                isIsmMto,
                isEditEligible,
                isActiveSub,
                isMarketplace,
                isSnapV2,
                isChatHistoryAvailable,
                isFeedbackSubmitted,
                ordersPageLinks,
                eta,
                isOrderAmendsPhaseTwo
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for array unparceling.
         */
        override fun newArray(size: Int): Array<ActiveOrderHistoryObject?> {
            return arrayOfNulls(size)
        }
    }
}
