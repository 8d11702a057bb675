package com.zendevia.common.feed

import com.zendevia.common.Interaction
import com.zendevia.common.product.Product

import java.io.Serializable

/**
 * Represents an element of a feed.
 */
sealed interface FeedElement : Serializable {
    /**
     * The interface is sealed, so a `when` over its subtypes needs no else branch; adding a
     * subtype breaks those expressions until it is handled.
     */
    val id: String
    val variant: String
    val isFrameless: Boolean
    val playbackUrl: String
    val posterUrl: String
    val logo: String?
    val caption: String
    val posterId: String
    val shareUrl: String?
    val height: Int?
    val width: Int?
    val products: List<Product>
    val feedResource: FeedResource

    /*
     * The same values under the element names that the player and the ad elements use. An ad
     * element sets its own; the others read the values above.
     */
    val elementId: String
        get() = id
    val elementVariant: String?
        get() = variant
    val elementUrl: String?
        get() = playbackUrl
    val elementShareUrl: String?
        get() = shareUrl
    val elementCaption: String
        get() = caption
    val elementIsFrameless: Boolean
        get() = isFrameless
    val elementLogo: String?
        get() = logo
    val elementVideoPosterUrl: String
        get() = posterUrl
    val elementVideoPosterId: String?
        get() = posterId
    val elementInteractions: List<Interaction>
        get() = emptyList()
    val elementWidth: Int?
        get() = width
    val elementHeight: Int?
        get() = height
    val elementIsAd: Boolean
        get() = false

    /**
     * Only an ad element stores a feed resource of its own; for the others it is [feedResource],
     * fixed when they are built, and setting it changes nothing.
     */
    var elementFeedResource: FeedResource?
        get() = feedResource
        set(_) = Unit

    companion object {
        const val serialVersionUID = 1L
    }
}
