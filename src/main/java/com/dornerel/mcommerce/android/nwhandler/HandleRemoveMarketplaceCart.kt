/*
 * Builds a DELETE request that removes a marketplace cart by its id, supplying the method,
 * service, version, path, query, headers and response type that the shared base handler reads when
 * it sends the request. Query parameters extend the base set with an optional seller id, the
 * express-checkout flag and an optional category list. Headers extend the base set with one extra
 * flag. On failure the error goes to the base handler first and is then logged under this class's
 * tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart

class HandleRemoveMarketplaceCart(
    delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>?,
    private val sellerId: String?,
    private val cartId: String?,
    private val cartCategoryList: List<String>?,
    private val isExpressCheckout: Boolean,
) : ErumsHandlerBase<MarketplaceCart>(delegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getService(): Int {
        return 7
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getEndPoint(): String {
        return "/cart/$cartId"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().also {
            it.addAll(super.getQueryParameters())
            // The seller id is added only when it is non-null, while the express flag is always
            // sent, as "true" or "false".
            sellerId?.let { id -> it.add("sellerId" to id) }
            it.add(Pair(EXPRESS_CHECKOUT, "$isExpressCheckout"))
            cartCategoryList?.let { categories ->
                val category = categories.joinToString(",") { it.uppercase() }.trim()
                it.add(CATEGORY_LIST to category)
            }
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return super.getHeaders().toMutableList().also {
            it.add(Pair("slotsRequired", "true"))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<MarketplaceCart> {
        return MarketplaceCart::class.java
    }

    companion object {
        private const val TAG = "HandleRemoveMarketplaceCart"
    }

    init {
        // Logs that the handler was created each time one is constructed.
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }
}

private const val EXPRESS_CHECKOUT = "expressChk"

private const val CATEGORY_LIST = "cartCategoryList"
