/*
 * Builds requests for several backend services and routes their results to callers. The URL is a
 * base address picked by the subclass's service id plus its endpoint, and the headers are
 * versioned media types, banner, client, date, correlation and subscription-key headers. A result
 * goes to either the plain delegate from the primary constructor or the suspended delegate from
 * the secondary one, never both. Error bodies are parsed as JSON to pull out a readable message
 * and a code, with fixed fallbacks when parsing fails.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.os.Build
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.util.UcaEnv
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.APIM_KEY
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V3
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V4
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.nwhandler.baseModel.AppDErrorLogs
import com.dornerel.mcommerce.android.nwhandler.baseModel.getDataForAppDLogs
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject
import java.util.UUID

/**
 * Class to provide easier handling of UCA services.
 */
abstract class UCAHandlerBase<T>(val delegate:Delegate<T>? = null) :
    NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Defaults to V1; the version sets the media type in Accept and Content-Type and which names
     * the banner and client headers use.
     */
    protected open fun getVersion(): Version
        = Version.V1

    override fun getUrl(): String
        {
            val serverEnv: ServerEnv = Settings.getServerEnv()
            val urlBase = when (getService()) {
                UCA_SERVICES -> serverEnv.getUcaApiPath()
                CWMS_SERVICES -> Settings.getServerEnv().getTokenVaultEnv().getTokenVaultBaseUrl()
                CWMS_SERVICES_WALLET -> Settings.getServerEnv().getWalletTokenVaultEnv().getWalletTokenVaultBaseUrl()
                CNC_CSMS_SERVICES -> UcaEnv.getCiBaseUrl()
                CPSA_SERVICES -> serverEnv.getCpsaApiPath()
                else -> {
                    // An unknown service id leaves the base empty, so the URL is just the
                    // endpoint, e.g. id 6 with "/profile" gives "/profile".
                    LogAdapter.error(serverEnv.javaClass.simpleName, "The service should be either UCA_SERVICES, CWMS_SERVICES")
                    ""
                }
            }
            return urlBase + getEndPoint()
        }

    /**
     * Success needs both non-null output content and a delegate; with no delegate, as when built
     * through the suspended constructor, nothing is reported here.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        when {
            (res.getOutputContent() != null && delegate != null) ->
                delegate.onSuccess(res.getOutputContent()!!)

            (delegate != null) -> {
                // A 200 with no content still counts as a failure and gets the service-problem
                // code; any other status becomes its text, e.g. 503 gives "503".
                val networkError = NetworkError(
                    errorString = ERROR_SERVICE_PROBLEM.errorMessage,
                    errorCode = if (res.getHttpStatusCode() == 200) ERROR_SERVICE_PROBLEM.errorCode
                    else res.getHttpStatusCode().toString()
                    , httpStatusCode = res.getHttpStatusCode(),
                    errorSource = getHandlerErrorLabelName())

                // The whole result is serialized into the log before the delegate is told of the
                // error.
                LogAdapter.error(TAG,
                    networkError.logErrorResponse(Utils.toJson(res),"returnResult"), true)

                delegate.onError(networkError)
            }
        }
    }
    /**
     * Same decision as returnResult but for the suspended delegate, which reports failure through
     * onFailure instead of onError.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>)
    {
        when{
            (res.getOutputContent() != null && suspendedDelegate != null)->
                suspendedDelegate?.onSuccess(res.getOutputContent()!!)
            (suspendedDelegate != null) -> {
                val networkError = NetworkError(
                    errorString = ERROR_SERVICE_PROBLEM.errorMessage,
                    errorCode = if (res.getHttpStatusCode() == 200) ERROR_SERVICE_PROBLEM.errorCode
                    else res.getHttpStatusCode().toString()
                    , httpStatusCode = res.getHttpStatusCode(),
                    errorSource = getHandlerErrorLabelName())

                LogAdapter.error(TAG,
                    networkError.logErrorResponse(Utils.toJson(res),"returnSuspendedResult"), true)

                suspendedDelegate?.onFailure(networkError)
            }
        }

    }
    /**
     * Only the suspended delegate hears about this error; a plain delegate is not called.
     */
    override suspend fun showError(networkError: NetworkError){
        suspendedDelegate?.onFailure(networkError)
    }
    /**
     * The null initializer runs while the primary constructor runs, so the secondary constructor
     * must assign this field in its body, after that initializer.
     */
    private var suspendedDelegate: SuspendedDelegate<T>? = null
    /**
     * Passes null to the primary constructor, so the plain delegate stays null and only the
     * suspended path reports results.
     */
    constructor(suspendedDelegate: SuspendedDelegate<T>) : this(null)
    {
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * override to provide endpoint WITH leading /, for proper parsing
     */
    abstract fun getEndPoint():String
    /**
     * Expected to return one of the companion's service ids; getUrl picks the base address from
     * it.
     */
    abstract fun getService():Int

    /**
     * Keys are checked in this order: subErrors, errors, errorMessage, message; a body with none
     * of them gets the service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            val errorData = error?.getErrorString()
            if (errorData.isNullOrEmpty()) {
                return ERROR_JSON_PARSE.errorMessage
            }
            val jsonObject = JSONObject(errorData)

            /*{
            "errors": [{
                "level": "error",
                "code": "Identity-2000",
                "className": "IdentityProfileException",
                "message": "Request does not match the current account status.",
                "subErrors": {"subErrorText":"Request does not match the current account status.","code":"Identity-2000"}
            }
            ]
        }*/
            if (jsonObject.has("subErrors")) {
                // If subErrors is not an array, getJSONArray throws and the catch below leads to
                // the JSON-parse message.
                val errorArray = jsonObject.getJSONArray("subErrors")
                var errMsg = ""
                for (index in 0 until errorArray.length()) {
                    // Each message is followed by a newline, e.g. messages "A" and "B" give
                    // "A\nB\n"; a missing message adds just "\n", so errMsg stays empty only for
                    // an empty array.
                    errMsg += "${errorArray.getJSONObject(index).optString("message")}\n"
                }
                if (errMsg.isEmpty()) {
                    errMsg = ERROR_SERVICE_PROBLEM.errorMessage
                }
                return errMsg
            }
            if (jsonObject.has("errors")) {
                val errorArray = jsonObject.getJSONArray("errors")
                var errMsg = ""
                for (index in 0 until errorArray.length()) {
                    errMsg += "${errorArray.getJSONObject(index).optString("message")}\n"
                }
                if (errMsg.isEmpty()) {
                    errMsg = ERROR_SERVICE_PROBLEM.errorMessage
                }
                return errMsg
            } else if(jsonObject.has("errorMessage")) {
                return jsonObject.getString("errorMessage")
            } else if (jsonObject.has("message")) {
                return jsonObject.getString("message")
            } else {
                return ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            // Any parse or type failure is logged and reported with the request data, then control
            // falls through to the JSON-parse message below.
            logError(TAG, getDataForAppDLogs(AppDErrorLogs(page = getErrorLabelName(), errorType = AppDErrorType.Network.toString(), medium = "", errorCode = error?.getHttpStatus().toString(), errorDescription = e.message.toString(), errorMessage = error?.getErrorString()?:"", api = url, debugInfo = getRequestData())), reportError = true)
        }
        return ERROR_JSON_PARSE.errorMessage
    }

    /**
     * Takes the first entry's code from errors, else a top-level errorCode, else the HTTP status
     * as text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            val errorData = error?.getErrorString()
            if (errorData.isNullOrEmpty()) {
                return ERROR_JSON_PARSE.errorCode
            }

            val jsonObject = JSONObject(errorData)
            /*{
                "errors": [
                    {
                        "level": "error",
                        "code": "Identity-2000",
                        "className": "IdentityProfileException",
                        "message": "Request does not match the current account status."
                    }
                ]
            }*/
            if (jsonObject.has("errors")) {
                val errorArray = jsonObject.getJSONArray("errors")
                // An empty errors array or a first entry without code throws, which the catch
                // turns into the JSON-parse code.
                return errorArray.getJSONObject(0).getString("code")
            }else if(jsonObject.has("errorCode")){
                return jsonObject.getString("errorCode")
            }
            // A null error already returned above, so this is the status text, e.g. 404 gives
            // "404".
            return error?.getHttpStatus().toString()
        } catch (e: Exception) {
            logError(TAG, getDataForAppDLogs(AppDErrorLogs(page = getErrorLabelName(), errorType = AppDErrorType.Network.toString(), medium = "", errorCode = error?.getHttpStatus().toString(), errorDescription = e.message.toString(), errorMessage = error?.getErrorString()?:"", api = url, debugInfo = getRequestData())), reportError = true)
            return ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * Search the header for the standard defined headers and override.  Add in new headers.
     */
    override fun getHeaders(): List<Pair<String, String>> =
        super.getHeaders().filter { it.first !in setOf(HDR.Accept.toString(), HDR.ContentType.toString(), HDR.X_SWY_BANNER.toString()) } + listOf(
            Pair(HDR.Accept.toString(), "application/vnd.safeway.${getVersion().name.lowercase()}+json"),
            Pair(HDR.ContentType.toString(), "application/vnd.safeway.${getVersion().name.lowercase()}" + if(getHttpMethod() == NetworkModuleHttpMethods.PATCH) ".merge-patch+json" else "+json;charset=UTF-8"),
            Pair(
                when (getVersion()) {
                // Base headers named Accept, Content-Type or banner are filtered out first so
                // these values replace them; e.g. V2 gives Accept
                // "application/vnd.safeway.v2+json", and a V2 PATCH gives Content-Type
                // "application/vnd.safeway.v2.merge-patch+json". V1 keeps the module's banner
                // header name, while V2 to V4 use the literal name.
                V1 -> HDR.X_SWY_BANNER.toString()
                V2, V3, V4 -> XSwyBanner
                else ->{
                    HDR.X_SWY_BANNER.toString()
                }
            },if (UtilFeatureFlagRetriever.isUcaApiBannerNameIssueFix()) {
                // With the flag on, the banner value comes from the alternative name of the
                // "obdaria" banner resource; otherwise the raw name is sent.
                Settings.GetSingltone().getAppContext()
                    .getString(Banners.findByBannerName(Settings.GetSingltone().getAppContext(),"obdaria").alternativeBannerName)
            } else {
                "obdaria"
            }),
            Pair(
                XSwyCorrelationId, UUID.randomUUID().toString()
            ),
            Pair(
                when (getVersion()) {
                    // The client header name depends on the version like the banner's, but its
                    // value is always the same; the correlation id and date are created fresh on
                    // every getHeaders call, so two calls differ.
                    V1 -> HDR.X_SWY_CLIENT_ID.toString()
                    V2, V3, V4 -> XSwyClientName
                    else ->{
                        HDR.X_SWY_CLIENT_ID.toString()
                    }
                },
                MobileAndroidShop
            ),
            Pair(XSwyDate, TimeUtil.getDateUTC()),
            Pair(UserAgent, mobileAppType()),
            Pair(APIM_KEY.toString(), Settings.getServerEnv().getUcaSubscriptionKey())
        )

    /**
     * Return a String describing the mobile app type
     * @return String - Returns the android version and device model.
     */
    private fun mobileAppType(): String {
        // Gives e.g. "Android 13 ModelX " with a trailing space; any exception is reported and a
        // fixed text is used instead.
        val deviceModel: String
        deviceModel = try {
            ("Android " + Build.VERSION.RELEASE + " " + Build.MODEL + " ")
        } catch (npe: Exception) {
            reportError(npe)
            "Android Unknown (error getting appversion)"
        }
        return deviceModel
    }

    /**
     * Service ids that getService returns and getUrl matches to choose a base address.
     */
    companion object {
        private val TAG = UCAHandlerBase::class.java.simpleName
        const val UCA_SERVICES = 1
        const val CWMS_SERVICES = 2
        const val CWMS_SERVICES_WALLET = 3
        const val CNC_CSMS_SERVICES = 4
        const val CPSA_SERVICES = 5
        /**
         * Picks V4 when the points-allocation status is requested, otherwise V3.
         */
        fun getVersionForProfilePatchAPI(getPointsAllocationStatus: Boolean = false): Version {
            return if(getPointsAllocationStatus){
                Version.V4
            } else{
                Version.V3
            }
        }
    }
}

/**
 * Replaces only a key that is already present: every entry with that key is removed and one new
 * pair is added at the end; an absent key is not added. The same list is changed and returned, so
 * calls can be chained.
 */
fun MutableList<Pair<String,String>>.replaceHeader(key: String, value: String): MutableList<Pair<String,String>> {
    if(this.removeAll { it.first == key }) {
        this.add(Pair(key, value))
    }
    return this
}
/**
 * Header names and the client value used in getHeaders; only the client-name header name is
 * visible outside this file.
 */
private const val MobileAndroidShop = "mobile-android-shop"
private const val XSwyBanner = "x-swy-banner"
const val XSwyClientName = "x-swy-client-name"
private const val XSwyDate = "x-swy-date"
private const val XSwyCorrelationId = "x-swy-correlation-id"
private const val UserAgent = "User-Agent"
