/*
 * Extension functions on Context and Activity that show toasts, open other apps or the Play Store,
 * open the dialer, read the status bar height and change how the status bar looks. launchApp and
 * launchAppWithDeepLinkURI both check isAppInstalled first and fall back to launchPlayStore, which
 * appends the package name to a store link string resource. The colour setters launch a coroutine
 * on the main dispatcher, wait a fixed delay, then write the window's status bar colour, and
 * return the Job so callers can cancel it before it runs. setStatusBarTransparent and
 * clearFlagsAndSetStatusBarColor reverse each other's no-limits flag and decor fitting.
 */
package com.gg.uma.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Context.showToast(message: String){
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        // An installed app with no launch activity also yields a null intent, so it counts as not
        // installed; any exception from the lookup also gives false.
        packageManager?.getLaunchIntentForPackage(packageName) != null
    } catch (e: Exception) { false }
}
fun Context.launchPlayStore(packageName: String) = ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_link) + packageName)), null)

fun Context.launchApp(packageName: String, deepLinkUri: Uri? = null) {
    if (isAppInstalled(packageName)) {
        // When deepLinkUri is given, it becomes the data of the app's own launch intent instead of
        // building a separate VIEW intent.
        packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
            deepLinkUri?.let { launchIntent.data = it }
            ContextCompat.startActivity(this, launchIntent, null)
        }
    } else launchPlayStore(packageName)
}
fun Context.launchAppWithDeepLinkURI(packageName: String, deepLinkUri : Uri){
    if (isAppInstalled(packageName)) {
        val launchIntent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        // Resolves twice: first for any handler of the URI, then restricted to the package. If the
        // installed app cannot handle the URI, nothing is started and the store is not opened.
        if (launchIntent.resolveActivity(packageManager) != null) {
            launchIntent.setPackage(packageName)
            if (launchIntent.resolveActivity(packageManager) != null) {
                ContextCompat.startActivity(this, launchIntent, null)
            }
        }
    } else launchPlayStore(packageName)
}

fun Context.startActivityForDialAction(phoneNumber : String){
    packageManager?.also {
        Intent(Intent.ACTION_DIAL).also { intent ->
            intent.data = Uri.parse("tel:$phoneNumber")
            // With no dialer app a toast is shown; if packageManager is null nothing happens at
            // all.
            if (intent.resolveActivity(it) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No app to handle a call",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
fun Context.getStatusBarHeight(): Int? {
    // Looks up the platform dimen by name; a missing id or null resources gives 0, so the function
    // returns 0, and it returns null only if resources becomes null after the id is found.
    val resourceId = resources?.getIdentifier("status_bar_height", "dimen", "android")?:0
    return if (resourceId > 0) {
        resources?.getDimensionPixelSize(resourceId)
    } else 0
}

fun Activity.setStatusBarTransparent(){
    // The no-limits flag and the false decor fitting let content draw under the transparent bar;
    // the light appearance makes the icons dark so they stay visible.
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    window.statusBarColor = Color.TRANSPARENT
    ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = true
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

fun Activity.clearFlagsAndSetStatusBarColor(color: Int? = null){
    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    // A null color falls back to white.
    window.statusBarColor = color?:Color.WHITE
    WindowCompat.setDecorFitsSystemWindows(window, true)
}

fun Activity.setStatusBarColor(screenName: ScreenName? = null) : Job{
    val win = window
    // The scope is not tied to the activity's lifecycle, so the job runs after the delay unless
    // the caller cancels it.
    return CoroutineScope(Dispatchers.Main).launch{
        delay(200)
        // A null screenName or any unlisted screen falls to white; SELLER_LANDING_SCREEN and
        // MKP_WEB_VIEW_SCREEN share the marketplace colour.
        win.statusBarColor = when(screenName){
            ScreenName.MTO_ONBOARDING_SCREEN -> ContextCompat.getColor(window.context, R.color.pdp_mto_bg)
            ScreenName.SELLER_LANDING_SCREEN, ScreenName.MKP_WEB_VIEW_SCREEN -> ContextCompat.getColor(window.context, R.color.marketplace_color)
            ScreenName.SELLER_LANDING_SCREEN_WITH_NEW_HEADER -> ContextCompat.getColor(window.context, R.color.white)
            ScreenName.MKP_ONBOARDING_SCREEN -> ContextCompat.getColor(window.context, R.color.marketplace_onboarding_bg_color)
            ScreenName.WINESHOP_ONBOARDING_SCREEN -> ContextCompat.getColor(window.context, R.color.wineshop_onboarding_bg_color)
            ScreenName.REVIEWS_VIDEO_FULL_SCREEN -> ContextCompat.getColor(window.context, R.color.black)
            ScreenName.WINESHOP_SEARCH_SCREEN -> ContextCompat.getColor(window.context, R.color.wineshop_color)
            ScreenName.MY_LIST_ONBOARDING_SCREEN -> ContextCompat.getColor(window.context, R.color.my_list_onboarding_bg_color)
            // These two cases take Compose theme colours and convert them to an ARGB int with
            // toArgb.
            ScreenName.ISM_ONBOARDING_SHEET -> PDSTheme.colorBackgroundPrimaryLow.toArgb()
            ScreenName.CUSTOM_CAKE_INTERSTITIAL_SCREEN -> PDSGlobal.colorGeneralPurple10.toArgb()
            else -> ContextCompat.getColor(window.context, R.color.white)
        }
    }
}

fun Activity.setStatusBarColorForUMAYearEndReview(color : Int) : Job{
    val win = window
    return CoroutineScope(Dispatchers.Main).launch{
        delay(200)
        win.statusBarColor = color
    }
}

fun Activity.setISMStatusBarColor(isInISM: Boolean, delay: Long = 100L): Job {
    val win = window
    return CoroutineScope(Dispatchers.Main).launch {
        // With the default, setISMStatusBarColor(true) waits 100 ms, then sets the primary high
        // background and light icons.
        delay(delay)
        // Set status bar color based on ISM state
        win.statusBarColor = if (isInISM) {
            PDSTheme.colorBackgroundPrimaryHigh.toArgb()
        } else {
            ContextCompat.getColor(window.context, R.color.white)
        }
        
        // Update status bar icon appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ (API 30+)
            win.decorView.windowInsetsController?.let { controller ->
                val appearanceFlags = if (isInISM) {
                    // Clear APPEARANCE_LIGHT_STATUS_BARS for light icons
                    0
                } else {
                    // Set APPEARANCE_LIGHT_STATUS_BARS for dark icons
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                }
                // The second argument is a mask, so only the light-status-bar bit changes; passing
                // 0 clears it and leaves other appearance bits as they are.
                controller.setSystemBarsAppearance(
                    appearanceFlags,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            // For Android 10 and below
            @Suppress("DEPRECATION")
            win.decorView.systemUiVisibility = if (isInISM) {
                // Clear light status bar flag for light icons
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // Set light status bar flag for dark icons
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
