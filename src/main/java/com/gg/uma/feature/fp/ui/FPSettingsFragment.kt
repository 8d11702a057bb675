/*
 * Shows the subscription plan-management screen. It reads the plan id, trial flag and optional
 * subscription details from its arguments, binds a view model, and loads the payment wallet plus,
 * when they were not passed in, the subscription details. Each call is finished through
 * serviceDone, which rebuilds the card list once the view model reports no calls running, and
 * offers retry or go-back if any call failed. While the status is "Suspended", wallet card updates
 * and the retry dialog trigger a reinstate call, and a successful reinstate reloads the
 * subscription data. onCreate must run checkArguments and initViewModel before onViewCreated reads
 * planId, the trial flag and the view model, and the fragment stays the wallet callback from
 * onViewCreated until back press or destroy.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel
import com.gg.uma.feature.fp.viewmodel.FPSettingsViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlin.properties.Delegates
import kotlin.jvm.JvmStatic

/**
 * Implements WalletCardStatusCallback so that wallet card results reach walletCardStatus while
 * WalletDataHelper holds this instance.
 */
class FPSettingsFragment : FPBaseFragment(R.layout.fragment_fp_base), WalletCardStatusCallback {
    /**
     * Stays null until onViewCreated binds the inflated layout; if bind returns null, the let
     * block skips binding setup and the toolbar.
     */
    private var binding: FragmentFpBaseBinding? = null
    /**
     * Set only when the arguments contain "subbedUserOptInChoice"; reading it before then, as
     * onViewCreated does, throws IllegalStateException.
     */
    private var isUserOnFreeTrial: Boolean by Delegates.notNull()
    /**
     * Comes from the arguments or from the last successful subscription fetch; onResume reads its
     * data to decide whether subscription details must be loaded again.
     */
    private var subscriptionsDetails: SubscriptionsDetails? = null
    /**
     * Filled only from the "create_subscription_res" argument; when it is non-null, onViewCreated
     * keeps the view model's existing subscription status instead of reading the status argument.
     */
    private var createSubscriptionResponse: CreateSubscriptionResponse? = null
    /**
     * Stays uninitialized when "subscriptionPlanId" is absent, and onViewCreated would then throw
     * on access.
     */
    lateinit var planId: String
    /**
     * Copied from the PAYMENT_UPDATED_ID argument; it is a separate flag from
     * viewModel.isPaymentUpdated, which onHiddenChanged and the payment observer toggle.
     */
    var isPaymentUpdated = false
    /**
     * Assigned only by initViewModel, and only when a context is attached at that point.
     */
    private lateinit var viewModel: FPSettingsViewModel

