/*
 * Holds one chat message as decoded by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves null.
 */
data class ChatMessage(
    @SerializedName("author")
    val author: String? = null,

    @SerializedName("index")
    val index: Long? = null,

    @SerializedName("sid")
    val sid: String? = null,

    @SerializedName("attributes")
    val attributes: ChatAttributes? = null,

    @SerializedName("dateCreated")
    val dateCreated: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("media")
    val media: List<ChatMedia>? = null
)
