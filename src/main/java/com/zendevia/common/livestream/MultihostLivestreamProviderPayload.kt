package com.zendevia.common.livestream

import java.io.Serializable

/**
 * What the provider of a multihost livestream needs to join it, as the feed's web socket sends
 * it: its values by name.
 */
data class MultihostLivestreamProviderPayload(
    val values: Map<String, Any?>,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
