/*
 * Maps a factor JSON object through Gson into nullable strings plus nested FactorDetail and
 * FactorProfile objects.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Factor(
    @SerializedName("factorId")
    val factorId: String? = null,
    @SerializedName("factorType")
    val factorType: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("factorDetail")
    val factorDetail: FactorDetail? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("vendorName")
    val vendorName: String? = null,
    @SerializedName("profile")
    val profile: FactorProfile? = null
)
