package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Represents the details of a vehicle.
 *
 * This class is used to store and transmit vehicle information, such as its make, model, and color.
 * It implements the `Parcelable` interface, which allows it to be passed between Android components
 * via Intents or Bundles.
 *
 * @property make The make of the vehicle.
 * @property model The model of the vehicle.
 * @property color The color of the vehicle.
 */
@Parcelize
data class VehicleDetails(

    @SerializedName("make")
    val make: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("color")
    val color: String? = null

) : Parcelable
