/*
 * Holds three string values for a placement: tag id, page instance GUID and token.
 */
package com.raltetia.core.model.placement

data class PlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
