/*
 * Fetches the shop app messages JSON from the AEM banner host and hands the parsed response to the
 * delegate's onSuccess. A missing body becomes a JSON-parse error passed to onError. Error message
 * and code are read from fields of a JSON error body.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

/**
 * This class represents Network response for AEM App Messages Config data.
 */
class HandleAEMAppMessages(val delegate: NWHandlerBaseNetworkModule.Delegate<AEMAppMessagesResponse>?) :
    NWHandlerBaseNetworkModule<AEMAppMessagesResponse>(){

    /**
     * Example: {"errorMessage":"Down"} gives "Down"; {"x":1} gives the generic service-problem
     * message; a null body gives the parse-error message; a non-JSON body is reported and also
     * gives the parse-error message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            if(error?.errorString!=null){
                val jsonObject = JSONObject(error.errorString)
                val errorResponse: String? = if (jsonObject.has("errorMessage")){
                    jsonObject.getString("errorMessage")
                } else{
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
                errorResponse
            }else{
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        }
        catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Example: {"errorCode":"E12"} gives "E12"; {"x":1} with status 503 gives "503"; a null or
     * unparseable body gives the parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            if(error?.errorString!=null){
                val jsonObject = JSONObject(error.errorString)
                val errorCode: String? = if (jsonObject.has("errorCode")){
                    jsonObject.getString("errorCode")
                } else{
                    error.httpStatus.toString()
                }
                errorCode
            }else{
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        }
        catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun returnResult(res: BaseNetworkResult<AEMAppMessagesResponse>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: run {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, ""
                )
            )
        }
    }

    override fun getResponseType(): Class<AEMAppMessagesResponse> {
        return AEMAppMessagesResponse::class.java
    }


    override fun getUrl(): String {
        return Settings.getServerAemEnv().bannerHost+ "/content/dam/data/mobile/mobileads/shopappmessages.json"
    }

    companion object {
        private val TAG = HandleAEMAppMessages::class.java.simpleName
    }
}
