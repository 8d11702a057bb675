/*
 * Fetches a base product's offers by suspending, then stores them on the product object.
 */
package com.dornerel.mcommerce.android.model

suspend fun setAvailableOffers(productObject: ProductObject, baseProduct: BaseProduct) {
    val list = baseProduct.offersSuspend()
    productObject.setAvailableOffers(list as ArrayList<OfferObject>)
}
