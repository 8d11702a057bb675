/*
 * Sends a POST to /customers/search/phone with a CustomerPhoneNoSearchRequest serialized by Gson
 * as the body, and expects a CustomerPhoneNoSearchResponse. UCAHandlerBase reads the method,
 * headers, service, version, path, body and response class from these overrides. Unlike the two
 * other handlers here, its error path defers to the base returnError and then rewrites the error's
 * errorString with getAPIErrorMessage.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

import kotlin.Pair

class HandlePhoneNoSearch(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerPhoneNoSearchResponse>?,
    private val customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest
) : UCAHandlerBase<CustomerPhoneNoSearchResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Accept and Content-Type both use the same vendor media type, and these headers are appended
     * to a copy of the base list.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> = super.getHeaders().toMutableList().apply {
        add(CONTENT_ACCEPT_HEADER to CONTENT_TYPE_HEADER_VALUE)
        add(CONTENT_TYPE_HEADER to CONTENT_TYPE_HEADER_VALUE)
        add(X_SWY_CLIENT_NAME_HEADER to X_SWY_CLIENT_NAME_HEADER_VALUE)

        // The auth header is added only when a session token exists.
        UserSession.token?.let { token ->
            add(token.headerName to token.headerValue)
        }
    }

    override fun getService(): Int {
        return 1
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getEndPoint(): String {
        return END_POINT_URL
    }

    override fun returnError(error: BaseNetworkError) {
        // The base handler runs while errorString still holds the original text, and the result of
        // getAPIErrorMessage is stored on the error only after super.returnError returns.
        super.returnError(error)
        error.errorString = getAPIErrorMessage(error)
    }

    override fun getRequestData(): String? {
        // The request object is serialized again on each call rather than cached.
        return Gson().toJson(customerPhoneNoSearchRequest)
    }

    override fun getResponseType(): Class<CustomerPhoneNoSearchResponse> {
        return CustomerPhoneNoSearchResponse::class.java
    }

    companion object {
        private const val TAG = "HandlePhoneNoSearch"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v5+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val END_POINT_URL = "/customers/search/phone"
    }
}
