package com.gg.uma.room.buildList

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Build List table for Local DB access
@Entity(tableName = "build_list")
data class BuildListEntity(

    @PrimaryKey @ColumnInfo(name = "bpn_id") val bpnId: String,

    val quantity: Int,

    val weight: String,

    @ColumnInfo(defaultValue = "0") val maxWeight: Float = 0f,

    @ColumnInfo(defaultValue = "0.0") val weightIncrement: Double? = 0.0,

    @ColumnInfo(name = "is_product_checked") val isProductChecked: Boolean,

    @ColumnInfo(name = "product_title") val productTitle: String,

    @ColumnInfo(name = "aisle_info") var aisleInfo: String,

    @ColumnInfo(name = "upc_id") val upcId: String,

    val category: String? = "",

    @ColumnInfo(name = "image_url") val imageUrl: String? = "",

    @ColumnInfo(name = "display_type") val displayType: Int,

    @ColumnInfo(name = "sell_by_weight") val sellByWeight: String? = "",

    @ColumnInfo(name = "added_date") val addedDate: String,

    val isItemOutOfStock: Boolean = false,

    @ColumnInfo(name = "is_checked") val isChecked: Int? = 0
)
