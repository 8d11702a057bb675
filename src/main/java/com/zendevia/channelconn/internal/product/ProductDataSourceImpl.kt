package com.zendevia.channelconn.internal.product

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * The livestream's products, as the whole list each time it changes: from the join reply and from
 * "update_products" messages ("products"). Each list is read through Gson into the product model.
 * The observable must be a ChannelConnection, or the cast throws while the source is built.
 */
internal class ProductDataSourceImpl(
    messageObservable: MessageObservable,
    private val entityRepository: EntityRepository,
    private val gson: Gson,
) : LivestreamProductDataSource {

    override val productsFlow: Flow<List<LivestreamProduct>> =
        ProductSourceFlow((messageObservable as ChannelConnection).context, this)

    /** Null for other messages, error replies, messages without products and unreadable lists. */
    fun toProducts(message: ChannelMessage): List<LivestreamProduct>? {
        if (message.type !in PRODUCT_TYPES || message.status == "error") return null
        val products = message.payload["products"] as? List<*> ?: return null
        return try {
            gson.fromJson<List<LivestreamProduct>>(gson.toJsonTree(products), productListType)
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        val PRODUCT_TYPES = listOf(
            "update_products",
            "phx_reply",
        )

        private val productListType = object : TypeToken<List<LivestreamProduct>>() {}.type
    }
}
