/*
 * Posts a referral request as JSON to the referral service and hands the parsed
 * ReferralDataResponse to the delegate. Headers combine the common set with content type, the
 * subscription key from the server environment and, when a session token exists, an Authorization
 * value. The URL is built from the referral environment's own base URL rather than from the
 * endpoint alone.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.util.Settings

class HandleReferralCode @JvmOverloads constructor(delegate: NWHandlerBaseNetworkModule.Delegate<ReferralDataResponse>?,
    private val requestData: ReferralRequest? = null
) :
    UCAHandlerBase<ReferralDataResponse>(delegate) {
    override fun getEndPoint(): String {
        return END_POINT_URL
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the shared common headers rather than from the base class's getHeaders.
        val headers: MutableList<Pair<String, String>> = NWHandlerBaseNetworkModule.Companion.commonHeaders(false).toMutableList()
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().referralEnv.subscriptionKey))
        val token: OktaAccessToken? = UserSession.Companion.token
        // With no session token the request goes out without an Authorization header.
        if (token != null) {
            headers.add(Pair(AUTHORIZATION, token.headerValue))
        }
        return headers
    }

    override fun getUrl(): String {
        // Joins the referral base URL with the same path that getEndPoint returns.
        return Settings.getServerEnv().referralEnv.baseUrl + END_POINT_URL
    }

    override fun getRequestData(): String {
        // When requestData is left at its null default, Gson writes the literal null as the body.
        return Gson().toJson(requestData)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getService(): Int {
        return 1
    }

    override fun getResponseType(): Class<ReferralDataResponse> {
        return ReferralDataResponse::class.java
    }

    /**
     * If the result has no output content, the delegate is not called at all.
     */
    override fun returnResult(res: BaseNetworkResult<ReferralDataResponse>) {
        res.getOutputContent()?.let { result ->
            delegate?.onSuccess(result)
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SCREEN",
            apiName = "referralCodeGenerate",
            teamName = "Account",
        )
    }

    /**
     * A null error or a null errorString both give an empty message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    companion object {
        private const val TAG = "HandleReferralCode"

        private const val END_POINT_URL = "/osrf/referralservice/referral-code/generate"

        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val AUTHORIZATION = "Authorization"
    }
}
