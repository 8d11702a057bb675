/*
 * Requests a cart's non-SNAP items for a store, sending the cart id and store id as query
 * parameters rather than in the path.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.NonSnapCartResponse

class HandleGetNonSnapItem(
    val cartId: String,
    val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse>? = null
) : ErumsHandlerBase<NonSnapCartResponse>(delegate) {

    /**
     * A null response or one without a cartId is rejected.
     */
    override fun isValidResponse(response: NonSnapCartResponse?): Boolean = response?.cartId != null

    /**
     * Builds the query parameters as cartId first, then storeId.
     */
    override fun getQueryParameters() = arrayListOf<Pair<String, String>>().apply {
        add(Pair("cartId", cartId))
        add(Pair("storeId", storeId))
    }

    override fun getEndPoint() = "/checkout/nonSnapItems"
    override fun getResponseType() = NonSnapCartResponse::class.java
    override fun getService() = 1
    override fun isXApi() = true
}
