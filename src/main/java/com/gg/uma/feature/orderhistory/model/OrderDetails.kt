package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class `OrderDetails` represents the details of an order in the system. This class is used to store
 * and transfer order-related information, providing fields for various aspects of the order, such as order number,
 * fulfillment details, scheduling information, and service types.
 *
 * This class is serializable using the `Parcelable` interface and uses Gson annotations to map JSON keys to class fields.
 *
 * @property orderNumber The unique identifier for the order.
 * @property storeNumber The store number associated with the order.
 * @property fulfillmentOrderNumber The fulfillment reference number.
 * @property status The current status of the order.
 * @property plannedArrivalDateTime The date and time when the order is expected to arrive.
 * @property serviceType The type of service.
 * @property serviceLevel The service level associated with the order.
 * @property deliveryDate The planned date of order delivery or pickup.
 * @property banner The store banner associated with the order.
 */
@Parcelize
data class OrderDetails(
    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("storeNumber")
    val storeNumber: String? = null,

    @SerializedName("fulfillmentOrderNumber")
    val fulfillmentOrderNumber: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("plannedArrivalDateTime")
    val plannedArrivalDateTime: String? = null,

    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("serviceLevel")
    val serviceLevel: String? = null,

    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,

    @SerializedName("banner")
    val banner: String? = null
) : Parcelable