    /**
     * One observer instance is reused for every payment fetch, so each response runs the same
     * completion path.
     */
    private val mPaymentDetailsObserverV2 =
        Observer { response: DataWrapper<PaymentWalletDetailsResponse> ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.onPaymentSuccess(response, true)
            } else {
                // The failure is only recorded here; serviceDone shows the error dialog once no
                // calls remain running.
                viewModel.isApiFailed = true
                LogAdapter.error(
                    TAG,
                    getString(R.string.uma_member_fp_plan_manage_plan_page_payment_api_failure).plus(
                        " ${response.message}"
                    ),
                    true
                )
            }
            // Resets the flag that onHiddenChanged sets before it refetches, whatever the outcome
            // of the call.
            viewModel.isPaymentUpdated = false
            serviceDone(FPSettingsViewModel.CALL.CARD_DETAILS)
            // Each payment response ends the landing metric that onViewCreated starts.
            stopRecording()
        }

    /**
     * Handles the result of the reinstate call started by callReinstateApi.
     */
    private val mCreateOrSubscriptionObserver =
        Observer { response: DataWrapper<CreateSubscriptionResponse> ->
            serviceDone(FPSettingsViewModel.CALL.REINSTATE_API)
            when (response.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // A successful reinstate clears the stored CVV.
                    PaymentPreferences.instance.cvv = null
                    // While the status is still "Suspended", subscription data is reloaded; that
                    // call registers itself and rebuilds the list when it finishes.
                    if (viewModel.subscriptionStatus == "Suspended") updateUserSubscriptionData()
                }

                else -> {
                    // Try again repeats the reinstate call; go back dismisses the dialog and pops
                    // this screen immediately.
                    displayError(
                        getString(R.string.failed_to_load),
                        getString(R.string.fp_error_msg),
                        { _, _ ->
                            callReinstateApi()
                        },
                        { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            parentFragmentManager.popBackStackImmediate()
                        }, Gravity.CENTER, getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                    )
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        RewardUtils.appDLogError(
                            TAG,
                            String.format(
                                getString(R.string.fp_manage_plan_reinstate_api_error),
                                response.message
                            )
                        )
                    }
                }
            }
        }

    companion object {

        private const val TAG = "FPSettingsFragment"
        const val DELIVERY_SUBSCRIPTION = "DELIVERY_SUBSCRIPTION"

        /**
         * Dialed by setUpNavigationObserver when the navigation action is 10001.
         */
        const val PHONE_NUMBER = "(555) 010-0199"
        const val annual = "ANNUAL"
        /**
         * These argument keys are written by getFPBundleData and read by checkArguments or
         * onViewCreated.
         */
        const val SUBSCRIPTION_STATUS = "subscriptionStatus"
        const val PAYMENT_UPDATED_ID = "paymentUpdatedId"
        const val PAYMENT_UPDATING_ID = "paymentUpdatingId"

        /**
         * Values sent as subscription status and funnel by trackFPManagePlan.
         */
        const val FP_MANAGE_YOUR_PLAN_STATUS = "freshpass-manage-your-plan-status"
        const val FP_MANAGE_YOUR_PLAN = "freshpass-manage-your-plan"

        @JvmStatic
        fun newInstance() =
            FPSettingsFragment()

        @JvmStatic
        @JvmOverloads
        fun getFPBundleData(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subscriptionsDetails: SubscriptionsDetails?,
            subscriptionStatus: String,
            flowType: String = "",
            isPaymentUpdated: Boolean = false,
            isUpdatingPaymentDetails: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("subscriptionPlanId", subscriptionPlanId)
            bundle.putBoolean("subbedUserOptInChoice", subscriptionStatusTrial)
            // Details are stored only when present. Without them checkArguments leaves
            // subscriptionsDetails null, and onResume then fetches subscription details from the
            // network.
            if (subscriptionsDetails != null) {
                bundle.putSerializable("delivery_sub_details_res", subscriptionsDetails)
            }
            bundle.putString(SUBSCRIPTION_STATUS, subscriptionStatus)
            bundle.putBoolean(PAYMENT_UPDATED_ID, isPaymentUpdated)
            bundle.putBoolean(PAYMENT_UPDATING_ID, isUpdatingPaymentDetails)
            bundle.putString("fpFlowType", flowType)
            return bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpSettings")
        // Started once for each view creation and stopped by stopRecording whenever a payment
        // response arrives.
        startTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
            setUpToolbar(it.toolbarFp)
        }
        // Stays null when the argument is missing, and onBackPressed branches on whether it is
        // null or empty.
        viewModel.flowType = arguments?.getString("fpFlowType")
        // With no create response, a bundle that lacks the status key gives "", which matches none
        // of the "Suspended" checks.
        if (createSubscriptionResponse == null) {
            viewModel.subscriptionStatus = arguments?.getString(SUBSCRIPTION_STATUS) ?: ""
        }
        // These copies rely on checkArguments having filled the fields in onCreate.
        viewModel.isSubscriptionStatusTrial = isUserOnFreeTrial
        viewModel.subscriptionPlanId = planId
        viewModel.setCreateSubscriptionData(createSubscriptionResponse)
        setUpNavigationObserver()
        // A payment update click opens the payment web view, and a wallet card selection click
        // opens the wallet card screen.
        viewModel.updatePaymentClick.observe(viewLifecycleOwner) {
            openPaymentWebView()
        }
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            openWalletSelectedCard()
        }

        // Sends the manage-plan analytics state each time the view is created.
        trackFPManagePlan()

        // This fragment is registered for wallet card results here, and onBackPressed or onDestroy
        // unregisters it.
        WalletDataHelper.setFpWalletCallBacks(this)
        // If the screen was reached through the wallet push section, card selection opens at once;
        // the flag is cleared on navigation or back press.
        Util.run {
            if (isFpWalletPushSection()) {
                openWalletSelectedCard()
            }
        }
    }

    /**
     * With passed details, for example from getFPBundleData, only payment details are fetched.
     * Without them, both the payment and subscription calls run, and a successful subscription
     * call fills subscriptionsDetails, so later resumes fetch only payment.
     */
    override fun onResume() {
        super.onResume()
        fPToolBar?.contentDescription =
            getString(R.string.fresh_pass_ada_settings_screen)
        subscriptionsDetails?.data?.let {
            viewModel.setSubscriptionDetailsData(it)
            fetchFPSettingsData()
        } ?: run {
            fetchFPSettingsData(loadSubscriptionDetails = true)
        }
    }

    private fun openWalletSelectedCard() {
        loadWalletSelectedCardFragment()
    }

    /**
     * Does nothing without a network connection, leaving the loading state and running calls as
     * they were.
     */
    private fun fetchFPSettingsData(loadSubscriptionDetails: Boolean = false) {
        if (isNetworkAvailable(requireContext())) {
            viewModel.isApiFailed = false
            // Starts a new round by clearing the failure flag and the running-call set before any
            // call is issued.
            viewModel.runningCalls.clear()
            viewModel._isAPILoading.value = true
            // Payment details are fetched only while this fragment is the displayed one; when it
            // is shown again, onHiddenChanged fetches them.
            if (Utils.getCurrentDisplayingUMAFragment(activity) is FPSettingsFragment) {
                fetchUserPaymentDetailsV2()
            }
            if (loadSubscriptionDetails) {
                updateUserSubscriptionData()
            }
        }
    }

    /**
     * Loads the subscription details and feeds them into the same completion path as the payment
     * call.
     */
    private fun updateUserSubscriptionData() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            // Registers the call so that serviceDone waits for this response before rebuilding the
            // list.
            viewModel.runningCalls.add(FPSettingsViewModel.CALL.DELIVERY_SUBSCRIPTION)
            viewModel.fetchDeliverySubscriptionLiveData()
                .observe(viewLifecycleOwner) {
                    it?.let { response ->
                        if (response.status == DataWrapper.STATUS.SUCCESS) {
                            viewModel.setSubscriptionDetailsData(response.data?.data)
                            // Keeps the whole response so that onResume can skip this fetch next
                            // time.
                            response.data?.let {
                                subscriptionsDetails = it
                            }
                        } else {
                            viewModel.isApiFailed = true
                        }
                        // A failure with this error code moves to the member tab and skips
                        // serviceDone, so that round neither rebuilds the list nor shows the error
                        // dialog.
                        if (DataWrapper.STATUS.FAILED == response.status && response.errorCode == "OSMS-SUBSCRIPTION-00015") {
                            navigateToMemberTab()
                        } else
                            serviceDone(FPSettingsViewModel.CALL.DELIVERY_SUBSCRIPTION)
                    }
                }
        }
    }

    /**
     * The URL comes from the view model, and its flow type is passed through unchanged.
     */
    private fun openPaymentWebView() {
        launchPaymentWebviewFragment(
            url = viewModel.getPaymentURL(), paymentFlowType = viewModel.flowType
        )
    }

    /**
     * Opens the payment page over this screen in the delivery subscription mode, with the flow
     * type that the page reports its result under.
     */
    private fun launchPaymentWebviewFragment(url: String, paymentFlowType: String?) {
        addFragmentWithAnimation(
            com.dornerel.mcommerce.android.ui.PaymentWebViewFragment.newInstance(
                url,
                com.dornerel.mcommerce.android.ui.PaymentWebViewFragment.DELIVERY_SUBSCRIPTION,
                flowType = paymentFlowType
            ),
            "fpSettingsPaymentWebView",
            TAG,
            com.gg.uma.base.ui.BaseFragment.FragmentAnimation.RIGHT
        )
    }

    /**
     * Copies only the keys that are present; missing keys leave the defaults, and planId and
     * isUserOnFreeTrial then throw when first read.
     */
    private fun checkArguments() {
        arguments?.let {
            if (it.containsKey("subscriptionPlanId")) {
                // The string template turns a null value into the text "null", so a key stored
                // with null gives planId "null".
                planId = "${it.getString("subscriptionPlanId")}"
            }

            if (it.containsKey("subbedUserOptInChoice")) {
                isUserOnFreeTrial = it.getBoolean("subbedUserOptInChoice")
            }

            if (it.containsKey("create_subscription_res")) {
                // The cast to a non-null type throws if the stored value is null or of another
                // type; the same holds for the details cast below.
                createSubscriptionResponse = it.getSerializable("create_subscription_res") as CreateSubscriptionResponse
            }

            if (it.containsKey("delivery_sub_details_res")) {
                subscriptionsDetails = it.getSerializable("delivery_sub_details_res") as SubscriptionsDetails
            }

            if (it.containsKey(PAYMENT_UPDATED_ID)) {
                isPaymentUpdated = it.getBoolean(PAYMENT_UPDATED_ID, true)
            }

        }
    }

    /**
     * Requires a network connection; the shared payment observer receives the result.
     */
    override fun fetchUserPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.fetchDeliverySubscriptionPaymentWalletDetails().observe(
                viewLifecycleOwner, mPaymentDetailsObserverV2
            )
        }
    }

    /**
     * Reports one finished call to the view model. When callsDoneRunning returns true, loading
     * ends and the list is rebuilt with whatever data arrived; if any call failed, the error
     * dialog is shown over it, and try again reruns both the payment and subscription calls.
     */
    private fun serviceDone(service: FPSettingsViewModel.CALL) {
        viewModel.serviceDone(service)
        if (viewModel.callsDoneRunning()) {
            viewModel._isAPILoading.value = false
            if (!viewModel.isApiFailed) {
                populateFPSettingsList()
            } else {
                populateFPSettingsList()
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ ->
                        fetchFPSettingsData(loadSubscriptionDetails = true)
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    }, Gravity.CENTER, getString(R.string.fp_try_again), getString(R.string.fp_go_back))
            }
        }
    }

    /**
     * Routes navigation requests from the view model either to the phone dialer or to the
     * navigation controller.
     */
    private fun setUpNavigationObserver() {
        viewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        ) { screenNavigation: ScreenNavigation ->
            // Action 10001 opens the phone dialer instead of navigating
            if (screenNavigation.screenNavigationAction == 10001) {
                Util.openDefaultCallDialer(
                    requireContext(),
                    PHONE_NUMBER
                )
            } else {
                view?.let {
                    Navigation.findNavController(it).navigate(
                        screenNavigation.screenNavigationAction,
                        screenNavigation.extraData
                    )
                    // Clears the wallet push flag after navigating, so a recreated view does not
                    // open card selection again.
                    Util.clearFpWalletPushSection()
                }
            }
        }
    }

    /**
     * Does nothing offline; otherwise it registers REINSTATE_API, which the reinstate observer
     * marks done.
     */
    private fun callReinstateApi() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.runningCalls.add(FPSettingsViewModel.CALL.REINSTATE_API)
            viewModel.createOrReinstateSubscription(
                planId, "reinstate".lowercase()
            ).observe(
                viewLifecycleOwner, mCreateOrSubscriptionObserver
            )
        }
    }

    /**
     * Builds the list in a fixed order: a warning when the status is "Suspended", then marketing,
     * plan, phone line, the payment card or an add-card row, FAQ and terms, and cancel.
     */
    private fun populateFPSettingsList() {
        val dataList = arrayListOf<BaseUiModel>()

        if (viewModel.subscriptionStatus == "Suspended") {
            dataList.add(
                WarningMsgViewUiModel(null, null, getString(com.dornerel.andztp.R.string.card_error_warning), null, null)
            )
        }
        dataList.add(viewModel.getMarketingMsgUiModel())
        dataList.add(viewModel.getFPPlanDataUiModel())
        dataList.add(PhoneLineFPUiModel(String.format(getString(R.string.vip_phone_line_card_card_content_desc),getString(R.string.txt_vip_customer),getString(R.string.freshpass_m))).apply {
            // The apply block also marks the view model as being in the manage-plan flow and
            // recolors the status bar each time the list is rebuilt.
            viewModel.isManagePlanFlow = true
            if (activity != null) {
                requireActivity().setFPStatusBarColor(isFPTab = true, isMemberTab = false)
            }
            this.color = com.dornerel.andztp.R.color.fresh_pass_color_green_tea
            this.drawable = R.drawable.ic_icn_phone_line_for_sub
        })

        // When a card is selected, its error status and content description are computed from it;
        // otherwise the add-card row is used and the view model records that it was shown.
        viewModel.fPSelectedCardUiModel?.let { fpCardData ->
            fpCardData.themeColorRequired = false
            fpCardData.cardErrorStatus =
                viewModel.getCardErrorStatusMsg(fpCardData)
            // A null error status becomes "" before the content description is built.
            val cardErrorStatus = fpCardData.cardErrorStatus ?: ""
            fpCardData.contentDescription =
                viewModel.getCardContentDescription(cardErrorStatusMsg = cardErrorStatus)
            dataList.add(fpCardData)
        } ?: kotlin.run {
            viewModel.isAddNewCardShown = true
            dataList.add(FPAddNewCardDataUiModel(isAddCardTitleVisible = true))
        }


        dataList.add(
            FPFaqTncUiModel(
                false,
                false,
                false,
                R.color.uma_fp_color_1
            )
        )
        dataList.add(
            CancelFPUiModel(
                R.drawable.ic_fp_carrot_right_arrow,
                context?.getColor(R.color.uma_fp_color_1)
            )
        )
        // Replaces the whole list at once; observers receive the new list, not individual changes.
        viewModel._fPListLiveData.value = dataList

    }

    /**
     * The provider keys the view model to this fragment, so the same instance comes back after the
     * fragment is recreated.
     */
    private fun initViewModel() {
        context?.let {
            val factory = FPViewModelFactory(
                requireContext()
            )
            viewModel =
                ViewModelProvider(this, factory)[FPSettingsViewModel::class.java]
        }
    }

    /**
     * The arguments must be read before the view model exists, and both must be ready before
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArguments()
        initViewModel()
    }

    /**
     * When the fragment becomes visible again, it marks the payment as updated and refetches
     * payment details only; subscription details are not reloaded here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.isPaymentUpdated = true
            fetchFPSettingsData()
            if (activity != null) {
                // The first argument is always true in this branch, because hidden is false here.
                requireActivity().setFPStatusBarColor(!hidden, false)
            }
        }
    }

    /**
     * Always unregisters the wallet callback. With the manage push flag set, or with the wallet
     * push flag set (which is cleared first), it asks the grandparent dashboard to show its
     * subscription tab. A null or empty flow type goes back to the source flow. In these three
     * cases it returns true; otherwise it returns the base class result.
     */
    override fun onBackPressed(): Boolean {
        WalletDataHelper.setFpWalletCallBacks(null)
        var status = true
        if (Util.isFpManagePushSection()) {
            (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
        } else if (Util.isFpWalletPushSection()) {
            Util.clearFpWalletPushSection()
            (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
        } else if (viewModel.flowType.isNullOrEmpty()) {
            navigateBackToSourceFlow(viewModel.flowType)
        } else {
            status = super.onBackPressed()
        }
        return status
    }

    /**
     * Stops the landing timer started in onViewCreated.
     */
    fun stopRecording() {
        stopTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Reports the manage-plan page state with its status and funnel values.
     */
    private fun trackFPManagePlan() {
        val trackPairs = hashMapOf<DataKeys, Any>().also {
            it[DataKeys.FP_SUBSCRIPTION_STATUS] = FP_MANAGE_YOUR_PLAN_STATUS
            it[DataKeys.FP_SUBSCRIPTION_FUNNEL] = FP_MANAGE_YOUR_PLAN
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fp-manage-your-plan", trackPairs
        )
    }

    /**
     * Also clears the manage push flag, so that flag no longer changes how back is handled.
     */
    override fun onDestroy() {
        // Cleared only while it still points here, so a screen registered since keeps its own.
        if (WalletDataHelper.getFpWalletCallBacks() === this) {
            WalletDataHelper.setFpWalletCallBacks(null)
        }
        Util.clearFpManagePushSection()
        super.onDestroy()
    }

    /**
     * Reacts only while the status is "Suspended" and this fragment is the displayed one. An
     * expired card update, an added card, an updated card or a confirmed CVV update triggers a
     * reinstate; every other status is ignored. Matching is done by comparing the status name with
     * each constant's text.
     */
    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        if (viewModel.subscriptionStatus == "Suspended") {
            if (Utils.getCurrentDisplayingUMAFragment(activity) is FPSettingsFragment) {
                when (walletStatus.name) {
                    WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString(),
                    WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString(),
                    WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString(),
                    WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString() -> callReinstateApi()

                    else -> {}
                }
            }
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

}
