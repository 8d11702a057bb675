/*
 * Runs a GET product search against the mealsRecipeEnv server for one store and a query string,
 * delivering the parsed MyListSwapProductResponse to the delegate. Both values are sent as query
 * parameters, and each is dropped when blank. Headers combine commonHeaders with its default
 * argument, JSON accept and content-type, the mealsRecipeEnv subscription key and the session
 * token.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleMyListSwapProduct(
    private val storeId: String,
    private val query: String,
    private val delegate: Delegate<MyListSwapProductResponse>
) : NWHandlerBaseNetworkModule<MyListSwapProductResponse>(delegate) {
    companion object {
        private const val TAG = "HandleMyListSwapProduct"
        private const val END_POINT_URL = "/v2/partner/product-search"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val QUERY = "query"
        private const val STORE_ID = "storeId"
    }

    /**
     * Uses the meals recipe environment's url, not the list OCR or list sync base URLs that the
     * other list handlers use.
     */
    override fun getUrl(): String = Settings.getServerEnv().mealsRecipeEnv.url + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Called with its default argument here, whereas the other list handlers pass false.
        val headers = commonHeaders().toMutableList()

        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().mealsRecipeEnv.subscriptionKey
            )
        )
        // Both the header name and value come from the token, unlike the OCR handlers, which fix
        // the name as Authorization; with no token nothing is added.
        UserSession.token?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }

        return headers
    }

    override fun getResponseType(): Class<MyListSwapProductResponse> = MyListSwapProductResponse::class.java

    override fun getErrorLabelName(): String = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String =
        error?.errorString.orEmpty()

    /**
     * A null outputContent produces no delegate call from this method.
     */
    override fun returnResult(res: BaseNetworkResult<MyListSwapProductResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Parameters are appended storeId first, then query; storeId "123" and query "milk" add
     * storeId=123 and query=milk, while a blank query leaves only storeId.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if (storeId.isNotBlank()) queryParams.add(Pair(STORE_ID, storeId))
        if (query.isNotBlank()) queryParams.add(Pair(QUERY, query))
        return queryParams
    }
}
