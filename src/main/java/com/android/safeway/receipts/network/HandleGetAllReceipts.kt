/*
 * Fetches every receipt for the club card in settings with a GET, and reports the response or
 * error to a BaseNetworkDelegate. NWHandler builds the request from the overrides below. The only
 * query parameter is the club card number. The QA environment adds identity headers on top of the
 * generic ones.
 */
package com.android.safeway.receipts.network

import com.android.safeway.receipts.model.GetAllReceiptsResponse
import com.android.safeway.receipts.util.ReceiptSettings
import com.android.safeway.receipts.util.Utils
import com.auth0.android.jwt.JWT
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * A network class to make HTTP call and receive all the receipt details.
 */
class HandleGetAllReceipts(
        private val delegate: BaseNetworkDelegate<GetAllReceiptsResponse>,
        private val settings: ReceiptSettings
) : NWHandler<GetAllReceiptsResponse>() {

    override fun getUrl(): String =
     settings.environment.getAllReceiptsUrl(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = Utils.getGenericHeaders(settings)
        // This endpoint is keyed with the ucomm subscription key, unlike the receipt details
        // request.
        headers.add(Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey))
        headers.add(Pair("x-swy-client-id", settings.appName))
        // Only in QA, the club card and a second API key are sent as headers. The household id is
        // also sent when the access token carries a hid claim that reads as a string.
        if(settings.environment == ReceiptsEnvironment.QA) {
            headers.add(Pair("swycoremaclubcard", settings.clubCardNumber))
            headers.add(Pair("X-api-key", settings.environment.receiptSubscriptionKey))
            // The access token is parsed as a JWT each time the headers are built.
            val jwt = JWT(settings.accessToken)
            jwt.getClaim("hid").asString()?.also {
                headers.add(Pair("swyhouseholdid", it))
            }
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = mutableListOf()
        params.add(Pair("clubcard", settings.clubCardNumber))
        return params
    }

    override fun getErrorLabelName(): String {
        return "HandleGetAllReceipts"
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetAllReceiptsResponse>) {
        // Success hands only the parsed output content to the delegate, not the wrapping result.
        delegate.onSuccess(res.outputContent)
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
