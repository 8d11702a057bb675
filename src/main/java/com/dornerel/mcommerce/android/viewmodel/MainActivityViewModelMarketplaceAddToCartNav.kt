package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
     * Handle the navigation when the user first adds a product to the cart from that seller
 */
private val MarketplaceAddToCartNav: () -> SingleLiveEvent<ProductModel> = { SingleLiveEvent() }
