/*
 * Hosts the receipts screens and picks the first screen from the launching intent. onCreate reads
 * the settings and the optional transaction id or point-history parameters, builds the custom
 * action bar, then shows either the receipt details or the full receipt list. onResume refreshes
 * an expired access token when the network is up and writes the new token back into the shared
 * settings object. Back presses send analytics based on the fragment on top, then either pop the
 * back stack or finish the activity, and the base context fixes font scale at 1.
 */
package com.android.safeway.receipts.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.obdaria.core.analytics.audit.logVerbose
import com.android.safeway.receipts.R
import com.android.safeway.receipts.databinding.ReceiptsActivityHomeBinding
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.Constants
import com.android.safeway.receipts.util.ReceiptAnalyticsHelper
import com.android.safeway.receipts.util.ReceiptLogger
import com.android.safeway.receipts.util.ReceiptSettings
import com.android.safeway.receipts.util.Utils
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class ReceiptsActivity : AppCompatActivity() {
    private val tag: String = ReceiptsActivity::class.simpleName.toString()
    private lateinit var binding: ReceiptsActivityHomeBinding
    /**
     * An empty id means no receipt was requested; a non-blank value sends onCreate to the details
     * screen and is passed to that fragment as an argument.
     */
    private var transactionId: String = ""
    private var actionBarView: View? = null
    var isNavigationFromWallet: Boolean = false
    var receiptSource = "instore"
    private var pointHistoryParams: PointHistoryParams? = null

    var deepLinkType = Constants.DEEPLINKTYPE.NONE

    /**
     * Assigned from the intent in onCreate; onBackPressed and renewAccessToken both read it, and
     * renewAccessToken also replaces its access token.
     */
    lateinit var settings: ReceiptSettings

    // setting up the actionbar for the module.
    private fun setupActionBar() {
        window.statusBarColor = getColor(R.color.uma_primary_1)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setCustomView(R.layout.receipts_custom_action_bar)
        actionBarView = supportActionBar?.customView
        // The custom view's parent is cast to Toolbar so its padding and content insets can be
        // zeroed, letting the custom header fill the bar's full width.
        val toolbar = (supportActionBar?.customView?.parent) as Toolbar
        toolbar.setPadding(0, 0, 0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
        val header = actionBarView?.findViewById<RelativeLayout>(R.id.lytHeader)
        header?.setBackgroundColor(getColor(R.color.uma_primary_1))

        actionBarView?.findViewById<ImageView>(R.id.imgBack)?.apply {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    // loading the list of all receipts in a fragment.
    private fun loadGetAllReceiptsFragment() {
        Utils.setupActionBar("all_receipts", this)

        // Clearing the whole back stack first makes the list the root screen; the replace below is
        // not added to the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragmentContainer,
            AllReceiptsFragment(),
            "all_receipts"
        )
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // The top fragment decides which analytics events fire below and whether the list
        // action-bar setup is restored.
        val isReceiptDetailsFragment = fragment is ReceiptDetailsFragment

        if (isReceiptDetailsFragment) {
            Utils.setupActionBar("all_receipts", this)
        }

        if (fragment is EmailReceiptFragment) {
            ReceiptAnalyticsHelper.track(
                user = true,
                event = "modalClick",
                containerName = "details",
                settings = settings,
                component = "email-receipt|back",
                receiptSource = receiptSource,
                isNavigatedFromWallet = isNavigationFromWallet
            )
        }

        if (isReceiptDetailsFragment && isNavigationFromWallet) {
            ReceiptAnalyticsHelper.track(
                destinationPage = "cta:wallet|receipts-and-more|view-all-receipts",
                settings = settings,
                isNavigatedFromWallet = isNavigationFromWallet
            )
        }

        // With no back stack entries, analytics data is cleared and the default back handling
        // runs; both loaders commit without adding to the back stack, so from either screen alone
        // this branch is taken.
        if (supportFragmentManager.backStackEntryCount == 0) {
            ReceiptAnalyticsHelper.clearData()
            super.onBackPressed()
        } else {
            // Otherwise the action bar is set up with an empty key before the top entry is popped.
            Utils.setupActionBar("", this)
            supportFragmentManager.popBackStack()
        }
    }

    // function to load ReceiptDetailsFragment.
    private fun loadReceiptDetailsFragment() {
        Utils.setupActionBar("receipt_details", this)

        // As with the list loader, the stack is emptied so the details fragment becomes the only
        // screen.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The four animations apply, in order, to entering, exiting, pop-entering and pop-exiting
        // fragments.
        transaction.setCustomAnimations(
            R.anim.slide_right_in,
            R.anim.slide_left_out,
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )
        val fragment = ReceiptDetailsFragment()
        val bundle = Bundle()
        // The fragment receives the id and the parameters read in onCreate under these two keys;
        // either may be empty or null.
        bundle.putString("transactionId", transactionId)
        bundle.putSerializable("pointHistoryParams", pointHistoryParams)
        fragment.arguments = bundle
        transaction.replace(
            R.id.fragmentContainer,
            fragment,
            "receipt_details"
        )
        transaction.commit()
    }

    // function to validate Token and Renew it.
    private fun renewAccessToken() {
        // Runs only when the current token is expired; the refresh token is first written to
        // OktaPreferences, then a progress dialog is shown while the repository fetches.
        if (Utils.isTokenExpired(settings.accessToken)) {
            OktaPreferences(this@ReceiptsActivity).refreshToken = settings.refreshToken
            Utils.showProgressDialog(this@ReceiptsActivity)
            val repository = TokenRepository(this@ReceiptsActivity)
            // The client map is null when appName is "ztp" and otherwise is built from the
            // environment and the Okta MFA flag.
            repository.fetchAccessToken(
                true, if (settings.appName == "ztp") null else
                    Utils.getClientMap(
                        settings.environment, OktaMfaPreferences(this).isOktaMfaUser
                    )
            )
            // A new observer tied to this activity's lifecycle is added on each call; success
            // stores the raw token, or an empty string if the data is null, and failure logs the
            // message and shows an error.
            repository.liveData.observe(this) {
                Utils.dismissProgressDialog()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    settings.accessToken = it.data?.rawValue ?: ""
                } else {
                    logVerbose(
                        tag, "Refresh Access Token Failed - ${it.message}", true
                    )
                    ReceiptLogger.debug(
                        tag,
                        "Refresh Access Token Failed \n Response Message: ${it.message}"
                    )
                    Utils.showMessage(
                        this@ReceiptsActivity, "",
                        getString(R.string.receipts_token_refresh_failed), true
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager

        // The back-stack listener is registered before the layout is set, so it is in place before
        // the first fragment transaction.
        setupForAccessibility(fm)
        binding =
            DataBindingUtil.setContentView(this, R.layout.receipts_activity_home) as ReceiptsActivityHomeBinding
        binding.lifecycleOwner = this

        // The settings parcel under "RECEIPT_SETTINGS" supplies the token, environment and
        // developer flag used throughout the activity.
        settings = intent.getParcelableExtra("RECEIPT_SETTINGS") ?: settings
        ReceiptLogger.developing = settings.isDeveloping

        intent.getStringExtra("id")?.let {
            transactionId = it
        }

        intent.getSerializableExtra("pointHistoryParams")?.let {
            // The safe cast leaves the parameters null when the extra holds a different type.
            pointHistoryParams = (it as? PointHistoryParams)
        }

        // Either value marks a receipt deep link; for example, an id of "" with null parameters
        // leaves the type NONE and the list is loaded.
        if (transactionId.isNotBlank() || pointHistoryParams != null) {
            deepLinkType = Constants.DEEPLINKTYPE.RECEIPT
        }

        setupActionBar()

        if (deepLinkType == Constants.DEEPLINKTYPE.RECEIPT) {
            loadReceiptDetailsFragment()
        } else {
            loadGetAllReceiptsFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Token renewal is attempted only with a network connection; otherwise a no-connection
        // message is shown and the token is left as it is.
        if (NetworkUtils.isNetworkAvailable(this)) {
            renewAccessToken()
        } else {
            Utils.showMessage(
                this@ReceiptsActivity, getString(R.string.auth_network_problem),
                getString(R.string.auth_no_internet_connection), true
            )
        }
    }

    private fun setupForAccessibility(fm: FragmentManager) {
        // Sets the topmost fragments important for accessibility, and hides the other fragments.
        fm.addOnBackStackChangedListener {
            // The last fragment that still has a view counts as the visible one; every other
            // fragment's view is hidden from accessibility services along with its descendants.
            val fragment = fm.fragments.last { it.view != null }
            for (currentFragment in fm.fragments) {
                if (currentFragment == fragment)
                    currentFragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                else
                    currentFragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        // Forcing fontScale to 1 in an override configuration keeps text at its designed size
        // whatever system font size the user has chosen.
        configuration.fontScale = 1f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }
}
