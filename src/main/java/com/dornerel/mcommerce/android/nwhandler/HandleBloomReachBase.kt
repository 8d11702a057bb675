/*
 * Defines the shared request setup for calls to the sponsored-ad search service, where each
 * subclass only supplies an endpoint path and extra query pairs. The URL is the environment's
 * sponsoredAdSearchBase plus that path, headers are the common set plus a subscription key, and
 * query parameters come from server settings, user and delivery preferences, and the banner name.
 * Parsed results go to the callback delegate through returnResult or to the suspend delegate
 * through returnSuspendedResult. Error text and code are read from the JSON error body, with fixed
 * fallbacks when the body is missing or unparseable.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

abstract class HandleBloomReachBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) : NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Set only by the secondary constructor, so objects built with the primary constructor leave
     * it null and every suspend path below does nothing.
     */
    private var suspendedDelegate: SuspendedDelegate<T>? = null

    companion object{
        private val TAG = HandleBloomReachBase::class.java.simpleName
    }

    /**
     * Lets coroutine callers get results through suspendedDelegate, and a callback delegate can
     * still be passed alongside it.
     */
    constructor(suspendedDelegate: SuspendedDelegate<T>?, delegate: Delegate<T>? = null) : this(delegate) {
        this.suspendedDelegate = suspendedDelegate
    }

    abstract fun getEndPoint() : String
    abstract fun getAdditionalParameters() : List<Pair<String, String>>

    /**
     * Success needs both non-null outputContent and a suspend delegate; null content with a
     * delegate becomes a JSON-parse NetworkError carrying the HTTP status, and with no delegate
     * nothing happens.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        val outputContent = res.outputContent
        if (outputContent != null && suspendedDelegate != null) {
            suspendedDelegate?.onSuccess(outputContent)
        } else {
            suspendedDelegate?.apply {
                val error = NetworkError(
                        NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                        NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                        res.httpStatusCode,
                        handlerErrorLabelName
                )
                LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),true)
                onError(error)
            }
        }
    }

    /**
     * Failures reported here reach onFailure, while null content in returnSuspendedResult reaches
     * onError instead.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }


    /**
     * Callback counterpart of returnSuspendedResult, with the same rule: null content becomes a
     * JSON-parse error, and a null delegate drops the result.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        val outputContent = res.outputContent
        if (outputContent != null && delegate != null) {
            delegate!!.onSuccess(outputContent)
        } else {
            delegate?.apply {
                val error = NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
                LogAdapter.error(
                    TAG,
                    error.logErrorResponse(Utils.toJson(res), "returnResult"),
                    true
                )
                onError(error)
            }
        }
    }

    /**
     * A null error or errorString keeps the JSON-parse message; a body such as
     * {"errorMessage":"x"} gives "x"; valid JSON without that key gives the service-problem
     * message; unparseable text is reported and keeps the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        var message = NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        try {
            error?.errorString?.let {
                val responseJSONObject = JSONObject(it)
                if( responseJSONObject.has("errorMessage")){
                    message = responseJSONObject.getString("errorMessage")
                }else{
                    message = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }

        return message
    }

    /**
     * Same lookup as getAPIErrorMessage, but the fallback for valid JSON without errorCode is the
     * HTTP status as text, so {} with status 500 gives "500".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        var code = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        try {
            error?.errorString?.let {
                val responseJSONObject = JSONObject(it)
                if( responseJSONObject.has("errorCode")){
                    code = responseJSONObject.getString("errorCode")
                }else{
                    code = error.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
        return code
    }

    /**
     * Fixed pairs come first in this order, then getAdditionalParameters, so subclass pairs are
     * always last.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val env = Settings.GetSingltone().appContext
        val pref = UserPreferences(env)
        val params : MutableList<Pair<String, String>> = ArrayList()
        params.add("request-id" to Settings.getServerEnv().bloomReachEnv.requestId)
        params.add("search-uid" to Settings.getServerEnv().bloomReachEnv.cookie2)
        params.add("storeid" to pref.storeId)
        val url = "https://www." + Settings.GetSingltone().getAppBanner().displayName.lowercase() + ".com"
        params.add("url" to url)
        params.add("pageurl" to url)
        params.add("channel" to getFulfilment())
        params.add("featured" to "true")
        params.addAll(getAdditionalParameters())
        return params
    }

    /**
     * Reads the stored delivery type on every call, so the channel follows the user's current
     * choice.
     */
    fun getFulfilment() : String{
        val deliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
        // 3 is in-store, 6 is pickup; everything else counts as delivery
        return when(deliveryType){
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }
    }
    /**
     * Copies the common headers into a new list before adding the subscription key.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val commonHeaderList = commonHeaders().toMutableList()
        commonHeaderList.add(HDR.APIM_KEY.toString() to Settings.getServerEnv().bloomReachEnv.subscriptionKey)
        return commonHeaderList
    }

    /**
     * Joined with no separator, so getEndPoint must start with its own slash.
     */
    override fun getUrl(): String {
        return Settings.getServerEnv().bloomReachEnv.sponsoredAdSearchBase + getEndPoint()
    }
}
