/*
 * Gson model for a catalog product response, holding pagination, per-product errors, the product
 * list and a nested response object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ProductError

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class CatalogProductResponseObject(@SerializedName("pagination") val pagination: CatalogPagination? = null,

        @SerializedName("productErrors")
        val productErrors: List<ProductError>? = null,

        @SerializedName("products")
        val products: List<CatalogProduct>? = null,

        @SerializedName("response")
        val response: ProductsByBpnOrUpcResponse? = null)
