package com.gg.uma.room.wineshop

/**
 * Plain data holder. Equality and hashCode compare both fields, and the count is kept as text.
 */
data class WineCartCountEntity(
    val wineId: String,
    val cart_count: String
)
