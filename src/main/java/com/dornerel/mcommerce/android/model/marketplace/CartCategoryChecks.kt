package com.dornerel.mcommerce.android.model.marketplace

/** Whether a cart of this category is the wine cart, which is shipped rather than delivered. */
fun isWineShippingEnabled(cartCategory: String?): Boolean = CartCategory.isWineCartCategory(cartCategory)

@JvmName("isWineShippingCategory")
fun String?.isWineShippingEnabled(): Boolean = isWineShippingEnabled(this)

/** Whether a cart of this category holds made-to-order items. */
fun isMTOOrderEnabled(cartCategory: String?): Boolean = CartCategory.isMTOCartCategory(cartCategory)
