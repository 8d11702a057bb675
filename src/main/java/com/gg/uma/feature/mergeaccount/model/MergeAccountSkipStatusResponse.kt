/*
 * Gson maps the JSON "status" field here, leaving it null when absent.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class MergeAccountSkipStatusResponse(
    @SerializedName("status")
    val status: String? = null)
