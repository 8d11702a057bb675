/*
 * Builds a paged GET for one store's products, filtered by department and offer type. The response
 * is accepted only when both products and pagination are present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

class HandleCatalogProducts(private val startId: Int, private val totalProducts: Int, private val storeId: String, private val departmentId: String, private val offerType: String,
                            delegate: Delegate<CatalogProductResponseObject>?) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): List<Pair<String, String>> {

        // startId is sent as page and totalProducts as pageSize. For example, 2 and 30 give page=2
        // and pageSize=30. productCount is always "true".
        mutableListOf(
            Pair("storeId", storeId),
            Pair("departmentId", departmentId),
            Pair("offerType", offerType),
            Pair("productCount", "true"),
            Pair("page", startId.toString()),
            Pair("pageSize", totalProducts.toString())
        ).apply {
            // The channel pair from getChannel is appended only when it is non-null. The return
            // inside apply exits getQueryParameters with the whole list.
            addAll(mutableListOf<Pair<String, String>>().apply { getChannel()?.let {add(it)} } )
            return this
        }
    }

    override fun getResponseType(): Class<CatalogProductResponseObject> {
        return CatalogProductResponseObject::class.java
    }

    override fun getEndPoint(): String {
        return "/products"
    }

    override fun getService(): Int {
        return 1
    }

    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean {
        return !(response?.products == null
                || response.pagination == null)
    }
}
