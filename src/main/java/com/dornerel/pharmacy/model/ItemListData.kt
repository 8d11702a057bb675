/*
 * Wraps the single coupon entry that Gson reads from the "item0" field.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ItemListData(@SerializedName("item0") val item0: Item0CouponData)
