/*
 * Links one phone number to its list of purposes, read by Gson from JSON.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

data class PushInfoPhones(

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("purposes")
    val purposes: ArrayList<PushInfoPurposes>? = arrayListOf()
)
