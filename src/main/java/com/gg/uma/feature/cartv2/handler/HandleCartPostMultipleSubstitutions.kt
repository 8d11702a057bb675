/*
 * Describes a POST that sends a CartPostMultipleSubstitutionRequest, serialized by Gson, to the
 * items collection of one cart and decodes the reply as a GetCartResponse for the delegate.
 * ErumsHandlerBase builds the call from these overrides: body, service, endpoint, method, headers
 * and error mapping. The headers declare JSON for both content type and accept. They also carry
 * the subscription key of the current server environment and, when a session token exists, the
 * token header.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

private const val TAG = "HandleCartPostMultipleSubstitutions"

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

class HandleCartPostMultipleSubstitutions (
private val cartId: Int,
private val request: CartPostMultipleSubstitutionRequest,
delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>
) : ErumsHandlerBase<GetCartResponse>(delegate){

    /**
     * A new Gson instance serializes the request each time the body is asked for.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    /**
     * Uses the same service number as HandleCartSubstitutionItemSelection.
     */
    override fun getService(): Int = 7

    /**
     * The id is inserted as is, e.g. cartId 42 gives "/cart/42/items".
     */
    override fun getEndPoint(): String = "/cart/$cartId/items"

    override fun getQueryParameters(): MutableList<Pair<String, String>> = mutableListOf()

    override fun getResponseType(): Class<GetCartResponse> = GetCartResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods { return NetworkModuleHttpMethods.POST }

    /**
     * No error code is extracted, so this is always empty. The message falls back to an empty
     * string when the error or its text is null.
     */
    override fun getAPIErrorCode(baseNetworkError: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(baseNetworkError: BaseNetworkError?): String = baseNetworkError?.errorString ?: ""

    override fun getErrorLabelName(): String = TAG

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Header names come from the HDR enum's toString, unlike the literal names used by
        // HandleCartSubstitutionItemSelection.
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.ContentType.toString(), CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.Accept.toString(), CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), Settings.getServerEnv().getERumsEnv().subscriptionKey))
        NWHandlerBaseNetworkModule.commonHeaders()
        // The token header is added only when UserSession.token is non-null, and both its name and
        // value come from the token.
        UserSession.token?.let { token ->
            headers.addAll(listOf(Pair(token.headerName, token.headerValue)))
        }
        return headers
    }
}
