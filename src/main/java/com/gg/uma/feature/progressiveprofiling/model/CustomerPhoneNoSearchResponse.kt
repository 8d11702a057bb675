/*
 * Gson maps the phone search reply: the queried number and a non-null CustomersList list, each
 * entry holding emails.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class CustomerPhoneNoSearchResponse(
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("customers") var customers: ArrayList<CustomersList> = arrayListOf()
)
