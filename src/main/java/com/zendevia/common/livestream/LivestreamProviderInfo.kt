package com.zendevia.common.livestream

import java.io.Serializable

/**
 * The provider a livestream streams through and, for a multihost livestream, its payload.
 */
data class LivestreamProviderInfo(
    val name: LivestreamProvider,
    val payload: MultihostLivestreamProviderPayload?,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
