/*
 * Wraps the accounts to verify in one accounts list for a request body.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MatchingProfileVerifyAPIRequest(
    @SerializedName("accounts")
    var accounts: ArrayList<MatchingAccount> = ArrayList()
)
