/*
 * Gson-mapped points and dollar amounts, both kept as nullable strings, not numbers.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DefaultCashValue(
    @field:SerializedName("points")
    val points: String? = null,

    @field:SerializedName("dollar")
    val dollar: String? = null
)
