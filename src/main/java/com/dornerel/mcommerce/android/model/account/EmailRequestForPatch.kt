/*
 * Gson body for patching an email: its text, a verified flag, and purposes, which default to an
 * empty list.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class EmailRequestForPatch(
        @SerializedName("text") var text: String? = null,
        @SerializedName("verified") var verified: Boolean? = null,
        @SerializedName("purposes") var purposes: ArrayList<Purposes> = arrayListOf()
)
