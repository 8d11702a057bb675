/*
 * Reads verify results into accounts, which stays null when the key is absent.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MatchingProfileVerifyAPIResponse(
    @SerializedName("accounts")
    val accounts : ArrayList<VerifyAccounts>? = null
)
