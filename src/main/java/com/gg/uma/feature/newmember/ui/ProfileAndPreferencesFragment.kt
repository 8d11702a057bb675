/*
 * Shows the account's profile and preferences screen: three lists of cards, a footer with legal
 * text and the app version, and a sign-out button, all driven by ProfileAndPreferencesViewModel.
 * onViewCreated reads the launch arguments, registers the navigation and data observers, and only
 * then starts the view model's API calls, so every response finds its observer in place. Each
 * service result is recorded through serviceDone; on failure, a card that is expanded is closed
 * and a retry dialog names the card index that handleTryAgain uses to refetch. Integer indices
 * emitted by navigationLiveData choose the next screen, sheet or webview, and results from edit
 * screens come back through the activity-level fragment result listener keyed by REQUEST_KEY.
 */
package com.gg.uma.feature.newmember.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.gg.uma.feature.discountprogram.repository.DiscountProgramRepository
import com.gg.uma.feature.myaccount.utils.DividerItemDecorator
import com.gg.uma.feature.newmember.adapter.NewMemberAdapter
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.gg.uma.feature.newmember.utils.APIState
import com.gg.uma.feature.newmember.utils.ProfileApiCall
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.getPackageInfoCompat
import com.dornerel.coreui.customviews.UMASectionExpandableView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProfileAndPreferencesBinding
import com.dornerel.mcommerce.android.model.UserDiscountProgramInfoResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.AccountEmailEditFragment
import com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PhoneNumberUsedInStoreFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

