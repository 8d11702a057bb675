package com.obdaria.listservices.model.clip

import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.ShoppingListEntity

data class MyListClipResponse(
    val items: List<ClipItemResponse>? = null
)

/**
 * A null clipId becomes an empty item id, and every clipped item is stored with quantity 1.
 */
fun List<ClipItemResponse>.asClipItemDatabaseModel(): List<ShoppingListEntity> {
    return map {
        ShoppingListEntity(
            shoppingListItemId = it.clipId ?: "",
            offerId = it.itemId,
            itemType = Constants.OfferType.from(it.itemType).intValue,
            slQuantity = "1"
        )
    }
}
