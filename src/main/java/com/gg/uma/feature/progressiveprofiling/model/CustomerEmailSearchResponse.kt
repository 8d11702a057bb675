package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the email search reply: account statuses and phones, each defaulting to an empty
 * list.
 */
data class CustomerEmailSearchResponse(
    @SerializedName("accountStatuses")
    var accountStatuses: ArrayList<AccountStatuses> = arrayListOf(),

    @SerializedName("phones")
    var phones: ArrayList<Phones> = arrayListOf()
)
