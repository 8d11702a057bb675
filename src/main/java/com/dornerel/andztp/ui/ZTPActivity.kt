/*
 * Hosts the home screen: it reads a ZTPSettings parcel and deep-link extras from the launching
 * intent. Outside developing mode it stops with a message on unknown-source, rooted or emulator
 * installs; otherwise it picks the first fragment to show in fragmentContainer. The navigation
 * helpers replace or stack fragments there, or start WalletActivity and ReceiptsActivity, and each
 * one passes a tag to Utils.setupActionBar so the custom action bar matches the screen.
 * onBackPressed reverses these steps using back-stack entry names. onResume renews an expired
 * access token when the network is up, and the activity observes the process lifecycle to track
 * whether the payment QR code is on screen.
 */
package com.dornerel.andztp.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.receipts.ui.ReceiptsActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpActivityHomeBinding
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.andztp.viewmodel.HomeViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

/**
 * The activity registers itself as a process-level LifecycleObserver in onCreate and unregisters
 * in onDestroy, so the ON_START and ON_STOP handlers below follow the whole app, not just this
 * activity.
 */
class ZTPActivity : AppCompatActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    LifecycleObserver {

    private val TAG: String = ZTPActivity::class.simpleName.toString()
    private lateinit var binding: ZtpActivityHomeBinding
    private var actionBarView: View? = null
    /**
     * Holds the "id" intent extra, or an empty string. A non-blank value selects the receipt deep
     * link and is passed to ReceiptDetailsFragment; onBackPressed clears it when leaving a
     * deep-linked screen.
     */
    private var transactionId: String = ""
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * These are default coordinates; getCurrentLocation overwrites both only when the fused
     * provider returns a non-null last location.
     */
    private var mLatitude = 36.114647
    private var mLongitude = -115.172813
    /**
     * Set before ReceiptsActivity is started so that onResume knows to rebuild the wallet when the
     * user comes back.
     */
    var isNavigatedToReceipts: Boolean = false
    /**
     * Decides which screen loadProperScreen opens first. It stays NONE for a normal launch, and
     * onBackPressed resets it to NONE once the user backs out of a deep-linked screen.
     */
    var deepLinkType: Constants.DEEPLINKTYPE = Constants.DEEPLINKTYPE.NONE

    lateinit var settings: ZTPSettings
    lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupForAccessibility(supportFragmentManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        binding = DataBindingUtil.setContentView(this, R.layout.ztp_activity_home)
        binding.lifecycleOwner = this

        // The launching intent must carry a "SETTINGS" parcelable. If it doesn't, settings stays
        // uninitialized and the next line throws UninitializedPropertyAccessException.
        intent.getParcelableExtra<ZTPSettings>("SETTINGS")?.let { settings = it }
        ZTPLogger.setDeveloping(settings.isDeveloping)

        ZTPAnalyticsHelper.settings = settings
        // The analytics helper gets the same settings and a preferences instance before any
        // logging below uses them.
        ZTPAnalyticsHelper.pref = ZTPAuthPreferences(this)

        transactionId = intent.getStringExtra("id") ?: ""

        // The first matching branch wins. For example, an intent with id "42" and category
        // "payment_success" becomes RECEIPT, not THANKS, and a matching "deeplink" extra overrides
        // both.
        when {
            intent.getStringExtra("deeplink") == "Add_payment_fargment" -> deepLinkType =
                Constants.DEEPLINKTYPE.PAYMENTS
            transactionId.isNotBlank() -> deepLinkType = Constants.DEEPLINKTYPE.RECEIPT
            intent.getStringExtra("category") == "payment_success"
                    || intent.getStringExtra("category") == "payment_failed" -> deepLinkType =
                Constants.DEEPLINKTYPE.THANKS
        }

        // The factory passes settings into the view model, so settings must already be read from
        // the intent at this point.
        viewModel =
            ViewModelProvider(
                this,
                HomeViewModel.Factory(settings, application)
            ).get(HomeViewModel::class.java)
        binding.viewModel = viewModel

        setupActionBar(binding)

        // Each check runs only when isDeveloping is false. The first failing check logs, shows a
        // message, and skips loadProperScreen entirely, so no fragment is loaded in that case.
        when {
            !settings.isDeveloping && Utils.isAppFromUnknownSource(this) -> {
                ZTPAnalyticsHelper.appDynamicsLogVerbose(
                    TAG,
                    "App installed from unknown source",
                    true
                )
                Utils.showMessage(this, "", getString(R.string.ztp_unknown_source), true)
            }
            !settings.isDeveloping && Utils.isRootedDevice() -> {
                ZTPAnalyticsHelper.appDynamicsLogVerbose(
                    TAG,
                    "App is running on rooted device",
                    true
                )
                Utils.showMessage(this, "", getString(R.string.ztp_rooted_device), true)
            }
            !settings.isDeveloping && Utils.isEmulator() -> {
                ZTPAnalyticsHelper.appDynamicsLogVerbose(TAG, "App is running on emulator", true)
                Utils.showMessage(this, "", getString(R.string.ztp_emulator), true)
            }
            else -> loadProperScreen()
        }

    }

