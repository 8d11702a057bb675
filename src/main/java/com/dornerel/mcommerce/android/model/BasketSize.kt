/*
 * Holds a minimum basket size from the JSON field min, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BasketSize(@field:SerializedName("min") val min: Int? = null)
