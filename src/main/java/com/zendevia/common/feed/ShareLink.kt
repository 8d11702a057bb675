/*
 * Wraps the share link string read from the JSON key "shareLink" in a Java-serializable value.
 */
package com.zendevia.common.feed

import com.zendevia.json.SerializedName
import java.io.Serializable

data class ShareLink(@SerializedName(name = "shareLink", order = 0) val shareLink: String) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
}
