/*
 * Updates an order with multiple substitutions through a version 2 PUT to
 * "/orders/{storeId}/{orderNumber}/orderItems", sending only the request's cartItemsList as JSON.
 * Headers are built from scratch rather than from the base list: JSON content type and accept, the
 * subscription key from the current server environment, and the user's token header when a session
 * token exists. Errors carry an empty API code and use the network error string as the message.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * A [ErumsHandlerBase] for updating an order with multiple substitution items.
 *
 */
class HandleEditCartPostMultipleSubstitutions(
    private val orderNumber: String? = null,
    private val storeId: String? = null,
    private val request: CartPostMultipleSubstitutionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.PUT

    /**
     * Only cartItemsList is serialized, not the whole request object.
     */
    override fun getRequestData(): String = Gson().toJson(request.cartItemsList)

    override fun isXApi() = false

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    /**
     * A null storeId or orderNumber is written into the path as the text "null", e.g.
     * "/orders/null/null/orderItems".
     */
    override fun getEndPoint() = "/orders/$storeId/$orderNumber/orderItems"

    override fun getQueryParameters(): List<Pair<String, String>> {
        return mutableListOf()
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * The API error code is always empty for this handler.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * Falls back to an empty message when the error or its errorString is null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            add(Pair(NWHandlerBaseNetworkModule.HDR.ContentType.toString(), CONTENT_TYPE_HEADER_VALUE))
            add(Pair(NWHandlerBaseNetworkModule.HDR.Accept.toString(), CONTENT_TYPE_HEADER_VALUE))
            add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), subscribeKey))
            NWHandlerBaseNetworkModule.commonHeaders().let { map ->
                // applying authentication token for network call
                UserSession.token?.let { accessToken ->
                    add(Pair(accessToken.headerName, accessToken.headerValue))
                }
            }
        }
    }

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getService() = 2

    /**
     * Read on every access, so headers follow whichever server environment is current when they
     * are built.
     */
    val subscribeKey: String
        get() = Settings.getServerEnv().eRumsEnv.subscriptionKey
}

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

private const val TAG = "HandleEditCartPostMultipleSubstitutions"
