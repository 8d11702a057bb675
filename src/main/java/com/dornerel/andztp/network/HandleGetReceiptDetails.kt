/*
 * Fetches the details of one receipt for a delegate. The overrides give the network base class the
 * URL, headers, GET method, query and response type it needs to make the call and parse the reply.
 * returnResult hands the parsed output to delegate.onSuccess, and returnError passes the error to
 * delegate.onError unchanged.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetReceiptDetailsResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/* Call Receipts API to retrieve the details of one receipt */
internal class HandleGetReceiptDetails(
    private val delegate: BaseNetworkDelegate<GetReceiptDetailsResponse>,
    private val settings: ZTPSettings,
    private val transactionId: String
) : NWHandler<GetReceiptDetailsResponse>() {

    /**
     * Same endpoint as the list of receipts; the id query parameter narrows it to one receipt.
     */
    override fun getUrl(): String {
        return settings.environment.getAllReceiptsUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        // Starts from a new list of the generic headers, then adds the subscription key and a
        // client id of "ztp".
        val headersList = Utils.getGenericHeaders(settings)
        headersList.add(
            Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey)
        )
        headersList.add(Pair("x-swy-client-id", "ztp"))
        return headersList
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>>? {
        val queryList = ArrayList<Pair<String, String>>()
        // Both pairs are always added; an empty transactionId still goes in as an id pair with an
        // empty value.
        queryList.add(Pair("id", transactionId))
        queryList.add(Pair("clubcard", settings.clubCardNumber))
        return queryList
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetReceiptDetailsResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetReceiptDetails"
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // Code and message both come from errorString, and a null error or a null string gives "".
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetReceiptDetailsResponse> {
        return GetReceiptDetailsResponse::class.java
    }
}
