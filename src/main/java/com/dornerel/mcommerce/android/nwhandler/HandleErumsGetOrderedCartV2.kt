/*
 * Fetches an already placed order as an EditOrder from the order's path under its store, on V2 of
 * service 2.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleErumsGetOrderedCartV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
    private val orderNumber: String,
    private val storeId: String
) : ErumsHandlerBase<EditOrder>(delegate) {
    override fun getEndPoint(): String {
        return "/orders/${storeId}/${orderNumber}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // Uses POST even though this only reads the order; no request body override is given.
        return NetworkModuleHttpMethods.POST
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }
}