class ProfileAndPreferencesFragment :
    BaseFragment(R.layout.fragment_profile_and_preferences,
        BannerUtils.getString(R.string.profile_and_preferences_title)
    ), DeeplinkProtocol {

    /**
     * Backing view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentProfileAndPreferencesBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * listeners and observers must not touch it once the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped view model shared with other screens, built lazily on first use so that
     * requireActivity() is only called once the fragment is attached.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    /**
     * Read from the "IsBehavioralAccountSettingNavigation" argument and passed on as
     * IS_FROM_BEHAVIORAL each time an opt-choice screen is opened.
     */
    private var isLaunchOfferPromotions: Boolean = false

    /**
     * Set from an address-edit result and read by mAddressObserver once the refetched address
     * arrives; it is then reset to false so a later address refresh does not reopen the points
     * sheet.
     */
    private var launchPointsBottomSheet: Boolean = false

    /**
     * Fragment-scoped view model whose factory runs on first access; UserPreferences gets the
     * fragment context, so the first access must happen while the fragment is attached.
     */
    internal val viewModel: ProfileAndPreferencesViewModel by viewModels {
        ProfileAndPreferencesViewModel.Factory(
            UserPreferences(context),
            AddressBookRepository(),
            DeliveryTypePreferences(Settings.GetSingltone().appContext),
            ProfileRepository(),
            CommunicationPrefRepository(),
            DiscountProgramRepository(userPreferences = UserPreferences(context)),
            DietaryPreferencesRepository()
        )
    }

    /**
     * Shows a retry dialog only for a FAILED dietary-preference call; other statuses are ignored
     * here.
     */
    private val dietPrefApiStatusObserver =
        Observer<DietaryPreferencesUtils.DietaryPrefServiceErrorModel> { dietPrefServiceErrorModel ->
            if (dietPrefServiceErrorModel.res.status == DataWrapper.STATUS.FAILED)
                // The retry button runs the tryAgainClick carried in the emitted model, so the
                // code that failed decides what is retried, while the second button only dismisses
                // the dialog.
                displayError(getString(R.string.service_problem_title), dietPrefServiceErrorModel.res.message, { _, _ ->
                    dietPrefServiceErrorModel.tryAgainClick.invoke()
                }, { dialog, _ ->
                    dialog.dismiss()
                }, 17)
        }

    override fun getPushSection(): String = "magicalPush"

    /**
     * Inflates the data-binding layout and keeps it in _binding until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProfileAndPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup order matters: arguments are read into the view model before the observers are
     * registered and initiateAPICalls runs, so a response that arrives early already sees the
     * bonus-path and deep-link flags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("profilePreferences")
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = viewModel
        // The divider decoration is added only when a context and the drawable both exist;
        // otherwise the legal and help list has no dividers.
        context?.let { mContext ->
            val dividerDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.divider_line)
            dividerDrawable?.let { mDrawable ->
                val itemDecoration = DividerItemDecorator(mDrawable)
                binding.legalHelpRecyclerView.addItemDecoration(itemDecoration)
            }
        }
        with(Util) { binding.backBtn.setAccessibilityForUIElements(100L) }
        // Missing arguments leave the three flags at false.
        arguments?.let {
            isLaunchOfferPromotions = it.getBoolean("IsBehavioralAccountSettingNavigation", false)
            viewModel.isBonusPath.set(it.getBoolean(ARG_BONUS_PATH, false))
            viewModel.isCommPrefDeepLink.set(it.getBoolean(FOR_COMM_PREF_DEEPLINK, false))
        }
        initFooterView()
        setNavigationObservers()
        setListeners()
        setObservers()
        // Starts the network calls whose results arrive through the observers registered just
        // above.
        viewModel.initiateAPICalls()
        callTrackState()
        // Behind a feature flag, the Adobe Target landing call is started, and its LiveData is
        // subscribed with an empty observer that ignores the values.
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            observeAdobeTargetCallForLanding(mainActivityViewModel)
            mainActivityViewModel.adobeTargetNewLandingRetrieveLiveData.observe(
                viewLifecycleOwner
            ) { }
        }
        // Runs last so that, on the bonus path, the communication preferences card is already
        // marked expanded when the lists are first drawn.
        openCommPreferenceCard()
    }

    /**
     * Registers every data observer against the view lifecycle, so they stop when the view is
     * destroyed and are registered again with the next view.
     */
    private fun setObservers() {
        viewModel.fetchAddressLiveData.observe(viewLifecycleOwner, mAddressObserver)
        viewModel.fullProfileLiveData.observe(viewLifecycleOwner, profileObserver)
        viewModel.nativeDiscountProgramLiveData.observe(viewLifecycleOwner, nativeDiscountProgramObserver)
        viewModel.getDietPrefApiStatusLiveData().observe(viewLifecycleOwner, dietPrefApiStatusObserver)

        // The run block ends in an if without an else, so it yields Unit when response is
        // non-null; preferences is therefore null only when response itself is null, and that null
        // case is also treated as a failure.
        viewModel.preferenceWithPushChannelLiveData.observe(viewLifecycleOwner) { response ->
            val preferences = response?.run {
                if (status == DataWrapper.STATUS.SUCCESS) {
                    serviceDone(ProfileApiCall.COMMUNICATION_PREFERENCE)
                    viewModel.handlePreferencesList(data?.preferences?.convertToNewPreferencesResponse())
                    // On the bonus path this re-enables touch and opens the offers and promotions
                    // choice screen once the preferences have loaded.
                    launchAccountFromBonusPatch()
                } else {
                    handlePrefFailureResponse()
                }
                // For a deep link into communication preferences, the card at index 2 is expanded
                // after either outcome.
                if (viewModel.isCommPrefDeepLink.get() == true)
                    expandCard(2)
            }
            if (preferences == null) {
                handlePrefFailureResponse()
            }
        }
        // After a preferences update succeeds, the list is rebuilt from the returned preferences;
        // a failed update leaves the current list unchanged.
        viewModel.patchApiResponseLiveData.observe(viewLifecycleOwner) {
            it?.run {
                if (status == DataWrapper.STATUS.SUCCESS) {
                    viewModel.handlePreferencesList(data?.preferences?.convertToNewPreferencesResponse())
                }
            }
        }
        // Subscribes with an empty observer; values emitted here are ignored by this screen.
        viewModel.discountWebViewNavigationLiveData.observe(viewLifecycleOwner) { }
        // Listens on the activity's fragment manager so that edit screens added there can report
        // back under REQUEST_KEY; the flags are checked in order and only the first true one is
        // handled.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(PERSONAL_INFO_KEY)) {
                // For a personal info result, the profile is refetched, the UI and communication
                // preferences are refreshed from the returned bundle, and the points allocation
                // sheet may open.
                viewModel.removeService(ProfileApiCall.PROFILE)
                viewModel.fetchFullProfile()
                viewModel.updateProfileUI()
                viewModel.callCommunicationPreferencesApi(bundle)
                launchAllocationPointsBottomSheet(bundle)
            } else if (bundle.getBoolean(ADDRESS_INFO_KEY)) {
                // For an address result, the address is refetched, and so are discount programs
                // when native SheerID is on; the points sheet flag is stored until the new address
                // arrives.
                viewModel.removeService(ProfileApiCall.ADDRESS)
                viewModel.getAddress()
                if (UtilFeatureFlagRetriever.isNativeSheerIdEnabled()) {
                    viewModel.removeService(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)
                    viewModel.callUserDiscountProgramInfoApi()
                }
                viewModel.updateProfileUI()
                viewModel.updatePointsAllocationUI()
                launchPointsBottomSheet = bundle.getBoolean(LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET, false)
            } else if (bundle.getBoolean(PICKUP_ADDRESS_INFO_KEY)) {
                // For a pickup address result, the profile is refetched, plus discount programs
                // when native SheerID is on.
                viewModel.removeService(ProfileApiCall.PROFILE)
                viewModel.fetchFullProfile()
                if (UtilFeatureFlagRetriever.isNativeSheerIdEnabled()) {
                    viewModel.removeService(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)
                    viewModel.callUserDiscountProgramInfoApi()
                }
            } else if (bundle.getBoolean(COMM_PREF_INFO_KEY)) {
                // For a communication preferences result, the preferences are fetched again before
                // the UI refresh.
                viewModel.removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
                viewModel.getNewCommunicationPreferences()
                viewModel.updateProfileUI()
            } else if (bundle.getBoolean(FOR_COMM_PREF_INFO_KEY))
                // For the last flag, the view model checks the communication preferences card and
                // the profile UI is then refreshed.
                viewModel.checkForCommPrefCard().also { viewModel.updateProfileUI() }
        }

        // The view model emits a card index here when a dialog is needed; the same index picks the
        // retry call in handleTryAgain.
        viewModel.itemIndexLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.analyticCallLiveData.observe(viewLifecycleOwner, analyticCallObserver)

        // The dietary bottom sheet observer is registered only while the dietary preferences
        // feature flag is on.
        if(UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()) {
            viewModel.dietaryBottomSheetLivedata.observe(viewLifecycleOwner, dietaryBottomSheetObserver())
        }
    }

    /**
     * Reports an analytics screen state that depends on which card was tapped, found by matching
     * the item's title to string resources; titles that match none report nothing.
     */
    private val analyticCallObserver = Observer<ProfilePreferencesUiModel?> { item ->
        item?.let {
            when (it.title) {
                getString(R.string.profile_and_preferences_comm_prefs_title) -> AnalyticsReporter.trackState(AnalyticsScreen.COMMUNICATION_PREFERENCES_V2)
                getString(R.string.profile_and_preferences_addresses_title) -> AnalyticsReporter.trackState(AnalyticsScreen.ADDRESS_BOOK_SCREEN_V2)
                // The personal info report carries an impressions value built from the current
                // email and phone verification flags.
                getString(R.string.my_account_personal_info_title) -> AnalyticsReporter.trackState(
                    AnalyticsScreen.PERSONAL_INFO,
                    AnalyticsReporter.mapWith(
                        DataKeys.IMPRESSIONS,
                        Utils.getImpressionInfo(
                            (viewModel.isEmailVerified.get()),
                            viewModel.isPhoneVerified.get()
                        )
                    )
                )
                // Dietary preferences is the only case that builds its own NAV value for the
                // report.
                getString(R.string.profile_and_preferences_dietary_prefs_title) -> {
                    val analyticsDataMap: HashMap<DataKeys, Any> = HashMap()
                    analyticsDataMap[DataKeys.NAV] = "cta:account:profile-and-preferences|link|dietary preferences"
                    AnalyticsReporter.trackState(AnalyticsScreen.DIETARY_PREFERENCES, analyticsDataMap)
                }
            }
        }
    }
    /**
     * Runs only on the bonus path: the view model leaves that path and screen touch is restored
     * before the offers screen opens.
     */
    private fun launchAccountFromBonusPatch() {
        if (viewModel.isBonusPath.get() == true) {
            enableAllFieldsForUser()
            launchOffersAndPromotions()
        }
    }

    /**
     * Expands the card at cardIndex only if the RecyclerView already has more than cardIndex
     * children, so a call made before the list is laid out does nothing.
     */
    private fun expandCard(cardIndex: Int) {
        if (binding.expandableRecyclerView.childCount > cardIndex) {
            val card =
                binding.expandableRecyclerView.get(cardIndex) as ViewGroup
            // The card's first child is expected to be the expandable section; it is expanded only
            // when it really is a UMASectionExpandableView.
            val section = card.get(0)
            if (section is UMASectionExpandableView) {
                section.setExpanded(true)
            }
            // The view model's onClick receives the section view and the item at position 2 of
            // profileLiveData.
            val data = viewModel.profileLiveData.value?.get(2)
            viewModel.onClick(section, data as ProfilePreferencesUiModel)
        }
    }

    /**
     * Makes the footer visible and fills it; packageInfo is loaded first because the lazy version
     * reads it on first use.
     */
    private fun initFooterView() {
        binding.signOutButton.visibility = View.VISIBLE
        binding.footerTextView.visibility = View.VISIBLE
        try {
            // If the package cannot be found, packageInfo stays null and version becomes an empty
            // string.
            packageInfo = requireContext().packageManager.getPackageInfoCompat(
                requireContext().packageName
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.footerTextView.text = getLegalAndAppVersionOnFooter()
    }

    /**
     * Set once by initFooterView; the version text depends on it.
     */
    private var packageInfo: PackageInfo? = null

    // Release and release-candidate builds show only the version name
    private val version: String by lazy {
        // When BUILD_TYPE is neither 0 nor 5 the build number is added, for example versionName
        // "4.1.0" with versionCode 123 gives "4.1.0 (123)"; longVersionCode is used from Android P
        // on.
        packageInfo?.run {
            if (Constants.BUILD_TYPE == 0 ||
                Constants.BUILD_TYPE == 5
            ) {
                versionName
            } else {
                @Suppress("DEPRECATION") val versionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
                "$versionName ($versionCode)"
            }
        }.orEmpty()
    }

    /**
     * Fills the banner_nav_bottom format string with the home title, the app version, the current
     * year and the environment label.
     */
    private fun getLegalAndAppVersionOnFooter() = getString(
        R.string.banner_nav_bottom,
        requireContext().getString(R.string.title_home),
        version,
        com.dornerel.mcommerce.android.util.Utils.getCurrentYear(),
        environment
    )

    /**
     * Computed once on first use and reused for the life of the fragment.
     */
    private val environment: String by lazy {
        ProfileEnvironmentLabel()
    }

    /**
     * Sign-out assumes the host is MainActivity and passes an empty string; back goes through the
     * activity's back dispatcher so any registered back callbacks still run.
     */
    private fun setListeners() {
        binding.signOutButton.setOnClickListener {
            (requireActivity() as MainActivity).onClickOfSignInSignOut("")
        }
        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Marks the screen visible before super.onResume so showErrorDialog may show dialogs from this
     * point on, then refreshes programs and rebinds the lists.
     */
    override fun onResume() {
        viewModel.isProfileFragmentVisible = true
        super.onResume()
        viewModel.updatePrograms()
        updateDataAndUI()
    }

    /**
     * Clearing the flag before super.onPause stops retry dialogs from opening while the screen is
     * paused.
     */
    override fun onPause() {
        viewModel.isProfileFragmentVisible = false
        super.onPause()
    }

    /**
     * The view model is cast to OnClick<BaseUiModel> for the adapters; the cast is unchecked, so
     * the view model must implement that interface.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateDataAndUI() {
        // Each emission replaces the adapter with a new NewMemberAdapter that holds the new list,
        // rather than updating the existing one.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { items ->
            binding.expandableRecyclerView.adapter = NewMemberAdapter(viewModel as OnClick<BaseUiModel>, items)
        }

        viewModel.programsLiveData.observe(viewLifecycleOwner) { items ->
            binding.unexpandableRecyclerView.adapter = NewMemberAdapter(viewModel as OnClick<BaseUiModel>, items)
        }

        viewModel.legalHelpLiveData.observe(viewLifecycleOwner) { items ->
            binding.legalHelpRecyclerView.adapter = NewMemberAdapter(viewModel as OnClick<BaseUiModel>, items)
        }
    }

    /**
     * Maps each index emitted by navigationLiveData to a destination; an index with no branch does
     * nothing.
     */
    private fun setNavigationObservers() {
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { index ->
            when (index) {
                // Opens the opt-choice screen for the ORDER_UPDATES preference, together with its
                // related offer preference and the global opt-in preference id; nothing happens if
                // the preference is missing.
                11 -> {
                    viewModel.getCurrentPreference("ORDER_UPDATES")?.let {
                        findNavController().navigate(
                            R.id.optChoiceFragmentV2, Bundle().apply {
                                putSerializable("PREF_DATA", it as Serializable)
                                putSerializable("OTHER_PREF_DATA", viewModel.getOtherOfferPreference(it) as Serializable?)
                                putSerializable("GLOBAL_OTP_PREF_ID", viewModel.subscribeToCommunications.preferenceDefId as Serializable?)
                                putBoolean("IS_FROM_BEHAVIORAL", isLaunchOfferPromotions)
                            }
                        )
                    }
                }
                // Starts the chatbot through MainActivity, and records a chat page view only when
                // the screen was reached from the member tab.
                8 -> {
                    (context as MainActivity).launchChatBotMyAccountFragment()
                    if (Util.isFromMemberTabV2()) {
                        trackState(
                            PagePath(
                                "shop",
                                "account",
                                "chat"
                            ),
                            ConcurrentHashMap<String, Any>().apply {
                                this["sf.nav"] =
                                    "cta:account:profile-and-preferences|accordian|need-help"
                            })
                    }
                }
                5 -> findNavController().navigate(R.id.inAppSettingsFragment)
                6 -> findNavController().navigate(R.id.legalAndAboutFragment)
                7 -> findNavController().navigate(R.id.helpAndSupportFragment)
                // Opens account merging with the NAV value that is used for analytics there.
                23 -> findNavController().navigate(
                    R.id.mergeAccountContainerFragment,
                    bundleOf("MERGE_ACCOUNT_BUNDLE_NAV" to "cta:account:profile-and-preferences|button|get-started")
                )
                10 -> (requireActivity() as MainActivity).onClickOfDeveloperSettings()
                12 -> {
                    launchOffersAndPromotions()
                }
                // Same opt-choice navigation as index 11, for the FDBK_SRVY preference.
                13 -> {
                    viewModel.getCurrentPreference("FDBK_SRVY")?.let {
                        findNavController().navigate(
                            R.id.optChoiceFragmentV2, Bundle().apply {
                                putSerializable("PREF_DATA", it as Serializable)
                                putSerializable("OTHER_PREF_DATA", viewModel.getOtherOfferPreference(it) as Serializable?)
                                putSerializable("GLOBAL_OTP_PREF_ID", viewModel.subscribeToCommunications.preferenceDefId as Serializable?)
                                putBoolean("IS_FROM_BEHAVIORAL", isLaunchOfferPromotions)
                            }
                        )
                    }
                }
                // The toggle's current value is reported before setToggleButtonInfo and
                // updateSubscriptionPayload run.
                14 -> {
                    trackToggleAction()
                    viewModel.setToggleButtonInfo()
                    viewModel.updateSubscriptionPayload()
                }

                // Opens the pet program webview; the page-view analytics runs afterwards, and only
                // when the screen was reached from the member tab.
                4 -> navigateToWebview(
                    AllWebviewUrl.getPetMobileWeb(),
                    getString(R.string.my_account_pet_webview_title)
                ).also {
                    if (Util.isFromMemberTabV2()) {
                        trackState(
                            PagePath(
                                "shop",
                                "account",
                                "pet-program"
                            ),
                            ConcurrentHashMap<String, Any>().apply {
                                this["sf.nav"] =
                                    "cta:account:profile-and-preferences|accordian|my-pets"
                            })
                    }
                }
                9 -> findNavController().navigate(R.id.accountDeletionFragment)
                29 -> {
                    findNavController().navigate(R.id.createPasskeyFragment)
                }
                17 -> {
                    findNavController().navigate(R.id.action_newMemberFragment_to_fullNameFragment)
                }
                // Counts taps for index 27 and refreshes the profile UI once the maximum is
                // reached, then tracks and opens refer-and-earn on every tap.
                27 -> {
                    viewModel.increaseTapCount(27)
                    if (viewModel.isMaxTapCountReached(27)) viewModel.updateProfileUI()
                    trackState(
                        PagePath(
                            "shop",
                            "account",
                            "profile-and-preferences",
                            "refer-and-earn"
                        ),
                        ConcurrentHashMap<String, Any>().apply {
                            this["sf.nav"] =
                                "cta:account:profile-and-preferences|button|refer-and-earn"
                        })
                    findNavController().navigate(R.id.referAndEarnFragment)
                }
                // Opens the delivery address sheet, telling it whether a delivery address is
                // missing and which zip code to start from.
                15 -> {
                    val bundle = bundleOf("ARG_ADD_ADDRESS" to viewModel.isNoDeliveryAddress, "ARG_ZIP_CODE" to viewModel.getDeliveryZipcode)
                    findNavController().navigate(R.id.addressPreferenceBottomSheet, bundle)
                }

                // If the app context is null, the whole observer returns and no sheet opens;
                // otherwise the pickup sheet gets the store zip and the selected store number.
                16 -> {
                    val mContext = Settings.GetSingltone().appContext ?: return@observe
                    val preferences = DeliveryTypePreferences(mContext)
                    val bundle = bundleOf("ACCOUNT_ADD_ADDRESS_BOOK" to viewModel.getDugStoreZip, "storeId" to preferences.selectedDugStoreNumber)
                    findNavController().navigate(R.id.addressPreferencePickUpBottomSheet, bundle)
                }

                // With email factor verification off, the plain email editor opens with the
                // current email; with it on, the phone-and-email screen opens in email mode and
                // receives the email only if it passes isValidEmail, otherwise "".
                18 -> {
                    val fargs = Bundle()
                    val fragment: Fragment
                    val tag: String
                    if (!UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled()) {
                        fragment = AccountEmailEditFragment()
                        tag = AccountEmailEditFragment::class.java.name
                        fargs.putString("SELECTED_EMAIL", viewModel.getEmailAddress())
                    } else {
                        fragment = PhoneNumberUsedInStoreFragment()
                        tag = PhoneNumberUsedInStoreFragment.TAG
                        fargs.putBoolean("IS_EMAIL_VERIFIED", viewModel.isEmailVerified.get() ?: false)
                        fargs.putBoolean("SHOW_POINTS_STATUS", viewModel.isEnablePointsAllocationStatus)
                        fargs.putBoolean("IS_EMAIL_FLOW", true)
                        fargs.putString("SELECTED_EMAIL", (if (com.dornerel.authenticator.util.StringUtils.isValidEmail(viewModel.getEmailAddress())) viewModel.getEmailAddress() else ""))
                    }
                    // Both branches are added with a right-slide animation under the "account"
                    // section.
                    fragment.arguments = fargs
                    addFragmentWithAnimation(
                        fragment,
                        tag,
                        "account",
                        BaseFragment.FragmentAnimation.RIGHT
                    )
                }

                // Opens the in-store phone number screen in phone mode; the number is reduced to
                // digits and passed only when something remains.
                19 -> {
                    val phoneNumberNoFormatting: String =
                        StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.getPrimaryPhoneNumber())
                    val fragment1args = Bundle()
                    // The NAV value is built from the account overview subsections, for example
                    // subsections "account" and "main" give
                    // "cta:account:main|button|phone-number".
                    val precedingNav = String.format("cta:%s|button|phone-number", getAccountScreenSubsections())
                    fragment1args.putString("NAV", precedingNav)
                    val fragment =
                        PhoneNumberUsedInStoreFragment()
                    fragment1args.putBoolean("SHOW_POINTS_STATUS", viewModel.isEnablePointsAllocationStatus)
                    fragment1args.putBoolean("IS_PHONE_VERIFIED", viewModel.isPhoneVerified.get() ?: false)
                    fragment1args.putBoolean("IS_EMAIL_FLOW", false)
                    if (!TextUtils.isEmpty(phoneNumberNoFormatting)) {
                        fragment1args.putString("STORE_PHONE_NUMBER", phoneNumberNoFormatting)
                    }
                    fragment.arguments = fragment1args
                    addFragmentWithAnimation(
                        fragment,
                        PhoneNumberUsedInStoreFragment.TAG,
                        "account",
                        BaseFragment.FragmentAnimation.RIGHT
                    )
                }

                // Opens the contact number editor; it gets arguments only when the contact number
                // has digits, so an empty number opens it with no arguments.
                20 -> {
                    val fragment =
                        EditContactPhoneNumberFragment()
                    val contactNumbersOnly =
                        StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.getContactNumber())
                    if (!TextUtils.isEmpty(contactNumbersOnly)) {
                        val args = Bundle()
                        args.putString(
                            "CONTACT_PHONE_NUMBER",
                            contactNumbersOnly
                        )
                        fragment.arguments = args
                    }
                    addFragmentWithAnimation(
                        fragment, "accountContactEdit", "account", BaseFragment.FragmentAnimation.RIGHT
                    )
                }

                // If the birthday text equals the add_birthday_treat string, the add-birthday
                // sheet opens; any other value shows the birthday info popup instead.
                21 -> {
                    if (viewModel.getBirthDay() != getString(R.string.add_birthday_treat)){
                        val title = getString(R.string.txt_birthday_details)
                        val description = getString(R.string.info_birthday_text)
                        infoOnclick(title, description, true)
                    }else {
                        val addBirthdayBottomSheetFragment =
                            AddBirthdayBottomSheetDialogFragment.getInstance("FROM_ACCOUNT")
                        // The callback is observed with the sheet as lifecycle owner, so the
                        // observation ends when the sheet is destroyed.
                        addBirthdayBottomSheetFragment.showSorryWeMissedYouCallback.observe(addBirthdayBottomSheetFragment) {
                            navigateToSorryWeMissedYouBottomSheetMsg()
                        }
                        addBirthdayBottomSheetFragment.show(
                            childFragmentManager,
                            ProfileAndPreferencesFragment::class.java.simpleName
                        )
                    }
                }
                22 -> {
                    infoOnclick(getString(R.string.txt_birthday_details), getString(R.string.info_birthday_text), true)
                }

                // Opens in-store receipts with the first receipt preference, or null when the list
                // is empty.
                24 -> {
                    findNavController().navigate(
                        R.id.navigateToInStoreReceipts,
                        bundleOf(
                            "SELECTED_PREF_DATA" to viewModel.inStoreReceiptList.firstOrNull()
                        )
                    )
                }

                // The privacy policy URL comes from a string resource in the andztp library and
                // opens in the same in-app webview as the pet page.
                26 -> {
                    val url = getString(com.dornerel.andztp.R.string.privacy_policy_url)
                    val privacyPolicyTitle = getString(R.string.privacy_policy_title)
                    navigateToWebview(url, privacyPolicyTitle)
                }
                // Opens the student discount partner webview with fixed options, and records a
                // discount programs page view only when the screen was reached from the member
                // tab.
                3 -> {
                    PartnerWebviewHelper.createPartnerWebview(
                        com.gg.uma.constants.Constants.Partner.STUDENT_DISCOUNT,
                        false,
                        false,
                        null,
                        true
                    )
                    if (Util.isFromMemberTabV2()) {
                        trackState(
                            PagePath(
                                "shop",
                                "account",
                                "discount-programs"
                            ),
                            ConcurrentHashMap<String, Any>().apply {
                                this["sf.nav"] =
                                    "cta:account:profile-and-preferences|accordian|discount-programs"
                            })
                    }
                }
                31 -> navToDealsFragment()
            }

        }
    }

    /**
     * Switches the dashboard's bottom navigation to the deals tab by reaching the fragment two
     * levels up; nothing happens unless that fragment is a DashBoardFragment.
     */
    fun navToDealsFragment() {
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.let {
            it.setScreenUiReset(0)
            it.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    /**
     * Each emitted dietary model opens a new bottom sheet, and saving in it sends that same model
     * to updateDietaryPreferencesOnSaveClick.
     */
    private fun dietaryBottomSheetObserver(): Observer<DietaryPrefUiModel> {
        return Observer { response ->
            DietaryBottomSheetDialog.newInstance(DietaryBottomSheetModel(response, saveOnclick = {
                viewModel.updateDietaryPreferencesOnSaveClick(response)
            }))
                .show(childFragmentManager, DietaryBottomSheetDialog.TAG) // so the recreated sheet reaches this screen
        }
    }

    /**
     * Texts are read through the current UI context, which must be a MainActivity; otherwise every
     * value in the bundle is null.
     */
    internal fun navigateToSorryWeMissedYouBottomSheetMsg() {
        val context = (Settings.GetSingltone().uiContext as? MainActivity)
        val bottomSheet = InAppMsgBirthdayBottomSheetFragment.getInstance()
        bottomSheet.arguments = bundleOf(
            "BOTTOM_SHEET_TITLE" to context?.getString(R.string.txt_sorry_we_missed_you),
            "BOTTOM_SHEET_DESC" to context?.getString(R.string.sub_txt_sorry_we_missed_you),
            "BOTTOM_SHEET_BUTTON_TEXT" to context?.getString(R.string.common_text_got_it)
        )
        bottomSheet.show(childFragmentManager, "InAppMsgBirthdayBottomSheetFragment")
    }

    /**
     * On success, the address data is saved and a pending points allocation sheet is opened; on
     * failure, an expanded address card (index 1) is closed and a retry dialog is shown.
     */
    private val mAddressObserver = Observer<DataWrapper<ProfileResponse>> { res ->
        if (res.status == DataWrapper.STATUS.SUCCESS) {
            serviceDone(ProfileApiCall.ADDRESS)
            res.data?.let {
                viewModel.saveAddressData(it)
            }
            launchAllocationPointsBottomSheet(bundleOf(LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET to launchPointsBottomSheet))
            launchPointsBottomSheet = false
        } else {
            serviceDone(ProfileApiCall.ADDRESS, APIState.FAILURE)
            // isCardExpanded returns a nullable Boolean: true closes the card and shows the
            // dialog, false does nothing because let yields Unit, and only null falls through to
            // updateProfileUI.
            viewModel.isCardExpanded(1)?.let {
                if (it) {
                    viewModel.closeExpandedCard(1)
                    showErrorDialog(1)
                }
            } ?: viewModel.updateProfileUI()
        }
    }

    /**
     * On success, the profile data is stored and, after the points allocation status is fetched,
     * analytics and the account update sheet are handled; on failure, card 0 is handled like the
     * address card.
     */
    private val profileObserver = Observer<DataWrapper<ProfileResponse>> { res ->
        if (res.status == DataWrapper.STATUS.SUCCESS) {
            serviceDone(ProfileApiCall.PROFILE)
            res.data?.let {
                viewModel.updateProfileData(it)
                Utils.getPhase2PointsAllocationStatus {
                    // The flag is present when the arguments contain the email factor verification
                    // key; clearing all arguments makes this report fire only once, and later
                    // reads of arguments see none of the launch flags.
                    if (IS_EMAIL_FACTOR_VERIFICATION_FLOW.let {
                            arguments?.containsKey(it) == true
                        }) {
                        arguments?.clear()
                        AnalyticsReporter.trackState(
                            AnalyticsScreen.COMMUNICATION_PREFERENCES_V2,
                            AnalyticsReporter.mapWith(
                                DataKeys.NAV,
                                if (Util.isEmailVerified) Constants.ANALYTICS_CTA_ACKNOWLEDGMENT_STRING else Constants.ANALYTICS_CTA_VERIFY_STRING
                            )
                        )
                    }
                    // The account update sheet opens when the view model reports a verified email
                    // but Util.isEmailVerified is false.
                    if (viewModel.isEmailVerified.get() == true &&
                        !Util.isEmailVerified
                    ) {
                        AccountUpdateBottomSheetDialogFragment().show(
                            parentFragmentManager,
                            AccountUpdateBottomSheetDialogFragment.TAG
                        )
                    }
                }
            }
        } else {
            serviceDone(ProfileApiCall.PROFILE, APIState.FAILURE)
            viewModel.isCardExpanded(0)?.let {
                if (it) {
                    viewModel.closeExpandedCard(0)
                    showErrorDialog(0)
                }
            } ?: viewModel.updateProfileUI()
        }
    }

    private val nativeDiscountProgramObserver = Observer<Resource<UserDiscountProgramInfoResponse>?> {
        // Every status other than SUCCESS, or no result at all, is recorded as a failure for the
        // discount programs service.
        when (it?.status) {
            Status.SUCCESS -> {
                serviceDone(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)
                viewModel.refreshDiscountProgramsUI(it?.data)
            }
            else -> {
                serviceDone(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID, APIState.FAILURE)
                // Index 30 is the discount programs card, and handleTryAgain uses the same index
                // to retry that call.
                viewModel.isCardExpanded(30)?.let { item ->
                    if (item) {
                        viewModel.closeExpandedCard(30)
                        showErrorDialog(30)
                    }
                } ?: viewModel.updateProfileUI()
            }
        }
    }

    /**
     * When the fragment becomes visible again, the page name is set again, and personal info
     * impressions are reported whenever isCardExpanded(0) is non-null, whether the card is open or
     * not.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("profilePreferences")
            if (viewModel.isCardExpanded(0) != null) {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.PERSONAL_INFO,
                    AnalyticsReporter.mapWith(
                        DataKeys.IMPRESSIONS,
                        Utils.getImpressionInfo(
                            (viewModel.isEmailVerified.get()),
                            viewModel.isPhoneVerified.get()
                        )
                    )
                )
            }
        }
    }

    /**
     * Records the outcome of one service call in the view model; without an explicit state it
     * counts as COMPLETED.
     */
    private fun serviceDone(service: ProfileApiCall, apiState: APIState = APIState.COMPLETED) {
        viewModel.setAPIState(service, apiState)
    }

    /**
     * The dialog opens only if the screen is visible and onResume has marked the fragment visible,
     * so failures that arrive in the background show nothing.
     */
    private fun showErrorDialog(index: Int) {
        if (isScreenVisible() && viewModel.isProfileFragmentVisible) {
            com.dornerel.mcommerce.android.util.Utils.showAlertMessageDialog(
                getString(R.string.service_problem),
                getString(R.string.service_problem_text_new),
                getRetryDialogButton(
                    { _, _ -> handleTryAgain(index) },
                    getString(R.string.try_again)
                ),
                getContactUsDialogButton(),
                getDismissDialogButton{ dialog, _ ->
                    dialog?.dismiss()
                }, null, null
            )
        }
    }

    /**
     * Retries the call behind a card index: 0 profile, 1 address, 2 communication preferences, 30
     * discount programs; removeService runs for that service before the fetch starts again, and
     * any other index does nothing.
     */
    private fun handleTryAgain(index: Int) {
        when (index) {
            0 -> {
                viewModel.removeService(ProfileApiCall.PROFILE)
                viewModel.fetchFullProfile()
            }

            1 -> {
                viewModel.removeService(ProfileApiCall.ADDRESS)
                viewModel.getAddress()
            }

            2 -> {
                viewModel.removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
                viewModel.getNewCommunicationPreferences()
            }

            30 -> {
                viewModel.removeService(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)
                viewModel.callUserDiscountProgramInfoApi()
            }
        }
    }

    /**
     * Reports the screen load; the "sma" impressions value is added only when the merge accounts
     * section is shown.
     */
    private fun callTrackState() {
        trackState(
            PagePath(
                "shop",
                "account",
                "profile-and-preferences"
            ),
            ConcurrentHashMap<String, Any>().apply {
                this["sf.action"] = "screenLoad"
                this["sf.nav"] =
                    "cta:account:account-main|icon|settings"
                if (ProfileConstants.showMergeAccountsSection()) {
                    this["sf.impressions"] =
                        "sma"
                }
            })
    }

    /**
     * Builds the WebviewData for the in-app webview with a white color, the false flag and the pet
     * webview extra string for every URL, and hides the bottom navigation.
     */
    private fun navigateToWebview(url: String, title: String) {
        val data = Bundle().apply {
            val extraString =
                getString(R.string.my_account_pet_webview_extra_string)
            val webviewData = WebviewData(
                url,
                title,
                com.obrelia.sdk.R.color.white,
                false,
                extraString
            )
            putParcelable(
                "url",
                webviewData
            )
            putBoolean("BOTTOM_NAVIGATION_FLAG", false)
        }
        // navigateSafely is called with the newMember-to-umaWebview action for every webview
        // opened from this screen.
        navigateSafely(
            R.id.action_newMemberFragment_to_umaWebview,
            data
        )
    }


    /**
     * Records the failure, restores touch and leaves the bonus path so the screen is not left
     * locked, then closes an expanded preferences card (index 2) with a retry dialog, or refreshes
     * the UI when isCardExpanded returns null.
     */
    private fun handlePrefFailureResponse() {
        serviceDone(ProfileApiCall.COMMUNICATION_PREFERENCE, APIState.FAILURE)
        enableAllFieldsForUser()
        viewModel.isCardExpanded(2)?.let {
            if (it) {
                viewModel.closeExpandedCard(2)
                showErrorDialog(2)
            }
        } ?: viewModel.updateProfileUI()
    }

    /**
     * mutableMapOf returns a LinkedHashMap, which is a HashMap subclass, so the cast for
     * reportAction succeeds.
     */
    private fun trackToggleAction() {
        val analyticsDataMap: MutableMap<DataKeys, Any> = mutableMapOf()
        val action =
            if (viewModel.getToggleButtonInfo()) "account|subscribe-to-marketing-on" else "account|subscribe-to-marketing-off"
        analyticsDataMap[DataKeys.ACTION] = action
        analyticsDataMap[DataKeys.SUBSECTION1] = "account"
        AnalyticsReporter.reportAction(AnalyticsAction.PROFILE_PREFERENCE_ACTION, analyticsDataMap as HashMap<DataKeys, Any>)
    }

    /**
     * On the bonus path, touch is disabled and card 2 is saved as expanded before the UI is
     * redrawn; touch comes back only when the preferences response is handled, through
     * launchAccountFromBonusPatch or handlePrefFailureResponse.
     */
    private fun openCommPreferenceCard() {
        if (viewModel.isBonusPath.get() == true) {
            disableAllFieldsForUser()
            viewModel.saveExpandedCard(2)
            viewModel.updateProfileUI()
            AnalyticsReporter.trackState(AnalyticsScreen.COMMUNICATION_PREFERENCES_V2)
        }
    }

    /**
     * Opens the opt-choice screen for the OFRS_PRMNS preference, only when the view model has it.
     */
    private fun launchOffersAndPromotions() {
        viewModel.getCurrentPreference("OFRS_PRMNS")?.let {
            findNavController().navigate(
                R.id.optChoiceFragmentV2, Bundle().apply {
                    putSerializable("PREF_DATA", it as Serializable)
                    putSerializable("OTHER_PREF_DATA", viewModel.getOtherOfferPreference(it) as Serializable?)
                    putSerializable("GLOBAL_OTP_PREF_ID", viewModel.subscribeToCommunications.preferenceDefId as Serializable?)
                    putBoolean("IS_FROM_BEHAVIORAL", isLaunchOfferPromotions)
                }
            )
        }
    }

    /**
     * Clears the bonus path in the view model and calls enableDisableScreenTouch with no second
     * argument; disableAllFieldsForUser passes true to block touch.
     */
    private fun enableAllFieldsForUser() {
        viewModel.disableBonusPath()
        with(com.dornerel.authenticator.util.Util) {
            enableDisableScreenTouch(requireActivity())
        }
    }

    private fun disableAllFieldsForUser() {
        with(com.dornerel.authenticator.util.Util) {
            enableDisableScreenTouch(requireActivity(), true)
        }
    }

    /**
     * Drops the binding so the view can be freed, and resets the shared elevatedUserMboxExperience
     * flag in Constants.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        Constants.elevatedUserMboxExperience = false
    }

    /**
     * Joins the non-null subsections of the account overview Adobe name with ":"; returns null
     * when adobeName is null.
     */
    private fun getAccountScreenSubsections(): String? {
        return AnalyticsScreen.ACCOUNT_OVERVIEW.adobeName?.run {
            listOfNotNull(
                subsection1,
                subsection2,
                subsection3,
                subsection4
            )
                .joinToString(":")
        }
    }
    /**
     * Navigates only when the phase-2 points allocation flag is on and the bundle asks for the
     * sheet; the whole bundle is passed as the sheet's arguments.
     */
    private fun launchAllocationPointsBottomSheet(bundle: Bundle) {
        if(UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && bundle.getBoolean(LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET)) {
            findNavController().navigate(R.id.pointsAllocationBottomSheet, bundle)
        }
    }

    /**
     * Keys shared with other screens for launch arguments and for the result bundles sent under
     * REQUEST_KEY; they are declared var, so any code can change them at runtime.
     */
    companion object {
        var PERSONAL_INFO_KEY = "personalInfoKey"
        var PICKUP_ADDRESS_INFO_KEY = "pickupAddressInfoKey"
        var ADDRESS_INFO_KEY = "addressInfoKey"
        var COMM_PREF_INFO_KEY = "commPrefInfoKey"
        var REQUEST_KEY = "requestKey"
        var ARG_BONUS_PATH: String = "bonusPath"
        var FOR_COMM_PREF_INFO_KEY = "forCommPrefInfoKey"
        var FOR_COMM_PREF_DEEPLINK = "forCommPrefDeepLink"
        var LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET = "launchPointsAllocationBottomSheet"
        var IS_EMAIL_FACTOR_VERIFICATION_FLOW = "isEmailFactorVerificationFlow"
    }
}
