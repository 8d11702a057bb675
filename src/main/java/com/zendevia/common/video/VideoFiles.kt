package com.zendevia.common.video

import com.zendevia.json.SerializedName
import java.io.Serializable

/**
 * Describe available video file formats and properties.
 */
data class VideoFiles(
    /**
     * A specific video format identifier.
     */
    @SerializedName(name = "id", order = 0) val id: String,

    @SerializedName(name = "fileUrl", order = 1) val fileUrl: String,

    @SerializedName(name = "format", order = 2) val format: String,

    @SerializedName(name = "hasWatermark", order = 3) val hasWatermark: Boolean?,

    /**
     * Height in pixels.
     */
    @SerializedName(name = "height", order = 4) val height: Int?,

    /**
     * Width in pixels.
     */
    @SerializedName(name = "width", order = 5) val width: Int?,

    @SerializedName(name = "type", order = 6) val type: String?
) : Serializable {
    companion object {
        /**
         * A constant serialVersionUID keeps stored instances readable after compatible edits such
         * as adding fields; changing a field's type still breaks reading them.
         */
        const val serialVersionUID: Long = 1L
    }
}
