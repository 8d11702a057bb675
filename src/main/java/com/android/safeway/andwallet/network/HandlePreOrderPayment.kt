/*
 * Posts a pre-order payment request and reports the result. The URL and the subscription key are
 * chosen from the environment code passed in, with the banner placed into the host. The body is
 * the PreOrderPayment serialized by Gson, and its storeId is also sent as a header. On failure the
 * delegate is notified first; then the error text is parsed as an ErrorObject, and a log line is
 * written with or without the first sub-error message.
 */
package com.android.safeway.andwallet.network

import com.obdaria.core.analytics.audit.logError
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.PreOrderPaymentResponse
import com.android.safeway.andwallet.util.Utils
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.model.ErrorObject

class HandlePreOrderPayment(
    private var delegate: BaseNetworkDelegate<PreOrderPaymentResponse>,
    private var preOrderRequest: PreOrderPayment,
    private var environment: String,
    private var banner: String
) : NWHandler<PreOrderPaymentResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String {
        // Codes 2, QA2 and QA map to the qa2 host, codes 1 and QA1 map to the qa1 host, and any
        // other value maps to the production host; for banner b and code QA1 the host is
        // www-qa1.b.com.
        return when(environment) {
            "2","QA2","QA"-> "https://www-qa2.$banner.com/abs/qaint/ospg/payments/preorder/createPreOrderPayment"
            "1","QA1"-> "https://www-qa1.$banner.com/abs/qa2int/ospg/payments/preorder/createPreOrderPayment"
            else-> "https://www.$banner.com/abs/int/ospg/payments/preorder/createPreOrderPayment"
        }
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = java.util.ArrayList()
        headers.add(Pair("Ocp-Apim-Subscription-Key", Utils.getSubScriptionKeyForPreOrder(environment)))
        headers.add(Pair("Content-Type", "application/vnd.safeway.v1+json"))
        headers.add(Pair("banner", banner))
        headers.add(Pair("platform", "android"))
        headers.add(Pair("storeId", preOrderRequest.storeId.toString()))
        return headers
    }

    override fun getErrorLabelName(): String {
        return "HandlePreOrderPayment"
    }

    override fun returnError(error: BaseNetworkError) {
        val messageCode: String = getAPIErrorCode(error)
        error.errorString = messageCode
        // The delegate is called before the parse below, so it receives the error before
        // errorObject is filled from the response text.
        delegate.onError(error)
        try {
            // Parsing can throw on text that is not JSON; the failure is only logged, and
            // errorObject keeps whatever value it had before.
            error.errorObject = Gson().fromJson(error.errorString, ErrorObject::class.java)

        } catch (e: Exception) {
            logError(TAG, "Unable to parse pre-order error response: ${e.message}",)
        }

        // When an ErrorObject is present, the log adds the first subError message, or empty text
        // if that list is missing or empty.
        if (!Utils.isNull(error.errorObject)) {
            logError(
                TAG, "Error Code: ${getAPIErrorCode(error)}, " +
                        "Error Message: ${getAPIErrorMessage(error)}, " +
                        "SubError: ${error.errorObject?.subError?.firstOrNull()?.message.orEmpty()}, " +
                        "Handler: $TAG", true,
            )
        } else {
            logError(
                TAG,
                "Error Code: ${getAPIErrorCode(error)}, Error Message: ${getAPIErrorMessage(error)}, Handler: $TAG",
                true
            )
        }
    }

    override fun returnResult(res: BaseNetworkResult<PreOrderPaymentResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getRequestData(): String {
        return Gson().toJson(preOrderRequest)
    }

    override fun getResponseType(): Class<PreOrderPaymentResponse> {
        return PreOrderPaymentResponse::class.java
    }

    companion object {
        private const val TAG = "HandlePreOrderPayment"
    }
}