    /**
     * Runs only after the install checks pass. It clears any pending wallet SDK session, then
     * routes by deepLinkType.
     */
    private fun loadProperScreen() {
        val prefs = ZTPAuthPreferences(this)
        val walletPrefs = WalletPreferences(this)

        Utils.fetchUserInfoFromToken(this, settings.accessToken)

        // When the wallet SDK was left initialized, a single "sdkDismiss" delete request is sent
        // with the stored connect-pay number. Both preferences are then reset so the request is
        // not repeated on the next launch.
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

        when (deepLinkType) {
            // The payments deep link starts WalletActivity on top and also loads the wallet
            // fragment here, so backing out of WalletActivity lands on the wallet.
            Constants.DEEPLINKTYPE.PAYMENTS -> {
                loadPaymentsPage()
                loadWalletFragment()
            }
            Constants.DEEPLINKTYPE.THANKS -> loadThankYouFragment()
            Constants.DEEPLINKTYPE.RECEIPT -> loadReceiptDetailsFragment()
            else -> {
                // Onboarding is shown only on the first normal launch. The flag is saved before
                // the fragment loads, so later launches go straight to the wallet.
                if (prefs.isOnBoardingInfoShown) {
                    loadWalletFragment()
                } else {
                    prefs.isOnBoardingInfoShown = true
                    loadOnBoardingFragment()
                }
            }
        }
    }

