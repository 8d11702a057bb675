/*
 * Gson-mapped pop-up header and body text; either stays null if absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class KrogerRedirectPickupPopup(

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("header")
    val header: String? = null
)
