package com.dornerel.andztp.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.receipts.util.ReceiptSettings
import com.auth0.android.jwt.JWT
import com.dornerel.andztp.R
import com.dornerel.andztp.ui.ZTPActivity
import com.dornerel.authenticator.token.model.OktaAccessToken
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers shared by the ZTP screens, handlers and view models: the one progress dialog, message
 * dialogs, the action bar, the device checks, sizes, amounts, the request headers and the settings
 * handed on to the wallet and the receipts.
 */
object Utils {

    private const val ZTP_MODULE = "ztp"

    private var progressDialog: ProgressDialog? = null

    /** Shows the single progress dialog. A call while it is already showing does nothing. */
    @JvmStatic
    fun showProgressDialog(context: Context?) {
        if (context == null || progressDialog?.isShowing == true) return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        try {
            val dialog = ProgressDialog(context)
            dialog.isIndeterminate = true
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener { progressDialog = null }
            dialog.show()
            progressDialog = dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismissProgressDialog() {
        try {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog = null
    }

    /** Shows a message with an OK button. With [finishActivity] the OK button also closes ZTP. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(activity: Activity?, title: String?, message: String?, finishActivity: Boolean = false) {
        if (activity == null || activity.isFinishing) return
        dismissProgressDialog()
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (finishActivity) activity.finish()
            }
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.show()
    }

    /**
     * Sets the title of the ZTP action bar for the screen that [screen] names: the web page screen
     * shows the [title] it is given, every other screen the ZTP title from the settings.
     */
    @JvmStatic
    @JvmOverloads
    fun setupActionBar(screen: String, activity: AppCompatActivity?, title: String? = null) {
        val txtTitle = activity?.supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle) ?: return
        txtTitle.text = if (screen == "webview" && !title.isNullOrEmpty()) {
            title
        } else {
            (activity as? ZTPActivity)?.settings?.title ?: txtTitle.text
        }
    }

    /** True when the app was not installed by the Play Store. */
    @JvmStatic
    fun isAppFromUnknownSource(context: Context): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer != "com.android.vending"
    }

    /** True when the build is signed with test keys or an su binary is on the device. */
    @JvmStatic
    fun isRootedDevice(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        val suPaths = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk"
        )
        return suPaths.any { File(it).exists() }
    }

    /** True when the app runs on an emulator rather than a device. */
    @JvmStatic
    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || Build.PRODUCT == "google_sdk"
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")

    /** Keeps the signed-in user's email and phone from the access token for the wallet screens. */
    @JvmStatic
    fun fetchUserInfoFromToken(context: Context, accessToken: String?) {
        if (accessToken.isNullOrEmpty()) return
        try {
            val jwt = JWT(accessToken)
            val prefs = WalletPreferences(context)
            prefs.email = jwt.getClaim("eml").asString() ?: ""
            prefs.phone = jwt.getClaim("unm").asString() ?: ""
        } catch (e: Exception) {
            ZTPLogger.print(e)
        }
    }

    /** True when the access token is missing, cannot be read, or has expired. */
    @JvmStatic
    fun isTokenExpired(accessToken: String?): Boolean {
        if (accessToken.isNullOrEmpty()) return true
        return try {
            OktaAccessToken(accessToken).isExpired
        } catch (e: Exception) {
            true
        }
    }

    @JvmStatic
    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Opens the keyboard for the focused input. */
    @JvmStatic
    fun showHideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** [dp] in whole pixels of the screen of [context]. */
    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** [dp] in pixels of the screen of [context]. */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** True when some part of [view] is on screen. */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view != null && view.isShown && view.getLocalVisibleRect(Rect())

    /** An amount with a dollar sign and two decimals, such as "$4.50"; a missing amount gives "$0.00". */
    @JvmStatic
    fun addAndTuneWithDollarSymbol(value: String?): String {
        val amount = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    @JvmStatic
    fun getBannerCashName(bannerName: String?): String =
        com.android.safeway.andwallet.util.Utils.getBannerCashName(bannerName)

    /** The headers every ZTP service call starts from; a new list on each call. */
    @JvmStatic
    fun getGenericHeaders(settings: ZTPSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "Authorization" to "Bearer ${settings.accessToken}",
        "platform" to "android",
        "appversion" to settings.appVersion,
        "x-swy-banner" to settings.bannerName,
        "storeId" to settings.storeId,
        "guid" to settings.guid
    )

    /** The wallet's settings for the signed-in ZTP user, opened as the "ztp" module. */
    @JvmStatic
    fun getWalletSettings(settings: ZTPSettings): WalletSettings = WalletSettings(
        banner = settings.bannerName,
        customerId = settings.guid,
        clubCardNumber = settings.clubCardNumber,
        developerModeEnable = settings.isDeveloping,
        accessToken = settings.accessToken,
        refreshToken = settings.refreshToken,
        environment = settings.envConst,
        title = settings.title,
        fulfillmentStoreId = settings.storeId,
        locationZipCode = settings.storeZipCode,
        module = ZTP_MODULE,
        appVersion = settings.appVersion
    )

    /** The receipts' settings for the signed-in ZTP user, opened as the "ztp" app. */
    @JvmStatic
    fun getReceiptSettings(settings: ZTPSettings): ReceiptSettings = ReceiptSettings(
        bannerName = settings.bannerName,
        clubCardNumber = settings.clubCardNumber,
        isDeveloping = settings.isDeveloping,
        accessToken = settings.accessToken,
        refreshToken = settings.refreshToken,
        envConst = settings.envConst,
        appVersion = settings.appVersion,
        appName = ZTP_MODULE,
        email = null,
        deliveryPreference = settings.deliveryPreference
    )

    /** Whether the member is on the pay-with-QR-code screen, as that screen records it. */
    @JvmStatic
    fun isQRCodeScreenVisible(context: Context): Boolean =
        com.dornerel.andztp.preference.ZTPAuthPreferences(context).isUserInQRCodeScreen
}
