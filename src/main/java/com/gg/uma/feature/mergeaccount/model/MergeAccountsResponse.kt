/*
 * Gson fills a single nullable status string from a merge reply.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MergeAccountsResponse(
    @SerializedName("status")
    val status: String? = null)
