package com.gg.uma.feature.dashboard.home.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet
import com.gg.uma.feature.mergeaccount.utils.Utils
import com.gg.uma.feature.newmember.ui.AccountInfoCheckBottomSheet
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.andztp.util.shouldShowRequestPermissionRationaleCompat
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.launch
import java.util.Locale

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener, BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>, IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    companion object {
        /**
         * Exposed as a static field for Java callers. The same value is passed with the
         * notification permission request.
         */
        @JvmField
        var POST_NOTIFICATIONS_REQUEST_CODE: Int = 0
    }

    private var binding: FragmentHomeBinding? = null
    private lateinit var homeViewModel : HomeViewModel

    private var isNotificationPermissionShown = false

    internal fun onSHHaloNavTooltipFinish() {
        userPreferences.setPharmacyAccountCreatedFromSHFlow(false)
        context?.let {
            UserUtils.enableDisableSincerelyHealthTutorialOnMember(it, false)
        }
    }

    private fun isProfileNotCompleted(): Boolean {
        return !isProfileIdentityCompletedWithoutFactorVerification(userPreferences) ||
                !isOtherProfileInfoCompleted(userPreferences, Util.getDeliveryTypePreferences())
    }

    private fun shouldEnterIsm(): Boolean {
        // Stays out of in-store mode when the deep link section is "ismdeals", even if the stored
        // state is on.
        return userPreferences.ismState && deepLinkPushSection != "ismdeals"
    }

    private fun handleShimmerViewForIsmQrCodes(){
        // Only sets visibility to true. It never resets it.
        if (isIsmDeepLink()) {
            homeViewModel.setIsmHomeVisible(true)
        }
    }

    /**
     * Lowercased with the default locale. Empty when there are no arguments or no "pushsection"
     * key.
     */
    private val deepLinkPushSection: String
        get() = arguments?.getString("pushsection")?.lowercase(Locale.getDefault()) ?: ""

    private fun observeQuickStartLastPurchaseResponse() {
        homeViewModel.getQuickStartLastPurchaseList().observe(viewLifecycleOwner) {
            homeViewModel.updateQuickStartLastPurchaseList(it)
        }
    }

    /**
     * Returns null when the binding is gone or the adapter is not a HomeDataAdapter.
     */
    fun handleHeroCanvasBannerTouchEvent(shouldPause: Boolean): Unit? {
        val homeAdapter = binding?.rvHome?.adapter as? HomeDataAdapter
        return homeAdapter?.handleHeroCanvasBannerTouchEvent(shouldPause)
    }

    private fun observeNavigateToOrderDetails() {
        // Clears earlier observers for this owner first, so calling this twice does not navigate
        // twice per emission.
        homeViewModel.getNavigateToOrderDetailsObserver().removeObservers(viewLifecycleOwner)
        homeViewModel.getNavigateToOrderDetailsObserver().observe(viewLifecycleOwner) {
            // Navigates only when GeoExt.isNull reports the order number as present.
            if (!GeoExt.isNull(it?.orderNumber)) {
                navigateToOrderDetails(it?.orderNumber, it?.storeNumber, true, it?.serviceType)
            }
        }
    }

    fun getABTestValuesForOmniQuickStartCart() {
        // The A/B value is fetched only when the flag is on and the user is logged in.
        if (UtilFeatureFlagRetriever.isOmniCartQuickStart()) {
            if (homeViewModel.loginPreferences.isLoggedIn()) {
                homeViewModel.getOmniQuickStartCartABTestValue()
            }
        }
    }

    /**
     * Below API 33, or when notifications are already enabled, this falls through to the
     * progressive profile instead.
     */
    private fun showNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !Util.isNotificationPermissionEnabled(context)) {
            // Stays null when the rationale can't be checked, so no request is made then
            var shouldShowRequestPermissionRationale: Boolean? = false
            if(UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
                shouldShowRequestPermissionRationale = (context as? AppCompatActivity)?.let {
                    shouldShowRequestPermissionRationaleCompat(it, Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            // Requests only when the rationale check returned exactly false. Both true and null
            // skip the request.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED &&shouldShowRequestPermissionRationale == false) {
                ActivityCompat.requestPermissions(requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), POST_NOTIFICATIONS_REQUEST_CODE)
                // Set only after a request is actually made. This path does not open the
                // progressive profile.
                isNotificationPermissionShown = true
            }
        } else {
            openProgressiveProfile()
        }
    }

    private fun observeRequestPushNotificationPermission() {
        homeViewModel.getRequestPushNotificationPermission().observe(viewLifecycleOwner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !Util.isNotificationPermissionEnabled(context)) {
                showNotificationPermission()
            } else {
                openProgressiveProfile()
            }
        }
    }

    private fun observeRewardBalanceLiveData() {
        homeViewModel.getRewardBalanceLiveData().observe(viewLifecycleOwner){ newRewardBalance ->
            val sharedPreference = UserPreferences(Settings.GetSingltone().appContext)
            val oldRewardBalance = sharedPreference.homeScreenRewardBalance
            // A stored balance of -1 never counts as a rise. Once the increase flag is set, every
            // later emission takes this branch even when the balance did not grow.
            if((oldRewardBalance != -1 && oldRewardBalance < newRewardBalance) || sharedPreference.isRewardsIncreased) {
                sharedPreference.setRewardsIncreased(true)
                if(homeViewModel.isEarnedPointsToastVisibility(newRewardBalance)) displayToastRewardCongrats()
            }
            // Written after the comparison, so the next emission compares against this value. Both
            // preferences get the same balance.
            UserPreferences(context).setHomeScreenRewardBalance(newRewardBalance)
            UserPreferences(context).setScoreCardRewardBalance(newRewardBalance)
        }
    }

    private fun openProgressiveProfile(isLaunchedFromShopToolTip: Boolean = false) {

        val sharedPreference = UserPreferences(Settings.GetSingltone().appContext)
        // Needs a missing email or phone, plus sign-up, new auth flow and the feature flag. A null
        // state flag counts as false.
        if ((sharedPreference.email.isEmpty() || sharedPreference.phoneNumber.isEmpty()) &&
            mainActivityViewModel.isFromSignUp().get() == true  && mainActivityViewModel.isFromNewAuthFlow().get() == true
            && UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            // Cleared before launching, so a later call takes one of the other branches.
            mainActivityViewModel.isFromSignUp().set(false)
            launchProgressiveProfile(HomeFragment::class.java.simpleName)
        } else if (mainActivityViewModel.isFromRecycledPhoneFlow().get() == true){
            launchProgressiveProfile("recycled_phone_flow")
        } else if (!isLaunchedFromShopToolTip){
            launchWelcomeOfferBottomSheet()
        }
    }

    private fun checkForSelfMergeAccount() {
        // Every branch ends in the account info check, either directly or when a merge sheet is
        // dismissed.
        Utils.showMergeAccount { isEligible ->
            if (isEligible) {
                if (ProfileConstants.showMergeAccountsPrompt() && shouldShowSelfMergePrompt()) {
                    val mergeAccountSheet = MergeAccountInfoBottomSheet.getInstance()
                    mergeAccountSheet.setOnDismissCallback {
                        launchAccountInfoCheckBottomSheet()
                    }
                    mergeAccountSheet.show(childFragmentManager, HomeFragment::class.java.simpleName)
                    // Cleared right after showing, so this sheet appears once.
                    userPreferences.setShouldShowMergeAccountPrompt(false)
                }else if (mainActivityViewModel.getShowMergeAccountCompletedPrompt() && shouldShowSelfMergePrompt()) {
                    val mergeAccountCompletedSheet = MergeAccountInfoBottomSheet.getInstanceWithBundle("FLOW_TYPE_COMPLETED")

                    //callback for launching account check details bottom sheets
                    mergeAccountCompletedSheet.setOnDismissCallback {
                        launchAccountInfoCheckBottomSheet()
                    }
                    mergeAccountCompletedSheet.show(childFragmentManager, MergeAccountInfoBottomSheet.TAG)

                    context?.let {
                        UserUtils.hideMergeAccountCompletedPrompt(it)
                    }
                    // Both the stored prompt and the view model flag are cleared, so the completed
                    // sheet is not shown again.
                    mainActivityViewModel.setShowMergeAccountCompletedPrompt(false)
                }
                else if (userPreferences.mergeRequestStatusValue == "PENDING" && shouldShowSelfMergePrompt()) {
                    displayMergeAccountProgressToast(getString(R.string.merge_account_in_progress_toast_msg))
                    // Reading viewLifecycleOwner throws when there is no view, so the launch is
                    // guarded. If not visible, the account info check is skipped here.
                    if (isVisible) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            launchAccountInfoCheckBottomSheet()
                        }
                    }
                } else {
                    launchAccountInfoCheckBottomSheet()
                }
            } else {
                launchAccountInfoCheckBottomSheet()
            }
        }
    }

    internal fun launchAccountInfoCheckBottomSheet(){
        // Needs the fragment visible, the feature flag, the stored prompt flag and the self-merge
        // check all true.
        if(isVisible && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()
            && userPreferences.shouldShowAccountInfoCheckPrompt
            && shouldShowSelfMergePrompt()){
            // Cleared before showing, so the sheet appears at most once even if this runs again.
            userPreferences.setShouldShowAccountInfoCheckPrompt(false)
            val accountInfoCheckSheet = AccountInfoCheckBottomSheet.getInstance()
            accountInfoCheckSheet.setOnSecondaryLinkClick { }
            accountInfoCheckSheet.setOnAccountInfoBottomSheetDismiss {  // account info check Bottom sheet dismiss callback
                // The profile patch call runs only when the sheet is dismissed.
                mainActivityViewModel.verifyProfilePatchApi()
            }
            accountInfoCheckSheet.show(childFragmentManager, HomeFragment::class.java.simpleName)
        }
    }
}
