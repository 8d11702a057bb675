/*
 * Requests partner offer allocations for the user's stored store and a page source given by the
 * caller, and passes the parsed PartnerPromosV2 to an optional Delegate. Unlike the list handler,
 * it builds its own headers: a versioned content type, the session's authorization value and a
 * subscription key from the server environment. It also names a concrete response class instead of
 * converting a raw list. returnResult forwards the response only when isValidResponse accepts it,
 * and otherwise reports a parsing error.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.deals.PartnerPromosV2
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

private const val HEADER_CONTENT_TYPE_V1 = "application/vnd.safeway.v1+json"
private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"

/**
 * The delegate is nullable and every callback uses ?., so with null the request runs but nobody is
 * notified.
 */
class HandlePartnerPromosV2(
    private val delegate: Delegate<PartnerPromosV2>?,
    private val pageSource: String,
) : NWHandlerBaseNetworkModule<PartnerPromosV2>(delegate) {

    /**
     * The label is the simple name of the response model, "PartnerPromosV2", not the name of this
     * handler.
     */
    private val classTag = PartnerPromosV2::class.java.simpleName
    private val endPoint = "/ocsp/partnerofferservice/partnerOffers/allocation"

    init {
        expectingAck = false
        authenticationEnabled = false
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // This starts from an empty list instead of super.getHeaders, so only these three headers
        // are supplied here.
        val requestHeaderList = ArrayList<Pair<String, String>>()
        requestHeaderList.add("Content-Type" to HEADER_CONTENT_TYPE_V1)
        // With no session token, the Authorization header is still added, with an empty value.
        val headerLevel: String = UserSession.token?.headerValue ?: ""
        requestHeaderList.add("Authorization" to headerLevel)
        requestHeaderList.add(
            KEY_OCP_APIM_SUBSCRIPTION to Settings.getServerEnv()
                .getPartnerOffersAllocationEnv().partnerOffersSubscriptionKey
        )
        return requestHeaderList
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // pageSource is passed unchanged from the constructor, and storeId is read from
        // preferences at build time.
        val params = ArrayList(super.getQueryParameters())
        val userPrefs: UserPreferences =
            UserPreferences(Settings.GetSingltone().appContext)
        params.add(Pair("storeId", userPrefs.storeId))
        params.add(Pair("pageSource", pageSource))
        return params
    }

    override fun returnResult(res: BaseNetworkResult<PartnerPromosV2>) {
        super.returnResult(res)
        // A null body and a body rejected by isValidResponse both give the same NetworkError, code
        // 1002 labeled with handlerErrorLabelName.
        res.outputContent?.let {
            if (isValidResponse(it)) {
                delegate?.onSuccess(it)
            } else {
                delegate?.onError(
                    NetworkError(
                        "parsingError",
                        "",
                        1002,
                        handlerErrorLabelName
                    )
                )
            }
        } ?: delegate?.onError(
            NetworkError(
                "parsingError", "", 1002, handlerErrorLabelName
            )
        )
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().partnerOffersAllocationEnv.baseUrl + endPoint
    }

    public override fun getResponseType(): Class<PartnerPromosV2> = PartnerPromosV2::class.java

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorObject?.errorCode ?: ""
    }

    override fun getErrorLabelName(): String {
        return classTag
    }

    /**
     * Uses the same order as the list handler: the JSON "message", then the HTTP status, and the
     * generic service message when there is no body.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        val errorMsg: String = try {
            val errorString = error?.errorString
            if (errorString != null) {
                val jsonObjectError = JSONObject(errorString)
                val errorMsgTemp: String
                if (jsonObjectError.has("message")) {
                    errorMsgTemp = jsonObjectError.getString("message")
                } else {
                    errorMsgTemp = "" + error?.httpStatus
                }
                errorMsgTemp
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return errorMsg
    }

    /**
     * Returns null, whereas the list handler supplies a logger config.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig? {
        return null
    }
}
