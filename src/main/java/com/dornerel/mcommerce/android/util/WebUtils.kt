package com.dornerel.mcommerce.android.util

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.snackbar.Snackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

/** Checks and opens the web links that the app's content carries. */
object WebUtils {

    private const val TAG = "WebUtils"

    /** The link as an http(s) URI with a host, or null when it is not one. */
    @JvmStatic
    fun getValidURI(url: String?): Uri? {
        val uri = url?.trim()?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme?.lowercase()
        return if ((scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()) uri else null
    }

    @JvmStatic
    fun getValidURLString(url: String?): String? = getValidURI(url)?.toString()

    /** Opens the link in a browser tab; an invalid link is reported on the given view. */
    @JvmStatic
    fun openWebLink(url: String?, view: View?, activity: MainActivity) {
        val uri = getValidURI(url)
        if (uri == null) {
            LogAdapter.warning(TAG, "Not a web link: $url")
            view?.let { Snackbar.make(it, R.string.something_went_wrong, Snackbar.LENGTH_SHORT).show() }
            return
        }
        CustomTabsIntent.Builder().build().launchUrl(activity, uri)
    }
}
