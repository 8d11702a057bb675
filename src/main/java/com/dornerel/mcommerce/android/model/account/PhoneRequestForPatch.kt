/*
 * Carries a phone number, its verified flag and a list of purposes as the JSON fields of a patch
 * body.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class PhoneRequestForPatch(
    @SerializedName("number") var number: String? = null,
    @SerializedName("verified") var verified: Boolean? = null,
    @SerializedName("purposes") var purposes: ArrayList<Purposes> = arrayListOf()
)
