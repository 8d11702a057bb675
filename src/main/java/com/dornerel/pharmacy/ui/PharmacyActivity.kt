/*
 * Hosts the pharmacy screens in one activity. The static factories pack a module configuration, a
 * starting-page code and an optional push section, page name and URL parameters into intent
 * extras. initializeIntent reads these extras in onCreate and again in onNewIntent, sets base
 * URLs, feature flags and view-model fields, and then picks the first fragment. Fragments call the
 * public methods to swap fragments, hand off to the grocery side by finishing, open dialers, mail,
 * browsers and files, and drive the toolbar and status bar. Shared state lives in
 * PharmacyActivityViewModel, whose LiveData values update the toolbar, zip code and exit handling.
 */
package com.dornerel.pharmacy.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.model.Error
import com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment
import com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment
import com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.utils.addFragment
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setDrawableTint
import com.dornerel.fulfillment.dugorderstatus.DugOrderStatusView
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.di.PharmacyKoinContext
import com.dornerel.pharmacy.di.apiDependencies
import com.dornerel.pharmacy.di.connectedDeviceDependencies
import com.dornerel.pharmacy.di.coreDependencies
import com.dornerel.pharmacy.di.legacyDependencies
import com.dornerel.pharmacy.di.legacyViewModelDependencies
import com.dornerel.pharmacy.di.pharmacyMainDependencies
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.model.PharmacySearchDataModel
import com.dornerel.pharmacy.model.StatusBarModel
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.DocumentFileManager
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.Util
import com.dornerel.pharmacy.util.analytics.BreadcrumbTracker
import com.dornerel.pharmacy.util.analytics.HealthTokenTracker
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.util.isAdaEnabled
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Implements IdentityLoginStatus so the sign-in fragments can report login success, failure,
 * existing-user sign-in and back presses to this activity.
 */
@Suppress("TooManyFunctions")
class PharmacyActivity : AppCompatActivity(), IdentityLoginStatus, PharmacyKoinComponent {

    companion object {
        /**
         * Starting-page codes stored under STARTING_PAGE. initializeIntent maps SCHEDULER,
         * TRANSFER and HEALTH_WEBVIEW_FLOW to their own fragments, and maps any other value,
         * including a missing extra, to the landing web view.
         */
        private const val LANDING = 0
        private const val SCHEDULER = 1
        private const val TRANSFER = 2
        private const val HEALTH_WEBVIEW_FLOW = 4

        /**
         * Extra keys written by newIntent and read back by initializeIntent, so both sides must
         * use the same names.
         */
        private const val MODULE_CONFIG = "module_config"
        private const val STARTING_PAGE = "starting_page"
        private const val PUSH_SECTION = "push_section"
        private const val PAGE_NAME = "page_name"
        private const val URL_PARAMS = "url_params"
        /**
         * Page names that startPharmacyDeepLink recognises. PHARMACY_DUG is compared only against
         * the stored push section, in isPharmacyDug.
         */
        private const val PHARMACY_DASHBOARD = "pharmacyDashboard"
        private const val RX_DETAILS = "rxDetails"
        private const val PHARMACY_DUG = "pharmacyDug"
        private const val HEALTH_DASHBOARD = "healthDashboard"
        private const val HEALTH_ACTION_CENTER = "healthActionCenter"
        /**
         * Milliseconds updateDugOrderStatusViewVisibility waits after showing the order status
         * banner before it sends the banner's focus and announcement events.
         */
        private const val ACCESSIBILITY_DELAY = 100L

        /**
         * Opens on the landing page with no push section, page name or URL parameters.
         */
        @JvmStatic
        fun newLandingPageIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,

        ) = newIntent(context, moduleConfig, LANDING)

