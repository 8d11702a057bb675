/*
 * Requests an aggregate banner cash balance by POSTing an AggregateBalanceRequest as JSON to the
 * environment's aggregate-balance URL for the configured banner. Headers come entirely from
 * Utils.getHeadersForBannerCash. The response is parsed as AggregateBalanceResponse and passed to
 * the delegate. Errors are forwarded untouched, so, unlike in the two card handlers above, a null
 * errorString reaches the delegate as null.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.bannercash.AggregateBalanceRequest
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

import kotlin.Pair

class HandleBannerCashBalance(
    private val delegate: BaseNetworkDelegate<AggregateBalanceResponse>,
    private val settings: WalletSettings,
    private val request: AggregateBalanceRequest
) : NWHandler<AggregateBalanceResponse>() {


    /**
     * The URL is read from settings whenever getUrl runs, not cached at construction.
     */
    override fun getUrl() = settings.environment.aggregateBalance(settings.bannerName)
    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getHeadersForBannerCash(settings)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(request)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AggregateBalanceResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * The code and the message both return errorString, and are empty when the error or its string
     * is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return "HandleBannerCashBalance"
    }

    override fun getResponseType(): Class<AggregateBalanceResponse> {
        return AggregateBalanceResponse::class.java
    }
}
