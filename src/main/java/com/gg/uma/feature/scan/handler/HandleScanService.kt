/*
 * Fetches the offers linked to a scanned UPC with a signed GET request and reports the outcome to
 * the caller's delegate. The base network module reads the URL, method, headers and response type
 * from these overrides, then hands back either a parsed result or an error. The URL carries every
 * parameter: the UPC, its type, and the stored store and household ids. That same URL string is
 * signed for the security headers. A result with content reaches onSuccess, while a missing body
 * or a network error becomes a NetworkError for onError.
 */
package com.gg.uma.feature.scan.handler

import android.content.Context

import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

import java.security.NoSuchAlgorithmException

/**
 * Handles the network call to fetch UPC scan-related offers.
 */
class HandleScanService(
    private val upcCode: String,
    private val upcType: Int,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<UpcScanOffersResponse>,
    private val context: Context
) : NWHandlerBaseNetworkModule<UpcScanOffersResponse>(delegate as ExternalNWDelegate) {

    override fun getResponseType(): Class<UpcScanOffersResponse>
        = UpcScanOffersResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList()
        // Inherited headers are kept and the scan-specific ones are appended after them, so none
        // of the base ones are lost.
        headers.addAll(super.getHeaders())
        // Add cloud security headers
        headers.addAll(getCloudSecurityHeaders(getUrl()))
        // Add cookie header
        UserSession.token?.rawValue
        headers.add(Pair<String, String>(COOKIE_TOKEN_KEY, (COOKIE_TOKEN_VALUE_PREFIX + UserSession.token?.rawValue)))
        // Debug log for header names only, values carry the session token and signature
        LogAdapter.debug(TAG, "getHeaders:${headers.map { it.first }}")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Parameters are already part of the URL
        return emptyList()
    }

    /**
     * The suspend callbacks only log; delivery to the delegate happens in returnResult and
     * returnError.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<UpcScanOffersResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:$error")
    }

    /**
     * The second NetworkError field is left empty, and the error string and HTTP status come
     * straight from the base error.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // Convert BaseNetworkError to NetworkError before passing to delegate
        val networkError = NetworkError(
            error.getErrorString(),
            "",
            error.getHttpStatus(),
            handlerErrorLabelName
        )
        delegate.onError(networkError)
    }

    override fun getUrl(): String {
        val userPreferences = UserPreferences(context)
        val nimbusBaseUrl = NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD)
        // Each replaceFirst fills the next %@ from left to right, so the order must match the
        // template: upc, upctype, storeid, hhid. For example, upc 123, type 2, store 55 and no
        // household id give ...?upc=123&upctype=2&storeid=55&hhid=.
        val endpoint = UPC_SCAN_URL.replaceFirst("%@", upcCode).replaceFirst("%@", upcType.toString()).replaceFirst("%@", userPreferences.storeId).replaceFirst("%@", userPreferences.hhid ?: "")
        return nimbusBaseUrl + endpoint
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.getErrorString() ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        // This should return the error message, similar to getAPIErrorCode
        return error?.getErrorString() ?: ""
    }

    /**
     * Returns a fixed label rather than a per-error name.
     */
    override fun getErrorLabelName(): String
        {
            LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
            return "getErrorLabelName"
        }

    override fun returnResult(res: BaseNetworkResult<UpcScanOffersResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        // The base handling runs before the delegate is notified, and exactly one of onSuccess or
        // onError is called per result.
        super.returnResult(res)
        val responseObj = res.outputContent
        if (responseObj != null) {
            delegate.onSuccess(responseObj)
        } else {
            // Missing response content is reported as a parsing error
            val networkError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onError(networkError)
        }
    }

    // Builds the signed cloud API headers for the given URL
    private fun getCloudSecurityHeaders(url: String): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList()
        // If the signing algorithm is unavailable, the exception is swallowed and an empty list is
        // returned, so the request goes out without these three headers.
        try {
            val timestamp = NimbusEnv.getUnixTime()
            // The signature covers the URL, the timestamp and the build's cloud secret,
            // concatenated in that order. The same timestamp is sent in REQUEST_TIME so the two
            // agree.
            val signature = NimbusEnv.getSignature(url + timestamp + NimbusEnv.getCloudSecret(UMABuildConfig.BUILD))
            headers.add(Pair("REQUEST_TIME", timestamp.toString()))
            headers.add(Pair("SWY_SIGNATURE", signature))
            headers.add(Pair("SWY_CLOUD_API_VER", "2.0"))
        } catch (_: NoSuchAlgorithmException) {
        }
        return headers
    }

    companion object {
        private val TAG: String = HandleScanService::class.java.simpleName
        private const val UPC_SCAN_URL = "/emmd/service/scan/upc2j4u?upc=%@&upctype=%@&storeid=%@&hhid=%@"
        private const val COOKIE_TOKEN_KEY = "Cookie"
        private const val COOKIE_TOKEN_VALUE_PREFIX = "swyConsumerDirectoryPro="
    }
}
