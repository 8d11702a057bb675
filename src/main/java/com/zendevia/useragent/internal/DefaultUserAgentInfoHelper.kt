/*
 * Builds a URL-encoded user-agent string from the JVM HTTP agent, followed by a bracketed list of
 * host app, product, carrier, locale and device tags. App name, version, package, carrier and HTTP
 * agent are each looked up once on first use and then cached; device model, OS version and
 * manufacturer are read at construction. Locale and the config provider's product fields are read
 * again on every access.
 */
package com.zendevia.useragent.internal

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.useragent.UserAgentConfigProvider
import com.zendevia.useragent.UserAgentInfoHelper
import com.zendevia.utility.getApplicationInfoCompat
import com.zendevia.utility.getPackageInfoCompat
import java.net.URLEncoder

internal class DefaultUserAgentInfoHelper(
    private val context: Context,
    private val configProvider: UserAgentConfigProvider,
    private val localeProvider: LocaleProvider,
) : UserAgentInfoHelper {

    /**
     * Built lazily from the shared lambda object, so the system property is read only once per
     * instance.
     */
    private val lazyHttpAgent = lazy(HttpAgentDefaultLambda)
    private val lazyAppName = lazy {
        // Any failure from the package manager lookup is caught and becomes an empty label.
        runCatching { context.packageManager.getApplicationLabel(context.getApplicationInfoCompat()).toString() }
            .getOrDefault("")
    }
    private val lazyAppVersion = lazy { runCatching { context.getPackageInfoCompat().versionName }.getOrDefault("") }
    private val lazyPackageName = lazy { context.applicationContext.packageName }
    /**
     * A failed service lookup or a failed cast is caught by runCatching and gives an empty carrier
     * name.
     */
    private val lazyCarrierName = lazy { runCatching { ((context.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager).networkOperatorName }.getOrDefault("") }
    private val deviceModel: String = Build.MODEL
    private val osVersion = Build.VERSION.RELEASE
    private val manufacturer: String = Build.MANUFACTURER

    override val userAgentInfo: String
        get() {
            // Order is fixed, and both FWBI and FWCN carry the package name; the locale "en_US"
            // becomes "en-US".
            val headerEntries = listOf(
                "FWBI" to lazyPackageName.value,
                "FWAN" to configProvider.productName,
                "FWAV" to configProvider.productVersion,
                "FWCN" to lazyPackageName.value,
                "FWCA" to lazyAppName.value,
                "FWCV" to lazyAppVersion.value,
                "FWCR" to lazyCarrierName.value,
                "FWLC" to localeProvider.getLocale().toString().replace("_", "-"),
                "FWMD" to manufacturer,
                "FWSN" to "android",
                "FWSV" to osVersion,
                "FWDV" to deviceModel
            )
            // Join with separators
            val formattedEntries = headerEntries.joinToString(separator = ";", prefix = "[", postfix = "]", transform = HeaderPairFormatter)

            // For example, an agent "Agent/1" gives "Agent/1 [FWBI/…;FWSN/android;…]".
            val updatedParts = "${lazyHttpAgent.value} $formattedEntries"

            // URLEncoder turns spaces into "+", so they are swapped for "%20"; "Agent/1
            // [FWSN/android]" encodes to "Agent%2F1%20%5BFWSN%2Fandroid%5D".
            return URLEncoder.encode(updatedParts, "utf-8").replace("+","%20")
        }
}
