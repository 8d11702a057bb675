package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.PrizeTransactionErrorResponse
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private val TAG = "HandlerPrizeTransactions"
private const val END_POINT_URL = "/ocgp/gamification/internal/prizes/transactions"

/** Header key for the APIM subscription; value from the games environment settings. */
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

/** Header: client identifier; value is [CONTENT_CLIENT_NAME_VALUE]. */
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val CONTENT_CLIENT_NAME_VALUE = "android"

/** Header: entry point; value is [CONTENT_ENTRY_VALUE]. */
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"

/** Header: correlation ID for tracing the request. */
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"

/** Query parameter name for the program code. */
private const val PROGRAM_CODE = "programCode"

/**
 * Handler for the prizes/transactions endpoint.
 *
 * Used for getting the prize transactions for the programCode.
 *
 * **Header constants (mapping to actual HTTP headers):**
 * - [OCP_APIM_SUBSCRIPTION_KEY] (`Ocp-Apim-Subscription-Key`) → `Settings.getServerEnv().gamesEnv.subscriptionKey`
 * - [CONTENT_CLIENT_NAME_HEADER] (`client-name`) → [CONTENT_CLIENT_NAME_VALUE] (`"android"`)
 * - [CONTENT_ENTRY_HEADER] (`entry`) → [CONTENT_ENTRY_VALUE] (`"mobile"`)
 * - [CONTENT_CORRELATION_HEADER] (`correlation-id`) → [CONTENT_CORRELATION_VALUE]
 * - `headerName` / `headerValue` (Auth) from `UserSession.token`, when available
 *
 * **Query parameters:**
 * - [PROGRAM_CODE] (`programCode`) → [programCode] (passed in constructor)
 *
 * @param programCode The program code for the game/enrollment (passed as query param).
 * @param delegate Callback invoked with [PrizeTransactionsModel] on success or [NetworkError] on failure.
 */
class HandlerPrizeTransactions(
    private val programCode: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PrizeTransactionsModel>,
) :
    NWHandlerBaseNetworkModule<PrizeTransactionsModel>(delegate) {

    /** Full URL: games base URL ([Settings.getServerEnv()].gamesEnv.url) + [END_POINT_URL]. */
    override fun getUrl(): String {
        // END_POINT_URL starts with '/', so a base URL ending in '/' yields '//' in the path.
        return Settings.getServerEnv().gamesEnv.url + END_POINT_URL
    }

    /**
     * Headers sent with the request. Uses constants (backticked KDocs above) for header names/values.
     * Auth header name/value come from [UserSession].
     */
    override fun getHeaders(): List<Pair<String, String>> {
        // There is no Content-Type header, since this GET sends no body.
        val headers = arrayListOf<Pair<String, String>>()
        headers.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().gamesEnv.subscriptionKey)
        headers.add(CONTENT_CLIENT_NAME_HEADER to CONTENT_CLIENT_NAME_VALUE)
        headers.add(CONTENT_ENTRY_HEADER to CONTENT_ENTRY_VALUE)
        headers.add(CONTENT_CORRELATION_HEADER to CONTENT_CORRELATION_VALUE)
        // The auth header is added only when a session token exists; otherwise only the fixed
        // headers are sent.
        UserSession.token?.let {
            headers.add(it.headerName to it.headerValue)
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /** Query parameters: [PROGRAM_CODE] (`programCode`) → [programCode] */
    override fun getQueryParameters(): List<Pair<String, String>> {
        // There is always exactly one parameter, even when programCode is empty.
        return listOf(PROGRAM_CODE to programCode)
    }

    /**
     * Handles successful response and forwards it to the delegate.
     */
    override fun returnResult(res: BaseNetworkResult<PrizeTransactionsModel>) {
        // A success with no parsed body calls neither onSuccess nor onError, so the delegate hears
        // nothing.
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Handles network or API errors from the transactions request.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val errorResponseType = PrizeTransactionErrorResponse::class.java
            // Gson returns null for an empty errorString, which leads into the unknown-error
            // branch below.
            val errors = Gson().fromJson(error.errorString, errorResponseType)

            // A null body or an empty errors list yields UNKNOWN_ERROR_CODE here, not the HTTP
            // status as in the redemption handler.
            if (errors?.errors.isNullOrEmpty()) {
                delegate?.onError(
                    NetworkError(
                        BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        BaseNetworkError.UNKNOWN_ERROR,
                        BaseNetworkError.UNKNOWN_ERROR,
                    )
                )
            } else {
                // Only the first error is used. Its code falls back to the HTTP status, and the
                // debug message is always null on this path.
                delegate?.let {
                    it.onError(
                        NetworkError(
                            errors?.errors?.get(0)?.code ?: error.httpStatus.toString(),
                            errors?.errors?.get(0)?.message ?: BaseNetworkError.UNKNOWN_ERROR,
                            null
                        )
                    )

                }
            }

            // Logged for both branches above, but not when parsing throws.
            LogAdapter.error(TAG, "$error - returnResultError", true)
        } catch (syntaxException: JsonSyntaxException) {
            // Reached when the body is not valid JSON for PrizeTransactionErrorResponse. The
            // exception message, when present, is passed as the debug message.
            delegate.onError(
                NetworkError(
                    error.httpStatus.toString(),
                    BaseNetworkError.UNKNOWN_ERROR,
                    syntaxException.message
                )
            )
            getErrorLabelName()
        }

    }

    /** Returns the raw error string as the API error code. */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$error")

        // This is the whole error body, not a parsed code; it is empty when error is null.
        return error?.errorString ?: ""
    }

    /** Returns the raw error string as the API error message. */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String = TAG

    override fun getResponseType(): Class<PrizeTransactionsModel> =
        PrizeTransactionsModel::class.java
}
