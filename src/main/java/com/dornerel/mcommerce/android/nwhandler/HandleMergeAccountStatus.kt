/*
 * GETs the merge-account status for a customer. The path is built once, at construction, and is
 * shared by getUrl, which puts the CPSA base in front of it, and getEndPoint. Five extra headers
 * are added to the inherited ones, including the subscription key and fresh correlation and
 * request ids. Errors are logged with the SILENT medium under the Account team.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1
import com.dornerel.mcommerce.android.util.Settings

import java.util.UUID

class HandleMergeAccountStatus(
    delegate: Delegate<MergeAccountStatusResponse>,
    val customerId: String
) : UCAHandlerBase<MergeAccountStatusResponse>(delegate) {

    /**
     * Computed once from the val customerId, so getUrl and getEndPoint always agree.
     */
    private val urlEndPoint = "/customers/$customerId/accounts/status"

    override fun getUrl(): String {
        return "${UcaEnv.getCpsaUrl()}$urlEndPoint"
    }

    override fun getVersion(): Version = V1

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // GET is set explicitly here rather than left to the base.
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("x-abs-client-id", "mobile-android-shop"))
        // Each getHeaders call creates new, distinct correlation and request ids.
        headers.add(Pair("x-abs-correlation-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-request-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-abs-banner-id", "obdaria"))
        // The subscription key is taken from the server environment current at header-building
        // time.
        headers.add(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString() to Settings.getServerEnv().ucaSubscriptionKey)
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "mergeAccountsStatus",
            teamName = "Account"
        )
    }

    override fun getEndPoint(): String {
        return urlEndPoint
    }

    override fun getResponseType(): Class<MergeAccountStatusResponse> {
        return MergeAccountStatusResponse::class.java
    }

    /**
     * The service number 5 matches the skip, verify and matching-profile handlers.
     */
    override fun getService(): Int = 5
}
