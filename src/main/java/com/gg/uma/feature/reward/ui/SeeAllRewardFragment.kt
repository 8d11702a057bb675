/*
 * Shows the full list of rewards a member can clip or redeem with points. It binds a
 * SeeAllRewardsViewModel to a data-bound layout and reacts to the view model's LiveData. onCreate
 * builds the view model, and onViewCreated binds the view, starts a load timer, requests data and
 * wires observers for errors, clip results, redeem progress, bottom sheets and navigation. The
 * isAppWentToBg flag, set in onStop and read in onResume and onHiddenChanged, decides when the
 * list is fetched again and the timer restarted. Clips go through onClipOfferConfirmed into the
 * view model's clipOffer, and results come back as LiveData that drive snackbars and summary
 * updates.
 */
package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.extension.isFragmentInBackStack
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.RewardsViewModel
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardViewModelFactory
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllRewardBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SeeAllRewardFragment :
    MemberBaseFragment(R.layout.fragment_see_all_reward) {

    companion object {
        val TAG: String = "SeeAllRewardFragment"
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every observer reaches views through
     * safe calls.
     */
    private var binding: FragmentSeeAllRewardBinding? = null
    private var mainActivityViewModel: MainActivityViewModel? = null
    /**
     * Assigned in initViewModel during onCreate and read from onViewCreated onward, so it must be
     * set before the view is created.
     */
    lateinit var viewModel: SeeAllRewardsViewModel
    /**
     * Set true in onStop. onResume fetches again only while it is set, then clears it.
     * onHiddenChanged skips its own fetch while it is set, so a return from the background and an
     * unhide do not both fetch.
     */
    private var isAppWentToBg = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("seeAllRewards")
        LogAdapter.debug(TAG, "onViewCreated")
        // Attaches a binding to the view inflated from the layout passed to the constructor.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            // TalkBack: focus on the back button
            ivBack.apply {
                // Posting defers focus until the view is attached and laid out, so TalkBack lands
                // on the back button instead of the first list item.
                post {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            // Started before the fetch so the metric covers the request; it stops when
            // stopRewardsLoadingTimer emits.
            rewardsLoadingStartTimer()
            viewModel.fetchRewardData()
            ivBack.setOnClickListener {
                onBackPressed()
            }

            // Moves to the next tab. Past the last tab getTabAt returns null and nothing happens;
            // with three tabs and index 2 selected, getTabAt(3) is null.
            chevron.setOnClickListener {
                rewardsTabBar.getTabAt(rewardsTabBar.selectedTabPosition + 1)
                    ?.let { rewardsTabBar.selectTab(it) }
            }
        }

        // Both flags default to false when there are no arguments or the key is absent.
        viewModel.fromForUSeeAllRewards = arguments?.getBoolean("see-all-rewards") ?: false
        viewModel.fromPointsForServices = arguments?.getBoolean("fromPointsForServices", false) ?: false
        observeScreenNavigation()
        // Only three messages open a dialog and any other string is ignored. A clip error uses the
        // clip title, while network and generic errors format the app name into a shared
        // description.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage == getString(R.string.clip_error_dialog_desc)) {
                val title = getString(R.string.clip_rewards_error_title)
                val message = getString(R.string.clip_error_dialog_desc)
                showErrorDialog(title, message, getString(R.string.clip_error_dialog_button), null)
            } else if (errorMessage == getString(R.string.internet_not_enabled) ||
                errorMessage == getString(R.string.generic_error_message)
            ) {
                val title = getString(R.string.rewards_error_title)
                val message = String.format(
                    getString(R.string.rewards_error_dialog_description),
                    getString(com.dornerel.andztp.R.string.app_name)
                )
                showErrorDialog(title, message, getString(R.string.ok), null)
            }
        }
        // A non-null clip result triggers another clip only when the current reward is refundable.
        viewModel.clippedRewardLiveDataObserver.observe(viewLifecycleOwner) { point ->
            point?.let {
                val itemModel = viewModel.rewardsItemUiData
                if (itemModel?.isRewardRefundable == true) {
                    onClipOfferConfirmed()
                }
            }
        }
        // Makes the tab bar reachable by accessibility services once the tabs have loaded.
        viewModel.isTabBarLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded == true) {
                binding?.rewardsTabBar?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        // Every tab change resets the list to its first item.
        viewModel.onTabSelected.observe(viewLifecycleOwner) {
            binding?.rvSeeAllRewards?.let {
                it.layoutManager?.scrollToPosition(0)
            }
        }
        // redeemButtonLiveData holds a view, and this acts only when that view is a
        // UMASpinnerButton. When progress ends, the button state is set to false and its label is
        // restored to redeemButtonTitle, or to an empty string when there is none.
        viewModel.isProgressObserver.observe(viewLifecycleOwner) { showProgress ->
            (viewModel.redeemButtonLiveData.value as? UMASpinnerButton)?.let {
                it.showProgress = showProgress
                if (!showProgress) {
                    it.btnState = showProgress
                    it.setBtnText(viewModel.rewardsItemUiData?.redeemButtonTitle ?: "")
                }
            }
        }
        viewModel.isRedeemAPISuccessObserver.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                displaySnackBar(true, viewModel.rewardsItemUiData) {
                    viewModel.onSnackbarClickForClip(true)
                }
            }
        }
        // The emitted pair passes its first value to the sheet and checks its second on decline.
        // The confirm callback is observed with the sheet as lifecycle owner, so the observer goes
        // away with the sheet. Confirming clips, shows progress and tracks a click. Declining with
        // a non-null second value only refreshes the summary.
        viewModel.showFinalRedeemBottomSheet.observe(viewLifecycleOwner) {
            val redeemRewardBottomSheet = RedeemRewardBottomSheetDialogFragment(it.first)
            callAnalyticsTrackAction(
                "modalView",
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_LINK,
                    "redeem-reward-not-reversed|view"
                )
            )
            redeemRewardBottomSheet.clipConfirmedCallback.observe(redeemRewardBottomSheet) { isClipConfirmed ->
                if (isClipConfirmed) {
                    onClipOfferConfirmed()
                    // postValue makes the progress observer show the spinner on the redeem button.
                    viewModel._isProgress.postValue(true)
                    callAnalyticsTrackAction(
                        "modalClick",
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_LINK,
                            "redeem-reward-not-reversed|yes"
                        )
                    )
                } else if (!it.second.isNull()) {
                    viewModel.updateSummaryScreenAfterClip()
                }
            }
            redeemRewardBottomSheet.show(childFragmentManager, TAG)
        }
        // Try again repeats the clip for the current reward with progress shown.
        viewModel.refreshAndTryAgainObserver.observe(viewLifecycleOwner) { isTryAgain ->
            if (isTryAgain) {
                viewModel._isProgress.postValue(true)
                onClipOfferConfirmed()
            }
        }
        // The failure snackbar appears only when the redeem call has not succeeded.
        viewModel.showToastObserver.observe(viewLifecycleOwner) {
            if (!viewModel.isRedeemApiSuccess) {
                displaySnackBar(false) {
                    viewModel.onSnackbarClickForClip(false)
                }
            }
        }
        // observeOnce takes only the first balance, so the page-load state is tracked once per
        // view, not on each balance change.
        viewModel.balanceLivedata.observeOnce(viewLifecycleOwner) { points ->
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "reward-use-points-page",
                viewModel.getScreenLoadTrackStateData(points)
            )
        }
        // The pair holds a clip flag and an optional item. The snackbar action picks unclip or
        // clip from the item. On a clip, analytics fire and a copy with a flow-adjusted dataModel
        // is passed on. On an unclip, or when the item is null, null is passed to
        // updateSummaryScreenAfterClip.
        viewModel.multiClipObserver.observe(viewLifecycleOwner) { data ->
            val isClip = data.first
            val multiClipItem = data.second?.run {
                displaySnackBar(isClip, dataModel, isUnclip()) {
                    if (isUnclip()) {
                        viewModel.onSnackbarClickForUnclip(isClip)
                    } else {
                        viewModel.onSnackbarClickForClip(isClip)
                    }
                }

                if (isClip) {
                    val skipAnalytics = hashMapOf<DataKeys, Any>(DataKeys.IS_USE_POINTS_ITEM_STEPPER_CLICK to true)
                    AdobeAnalytics.trackAction(
                        actionLink = RewardUtils.getTrackActionDataForUsePtsBtn(TAG, this),
                        params = skipAnalytics
                    )
                    copy(dataModel = RewardsViewModel.updateMultiClipItemBasedOnFlowType(this))
                } else {
                    null
                }
            }
            viewModel.updateSummaryScreenAfterClip(multiClipItem)
        }
        viewModel.showCannotReclaimBottomSheet.observe(viewLifecycleOwner) { show ->
            if (show) {
                CannotReclaimBottomSheetDialogFragment().show(childFragmentManager, TAG)
            }
        }
        // Runs right after fetchRewardData on each view creation; onResume and onHiddenChanged
        // repeat it when the screen shows again.
        viewModel.getUpdatedRewardsList()
        viewModel.stopRewardsLoadingTimer.observe(viewLifecycleOwner) {
            rewardsLoadingStopTimer()
        }
    }

    /**
     * Always returns true, so the press counts as handled on every path. The header-title flow
     * pops this fragment. Otherwise the dashboard pops back to the V2 member screen when it is in
     * the back stack, opens rewards when it is not, or switches to the wallet tab outside the V2
     * flow.
     */
    override fun onBackPressed(): Boolean {
        if (FPUtils.isHeaderTitleBackgroundFlow()) {
            parentFragmentManager.popBackStackImmediate()
        } else {
            (requireActivity() as? MainActivity)?.fm?.let {
                (it.findFragmentByTag("home") as? DashBoardFragment)?.let { dashboardFragment ->
                    if (Util.isFromMemberTabV2()) {
                        if (isFragmentInBackStack(R.id.memberFragmentV2)) {
                            dashboardFragment.popBackStack()
                        } else {
                            dashboardFragment.navigateToRewardsFragment()
                        }
                    } else {
                        dashboardFragment.setBottomNavigationViewTab(R.id.walletContainerFragment)
                    }
                }
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The isVisible check stops a hidden instance from refetching when the app returns.
        if (isAppWentToBg && isVisible) {
            setCurrentlyVisiblePageName("seeAllRewards")
            rewardsLoadingStartTimer()
            viewModel.getUpdatedRewardsList()
            isAppWentToBg = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("seeAllRewards")
        }
        // Skipped while isAppWentToBg is set, because onResume handles that return.
        if (!hidden && !isAppWentToBg) {
            rewardsLoadingStartTimer()
            viewModel.getUpdatedRewardsList()
        }
    }

    private fun initViewModel() {
        // Without a context, nothing is assigned.
        context ?: return
        viewModel =
            ViewModelProvider(viewModelStore, SeeAllRewardViewModelFactory(requireContext()))[SeeAllRewardsViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    override fun onStop() {
        super.onStop()
        isAppWentToBg = true
    }

    override fun onDestroyView() {
        // References are cleared before super so nothing holds the destroyed view hierarchy.
        binding = null
        mainActivityViewModel = null
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    private fun observeScreenNavigation() {
        // Dispatches on the emitted action id. The reward detail opens as a child dialog, redeemed
        // history is guarded against duplicates, and any other id goes straight to the
        // NavController.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            view?.let { view ->
                when (it.screenNavigationAction) {
                    R.id.see_all_reward_to_detail_cta -> {
                        // Opened on childFragmentManager with the action id as its tag, so the
                        // dismiss handler below can update this list.
                        val rewardsDetailsFragment = RewardDetailsFragment.getInstance()
                        rewardsDetailsFragment.arguments = it.extraData
                        // On dismiss, the detail's model is wrapped as a MultiClipItem only when
                        // it is a multi-clip item; otherwise null is passed.
                        rewardsDetailsFragment.rewardsDetailDismissAction.observe(rewardsDetailsFragment) {
                            // Update the updated item to the list
                            var updatedItem =
                                rewardsDetailsFragment.binding?.uiModel?.takeIf { item ->
                                    Util.isMultiClipItem(item)
                                }
                                    ?.let { item ->
                                        MultiClipItem(dataModel = item)
                                    }
                            // When the detail closed with a request still running, its model may
                            // be stale, so the whole list is fetched again.
                            if (rewardsDetailsFragment.isClosedWhileApiLoading) {
                                // if closed while the multi api is in progress
                                viewModel.getUpdatedRewardsList()
                            } else {
                                viewModel.updateSummaryScreenAfterClip(updatedItem)
                            }
                        }
                        it.screenNavigationAction?.let { action ->
                            rewardsDetailsFragment.show(
                                childFragmentManager,
                                action.toString()
                            )
                        }
                    }
                    // Navigates only when redeemed history is not already the displayed fragment,
                    // so repeated taps do not stack copies.
                    R.id.redeemedHistoryFragment -> {
                        activity?.let { currentActivity ->
                            if (Utils.getCurrentDisplayingUMAFragment(
                                    currentActivity as BaseActivity
                                ) !is RedeemedHistoryFragment
                            ) {
                                findNavController().navigate(
                                    R.id.redeemedHistoryFragment,
                                    it.extraData
                                )
                            }
                        }
                    }
                    else -> {
                        // Uses the NavController found from this fragment's view, with the extras
                        // as arguments.
                        Navigation.findNavController(view).navigate(
                            it.screenNavigationAction,
                            it.extraData
                        )
                    }
                }
            }
        }
    }

    /**
     * Show common error dialog
     *
     * @param title string value of title
     * @param desc string value of description
     * @param positiveButton string value of positive button
     * @param negativeButton string value of negative button
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?
    ) {
        // Each button only dismisses the dialog, and a null label leaves that button out.
        val positiveClick = if (positiveButton != null) {
            DialogButton(buttonName = positiveButton) { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            null
        }
        val negativeClick = if (negativeButton != null) {
            DialogButton(buttonName = negativeButton) { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            null
        }
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            title,
            desc,
            positiveClick,
            negativeClick,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Clips the current reward item
     */
    override fun onClipOfferConfirmed() {
        // Does nothing when no reward is current. Multi-clip rewards are wrapped with the
        // "clip_reward" marker, and others pass a null item to clipOffer.
        viewModel.rewardsItemUiData?.let { rewardsItemUiData ->
            var multiClipItem: MultiClipItem? = null
            if (Util.isMultiClipItem(rewardsItemUiData)) {
                multiClipItem = MultiClipItem(rewardsItemUiData, "clip_reward")
            }
            viewModel.clipOffer(rewardsItemUiData, multiClipItem)
        }
    }

    private fun rewardsLoadingStartTimer() {
        // The view model flag records that the timer is running.
        viewModel.startedRewardsLoadingTimer = true
        // Start and stop use the same name and type, which pairs them into one measurement.
        startTimer("GR Clip Rewards View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun rewardsLoadingStopTimer() {
        stopTimer("GR Clip Rewards View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Used by the redeem bottom-sheet observer for both its view and its confirm events.
     */
    fun callAnalyticsTrackAction(modalAction: String, dataMap: HashMap<DataKeys, Any>) {
        AdobeAnalytics.trackAction(modalAction, dataMap)
    }
}
