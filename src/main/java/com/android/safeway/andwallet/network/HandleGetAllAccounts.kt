/*
 * Loads every account linked to the user's GUID by POSTing a small JSON body to the environment's
 * all-accounts URL for the banner. The reply is parsed as AllAccountsResponse and given to the
 * delegate. A failure reaches the delegate with a null errorString replaced by "".
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.AllAccountsResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleGetAllAccounts(
    private val delegate: BaseNetworkDelegate<AllAccountsResponse>,
    private val settings: WalletSettings
) : NWHandler<AllAccountsResponse>() {

    override fun getUrl(): String {
        return settings.environment.getAllAccounts(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The generic headers are extended with two keys taken from the environment: first the
        // subscription key, then the functions key.
        val headers = Utils.getGenericHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
        headers.add("x-functions-key" to settings.environment.xFunKey)
        return headers
    }

    override fun getRequestData(): String {
        // The body is built by string concatenation instead of Gson; a guid of "G1" gives
        // {"GUID":"G1"}.
        return "{\"GUID\":\"" + settings.guid + "\"}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleGetAllAccounts"
    }

    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AllAccountsResponse>) {
        delegate.onSuccess(res.outputContent);
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<AllAccountsResponse> {
        return AllAccountsResponse::class.java
    }
}
