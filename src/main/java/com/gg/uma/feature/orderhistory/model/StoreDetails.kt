package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class `StoreDetails` represents the location details of a store.
 * It implements the `Parcelable` interface for easy serialization and deserialization when this object
 * needs to be passed between Android components.
 *
 * @property latitude The latitude of the store's location.
 * @property longitude The longitude of the store's location.
 */
@Parcelize
data class StoreDetails(

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
) : Parcelable
