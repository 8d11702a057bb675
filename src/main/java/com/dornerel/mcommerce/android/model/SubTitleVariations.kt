/*
 * Holds four optional subtitle strings for birthday states; Gson fills each from its same-named
 * key, leaving null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubTitleVariations(

    @SerializedName("noBirthdayAvailable")
    val noBirthdayAvailable: String? = null,

    @SerializedName("birthdayAvailable")
    val birthdayAvailable: String? = null,

    @SerializedName("birthdayMonthName")
    val birthdayMonthName: String? = null,

    @SerializedName("birthdayMonthNoName")
    val birthdayMonthNoName: String? = null
)
