package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModelFactory
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModelFactory
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import com.gg.uma.feature.wallet.viewmodel.WalletViewModelFactory
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HomeFragment : BaseFragment(),

    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    ISMEventListener,
    CrossBannerHandler,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OrderRescheduleClick,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    StickyBannerListener {

    private lateinit var myListViewModel: MyListViewModel
    private lateinit var newCommunicationPrefViewModel: NewCommunicationPreferencesViewModel

    internal lateinit var homeViewModel: HomeViewModel
    internal lateinit var itemDetailsViewModel: ItemDetailsViewModel
    private lateinit var changeStoreViewModel: ChangeStoreViewModel

    private lateinit var walletViewModel: WalletViewModel

    private var isZTPDeepLink: Boolean = false

    private var customSnackBar: CustomSnackbar? = null

    internal var isTooltipShown = false
    private var isSelfMergePromptShown = false

    private var shopTabTooltip: TooltipPopup? = null

    internal var ismHomeFragment: IsmHomeFragment? = null

    private fun initViewModel() {
        // Must run while the fragment is attached. If context is null, none of the view models
        // below are assigned and the first use of walletViewModel throws.
        context?.run {
            homeViewModel =
                ViewModelProvider(
                    viewModelStore,
                    HomeViewModelFactory(requireContext()),
                )[HomeViewModel::class.java]

            changeStoreViewModel =
                ViewModelProvider(
                    viewModelStore,
                    ChangeStoreViewModelFactory(requireActivity().application),
                )[ChangeStoreViewModel::class.java]

            walletViewModel =
                ViewModelProvider(
                    viewModelStore,
                    WalletViewModelFactory(
                        requireActivity().application,
                    ),
                )[WalletViewModel::class.java]

            myListViewModel = ViewModelProvider(
                viewModelStore,
                MyListViewModelFactory(this),
            )[MyListViewModel::class.java]

            itemDetailsViewModel =
                ViewModelProvider(
                    viewModelStore,
                    ItemDetailsViewModelFactory(this),
                )[ItemDetailsViewModel::class.java]
            newCommunicationPrefViewModel =
                ViewModelProvider(
                    viewModelStore,
                    NewCommunicationPreferencesViewModel.Factory(
                        CommunicationPrefRepository(),
                        UserPreferences(this),
                    ),
                )[NewCommunicationPreferencesViewModel::class.java]
        }

        walletViewModel.fetchAccessToken()

        // Every token emission is observed, but navigation to the ZTP add-payment screen happens
        // only when isZTPDeepLink is set. The grandparent fragment is passed only if it is a
        // DashBoardFragment; otherwise it is null.
        walletViewModel.accessTokenLiveData.observe(this) {
            if (isZTPDeepLink) {
                DeepLinkMap.deepLinkNavigation(
                    screenName = "ztpaddpayment",
                    view = view,
                    context = this,
                    parentFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
                    extraMap = mapOf(
                        "extraBundle" to bundleOf(
                            "contactLessPayObject" to homeViewModel.getContactLessPayNavObject(),
                        ),
                    ),
                )
            }
        }

        homeViewModel.errorMessageLiveDataObserver.observe(this@HomeFragment) {
            showErrorAlertDialog()
        }

        // With the flag on, the priority is a tooltip first, then the declining CLV screen, then
        // the rewards and tooltip flow. With the flag off, only the rewards and tooltip flow runs.
        if (UtilFeatureFlagRetriever.isDeclineCLVSplashEnabled()) {
            val userPreferences = UserPreferences(requireContext())

            val isTutorialShown =
                UserUtils.shouldShowTutorial(requireContext()) &&
                    !TooltipConstants.HOME_SCREEN_TOOLTIP_ACTIVE

            val shouldShowBrowseTutorial =
                isShowBrowseTutorialEnabled() &&
                    shopTabTooltip == null &&
                    !isTooltipShown

            // Requires a missing email or phone number, arrival from sign-up and the
            // sign-in/sign-up optimization flag.
            val shouldShowFinishSignUpTooltip =
                (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) &&
                    !{ mainActivityViewModel }
                        .isNull() &&
                    mainActivityViewModel.isFromSignUp().get() == true &&
                    UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()

            val shouldCreateTooltip =
                isTutorialShown ||
                    shouldShowBrowseTutorial ||
                    shouldShowFinishSignUpTooltip

            if (shouldCreateTooltip) {
                createTooltip()
            } else if(shouldShowDecliningCLV()){
                openDecliningCLV()
            } else {
                existingRewardsAndToolTipFlow()
            }

        } else {
            existingRewardsAndToolTipFlow()
        }


        homeViewModel.shoppingModeChanged.observe(this@HomeFragment) {
            val shoppingModeId = it.toString()
            // The snackbar is skipped while the user preference ismState is set. It is anchored to
            // the activity's content view so it does not depend on this fragment's layout.
            if (shoppingModeId.isNotEmpty() && !userPreferences.ismState) {
                mainActivity?.let { mainActivity ->
                    val view: View = mainActivity.findViewById(android.R.id.content)
                    customSnackBar = CustomSnackbar.make(view, it)
                    customSnackBar?.show()
                }
            }
        }

        homeViewModel.showCartViewLiveData.observe(this@HomeFragment) {
            // A null value counts as false. In-store mode is dismissed before the cart opens.
            if (it == true) {
                ismHomeFragment?.dismissIsmFragmentWithDelay()
                launchCartFragment()
            }
        }

        // The observer is registered only for upgraded installs with the flag on, and null values
        // are ignored.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && mainActivityViewModel.isAppUpgraded) {
            homeViewModel.elevatedMboxValueLiveData.observe(this) {
                if (it != null) {
                    if (homeViewModel.elevatedUserFlowMboxValueStatus) {
                        createElevatedToolTip(true)
                    } else {
                        checkForSelfMergeAccount()
                    }
                }
            }
        }
        observeLiveDataForCheckForSelfMerge()
    }

    private fun observeLiveDataForCheckForSelfMerge() {
        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && mainActivityViewModel.isAppUpgraded) {
            mainActivityViewModel.isSelfMergeSavedOnUpgrade().observe(this) {
                // Rechecks self-merge only when the saved value is true and isSelfMergePromptShown
                // is set.
                if (it == true && isSelfMergePromptShown) {
                    checkForSelfMergeAccount()
                }
            }
        }
    }

    private fun existingRewardsAndToolTipFlow() {
        // Enters the rewards path when days to expiry are within the configured window. For
        // example, 5 days left with 7 valid days observes; 10 days left goes straight to the
        // tooltip.
        if (DateConversionUtils.getRemainingDaysForRewardsExpiry() <= AEMSupportPreferences.getInstance(
                Settings.GetSingltone().appContext,
            ).rewardsInAppMessageValidDays
        ) {
            // Clears earlier observers so repeated calls do not stack observers on the same
            // LiveData.
            homeViewModel.rewardExpiringLiveData.removeObservers(this)
            homeViewModel.rewardExpiringLiveData.observe(this) { ucp ->
                if (ucp >= 100) {
                    val currentDay = DateConversionUtils.getDayOfMonth()
                    val lastModal = userPreferences.lastLogin
                    // Shows the bottom sheet only when the stored day differs from today's day of
                    // month. Only the day number is compared, so day 5 of another month also
                    // counts as already shown and falls through to the tooltip.
                    if (lastModal == null || currentDay != lastModal) {
                        showBottomSheet()
                    } else {
                        createTooltip()
                    }
                } else {
                    createTooltip()
                }
            }
        } else {
            createTooltip()
        }
    }

    /**
     * Requests top deals before observing, so the observer sees the result of this request.
     */
    private fun openDecliningCLV(){
        homeViewModel.topDealsItem()
        observerDealsOffer()
    }

}
