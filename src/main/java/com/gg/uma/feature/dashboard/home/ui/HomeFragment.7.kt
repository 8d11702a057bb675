package com.gg.uma.feature.dashboard.home.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.aemLoadTimer
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : BaseFragment(), CrossBannerHandler, OrderRescheduleClick,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener, OnClick<Any>,
    InStoreModeBottomSheet.OnISMBottomSheetClose, ISMEventListener,
    LocationOnboardingBottomSheet.SharedLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener, IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener, StickyBannerListener, ProductListResultsListener {

    companion object {
        private const val KEY_LEARN_MORE_ACTION_CUSTOMER_ID = "SECONDARY_USER_WELCOME"
        private const val SHOW_ALL_REWARDS = "SHOW_ALL_REWARDS"
    }

    /**
     * This is null whenever no view exists.
     */
    var binding: FragmentHomeBinding? = null

    // view model
    lateinit var homeViewModel: HomeViewModel

    var tooltip: TooltipPopup? = null

    private fun observeRewardUiDataLiveData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        homeViewModel.rewardUiDataLiveData.observe(
            viewLifecycleOwner
        ) { rewardsUiData ->
            homeViewModel.refreshRewardData(rewardsUiData)
        }
    }

    private fun fetchSaveScheduleSubscriptionList() {
        // A fetch is needed when the save-and-schedule feature is visible and either the refresh
        // flag is set or no subscription list is cached yet.
        if (Utils.saveAndScheduleVisibility() && (getUserPreferences().subscrptionsApiCallrequired ||
                getUserPreferences().snSAllSubscriptionList.isNull()
            )
        ) {
            getMainActivityViewModel().fetchSnSAllSubscriptionList()
            // The flag is cleared as soon as the fetch starts. Later calls skip the request unless
            // the cached list is still null.
            UserPreferences(requireContext()).setSubscrptionsApiCallrequired(false)
        }
    }

    /**
     * Shows the welcome bottom sheet for a secondary customer ID user
     */
    private fun navigateToCustomerIdWelcomeMsg() {
        // An open tooltip is removed first so it does not sit over the bottom sheet.
        tooltip?.removeTooltipView()
        val title = getString(R.string.welcome_title)
        val cta = getString(R.string.got_it_CID)
        val subTitle = getString(R.string.customer_id_bottom_sheet_text)
        val imageWidth = 141
        val imageHeight = 141
        // This label is the action the click callback receives when the CTA is tapped.
        val eventLabel = KEY_LEARN_MORE_ACTION_CUSTOMER_ID
        val closeButton = false
        // Arguments are set inside apply before show(), so the sheet has them when it is created.
        InAppMsgBottomSheetFragment.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_family_welcome,
                "BOTTOM_SHEET_TITLE" to title,
                "BOTTOM_SHEET_DESC" to subTitle,
                "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel
            )
            // CTA taps are routed to this fragment's OnClick handler.
            setOnClick(this@HomeFragment)
            show(childFragmentManager, "InAppMsgBottomSheetFragment")
        }
    }

    // show Fresh Pass Bonus path message
    private fun navigateToFreshPassBonusPathMsg() {
        // Nothing happens, and neither preference is touched, when the congrats sheet is not due.
        if (isShowFpCongratsBottomSheet()) {
            tooltip?.removeTooltipView()
            val title = homeViewModel.fpBonusPathCompletedData?.title
            val cta = homeViewModel.fpBonusPathCompletedData?.cta
            val subTitle = homeViewModel.fpBonusPathCompletedData?.subTitle
            val imageUrl = homeViewModel.fpBonusPathCompletedData?.imageUrl
            val imageWidth = 154
            val imageHeight = 134
            val iconContentDescription = getString(R.string.fp_logo_content_desc)
            val closeButtonContentDescription = getString(R.string.fp_bonuspath_close_content_desc)
            val checkboxText = getString(R.string.do_not_show_again)
            val closeButton = true
            val eventLabel = "FP_BONUSPATH_WELCOME_MSG"

            InAppMsgBottomSheetFragmentV2.getInstance().apply {
                arguments = bundleOf(
                    "BOTTOM_SHEET_TITLE" to title,
                    "BOTTOM_SHEET_DESC" to subTitle,
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                    "BOTTOM_SHEET_IN_APP_MSG_LOGO_URL" to imageUrl,
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel,
                    "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                    "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                    "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true,
                    "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                    "BOTTOM_SHEET_TITLE_STYLE" to R.style.DealsInAppMsgBottomSheetTitleStyle,
                    "BOTTOM_SHEET_DESCRIPTION_STYLE" to R.style.DealsInAppMsgBottomSheetDescriptionStyle,
                    "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE" to R.style.DealsInAppMsgBottomSheetPrimaryBtnStyle,
                    "IS_DEALS_ONBOARDING_FLOW" to true,
                    "ICON_SHOULD_HAVE_FOCUS" to true,
                    "ICON_CONTENT_DESCRIPTION" to iconContentDescription,
                    "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to false,
                    "SHOULD_SHOW_CHECKBOX" to true,
                    "CHECKBOX_TEXT" to checkboxText,
                    "CLOSE_BTN_CONTENT_DESCRIPTION" to closeButtonContentDescription,
                    "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION" to true,
                    "BOTTOM_SHEET_ICON_MARGIN_TOP" to -24
                )
                // CTA taps go to this fragment. Both the dismiss and checkbox callbacks close the
                // sheet.
                setOnClick(this@HomeFragment)
                setOnDismissListener { dismiss() }
                setCheckboxListener { dismiss() }
                show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
            }
            //Congrats message shown, make eligibility to false
            UserUtils.setFPBonusPathCongratsEligibility(Settings.GetSingltone().appContext, false)
            // Changing previousSavedDateForFpCongratsSheet to current date
            val preferences = FPSupportPreferences(Settings.GetSingltone().appContext)
            // Locale.US keeps the digits ASCII whatever the device language is. The stored text is
            // always zero-padded day/month/year, so readers of this preference must parse the same
            // pattern.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().time)
            preferences.previousSavedDateForFpCongratsSheet = sdf
        }

    }

    /**
     * Shows the bottom sheet telling the user that reward points are about to expire
     */
    private fun navigateToRewardsExpiringMsg() {
        tooltip?.removeTooltipView()
        // A missing LiveData value counts as zero points, so the sheet still opens with a count of
        // "0".
        val title = homeViewModel.rewardExpiringLiveData.value ?: 0
        val titlePlural = homeViewModel.rewardPointsExpiryData.titlePlural
        // The "%,d" format groups thousands using the default locale's separator.
        val incrementedValue = String.format("%,d", title)
        // The plural title carries two "%@" slots. The first is filled with the point count and
        // every remaining one with the expiry month and date. For example, 12345 points give
        // "12,345", so "%@ points expire %@" becomes "12,345 points expire " followed by the date
        // text. If titlePlural is null, the title passed on is null.
        val incrementedString =
            titlePlural?.replaceFirst("%@", incrementedValue, ignoreCase = false)
                ?.replace("%@", DateConversionUtils.getMonthAndExpiryDate(), ignoreCase = false)
        val subTitle = homeViewModel.rewardPointsExpiryData.disclaimer
        val cta = homeViewModel.rewardPointsExpiryData.ctaLink
        val imageWidth = 80
        val imageHeight = 80
        val rewardsLogoContentDescription =
            getString(R.string.rewards_logo_content_desc)
        val closeButtonContentDescription =
            getString(com.dornerel.andztp.R.string.close)
        // The CTA label tells the click handler to open the full rewards list.
        val eventLabel = SHOW_ALL_REWARDS
        val closeButton = true
        // The view event is reported before the sheet is built and shown.
        AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_VIEW)
        InAppMsgBottomSheetFragmentV2.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.rewards_simplified_points_coin,
                "BOTTOM_SHEET_TITLE" to incrementedString,
                "BOTTOM_SHEET_TITLE_STYLE" to R.style.InAppMsgBottomSheetPrimaryTitleStyle,
                "BOTTOM_SHEET_DESC" to subTitle,
                "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                "ICON_SHOULD_HAVE_FOCUS" to true,
                "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel,
                "CLOSE_BTN_CONTENT_DESCRIPTION" to closeButtonContentDescription,
                "ICON_CONTENT_DESCRIPTION" to rewardsLogoContentDescription,
                "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION" to true
            )
            setOnDismissListener { dismiss() }
            setOnClick(this@HomeFragment)
            show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
        }
    }

    /**
     * This function to observe API call progress live data.
     */
    private fun observeAPIProgressLiveData() {
        homeViewModel.apiProgressLiveData.observe(viewLifecycleOwner) {
            // The binding is null once the view is gone, and the load timer is skipped then.
            binding?.let {
                it.rvHome.aemLoadTimer(
                    homeViewModel,
                    HandleFetchAEMZone.ScreenName.HOME
                )
            }
        }
    }

    private fun observeAemZoneData() {
        homeViewModel.priorityZoneLiveData.observe(viewLifecycleOwner) {
            // Loading and error results are ignored, so whatever banner is already present stays.
            when (it?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    it.data?.aemZoneUiModels?.let { aemZoneUiModels ->
                        val supportPrefs =
                            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                        // A new priority banner replaces the one the user closed, so show it again
                        if (supportPrefs.priorityBannerClosed && aemZoneUiModels.firstOrNull() != supportPrefs.dismissiblePriorityBanner) {
                            supportPrefs.priorityBannerClosed = false
                        }
                        // Only the first zone model is treated as the priority banner. It is not
                        // added while the user has closed it or while ISM state is on.
                        if (!supportPrefs.priorityBannerClosed && !UserPreferences(Settings.GetSingltone().appContext).ismState) {
                            addPriorityBanner(aemZoneUiModels.firstOrNull())
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
