/*
 * Posts substitution choices for a confirmed order with a version 1 POST to
 * "/order/{orderId}/{version}/substitue-items", sending the request as JSON and no query
 * parameters. The response is typed as a plain String, so the delegate gets text rather than a
 * model.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleOrderConfirmationSubstitutions(delegate: NWHandlerBaseNetworkModule.Delegate<String>?,
                                           private val version : String,
                                           private val  orderId : String,
                                           private val request : OrderConfMultipleSubstitutionRequest
                                            ) : ErumsHandlerBase<String>(delegate) {

    override fun getRequestData(): String = Gson().toJson(request)
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V1

    /**
     * version here is a path segment supplied by the caller, separate from the V1 API version
     * above.
     */
    override fun getEndPoint() = "/order/${orderId}/$version/substitue-items"

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return mutableListOf()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Keeps the base headers and appends two fixed client identification headers.
        val headers = super.getHeaders().toMutableList()
            headers.add("x-swy-client-id" to "mobile-android-portal")
            headers.add("clientId" to "CC")
        return headers
    }

    override fun getResponseType() = String::class.java

    override fun getService() = 2

}
