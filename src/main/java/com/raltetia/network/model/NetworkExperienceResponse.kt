/*
 * Experience response; only session id, token and placement context are required, and page,
 * placements and plugins default to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * experienceTypeHeader is Transient, so serialization skips it and it stays null until assigned.
 */
@Serializable
data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val page: NetworkPage? = null,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    @Transient var experienceTypeHeader: String? = null,
)
