/*
 * Asks the store resolver whether a zip code maps to an e-commerce store. The URL comes from the
 * current server environment, the zip code goes in as a query parameter, and the headers carry the
 * client id and the environment's subscription key. A parsed body goes to onSuccess, while a
 * missing body becomes a logged NetworkError sent to onError. Transport errors pass through the
 * base handler before being logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * The delegate is cast to ExternalNWDelegate? for the base class, so a non-null delegate of any
 * other type fails with ClassCastException when the handler is built.
 */
class HandleZipCodeValidation(private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponse>?, private val zipcode: String) : NWHandlerBaseNetworkModule<ZipCodeValidationResponse>(delegate as ExternalNWDelegate?) {

    override fun getResponseType() = ZipCodeValidationResponse::class.java

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // An empty parent list is swapped for a new ArrayList; otherwise the parent's own list is
        // cast and appended to, so it must be mutable.
        val params = super.getQueryParameters().ifEmpty { arrayListOf() } as MutableList<Pair<String, String>>
        params.apply{
            add(Pair(ZIP_CODE, zipcode))
        }
        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
         val headers = super.getHeaders()
         (headers as MutableList<Pair<String, String>>).apply {
             add(Pair(X_SWY_CLIENT_ID, X_SWY_CLIENT_ID_AND))
             add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey))
         }

        return headers
    }

    companion object {
        private val TAG: String = HandleZipCodeValidation::class.java.simpleName
        private const val END_POINT = "/storeresolver/zipcodetoecom"
        private const val ZIP_CODE = "zipcode"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponse>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: kotlin.run {
            delegate?.onError(
                NetworkError(
                    if(res.httpStatusCode == 200) {
                        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                    } else {
                        res.httpStatusCode.toString()
                    },
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).apply {
                    // This runs inside apply, so the whole result is logged before onError
                    // receives the error.
                    LogAdapter.error(
                        TAG,
                        logErrorResponse(
                            Utils.toJson(res),
                            "returnResult"
                        ), true
                    )
                })
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            // A null errorString or invalid JSON yields the parse-error message, and invalid JSON
            // is also reported. Otherwise the errorMessage field is returned, e.g.
            // {"errorMessage":"Bad zip"} gives "Bad zip", or else the HTTP status as text.
            val errorString = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            val jsonObj = JSONObject(errorString)
            if (jsonObj.has("errorMessage")) jsonObj.getString("errorMessage")
            else error?.httpStatus.toString()
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage

        }
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xAPIBaseUrl + END_POINT
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }
}
