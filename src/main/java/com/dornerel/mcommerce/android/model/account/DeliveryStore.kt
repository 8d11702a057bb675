/*
 * Gson model of a delivery store's id and banner, marked Serializable for Java serialization.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveryStore(
        @SerializedName("storeId") var storeId: String? = null,
        @SerializedName("banner") var banner: String? = null
) : Serializable
