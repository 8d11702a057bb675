/*
 * Fetches stores near a zip code from the xApi store resolver and reports the outcome to a
 * delegate. When a feature flag is on, it also records error analytics. returnResult sends content
 * to onSuccess and turns a missing body into a NetworkError for onError.
 * ZipcodeToEcomAppDynamicsTracker.errorCode is shared state that getAdobeGlobalErrorConfig reads
 * back as the error id, so the status must be stored before that config is built.
 */
package com.gg.uma.api.handler.store

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * The as cast lets a null delegate through, but a non-null delegate that is not an
 * ExternalNWDelegate throws ClassCastException when the object is built.
 */
class HandleStoreResolverV3(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<StoreResolverResponse>?,
    private val zipCode: String,
    private val pageFrom: String,
    private val userId: String? = null
) : NWHandlerBaseNetworkModule<StoreResolverResponse>(delegate as ExternalNWDelegate?) {


    /**
     * Sends zipcode with a fixed size of 20 and a fixed radius of 50.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return mutableListOf(
            ZIP_CODE_QUERY_PARAM to zipCode,
            SIZE to DEFAULT_SIZE,
            RADIUS_QUERY_PARAM to DEFAULT_RADIUS
        )
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Adds to the environment's header list itself rather than to a copy
        val headers =
            Settings.getServerEnv().xApiEnv.headers as MutableList<Pair<String, String>>
        // The page-name header is added on every call, while userId is added only when it is
        // non-blank.
        headers.add(headerPageName to pageFrom)
        if (!userId.isNullOrBlank()) {
            headers.add(headerUserId to userId)
        }
        return headers
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().xApiEnv.url + END_POINT
    }

    override fun returnResult(res: BaseNetworkResult<StoreResolverResponse?>) {
        // Any non-null content counts as success, whatever the status code.
        res.outputContent?.let {
            if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            ZipcodeToEcomAppDynamicsTracker.saveStoreResolverError(res.outputContent)
          }
            delegate?.onSuccess(it)
        }?: kotlin.run {

            if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
                // Stored as text, so 500 becomes "500", and later used as the Adobe error id.
                ZipcodeToEcomAppDynamicsTracker.errorCode = res.httpStatusCode.toString()
            }
            delegate?.onError(
                NetworkError(
                    res.httpStatusCode.let { httpStatus ->
                        if(httpStatus==200) NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                        else httpStatus.toString()
                    },
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).also {
                    // Logs the whole result serialized to JSON under TAG.
                    LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnResult"), true)

                }
            )
        }

    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Reads the errorMessage field of a JSON error body, else returns the HTTP status as text,
        // such as "404"; a missing body gives the JSON-parse message.
        return try {
            if (error?.errorString == null) {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            } else {
                val jsonResponse = JSONObject(error.errorString.toString())
                if (jsonResponse.has("errorMessage")){
                    jsonResponse.getString("errorMessage") }
                else {
                    error.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            // Body text that is not a JSON object makes JSONObject throw; the exception is
            // reported and the JSON-parse message is returned.
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // The error id is whatever errorCode returnResult or returnError last stored.
        return if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            AdobeGlobalErrorTracking(
                page = "fulfillmentSelectionGeoPhase2",
                feature = "fulfillmentGeoPhase2",
                apiName = "storeResolverV2All",
                medium = "INLINE",
                globalError = false,
                errorMessage = BannerUtils.getString(R.string.zip_code_error),
                errorId =ZipcodeToEcomAppDynamicsTracker.errorCode
                )
            }
            else{
                super.getAdobeGlobalErrorConfig()

            }


    }

    override fun returnError(error: BaseNetworkError) {
        // Storing errorCode before super.returnError lets any config built during that call read
        // this error's status.
        if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            ZipcodeToEcomAppDynamicsTracker.errorCode = error.httpStatus.toString()
        }
        super.returnError(error)
        logResponseError(TAG, error)

    }

    override fun getResponseType(): Class<StoreResolverResponse> {
        return StoreResolverResponse::class.java
    }
}

private const val TAG = "HandleStoreResolverForHub"
private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val SIZE = "size"
private const val RADIUS_QUERY_PARAM = "radius"
private const val DEFAULT_SIZE = "20"

private const val DEFAULT_RADIUS = "50"
