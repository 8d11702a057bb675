/*
 * POSTs an empty JSON object to the account-skip endpoint for a customer. The path is built once,
 * at construction, and is shared by getUrl, which puts the CPSA base in front of it, and
 * getEndPoint. Four extra headers are added; unlike the status and matching-profile handlers, no
 * subscription key header is added here.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1

import java.util.UUID

class HandleMergeAccountSkipStatus(
    delegate: Delegate<MergeAccountSkipStatusResponse>,
    val customerId: String
) : UCAHandlerBase<MergeAccountSkipStatusResponse>(delegate) {

    /**
     * Built in a property initializer from a val, so the path stays fixed for the object's
     * lifetime.
     */
    private val urlEndPoint = "/customers/$customerId/accounts/skip"

    override fun getUrl(): String {
        return "${UcaEnv.getCpsaUrl()}$urlEndPoint"
    }

    override fun getVersion(): Version =  V1

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("x-abs-client-id", "mobile-android-shop"))
        // Fresh UUIDs on every call give distinct correlation and request ids.
        headers.add(Pair("x-abs-correlation-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-request-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-banner-id", "obdaria"))
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "mergeAccountSkip",
            teamName = "Account"
        )
    }

    override fun getEndPoint(): String {
        return urlEndPoint
    }

    override fun getRequestData(): String {
        // The body is always the literal empty object, whatever the customer.
        return "{}"
    }

    override fun getResponseType(): Class<MergeAccountSkipStatusResponse> {
        return MergeAccountSkipStatusResponse::class.java
    }

    /**
     * The service number 5 is shared with the other account handlers in this package.
     */
    override fun getService(): Int {
        return 5
    }
}
