/*
 * Gson-mapped header and body text for a pop-up; either may be null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class HomePagePopUp(

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("header")
    val header: String? = null
)
