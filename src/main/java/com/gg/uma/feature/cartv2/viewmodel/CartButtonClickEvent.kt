package com.gg.uma.feature.cartv2.viewmodel

/**
 * What the marketplace view model posts to the cart screen after an item action on a basket:
 * a removed item, a changed quantity, or a refresh of one basket or of the whole basket list.
 */
sealed class CartButtonClickEvent

/**
 * An item was removed, or its removal failed ([error] set). [itemQuantity] is the cart's unit
 * count after the call; [hasItemsLeft] is false once the cart is empty.
 */
class RemoveItemUsingCount(
    val isSuccess: Boolean,
    val error: String? = null,
    val itemQuantity: Int,
    val hasItemsLeft: Boolean,
    val isCheckoutMode: Boolean,
    val singleBasketVendorId: String? = null
) : CartButtonClickEvent()

/**
 * A quantity change finished; [cartData] is the cart the call returned, or the last known one when
 * it failed.
 */
class UpdateQuantityUsingCount(
    val cartData: Any?,
    val isSuccess: Boolean,
    val quantity: Int
) : CartButtonClickEvent()

/** Refresh of the basket that [indexes] names. */
class EmitBasketRefresh(val indexes: IndexesRefresh) : CartButtonClickEvent()

/** Names the basket to refresh by its vendor (cart) id. */
class IndexesRefresh(val vendorId: Int)

/** Refresh of the whole basket list. */
object BasketListRefresh : CartButtonClickEvent()
