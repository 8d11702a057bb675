package com.android.safeway.andwallet.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.model.CardStatus
import com.android.safeway.andwallet.model.EBTBinResultStatus
import com.android.safeway.andwallet.model.PaymentsInfo
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.google.android.material.snackbar.Snackbar
import org.apache.commons.text.WordUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Helpers shared by the wallet screens, handlers and view models: the one progress dialog, message
 * dialogs, amount formatting, focus moves between input fields, and the wallet state that lives
 * for the whole session (card status, tender status, feature flags, pre-order result).
 */
object Utils {

    private var progressDialog: ProgressDialog? = null

    /** True once an apply-funds request was declined; cleared when the next one succeeds. */
    @JvmStatic
    var applyFundsForPaymentsDeclined = false

    /** The FSA/HSA feature flag as last saved from the wallet feature flags. */
    @get:JvmName("fsaHsaFeatureFlagStatus")
    @set:JvmName("fsaHsaFeatureFlagStatus")
    var fsaHsaFeatureFlagStatus = false

    /** Which card flow finished last; read and reset by the payment information screen. */
    @get:JvmName("cardStatusValue")
    @set:JvmName("cardStatusValue")
    var cardStatus = CardStatus()

    var ebtBinResultsStatus = EBTBinResultStatus()

    var paymentsInfo = PaymentsInfo()

    /** The type of the tender added last, such as "EBT" or "PAYPAL". */
    var tenderType = ""

    private var tenderAdded = false

    @get:JvmName("incommStore")
    @set:JvmName("incommStore")
    var isIncommStore = false

    private var paymentsToggled = false

    /** Result of the latest pre-order payment update, observed by the shop screens. */
    @get:JvmName("preOrderliveDataValue")
    val preOrderliveData = MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus>()

    @JvmStatic
    fun getPreOrderliveData(): MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> = preOrderliveData

    @JvmStatic
    fun isIncommStore(): Boolean = isIncommStore

    @JvmStatic
    fun saveFsaHsaFeatureFlagStatus(status: Boolean) {
        fsaHsaFeatureFlagStatus = status
    }

    @JvmStatic
    fun getFsaHsaFeatureFlagStatus(): Boolean = fsaHsaFeatureFlagStatus

    @JvmStatic
    fun updateCardStatus(status: CardStatus) {
        cardStatus = status
    }

    @JvmStatic
    fun getCardStatus(): CardStatus = cardStatus

    @JvmStatic
    fun resetCardStatus() {
        cardStatus = CardStatus()
    }

    @JvmStatic
    fun saveEbtBinResultStatus(status: EBTBinResultStatus) {
        ebtBinResultsStatus = status
    }

    @JvmStatic
    fun savePaymentsInfo(info: PaymentsInfo) {
        paymentsInfo = info
    }

    @JvmStatic
    fun setTenderAddedStatus(isAdded: Boolean, type: String) {
        tenderAdded = isAdded
        tenderType = type
    }

    @JvmStatic
    fun isTenderAdded(): Boolean = tenderAdded

    @JvmStatic
    fun setTogglePaymentData(isToggled: Boolean) {
        paymentsToggled = isToggled
    }

    @JvmStatic
    fun isPaymentsToggled(): Boolean = paymentsToggled

    /** Whether the wallet profile says payments are set up, as saved by the profile call. */
    @JvmStatic
    fun isPaymentAvailable(context: Context): Boolean = WalletPreferences(context).isPaymentAvailable

