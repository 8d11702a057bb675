package com.gg.uma.room.marketplace

/**
 * The count is held as a String, so callers must parse it before doing arithmetic.
 */
data class CartCountEntity(val sellerId: String, val cart_count: String)
