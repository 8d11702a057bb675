/*
 * Sends a POST asking the receipt service to email a receipt to the given address, and reports the
 * outcome through a BaseNetworkDelegate. The NWHandler base class builds the request from the URL,
 * headers, method, query parameters and response type supplied below. It hands back either a
 * result, whose output content goes to onSuccess, or an error, which goes straight to onError. The
 * receipt is identified by the transaction id, or by the point history fields when those params
 * are given.
 */
package com.android.safeway.receipts.network

import com.android.safeway.receipts.model.EmailReceiptResponse
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.ReceiptSettings
import com.android.safeway.receipts.util.Utils
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * A network class to make HTTP call and receive the email receipt response.
 */
class HandleEmailReceipt(
        private val delegate: BaseNetworkDelegate<EmailReceiptResponse>,
        private val settings: ReceiptSettings,
        private val transactionId: String,
        private val pointHistoryParams: PointHistoryParams? = null,
        private val email: String
): NWHandler<EmailReceiptResponse>() {

    override fun getUrl(): String {
        // The endpoint depends on both the environment and the banner name from settings.
        return settings.environment.emailReceiptUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the shared generic headers and appends the subscription key and the
        // aggregate id to that list.
        val headers = Utils.getGenericHeaders(settings)
        headers.add(Pair("Ocp-Apim-Subscription-Key", settings.environment.ocpApimSubscriptionKey))
        headers.add(Pair("aggregateid", "1234"))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = mutableListOf()
        // The email address is always the first parameter, whichever way the receipt is
        // identified.
        params.add(Pair("email", email))
        // The transaction id is also sent when no date is available in the point history params
        pointHistoryParams?.let { pointHistoryParameters ->
            params.add(Pair("client-section", "rewardpoints"))
            // Each of these fields is added only when it is non-null. For example, orderId A1 and
            // date D with the rest null gives email, client-section, orderId and date.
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
            // Reached only when pointHistoryParams is null, so id and the point history fields
            // never appear together.
            params.add(Pair("id", transactionId))
        }

        return params
    }

    override fun getErrorLabelName(): String {
        return "HandleEmailReceipt"
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<EmailReceiptResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<EmailReceiptResponse> {
        return EmailReceiptResponse::class.java
    }

}
