/*
 * Groups the order, ETA, store, driver, delivery and consumer sections of a live order, plus a map
 * flag, so Gson can parse it and it can be passed as a Parcelable.
 */
package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveOrderDetails(
    @SerializedName(value = "orderDetails")
    val orderDetails : OrderDetails? = null,
    @SerializedName(value = "etaDetails")
    val etaDetails: EtaDetails? = null,
    @SerializedName(value = "storeDetails")
    val storeDetails: StoreDetails? = null,
    @SerializedName(value = "driverDetails")
    val driverDetails: DriverDetails? = null,
    @SerializedName(value = "deliveryDetails")
    val deliveryDetails: DeliveryDetails? = null,
    @SerializedName(value = "consumerDetails")
    val consumerDetails: ConsumerDetails? = null,
    @SerializedName(value = "isMapEmbedded")
    val isMapEmbedded:Boolean? = null
) : Parcelable
