/*
 * A serializable video poster image reference with a required URL and an optional id and format.
 */
package com.zendevia.common.video

import java.io.Serializable

data class VideoPoster(
    val id: String?,
    val format: String?,
    val url: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
