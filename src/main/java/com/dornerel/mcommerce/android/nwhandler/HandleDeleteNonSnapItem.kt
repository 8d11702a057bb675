/*
 * Issues a DELETE request for one item in a cart, placing both the cart id and the item id in the
 * request path.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.NonSnapCartResponse

class HandleDeleteNonSnapItem(
    delegate: NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse>? = null,
    val cartId: Int,
    val itemId: String
) : ErumsHandlerBase<NonSnapCartResponse>(delegate) {

    override fun getEndPoint() = "/checkout/$cartId/item/$itemId"
    override fun getHttpMethod() = NetworkModuleHttpMethods.DELETE
    /**
     * A response counts as valid only when it is non-null and carries a cartId.
     */
    override fun isValidResponse(response: NonSnapCartResponse?) = response?.cartId != null
    override fun getResponseType() = NonSnapCartResponse::class.java
    override fun getService() = 1
    override fun isXApi() = true
}
