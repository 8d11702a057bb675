/*
 * Page-level context holding the tag id, the page instance guid and its token.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
