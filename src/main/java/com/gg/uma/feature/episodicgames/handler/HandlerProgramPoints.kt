/*
 * Fetches point data for game program codes with a GET request and reports the outcome to the
 * delegate. It has the same shape as the prize handler. The getters supply the URL, headers, query
 * parameter and response class to NWHandlerBaseNetworkModule, returnResult passes a parsed
 * ProgramPointsResponse to onSuccess, and returnError maps a JSON body parsed as ErrorGamePoints
 * into a NetworkError for onError.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.ErrorGamePoints
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class HandlerProgramPoints(
    private val programCodes: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProgramPointsResponse>
) : NWHandlerBaseNetworkModule<ProgramPointsResponse>(delegate) {

    override fun getUrl(): String =
        "${Settings.getServerEnv().gamesEnv.url}$END_POINT_URL"

    /**
     * Same four fixed headers as the prize request, plus the session token header only when a
     * token exists.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList()
        headers.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().gamesEnv.subscriptionKey)
        headers.add(CONTENT_CLIENT_NAME_HEADER to CONTENT_CLIENT_NAME_VALUE)
        headers.add(CONTENT_ENTRY_HEADER to CONTENT_ENTRY_VALUE)
        headers.add(CONTENT_CORRELATION_HEADER to CONTENT_CORRELATION_VALUE)
        val oktaTokenItem: OktaAccessToken? = UserSession.token
        if (oktaTokenItem != null) {
            headers.add(Pair(oktaTokenItem.headerName, oktaTokenItem.headerValue))
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.GET

    /**
     * The programCodes string is sent unchanged as one parameter, so joining several codes must be
     * done by the caller.
     */
    override fun getQueryParameters(): ArrayList<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        queryParams.add(Pair("programCodes", programCodes))
        return queryParams
    }

    /**
     * Null output content produces no delegate callback.
     */
    override fun returnResult(res: BaseNetworkResult<ProgramPointsResponse>) {
        res.getOutputContent()?.let {
            delegate?.onSuccess(it)
        }
    }

    /**
     * Each NetworkError field falls back on its own. The code uses the first error's code, or else
     * the HTTP status. The message and debug message use the first error's values, or else the
     * unknown-error text. For example, a body without an errors array gives the status as the code
     * and UNKNOWN_ERROR in both text fields.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            // A null or empty body parses to null and so takes the fallbacks; only malformed JSON
            // throws into the catch.
            val typeError = Gson().fromJson(error.errorString, ErrorGamePoints::class.java)
            delegate?.onError(
                NetworkError(
                    typeError?.errors?.firstOrNull()?.code ?: error.httpStatus.toString(),
                    typeError?.errors?.firstOrNull()?.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    typeError?.errors?.firstOrNull()?.debugMessage ?: BaseNetworkError.UNKNOWN_ERROR
                )
            )
            LogAdapter.error(TAG, error.toString().plus(" - returnResultError"), true)
        } catch (e: JsonSyntaxException) {
            // For malformed JSON the exception text becomes the message and the HTTP status goes
            // in the third field.
            delegate.onError(
                NetworkError(BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), e.message ?: BaseNetworkError.UNKNOWN_ERROR, error.httpStatus.toString())
            )
            getErrorLabelName()
        }
    }

    /**
     * Returns the raw error body, or an empty string when absent, so null is never returned
     * despite the nullable type.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "returnError:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<ProgramPointsResponse> {
        return ProgramPointsResponse::class.java
    }

}

private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val CONTENT_CLIENT_NAME_VALUE = "android"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"


private const val END_POINT_URL = "/ocgp/gamification/internal/program/points"
private val TAG = "HandlerProgramPoints"
