/*
 * Base for handlers that POST to the geo-marketing push notification server. Each subclass
 * supplies only an endpoint path, which is appended to the current environment's base URL, and no
 * query parameters are sent. A parsed response goes to the delegate's onSuccess, while a missing
 * body is turned into a JSON-parse NetworkError for onError. The error message is read from an
 * "errorMessage" field of a JSON error body, and the error code is the raw error body text, or
 * blank when there is none.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import org.json.JSONObject

abstract class GeoHandlerBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>?)
    : NWHandlerBaseNetworkModule<T>(delegate as ExternalNWDelegate?) {

    override fun getUrl(): String {
        return Settings.getServerEnv().geoMarketingPushNotificationEnv.url + getEndPoint()
    }

    /**
     * Path appended directly to the server base URL, so it must carry its own leading separator if
     * the base has none.
     */
    abstract fun getEndPoint(): String


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf()
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "returnError:${error}")
        return error?.errorString ?: ""
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        // Handles Success
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: run {
            val result = delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, getHandlerErrorLabelName()))
            // Logs whatever onError returned together with the whole response serialized to JSON,
            // so the empty response can be inspected.
            LogAdapter.error(TAG, "${result} - returnResult, Response: ${Utils.toJson(res)}",true)
        }
    }


    /**
     * Example: body {"errorMessage":"Bad"} gives "Bad"; body {"code":1} with status 400 gives
     * "400"; a non-JSON body such as "oops" throws, is reported, and yields the parse-error
     * message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            if(error?.errorString!=null){
                val jsonObject = JSONObject(error.errorString)
                if (jsonObject.has("errorMessage")){
                    jsonObject.getString("errorMessage")
                } else{
                    error.httpStatus.toString()
                }

            }else{
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        }
        catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }


    companion object {
        private val TAG = GeoHandlerBase::class.java.simpleName
    }
}
