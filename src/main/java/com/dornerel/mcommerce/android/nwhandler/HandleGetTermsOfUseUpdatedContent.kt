/*
 * Fetches updated terms of use content from the banner host, joined by a slash to the endpoint
 * given at construction. It passes the decoded UpdatedTermsOfUse, or a NetworkError, to the
 * delegate. Failed requests go through the base error handling, and getAPIErrorMessage derives
 * their message from the error body.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import org.json.JSONObject

class HandleGetTermsOfUseUpdatedContent(
    val delegate: Delegate<UpdatedTermsOfUse>? = null,
    private val url_endPoint: String? = ""
) :
    NWHandlerBaseNetworkModule<UpdatedTermsOfUse>(delegate) {
    /**
     * Turns off the acknowledgement expectation at construction, before any request is made.
     */
    init {
        setExpectingAck(false)
    }

    override fun getUrl(): String {
        return Settings.getBannerHostURL() + "/" + url_endPoint
    }

    /**
     * A missing decoded body is always reported with the parse error code and message, whatever
     * the HTTP status, and is logged under TAG.
     */
    override fun returnResult(res: BaseNetworkResult<UpdatedTermsOfUse>) {
        res.outputContent?.let { parsedResponse->
            delegate?.onSuccess(parsedResponse)
        } ?: run {
            delegate?.onError(
                NetworkError(
                    ERROR_JSON_PARSE.errorCode,
                    ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    getHandlerErrorLabelName()
                ).also{networkError ->
                    LogAdapter.error(TAG,networkError.logErrorResponse(Utils.toJson(res),"returnResult"), true)
                }
            )
        }
    }

    /**
     * A JSON body's message field is returned, and JSON without one gives the service problem
     * text. A missing error body gives the parse error text, and a parse failure is reported
     * before that same parse error text is returned.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                val errorResponse = JSONObject(it)
                if (errorResponse.has("message")) {
                    errorResponse.getString("message")
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } ?: ERROR_JSON_PARSE.errorMessage
        } catch (exception: Exception) {
            reportError(exception)
            ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getResponseType(): Class<UpdatedTermsOfUse> {
        return UpdatedTermsOfUse::class.java
    }
    companion object{
        private const val TAG ="HandleGetTermsOfUseUpdatedContent"
    }
}
