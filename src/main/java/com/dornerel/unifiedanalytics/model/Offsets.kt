/*
 * Describes a Gson-mapped record of a partition, an offset and error fields.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and defaults to null, so absent JSON keys stay null.
 */
data class Offsets(
    @SerializedName("partition")
    var partition: Int? = null,
    @SerializedName("offset")
    var offset: Int? = null,
    @SerializedName("error_code")
    var errorCode: String? = null,
    @SerializedName("error")
    var error: String? = null
)
