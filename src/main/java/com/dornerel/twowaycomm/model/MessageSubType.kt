/*
 * Lists message subtypes with the JSON strings Gson uses for each.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

enum class MessageSubType {
    @SerializedName("SUB")
    SUB,
    @SerializedName("OOS")
    OOS,
    @SerializedName("SWAP")
    SWAP,
    /**
     * Mapped to an empty JSON string, so a blank subtype still decodes to a constant.
     */
    @SerializedName("")
    EMPTY
}
