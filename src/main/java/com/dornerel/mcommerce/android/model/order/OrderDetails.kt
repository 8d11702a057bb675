/*
 * Holds one order as mapped by Gson and formats its fields for display: a currency total, the slot
 * date and time range, the order date, a two-line address and an order number. Timestamps are read
 * as "yyyy-MM-dd'T'HH:mm:ss" text with the US locale. Because neither the parser nor the
 * formatters set a time zone, they are shown in the device's default zone. The edit flags and web
 * URLs are worked out on first read and then reused.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.Address
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class OrderDetails(
    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("slotSchedule")
    val slotSchedule: String? = null,

    @SerializedName("versionNumber")
    val versionNumber: Int? = null,

    @SerializedName("total")
    val total: Double? = null,

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("slotStartTS")
    val slotStartTS: String? = null,

    @SerializedName("displayStartTS")
    val displayStartTS: String? = null,

    @SerializedName("displayEndTS")
    val displayEndTS: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @SerializedName("storeTimeZone")
    val storeTimeZone: String? = null,

    @SerializedName("storeId")
    val storeId: String? = null,

    @SerializedName("slotId")
    val slotId: String? = null,

    @SerializedName("slotType")
    val slotType: String? = null,

    @SerializedName("slotPlan")
    val slotPlan: String? = null,

    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,

    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,

    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,

    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,

    @SerializedName("isOverSizedCart")
    val isOverSizedCart: Boolean? = null,

    @SerializedName("isErumsEnabled")
    val isErumsEnabled: Boolean? = null,

    @SerializedName("slotEndTS")
    val slotEndTS: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("createdTime")
    val createdTime: String? = null,

    @SerializedName("isEditable")
    val isEditable: Boolean? = null,

    val name: String? = null,
    var type: Int? = null,

    @field:SerializedName("isSnap2")
    val isSnapV2: Boolean? = false
) : Serializable {
    // A null isEditable hides this button, and so does a null isSnapV2, because null is not equal
    // to false.
    val showEditOrderButton: Boolean by lazy {
        isEditable == true && isSnapV2 == false
    }

    // This flag and showEditOrderButton can never both be true, since they need opposite isSnapV2
    // values.
    val showSnapEbt2EditOrderViaWebsite: Boolean by lazy {
        isEditable == true && isSnapV2 == true
    }
    // Utils is called once, on first access, and the string is kept for the life of this object.
    val getFormattedSnap2WebUrl: String by lazy {
        Utils.getFormattedSnap2WebUrl()
    }

    val snap2WebUrl: String by lazy {
        Utils.getSnap2WebUrl()
    }

    // A null total is formatted as 0, giving "$0.00", and 12.5 gives "$12.50".
    val formattedTotal: String
        get() {
            val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
            return formatter.format(total ?: 0)
        }

    val displayDateTime: String
        get() {
            // The check only guards against null or blank text. A value in any other layout makes
            // parse throw a ParseException.
            if (displayStartTS.isNullOrBlank() || displayEndTS.isNullOrBlank()) return ""
            val inDtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val dFormat = SimpleDateFormat("EEE, MMMM d", Locale.US)
            val hFormat = SimpleDateFormat("h a", Locale.US)
            val st = Calendar.getInstance()
            val et = Calendar.getInstance()
            st.time = inDtFormat.parse(displayStartTS)
            et.time = inDtFormat.parse(displayEndTS)
            val date = dFormat.format(st.time)
            // The "h a" pattern drops minutes, so a slot from 9:30 to 11:00 shows as "9 AM — 11
            // AM".
            val time = hFormat.format(st.time) + " — " + hFormat.format(et.time)
            return "$date, $time"
        }

    val displayDateTimeErum: String
        get() {
            if (displayStartTS.isNullOrBlank() || displayEndTS.isNullOrBlank()) return ""
            val inDtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val dFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
            val hFormat = SimpleDateFormat("h a", Locale.US)
            val st = Calendar.getInstance()
            val et = Calendar.getInstance()
            st.time = inDtFormat.parse(displayStartTS)
            et.time = inDtFormat.parse(displayEndTS)
            val date = dFormat.format(st.time)
            // Delivery shows a time range, other services only the start hour
            val time = if (serviceType.equals("Delivery", ignoreCase = true)) {
                hFormat.format(st.time) + " — " + hFormat.format(et.time)
            } else {
                hFormat.format(st.time)
            }
            // The full weekday name and a line break set this apart from displayDateTime.
            return "$date\n$time"
        }

    val orderDateTime: String
        get() {
            // The order date comes from createdTime, while getDisplayDateTimePastOrder uses the
            // slot start with the same output pattern.
            if (createdTime.isNullOrBlank()) return ""
            val inDtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val dFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
            val st = Calendar.getInstance()
            st.time = inDtFormat.parse(createdTime)
            return dFormat.format(st.time)
        }

    fun getDisplayDateTimePastOrder(): String {
        if (displayStartTS.isNullOrBlank()) return ""
        val inDtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val dFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
        val st = Calendar.getInstance()
        st.time = inDtFormat.parse(displayStartTS)
        return dFormat.format(st.time)
    }

    // Missing parts become empty strings but their spaces remain. With no address2 the result is
    // "address1  \ncity, state zip", and a null address yields "  \n,  ".
    val orderAddress: String
        get() {
            val address1 = address?.address1 ?: ""
            val address2 = address?.address2 ?: ""
            val city = address?.city ?: ""
            val state = address?.state ?: ""
            val zipCode = address?.zipCode ?: ""
            return "$address1 $address2 \n$city, $state $zipCode"
        }

    // This is an exact, case-sensitive match, so "delivery" gives false.
    val deliveryServiceType: Boolean
        get() = serviceType == "Delivery"

    // A null orderId yields just "#".
    val formattedOrderNumber: String
        get() = "#${orderId ?: ""}"
}
