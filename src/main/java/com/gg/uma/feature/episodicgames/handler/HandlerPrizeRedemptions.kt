package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.ErrorGamePoints
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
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

private val TAG = "HandlerPrizeRedemptions"
private const val END_POINT_URL = "/ocgp/gamification/internal/redemption"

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

/** Header: content type; value is [CONTENT_TYPE_APPLICATION_JSON]. */
private const val CONTENT_TYPE_KEY = "Content-Type"
private const val CONTENT_TYPE_APPLICATION_JSON = "application/json"


/**
 * Handler for the Prize redemption endpoint.
 *
 * Used for posting the [PrizeRedemptionRequest] to the API and handling the redemption response.
 *
 * **Header constants (mapping to actual HTTP headers):**
 * - [OCP_APIM_SUBSCRIPTION_KEY] (`Ocp-Apim-Subscription-Key`) → `Settings.getServerEnv().gamesEnv.subscriptionKey`
 * - [CONTENT_CLIENT_NAME_HEADER] (`client-name`) → [CONTENT_CLIENT_NAME_VALUE] (`"android"`)
 * - [CONTENT_ENTRY_HEADER] (`entry`) → [CONTENT_ENTRY_VALUE] (`"mobile"`)
 * - [CONTENT_CORRELATION_HEADER] (`correlation-id`) → [CONTENT_CORRELATION_VALUE]
 * - [CONTENT_TYPE_KEY] (`Content-Type`) → [CONTENT_TYPE_APPLICATION_JSON] (`"application/json"`)
 * - `headerName` / `headerValue` (Auth) from `UserSession.token`, when available
 *
 *
 * @param requestData The [PrizeRedemptionRequest] sent as the JSON body.
 * @param delegate Callback invoked with [PrizeRedemptionResponse] on success or [NetworkError] on failure.
 */
class HandlerPrizeRedemptions(
    val requestData: PrizeRedemptionRequest,
    val delegate: NWHandlerBaseNetworkModule.Delegate<PrizeRedemptionResponse>,
) :
    NWHandlerBaseNetworkModule<PrizeRedemptionResponse>(delegate) {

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
        val headers = arrayListOf<Pair<String, String>>()
        // Settings are read on every call, so a change of server environment applies to the next
        // request.
        headers.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().gamesEnv.subscriptionKey)
        headers.add(CONTENT_CLIENT_NAME_HEADER to CONTENT_CLIENT_NAME_VALUE)
        headers.add(CONTENT_ENTRY_HEADER to CONTENT_ENTRY_VALUE)
        headers.add(CONTENT_CORRELATION_HEADER to CONTENT_CORRELATION_VALUE)
        headers.add(CONTENT_TYPE_KEY to CONTENT_TYPE_APPLICATION_JSON)
        // The auth header is added only when a session token exists. Without one, the request goes
        // out with just the fixed headers.
        UserSession.token?.let {
            headers.add(it.headerName to it.headerValue)
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /** Request body: [requestData] serialized to JSON. */
    override fun getRequestData(): String {
        return Gson().toJson(requestData)
    }

    /**
     * Handles successful response and forwards it to the delegate.
     */
    override fun returnResult(res: BaseNetworkResult<PrizeRedemptionResponse>) {
        // A success with no parsed body calls neither onSuccess nor onError, so the delegate hears
        // nothing.
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Handles network or API errors from the redemption request.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val errorResponseType = ErrorGamePoints::class.java
            // Gson returns null for an empty errorString. The fields below then fall back: the
            // code to the HTTP status, and the message and debug message to UNKNOWN_ERROR.
            val errors = Gson().fromJson(error.errorString, errorResponseType)
            // Only the first entry of errors is reported. An empty list gets the same fallbacks as
            // a null body.
            delegate?.let {
                it.onError(
                    NetworkError(
                        errors?.errors?.firstOrNull()?.code ?: error.httpStatus.toString(),
                        errors?.errors?.firstOrNull()?.message ?: BaseNetworkError.UNKNOWN_ERROR,
                        errors?.errors?.firstOrNull()?.debugMessage ?: BaseNetworkError.UNKNOWN_ERROR
                    )
                )
            }
            // Logged only after the delegate is notified; the JsonSyntaxException path does not
            // log.
            LogAdapter.error(TAG, "$error - returnResultError", true)
        } catch (syntaxException: JsonSyntaxException) {
            // Reached when the body is not valid JSON for ErrorGamePoints. If the exception has no
            // message, the message falls back to UNKNOWN_ERROR.
            delegate.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    syntaxException.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    error.httpStatus.toString()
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

    override fun getResponseType(): Class<PrizeRedemptionResponse> = PrizeRedemptionResponse::class.java
}
