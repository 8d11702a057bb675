/*
 * Gson model holding one optional factorId string; a missing key leaves it null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class FactorDetail (
    @SerializedName("factorId")
    val factorId: String? = null,
)
