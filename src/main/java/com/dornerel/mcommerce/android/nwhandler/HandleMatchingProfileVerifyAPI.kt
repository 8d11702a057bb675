/*
 * POSTs the given request object, serialised by Gson, to the verify endpoint for one account of a
 * customer. Its URL is the CPSA base plus the same path as getEndPoint. It adds the same five
 * extra headers as HandleMatchingProfile, written here as literals. Errors are logged with the
 * INLINE medium.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1
import com.dornerel.mcommerce.android.util.Settings

import java.util.UUID

class HandleMatchingProfileVerifyAPI(
    delegate: Delegate<MatchingProfileVerifyAPIResponse>,
    private val request: MatchingProfileVerifyAPIRequest,
    val customerId: String,
    private val accountId: String
) : UCAHandlerBase<MatchingProfileVerifyAPIResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/customers/$customerId/accounts/$accountId/verify"
    }

    override fun getUrl(): String {
        // The path repeats getEndPoint and must be kept in step with it.
        return "${UcaEnv.getCpsaUrl()}/customers/$customerId/accounts/$accountId/verify"
    }

    override fun getVersion(): Version = V1

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Gson's default settings leave null fields out of the JSON body.
        return Gson().toJson(request)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("x-abs-client-id", "mobile-android-shop"))
        // The correlation and request ids are new UUIDs on each call, and differ from each other.
        headers.add(Pair("x-abs-correlation-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-request-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-banner-id", "obdaria"))
        // The key comes from the server environment that is current when the headers are built.
        headers.add(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString() to Settings.getServerEnv().ucaSubscriptionKey)
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "INLINE",
            apiName = "mergeAccountEmailOrPhoneVerify",
            teamName = "Account",
        )
    }

    override fun getResponseType(): Class<MatchingProfileVerifyAPIResponse> {
        return MatchingProfileVerifyAPIResponse::class.java
    }

    override fun getService(): Int = 5
}
