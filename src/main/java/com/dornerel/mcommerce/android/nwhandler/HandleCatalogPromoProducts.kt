/*
 * Requests the products of one virtual shelf, identified by promoCode, for a store. The response
 * counts as valid whenever its products list is non-null, even if that list is empty.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

class HandleCatalogPromoProducts(
    private val storeId: String,
    private val promoCode: String,
    delegate: Delegate<CatalogProductResponseObject>?
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {

    override fun getResponseType(): Class<CatalogProductResponseObject> {
        return CatalogProductResponseObject::class.java
    }

    override fun getEndPoint(): String {
        return "/virtual-shelf-products"
    }

    override fun getService(): Int {
        return 1
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        mutableListOf(Pair("storeId", storeId),
            Pair("virtualShelfId", promoCode)).apply {
            // The channel pair is added only when getChannel yields one. The return inside apply
            // ends the function with this list.
            addAll(mutableListOf<Pair<String, String>>().apply { getChannel()?.let {add(it)} } )
            return this
        }
    }

    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean {
        return !(response?.products == null)
    }
}
