/*
 * Lists message kinds, each with the exact JSON string Gson reads and writes for it.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

enum class MessageType {
    @SerializedName("FORMATTED")
    FORMATTED,
    @SerializedName("GREETING")
    GREETING,
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("AISLE_PHOTO")
    AISLE_PHOTO,
    @SerializedName("END_CONVERSATION")
    END_CONVERSATION,
    @SerializedName("LOADER_IMAGE")
    LOADER_IMAGE,
    /**
     * The JSON value is the mixed-case FeedBack rather than the constant name, and Gson matches it
     * exactly.
     */
    @SerializedName("FeedBack")
    FEEDBACK
}
