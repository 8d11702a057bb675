/*
 * A coupon data key and value pair from Gson; each defaults to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class Item0CouponData(@SerializedName("key") val key: String? = null,
                           @SerializedName("value") val value: String? = null)
