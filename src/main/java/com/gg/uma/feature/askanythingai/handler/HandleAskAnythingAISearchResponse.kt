/*
 * Sends an AI conversational search query as a POST and reports the parsed answer to a delegate.
 * The constructor captures the query and shopping context, and init reads the stored visitor id
 * that goes into the body. The overrides supply the URL, method, headers, JSON body and response
 * class. returnResult and returnError turn outcomes into delegate onSuccess or onError calls,
 * treating a 204 or empty response as success with an empty response object. getAPIErrorMessage
 * pulls a "message" field out of a JSON error body.
 */
package com.gg.uma.feature.askanythingai.handler

import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchRequest
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse
import com.google.gson.GsonBuilder
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject

class HandleAskAnythingAISearchResponse (
    private val searchTerm: String?,
    private val filterCriteria: String?,
    private val convFilterCriteria: String?,
    private val nextTurnIndex: String?,
    private val storeId: String?,
    private val zipcode: String?,
    private val adobeVisitorId: String?,
    private val serviceType: Int,
    private val safeCustUuID: String?,
    private val conversationId: String?,
    private val bannerName: String?,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<AskAnythingAISearchResponse>
) : NWHandlerBaseNetworkModule<AskAnythingAISearchResponse>(delegate) {


    /**
     * Stays empty until init runs; the request body reads it as visitorId.
     */
    private var absVisitorId = ""

    companion object {
        private const val END_POINT = "/xapi/conv-search/v1/ask"
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val PAGE_NAME_VALUE = "ask-anything"
        private const val PGM_NAME = "conv-search"
        private const val DVID_NAME = "coreonly"
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val CHANNEL_TYPE_PICKUP = "pickup"
        private const val CHANNEL_TYPE_DELIVERY = "delivery"
        private const val CHANNEL_TYPE_INSTORE = "instore"
        private const val TAG = "HandleAskAnythingAISearchResponse"
    }


    init {
        // Read once at construction, so every body built by this instance uses the id as stored at
        // that moment.
        absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    /**
     * The base URL comes from the current server environment, and the fixed path is appended to
     * it.
     */
    override fun getUrl()= Settings.getServerEnv().askAnythingAISearchEnv.baseUrl + END_POINT

    /**
     * prepares data model for request body
     */
    private fun getSearchRequestData(): AskAnythingAISearchRequest {
        // service type 6 is pickup, 3 is in-store, anything else is delivery
        val channel = when (serviceType) {
            // For example, serviceType 6 sends "pickup", 3 sends "instore", and 1 or any other
            // value sends "delivery".
            6 -> CHANNEL_TYPE_PICKUP
            3 -> CHANNEL_TYPE_INSTORE
            else -> CHANNEL_TYPE_DELIVERY
        }
        // A new requestId is made on every call. storeId and zipcode go through toInt, so null
        // stays null, while a non-numeric string throws NumberFormatException. The timezone is
        // always the fixed default.
        return AskAnythingAISearchRequest(
            requestId = Utils.getRandom13Numbers(),
            pgm = PGM_NAME,
            pageName = PAGE_NAME_VALUE,
            timezone = DEFAULT_DELIVERY_TIMEZONE,
            visitorId = absVisitorId,
            storeId = storeId?.toInt(),
            query = searchTerm,
            dvid = DVID_NAME,
            channel = channel,
            zipcode = zipcode?.toInt(),
            nextTurnIndex = nextTurnIndex,
            filterCriteria = filterCriteria,
            convFilterCriteria = convFilterCriteria,
            uuid = safeCustUuID,
            conversationId = conversationId,
            banner = bannerName,
        )
    }

    /**
     * A result without parsed content is reported as a "parsingError" with code 1002, not as
     * success.
     */
    override fun returnResult(res: BaseNetworkResult<AskAnythingAISearchResponse>) {
        res.getOutputContent()?.let {
            delegate.onSuccess(it)
        } ?: run {
            delegate.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        // Built before the branch but used only on the error path.
        val networkError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        // check whether it is empty response
        if (error.httpStatus == 204 || error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            // send response in case of empty response
            delegate.onSuccess(AskAnythingAISearchResponse())
        } else {
            // Any other status forwards the raw error string and HTTP status to the delegate.
            delegate.onError(networkError)
        }
    }

    /**
     * If the body is a JSON object with "message", that text is returned; a JSON body without it
     * yields the status code as text. A null error or error string gives the service-problem
     * message. A non-JSON body such as "oops" makes JSONObject throw, so the JSON-parse message is
     * returned.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return try {
            error?.errorString?.let { errorString ->
                JSONObject(errorString).let {
                    if (it.has("message")) {
                        it.getString("message")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * Headers are added in order: base, common, subscription key from the server environment, then
     * X-SID. X-SID is sent only when adobeVisitorId is non-null; for "abc" its value is
     * "|MCMID|abc|".
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list += super.getHeaders()
        list += commonHeaders()
        list += OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().askAnythingAISearchEnv.searchSubsKey
        adobeVisitorId?.let {
            list += "X-SID" to "|MCMID|$it|"
        }
        return list
    }

    /**
     * converts data model to json object
     */
    override fun getRequestData(): String = GsonBuilder().disableHtmlEscaping().create().toJson(getSearchRequestData())

    /**
     * returns response type
     */
    override fun getResponseType(): Class<AskAnythingAISearchResponse> =
        AskAnythingAISearchResponse::class.java
}