        // Known page names are passed on as the push section
        @JvmStatic
        fun startPharmacyDeepLink(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,
            pushSection: String? = null,
            pageName: String? = null,
            urlParams: HashMap<String, String>? = null
        ) = when (pageName) {
            // A recognised page name becomes the push section and the page name extra stays null.
            // The dashboard drops urlParams, while rx details and the action center keep them. Any
            // other name, including null, falls to the else branch, which forwards pushSection,
            // pageName and urlParams unchanged. Example: pageName "rxDetails" with one parameter
            // gives push section "rxDetails", page name null and that parameter.
            PHARMACY_DASHBOARD -> newIntent(
                context,
                moduleConfig,
                LANDING,
                pushSection = pageName
            )
            RX_DETAILS -> newIntent(
                context,
                moduleConfig,
                LANDING,
                pushSection = pageName,
                urlParams = urlParams
            )
            // This is the only page name that starts on HEALTH_WEBVIEW_FLOW, which makes
            // initializeIntent set the health web view flag before showing the landing fragment.
            HEALTH_DASHBOARD -> newIntent(
                context,
                moduleConfig,
                HEALTH_WEBVIEW_FLOW,
                pushSection = pageName
            )
            HEALTH_ACTION_CENTER -> newIntent(
                context,
                moduleConfig,
                LANDING,
                pushSection = pageName,
                urlParams = urlParams
            )
            else -> newIntent(
                context,
                moduleConfig,
                LANDING,
                pushSection = pushSection,
                pageName = pageName,
                urlParams = urlParams
            )
        }

        /**
         * Starts on HEALTH_WEBVIEW_FLOW with no push section or parameters.
         */
        @JvmStatic
        fun startHealthBeta(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,
        ) = newIntent(context, moduleConfig, HEALTH_WEBVIEW_FLOW)

