package com.gg.uma.room.buildList

import androidx.room.Entity

// Build List table for Local DB access
@Entity(tableName = "build_list_table")
data class BuildListEntity(

    val bpnId: String,

    val quantity: Int,

    val weight: String,

    val maxWeight: Float = 0f,

    val weightIncrement: Double? = 0.0,

    val isProductChecked: Boolean,

    val productTitle: String,

    var aisleInfo: String,

    val upcId: String,

    val category: String? = "",

    val imageUrl: String? = "",

    val displayType: Int,

    val sellByWeight: String? = "",

    val addedDate: String,

    val isItemOutOfStock: Boolean = false,

    val isChecked: Int? = 0
)
