/*
 * Names where a message came from; Gson uses each constant's own name as its JSON text.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

enum class MessageSource {
    @SerializedName("UMA")
    UMA,

    @SerializedName("PICKER")
    PICKER
}