    /**
     * Shows the wallet's single progress dialog. A call while it is already showing does nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(context: Context?, isCancelable: Boolean = true) {
        if (context == null || progressDialog?.isShowing == true) return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        try {
            val dialog = ProgressDialog(context)
            dialog.setMessage(context.getString(R.string.loading))
            dialog.isIndeterminate = true
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener { progressDialog = null }
            dialog.show()
            progressDialog = dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The progress dialog over a payment web page: the back key may close it. */
    @JvmStatic
    fun showProgressDialogWebView(context: Context?) {
        showProgressDialog(context, true)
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
     * wallet, which is how the screens leave after a failed token refresh or a lost connection.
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

    /** Shows a short confirmation above [anchorView], such as the continue button of the screen. */
    @JvmStatic
    fun showToast(message: String?, activity: Activity?, anchorView: View?) {
        val root = activity?.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(root, message.orEmpty(), Snackbar.LENGTH_LONG)
        anchorView?.let { snackbar.setAnchorView(it) }
        snackbar.show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Replaces the wallet screen with [fragment] and keeps the current one on the back stack. */
    @JvmStatic
    fun navigateToFragment(activity: FragmentActivity?, fragment: Fragment) {
        activity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /** Moves focus to the input after the focused one. */
    @JvmStatic
    fun goNext(editTextList: List<EditText>?) {
        val list = editTextList ?: return
        val index = list.indexOfFirst { it.hasFocus() }
        if (index in 0 until list.size - 1) list[index + 1].requestFocus()
    }

    /** Moves focus to the input before the focused one. */
    @JvmStatic
    fun goPrevious(editTextList: List<EditText>?) {
        val list = editTextList ?: return
        val index = list.indexOfFirst { it.hasFocus() }
        if (index > 0) list[index - 1].requestFocus()
    }

    /** Ends editing: the focused input loses focus and the keyboard goes away. */
    @JvmStatic
    fun godone(editTextList: List<EditText>?) {
        editTextList?.firstOrNull { it.hasFocus() }?.let { editText ->
            editText.clearFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /** Shows the zip code error under [zipCode] until it holds a five-digit zip code. */
    @JvmStatic
    fun showZipError(zipCode: EditText, errorView: View) {
        val zip = zipCode.text?.toString().orEmpty()
        val isValid = zip.length == 5 && zip.all { it.isDigit() }
        errorView.visibility = if (isValid) View.GONE else View.VISIBLE
    }

    /** Makes a screen reader read the digits of [text] one by one on [view]. */
    @JvmStatic
    fun announceIndividualNumbers(view: TextView, text: String) {
        view.setIndividualNumber(text)
    }

    @JvmStatic
    fun addDollarSign(value: String?): String = "$" + (value ?: "")

    /** Strips the dollar sign and grouping commas so the text parses as a number. */
    @JvmStatic
    fun removeDollarSign(value: String?): String = (value ?: "").replace("$", "").replace(",", "").trim()

    /** Formats an amount with exactly two decimals, rounding half up; text that is no number gives "0.00". */
    @JvmStatic
    fun getValueUptoTwoDecimalDigits(value: String?): String {
        val amount = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /** Cuts an amount to two decimals without rounding up. */
    @JvmStatic
    fun trimTwoDecimalDigits(value: Double): Double =
        BigDecimal(value.toString()).setScale(2, RoundingMode.DOWN).toDouble()

    /** Shows only the last four digits of a card number, behind the mask the payment rows use. */
    @JvmStatic
    fun maskNumber(number: String?): String = "•••• " + (number ?: "").takeLast(4)

    @JvmStatic
    fun capitalized(value: String?): String =
        value.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** The banner name as the wallet shows it in text, each word capitalized. */
    @JvmStatic
    fun bannerStringUpdate(bannerName: String?): String = WordUtils.capitalize(bannerName.orEmpty())

    /**
     * Remaining OTP time as "4m 29s", or spelled out for screen readers when [isAda] is set.
     */
    @JvmStatic
    @JvmOverloads
    fun getFormattedTime(millis: Long, isAda: Boolean = false): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes))
        return if (isAda) "$minutes minutes $seconds seconds" else "${minutes}m ${seconds}s"
    }

    /** The current time in the HTTP date format the payment services expect in the Date header. */
    @JvmStatic
    fun getDate(): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date())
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
    fun isNull(value: Any?): Boolean = value == null
}
