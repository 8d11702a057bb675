/*
 * Room entity keeping product ids in one string column per row; the one-argument constructor
 * leaves id at 0, so Room generates the key.
 */
package com.gg.uma.room.popularitems

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "popular_items_ids_entity")
data class PopularItemsIdsEntity(
    @ColumnInfo(name = "product_ids") val productIds: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
) {
    constructor(productId: String) : this(productIds = productId)
}
