package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Values that apply to the whole visit: the search attribution token and the experiments the
 * user takes part in.
 */
data class Global(
    @SerializedName("attrToken")
    var attrToken: String? = null,
    @SerializedName("expIds")
    var expIds: List<String>? = null
)
