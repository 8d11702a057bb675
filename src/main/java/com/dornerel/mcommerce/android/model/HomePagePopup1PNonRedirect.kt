/*
 * Gson-mapped header and body strings, each null when missing from the JSON.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class HomePagePopup1PNonRedirect(

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("header")
    val header: String? = null
)
