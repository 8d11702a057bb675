package com.zendevia.common.feed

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

    companion object {
        const val serialVersionUID = 1L
    }
}
