/*
 * Serializable page reference that holds only its page id.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPage(
    val pageId: String,
)
