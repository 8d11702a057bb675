/*
 * Shows the member's redeemed reward history as a two-column grid and handles the actions around
 * it: reopening a reward, reclaiming it, confirming a redemption and returning to the rewards
 * screen. The fragment creates its view models in onCreate, binds them in onViewCreated, registers
 * every observer and then asks RedeemedHistoryViewModel for the list. After that, control runs
 * mostly one way: the view model posts LiveData events and the observers here respond by opening
 * dialogs, bottom sheets and snackbars, navigating, or sending analytics. Results from those
 * dialogs go back into the view model, which updates the list and summary state.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.deals.ui.AllDealsItemDecorator
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.ui.RewardsFragment
import com.gg.uma.feature.member.viewmodel.RewardsViewModel
import com.gg.uma.feature.newmember.ui.MemberFragmentV2
import com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel
import com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModelFactory
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRedeemedHistoryBinding
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.concurrent.ConcurrentHashMap

class RedeemedHistoryFragment : MemberBaseFragment(R.layout.fragment_redeemed_history) {
    /**
     * Only non-null between onViewCreated and onDestroyView, so every later access goes through a
     * safe call and does nothing once the view is gone.
     */
    private var binding: FragmentRedeemedHistoryBinding? = null

    /**
     * Set in initViewModel during onCreate, so it is ready before onViewCreated binds it and
     * registers observers.
     */
    lateinit var rewardHistoryViewModel: RedeemedHistoryViewModel
    /**
     * Scoped to the activity, so cart count and cart content description come from state shared
     * with the rest of the app.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Binding, list setup, observers and the first fetch all happen here, and observers are
     * registered before fetchMyGroceryRewards so the first results are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCurrentlyVisiblePageName("getYourRewards")
        LogAdapter.debug(TAG, "onViewCreated")
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = rewardHistoryViewModel
            // The same view model serves as both the bound data source and the click listener for
            // the layout.
            listener = rewardHistoryViewModel
            mainViewModel = mainActivityViewModel
            position = 0
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
        // Starts the load metric that the rewardsHistoryLiveData observer stops when a list
        // arrives.
        rewardsLoadingStartTimer()
        // The cast throws unless the layout gives the RecyclerView a GridLayoutManager, and
        // setting spanCount to SPAN_COUNT makes the grid two columns wide.
        val layoutManager = binding?.rvRedeemedHistory?.layoutManager as GridLayoutManager
        binding?.rvRedeemedHistory?.addItemDecoration(AllDealsItemDecorator())
        layoutManager.spanCount = SPAN_COUNT

        // The cart icon and the count badge both open the cart with the same argument.
        binding?.ivCart?.setOnClickListener {
            (requireActivity() as MainActivity).launchCartFragment(false)
        }

        binding?.tvCartCount?.setOnClickListener {
            (requireActivity() as MainActivity).launchCartFragment(false)
        }

        binding?.ivBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        setUpObservers()

        rewardHistoryViewModel.fetchMyGroceryRewards()

        trackScreenLoad()
    }

    override fun onResume() {
        super.onResume()
        // Set again on resume so the page name is correct after returning from another screen.
        setCurrentlyVisiblePageName("getYourRewards")
    }

    /**
     * Reports the page view under the path shop / rewards / get-your-rewards.
     */
    private fun trackScreenLoad() {
        val pagePath = PagePath(
            "shop",
            "rewards",
            "get-your-rewards"
        )
        val customProps = ConcurrentHashMap<String, Any>()
        // The link-click flag is read once and cleared, so only the first load after such a click
        // sends sf.nav, with the value "cta:rewards|linkclick|rewards:get-your-rewards".
        if (RewardUtils.isGetYourRewardsLinkClick) {
            RewardUtils.isGetYourRewardsLinkClick = false
            val navPath = String.format(
                "cta:rewards|linkclick|rewards:%s",
                "get-your-rewards"
            )
            customProps["sf.nav"] = navPath
        }
        trackState(pagePath, customProps)
    }

    /**
     * The rewards history view model belongs to this fragment's store and is built through a
     * factory that receives the context.
     */
    private fun initViewModel() {
        if (context != null) {
            rewardHistoryViewModel = ViewModelProvider(
                this.viewModelStore,
                RedeemedHistoryViewModelFactory(requireContext())
            )
                .get(RedeemedHistoryViewModel::class.java)
        }
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    private fun setUpObservers() {
        rewardHistoryViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        ) { screenNavigation: ScreenNavigation ->
            if (screenNavigation.screenNavigationAction == R.id.rewardDetailFragment) {
                if (rewardHistoryViewModel.isClipInProgress.not()) {
                    rewardHistoryViewModel.isClipInProgress = true
                    val fragmentRewardDetails = RewardDetailsFragment.getInstance()
                    fragmentRewardDetails.arguments = screenNavigation.extraData
                    // When dismissed, a multi-clip reward that was closed while its call was still
                    // loading triggers a full refetch. Otherwise only the summary is updated with
                    // the item's final UI model.
                    fragmentRewardDetails.rewardsDetailDismissAction.observe(fragmentRewardDetails) {
                        fragmentRewardDetails.binding?.uiModel?.takeIf { Util.isMultiClipItem(it) }?.let { uiModel ->
                            if (fragmentRewardDetails.isClosedWhileApiLoading) {
                                rewardHistoryViewModel.fetchMyGroceryRewards()
                            } else {
                                rewardHistoryViewModel.updateSummaryScreenAfterClip(MultiClipItem(uiModel))
                            }
                        }
                        rewardHistoryViewModel.isClipInProgress = false
                    }
                    fragmentRewardDetails.show(
                        childFragmentManager,
                        TAG
                    )
                }
            } else {
                // All other actions go through the nav controller, and they are skipped if the
                // view is already gone.
                view?.let {
                    Navigation.findNavController(it).navigate(
                        screenNavigation.screenNavigationAction,
                        screenNavigation.extraData
                    )
                }
            }
        }

        // A null message falls back to the generic error text.
        rewardHistoryViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { error ->
            showErrorDialog(
                error ?: getString(R.string.generic_error_message)
            )
        }

        // A true value hides the progress indicator and false shows it.
        rewardHistoryViewModel.hideProgressLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                hideProgress()
            } else {
                showProgress()
            }
        }

        // Each emission switches between the grid and the empty-state view. An empty list also
        // asks the view model for the empty-state content from the loyalty hub preferences.
        rewardHistoryViewModel.rewardsHistoryLiveData.observe(viewLifecycleOwner) { rewardsList ->
            if (rewardsList.isEmpty()) {
                rewardHistoryViewModel.getNoRedeemedRewardsUiData(
                    AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
                )
                binding?.rvRedeemedHistory?.visibility = View.GONE
                binding?.noRedeemedRewards?.root?.visibility = View.VISIBLE
            } else {
                binding?.rvRedeemedHistory?.visibility = View.VISIBLE
                binding?.noRedeemedRewards?.root?.visibility = View.GONE
            }
            // Stops the timer on every emission, whether the list is empty or not.
            rewardsLoadingStopTimer()
        }

        mainActivityViewModel.cartCountLiveData.observe(
            viewLifecycleOwner
        ) { _ ->
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        rewardHistoryViewModel.showCannotReclaimBottomSheet.observe(viewLifecycleOwner) { show ->
            if (show) {
                CannotReclaimBottomSheetDialogFragment().show(childFragmentManager, TAG)
            }
        }

        // The pair holds the success flag and the reclaimed item. The list is updated before the
        // snackbar appears, and the snackbar is always shown as an unclip with its action
        // forwarding the success flag.
        rewardHistoryViewModel.rewardsReclaimLiveData.observe(
            viewLifecycleOwner
        ) { pair ->
            val isUnClip = pair.first
            val item = pair.second
            rewardHistoryViewModel.updateDataList(isUnClip, item)
            displaySnackBar(
                isSuccess = isUnClip,
                rewardsItemUiData = item,
                isUnclip = true,
                onCtaClick = { rewardHistoryViewModel.onSnackbarClickForUnclip(isUnClip) }
            )
        }

        // The pair holds the clip success flag and the item, which may be null.
        rewardHistoryViewModel.multiClipObserver.observe(viewLifecycleOwner) { pair ->
            val isClip = pair.first
            val multiClipItem: MultiClipItem? = pair.second
            // Only a successful clip passes an updated item on to the summary screen
            var updatedItem: MultiClipItem? = null
            // The snackbar's action chooses the unclip or clip handler from the item's own unclip
            // state, not from the success flag.
            multiClipItem?.apply {
                displaySnackBar(
                    isSuccess = isClip,
                    rewardsItemUiData = dataModel,
                    isUnclip = isUnclip(),
                    onCtaClick = {
                        if (isUnclip()) {
                            rewardHistoryViewModel.onSnackbarClickForUnclip(isClip)
                        } else {
                            rewardHistoryViewModel.onSnackbarClickForClip(isClip)
                        }
                    }
                )
                if (isClip) {
                    val eventProps = hashMapOf<DataKeys, Any>(
                        DataKeys.IS_REDEEM_HISTORY_ITEM_STEPPER_CLICK to true
                    )
                    AdobeAnalytics.trackAction(
                        RewardUtils.getTrackActionDataForUsePtsBtn(TAG, this),
                        eventProps
                    )
                    // The copy is built from updateMultiClipItemBasedOnFlowType, so the summary
                    // gets the values adjusted for the current flow.
                    updatedItem =
                        copy(RewardsViewModel.updateMultiClipItemBasedOnFlowType(this))
                }
            }
            // Always called. It receives null when the clip failed or no item came through.
            rewardHistoryViewModel.updateSummaryScreenAfterClip(updatedItem)
        }

        rewardHistoryViewModel.reclaimSnackbarClickLiveData.observe(
            viewLifecycleOwner
        ) { hasUnclippedItemBeenClicked ->
            when (hasUnclippedItemBeenClicked) {
                true -> {
                    parentFragment?.also { parent ->
                        when (parent) {
                            is WalletContainerFragment -> {
                                // In the member tab V2 flow, an existing RewardsFragment in the
                                // parent's stack is popped back to and kept. If there is none, the
                                // app goes through MemberFragmentV2 instead.
                                if (Util.isFromMemberTabV2()) {
                                    parentFragment?.childFragmentManager?.findFragmentByTag(RewardsFragment::class.java.name)?.let {
                                        (parentFragment as? WalletContainerFragment)?.popBackStack(RewardsFragment::class.java.name, false)
                                    } ?: navigateToRewardsScreenFromWalletFlow()
                                } else {
                                    navigateToRewardsScreen()
                                }
                            }
                            is DealsContainerFragment -> {
                                // Inside the deals container it pops only in the
                                // header-title-background flow, and otherwise stays on this
                                // screen.
                                if (FPUtils.isHeaderTitleBackgroundFlow()) {
                                    parent.popBackStack(RewardsFragment::class.java.name, false)
                                }
                            }
                            else -> {
                                // Any other parent, or no parent at all, falls back to a back
                                // press.
                                requireActivity().onBackPressed()
                            }
                        }
                    } ?: requireActivity().onBackPressed()

                    // The toast click is tracked after any of the navigation branches above.
                    callAnalyticsTrackAction(
                        "toast-message",
                        hashMapOf<DataKeys, Any>(
                            DataKeys.USER_MESSAGES to Settings.GetSingltone().appContext.getString(R.string.back_to_rewards_toast_click_txt),
                            DataKeys.NAVIGATION to true
                        )
                    )
                }
                false -> {}
            }
        }

        // The counter goes into the link name, so a counter of 3 gives "reward_reclaim-3-reward".
        rewardHistoryViewModel.rewardsReclaimClickLiveData.observe(viewLifecycleOwner) { counter ->
            val linkName = String.format(
                "reward_reclaim-%d-reward",
                counter
            )
            callAnalyticsTrackAction(
                linkName,
                hashMapOf<DataKeys, Any>(
                    DataKeys.DEFAULT_PAGE_NAME to true
                )
            )
        }

        // The pair holds the point value passed to the confirmation sheet and the item to redeem,
        // and opening the sheet is tracked as a modal view.
        rewardHistoryViewModel.showFinalRedeemBottomSheet.observe(
            viewLifecycleOwner
        ) { pair ->
            val dummyPoints = pair.first
            val item = pair.second
            val fragment = RedeemRewardBottomSheetDialogFragment(dummyPoints)
            val modelViewEventPops = AnalyticsReporter.mapWith(
                DataKeys.MODAL_LINK,
                "redeem-reward-not-reversed|view"
            )
            callAnalyticsTrackAction("modalView", modelViewEventPops)

            // The sheet's result is observed for the sheet's own lifetime. A confirmed multi-clip
            // item is clipped and tracked as a modal click, while a cancel, or an item that does
            // not pass isMultiClipItem, only refreshes the summary with no item.
            fragment.clipConfirmedCallback.observe(fragment) { isConfirmed ->
                if (isConfirmed &&
                    Util.isMultiClipItem(item?.dataModel)
                ) {
                    item!!.apply {
                        rewardHistoryViewModel.clipOffer(dataModel, this)
                    }
                    val modalClickEventProps = AnalyticsReporter.mapWith(
                        DataKeys.MODAL_LINK,
                        "redeem-reward-not-reversed|yes"
                    )
                    callAnalyticsTrackAction(
                        "modalClick",
                        modalClickEventProps
                    )
                } else {
                    rewardHistoryViewModel.updateSummaryScreenAfterClip()
                }
            }
            fragment.show(
                childFragmentManager,
                TAG
            )
        }

        // A failed load offers a retry, which runs the same fetch as the first load, or a back
        // press. A null message uses the technical-difficulties text.
        rewardHistoryViewModel.tryAgainErrorObserver.observe(viewLifecycleOwner) { error ->
            Utils.showMessageDialog(
                getString(R.string.failed_to_load),
                error
                    ?: getString(R.string.sub_txt_technical_difficulties),
                DialogButton(
                    getString(R.string.try_again)
                ) { _, _ ->
                    rewardHistoryViewModel.fetchMyGroceryRewards()
                },
                DialogButton(
                    getString(R.string.go_back_text)
                ) { _, _ -> requireActivity().onBackPressed() },
                null,
                Gravity.CENTER
            )
        }

        // The got-it call to action simply leaves this screen.
        rewardHistoryViewModel.gotItCtaClickEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // A new error dialog is only opened when the current destination is not already the error
        // dialog, so repeated errors do not stack copies of it.
        val navController = findNavController()
        if (navController.currentDestination == null ||
            navController.currentDestination?.id != R.id.errorDialog
        ) {
            // Only the positive OK button is enabled, so the negative text stays empty.
            val errorDialogInfo = ErrorDialogInfo(
                title = getString(R.string.title_error),
                errorMessage = errorMessage,
                positiveButtonText = getString(R.string.ok),
                negativeButtonText = "",
                shouldCancelButtonRequired = false,
                shouldPositiveButtonRequired = true
            )

            val bundle = Bundle()
            bundle.putParcelable("ErrorDialogInfo", errorDialogInfo)
            val navBackStackEntry = navController.currentBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            savedStateHandle?.getLiveData<Any>("data_model")
            navController.navigate(R.id.errorDialog, bundle)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view. The observers stop on
        // their own because they use viewLifecycleOwner.
        binding = null
        super.onDestroyView()
    }

    fun callAnalyticsTrackAction(linkName: String, eventProperties: HashMap<DataKeys, Any>) {
        LoyaltyAnalytics.trackActionLoyalty(linkName, eventProperties)
    }

    /**
     * The start and stop functions must use the same name and timer type so that the stop ends
     * this metric.
     */
    fun rewardsLoadingStartTimer() {
        startTimer(
            "GR Redeemed Rewards View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    fun rewardsLoadingStopTimer() {
        stopTimer(
            "GR Redeemed Rewards View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Outside the V2 flow, returning to rewards means clearing the wallet container's sub-screen.
     */
    private fun navigateToRewardsScreen() {
        (parentFragment as? WalletContainerFragment)?.clearSubScreen()
    }

    /**
     * Looks for the first MemberFragmentV2 among the parent's children, clears the wallet
     * sub-screen and opens rewards from it. If that fragment is not found, nothing happens.
     */
    private fun navigateToRewardsScreenFromWalletFlow() {
        parentFragment?.childFragmentManager?.apply {
            this.fragments.firstOrNull {
                (it is MemberFragmentV2)
            }?.let {
                (parentFragment as? WalletContainerFragment)?.clearSubScreen()
                (it as? MemberFragmentV2)?.launchRewards()
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 2
        /**
         * Used as the log tag and as the tag for each dialog and bottom sheet shown from this
         * fragment.
         */
        val TAG = "RedeemedHistoryFragment"
    }
}
