/*
 * Describes a POST that sends a CartSubstitutionSelectionRequest for a single item to
 * "/cart/{cartId}/items/{itemId}" and decodes the reply as a GetCartResponse. ErumsHandlerBase
 * reads body, service, endpoint, method, headers and error mapping from these overrides. The
 * delegate may be null. Headers are built from literal names: JSON content type and accept, the
 * environment's subscription key, and the session token when present.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

private const val TAG = "HandleCartSubstitutionItemSelection"

/**
 * Header names are spelled out here rather than taken from NWHandlerBaseNetworkModule.HDR.
 */
private const val CONTENT_TYPE_HEADER = "content-type"

private const val ACCEPT_TYPE_HEADER = "Accept"

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

/**
 * Both ids are strings and go into the path unencoded, e.g. cartId "12" and itemId "abc" give
 * "/cart/12/items/abc".
 */
class HandleCartSubstitutionItemSelection (
    private val cartId: String,
    private val itemId: String,
    private val request: CartSubstitutionSelectionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?
) : ErumsHandlerBase<GetCartResponse>(delegate){

    override fun getRequestData(): String = Gson().toJson(request)

    override fun getService(): Int = 7

    override fun getEndPoint(): String = "/cart/$cartId/items/$itemId"

    override fun getQueryParameters(): MutableList<Pair<String, String>> = mutableListOf()

    override fun getResponseType(): Class<GetCartResponse> = GetCartResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods { return NetworkModuleHttpMethods.POST }

    override fun getAPIErrorCode(baseNetworkError: BaseNetworkError?): String = ""

    /**
     * Returns an empty string when the error or its errorString is null; the error code is always
     * empty.
     */
    override fun getAPIErrorMessage(baseNetworkError: BaseNetworkError?): String = baseNetworkError?.errorString ?: ""

    override fun getErrorLabelName(): String = TAG

    /**
     * Answers false to the base class's isXApi check; HandleCartPostMultipleSubstitutions does not
     * override it.
     */
    override fun isXApi(): Boolean = false

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(ACCEPT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().getERumsEnv().subscriptionKey))
        // Without a session token, the request carries only the three fixed headers.
        UserSession.token?.let { token ->
            headers.addAll(listOf(Pair(token.headerName, token.headerValue)))
        }
        return headers
    }
}
