package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * One-shot event carrying an integer and the product added to the cart.
 */
internal val productAddedToCartLiveData = SingleLiveEvent<Pair<Int, ProductModel>>()
