/*
 * Fetches every receipt for the settings' club card with a GET to the environment's receipts URL
 * for the banner, and passes the parsed GetAllReceiptsResponse or the error to the delegate. The
 * card number travels as a query parameter rather than in a body. It goes out alongside the
 * generic headers, the subscription key and a client id header. Unlike in the accounts handler,
 * errors reach the delegate with their errorString unchanged, so it may still be null.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetAllReceiptsResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/* Call Receipts API to retrieve all receipts for the club card*/
internal class HandleGetAllReceipts(
    private val delegate: BaseNetworkDelegate<GetAllReceiptsResponse>,
    private val settings: ZTPSettings
) : NWHandler<GetAllReceiptsResponse>() {

    override fun getUrl(): String {
        return settings.environment.getAllReceiptsUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {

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
        // This is the only query pair, and its key clubcard matches the serialized name used in
        // ZTPProfileRequest.
        queryList.add(Pair("clubcard", settings.clubCardNumber))
        return queryList
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetAllReceiptsResponse>) {
        // Passes outputContent straight through, and the delegate's nullable parameter accepts a
        // null response.
        delegate.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        return "HandleGetAllReceipts"
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetAllReceiptsResponse> {
        return GetAllReceiptsResponse::class.java
    }
}
