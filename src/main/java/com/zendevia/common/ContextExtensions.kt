package com.zendevia.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * True while TalkBack (touch exploration) is on.
 */
val Context.isTalkbackEnabled: Boolean
    get() {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }

/**
 * The activity the view's context wraps, or null when it is not in one.
 */
fun View.getActivity(): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * The first locale of the view's configuration (the host app's language), or null when it has
 * none.
 */
fun View.getCurrentLocale(): Locale? = ConfigurationCompat.getLocales(resources.configuration)[0]

/**
 * Opens [url] in the app that handles it (the browser for web links). Nothing happens when no app
 * can open it.
 */
fun Activity.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Keeps the screen on while [keepScreenOn] is true (e.g. while a livestream plays).
 */
fun Activity.toggleKeepScreenOn(keepScreenOn: Boolean) {
    if (keepScreenOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * A duration in seconds as milliseconds; null stays null.
 */
fun Double?.secondsToMillis(): Long? = this?.let { (it * MILLIS_PER_SECOND).toLong() }

private const val MILLIS_PER_SECOND = 1000
