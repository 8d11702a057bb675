/*
 * Builds either a cart lookup or a cart creation request for ErumsHandlerBase to send, and parses
 * the reply as GetCartResponse. The Method given at construction picks the HTTP verb (GET for
 * GET_CART, PUT otherwise) and the body (the base default, or createCartRequest as Gson JSON).
 * Together with customerId and cartId, it also picks the path.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.util.LogAdapter

class HandleGetCart(delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
                    private val method: Method = Method.GET_CART,
                    private val createCartRequest: CreateCartRequest? = null,
                    private val customerId: String? = null, private val cartId: Int?,
                    private val storeId: String) : ErumsHandlerBase<GetCartResponse>(delegate) {

    companion object {
        private const val TAG = "HandleGetCart"
    }

    /**
     * Runs once per handler instance, logging the chosen Method and an initialization event under
     * TAG.
     */
    init {
        LogAdapter.verbose(TAG,"Action: $method")
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    enum class Method {
        CREATE_CART, GET_CART
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (method == Method.GET_CART) {
            NetworkModuleHttpMethods.GET
        } else {
            NetworkModuleHttpMethods.PUT
        }
    }

    /**
     * The customer path is used only for GET_CART with a non-blank customerId: customerId "c1"
     * gives "/cart/customer/c1". A blank customerId with cartId 42 gives "/cart/42" for either
     * method. CREATE_CART with "c1", or a blank customerId with cartId -1, falls through to
     * "/cart".
     */
    override fun getEndPoint(): String {
        return if (!customerId.isNullOrBlank() && method == Method.GET_CART) {
            "/cart/customer/$customerId"
        } else if (customerId.isNullOrBlank() && cartId != -1) {
            "/cart/$cartId"
        } else "/cart"
    }

    /**
     * storeId is always sent; serviceType and deliveryType are added only when createCartRequest
     * and that field are both non-null.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        queryParams.add(Pair("storeId", storeId))

        createCartRequest?.serviceType?.let {
            queryParams.add(Pair("serviceType", it))
        }
        createCartRequest?.deliveryType?.let { queryParams.add(Pair("deliveryType", it)) }

        return queryParams
    }

    override fun getRequestData(): String? {
        return if (method == Method.GET_CART) {
            super.getRequestData()
        } else {
            Gson().toJson(createCartRequest)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    override fun getService(): Int {
        return 7
    }
}
