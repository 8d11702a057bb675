package com.android.safeway.receipts.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.safeway.receipts.R
import com.android.safeway.receipts.network.ReceiptsEnvironment
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers shared by the receipts screens, handlers and view models: the one progress dialog,
 * message dialogs, the action bar title, amounts and the request headers.
 */
object Utils {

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

    /**
     * Shows a message with an OK button. With [finishActivity] the OK button also closes the
     * receipts, which is how the screens leave after a failed token refresh or a lost connection.
     */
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
     * Sets the title of the receipts action bar for the screen that [screen] names. Any other
     * name leaves the title as it is, for the screen that is shown again to set it.
     */
    @JvmStatic
    fun setupActionBar(screen: String, activity: AppCompatActivity?) {
        val txtTitle = activity?.supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle) ?: return
        when (screen) {
            "all_receipts" -> txtTitle.text = activity.getString(R.string.receipts_receipts)
            "receipt_details" -> txtTitle.text = activity.getString(R.string.receipts_title)
        }
    }

    /** An amount with a dollar sign and two decimals, such as "$4.50"; a missing amount gives "$0.00". */
    @JvmStatic
    fun addAndTuneWithDollarSymbol(value: String?): String {
        val amount = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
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

    /** The headers every receipts service call starts from; a new list on each call. */
    @JvmStatic
    fun getGenericHeaders(settings: ReceiptSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "Authorization" to "Bearer ${settings.accessToken}",
        "platform" to "android",
        "appversion" to settings.appVersion,
        "x-swy-banner" to settings.bannerName
    )

    /**
     * The sign-in client that renews the access token in the receipts' environment. Users with
     * multi-factor sign-in use the public MFA client, which has no secret. The client ids and
     * secrets are not kept in the source; each one reads as a placeholder.
     */
    @JvmStatic
    fun getClientMap(environment: ReceiptsEnvironment, isOktaMfaUser: Boolean): ClientMap {
        val client = if (isOktaMfaUser) "RECEIPTS_OKTA_MFA" else "RECEIPTS_OKTA"
        val env = environment.name
        return ClientMap(
            hostName = "YOUR_${client}_${env}_HOST",
            uri = "YOUR_${client}_${env}_TOKEN_URI",
            authnUrl = "YOUR_${client}_${env}_AUTHN_URL",
            clientId = "YOUR_${client}_${env}_CLIENT_ID",
            clientSecret = if (isOktaMfaUser) null else "YOUR_${client}_${env}_CLIENT_SECRET",
            isMfaUser = isOktaMfaUser,
            scope = "offline_access",
            grant_type = "refresh_token"
        )
    }
}
