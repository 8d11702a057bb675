package com.obdaria.listservices.model.update

import com.obdaria.listservices.database.ShoppingListEntity

/**
 * update response model
 */
data class MyListUpdateResponse (val items: List<UpdateItemResponse>? = null, val errors: List<UpdateItemError>? = null)

/**
 * One row per updated item, keyed by the item id the server echoes back; the item status is the
 * server's status code, 0 when the code is no number.
 */
fun List<UpdateItemResponse>.asUpdateItemDatabaseModel(): List<ShoppingListEntity> {
    return filter { it.id != null }.map {
        ShoppingListEntity(
            shoppingListItemId = it.id.orEmpty(),
            itemStatus = it.code?.toIntOrNull() ?: 0,
            isSynced = true
        )
    }
}
