/*
 * Describes one offer tied to a shopping list item id. Its store and coupon type are kept as
 * strings.
 */
package com.obdaria.listservices.database

import androidx.room.ColumnInfo

data class ShoppingItemRelatedOffersEntity(

    @ColumnInfo(name = "shoppingListItemId")
    var shoppingListItemId: String = "0",

    @ColumnInfo(name = "relatedOfferId")
    var relatedOfferId: String? = "",

    @ColumnInfo(name = "storeId")
    var storeId: String? = "",

    @ColumnInfo(name = "couponTpe")
    var couponTpe: String? = "",

)
