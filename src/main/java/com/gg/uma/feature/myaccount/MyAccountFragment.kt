/*
 * Shows the account tab: order and preference lists, a footer with legal text and app version,
 * optional Compose section headers, and routing for the int navigation codes that
 * MyAccountViewModel posts. onViewCreated binds the layout, wires observers, and reads the package
 * info before it builds the footer. onResume sends analytics and rebuilds the list adapters, and
 * onHiddenChanged drops or re-requests student content. State is shared through several view
 * models with different scopes: this fragment's own store for MyAccount and Wallet, the parent
 * fragment for Member, the activity for Dashboard, and the view model held by MainActivity.
 */
package com.gg.uma.feature.myaccount

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.constants.Constants.Partner
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.myaccount.adapter.MyAccountAdapter
import com.gg.uma.feature.myaccount.utils.DividerItemDecorator
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModelFactory
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import com.gg.uma.feature.wallet.viewmodel.WalletViewModelFactory
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.extensions.getPackageInfoCompat
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MyAccountFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.compose.member.MyAccountTabSectionHeaderTitleOnlyView
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class MyAccountFragment : BaseFragment(
    R.layout.my_account_fragment,
    BannerUtils.getString(R.string.my_account_fragment)
) {
    private lateinit var binder: MyAccountFragmentBinding
    /**
     * Scoped to this fragment's viewModelStore and created on first access without
     * synchronization; that first access happens on the main thread in onViewCreated.
     */
    private val viewModel: MyAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, MyAccountViewModelFactory()).get(
            MyAccountViewModel::class.java
        )
    }

    /**
     * Casts the host context to MainActivity, so this must only be read while the fragment is
     * attached to a MainActivity; any other host or a null context makes the cast throw.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    /**
     * Shared with the parent fragment, so flags such as isAccountTab and
     * openScheduleSaveFromDeepLink are set outside this fragment; requireParentFragment throws if
     * this fragment is not nested.
     */
    private val memberViewModel: MemberViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Holds the customer fields passed to the receipts screen and performs the token fetch used by
     * checkAccessToken.
     */
    private val walletViewModel: WalletViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, WalletViewModelFactory(requireActivity().application)).get(
            WalletViewModel::class.java
        )
    }

    /**
     * Activity-scoped, so the bottom-nav and coach-mark flags set elsewhere in the activity are
     * visible here and are cleared by trackAccountScreen.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Filled in onViewCreated, and stays null if the package lookup throws NameNotFoundException.
     */
    private var packageInfo: PackageInfo? = null

    /**
     * Computed once on first read; if it were read before packageInfo is set, the empty string
     * would be cached for good. With versionName "1.2" and version code 345, build types other
     * than 0 and 5 give "1.2 (345)".
     */
    private val version: String by lazy {
        if (packageInfo == null) {
            return@lazy ""
        }
        val getVersionName = packageInfo!!.versionName
        // longVersionCode exists from API 28; older devices read the int versionCode and widen it
        // to Long.
        val appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo!!.longVersionCode
        } else {
            packageInfo!!.versionCode.toLong()
        }

        // Build types 0 and 5 show the version name only
        when (Constants.BUILD_TYPE) {
            0, 5 -> getVersionName

            else -> {
                val appVersionName = packageInfo!!.versionName
                "$appVersionName ($appVersionCode)"
            }
        }
    }

    /**
     * Left blank for build types 0 and 5, the same types that hide the version code.
     */
    private val environment: String by lazy {
        if (Constants.BUILD_TYPE != 0 && Constants.BUILD_TYPE != 5) Settings.getServerEnv().displayName else ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = MyAccountFragmentBinding.bind(view)
        viewModel.getSheerIdStudentContentValue()
        // Binding expressions observe LiveData through the view lifecycle, so updates stop when
        // the view is destroyed rather than the fragment.
        binder.lifecycleOwner = viewLifecycleOwner
        binder.viewModel = viewModel
        binder.listener = viewModel
        // If there is no context or the drawable cannot be loaded, the legal/help list gets no
        // divider.
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.divider)
        }?.let {
            val dividerItemDecoration = DividerItemDecorator(
                divider = it,
                isParentParental = false
            )
            binder.rvMyAccountLegalHelp.addItemDecoration(dividerItemDecoration)
        }

        // When the flag is off, neither Compose view receives content.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            binder.myOrdersSectionHeaderComposeView.setContent {
                MaterialTheme {
                    MyAccountTabSectionHeaderTitleOnlyView(
                        title = getString(R.string.orders),
                        accessibilityLabel = getString(R.string.orders_heading)
                    )
                }
            }
            binder.myAccountSectionHeaderComposeView.setContent {
                MaterialTheme {
                    MyAccountTabSectionHeaderTitleOnlyView(
                        title = getString(R.string.my_account_titles),
                        accessibilityLabel = getString(R.string.my_account_heading)
                    )
                }
            }
        }

        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            observeAdobeTargetCallForLanding(mainActivityViewModel)
            // A true result stores NEW_LANDING and a false result stores OLD_LANDING in user
            // preferences; a null value stores nothing.
            mainActivityViewModel.adobeTargetNewLandingRetrieveLiveData.observe(viewLifecycleOwner) { isSuccess ->
                isSuccess?.let {
                    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                    userPreferences.launchLanding = if (isSuccess) {
                        Constants.LandingStatus.NEW_LANDING.toString()
                    } else {
                        Constants.LandingStatus.OLD_LANDING.toString()
                    }
                }
            }

        }

        // Must run before the footer is built on the next lines, because the lazy version reads
        // packageInfo on first use.
        try {
            packageInfo = requireContext().packageManager.getPackageInfoCompat(
                requireContext().packageName
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binder.txtFooter.text = getLegalAndAppVersionOnFooter()
        setNavigationObservers()
        // Opens the schedule-and-save webview straight away when the parent flagged a deep link
        // and the feature is visible.
        if (memberViewModel.openScheduleSaveFromDeepLink && Utils.saveAndScheduleVisibility()) {
            PartnerWebviewHelper.createPartnerWebview(Partner.SCHEDULE_SAVE)
        }

        // Each emission replaces the preferences adapter; reloadDataAndUI also replaces it from
        // updateAndGetAccountData.
        viewModel.myAccountPreferencesLiveData.observe(viewLifecycleOwner) { myAccountAdapter ->
            binder.rvMyAccountPreferences.adapter = MyAccountAdapter(viewModel, myAccountAdapter)
        }

        viewModel.getSheerId()
    }

    override fun onResume() {
        super.onResume()
        // Analytics is sent before the lists are rebuilt on every resume.
        trackAccountScreen()
        reloadDataAndUI()
    }

    /**
     * Maps each code from the view model to one destination. Most codes use findNavController,
     * some go through MainActivity or a partner webview, and codes not listed, such as 12, do
     * nothing.
     */
    fun setNavigationObservers() {
        // The view model posts the navigation target as an int code
        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    findNavController().navigate(R.id.orderHistoryV3Fragment)
                }

                1 -> {
                    findNavController().navigate(R.id.newCommunicationPrefFragment)
                }

                2 -> {
                    findNavController().navigate(R.id.inAppSettingsFragment)
                }

                4 -> {
                    findNavController().navigate(R.id.legalAndAboutFragment)
                }

                5 -> {
                    findNavController().navigate(R.id.helpAndSupportFragment)
                }

                3 -> {
                    (context as MainActivity).launchChatBotMyAccountFragment()
                }

                6 -> {
                    findNavController().navigate(R.id.myAccountAddressFragment)
                }

                8 -> {
                    (requireActivity() as MainActivity).launchAccountFragment()
                }

                7 -> {
                    findNavController().navigate(R.id.accountDeletionFragment)
                }

                9 -> {
                    // Scheduled and saved
                    PartnerWebviewHelper.createPartnerWebview(Partner.SCHEDULE_SAVE)
                }

                10 -> {
                    // Pet webview
                    navigateToWebview(
                        AllWebviewUrl.getPetMobileWeb(),
                        getString(R.string.my_account_pet_webview_title)
                    )
                }

                // Analytics is sent first, and the receipts screen opens only if checkAccessToken
                // returns a token.
                11 -> {
                    trackReceipts()
                    checkAccessToken()?.run {
                        goToReceiptsScreen(this)
                    }
                }

                13 -> {
                    (requireActivity() as MainActivity).onClickOfSignInSignOut("")
                }

                14 -> {
                    (requireActivity() as MainActivity).onClickOfDeveloperSettings()
                }

                15 -> {
                    // Student Discount
                    PartnerWebviewHelper.createPartnerWebview(Partner.STUDENT_DISCOUNT)
                }

            }

        }
    }

    /**
     * The only caller passes the pet URL, which matches the pet-specific extra string. The bundle
     * keys "url" and "BOTTOM_NAVIGATION_FLAG" are what the webview destination reads, and the
     * action id starts from myMemberFragment.
     */
    private fun navigateToWebview(url: String, title: String) {
        val data = WebviewData(
            url,
            title,
            com.obrelia.sdk.R.color.white,
            false,
            getString(R.string.my_account_pet_webview_extra_string)
        )
        val bundle = Bundle().apply {
            putParcelable("url", data)
            putBoolean("BOTTOM_NAVIGATION_FLAG", false)
        }
        navigateSafely(R.id.action_myMemberFragment_to_umaWebview, bundle)
    }

    /**
     * Tracks nothing unless the member fragment is visible and the account tab is selected.
     * Otherwise there are three cases: a coach-mark click sends the sf.nav value, another
     * bottom-nav click sends FROM_BOTTOM_NAV_CLICK, and any other arrival sends the bare page
     * path.
     */
    fun trackAccountScreen() {
        if (memberViewModel.isMemberFragmentVisible && memberViewModel.isAccountTab.value == true) {
            val pagePathAccount = PagePath(
                "shop",
                "account",
                "account-main"
            )
            if (dashboardViewModel.isFromBottomNavClick) {
                // Both flags are cleared once they are used, so a later resume without a
                // bottom-nav click is tracked as a plain page view.
                dashboardViewModel.isFromBottomNavClick = false
                val data = ConcurrentHashMap<String, Any>()
                if (dashboardViewModel.accountCoachMarkClick) {
                    dashboardViewModel.accountCoachMarkClick = false
                    data["sf.nav"] =
                        "cta:home|coach-mark|go-to-account"
                    trackState(pagePathAccount, data)
                } else {
                    data.put(
                        "FROM_BOTTOM_NAV_CLICK",
                        true
                    )
                    trackState(pagePathAccount, data)
                }
            } else {
                trackState(pagePathAccount)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The student card is removed only if it was shown and the preferences list has already
        // loaded; after that, both student flags read false until they are fetched again.
        if (hidden && viewModel.isStudentCardShown && viewModel.myAccountPreferencesLiveData.value != null) {
            viewModel.sheerIdStudentValue = false
            viewModel.isStudentCardShown = false
            viewModel.removeStudentCard()
        }
        // Becoming visible again re-requests the student content and SheerId state, mirroring the
        // calls made in onViewCreated.
        if (!hidden) {
            viewModel.getSheerIdStudentContentValue()
            viewModel.getSheerId()
        }
    }

    /**
     * Called from onResume. It opens schedule-and-save once for an order-confirmation arrival,
     * clears that flag so later resumes do not reopen it, and then rebuilds both lists.
     */
    fun reloadDataAndUI() {
        if (memberViewModel.openScheduleSaveFromOrderConf && Utils.saveAndScheduleVisibility()) {
            PartnerWebviewHelper.createPartnerWebview(Partner.SCHEDULE_SAVE)
            memberViewModel.openScheduleSaveFromOrderConf = false
        }

        val orderItems = viewModel.updateAndGetOrderData()
        binder.rvMyAccountOrders.adapter = MyAccountAdapter(viewModel, orderItems)
        // The account adapter is replaced only when the returned LiveData already holds a value.
        viewModel.updateAndGetAccountData().value?.let { accountItems ->
            binder.rvMyAccountPreferences.adapter = MyAccountAdapter(viewModel, accountItems)
        }
        // The dismissal flag is consumed first, so the subscription list is fetched once per
        // dismissal and the preference that requests that fetch is then switched off.
        if (isSaveAndScheduledDialogDismiss()) {
            isSaveAndScheduledDialogDismiss(false)
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            UserPreferences(requireContext()).subscrptionsApiCallrequired = false
        }
    }

    private fun goToReceiptsScreen(accessToken: String) {
        context?.let {
            ConnectedExperiencesUtil.navigateToReceipt(
                context = it,
                customerGuID = walletViewModel.customerGuID,
                clubCardNumber = walletViewModel.clubCardNumber,
                storeId = walletViewModel.currentSelectedStore,
                zipCode = walletViewModel.zipCode,
                email = UserPreferences(it).email,
                accessToken = accessToken
            )
        }
    }

    /**
     * Returns the session token if one exists. Otherwise it shows progress, asks the wallet view
     * model for a token, and reads the session again, returning null if there is still none.
     */
    private fun checkAccessToken(): String? {
        var accessToken = UserSession.token?.rawValue
        if (null == accessToken) {
            showProgress()
            walletViewModel.fetchAccessToken()
            accessToken = UserSession.token?.rawValue
        }
        return accessToken
    }


    /**
     * Format arguments in order: home title, app version, current year, and server environment,
     * which is blank on build types 0 and 5.
     */
    private fun getLegalAndAppVersionOnFooter(): String {
        return requireContext().getString(
            R.string.banner_nav_bottom,
            requireContext().getString(R.string.title_home),
            version,
            com.dornerel.mcommerce.android.util.Utils.getCurrentYear(),
            environment
        )
    }

    /**
     * Reports the receipts click under the RECEIPTS screen with the account navigation value.
     */
    private fun trackReceipts() {
        val data = HashMap<DataKeys, Any>()
        data[DataKeys.NAV] = "cta:account|click|receipts"
        AnalyticsReporter.trackState(AnalyticsScreen.RECEIPTS, data)
    }

}
