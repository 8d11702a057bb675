package com.gg.uma.api.util

import com.gg.uma.constants.UMABuildConfig
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Hosts and headers of the customer account services: the profile (UCA), account matching and
 * merging (CPSA), customer identity and address type-ahead.
 */
object UcaEnv : BaseEnv() {

    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"
    private const val KEY_CONTENT_TYPE = "Content-Type"
    private const val KEY_CORRELATION_ID = "x-correlation-id"
    private const val CONTENT_TYPE_JSON = "application/json"

    private val env: String
        get() = UMABuildConfig.BUILD.name

    /** The profile service's base URL. */
    val url: String
        get() = Settings.getServerEnv().ucaApiPath

    fun getCpsaUrl(): String = Settings.getServerEnv().cpsaApiPath

    fun getCiBaseUrl(): String = envServiceUrl(env, "xapi/cnc/csms")

    fun getUrlForTypeAhead(): String = envServiceUrl(env, "xapi/address")

    /** The current time as an HTTP date, e.g. "Tue, 15 Nov 1994 08:12:31 GMT". */
    val date: String
        get() = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date())

    /**
     * The user's token and the subscription key; a JSON content type for requests with a body and
     * the correlation id when one is given.
     */
    fun getHeaders(
        method: NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET,
        hasJsonBody: Boolean = method != NetworkModuleHttpMethods.GET,
        correlationId: String? = null
    ): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        oktaTokenHeader?.let { headers.add(it) }
        headers.add(KEY_OCP_APIM_SUBSCRIPTION to envSubscriptionKey("UCA", env))
        if (hasJsonBody) headers.add(KEY_CONTENT_TYPE to CONTENT_TYPE_JSON)
        if (!correlationId.isNullOrEmpty()) headers.add(KEY_CORRELATION_ID to correlationId)
        return headers
    }
}
