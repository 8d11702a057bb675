/*
 * Fetches terms of use content from a full URL made of the configured terms host plus a fixed
 * model JSON path. It then hands the decoded TermsOfUseResponse, or a NetworkError, to the
 * delegate. returnResult covers replies that arrived but may lack decoded content. returnError and
 * getAPIErrorMessage cover failed requests, and both paths log under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.net.HttpURLConnection

import org.json.JSONObject

class HandleGetTermsOfUse(
    val delegate: Delegate<TermsOfUseResponse>? = null
) : NWHandlerBaseNetworkModule<TermsOfUseResponse>(delegate) {

    /**
     * Turns off the acknowledgement expectation during construction, so the setting is in place
     * before any request is made.
     */
    init {
        setExpectingAck(false)
    }

    override fun getUrl(): String {
        var urlEndPoint = "/content/experience-fragments/www/termsofuse/termsofuse-mob/jcr:content/root/responsivegrid/termsofusemob.model.json"
        return "${Settings.getTermsOfUseURL()}$urlEndPoint"
    }

    /**
     * Without decoded content, the error code depends on the status: a 404 yields code "404",
     * while a 200 with no parsed body yields the service problem code. The message is the service
     * problem text in both cases.
     */
    override fun returnResult(res: BaseNetworkResult<TermsOfUseResponse>) {
        res.outputContent?.let { parsedResponse ->
            delegate?.onSuccess(parsedResponse)
        } ?: run {
             delegate?.onError(
                 NetworkError(
                     if (res.httpStatusCode != HttpURLConnection.HTTP_OK) {
                         res.httpStatusCode.toString()
                     } else {
                         ERROR_SERVICE_PROBLEM.errorCode
                     },
                     ERROR_SERVICE_PROBLEM.errorMessage,
                     res.httpStatusCode,
                     getHandlerErrorLabelName()
                 )
                     .also { networkError ->
                         LogAdapter.error(TAG,networkError.logErrorResponse(Utils.toJson(res),"returnResult"), true)
                     }
             )
        }
    }

    /**
     * Reads a message field from the error body. JSON containing message returns that value, and
     * JSON without it returns the service problem text. A missing error or body returns the parse
     * error text, as does unparseable text after it is reported.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                val errorResponse = JSONObject(it)
                if (errorResponse.has("message")) {
                    errorResponse.getString("message")
                } else {
                    ERROR_SERVICE_PROBLEM.errorMessage
                }
            } ?: ERROR_JSON_PARSE.errorMessage
        } catch (exception: Exception) {
            reportError(exception)
            ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Runs the base error handling first, then logs the error under TAG.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
         logResponseError(TAG,error)
    }

    override fun getResponseType(): Class<TermsOfUseResponse> {
        return TermsOfUseResponse::class.java
    }
    companion object{
        private const val TAG ="HandleGetTermsOfUse"
    }
}
