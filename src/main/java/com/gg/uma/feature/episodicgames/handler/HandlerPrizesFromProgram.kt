/*
 * Fetches the prizes of one game program for one store with a GET request and passes the outcome
 * to the delegate. The overridden getters give NWHandlerBaseNetworkModule the endpoint URL,
 * headers, query parameters and response class. A parsed PrizesFromProgramResponse goes to
 * delegate.onSuccess through returnResult. A failure goes to delegate.onError through returnError,
 * as a NetworkError built from the JSON error body. Settings and UserSession are read each time a
 * getter runs, so the server environment and token in effect at that moment are used.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.TypeError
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

class HandlerPrizesFromProgram(
    private val storeId: String,
    private val programCode: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PrizesFromProgramResponse>
) : NWHandlerBaseNetworkModule<PrizesFromProgramResponse>(delegate) {

    /**
     * The games base URL and the endpoint path are joined with no separator, and the path starts
     * with a slash, so the base URL must not end in one.
     */
    override fun getUrl(): String =
        "${Settings.getServerEnv().gamesEnv.url}$END_POINT_URL"

    /**
     * Four fixed headers are always sent, in this order. The session token header is added last,
     * and only when a token exists, so without a session the request still goes out, just without
     * it.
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
     * The constructor's programCode and storeId become query parameters, with programCode first.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(PROGRAM_CODE to programCode, STORE_ID to storeId)
    }

    /**
     * A result with no output content triggers no delegate callback at all, neither success nor
     * error.
     */
    override fun returnResult(res: BaseNetworkResult<PrizesFromProgramResponse>) {
        res.getOutputContent()?.let {
            delegate?.onSuccess(it)
        }
    }

    /**
     * The body is parsed as TypeError. If it lists at least one error, the code is the first
     * error's code, or the HTTP status when that code is null, and the message is chosen by the
     * ERROR_CODE check below. An empty body, or one with no errors, gets a generic unknown-error
     * NetworkError. Malformed JSON goes to the catch branch instead.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            // This non-null copy is only used for the contains check; the parse below still gets
            // the nullable original.
            val errorString = error.errorString ?: ""
            val typeError = Gson().fromJson(error.errorString, TypeError::class.java)
            if (!typeError?.errors.isNullOrEmpty()) {
                typeError?.let { type ->
                    // This error code carries its message in the first sub-error
                    val msg = if (errorString.contains(ERROR_CODE)) {
                        type?.errors?.get(0)?.subErrors?.get(0)?.message.toString()
                    } else {
                        if (!type?.errors.isNullOrEmpty()) {
                            type?.errors?.get(0)?.message.toString()
                        } else {
                            BaseNetworkError.UNKNOWN_ERROR
                        }
                    }
                    // On this path the third NetworkError field is always an empty string.
                    delegate?.onError(
                        NetworkError(
                            type.errors?.get(0)?.code ?: error.httpStatus.toString(),
                            msg,
                            ""
                        )
                    )
                }
            } else {
                delegate?.onError(
                    NetworkError(
                        BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        BaseNetworkError.UNKNOWN_ERROR,
                        BaseNetworkError.UNKNOWN_ERROR
                    )
                )
            }
            // Logging happens after onError has been called on either branch, and it is skipped
            // when parsing throws.
            LogAdapter.error(TAG, error.toString().plus(" - returnResultError"), true)
        } catch (e: JsonSyntaxException) {
            // When the exception has no message, the generic unknown-error text is sent instead.
            delegate.onError(
                NetworkError(BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), e.message ?: BaseNetworkError.UNKNOWN_ERROR, error.httpStatus.toString())
            )
            getErrorLabelName()
        }
    }

    /**
     * Both API error getters return the raw error body, or an empty string when the error or its
     * body is null; only this one also writes a debug log.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<PrizesFromProgramResponse> {
        return PrizesFromProgramResponse::class.java
    }

}

private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val CONTENT_CLIENT_NAME_VALUE = "android"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
/**
 * This fixed correlation id is sent with every request from this handler, and HandlerProgramPoints
 * uses the same value.
 */
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"
private const val STORE_ID = "storeId"
private const val PROGRAM_CODE = "programCode"
private const val END_POINT_URL = "/ocgp/gamification/internal/prizes"
/**
 * It is matched as raw text including the quotes and trailing comma. The code must therefore
 * appear as a quoted JSON value followed directly by a comma for the sub-error message to be used.
 */
private const val ERROR_CODE = "\"OCGP_40005\","
private val TAG = "HandlerPrizesFromProgram"
