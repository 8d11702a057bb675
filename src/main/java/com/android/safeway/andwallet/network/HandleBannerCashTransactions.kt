/*
 * Fetches one page of approved banner cash transactions for a customer and hands the parsed
 * TransactionHistoryResponse to the delegate. The NWHandler base reads the URL, headers, query
 * parameters and HTTP method from the overrides below. It then calls either returnResult or
 * returnError, and each of these forwards to the delegate without changing anything.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleBannerCashTransactions(
    private val delegate: BaseNetworkDelegate<TransactionHistoryResponse>,
    private val settings: WalletSettings,
    private val fdCustomerId: String,
    private val pageNumber: Int = 1) : NWHandler<TransactionHistoryResponse>() {

    override fun getErrorLabelName(): String = "HandleBannerCashTransactions"

    override fun getResponseType(): Class<TransactionHistoryResponse> =
        TransactionHistoryResponse::class.java

    override fun getUrl(): String = settings.environment.getBannerCashTransactionURL(
        settings.bannerName, fdCustomerId)

    override fun getHeaders(): List<Pair<String, String>> {
        // toMutableList copies the shared banner-cash headers into a new list, so adding the extra
        // header below leaves the list returned by Utils unchanged.
        val headers = Utils.getHeadersForBannerCash(settings).toMutableList()
        headers.add(Pair<String, String>("x-swy-get-all-tx", "true"))
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>>? {
        val queries = ArrayList<Pair<String, String>>()
        queries.add(Pair<String, String>("status", "APPROVED"))
        // The page comes from the constructor and defaults to 1. For example, pageNumber 3 sends
        // pageNo=3 together with the fixed pageSize=10.
        queries.add(Pair<String, String>("pageNo", pageNumber.toString()))
        queries.add(Pair<String, String>("pageSize", "10"))
        return queries
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Both the code and the message are the error's errorString, and they become an empty string
     * when the error or its errorString is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<TransactionHistoryResponse>) {
        delegate.onSuccess(res.outputContent)
    }
}
