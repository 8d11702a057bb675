/*
 * Defines a network handler that POSTs a customer email search and parses the reply as
 * CustomerEmailSearchResponse. UCAHandlerBase asks it for the service, endpoint, HTTP method,
 * version V2, response class, headers and body. The body is the request object serialized to JSON
 * by Gson. The headers add content negotiation, a client name and, when a session token exists,
 * its header. On error the base handling runs first, then the error text is replaced with the API
 * error message.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import kotlin.Pair

class HandleEmailSearch(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponse?>?,
    private val customerEmailSearchRequestData: CustomerEmailSearchRequest
) : UCAHandlerBase<CustomerEmailSearchResponse?>(
    delegate
) {

    override fun getService(): Int
        = 1

    override fun getEndPoint(): String
        = END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getVersion(): NWHandlerBaseNetworkModule.Version
        = NWHandlerBaseNetworkModule.Version.V2

    /**
     * The cast is needed because Kotlin treats the nullable type argument as a different type; at
     * runtime it is the same class object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getResponseType(): Class<CustomerEmailSearchResponse?>?
        = CustomerEmailSearchResponse::class.java as Class<CustomerEmailSearchResponse?>

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base headers into a mutable list.
        val headerList: MutableList<Pair<String, String>> = ArrayList(super.getHeaders())
        // Accept and Content-Type both carry the same vendor media type value.
        headerList.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerList.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerList.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        // The token header is added only when the session holds a token; without one the request
        // goes out with no token header.
        val token = UserSession.token
        if (token != null){
            headerList.add(Pair(token.headerName, token.headerValue))
        }
        return headerList
    }

    override fun getRequestData(): String {
        // A new Gson instance serializes the request with its default field naming on every call.
        return Gson().toJson(customerEmailSearchRequestData)
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        // errorString is set only after the base returnError has returned, so the replaced message
        // is seen only by code that reads this error object afterwards.
        error.errorString = getAPIErrorMessage(error)
    }

    override fun getErrorLabelName(): String {
        // The class tag doubles as the label used for this handler's errors.
        return TAG
    }

    companion object {
        private val TAG: String = "HandleEmailSearch"
        private const val END_POINT_URL = "/customers/search/email"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v4+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
    }
}
