package com.zendevia.shopping.view.productcards

/**
 * An item of the product cards list: the product it shows and what a tap on it does (called
 * with the item's position).
 */
interface ProductCardItem {
    val productId: String
    val onItemClick: (Int) -> Unit
}
