/*
 * Asks the store resolver endpoint which city matches a ZIP code and hands the outcome to a
 * delegate. The network base class drives the request through getUrl, getHeaders,
 * getQueryParameters and getResponseType. It then calls returnResult with the parsed body, or
 * returnError on failure. returnResult turns a missing body into a NetworkError, so the delegate
 * gets either onSuccess or onError. getAPIErrorMessage pulls a readable message out of a JSON
 * error body.
 */
package com.gg.uma.feature.episodicgames.handler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeToCityResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleZipCodeToCityValidation(
    private val delegate: Delegate<ZipCodeToCityResponse>?,
    private val zipcode: String
) : NWHandlerBaseNetworkModule<ZipCodeToCityResponse>(delegate) {

    companion object {
        private const val END_POINT = "/storeresolver/zipcodetocity"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val ZIP_CODE = "zipcode"
        private const val TAG = "HandleZipCodeToCityValidation"
    }

    /**
     * With a null delegate neither branch runs and the result is dropped.
     */
    override fun returnResult(res: BaseNetworkResult<ZipCodeToCityResponse>) {

        val response = res.outputContent

        if (response != null && delegate != null) {
            delegate.onSuccess(response)

        } else if (delegate != null) {
            // A 200 with no parsed body gets the service-problem code, and any other status
            // becomes its own text, so 503 yields code "503".
            val error = NetworkError(
                if (res.httpStatusCode == 200) NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode else res.httpStatusCode.toString(),
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                getHandlerErrorLabelName()
            )

            LogAdapter.error(
                TAG,
                error.logErrorResponse(Utils.toJson(res), "returnResult"),
                true
            )

            delegate.onError(error)
        }
    }

    /**
     * Reads the errorMessage field of the JSON error body and falls back to the HTTP status as
     * text. With no error, no body, or a parse that throws, it returns the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            error?.let { err ->
                err.errorString?.let {
                    val jsonObject = JSONObject(it)
                    val message: String = if (jsonObject.has("errorMessage")) {
                        jsonObject.getString("errorMessage")
                    } else {
                        err.httpStatus.toString()
                    }
                    return message
                }

            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
        }
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }

    override fun getQueryParameters(): MutableList<kotlin.Pair<String, String>> {
        // An empty base list is replaced by a new ArrayList so the ZIP code can be appended to it.
        val list: MutableList<kotlin.Pair<String, String>> =
            super.getQueryParameters().ifEmpty { arrayListOf() } as MutableList<kotlin.Pair<String, String>>
        list.add(Pair(ZIP_CODE, zipcode))
        return list
    }

    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // The base headers are extended with the client id and with the subscription key of the
        // current server environment.
        val list = super.getHeaders() as MutableList<kotlin.Pair<String, String>>
        list.add(Pair(X_SWY_CLIENT_ID, X_SWY_CLIENT_ID_AND))
        list.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey))
        return list
    }

    override fun returnError(error: BaseNetworkError) {
        // The base class handles the error first, and logging follows.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<ZipCodeToCityResponse> {
        return ZipCodeToCityResponse::class.java
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xAPIBaseUrl + END_POINT
    }
}
