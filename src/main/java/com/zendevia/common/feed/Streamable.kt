package com.zendevia.common.feed

import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus

/**
 * A feed element that is streamed live: a livestream or a showroom livestream. Sealed, so a
 * `when` over it needs no else branch.
 */
sealed interface Streamable : FeedElement {
    val status: LivestreamStatus
    val providerInfo: LivestreamProviderInfo
    val replay: LivestreamReplay?
    val announcement: String
    val requiresAccessCode: Boolean
}
