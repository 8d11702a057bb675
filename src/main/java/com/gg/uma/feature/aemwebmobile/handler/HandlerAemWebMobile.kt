/*
 * Fetches a web-mobile configuration JSON with an HTTP GET and stores its welcome offer and
 * referral offer in the AEMSupportPreferences singleton. When the request fails, or the response
 * has no v1 welcome offer, it stores the offers from a bundled asset file instead. The overrides
 * supply the URL, HTTP method and response class to the base network module. Results arrive in
 * returnResult or returnSuspendedResult, and failures arrive in returnError or
 * returnSuspendedError. Each path passes its outcome to the optional delegate.
 */
package com.gg.uma.feature.aemwebmobile.handler

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.gg.uma.feature.aemwebmobile.response.WelcomeOffer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandlerAemWebMobile(private val delegate: NWHandlerBaseNetworkModule.Delegate<com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse>? = null) :
    NWHandlerBaseNetworkModule<AppWebMobileConfResponse>(
        delegate
    ) {
    companion object {
        private const val TAG = "HandlerAemWebMobile"
    }


    override fun getUrl(): String {
        // The base URL setting is joined directly to "/webMobile.json" with no extra separator.
        return Settings.GetSingltone().baseSettingsAemWebMobileURL + "/webMobile.json"
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<AppWebMobileConfResponse> {
        return AppWebMobileConfResponse::class.java
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<AppWebMobileConfResponse>) {
        super.returnSuspendedResult(res)
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")

    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Only notifies the delegate and logs. Unlike returnError, this path writes no asset fallback
     * into preferences.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
        val e =
            NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        if (delegate != null) {
            delegate!!.onError(e)
        }
        LogAdapter.debug(TAG, "returnSuspendError: $error")
    }

    /**
     * The delegate gets the error before the asset offers are saved. The asset file is read and
     * parsed once for each preference.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val e =
                NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
            if (delegate != null) {
                delegate!!.onError(e)
            }
            // Fall back to the bundled asset configuration
            val aemSupportPreferences =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            aemSupportPreferences.aemWelcomeOfferPref =
                getAppWebMobileConfResponseFromAsset()?.welcomeOffer
            aemSupportPreferences.aemWelcomeOfferReferralPref =
                getAppWebMobileConfResponseFromAsset()?.welcomeOfferReferral
            logDebug(TAG, "returnError: $e")

        } catch (e: JsonSyntaxException) {
            val e =
                NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
            if (delegate != null) {
                delegate!!.onError(e)
            }
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        logDebug(TAG, "getAPIErrorMessage:$error")
        // A null error returns an empty string rather than null.
        return error?.errorString ?: ""

    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return super.getAPIErrorCode(error)
    }

    /**
     * Parsed content goes into preferences before the delegate hears of success. Null content
     * skips straight to the parsing error with code 1002.
     */
    override fun returnResult(res: BaseNetworkResult<AppWebMobileConfResponse?>) {
        super.returnResult(res)
        var isSuccessfullyParsed = false
        if (res.outputContent != null) {
            val welcomeOfferRespV1: WelcomeOffer? =
                res.outputContent!!.welcomeOffer
            val aemSupportPreferences =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            // The v1 field alone decides the source. If welcomeOffer is null or lacks v1, both
            // preferences come from the asset, and any API referral offer is discarded.
            if (!GeoExt.isNull(welcomeOfferRespV1?.v1)) {
                logDebug(TAG, "fromWelcomeOfferAPI")
                aemSupportPreferences.aemWelcomeOfferPref = res.outputContent!!.welcomeOffer
                aemSupportPreferences.aemWelcomeOfferReferralPref =
                    res.outputContent!!.welcomeOfferReferral
            } else {
                // No welcome offer from the API, use the bundled asset configuration
                aemSupportPreferences.aemWelcomeOfferPref =
                    getAppWebMobileConfResponseFromAsset()?.welcomeOffer
                aemSupportPreferences.aemWelcomeOfferReferralPref =
                    getAppWebMobileConfResponseFromAsset()?.welcomeOfferReferral
            }
            // The success flag is set only when a delegate exists. With no delegate, even valid
            // content falls through to the 1002 error log below.
            delegate?.run {
                isSuccessfullyParsed = true
                this.onSuccess(res.outputContent!!)
            }
        }
        if (!isSuccessfullyParsed) {
            // The response is serialised with Utils.toJson so the logged error carries the whole
            // result.
            val e =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, e.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            if (delegate != null) {
                delegate!!.onError(e)
            }
        }
        logDebug(TAG, "returnResult - $res")
    }

    /**
     * Reads "AemWebMobile.json" from the app assets and parses it with Gson. A null asset string
     * gives null, and malformed JSON throws JsonSyntaxException to the caller.
     */
    private fun getAppWebMobileConfResponseFromAsset(): AppWebMobileConfResponse? {
        val result: AppWebMobileConfResponse? =
            Gson().fromJson<AppWebMobileConfResponse?>(
                AssetUtils.getJsonDataFromAsset(
                    Settings.GetSingltone().appContext,
                    "AemWebMobile.json"
                ),
                AppWebMobileConfResponse::class.java
            )
        logDebug(TAG, "fromAppWebMobileConfResponseFromAsset: $result")
        return result
    }
}
