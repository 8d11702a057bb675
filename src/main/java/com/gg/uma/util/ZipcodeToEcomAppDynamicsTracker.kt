/*
 * Holds error state and analytics reporting for the zipcode and store resolver flows in one
 * process-wide object. setDynamicsForZipcodeToEcom maps an error code to a display medium and
 * customer message, stored in shared mutable fields that callers read afterwards.
 * saveStoreResolverError records one error code per fulfilment type, getErrorCode reads them back,
 * and initiateErrorAnalyticsForStoreResolverV2 reports an error and then clears them. Both
 * analytics methods do nothing unless the store locator error analytics flag is on.
 */
package com.gg.uma.util

import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.HashMap

object ZipcodeToEcomAppDynamicsTracker {
    /**
     * Starts as the service problem message when an app context is available, otherwise as an
     * empty string. Each call to setDynamicsForZipcodeToEcom overwrites it together with
     * mediumType and errorCode.
     */
    var customerErrorDescription: String? =
        Settings.GetSingltone().appContext?.getString(R.string.pp_service_problem_message) ?: ""
    var mediumType: String = "ALERT"
    var errorCode: String = "SR-0003"

    /**
     * Keys are "delivery", "pickup" and "instore"; each value is the code of the first error for
     * that type.
     */
    private val storeResolverErrors: HashMap<String, String> = HashMap()


    fun setDynamicsForZipcodeToEcom(errorCode: String, errorMessage: String? = null) {
        this.errorCode = errorCode
        // Only SR-0003 is shown inline, with the zip code message. SR-0005, SR-0006, SR-0008 and
        // SR-0009 are alerts that use the caller's message when given and otherwise fall back to
        // the service problem text. 406 and any other code are alerts that ignore errorMessage
        // entirely.
        when (errorCode) {
            "SR-0003" -> {
                mediumType = "INLINE"
                customerErrorDescription = errorMessage ?: BannerUtils.getString(R.string.zip_code_error)
            }
            "SR-0005" -> {
                mediumType = "ALERT"
                customerErrorDescription = errorMessage ?: BannerUtils.getString(R.string.pp_service_problem_message)
            }
            "SR-0006" -> {
                mediumType = "ALERT"
                customerErrorDescription = errorMessage ?: BannerUtils.getString(R.string.pp_service_problem_message)
            }
            "SR-0008" -> {
                mediumType = "ALERT"
                customerErrorDescription = errorMessage ?: BannerUtils.getString(R.string.pp_service_problem_message)
            }
            "SR-0009" -> {
                mediumType = "ALERT"
                customerErrorDescription = errorMessage ?: BannerUtils.getString(R.string.pp_service_problem_message)
            }
            "406" -> {
                mediumType = "ALERT"
                customerErrorDescription = BannerUtils.getString(R.string.zipcode_invalid_zipcode_message)
            }
            else -> {
                mediumType = "ALERT"
                customerErrorDescription = BannerUtils.getString(R.string.pp_service_problem_message)
            }
        }
    }


    fun constructGlobalErrorConfigForAnalytics(
        pageName: String,
        apiName: String,
        feature: String,
        errorId: String? = null,
        globalError: Boolean,
        medium: String,
        errorMessage: String? = null
    ): AdobeGlobalErrorTracking {
        // The first four arguments are passed by position in the order pageName, feature, apiName,
        // medium, so that order must match the constructor's parameters.
        return AdobeGlobalErrorTracking(
            pageName,
            feature,
            apiName,
            medium,
            globalError = globalError,
            errorMessage = errorMessage,
            errorId = errorId
        )
    }

    fun initiateErrorAnalytics(errorId: String,errorMessage: String?,medium: String,globalError: Boolean = true) {
        if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            val globalErrorObject = constructGlobalErrorConfigForAnalytics(
                pageName = "ZipcodeLanding",
                apiName = "zipcodeToEcom",
                feature = "ZipcodeSelection",
                errorId = errorId,
                globalError = globalError,
                medium = medium,
                errorMessage = errorMessage
            )
            // Only globalError, errorId, errorMessage and the object's featureName go into the
            // tracked map. pageName, apiName and medium are set on the tracking object but are not
            // sent with this event.
            val map = HashMap<String, Any?>()
            map["sf.action"] = "error"
            map["sf.globalerror"] = globalErrorObject.globalError
            map["sf.errorid"] = globalErrorObject.errorId
            map["sf.errormessage"] = globalErrorObject.errorMessage
            map["sf.errorfeature"] = globalErrorObject.featureName

            trackAction("error", map)
        }
    }


    fun saveStoreResolverError(res: StoreResolverResponse?) {
        // Only the first error of each type is considered, and a null code is skipped, leaving any
        // earlier stored code for that type in place. A null response or a missing section changes
        // nothing.
        res?.delivery?.errors?.firstOrNull()?.let { error ->
            error.code?.let { storeResolverErrors["delivery"] = it }
        }
        res?.pickup?.errors?.firstOrNull()?.let { error ->
            error.code?.let { storeResolverErrors["pickup"] = it }
        }
        res?.instore?.errors?.firstOrNull()?.let { error ->
            error.code?.let { storeResolverErrors["instore"] = it }
        }
    }

    /**
     * Returns null when no code has been saved for that type since the map was last cleared.
     */
    fun getErrorCode(type: String): String? {
        return storeResolverErrors[type]
    }

    fun initiateErrorAnalyticsForStoreResolverV2(errorId: String,errorMessage: String?,medium: String,globalError: Boolean = true) {
        if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            val globalErrorObject = constructGlobalErrorConfigForAnalytics(
                pageName = "fulfillmentSelectionGeoPhase2",
                apiName = "storeResolverV2All",
                feature = "fulfillmentGeoPhase2",
                errorId = errorId,
                globalError = globalError,
                medium = medium,
                errorMessage = errorMessage
            )
            val map = HashMap<String, Any?>()
            map["sf.action"] = "error"
            map["sf.globalerror"] = globalErrorObject.globalError
            map["sf.errorid"] = globalErrorObject.errorId
            map["sf.errormessage"] = globalErrorObject.errorMessage
            map["sf.errorfeature"] = globalErrorObject.featureName

            trackAction("error", map)
            // Saved codes are cleared only here and only when the flag is on, so with the flag off
            // they persist across calls.
            storeResolverErrors.clear()
        }
    }

}
