/*
 * Content item read from lowercase JSON keys, carrying its type, content, accessibility text,
 * action and nested Meta and Triggers objects.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Experience(
    @SerializedName("contenttype") val contentType: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("accessibilitytext") val accessibilityText: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("triggers") val triggers: Triggers? = null
) {
    companion object {
        /**
         * Value of contentType that marks image content.
         */
        const val TYPE_IMAGE = "image"
    }
}
