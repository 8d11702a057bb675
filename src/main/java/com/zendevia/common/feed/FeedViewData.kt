/*
 * Bundles a feed resource, its layout and a player mode into one Java-serializable value with a
 * fixed serialVersionUID.
 */
package com.zendevia.common.feed

import com.zendevia.common.PlayerMode
import java.io.Serializable

public data class FeedViewData(public val feedResource: FeedResource, public val feedLayout: FeedLayout, public val playerMode: PlayerMode) : Serializable {
    public companion object {
        public const val serialVersionUID = 1L
    }
}
