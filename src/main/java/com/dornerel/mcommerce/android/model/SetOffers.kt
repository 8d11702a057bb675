package com.dornerel.mcommerce.android.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setOffers(productObject: ProductModel, baseProduct: BaseProduct) {
    val list = baseProduct.offersSuspend()

    // Runs on the caller's dispatcher; the function returns only after the Main-thread state
    // update finishes.
    productObject.offers = list
    // The offers state is updated on the main thread
    withContext(Dispatchers.Main) {
        productObject.offersState = list
    }
}
