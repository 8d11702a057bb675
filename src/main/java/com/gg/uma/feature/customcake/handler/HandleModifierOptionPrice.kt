/*
 * Requests an estimated cake price by POSTing the EstimatedPriceRequest as JSON to the
 * estimatedTotal endpoint and handing the parsed EstimatedPriceResponse to the delegate. It
 * extends NWHandler directly, so the shared headers come from the static
 * NWHandlerBaseNetworkModule.commonHeaders and the error label is this class's simple name. Result
 * handling matches the artwork handler: a body goes to onSuccess, and a missing body becomes a
 * logged service-problem NetworkError.
 */
package com.gg.uma.feature.customcake.handler

import com.gg.uma.feature.customcake.model.EstimatedPriceRequest
import com.gg.uma.feature.customcake.model.EstimatedPriceResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.net.HttpURLConnection

private val TAG = HandleModifierOptionPrice::class.java.simpleName

/**
 * delegate is nullable, so success and error callbacks are skipped when it is null; requestData is
 * turned into JSON only when getRequestData is called.
 */
class HandleModifierOptionPrice(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<EstimatedPriceResponse>?,
    private val requestData: EstimatedPriceRequest,
) :
    NWHandler<EstimatedPriceResponse>() {
    override fun returnResult(res: BaseNetworkResult<EstimatedPriceResponse>) {
        // Because return exits returnResult from inside let, the run branch handles only a null
        // outputContent.
        res.outputContent?.let {
            return delegate?.onSuccess(it) ?: Unit
        } ?: run {
            delegate?.onError(
                NetworkError(
                    when (res.httpStatusCode) {
                        // A 200 without a parsed body maps to the service-problem code; any other
                        // status becomes text, e.g. 500 gives "500".
                        HttpURLConnection.HTTP_OK -> NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                        else -> res.httpStatusCode.toString()
                    },
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    TAG
                ).apply {
                    // Logs the result as JSON under the returnResult label before onError receives
                    // the error.
                    LogAdapter.error(
                        TAG, logErrorResponse(
                            Utils.toJson(res), "returnResult"
                        ), true
                    )
                }
            )
        }
    }

    /**
     * Both error hooks log at debug level and return errorString, or "" for a null error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }
    companion object {
        private const val END_POINT_URL = "/abs/qapub/xapi/product/estimatedTotal"
        private const val OCP_APIM_SUBSCIPTION_KEY_VALUE = "YOUR_OCP_APIM_SUBSCRIPTION_KEY"
    }
    /**
     * The endpoint is fixed, with no path or query values; every input travels in the POST body.
     */
    override fun getUrl(): String {
        return "${Settings.getServerEnv().bannerHost}${END_POINT_URL}"
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
        AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "cake_price_calculation",
            apiName = "cakePriceCalculation",
            medium = "SILENT",
            globalError = true
        )

    override fun getResponseType(): Class<EstimatedPriceResponse> = EstimatedPriceResponse::class.java

    /**
     * Common headers come first in a new list, then the subscription key, JSON content type and
     * accept-any headers.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>(
            NWHandlerBaseNetworkModule.commonHeaders()
        )
        headers.add(Pair(first = "Ocp-Apim-Subscription-Key", second = OCP_APIM_SUBSCIPTION_KEY_VALUE))
        headers.add(Pair(first = "Content-Type", second = "application/json"))
        headers.add(Pair(first = "Accept", second = "*/*"))
        return headers
    }
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Serializes requestData with a default Gson, so the JSON field names follow the model's
     * properties or their Gson annotations.
     */
    override fun getRequestData(): String {
        return Gson().toJson(requestData)
    }
    /**
     * Returns the same string as the file-level TAG used in returnResult.
     */
    override fun getErrorLabelName(): String {
        return HandleModifierOptionPrice::class.java.simpleName
    }
}
