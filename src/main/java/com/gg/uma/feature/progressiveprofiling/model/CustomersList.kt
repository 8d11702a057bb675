/*
 * A customer found by phone search, with its id and a list of emails that is empty by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class CustomersList(
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("emails") var emails: ArrayList<EmailsList> = arrayListOf()
)
