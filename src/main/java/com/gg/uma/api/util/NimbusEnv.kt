package com.gg.uma.api.util

import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.envPubPath
import com.dornerel.mcommerce.android.util.envSubscriptionKey
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Hosts, headers and request signing of the just-for-you (Nimbus) services: offers, clipping,
 * purchase history, shopping list and scan.
 */
object NimbusEnv : BaseEnv() {

    private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"
    private const val KEY_X_SWY_API_KEY = "X-SWY_API_KEY"
    private const val KEY_X_SWY_VERSION = "X-SWY_VERSION"
    private const val KEY_CONTENT_TYPE = "Content-Type"
    private const val X_SWY_API_VALUE = "emmd"
    private const val X_SWY_VERSION_VALUE = "1.1"
    private const val CONTENT_TYPE_JSON = "application/json"

    private val env: String
        get() = UMABuildConfig.BUILD.name

    /** The services' base in the build's environment, e.g. https://www.<banner>.com/abs/pub. */
    fun getNimbusBaseUrl(build: UMABuildTypes): String =
        getAkamaiBaseURL(build) + "/abs/" + envPubPath(build.name)

    /** Common headers, the user's token, the service's API key, version and subscription key. */
    fun getHeaders(method: NetworkModuleHttpMethods): List<Pair<String, String>> {
        val headers = ArrayList(commonHeaders)
        oktaTokenHeader?.let { headers.add(it) }
        headers.add(KEY_OCP_APIM_SUBSCRIPTION to envSubscriptionKey("NIMBUS", env))
        headers.add(KEY_X_SWY_API_KEY to X_SWY_API_VALUE)
        headers.add(KEY_X_SWY_VERSION to X_SWY_VERSION_VALUE)
        if (method != NetworkModuleHttpMethods.GET && method != NetworkModuleHttpMethods.DELETE) {
            headers.add(KEY_CONTENT_TYPE to CONTENT_TYPE_JSON)
        }
        return headers
    }

    fun getHeadersForClipOffer(method: NetworkModuleHttpMethods): List<Pair<String, String>> =
        getHeaders(method)

    val headersForMultiCLip: List<Pair<String, String>>
        get() = getHeaders(NetworkModuleHttpMethods.POST)

    /** The shopping list headers, with the subscription key of the given list service. */
    suspend fun getHeadersForMyList(mode: ShoppingListMode): List<Pair<String, String>> {
        TokenRepository(Settings.GetSingltone().appContext).getAccessToken(false, bannerHost = Settings.getBannerHost())
        val headers = ArrayList(commonHeaders)
        oktaTokenHeader?.let { headers.add(it) }
        headers.add(KEY_OCP_APIM_SUBSCRIPTION to envSubscriptionKey("MYLIST_${mode.name}", env))
        headers.add(KEY_CONTENT_TYPE to CONTENT_TYPE_JSON)
        return headers
    }

    /** Seconds since the epoch, sent with a signed request as its time. */
    fun getUnixTime(): Long = System.currentTimeMillis() / 1000

    /** The secret that signed cloud requests add to the text they sign; not kept in the source. */
    fun getCloudSecret(build: UMABuildTypes): String = "YOUR_NIMBUS_CLOUD_SECRET_${build.name}"

    /** Lower-case hex SHA-256 digest of the text. */
    @Throws(NoSuchAlgorithmException::class)
    fun getSignature(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
