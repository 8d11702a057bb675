/*
 * Version 2 of the zip code to store lookup. It also sends whether marketplace details are wanted,
 * records the SR-0003 ecom error code on ZipcodeToEcomAppDynamicsTracker, and chooses logger and
 * Adobe analytics configs by page name. The tracker is shared state: returnResult and returnError
 * write into it, while getApiLoggerConfig and getAdobeGlobalErrorConfig read its medium,
 * description and error code. Those configs therefore reflect whatever was last recorded. The
 * success, missing-body and transport error paths otherwise follow the same steps as the first
 * version.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleZipCodeValidationV2(private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>?, private val zipcode: String, private val includeMarketplace: Boolean=false) : NWHandlerBaseNetworkModule<ZipCodeValidationResponseV2>(delegate as ExternalNWDelegate?) {

    override fun getResponseType() = ZipCodeValidationResponseV2::class.java

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params = super.getQueryParameters().ifEmpty { arrayListOf() } as MutableList<Pair<String, String>>
        params.apply{
            add(Pair(ZIP_CODE, zipcode))
            // Always sent, as "true" or "false"; the default is false.
            add(Pair(IS_MKP_DETAILS, includeMarketplace.toString()))
        }
        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders()
        (headers as MutableList<Pair<String, String>>).apply {
            add(Pair(X_SWY_CLIENT_ID, X_SWY_CLIENT_ID_AND))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey))
        }

        return headers
    }

    companion object {
        private val TAG: String = HandleZipCodeValidationV2::class.java.simpleName
        private const val END_POINT = "/storeresolver/v2/zipcodetoecom"
        private const val ZIP_CODE = "zipcode"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val IS_MKP_DETAILS = "isMkpDetails"
    }

    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponseV2>) {
        res.outputContent?.let {
            // Only the first ecom error is checked, and an SR-0003 code is recorded without
            // turning the reply into a failure; the body still goes to onSuccess.
            it.ecom?.errors?.firstOrNull()?.code?.let { errorCode ->
                if(errorCode == "SR-0003"){//report the SR-0003 error code to the tracker
                    ZipcodeToEcomAppDynamicsTracker.setDynamicsForZipcodeToEcom(errorCode)
                }
            }
            delegate?.onSuccess(it)
        } ?: kotlin.run {
            delegate?.onError(
                NetworkError(
                    if(res.httpStatusCode == 200) {
                        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                    } else {
                        res.httpStatusCode.toString()
                    },
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).apply {
                    LogAdapter.error(
                        TAG,
                        logErrorResponse(
                            Utils.toJson(res),
                            "returnResult"
                        ), true
                    )
                })
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            // Same parsing as in the first version: the errorMessage field if present, otherwise
            // the status, and the parse-error message for null or invalid JSON.
            val errorString = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            val jsonObj = JSONObject(errorString)
            if (jsonObj.has("errorMessage")) jsonObj.getString("errorMessage")
            else error?.httpStatus.toString()
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage

        }
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xAPIBaseUrl + END_POINT
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        // The tracker is updated only when the store locator error flag is on and the page is
        // ZipcodeLanding, and only after the base handler has processed the error.
        if(UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled() &&
            pageName == "ZipcodeLanding") {//report to the tracker if store locator error analytics is enabled on the zipcode landing page
            ZipcodeToEcomAppDynamicsTracker.setDynamicsForZipcodeToEcom(error.httpStatus.toString(), error.errorString)
        }
        logResponseError(TAG, error)
    }

    /**
     * Used for dynatrace
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Page names are matched exactly as written; only these two use the tracker's medium and
        // description, and other pages fall back to the base config.
        return if(pageName == "fullfilementSelection" || pageName == "ZipcodeLanding") {//return tracker based config for zipcode landing and fulfillment selection pages
            ApiLoggerConfig(
                pageName,
                ZipcodeToEcomAppDynamicsTracker.mediumType,
                "zipcodeToEcom",
                ZipcodeToEcomAppDynamicsTracker.customerErrorDescription,
                teamName = "Account"
            )
        } else super.getApiLoggerConfig()
    }

    /**
     * Used for Omniture
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Returns null unless the flag is on and the page is ZipcodeLanding; the error code passed
        // in is whatever the tracker last recorded.
        return if(UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled() &&
            pageName == "ZipcodeLanding") {//return new config for zipcode landing page
            ZipcodeToEcomAppDynamicsTracker.constructGlobalErrorConfigForAnalytics(
                pageName = "ZipcodeLanding",
                apiName = "zipcodeToEcom",
                feature = "ZipcodeSelection", ZipcodeToEcomAppDynamicsTracker.errorCode,
                globalError = true,
                ZipcodeToEcomAppDynamicsTracker.mediumType,
                ZipcodeToEcomAppDynamicsTracker.customerErrorDescription)
        }else null
    }
}
