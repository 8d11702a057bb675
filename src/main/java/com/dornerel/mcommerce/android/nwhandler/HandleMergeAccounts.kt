/*
 * Sends a POST that asks the account service to merge accounts for one customer. The URL is the
 * CPSA base address followed by a path built from the customer and account ids. The body is the
 * caller's request object serialized with Gson. The headers are the base headers plus client,
 * banner and subscription-key headers, along with a correlation id and a request id that are
 * regenerated on every call.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.util.Settings
import java.util.UUID

class HandleMergeAccounts(
    delegate: Delegate<MergeAccountsResponse>,
    private val request: MergeAccountsRequest,
    customerId: String,
    accountId: String,
) : UCAHandlerBase<MergeAccountsResponse>(delegate) {

    /**
     * Built once in the constructor with the ids inserted as given, and shared by getUrl and
     * getEndPoint so both report the same path.
     */
    private val urlEndpoint: String = "/customers/${customerId}/accounts/${accountId}/merge"

    override fun getUrl(): String = UcaEnv.getCpsaUrl() + urlEndpoint

    override fun getVersion(): Version = Version.V1

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(request)

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add("x-abs-client-id" to "mobile-android-shop")
        // Each call to getHeaders makes new UUIDs, so two calls on the same handler send different
        // correlation and request ids.
        headers.add("x-abs-correlation-id" to UUID.randomUUID().toString())
        headers.add("x-abs-request-id" to UUID.randomUUID().toString())
        headers.add("x-abs-banner-id" to "obdaria")
        // The key is read from the current server environment each time headers are built.
        headers.add(HDR.APIM_KEY.toString() to Settings.getServerEnv().ucaSubscriptionKey)
        return headers
    }

    override fun getApiLoggerConfig() = ApiLoggerConfig(
        page = this.pageName,
        medium = "ALERT",
        apiName = "mergeAccount",
        teamName = "Account"
    )

    override fun getEndPoint(): String = urlEndpoint

    override fun getResponseType(): Class<MergeAccountsResponse> = MergeAccountsResponse::class.java

    override fun getService(): Int = 5

}
