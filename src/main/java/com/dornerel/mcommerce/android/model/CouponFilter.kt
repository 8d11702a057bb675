/*
 * Carries one optional Events value, which Gson maps from the JSON key "Events".
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CouponFilter(@field:SerializedName("Events") var Events: String? = null)
