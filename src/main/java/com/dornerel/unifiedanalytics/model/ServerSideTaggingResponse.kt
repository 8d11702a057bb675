/*
 * Maps a server-side tagging reply through Gson field names; offsets default to an empty list and
 * both schema ids to null.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class ServerSideTaggingResponse(
    @SerializedName("offsets")
    var offsets: List<Offsets> = emptyList(),
    @SerializedName("key_schema_id")
    var keySchemaId: String? = null,
    @SerializedName("value_schema_id")
    var valueSchemaId: String? = null
)
