/*
 * Fetches one receipt's details with a GET, and reports the parsed response or error to a
 * BaseNetworkDelegate. It uses the same URL as the all-receipts request and tells the receipt
 * apart only by query parameters. These are the transaction id, or the point history fields when
 * those params are given. Headers follow the all-receipts pattern, and in QA the club card is sent
 * both as a header and as a query parameter.
 */
package com.android.safeway.receipts.network

import com.android.safeway.receipts.model.GetReceiptDetailsResponse
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.ReceiptSettings
import com.android.safeway.receipts.util.Utils
import com.auth0.android.jwt.JWT
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * A network class to make HTTP call and receive the specific receipt details
 */

class HandleGetReceiptDetails(
        private val delegate: BaseNetworkDelegate<GetReceiptDetailsResponse>,
        private val settings: ReceiptSettings,
        private val transactionId: String,
        private val pointHistoryParams: PointHistoryParams? = null
): NWHandler<GetReceiptDetailsResponse>() {

    override fun getUrl(): String {
        // This uses the same endpoint builder as HandleGetAllReceipts, so only the query
        // parameters below set this request apart.
        return settings.environment.getAllReceiptsUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = Utils.getGenericHeaders(settings)
        // The request is keyed with the receipt subscription key, which in QA is also repeated as
        // X-api-key.
        headers.add(Pair("Ocp-Apim-Subscription-Key", settings.environment.receiptSubscriptionKey))
        headers.add(Pair("x-swy-client-id", settings.appName))
        if(settings.environment == ReceiptsEnvironment.QA) {
            headers.add(Pair("swycoremaclubcard", settings.clubCardNumber))
            headers.add(Pair("X-api-key", settings.environment.receiptSubscriptionKey))
            val jwt = JWT(settings.accessToken)
            // The household id header is skipped when the token has no hid claim that reads as a
            // string.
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
        // With point history params, for example storeId S and laneNumber L only, the list becomes
        // client-section, storeId and laneNumber with no id. Without those params it holds just
        // id.
        val params: MutableList<Pair<String, String>> = mutableListOf()
        // The transaction id is also sent when no date is available in the point history params
        pointHistoryParams?.let { pointHistoryParameters ->
            params.add(Pair("client-section", "rewardpoints"))
            pointHistoryParameters.orderId?.also {
                params.add(Pair("orderId", it))
            }
            pointHistoryParameters.storeId?.also {
                params.add(Pair("storeId", it))
            }
            pointHistoryParameters.laneNumber?.also {
                params.add(Pair("laneNumber", it))
            }
            pointHistoryParameters.sequenceNumber?.also {
                params.add(Pair("sequenceNumber", it))
            }
            pointHistoryParameters.date?.let {
                params.add(Pair("date", it))
            }
        } ?: kotlin.run {
            params.add(Pair("id", transactionId))
        }
        // The club card is appended after the identifying parameters in either branch, and only in
        // QA.
        if(settings.environment == ReceiptsEnvironment.QA) {
            params.add(Pair("clubcard", settings.clubCardNumber))
        }
        return params
    }

    override fun getErrorLabelName(): String {
        return "HandleGetReceiptDetails"
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetReceiptDetailsResponse>) {
        // The delegate receives only the output content of the result.
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<GetReceiptDetailsResponse> {
        return GetReceiptDetailsResponse::class.java
    }

}
