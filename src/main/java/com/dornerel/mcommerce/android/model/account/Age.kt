/*
 * Gson model that carries a date of birth as an unparsed string.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Age(
        @SerializedName("dateOfBirth") var dateOfBirth: String? = null
)
