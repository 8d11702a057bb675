/*
 * Builds cookie strings from a key, a value and optional attributes, and writes them into the
 * WebView cookie store for a URL. Writes complete asynchronously, and the result is logged only
 * when a Timber tree is planted. The context overload reads the mobile tracking preference and
 * passes it on.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import android.webkit.CookieManager
import com.dornerel.authenticator.util.PharmacyPreferences
import java.net.URI
import timber.log.Timber

fun setAthenaTrackingCookie(url: String, context: Context) =
    PharmacyPreferences(context).mobileTracking.let { setAthenaTrackingCookie(url, it) }

fun setAthenaTrackingCookie(url: String, userTrackingAuthorized: Boolean = false) {
    // Currently sets no cookie.
}

fun setCookie(url: String, key: String, value: String, vararg attributes: String) {
    // The attributes go to formatCookie unchanged, so each one must already be a complete
    // attribute such as a path or expiry pair.
    val cookie = formatCookie(key, value, *attributes)
    // CookieManager reports the result later through this callback, so the function returns before
    // the cookie is stored.
    CookieManager.getInstance().setCookie(url, cookie) { success ->
        if (success) {
            if (Timber.treeCount > 0) {
                Timber.i("Set cookie $key for $url")
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.w("FAILED to set cookie $key for $url")
            }
        }
    }
}

fun formatCookie(key: String, value: String, vararg attributes: String): String {
    // Attributes are joined with a bare ";" and no spaces: key "a", value "1" and attributes
    // "Path=/" and "Secure" give "a=1;Path=/;Secure", while no attributes give "a=1".
    return "$key=$value" + if (attributes.isNotEmpty()) ";${attributes.joinToString(";")}" else ""
}

/**
 * Keeps only the scheme and authority (host, plus port or user info when present) and appends "/",
 * dropping path, query and fragment. java.net.URI throws URISyntaxException on a malformed string.
 */
fun basePathFromUrl(url: String): String = URI(url).run { "$scheme://$authority/" }
