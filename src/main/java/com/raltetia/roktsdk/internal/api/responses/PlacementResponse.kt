package com.raltetia.roktsdk.internal.api.responses

import com.raltetia.roktsdk.internal.api.models.Placement
import com.raltetia.roktsdk.internal.api.models.PlacementContext

/**
 * The placements of one page as the legacy engine takes them.
 */
data class PlacementResponse(
    val sessionId: String,
    val token: String,
    val context: PlacementContext,
    val placements: List<Placement>,
)
