/*
 * Request body that names one account to keep and lists the accounts to merge into it.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MergeAccountsRequest(
    @SerializedName("accountToBeRetained")
    val accountToBeRetained: VerifyAccounts,
    @SerializedName("accountsToBeMerged")
    val accountsToBeMerged: List<VerifyAccounts>)
