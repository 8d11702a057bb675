/*
 * Builds a GET to "/departments" that lists catalog aisles for one store and offer type, sent as
 * query parameters. A response counts as valid when departments is non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse

class HandleCatalogAisles(private val storeId: String,
                                   private val offerType: String,
                                   delegate: NWHandlerBaseNetworkModule.Delegate<CatalogAislesResponse>?) :
        HandleCatalogBase<CatalogAislesResponse>(delegate) {


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Values are passed unchanged, so store "12" and offer "A" give storeId=12 and offerType=A.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = ArrayList()
        params.add("storeId" to storeId)
        params.add("offerType" to offerType)
        return params
    }

    /**
     * A null response or null departments fails, but an empty departments list passes.
     */
    override fun isValidResponse(response: CatalogAislesResponse?): Boolean {
        return response?.departments != null
    }

    override fun getEndPoint(): String {
        return "/departments"
    }

    override fun getResponseType(): Class<CatalogAislesResponse> {
        return CatalogAislesResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
