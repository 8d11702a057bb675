/*
 * Sends a GET transaction-tracking request to the Criteo retail media endpoint and reports the
 * outcome to the given delegate. The overrides supply the method, headers, query parameters, URL
 * and response type for the base network module, which hands back either a parsed result through
 * returnResult or a failure through returnError. A missing parsed body becomes a parsing error,
 * while an empty-response error is turned into success with an empty CriteoResponse.
 */
package com.gg.uma.feature.criteo

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter

import org.json.JSONObject

private const val BASE_URL = "https://d.us.criteo.com/delivery/retailmedia?"
private const val TAG = "HandleCriteo"

class HandleCriteo
    (
    private val visitorId: String? = null,
    private val orderId: String? = null,
    private val itemId: String,
    private val price: String,
    private val quantity: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<CriteoResponse>
) : NWHandlerBaseNetworkModule<CriteoResponse>() {

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getHeaders(): List<Pair<String, String>> = ArrayList(commonHeaders())

    // Builds the query list in a fixed order. A null visitorId or orderId becomes an empty string,
    // and nolog=1 is added first only when Constants.BUILD_TYPE is nonzero.
    override fun getQueryParameters(): List<Pair<String, String>> {
        val parameters = ArrayList<Pair<String, String>>()
        if (Constants.BUILD_TYPE != 0) {
            parameters.add(Pair("nolog", "1"))
        }
        parameters.add(Pair("environment", "aa"))
        parameters.add(Pair("criteo-partner-id", "YOUR_CRITEO_PARTNER_ID"))
        parameters.add(Pair("retailer-visitor-id", visitorId ?: ""))
        parameters.add(Pair("page-id", "trackTransaction_API_app"))
        parameters.add(Pair("event-type", "trackTransaction"))
        parameters.add(Pair("transaction-id", orderId.orEmpty()))
        parameters.add(Pair("item", itemId))
        parameters.add(Pair("price", price))
        parameters.add(Pair("quantity", quantity))
        return parameters
    }

    // A null outputContent is reported to the delegate as a parsingError with code 1002 rather
    // than as success.
    override fun returnResult(res: BaseNetworkResult<CriteoResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null) {
            delegate.onSuccess(outputContent)
        } else {
            delegate.onError(NetworkError("parsingError", "", 1002, getHandlerErrorLabelName()))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val networkError = NetworkError(error.errorString, "", error.httpStatus, getHandlerErrorLabelName())
        if (error.errorString == BaseNetworkError.EMPTY_RESPONSE) {
            // An empty response is reported as success
            delegate.onSuccess(CriteoResponse())
        } else {
            delegate.onError(networkError)
        }
    }


    // Reads the error body as JSON and returns its message field, or else the HTTP status as text.
    // A null error or body gives the service-problem message, and any exception while parsing
    // gives the JSON-parse errorCode. For example, a body {"message":"x"} returns x, and a body {}
    // with status 500 returns "500".
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        var message: String
        try {
            val errorString = error?.errorString
            message = if (error != null && errorString != null) {
                val jObj = JSONObject(errorString)
                if (jObj.has("message")) {
                    jObj.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }

        } catch (e: Exception) {
            message = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return message
    }

    override fun getResponseType() = CriteoResponse::class.java

    override fun getUrl(): String {
        return StringBuilder(BASE_URL)
            .append("")
            .toString()
    }

}
