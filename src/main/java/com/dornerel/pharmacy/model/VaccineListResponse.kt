/*
 * List response carrying title, lastModified and root. @field puts each SerializedName on the
 * backing field that Gson reads.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null.
 */
data class VaccineListResponse(
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("lastModified")
    var lastModified: String? = null,

    @field:SerializedName("root")
    var root: Root? = null,
)