    private fun loadOnBoardingFragment() {
        Utils.setupActionBar("on_boarding", this)
        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer,
            OnBoardingFragment(),
            "on_boarding"
        ).commit()
    }

    /**
     * Builds the custom action bar from ztp_custom_action_bar: it sets the status bar colour,
     * shows settings.title, and removes the toolbar insets so the custom view fills the width.
     */
    private fun setupActionBar(binding: ZtpActivityHomeBinding) {
        window?.apply {
            statusBarColor = getColor(R.color.uma_primary_1)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setHomeButtonEnabled(false) //disable the button
        supportActionBar?.setDisplayShowTitleEnabled(false) //remove the default title from the action bar
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false) //show or hide the default home button
        supportActionBar?.elevation = 0F //remove the gap on below the actionbar
        supportActionBar?.setCustomView(R.layout.ztp_custom_action_bar)
        actionBarView = supportActionBar?.customView
        val txtTitle = actionBarView?.findViewById(R.id.txtTitle) as TextView?
        txtTitle?.text = settings.title
        val parent: Toolbar = supportActionBar?.customView?.parent as Toolbar
        parent.setPadding(0, 0, 0, 0)
        parent.setContentInsetsAbsolute(0, 0)
        actionBarView?.findViewById<RelativeLayout>(R.id.lytHeader)
            ?.setBackgroundColor(getColor(R.color.uma_primary_1))

        // The close icon goes through onBackPressed, so it follows the same deep-link and
        // back-stack rules as the system back key.
        actionBarView?.findViewById<ImageView>(R.id.imgClose)?.setOnClickListener {
            onBackPressed()
        }

        actionBarView?.findViewById<ImageView>(R.id.imgSettings)?.setOnClickListener {
            loadSettingsFragment()
        }
    }


    /**
     * Does nothing when the container is empty. Settings is added on top rather than replacing the
     * current fragment, so popping "settings" returns to the fragment underneath.
     */
    private fun loadSettingsFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment != null) {
            Utils.setupActionBar("settings", this)
            val transaction = supportFragmentManager.beginTransaction()
            // When the wallet is showing, it is hidden in its own transaction and the settings
            // fragment is created with true; any other fragment stays visible under settings,
            // which is created with false.
            if (fragment is WalletFragment) {
                supportFragmentManager.beginTransaction().hide(fragment).commit()
                transaction.add(
                    R.id.fragmentContainer,
                    SettingsFragment.getInstance(true),
                    "settings"
                )
            } else {
                transaction.add(
                    R.id.fragmentContainer,
                    SettingsFragment.getInstance(false),
                    "settings"
                )
            }
            transaction.addToBackStack("settings")
            transaction.commit()
        }
    }

    fun loadGetAllReceiptsFragment() {
        // Once this flag is set, the next onResume reloads the wallet fragment.
        isNavigatedToReceipts = true
        val intent = Intent(this, ReceiptsActivity::class.java)
        val receiptSettings = Utils.getReceiptSettings(settings)
        val bundle = Bundle()
        bundle.putParcelable("RECEIPT_SETTINGS", receiptSettings)
        intent.putExtras(bundle)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ReceiptsActivity in the task and clears the
        // activities above it, instead of stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }

    /**
     * The tabs and the action bar are hidden while the discount-code screen is added over the
     * current fragment. The back-stack entry is named "wallet", and onBackPressed passes that name
     * to Utils.setupActionBar when it pops to this entry.
     */
    fun loadDiscountCodeFragment() {
        viewModel.showTabs = false
        supportActionBar?.hide()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, DiscountCodeFragment(), "discount_code")
        transaction.addToBackStack("wallet")
        transaction.commit()
    }

    /**
     * Works like the discount-code screen. The tag "QRCode_pay_fragment" is also how
     * onAppForegrounded finds this fragment later.
     */
    fun loadQRCodePayFragment() {
        viewModel.showTabs = false
        supportActionBar?.hide()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, QRCodePayFragment(), "QRCode_pay_fragment")
        transaction.addToBackStack("QRCode_pay_fragment")
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A deep-linked screen other than the wallet always backs out to the wallet instead of
        // closing the activity. deepLinkType and transactionId are cleared first, so a second back
        // press follows the normal path.
        if (deepLinkType != Constants.DEEPLINKTYPE.NONE && fragment !is WalletFragment) {
            deepLinkType = Constants.DEEPLINKTYPE.NONE
            transactionId = ""
            loadWalletFragment()
            return
        }
        // ThankYouFragment always returns to the wallet. A BaseFragment gets handleBackPress, and
        // then the back stack is still popped below.
        if (fragment != null) {
            when (fragment) {
                is ThankYouFragment -> {
                    loadWalletFragment()
                    return
                }
                is BaseFragment -> {
                    fragment.handleBackPress()
                }
            }
        }
        // With an empty back stack the activity finishes as usual. Otherwise the action bar is set
        // from the entry that will be on top after the pop. For example, with 3 entries it uses
        // the entry at index 1; with 1 entry it uses an empty tag.
        val count = supportFragmentManager.backStackEntryCount
        if (count == 0) {
            super.onBackPressed()
        } else {
            val lastIndex = supportFragmentManager.backStackEntryCount - 2
            if (lastIndex >= 0) {
                val backEntry = supportFragmentManager.getBackStackEntryAt(lastIndex)
                Utils.setupActionBar(backEntry.name ?: "", this)
                supportFragmentManager.popBackStack()
            } else {
                Utils.setupActionBar("", this)
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The whole back stack is popped before the wallet replaces the container, so the wallet
     * becomes the root screen with nothing to return to.
     */
    fun loadWalletFragment() {
        Utils.setupActionBar("wallet", this)
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, WalletFragment(), "wallet")
        transaction.commit()
    }

    /**
     * Like the wallet loader, this clears the back stack first. The fragment receives
     * transactionId through its arguments under the key "transactionId".
     */
    private fun loadReceiptDetailsFragment() {
        Utils.setupActionBar("receipt_details", this)
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_right_in,
            R.anim.slide_left_out,
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )

        val fragment = ReceiptDetailsFragment()
        val bundle = Bundle()
        bundle.putString("transactionId", transactionId)
        fragment.setArguments(bundle)

        transaction.replace(R.id.fragmentContainer, fragment, "receipt_details")
        transaction.commit()
    }

    /**
     * Does nothing unless Utils reports the current access token as expired. It seeds Okta
     * preferences with the refresh token, shows a progress dialog, and waits for the repository's
     * live data.
     */
    private fun renewAccessToken() {
        if (Utils.isTokenExpired(settings.accessToken)) {
            val oktaPreferences = OktaPreferences(this)
            oktaPreferences.refreshToken = settings.refreshToken
            Utils.showProgressDialog(this)
            TokenRepository(this).apply {
                fetchAccessToken(true)
                // The observer is tied to this activity's lifecycle. On success the new raw token
                // is written back into settings, or an empty string if the data is null; on
                // failure the error is logged and the user is shown a message.
                liveData.observe(this@ZTPActivity) { renewTokenAPIResponse ->
                    Utils.dismissProgressDialog()
                    if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                        settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                    } else {
                        ZTPAnalyticsHelper.appDynamicsLogVerbose(
                            TAG,
                            "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",
                            true
                        )

                        ZTPLogger.debug(
                            TAG,
                            "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
                        )
                        Utils.showMessage(
                            this@ZTPActivity,
                            "",
                            getString(R.string.ztp_token_refresh_failed),
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The token check runs on every resume while online. Offline, the app only shows a network
        // error, and the wallet reload is deferred until a later resume with connectivity.
        if (NetworkUtils.isNetworkAvailable(this)) {
            renewAccessToken()
            // Reloads the wallet only when returning from the receipts screen.
            if (isNavigatedToReceipts) {
                isNavigatedToReceipts = false
                loadWalletFragment()
            }
        } else {
            val errorMsg = getString(R.string.auth_network_problem)
            val errorDescription = getString(R.string.auth_no_internet_connection)
            Utils.showMessage(this, errorMsg, errorDescription, true)
        }
    }

    /**
     * To fetch the current Location from an Android Mobile
     */
    private fun getCurrentLocation() {
        // The client is created on each call. Only the provider's cached last location is read,
        // and a null result leaves the current coordinates unchanged.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    mLatitude = location.latitude
                    mLongitude = location.longitude
                }
            }
            .addOnFailureListener {
                print(it.message)
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results whose first permission is ACCESS_FINE_LOCATION are handled; all other
        // requests are ignored here.
        if ((permissions.isNotEmpty() && permissions[0] == "android.permission.ACCESS_FINE_LOCATION")) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            // When the wallet is on screen, it handles the result itself. Otherwise a single
            // granted result fetches the location, and any other outcome opens this app's system
            // settings page so the user can grant it there.
            if (fragment != null && fragment is WalletFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCurrentLocation()
                } else {
                    val openPermissionIntent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                            "package:$packageName"
                        )
                        ).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    startActivity(openPermissionIntent)
                }
            }
        }
    }

    /**
     * After every back-stack change, only the last fragment that has a view stays visible to
     * accessibility services; every other fragment's view hides its descendants. The last call
     * throws NoSuchElementException if no fragment has a view at that moment.
     */
    private fun setupForAccessibility(fragmentManager: FragmentManager) =
        fragmentManager.addOnBackStackChangedListener {
            val activeFragment =
                fragmentManager.fragments.last { fragment ->
                    fragment.view != null
                }
            for (fragment in fragmentManager.fragments) {
                if (fragment == activeFragment) {
                    fragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    fragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
            }
        }

    /**
     * Opens WalletActivity with wallet settings derived from settings. Passing true adds the
     * "otp_verification" section so the wallet opens at verification.
     */
    fun loadPaymentsPage(loadVerification:Boolean = false) {
        val intent = Intent(this, WalletActivity::class.java)
        val walletSettings = Utils.getWalletSettings(settings)
        val bundle = Bundle()
        bundle.putParcelable("WALLET_SETTINGS", walletSettings)
        if(loadVerification) {
            bundle.putString("section","otp_verification")
        }
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }

    /**
     * Clears the back stack and shows the thank-you screen. onBackPressed treats this fragment
     * specially and sends it back to the wallet.
     */
    private fun loadThankYouFragment() {
        Utils.setupActionBar("thanks_fragment", this)
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragmentContainer,
            ThankYouFragment(),
            "thanks_fragment"
        )
        transaction.commit()
    }

    override fun onDestroy() {
        // Removes the process-level observer added in onCreate, so a destroyed activity is no
        // longer called on app start and stop.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {
        // Any move of the app to the background resets the QR-screen flag.
        ZTPAuthPreferences(this).isUserInQRCodeScreen = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        // On return to the foreground, the flag is set again only if the QR fragment is found by
        // its tag, is visible, and reports that the user is in the payment QR code.
        val qrCodePayFragment =
            supportFragmentManager.findFragmentByTag("QRCode_pay_fragment")
        if (qrCodePayFragment != null &&
            qrCodePayFragment is QRCodePayFragment &&
            qrCodePayFragment.isVisible &&
            qrCodePayFragment.isUserInPaymentQRCode
        ) {
            ZTPAuthPreferences(this).isUserInQRCodeScreen = true
        }
    }

    /**
     * Uses a copy of the base configuration with fontScale fixed at 1, so the system font-size
     * setting does not scale this activity's text.
     */
    override fun attachBaseContext(newBase: Context) = newBase.run {
            applyOverrideConfiguration(
                Configuration(newBase.resources.configuration).apply {
                    fontScale = 1f
                }
            )
            super.attachBaseContext(newBase)
        }
}
