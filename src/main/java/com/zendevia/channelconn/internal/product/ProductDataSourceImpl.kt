package com.zendevia.channelconn.internal.product

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.internal.entity.EntityCleared
import com.zendevia.channelconn.internal.entity.EntityHighlighted
import com.zendevia.channelconn.internal.entity.EntityIdle
import com.zendevia.channelconn.internal.entity.EntityListUpdate
import com.zendevia.channelconn.internal.entity.EntityRefreshed
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.internal.entity.EntityReset
import com.zendevia.channelconn.internal.entity.EntityUnhighlighted
import com.zendevia.channelconn.internal.entity.EntityUpdate
import com.zendevia.channelconn.product.LivestreamProductHighlightEvent
import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * The livestream's products, as the whole list each time it changes: from the join reply and from
 * "update_products" messages ("products"). Each list is read through Gson into the product model.
 * Highlighted products come from the shared entity repository.
 * The observable must be a ChannelConnection, or the cast throws while the source is built.
 */
internal class ProductDataSourceImpl(
    messageObservable: MessageObservable,
    private val entityRepository: EntityRepository,
    private val gson: Gson,
) : LivestreamProductDataSource {

    override val productsFlow: Flow<List<LivestreamProduct>> =
        ProductSourceFlow((messageObservable as ChannelConnection).context, this)

    @Suppress("UNCHECKED_CAST")
    override val productHighlightEventFlow: Flow<LivestreamProductHighlightEvent> =
        ProductEntityFlow(entityRepository.entityDataFlow, this) as Flow<LivestreamProductHighlightEvent>

    @Suppress("UNCHECKED_CAST")
    override val highlightedProductsFlow: Flow<List<LivestreamEntity.ProductEntity>> =
        ProductStateFlow(entityRepository.entityStateFlow, this) as Flow<List<LivestreamEntity.ProductEntity>>

    /**
     * The highlight event of a product for an entity change; changes of other entities leave the
     * highlighted products as they are and give none.
     */
    fun toHighlightEvent(update: EntityUpdate): LivestreamProductHighlightEvent? = when (update) {
        is EntityHighlighted -> (update.entity as? LivestreamEntity.ProductEntity)
            ?.let { LivestreamProductHighlightEvent.SingleEvent.Highlighted(it) }
        is EntityUnhighlighted -> (update.entity as? LivestreamEntity.ProductEntity)
            ?.let { LivestreamProductHighlightEvent.SingleEvent.UnHighlighted(it) }
        is EntityListUpdate -> LivestreamProductHighlightEvent.ResetEvent(
            update.entities.filterIsInstance<LivestreamEntity.ProductEntity>()
        )
        EntityCleared, EntityReset -> LivestreamProductHighlightEvent.ResetEvent(emptyList())
        EntityRefreshed, EntityIdle -> null
    }

    /** The highlighted products among the highlighted entities. */
    fun toHighlightedProducts(entities: List<LivestreamEntity>): List<LivestreamEntity.ProductEntity> =
        entities.filterIsInstance<LivestreamEntity.ProductEntity>()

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
