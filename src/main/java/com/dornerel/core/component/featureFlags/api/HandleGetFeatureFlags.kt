/*
 * Builds a POST request that fetches a list of feature-flag responses and reports the outcome
 * through a suspending delegate. The URL, headers and JSON body come from the optional network
 * config. The method, type token and logging settings are fixed here. Failures are turned into a
 * NetworkErrorWrapper tagged with this class's simple name before they reach the delegate. The
 * non-suspending returnResult and returnError do nothing.
 */
package com.dornerel.core.component.featureFlags.api

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse
import com.dornerel.core.component.featureFlags.model.FeatureFlagsErrors
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

import java.lang.reflect.Type
import java.util.Locale

internal class HandleGetFeatureFlags(
    private val suspendedDelegate: SuspendedDelegate<List<FeatureFlagsAPIResponse>?>,
    private var featureFlagNWConfig: NetworkConfig<Parcelable>? = null,
) : NWHandler<List<FeatureFlagsAPIResponse>>() {

    private val feature = "esff"
    private val apiName = "evalattrs"
private val home = "Home"

    /**
     * Passes the parsed output straight to the delegate's onSuccess, with no checks.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<List<FeatureFlagsAPIResponse>>) {
        suspendedDelegate.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            // Gson returns null for a null or empty error body, which selects the else branch
            // below.
            val messageErrors: FeatureFlagsErrors? =
                Gson().fromJson(error.errorString, FeatureFlagsErrors::class.java)

            // Picks the most specific text available: the first sub-error message, then message,
            // then error, then the unknown-error code as text. For example, a body with message
            // "x" and no sub-errors gives "x".
            val errorMessage = if (messageErrors != null) {
                messageErrors.subErrors?.firstOrNull()?.message
                    ?: messageErrors.message
                    ?: messageErrors.error
                    ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString()
            } else {
                // With no parsed body, the HTTP status becomes the message; a status of 503 gives
                // the text 503.
                error.httpStatus.toString()
            }

            // The last argument is true when there is no sub-error message, including when the
            // text came from the fallbacks above.
            val networkWrapper: NetworkErrorWrapper =
                NetworkErrorWrapper(
                    errorMessage,
                    messageErrors?.errorCode,
                    error.httpStatus,
                    messageErrors?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                )
            // Tags the error with this handler's simple name, the same label getErrorLabelName
            // returns.
            networkWrapper.tag = getErrorLabelName()
            suspendedDelegate.onError(networkWrapper)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON in the error body lands here: the exception text becomes the message,
            // the code falls back to the unknown-error code and the flag is forced to true.
            val networkWrapper: NetworkErrorWrapper =
                NetworkErrorWrapper(
                    e.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                )
            networkWrapper.tag = getErrorLabelName()
            suspendedDelegate.onError(networkWrapper)
        } catch (e: Exception) {
            // Any other exception is reported the same way, so a failure while parsing still
            // reaches the delegate's onError.
            val networkWrapper: NetworkErrorWrapper =
                NetworkErrorWrapper(
                    e.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                )
            networkWrapper.tag = getErrorLabelName()
            suspendedDelegate.onError(networkWrapper)
        }

    }

    override fun getUrl(): String?
        {
            // Returns null when no config was given; otherwise the base URL is used as it is.
            return featureFlagNWConfig?.baseUrl
        }

    override fun getErrorLabelName(): String
        = this::class.java.simpleName

    override fun getHeaders(): List<Pair<String, String>>
        = featureFlagNWConfig?.serviceHeaders ?: emptyList()

    /**
     * Serializes the config's request body; with no config, Gson writes the text null.
     */
    override fun getRequestData(): String
        = Gson().toJson(featureFlagNWConfig?.requestBody)

    override fun getTypeToken(): Type? {
        // The anonymous TypeToken subclass keeps the generic list element type at runtime, so the
        // body can be read as a list of FeatureFlagsAPIResponse.
        return object : TypeToken<List<FeatureFlagsAPIResponse>>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    /**
     * pageName is inherited, and the call is logged with the SILENT marker under the evalattrs API
     * name and the Home team.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            pageName,
            "SILENT",
            apiName = apiName,
            teamName = home
        )
    }

    /**
     * Lowercasing with the root locale gives home no matter what the device locale is.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = home.lowercase(Locale.ROOT),
            feature = feature,
            apiName = apiName,
            medium = "SILENT"
        )
    }

    /**
     * Returns an empty string for any error; the error details are built in returnSuspendedError.
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    /**
     * Left empty, since results and errors are handled only by the suspending overrides above.
     */
    override fun returnResult(res: BaseNetworkResult<List<FeatureFlagsAPIResponse>>?) {

    }

    override fun returnError(error: BaseNetworkError?) {

    }

}