        /**
         * On this starting page, initializeIntent first suspends on getVaccineConfig and only then
         * shows the scheduler fragment.
         */
        @JvmStatic
        fun newVaccineSchedulerIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>
        ) =
            newIntent(context, moduleConfig, SCHEDULER)

        @JvmStatic
        fun newTransferRefillIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>
        ) =
            newIntent(context, moduleConfig, TRANSFER)

        /**
         * Same as the unmatched deep-link case, except the page name extra is always null.
         */
        @JvmStatic
        fun startPharmacyUrl(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,
            pushSection: String? = null,
            urlParams: HashMap<String, String>? = null,
        ) = newIntent(
            context,
            moduleConfig,
            startingPage = LANDING,
            pushSection = pushSection,
            urlParams = urlParams
        )

        /**
         * Builds an explicit intent for this activity. Null strings and a null map are still
         * written under their keys, so reads in initializeIntent return null for them.
         */
        private fun newIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,
            startingPage: Int,
            pushSection: String? = null,
            pageName: String? = null,
            urlParams: HashMap<String, String>? = null
        ): Intent {
            return Intent(context, PharmacyActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                    putInt(STARTING_PAGE, startingPage)
                    putString(PUSH_SECTION, pushSection)
                    putString(PAGE_NAME, pageName)
                    // The HashMap is written as a Serializable. initializeIntent reads it back
                    // with an as? Map cast, so a missing value yields null instead of throwing.
                    putSerializable(URL_PARAMS, urlParams)
                }
                putExtras(bundle)
            }
        }
    }

    /**
     * Resolved lazily through Koin on first use, which in onCreate comes after the modules are
     * started. It holds the state the activity shares with its fragments.
     */
    private val viewModel: PharmacyActivityViewModel by viewModel()
    /**
     * Assigned in onCreate and unregistered in onDestroy; touching it before onCreate throws for
     * an uninitialised lateinit.
     */
    private lateinit var timeZoneChangeReceiver: TimeZoneChangeReceiver
    /**
     * Created in onCreate; writeFile and saveAndOpenPdfFile rely on it being set.
     */
    private lateinit var documentFileManager: DocumentFileManager
    private val belnovelManager: BelnovelManager by inject()
    /**
     * Mirrors the latest viewModel.zipCode value and stays empty until that LiveData emits.
     */
    private var zipCode: String = ""
    private val preferences: HPSharedPreferences by inject()

    /**
     * Runs the same setup as onCreate with the new extras, so a later launch reconfigures the
     * module and replaces the shown fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initializeIntent(intent.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The instrumentation hook is notified before any other work, as every lifecycle override
        // here does.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        // Koin modules this activity needs; all of them are started together in one call.
        val list = mutableListOf<Module>()
        list.add(coreDependencies)
        list.add(pharmacyMainDependencies)
        list.add(connectedDeviceDependencies)
        list.add(apiDependencies)
        list.add(legacyDependencies)
        list.add(legacyViewModelDependencies)

        // Starts the modules with the application context before super.onCreate and before the
        // first use of any lazily injected member.
        PharmacyKoinContext.startModules(
            list.toTypedArray()
        , applicationContext = applicationContext)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pharmacy_base_activity)
        setupActionBar(true)
        BreadcrumbTracker.setupUserData()
        Util.plantTimberDebug()
        // Registering returns the receiver instance that onDestroy later unregisters.
        timeZoneChangeReceiver = TimeZoneChangeReceiver.register(this, viewModel)
        viewModel.zipCode.observe(this) { zipCode = it }
        // An exit request pops one back stack entry synchronously; with an empty back stack it
        // finishes the activity.
        viewModel.exitSignal.observe(this) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
            }
        }
        // Icon and title LiveData feed the support action bar, so setupActionBar must have
        // installed the toolbar by now.
        viewModel.toolbarIcon.observe(this) { setHomeAsUp(it) }

        viewModel.toolbarTitle.observe(this) { setToolbarTitle(it) }
        viewModel.toolbarTitleStr.observe(this) { setToolbarTitle(it) }

        // Falls back to an empty string when no store id is saved, and is assigned before
        // initializeIntent starts its coroutine.
        viewModel.storeIdFromPreferences = PharmacyPreferences(applicationContext).getStoreId() ?: ""
        initializeIntent(intent.extras)

        // Captures the window's original colour and appearance before any web page changes them,
        // so resetStatusBar can restore them later.
        saveDefaultStatusBarColor(window)
        documentFileManager = DocumentFileManager(this)
        belnovelManager.registerInit(this)

        // The banner click handler and the back stack listener are attached only for check-in
        // launches.
        if (viewModel.isFromDugCheckIn()) {
            initializeDugOrderStatusView()
        }
        // Forwards each state location update to the web front end as a JSON message.
        registerLocationStateLiveData()
    }

    /**
     * Does nothing when extras are null. Otherwise the fragment choice waits until every suspend
     * call in the coroutine has finished.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initializeIntent(extras: Bundle?) {
        extras?.let {
            // A missing or differently typed config gives null, and every later use of it is
            // skipped.
            val moduleConfig =
                it.getParcelable<Parcelable>(MODULE_CONFIG) as ModuleConfig<Parcelable, Parcelable, Any?>?

            moduleConfig?.networkConfigs?.forEach { networkConfig ->
                if (networkConfig.first == "vaccine_content") {
                    // The "vaccine_content" entry sets the global base URL. If the config or its
                    // URL is null, toString produces the text "null".
                    val environmentConfig: NetworkConfig<Parcelable>? = networkConfig.second
                    Constants.baseUrl = environmentConfig?.baseUrl.toString()
                } else if (networkConfig.first == "esff_config") {
                    // The "esff_config" entry supplies the feature flag URL and headers; missing
                    // headers become an empty map.
                    val environmentConfig: NetworkConfig<Parcelable>? = networkConfig.second
                    viewModel.featureFlagUrl = environmentConfig?.baseUrl.toString()
                    viewModel.featureFlagHeader = environmentConfig?.serviceHeaders?.toMap() ?: mapOf()
                }
            }

            // Configures PharmacyDataHelper with the module config and the display name of the
            // current banner.
            moduleConfig?.let { config ->
                getString(Banners.getCurrentBanner().bannerName).let { bannerName ->
                    PharmacyDataHelper.initConfig(config, bannerName)
                }
            }

            // Read synchronously here and asserted non-null when it is passed to
            // initializeFeatureFlags.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val bannerName = resources.getString(Banners.getCurrentBanner().bannerName)
            // Runs in this order: firebase token, extras, feature flags, specific URL, grocery
            // token, then the fragment swap. Each suspend call finishes before the next starts,
            // and the coroutine is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                viewModel.fireBaseToken =
                    PharmacyDataHelper.moduleData?.firebaseToken.toString()
                viewModel.pushSection = it.getString(PUSH_SECTION)
                // The as? cast yields null when the map extra is absent.
                viewModel.urlParams = it.getSerializable(URL_PARAMS) as? Map<String, String>
                viewModel.pageName = it.getString(PAGE_NAME)
                viewModel.initializeFeatureFlags(versionName!!, bannerName)
                viewModel.setSpecificUrl()
                viewModel.getGroceryToken()

                // Defaults to LANDING when the extra is missing.
                val fragment = when (it.getInt(STARTING_PAGE, LANDING)) {
                    SCHEDULER -> getHomeSchedulerFragment()
                    TRANSFER -> PrescriptionTransferFragment.newInstance()
                    HEALTH_WEBVIEW_FLOW -> startHealthBeta()
                    else -> pharmacyLandingPageFragment()
                }
                replaceFragmentFromChild(fragment)
            }
        }
    }

    /**
     * Tapping the banner leaves for grocery. The listener re-evaluates the banner on every back
     * stack change, so pops also update it.
     */
    private fun initializeDugOrderStatusView() {
        findViewById<DugOrderStatusView>(R.id.dugOrderStatusBanner)
            .listener = { navigateToGrocery() }

        supportFragmentManager.addOnBackStackChangedListener {
            updateDugOrderStatusViewVisibility()
        }
    }

    /**
     * Only the last fragment in the manager's list counts. Example: with LetsConfirmFragment on
     * top the banner shows; after it is popped back to a web view the banner hides. An OTP
     * validation screen opened from the secondary login hides it too.
     */
    private fun updateDugOrderStatusViewVisibility() {
        val dugOrderStatusView = findViewById<DugOrderStatusView>(R.id.dugOrderStatusBanner)
        val currentFragment = supportFragmentManager.fragments.lastOrNull()

        dugOrderStatusView.visibility = when (currentFragment) {
            is OtpPromptFragment -> View.VISIBLE
            is LetsConfirmFragment -> View.VISIBLE
            is OtpValidationCustomerIdentityFragment -> {
                if (currentFragment.isFromSecondaryLoginScreen()) View.GONE else View.VISIBLE
            }
            else -> View.GONE
        }

        // When accessibility is enabled, the delayed events move focus to the newly shown banner
        // and announce it.
        if (dugOrderStatusView.visibility == View.VISIBLE && isAdaEnabled()) {
            dugOrderStatusView.postDelayed({
                dugOrderStatusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                dugOrderStatusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }, ACCESSIBILITY_DELAY)
        }
    }

    fun setIfHealthWebViewTriggered(flag: Boolean) {
        viewModel.ifHealthWebViewTriggered = flag
    }

    fun setIfLoginClicked(flag: Boolean) {
        viewModel.isLoginButtonClicked = flag
    }

    /**
     * Sets the health web view flag in the view model and then returns the same landing web view
     * fragment.
     */
    private fun startHealthBeta(): Fragment {
        setIfHealthWebViewTriggered(true)
        return pharmacyLandingPageFragment()
    }

    private fun pharmacyLandingPageFragment(): Fragment {
        return PharmacyWebViewFragment.newInstance()
    }

    /**
     * The native landing fragment replaces the host fragment and the toolbar is shown again. Both
     * run from lifecycleScope, so neither runs after the activity is destroyed.
     */
    fun navigateToOldPharmacyFlow() {
        lifecycleScope.launch {
            async { replaceFragmentFromChild(PharmacyLandingFragment.newInstance()) }
            withContext(Dispatchers.Main) {
                setupActionBar(true)
            }
        }
    }

    /**
     * Suspends until the vaccine configuration request returns, and only then creates the
     * fragment.
     */
    private suspend fun getHomeSchedulerFragment(): Fragment {
        viewModel.getVaccineConfig()
        return VaccineSchedulerHomeFragment.newInstance()
    }

    /**
     * The toolbar's up button goes through onBackPressed so the current fragment gets the first
     * chance to handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * A PharmacyBaseFragment that returns true consumes the press. Otherwise an empty back stack
     * finishes the activity, and a non-empty one pops normally, with one exception for the
     * date-of-birth and zip web view.
     */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment?.onBackPressed() != true) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            } else if (fragment?.tag == "UnifiedDobZipWebViewFragment") {
                val webViewFragment = fragment as UnifiedDobZipWebViewFragment
                webViewFragment.isVaccineConfirmed
                // Presses are swallowed until the vaccine is confirmed or the page is its first
                // page; only then does the back stack pop.
                if (webViewFragment.isVaccineConfirmed || webViewFragment.isFirstPage) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Wraps the term as nutrition and the query, default "*", into a JSON search object under
     * pharmacySearchObject. It hands this to the deep-link handler as "rxSearch", then finishes.
     * If there is no handler the activity still finishes. An exception is logged and skips the
     * finish, so the activity stays open.
     */
    fun searchInGrocery(searchTerm: String?, searchQuery: String = "*") {
        try {
            val map =
                HashMap<String, String>()
            val searchObject = PharmacySearchDataModel(
                query = searchQuery,
                nutrition = searchTerm

            )
            map["pharmacySearchObject"] = searchObject.toJsonString()
            PharmacyDataHelper.pharmacyDeepLinking?.pharmacyDeepLinking(
                "rxSearch",
                map
            )
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Unlike the overload above, this also sets departmentName. A call that passes all three
     * parameters resolves here.
     */
    fun searchInGrocery(
        searchKeyword: String? = "*",
        nutritionFilter: String?,
        departmentFilter: String?
    ) {
        try {
            val map = HashMap<String, String>()
            // nutritionFilter fills nutrition and departmentFilter fills departmentName.
            val searchObject = PharmacySearchDataModel(
                query = searchKeyword,
                departmentName = departmentFilter,
                nutrition = nutritionFilter
            )

            map["pharmacySearchObject"] = searchObject.toJsonString()
            PharmacyDataHelper.pharmacyDeepLinking?.pharmacyDeepLinking(
                "rxSearch",
                map
            )
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the "clipdeals" section with an empty parameter map, then finishes the activity.
     */
    fun navigateToClipDeals() {
        try {
            val map =
                HashMap<String, String>()
            PharmacyDataHelper.pharmacyDeepLinking?.pharmacyDeepLinking(
                "clipdeals",
                map
            )
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Null, empty or the literal text "null" count as no token. That clears the session token,
     * logs a breadcrumb and clears the stored grocery account flag. A real token is stored
     * together with the elapsed-realtime clock value, which counts time since boot.
     */
    fun setHealthToken(healthToken: String?) {
        if (healthToken.isNotNullOrEmpty() && healthToken != "null") {
            try {
                healthToken?.let { token ->
                    if (Timber.treeCount > 0) {
                        Timber.d("Health Token received")
                    }
                    HealthSession.healthToken = token
                    HealthSession.pharmacyExitTime = SystemClock.elapsedRealtime()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            HealthSession.clearHealthToken()
            HealthTokenTracker("HEALTH_TOKEN_CLEARED_NULL").logBreadcrumb(
                "Health token cleared due to null value.",
                LogType.Verbose
            )
            preferences.clearGroceryUuidHasActiveShAccount()
        }
    }

    /**
     * A blank section, for example "  ", becomes "home". The activity finishes after the handler
     * call unless an exception is thrown first.
     */
    fun callGroceryDeepLinking(pushSection: String) {
        try {
            val map =
                HashMap<String, String>()
            val section = if (pushSection.isBlank()) "home" else pushSection
            PharmacyDataHelper.pharmacyDeepLinking?.pharmacyDeepLinking(
                section, map
            )
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns null for any hosted fragment that is not a PharmacyBaseFragment, so onBackPressed
     * then treats the press as unhandled.
     */
    private fun getCurrentFragment(): PharmacyBaseFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_host)
        return fragment as? PharmacyBaseFragment
    }

    /**
     * The grocery side is reached simply by finishing this activity, which returns to whatever
     * started it.
     */
    fun navigateToGrocery() {
        finish()
    }

    /**
     * The string is parsed unchanged, so callers must pass a complete dial URI, including the tel:
     * scheme.
     */
    fun navigateToPhoneCall(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(phoneNumber)
        startActivity(callIntent)
    }

    /**
     * Runs on the UI thread so callers on any thread can use it. It records the web view's last
     * URL before the sign-in fragment is added. If the helper returns no fragment, the activity
     * finishes.
     */
    fun navigateToSignUp() {
        runOnUiThread {
            setLastNavigationUrlBeforeSignUp()
            val preferences = PharmacyPreferences(applicationContext)
            val fragment = CustomerIdentityHelper.launchSignIn(this, preferences)
            if (fragment != null) {
                addFragmentFromChild(fragment)
            } else {
                finish()
            }
        }
    }

    fun navigateToNotYouFlow() {
        runOnUiThread {
            setLastNavigationUrlBeforeSignUp()
            val preferences = PharmacyPreferences(applicationContext)
            val fragment = CustomerIdentityHelper.launchNotYouFlow(this, preferences)
            if (fragment != null) {
                addFragmentFromChild(fragment)
            } else {
                finish()
            }
        }
    }

    /**
     * If several PharmacyWebViewFragment instances are present, the last one in the list decides
     * the stored URL.
     */
    private fun setLastNavigationUrlBeforeSignUp() {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if (it is PharmacyWebViewFragment) {
                viewModel.lastNavigationUrlBeforeSignUp = it.getLastNavigationUrl()
            }
        }
    }

    /**
     * The chooser starts only when at least one app resolves the plain view intent; otherwise the
     * call does nothing.
     */
    fun navigateToBrowser(Url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
        val chooser = Intent.createChooser(intent, "Choose Your Browser")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(chooser)
        }
    }

    /**
     * The fragment is added on top of the current one, so back returns to the previous fragment.
     * The back rules in onBackPressed then apply to it.
     */
    fun navigateIntoApp(title: Int, url: String) {
        addFragmentFromChild(UnifiedDobZipWebViewFragment.newInstance(url, title))
    }

    /**
     * Passes the flag to the new web view fragment under the "Need_Navigation" argument.
     * loginSuccess passes true and existingUserSignIn passes false.
     */
    fun navigateToPharmacyWebpage(navagationValue: Boolean) {
        val fragment = PharmacyWebViewFragment.newInstance()
        val args = Bundle().apply {
            putBoolean("Need_Navigation", navagationValue)
        }
        fragment.arguments = args
        replaceFragmentFromChild(fragment)
    }

    /**
     * Returns without effect if the layout has no toolbar with this id. Otherwise it sets
     * visibility and installs the toolbar as the support action bar.
     */
    fun setupActionBar(isActionBarVisible: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.pharmacy_toolbar) ?: return
        toolbar.visibility = if (isActionBarVisible) View.VISIBLE else View.GONE
        setSupportActionBar(toolbar)
    }

    /**
     * On R and later, the mask limits the change to the light-status-bar bit. Older versions
     * overwrite the whole systemUiVisibility with the stored mode.
     */
    fun setStatusBarColor(statusBarModel: StatusBarModel) {
        if (Timber.treeCount > 0) {
            Timber.i("updateStatusBarColor: android apply color to status bar")
        }

        val window = window
        window.statusBarColor = statusBarModel.statusBarColor

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                statusBarModel.statusBarColorMode,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = statusBarModel.statusBarColorMode
        }
    }

    /**
     * Both keys must be present or the call is only logged. Example:
     * {"hexBackgroundColor":"#FFFFFF","foregroundModeLight":false} gives a white bar with dark
     * icons through APPEARANCE_LIGHT_STATUS_BARS. A light foreground gives 0 on R and later. An
     * unparsable colour is logged and leaves the bar unchanged.
     */
    fun updateStatusBarColor(jsonString: String) {
        val json = JSONObject(jsonString)
        if (Timber.treeCount > 0) {
            Timber.i("updateStatusBarColor: android get jsonString $jsonString")
        }

        if (json.has("hexBackgroundColor") && json.has("foregroundModeLight")) {
            val hexBackgroundColor = json.getString("hexBackgroundColor")
            val isForegroundColorLight = json.getBoolean("foregroundModeLight")
            if (Timber.treeCount > 0) {
                Timber.i("updateStatusBarColor: android get hexBackgroundColor $hexBackgroundColor")
            }
            if (Timber.treeCount > 0) {
                Timber.i("updateStatusBarColor: android get foregroundModeLight $isForegroundColorLight")
            }

            val newSystemContentAppearance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isForegroundColorLight) {
                    if (Timber.treeCount > 0) {
                        Timber.i("updateStatusBarColor: android R+ version set light text color")
                    }
                    0
                } else {
                    if (Timber.treeCount > 0) {
                        Timber.i("updateStatusBarColor: android R+ version set dark text color")
                    }
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                }
            } else {
                if (isForegroundColorLight) {
                    if (Timber.treeCount > 0) {
                        Timber.i("updateStatusBarColor: android R- version set light text color")
                    }
                    // Before R, the other flags in the current systemUiVisibility are kept and
                    // only the light-status-bar bit is cleared or set.
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    if (Timber.treeCount > 0) {
                        Timber.i("updateStatusBarColor: android R- version set dark text color")
                    }
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }

            try {
                val color = Color.parseColor(hexBackgroundColor)
                if (Timber.treeCount > 0) {
                    Timber.i("updateStatusBarColor: android parsed color $color")
                }
                val statusBarState = StatusBarModel(color, newSystemContentAppearance)
                // Locks on the activity so the stored state and the applied colour change together
                // when several callers arrive at once.
                synchronized(this) {
                    viewModel.currentStatusBarColor = statusBarState
                    setStatusBarColor(statusBarState)
                }
            } catch (e: IllegalArgumentException) {
                if (Timber.treeCount > 0) {
                    Timber.d(e, "updateStatusBarColor:The updateStatusBarColor passed invalid color: $hexBackgroundColor")
                }
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.d("updateStatusBarColor: The updateStatusBarColor passed json with empty field: $jsonString")
            }
        }
    }

    /**
     * Restores the colours captured in onCreate; does nothing if none were captured.
     */
    fun resetStatusBar() {
        viewModel.defaultStatusBarModel?.let {
            setStatusBarColor(it)
        }
    }

    private fun setToolbarTitle(@StringRes titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }

    private fun setToolbarTitle(title: String) {
        supportActionBar?.setTitle(title)
    }

    /**
     * Always enables the up button. DONE draws its label as a 50-pixel text bitmap. Every other
     * icon loads its drawable tinted with the primary colour. Both branches set the icon's content
     * description.
     */
    private fun setHomeAsUp(icon: ActionBarIcon) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        when (icon) {
            ActionBarIcon.DONE -> {
                val doneText = getString(icon.contentDescriptionRes)
                val colorRes = R.color.colorPrimary
                val homeIcon = textAsBitmap(doneText, 50f, ContextCompat.getColor(this, colorRes))
                supportActionBar?.setHomeAsUpIndicator(homeIcon)
                supportActionBar?.setHomeActionContentDescription(icon.contentDescriptionRes)
            }
            else -> {
                val colorRes = R.color.colorPrimary
                val homeIcon =
                    ContextCompat.getDrawable(this, icon.iconRes)?.apply {
                        setDrawableTint(
                            this,
                            ContextCompat.getColor(
                                this@PharmacyActivity,
                                colorRes
                            )
                        )
                    }
                supportActionBar?.setHomeAsUpIndicator(homeIcon)
                supportActionBar?.setHomeActionContentDescription(icon.contentDescriptionRes)
            }
        }
    }

    /**
     * Sizes the bitmap to fit the text exactly. Example: ascent -46 and descent 12 give baseline
     * 46 and height 58 (46 + 12 + 0.5, truncated); a measured width of 100.3 gives 100.
     */
    private fun textAsBitmap(text: String, textSize: Float, textColor: Int): Drawable {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.color = textColor
        paint.textAlign = Paint.Align.LEFT
        val baseline = -paint.ascent() // ascent() is negative
        val width = (paint.measureText(text) + 0.5f).toInt() // round
        val height = (baseline + paint.descent() + 0.5f).toInt()
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawText(text, 0f, baseline, paint)
        return BitmapDrawable(resources, image)
    }


    /**
     * Releases what onCreate set up: the static dialog reference, the time zone receiver and the
     * device manager's result launchers.
     */
    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        CoreUIUtils.alertDialog = null
        timeZoneChangeReceiver.unregister(this)
        belnovelManager.clearActivityResultLaunchers()
        super.onDestroy()
    }

    /**
     * The grocery token refresh runs in the background while the web page is replaced immediately,
     * without waiting for the token.
     */
    override fun loginSuccess() {
        lifecycleScope.launch {
            viewModel.getGroceryToken()
        }
        navigateToPharmacyWebpage(true)
    }

    override fun loginFailed(reason: Error) {
    }

    /**
     * When the flag is on, the activity finishes and the primary identity is logged out. Otherwise
     * the web view reopens on the sign-in URL, which redirects to the dashboard.
     */
    override fun existingUserSignIn() {
        if (viewModel.featureFlag_secondarySignInLogsOutGrocery) {
            finish()
            CustomerIdentityHelper.logoutCIPrimary()
        } else {
            // Both URLs are appended directly to Constants.baseUrl, which initializeIntent set, so
            // that value must end with a slash.
            viewModel.specificUrl =
                "${Constants.baseUrl}health/users/signin?redirectTo=/health/pharmacy/dashboard"
            viewModel.fallbackUrl =
                Constants.baseUrl + "health/pharmacy/dashboard"
            navigateToPharmacyWebpage(false)
        }
    }

    override fun onBackPress() {
        onBackPressed()
    }

    /**
     * Uses the fragment's simple class name as its tag, then re-evaluates the order status banner
     * for the new top fragment.
     */
    fun replaceFragmentFromChild(fragment: Fragment) {
        replaceFragment(
            fragment,
            fragment::class.java.simpleName,
            null,
            R.id.fragment_host
        )
        updateDugOrderStatusViewVisibility()
    }

    /**
     * For LetsConfirmFragment with accessibility enabled, focus is requested only when the launch
     * is not from check-in. The add happens only if the host already contains a fragment; with an
     * empty host the call does nothing.
     */
    fun addFragmentFromChild(fragment: Fragment) {
        when (fragment) {
            is LetsConfirmFragment -> {
                if (isAdaEnabled()) {
                    fragment.setRequestAccessibilityFocus(!viewModel.isFromDugCheckIn())
                }
            }
        }

        supportFragmentManager.findFragmentById(R.id.fragment_host)
            ?.also { previousFragment ->
                addFragment(
                    fragment = fragment,
                    fragmentTAG = fragment::class.java.simpleName,
                    currentFragment = previousFragment::class.java.simpleName,
                    container = R.id.fragment_host
                )
            }
    }

    /**
     * Pins the font scale to 1.0 whatever the system text size is. The override is applied before
     * the base context is attached, as ContextThemeWrapper requires before its resources are first
     * used.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    /**
     * The argument is parsed unchanged, so it must already be a mailto: URI. A toast replaces the
     * crash when no app can handle it.
     */
    fun navigateToEmailPage(emailAddress: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse(emailAddress)
        try {
            startActivity(emailIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On R and later, a missing insets controller falls back to APPEARANCE_LIGHT_STATUS_BARS.
     * Older versions store the raw systemUiVisibility flags.
     */
    private fun saveDefaultStatusBarColor(window: Window) {
        val statusBarColor = window.statusBarColor
        val systemContentAppearance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.systemBarsAppearance ?: WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility
        }
        viewModel.defaultStatusBarModel =
            StatusBarModel(statusBarColor, systemContentAppearance)
    }

    /**
     * True only when the stored push section equals PHARMACY_DUG.
     */
    fun isPharmacyDug(): Boolean {
        return viewModel.pushSection == PHARMACY_DUG
    }

    /**
     * Runs in the view model's scope. Success shows a toast with the file name. Failure shows a
     * toast only when the throwable carries a message.
     */
    fun writeFile(fileName: String, mimetype: String, content: ByteArray) {
        viewModel.viewModelScope.launch {
            val result = documentFileManager.writeFile(
                fileName,
                mimetype,
                content
            )
            result.onSuccess {
                Toast.makeText(
                    this@PharmacyActivity,
                    getString(R.string.vaccine_record_download_success_message) + " " + fileName,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            result.onFailure { throwable ->
                if (throwable.message != null) {
                    Toast.makeText(
                        this@PharmacyActivity,
                        getString(R.string.vaccine_record_download_failed_message),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Writes the file to the external cache directory. A null result shows a toast instead of
     * opening a viewer.
     */
    fun saveAndOpenPdfFile(fileName: String, content: ByteArray) {
        lifecycleScope.launch {
            val file = documentFileManager.writeFileToExternalCacheDir(this@PharmacyActivity, content, fileName)
            if (file != null) {
                openPdfFile(file)
            } else {
                Toast.makeText(
                    this@PharmacyActivity,
                    getString(R.string.medication_guide_open_failed_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The authority must match the app's FileProvider entry. The read grant lets the chosen PDF
     * viewer open the content URI, and NEW_TASK is added to the chooser.
     */
    private fun openPdfFile(file: File) {
        val temp = Intent(Intent.ACTION_VIEW)
        temp.setDataAndType(
            FileProvider.getUriForFile(this@PharmacyActivity, "$packageName.provider", file),
            "application/pdf"
        )
        temp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent.createChooser(temp, "Open File")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Each state value is sent as an action message through postMessageToFEListener; postValue
     * also accepts calls from threads other than the main thread.
     */
    private fun registerLocationStateLiveData() {
        viewModel.stateLocationLiveData.observe(this) { userStateForProvidence ->
            val jsonObject = JSONObject().apply {
                put("action", "GET_USER_STATE_FOR_PROVIDENCE")
                put("userStateForProvidence", userStateForProvidence)
            }

            Timber.d(jsonObject.toString())
            viewModel.postMessageToFEListener.postValue(jsonObject)
        }
    }

    /**
     * Each override below reports to the instrumentation hook first and then defers to the
     * platform behaviour unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
