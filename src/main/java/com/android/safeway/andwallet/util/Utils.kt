package com.android.safeway.andwallet.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.model.CardStatus
import com.android.safeway.andwallet.model.EBTBinResultStatus
import com.android.safeway.andwallet.model.PaymentsInfo
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.TenderAllocationSummary
import com.android.safeway.andwallet.model.TenderAllocationSummaryRequest
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.repository.PreOrderRepository
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.creditcard.CardBrand
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.authenticator.token.model.ClientMap
import com.gg.uma.feature.wineshop.handler.HEADER_CONTENT_TYPE_V1
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.google.android.material.snackbar.Snackbar
import com.obrelia.cpsdk.external.Environment
import com.obrelia.cpsdk.external.Feature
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
            dialog.setOnDismissListener { if (progressDialog === dialog) progressDialog = null }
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

    /**
     * Shows the wallet's action bar for the screen that [screen] names, with a back button. The
     * web page screen shows the [title] it is given; every other screen shows the wallet's title
     * from its settings.
     */
    @JvmStatic
    @JvmOverloads
    fun setupActionBar(screen: String, activity: AppCompatActivity?, title: String? = null) {
        val actionBar = activity?.supportActionBar ?: return
        actionBar.show()
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.title = if (screen == "webview" && !title.isNullOrEmpty()) {
            title
        } else {
            (activity as? WalletActivity)?.settings?.title ?: activity.getString(R.string.wallet_toolbar_title)
        }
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

    private const val CONTENT_TYPE = "Content-Type"
    private const val SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
    private const val JSON = "application/json"
    /** The versioned JSON media type of the payment services, the one the app's handlers send. */
    private const val JSON_V1 = HEADER_CONTENT_TYPE_V1
    private const val REQUEST_ID = "a1421bf2-8019-4404-99a6-1ba1b29de585"
    private const val CORRELATION_ID = "dc1ddfce-39ed-11e8-b467-0ed5f89f718b"

    /**
     * The environment's name in a subscription key: the wallet passes WalletEnvironment names,
     * the pre-order call also its env codes ("1" for QA1, "2" for QA2).
     */
    private fun keyEnvironment(environment: String?): String = when (environment?.uppercase(Locale.ROOT)) {
        "1", "QA1" -> "QA1"
        "2", "QA2", "QA" -> "QA"
        "DEV" -> "DEV"
        else -> "PROD"
    }

    /**
     * The subscription key of a payment service in an environment. The keys are not kept in the
     * source; each one reads as a placeholder named after the service and the environment.
     */
    private fun subscriptionKey(service: String, environment: String?): String =
        "YOUR_WALLET_${service}_${keyEnvironment(environment)}_SUBSCRIPTION_KEY"

    @JvmStatic
    fun getSubScriptionKeyForCreditType(environment: String?): String = subscriptionKey("CREDIT_TYPE", environment)

    @JvmStatic
    fun getSubScriptionKeyForBannerCash(environment: String?): String = subscriptionKey("BANNER_CASH", environment)

    @JvmStatic
    fun getSubScriptionKeyForEbtType(environment: String?): String = subscriptionKey("EBT", environment)

    @JvmStatic
    fun getSubScriptionKeyForPreOrder(environment: String?): String = subscriptionKey("PRE_ORDER", environment)

    @JvmStatic
    fun getSubscriptionKeyForFreshPass(environment: String?): String = subscriptionKey("FRESH_PASS", environment)

    @JvmStatic
    fun getSubScriptionKeyForTEAndApplyFundsCheckOut(environment: String?): String =
        subscriptionKey("CHECKOUT_TENDER_ELIGIBILITY", environment)

    @JvmStatic
    fun getSubScriptionKeyForRemoveSubsEditOrder(environment: String?): String =
        subscriptionKey("EDIT_ORDER", environment)

    /**
     * The headers every wallet service call starts from. A new list on each call, so callers may
     * append their own keys to it.
     */
    @JvmStatic
    fun getGenericHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        CONTENT_TYPE to JSON,
        "Accept" to JSON,
        "Authorization" to "Bearer ${settings.accessToken}",
        "x-swy-request-id" to REQUEST_ID,
        "x-swy-client-name" to "android",
        "platform" to "android",
        "x-swy-banner" to settings.bannerName,
        "storeId" to settings.storeId,
        "guid" to settings.guid
    )

    /** The generic headers with the payment (ucomm) key, for the card flows of the SDK. */
    @JvmStatic
    fun getGenericHeadersForCreditCardFlow(settings: WalletSettings): MutableList<Pair<String, String>> =
        getGenericHeaders(settings).apply {
            add(SUBSCRIPTION_KEY to settings.environment.ucommSubscriptionKey)
        }

    /** Headers of the token vault calls that list the customer's payment methods. */
    @JvmStatic
    fun getWalletPaymentHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Accept" to JSON_V1,
        CONTENT_TYPE to JSON,
        "Authorization" to "Bearer ${settings.accessToken}",
        "x-swy-request-id" to REQUEST_ID,
        "x-swy-client-name" to "mobile-android-shop",
        "User-Agent" to "Mobile",
        "storeId" to settings.storeId,
        "x-swy-correlation-id" to CORRELATION_ID,
        "platform" to "android",
        "Date" to getDate(),
        SUBSCRIPTION_KEY to getSubScriptionKeyForCreditType(settings.environment.toString()),
        "appVersion" to settings.appVersion
    )

    /** Headers of the token vault calls that add or update a card. */
    @JvmStatic
    fun getWalletAddPaymentHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Accept" to JSON_V1,
        CONTENT_TYPE to JSON_V1,
        "Authorization" to "Bearer ${settings.accessToken}",
        "User-Agent" to "Mobile",
        "storeId" to settings.storeId,
        "x-swy-banner" to settings.bannerName,
        "x-swy-client-name" to "android",
        "x-swy-correlation-id" to CORRELATION_ID,
        "x-swy-request-id" to REQUEST_ID,
        "Date" to getDate(),
        SUBSCRIPTION_KEY to getSubScriptionKeyForCreditType(settings.environment.toString())
    )

    /** Headers of the pre-order call that records the payment transaction id. */
    @JvmStatic
    fun getUpdatePreOderTransIDHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        SUBSCRIPTION_KEY to getSubScriptionKeyForPreOrder(settings.environment.toString()),
        CONTENT_TYPE to JSON_V1,
        "Authorization" to "Bearer ${settings.accessToken}",
        "banner" to settings.bannerName,
        "platform" to "android",
        "storeId" to settings.storeId
    )

    private fun checkoutHeaders(settings: WalletSettings, subscriptionKey: String): MutableList<Pair<String, String>> =
        mutableListOf(
            SUBSCRIPTION_KEY to subscriptionKey,
            CONTENT_TYPE to JSON,
            "Accept" to JSON,
            "x-swy-client-id" to "mobile-android-shop",
            "Ocp-Apim-Trace" to "true",
            "x-swy-banner" to settings.bannerName,
            "banner" to settings.bannerName,
            "showWalletResponse" to "true",
            "storeId" to settings.storeId,
            "Authorization" to "Bearer ${settings.accessToken}",
            "platform" to "android"
        )

    /** Headers of the checkout's tender eligibility and apply-funds calls. */
    @JvmStatic
    fun getTenderEligibilityHeaders(settings: WalletSettings): MutableList<Pair<String, String>> =
        checkoutHeaders(settings, getSubScriptionKeyForTEAndApplyFundsCheckOut(settings.environment.toString()))

    /** Headers of the same calls for an order being edited. */
    @JvmStatic
    fun getEditOrderEligibilityHeaders(settings: WalletSettings): MutableList<Pair<String, String>> =
        checkoutHeaders(settings, getSubScriptionKeyForRemoveSubsEditOrder(settings.environment.toString()))

    /** Headers of the banner cash balance and history calls. */
    @JvmStatic
    fun getHeadersForBannerCash(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        CONTENT_TYPE to JSON,
        "x-swy-request-id" to REQUEST_ID,
        "platform" to "android",
        "x-swy-client-name" to "android",
        "Authorization" to "Bearer ${settings.accessToken}",
        SUBSCRIPTION_KEY to getSubScriptionKeyForBannerCash(settings.environment.toString()),
        "uuid" to settings.uuid
    )

    private fun ebtHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Accept" to JSON,
        "Authorization" to "Bearer ${settings.accessToken}",
        CONTENT_TYPE to JSON,
        SUBSCRIPTION_KEY to getSubScriptionKeyForEbtType(settings.environment.toString()),
        "Store-Id" to settings.storeId,
        "platform" to "android"
    )

    @JvmStatic
    fun getEBTCreateSessionHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = ebtHeaders(settings)

    @JvmStatic
    fun getEBTSnapHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = ebtHeaders(settings)

    @JvmStatic
    fun getEBTSnapInitHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = ebtHeaders(settings)

    /** The EBT processor's tokenizer takes a plain JSON post. */
    @JvmStatic
    fun getEBTClientTokenizeHeaders(): MutableList<Pair<String, String>> = mutableListOf(
        CONTENT_TYPE to JSON,
        "Accept" to JSON
    )

    /** The sign-up service that sends and checks the one-time passcodes. */
    @JvmStatic
    fun getBaseUrlForSignUp(settings: WalletSettings): String =
        settings.environment.getSignUpBaseUrl(settings.bannerName)

    @JvmStatic
    fun getOtpHeaders(settings: WalletSettings): List<Pair<String, String>> = listOf(
        CONTENT_TYPE to JSON,
        "Accept" to JSON,
        SUBSCRIPTION_KEY to "YOUR_WALLET_OKTA_MFA_${settings.environment.name}_SUBSCRIPTION_KEY"
    )

    /**
     * The sign-in client that renews the access token in the wallet's environment: the sign-in
     * server and client the app itself signs in with (its Okta MFA settings, PROD for PROD, QA2 for
     * the test environments). Users with multi-factor sign-in use that public client, which has no
     * secret; the other client's secret is not kept in the source and reads as a placeholder.
     */
    @JvmStatic
    fun getClientMap(environment: WalletEnvironment, isOktaMfaUser: Boolean): ClientMap {
        val env = if (environment == WalletEnvironment.PROD) "PROD" else "QA2"
        return ClientMap(
            hostName = if (environment == WalletEnvironment.PROD) "https://prod-tenant.example" else "https://qa-tenant.example",
            uri = "/oauth2/AUTH_SERVER_ID_$env/v1/token",
            authnUrl = "/oauth2/AUTH_SERVER_ID_$env",
            clientId = "CLIENT_ID_$env",
            clientSecret = if (isOktaMfaUser) null else "YOUR_WALLET_OKTA_${environment.name}_CLIENT_SECRET",
            isMfaUser = isOktaMfaUser,
            scope = "offline_access",
            grant_type = "refresh_token"
        )
    }

    /** The customer's name as the host passed it, first name then last name. */
    @JvmStatic
    fun getCustomerName(settings: WalletSettings): String = "${settings.firstName} ${settings.lastName}".trim()

    /** The payment method context the services expect for a wallet module. */
    @JvmStatic
    fun getModuleName(module: String?): String = when (module) {
        "shop" -> "SHOP"
        "SHOP_EDIT_ORDER" -> "SHOP_EDIT_ORDER"
        "freshPass" -> "FRESH_PASS"
        "corewallet" -> "WALLET"
        else -> module.orEmpty().uppercase(Locale.ROOT)
    }

    /** The name of the banner's rewards cash, the banner name followed by "Cash". */
    @JvmStatic
    fun getBannerCashName(bannerName: String?): String = bannerStringUpdate(bannerName) + " Cash"

    /**
     * The card brand for a saved card's type, as the card services name it (e.g. "visa" gives
     * "VISA"); a type that names no known brand is returned as it is.
     */
    @JvmStatic
    fun getCardType(cardType: String?): String =
        CardBrand.values().firstOrNull { it.name.equals(cardType, true) }?.name ?: cardType.orEmpty()

    /**
     * The image of the default payment saved in the wallet preferences: the card's brand for a
     * card, the banner cash image for the store value card, the bank image for ACH, else none.
     */
    @JvmStatic
    fun getPaymentImage(context: Context): Drawable? {
        val preferences = WalletPreferences(context)
        return when {
            preferences.isCardPayment -> CardUtils.getCardImage(context, null, preferences.cardName)
            preferences.isStoreValueCard -> ContextCompat.getDrawable(context, R.drawable.ic_checkout_banner_cash)
            !preferences.achAccountNumber.isNullOrEmpty() -> ContextCompat.getDrawable(context, R.drawable.ic_bank_active)
            else -> null
        }
    }

    /** True when ConnectPay runs against a test environment, which uses the sandbox. */
    @JvmStatic
    fun fdEnvCheck(connectPayEnvName: String): Boolean = connectPayEnvName != Environment.PROD.name

    /** The ConnectPay features to switch on: the sandbox outside PROD and the account check. */
    @JvmStatic
    fun fdConfigFeatureMap(isSandbox: Boolean): HashMap<String, Boolean> = hashMapOf(
        Feature.KEY_ENABLE_PWMB_SAND_BOX to isSandbox,
        Feature.KEY_ENABLE_EWS to true
    )

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    /**
     * The DirectSpend line of an apply-funds request. The amount 1.0 switches DirectSpend on and
     * 0.0 off; no line is sent when the user has no DirectSpend payment.
     */
    @JvmStatic
    fun createDSTenderAllocationValues(
        amount: Double,
        tokenNumber: String,
        payments: List<PaymentMethod>
    ): List<TenderAllocationSummaryRequest> =
        if (payments.none { it.type == DIRECTSPEND }) emptyList()
        else listOf(TenderAllocationSummaryRequest(amount.toString(), DIRECTSPEND, DIRECTSPEND, tokenNumber))

    /** The two EBT lines of an apply-funds request: food (SNAP) and cash. */
    @JvmStatic
    fun createEBTTenderAllocationValues(
        food: Double,
        cash: Double,
        tokenNumber: String
    ): List<TenderAllocationSummaryRequest> = listOf(
        TenderAllocationSummaryRequest(food.toString(), EBT_SNAP, EBT, tokenNumber),
        TenderAllocationSummaryRequest(cash.toString(), EBT_CASH, EBT, tokenNumber)
    )

    /** The EBT lines with the SNAP and cash amounts already allocated, sent beside DirectSpend. */
    @JvmStatic
    fun createTenderAllocationValues(
        snap: Double,
        ebtCash: Double,
        tokenNumber: String
    ): List<TenderAllocationSummaryRequest> = createEBTTenderAllocationValues(snap, ebtCash, tokenNumber)

    /**
     * The allocated lines of the tender eligibility response, with the banner cash line kept when
     * banner cash is toggled on and dropped when it is toggled off.
     */
    @JvmStatic
    fun createBannerCashTenderAllocationValues(
        tenderResponse: TenderEligibilityResponse?,
        isBannerCashToggled: Boolean
    ): List<TenderAllocationSummaryRequest> =
        tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary.orEmpty()
            .filter { isBannerCashToggled || it.paymentType != BANNERCASH }
            .map { TenderAllocationSummaryRequest(it.amount.toString(), it.paymentSubType, it.paymentType, it.tokenNumber) }

    /** The FSA/HSA line of an apply-funds request; none when the user has no FSA/HSA card. */
    @JvmStatic
    fun createFSAHSATenderAllocationValues(
        amount: Double,
        tokenNumber: String,
        payments: List<PaymentMethod>
    ): List<TenderAllocationSummaryRequest> =
        if (payments.none { it.type == HEALTHCARE_FSAHSA }) emptyList()
        else listOf(TenderAllocationSummaryRequest(amount.toString(), HEALTHCARE_FSAHSA, HEALTHCARE_FSAHSA, tokenNumber))

    /**
     * The payments of an order being edited, the ones its tenders were allocated to first, in the
     * order of the allocation, then the others.
     */
    @JvmStatic
    fun createTendersFromPayments(
        tenderAllocationSummary: List<TenderEligibilityAllocationSummary?>,
        payments: MutableList<PaymentMethod>
    ): MutableList<PaymentMethod> {
        val allocated = tenderAllocationSummary.mapNotNull { tender ->
            payments.firstOrNull { it.token == tender?.tokenNumber }
        }.distinct()
        return (allocated + payments.filterNot { it in allocated }).toMutableList()
    }

    /**
     * The pre-order payment for the cart from the allocation of the tender eligibility response;
     * null when nothing is allocated. An EBT line without a token takes the EBT card's token.
     */
    @JvmStatic
    fun createPreOrderRequestValues(
        walletSettings: WalletSettings,
        shopSettings: ShopSettings,
        tenderResponse: TenderEligibilityResponse,
        ebtTokenNumber: String = ""
    ): PreOrderPayment? {
        val fundsAllocation = tenderResponse.customerPreferences?.fundsAllocation ?: return null
        val tenders = fundsAllocation.tenderAllocationSummary.orEmpty().map {
            TenderAllocationSummary(
                amount = it.amount.toString(),
                expiryDate = it.expiryDate,
                paymentSubType = it.paymentSubType,
                paymentType = it.paymentType,
                tokenNumber = if (it.paymentType == EBT && it.tokenNumber.isNullOrEmpty()) ebtTokenNumber else it.tokenNumber,
                email = it.email
            )
        }
        if (tenders.isEmpty()) return null
        return PreOrderPayment(
            banner = walletSettings.bannerName,
            cartId = shopSettings.cartId ?: tenderResponse.cartId.orEmpty(),
            customerId = walletSettings.guid,
            fulfillmentDate = shopSettings.fulFillmentDate,
            fulfillmentType = shopSettings.fulfillmentType,
            orderId = shopSettings.orderId,
            orderTotal = (shopSettings.orderTotal ?: 0.0).toString(),
            sellerId = shopSettings.sellerId,
            source = getModuleName(walletSettings.module),
            storeId = walletSettings.storeId.toIntOrNull() ?: 0,
            mfcStoreId = shopSettings.mfcStoreId,
            tenderAllocationSummary = tenders,
            version = tenderResponse.versionNumber.toString(),
            environment = walletSettings.envConst.toString(),
            fdCustomerId = fundsAllocation.data?.fdCustomerId,
            data = fundsAllocation.data
        )
    }

    /**
     * Sends the pre-order payment and posts its outcome to preOrderliveData, which the shop
     * screens observe. The screen names the caller in the log.
     */
    @JvmStatic
    @JvmOverloads
    fun updatePreOrderPayment(payment: PreOrderPayment, context: Context, screen: String = "") {
        WalletLogger.debug("Utils", "Pre-order payment update from $screen")
        PreOrderRepository(payment.environment.orEmpty(), payment.banner).updatePreOrderRepo(payment)
            .observeForever {
                preOrderliveData.value = if (it.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                    WalletCardStatusCallback.ShopPreOrderStatus.SUCCESS
                } else {
                    WalletCardStatusCallback.ShopPreOrderStatus.FAILURE
                }
            }
    }

    /**
     * Card scanning with the Torrator scanner is offered in the flows the host app opens the
     * wallet in, whichever module names them.
     */
    @JvmStatic
    fun isTorratorEnabled(module: String?): Boolean = !module.isNullOrEmpty()

    /**
     * "Added MM/dd/yyyy" for the time a tender was saved (ISO 8601, as the wallet service sends
     * it); the timestamp itself when it does not parse.
     */
    @JvmStatic
    fun formatTenderTimestamp(timestamp: String, context: Context): String {
        val date = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss")
            .firstNotNullOfOrNull { pattern ->
                try {
                    SimpleDateFormat(pattern, Locale.US).parse(timestamp)
                } catch (e: java.text.ParseException) {
                    null
                }
            } ?: return timestamp
        return context.getString(R.string.added) + " " + SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
    }

    private const val DIRECTSPEND = "DIRECTSPEND"
    private const val EBT = "EBT"
    private const val EBT_SNAP = "EBT_SNAP"
    private const val EBT_CASH = "EBT_CASH"
    private const val BANNERCASH = "BANNERCASH"
    private const val HEALTHCARE_FSAHSA = "HEALTHCARE_FSAHSA"
}
