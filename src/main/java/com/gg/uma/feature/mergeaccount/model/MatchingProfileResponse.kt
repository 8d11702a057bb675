/*
 * Parses a profile lookup that keeps the logged-in account apart from the other matching accounts.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MatchingProfileResponse (
    @SerializedName("loggedInAccount")
    var loggedInAccount: MatchingAccount ?= null,
    @SerializedName("otherAccounts")
    var otherAccounts: List<MatchingAccount>? = ArrayList()
)
