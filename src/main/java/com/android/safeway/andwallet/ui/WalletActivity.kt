package com.android.safeway.andwallet.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletActivityHomeBinding
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.GetCpNonceValidationRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.AnalyticsSettings
import com.android.safeway.andwallet.util.configurations.FeatureFlagsInfo
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.viewmodel.HomeViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.setupForAccessibility
import com.torrator.android.dyscan.CreditCard
import com.torrator.android.dyscan.DyScanActivity

/**
 * The host of the wallet screens. The host app starts it with the wallet settings and, from the
 * shop, the order, pin pad, FSA/HSA, analytics and feature flag settings; the ZTP module may ask
 * for the cardholder verification with the "section" extra. The "ztp" module opens on the add
 * payments screen, every other module on the payment information screen.
 */
class WalletActivity : AppCompatActivity() {
    private val tag: String = WalletActivity::class.simpleName.toString()
    private lateinit var binding: WalletActivityHomeBinding
    lateinit var viewModel: HomeViewModel

    lateinit var settings: WalletSettings
    var shopSettings = ShopSettings()
    var pinPadSettings = PinPadSettings()
    var fsahsaSettings = HealthCareFSAHSASettings()
    var analyticsSettings = AnalyticsSettings()
    var featureflagsInfo = FeatureFlagsInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any fragment transaction so that every back-stack change is seen.
        supportFragmentManager.setupForAccessibility()
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_activity_home)
        binding.lifecycleOwner = this

        // The WALLET_SETTINGS extra is required; the others fall back to empty settings.
        intent.getParcelableExtra<WalletSettings>("WALLET_SETTINGS")?.let { settings = it }
        intent.getParcelableExtra<ShopSettings>("WALLET_SETTINGS_SHOP")?.let { shopSettings = it }
        intent.getParcelableExtra<PinPadSettings>("WALLET_SETTINGS_PINPAD")?.let { pinPadSettings = it }
        intent.getParcelableExtra<HealthCareFSAHSASettings>("WALLET_SETTINGS_FSA_HSA")?.let { fsahsaSettings = it }
        intent.getParcelableExtra<AnalyticsSettings>("WALLET_SETTINGS_ANALYTICS")?.let { analyticsSettings = it }
        intent.getParcelableExtra<FeatureFlagsInfo>("WALLET_FEATURE_FLAGS_INFO")?.let { featureflagsInfo = it }
        WalletLogger.setDeveloping(settings.isDeveloping)

        WalletAnalyticsHelper.settings = settings
        WalletAnalyticsHelper.shopSettings = shopSettings
        WalletAnalyticsHelper.analyticsSettings = analyticsSettings
        WalletAnalyticsHelper.pref = WalletPreferences(this)

        viewModel = ViewModelProvider(
            this,
            HomeViewModel.Factory(
                application,
                GetCpNonceValidationRepository(settings),
                UpdatePaymentProfileRepository(settings)
            )
        )[HomeViewModel::class.java]
        binding.viewModel = viewModel

        reportDismissedConnectPay()

        if (savedInstanceState == null) {
            if (settings.module == "ztp") {
                loadAddPaymentsFragment()
                if (intent.getStringExtra("section") == "otp_verification") {
                    loadOtpVerificationFragment()
                }
            } else {
                loadPaymentInformationFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the token is revalidated each time the wallet returns.
        // Offline, only a message is shown and no renewal runs.
        if (NetworkUtils.isNetworkAvailable(this)) {
            renewAccessToken()
        } else {
            Utils.showMessage(
                this, getString(R.string.auth_network_problem),
                getString(R.string.auth_no_internet_connection), true
            )
        }
    }

    /**
     * A bank account flow of the ConnectPay SDK that was left open last time is reported as
     * dismissed, once.
     */
    private fun reportDismissedConnectPay() {
        val walletPrefs = WalletPreferences(this)
        if (walletPrefs.isFirstDataSdkInitialized) {
            viewModel.fetchCpNonceValidationDelete(
                GetCpNonceValidationRequestDelete(
                    settings.guid,
                    walletPrefs.connectPayNumber,
                    "sdkDismiss",
                    null
                )
            )
            walletPrefs.isFirstDataSdkInitialized = false
            walletPrefs.connectPayNumber = ""
        }
    }

    private fun loadPaymentInformationFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, PaymentInformationFragment(), "Add_payment_fargment")
            .commit()
    }

    private fun loadAddPaymentsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, AddPaymentsFragment(), "Add_payments_fargment")
            .commit()
    }

    /** The cardholder verification of an account that is already set up. */
    private fun loadOtpVerificationFragment() {
        Utils.setupActionBar("otp_auth", this)
        val fragment = OTPAuthFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("otpLoadOptions", true)
            putBoolean("otpAuthOnly", true)
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
            )
            .add(R.id.fragmentContainer, fragment, "otp_auth")
            .addToBackStack("otp_auth")
            .commit()
    }

    /** Shows the wallet's terms of use in the wallet's web page screen. */
    fun openTermsOfUse() {
        val title = getString(R.string.wallet_terms)
        Utils.setupActionBar("webview", this, title)
        val fragment = WalletWebViewFragment()
        fragment.arguments = Bundle().apply {
            putString("URL", settings.environment.getTermsOfUseUrl(settings.bannerName))
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
            )
            .add(R.id.fragmentContainer, fragment, "settings")
            .addToBackStack("settings")
            .commit()
    }

    /**
     * Renews the access token when it has expired. The ZTP module renews with its own client;
     * every other module with the wallet's client of its environment.
     */
    fun renewAccessToken() {
        // Nothing is fetched while the token is still valid.
        if (Utils.isTokenExpired(settings.accessToken)) {
            OktaPreferences(this).refreshToken = settings.refreshToken
            Utils.showProgressDialog(this)
            val repository = TokenRepository(this)
            repository.fetchAccessToken(
                true, if (settings.module == "ztp") null else
                    Utils.getClientMap(settings.environment, OktaMfaPreferences(this).isOktaMfaUser)
            )
            repository.liveData.observe(this) {
                // The progress dialog is dismissed on every result, success or failure.
                Utils.dismissProgressDialog()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    // A success without data stores an empty token.
                    settings.accessToken = it.data?.rawValue ?: ""
                } else {
                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                        tag, "Refresh Access Token Failed - ${it.message}", true
                    )
                    WalletLogger.debug(tag, "Refresh Access Token Failed \n Response Message: ${it.message}")
                    Utils.showMessage(this, "", getString(R.string.wallet_token_refresh_failed), true)
                }
            }
        }
    }

    /** Opens the Torrator scanner; the scanned card comes back to the add card screen. */
    fun launchTorratorForCardScanning() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, DyScanActivity::class.java), CARD_SCAN_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CARD_SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            @Suppress("DEPRECATION")
            val card = data?.getParcelableExtra<CreditCard>(SCAN_RESULT) ?: return
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AddCardFragment)
                ?.onCardScanned(card)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The screen on top reacts to back first; then the top entry is popped, or the wallet closes
     * when no entry is left.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BaseFragment)?.handleBackPress()
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Fixing fontScale at 1 makes the wallet ignore the system font size, like the ZTP and
     * receipts hosts. The override must be applied before the base context is attached.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    companion object {
        private const val CARD_SCAN_REQUEST_CODE = 1001
        private const val SCAN_RESULT = "com.torrator.android.dyscan.scanResult"
    }
}
