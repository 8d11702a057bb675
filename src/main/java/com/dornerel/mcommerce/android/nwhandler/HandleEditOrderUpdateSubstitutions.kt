/*
 * Sends a PATCH to a fixed /substitutions path on V1 of service 2, so the order and its items
 * version can only be carried as query parameters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder
import kotlin.collections.listOf
import kotlin.Pair

/**
 * Updates the substitutions of an order for the given order items version.
 */

class HandleEditOrderUpdateSubstitutions(delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
                                         val orderId: String,
                                         val version: String
    ) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getVersion(): Version {
        return Version.V1
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
         // Returns a new list holding exactly these two pairs and does not call super, so any
         // query parameters the base class would add are dropped.
         return listOf("orderId" to orderId, "version" to version)
    }

    override fun getEndPoint(): String {
        return "/substitutions"
    }

    override fun isXApi(): Boolean {
        return false
    }

    override fun getService(): Int {
        return 2
    }

    /**
     * There is no isValidResponse override here, so the base class decides whether an EditOrder
     * response counts as valid.
     */
    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }
}
