/*
 * Builds an aisle-sort ItemList for one store from stored shopping list rows.
 */
@file:JvmName("ShoppingListEntityKt")

package com.obdaria.listservices.database

import com.obdaria.listservices.Constants
import com.obdaria.listservices.model.aisle.AisleSortItemRequest
import com.obdaria.listservices.model.aisle.ItemList

/**
 * Text items send their list item id and other types send their offer id. An empty upcId becomes
 * null, and a null type string becomes empty.
 */
public fun List<ShoppingListEntity>.mapToItemList(storeId: String) =
    ItemList(this.map { AisleSortItemRequest(it.category, Constants.OfferType.from(it.itemType).stringValue?:"", if(it.itemType==Constants.OfferType.TEXT_ITEM.intValue) it.shoppingListItemId else it.offerId, it.slTitle, if(!it.upcId.isNullOrEmpty()) it.upcId else null) }, storeId)
