/*
 * Sends a PATCH to /checkout/updateSubstitution on service 1, version V1, with isXApi returning
 * true. It parses the reply as Checkout. The cart is identified only by cartId, passed as the
 * single query parameter.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout

class HandleUpdateSubstitutions(
    delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
    val cartId: String
) : ErumsHandlerBase<Checkout>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getVersion(): Version {
        return Version.V1
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun getService(): Int {
        return 1
    }

    override fun getEndPoint(): String {
        return "/checkout/updateSubstitution"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // cartId is passed through unchanged, and nothing here rejects an empty value.
        return listOf("cartId" to cartId)
    }

    override fun getResponseType(): Class<Checkout> {
        return Checkout::class.java
    }
}
