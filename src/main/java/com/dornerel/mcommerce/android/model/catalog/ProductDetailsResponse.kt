/*
 * Wraps one optional CatalogProduct, which is null when none is supplied.
 */
package com.dornerel.mcommerce.android.model.catalog

data class ProductDetailsResponse
constructor(val productDetail: CatalogProduct? = null)
