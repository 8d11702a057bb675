/*
 * Describes a GET request for one customer's discount program segments, which UCAHandlerBase sends
 * and then reports to the given delegate. The subclass supplies the endpoint, version, response
 * type and extra headers. Headers are built per request from the base headers plus content type,
 * banner, client name and, when a session token exists, its auth header.
 */
package com.gg.uma.feature.discountprogram.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.UserDiscountProgramInfoResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

class HandleUserDiscountProgramInfo(
    delegate: NWHandlerBaseNetworkModule.Delegate<UserDiscountProgramInfoResponse>,
    val customerId: String
) : UCAHandlerBase<UserDiscountProgramInfoResponse>(delegate) {

    override fun getEndPoint(): String {
        // customerId is inserted as is, so "123" gives /customers/123/segments.
        return "/customers/${customerId}/segments"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "segments",
            teamName = "Account"
        )
    }

    override fun getResponseType(): Class<UserDiscountProgramInfoResponse> {
        return UserDiscountProgramInfoResponse::class.java
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V1
    }

    override fun getService(): Int {
        return 1
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headerAttributeList: MutableList<Pair<String, String>> =
            ArrayList(super.getHeaders())
        headerAttributeList.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerAttributeList.add(Pair(X_SWY_BANNER, "obdaria"))
        headerAttributeList.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))

        // The token is read when headers are built. When it is null, no auth header is added and
        // the request is still sent.
        val token = UserSession.token

        token?.let {
            headerAttributeList.add(
                Pair(
                    it.headerName,
                    it.headerValue
                )
            )
        }

        return headerAttributeList
    }

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
    }
}
