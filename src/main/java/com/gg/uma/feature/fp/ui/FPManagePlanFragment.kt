/*
 * Shows the subscription manage-plan screen as a list of UI models that a view model publishes.
 * onCreate reads the arguments and builds the view model. onViewCreated binds the layout and
 * copies the arguments into the view model. onResume then loads the payment wallet details, plus
 * the delivery subscription when no subscription details were passed in. Each response handler
 * calls serviceDone; once the view model reports no calls still running, the list is rebuilt, and
 * an error dialog is shown if any call failed. The fragment is also the wallet card status
 * callback: a card change on a suspended plan calls the reinstate API and then reloads the
 * subscription.
 */
package com.gg.uma.feature.fp.ui

import android.app.Activity
import android.os.Bundle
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
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel
import com.gg.uma.feature.fp.viewmodel.FPManagePlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPManagePlanViewModel.CALL
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import java.util.HashMap
import java.util.Locale
import kotlin.properties.Delegates

class FPManagePlanFragment : FPBaseFragment(R.layout.fragment_fp_base), WalletCardStatusCallback {

    /**
     * Read from the "create_subscription_res" argument. When it is present, onViewCreated does not
     * copy the subscription status argument into the view model.
     */
    private var createSubscriptionResponse: CreateSubscriptionResponse? = null
    /**
     * Comes from the arguments or from a successful subscription fetch. onResume uses it to skip
     * the subscription request. Navigation to the change-plan screen passes it on, and analytics
     * tracking reads it.
     */
    private var subscriptionsDetails: SubscriptionsDetails? = null


    /**
     * Set only when the arguments contain "subscriptionPlanId", and onViewCreated reads it, so
     * that key must be present. Appending "" turns a null value into the text "null".
     */
    lateinit var planId: String
    /**
     * The notNull delegate throws IllegalStateException if this is read before
     * "subbedUserOptInChoice" sets it in checkArguments.
     */
    private var isUserOnFreeTrial: Boolean by Delegates.notNull()
    private var isPaymentUpdated: Boolean = false
    /**
     * Selects which NAV value trackFPManagePlan reports.
     */
    private var isSuspendedSubscriptionCtaNavigation: Boolean = false
    private lateinit var viewModel: FPManagePlanViewModel
    /**
     * Stays null until onViewCreated binds the inflated view, so it is only used through safe
     * calls.
     */
    private var binding: FragmentFpBaseBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpManagePlan")
        // Starts the load metric. stopRecording stops it under the same name once a payment
        // details response arrives.
        startTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // Binds the view the base class already inflated from R.layout.fragment_fp_base instead of
        // inflating it again.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            // viewModel has to exist here, because initViewModel runs in onCreate; if the context
            // was null then, this access throws.
            viewmodel = viewModel
            setUpToolbar(
                this@FPManagePlanFragment.binding?.toolbarFp,
                title = getString(R.string.fp_title)
            )
        }

        // The arguments are copied into the view model before any observer or fetch runs, so the
        // first list built uses them.
        viewModel.flowType = this.arguments?.getString("fpFlowType")
        if (createSubscriptionResponse == null) {
            viewModel.subscriptionStatus = this.arguments?.getString(SUBSCRIPTION_STATUS) ?: ""
        }
        viewModel.isSubscriptionStatusTrial = isUserOnFreeTrial
        viewModel.subscriptionPlanId = planId
        // Passes the possibly null create response to the view model.
        viewModel.setCreateSubscriptionData(createSubscriptionResponse)
        setUpNavigationObserver()
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            openWalletSelectedCard()
        }
        trackFPManagePlan()
        // Registers this fragment for wallet card events. onBackPressed and onDestroy remove the
        // registration.
        WalletDataHelper.setFpWalletCallBacks(this)
        // The push flags are one-shot: the wallet flag opens the selected card screen and is
        // cleared at once, while the manage flag is only cleared.
        if (Util.isFpWalletPushSection()) {
            openWalletSelectedCard()
            Util.clearFpWalletPushSection()
        }
        if (Util.isFpManagePushSection()) {
            Util.clearFpManagePushSection()
        }

        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            viewModel.setMarginTopToZero = true
        }
    }

    /**
     * Example: when the arguments carried details with non-null data, that data goes to the view
     * model and only payment details are fetched; otherwise the subscription is fetched as well.
     */
    override fun onResume() {
        super.onResume()
        subscriptionsDetails?.data?.let {
            viewModel.setSubscriptionDetailsData(it)
            fetchFPManagePlanData(false)
        } ?: run {
            fetchFPManagePlanData(true)
        }
    }

    /**
     * Load the wallet selected card fragment.
     */
    private fun openWalletSelectedCard() =
        loadWalletSelectedCardFragment()

    /**
     * Update user subscription data and populate fp manage plan rc list.
     */
    private fun fetchFPManagePlanData(loadSubscriptionDetails: Boolean = false) {
        // When offline nothing is requested and the loading flag is left unchanged.
        if (isNetworkAvailable(requireContext())) {
            viewModel.isApiFailed = false
            // Clearing runningCalls first stops calls left from an earlier round from keeping
            // callsDoneRunning false.
            viewModel.runningCalls.clear()
            viewModel._isAPILoading.value = true
            // Payment details are requested only while this fragment is the one currently
            // displayed.
            if (Utils.getCurrentDisplayingUMAFragment(activity as? BaseActivity) is FPManagePlanFragment) {
                fetchUserPaymentDetailsV2()
            }

            if (loadSubscriptionDetails) {
                updateUserSubscriptionData()
            }
        }
    }

    /**
     * Marks the delivery subscription call as running, then observes a fresh LiveData tied to the
     * view lifecycle, so the result is delivered only while the view exists.
     */
    private fun updateUserSubscriptionData() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.runningCalls.add(CALL.DELIVERY_SUBSCRIPTION)
            viewModel.fetchDeliverySubscriptionLiveData()
                .observe(viewLifecycleOwner) {
                    it?.let {
                        if (it.status == DataWrapper.STATUS.SUCCESS) {
                            viewModel.setSubscriptionDetailsData(it.data?.data)
                            // Caching the wrapper lets later resumes skip this request, and the
                            // change-plan navigation can pass it on.
                            it.data?.let { subscriptionsDetails = it }
                        } else {
                            viewModel.isApiFailed = true
                        }
                        // Fall back to the member tab for this subscription error code
                        if (it.status == DataWrapper.STATUS.FAILED && it.errorCode.equals(
                                "OSMS-SUBSCRIPTION-00015"
                            )
                        ) {
                            // On this error code serviceDone is not called for the subscription
                            // call, so the loading flag and the list are left as they are.
                            navigateToMemberTab()
                        } else {
                            serviceDone(CALL.DELIVERY_SUBSCRIPTION)
                        }
                    }
                }

        }
    }

    /**
     * Each key is optional and only overwrites its field when present. The serializable casts
     * throw ClassCastException if a key holds another type.
     */
    private fun checkArguments() {
        this.arguments?.let {
            if (it.containsKey("subscriptionPlanId")) {
                planId =
                    it.getString("subscriptionPlanId") + ""
            }
            if (it.containsKey("subbedUserOptInChoice")) {
                isUserOnFreeTrial =
                    it.getBoolean("subbedUserOptInChoice")
            }
            if (it.containsKey("create_subscription_res")) {
                createSubscriptionResponse =
                    it.getSerializable("create_subscription_res") as CreateSubscriptionResponse
            }
            if (it.containsKey("delivery_sub_details_res")) {
                subscriptionsDetails = it.getSerializable("delivery_sub_details_res") as SubscriptionsDetails
            }
            if (it.containsKey(PAYMENT_UPDATED_ID)) {
                isPaymentUpdated = it.getBoolean(
                    PAYMENT_UPDATED_ID,
                    true
                )
            }
            if (it.containsKey(IS_SUSPENDED_SUBSCRIPTION_CTA_NAVIGATION)) {
                isSuspendedSubscriptionCtaNavigation = it.getBoolean(IS_SUSPENDED_SUBSCRIPTION_CTA_NAVIGATION,
                    false)
            }
        }
    }

    /**
     * Sets the loading flag and observes the wallet details with mPaymentDetailsObserverV2. The
     * network check and the handling match the other fetches.
     */
    override fun fetchUserPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.fetchDeliverySubscriptionPaymentWalletDetails()
                .observe(viewLifecycleOwner, mPaymentDetailsObserverV2)
        }
    }

    /**
     * Every response, success or failure, ends with serviceDone for the card details call and
     * stops the load timer, so the screen is never left waiting on this call.
     */
    private val mPaymentDetailsObserverV2 =
        Observer<DataWrapper<PaymentWalletDetailsResponse>> { walletDetailsResponse ->

            when {
                walletDetailsResponse.status == DataWrapper.STATUS.SUCCESS -> viewModel.onPaymentSuccess(
                    walletDetailsResponse,
                    true
                )
                else -> {
                    // Marks the round as failed; serviceDone then adds the error dialog after
                    // building the list.
                    viewModel.isApiFailed = true
                    LogAdapter.error(
                        TAG,
                        getString(R.string.uma_member_fp_plan_manage_plan_page_payment_api_failure) + " " + walletDetailsResponse.message,
                        true
                    )
                }
            }
            // Resets the flag that onHiddenChanged sets before a reload.
            viewModel.isPaymentUpdated = false
            serviceDone(CALL.CARD_DETAILS)
            stopRecording()

        }

    /**
     * Runs when a call finishes. The list is built once no calls remain, even on failure. In that
     * case the dialog's retry button reloads with the subscription request included, and its other
     * button dismisses the dialog and pops the back stack.
     */
    private fun serviceDone(service: CALL) {
        viewModel.serviceDone(service)
        if (viewModel.callsDoneRunning()) {
            viewModel._isAPILoading.value = false
            if (!viewModel.isApiFailed) {
                populateFPManagePlanList()
            } else {
                populateFPManagePlanList()
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ ->
                        fetchFPManagePlanData(true)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    17,
                    getString(R.string.fp_try_again),
                    getString(R.string.fp_go_back)
                )
            }
        }
    }

    /**
     * Action 10001 opens the dialer with PHONE_NUMBER. Every other action is used as a navigation
     * destination id with its extra bundle.
     */
    private fun setUpNavigationObserver() {
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                10001 -> {
                    Util.openDefaultCallDialer(requireContext(), PHONE_NUMBER)
                }
                R.id.fPChangePlanFragment -> {
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData.apply {
                               // The safe call adds "data_model" only when extraData is non-null,
                               // so a null bundle is navigated as null.
                               this?.putSerializable("data_model",
                                   subscriptionsDetails)
                            })
                    }
                }

                else -> view?.let {
                    Navigation.findNavController(it)
                        .navigate(
                            screenNavigation.screenNavigationAction,
                            screenNavigation.extraData
                        )
                }
            }
        }
    }


    /**
     * Reinstates the subscription for the current plan.
     */
    private fun callReinstateApi() {
        // Runs only when online. It registers the reinstate call in runningCalls, logs the
        // attempt, and observes the request with mCreateOrSubscriptionObserver.
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.runningCalls.add(CALL.REINSTATE_API)
            FPUtils.trackAppDLogsForCreateOrReinstateApi(javaClass.simpleName, "REINSTATE")
            viewModel.createOrReinstateSubscription(
                planId,
                "REINSTATE".lowercase(Locale.ROOT)
            ).observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)
        }
    }

    private val mCreateOrSubscriptionObserver = Observer<DataWrapper<CreateSubscriptionResponse>> {

        // serviceDone runs before the status is checked, so the list is rebuilt and loading ends
        // whatever the outcome.
        serviceDone(CALL.REINSTATE_API)
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            // After a successful reinstate the stored CVV is cleared. A suspended plan then
            // fetches the subscription again so the list shows the new state.
            PaymentPreferences.instance.cvv = null
            if (viewModel.subscriptionStatus == "Suspended") {
                updateUserSubscriptionData()
            }

        } else {
            // On failure the retry button calls the reinstate API again, and the other button
            // leaves the screen.
            displayError(
                getString(R.string.failed_to_load),
                getString(R.string.fp_error_msg),
                { _, _ ->
                    callReinstateApi()
                },
                { dialog, _ ->
                    dialog.dismiss()
                    parentFragmentManager.popBackStackImmediate()
                },
                17,
                getString(R.string.fp_try_again),
                getString(R.string.fp_go_back)
            )
            // The error is logged here only while the code-issue tracking flag is off.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                RewardUtils.appDLogError(
                    TAG,
                    String.format(getString(R.string.fp_manage_plan_reinstate_api_error), it.message)
                )
            }
        }
    }

    /**
     * Populates the Freshpass manage plan list.
     */
    private fun populateFPManagePlanList() {
        // The list is built in order: the savings card (pre-churn only), then any suspended
        // warning, the marketing message (without pre-churn), the plan, the phone line, the card
        // or add-card item, the FAQ/terms, and the cancel item (without pre-churn).
        val fplist = ArrayList<BaseUiModel>()

        // If Prechurn Enabled show fp savings card
        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            // The savings card is added only when the stored preference has one.
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).fpSavingsCardViewUiModel
                ?.let {  fplist.add(it) }
        }

        //suspended msg visibility
        if (viewModel.subscriptionStatus == "Suspended") {
            // Users flagged as sheer-suspended get the view model's spannable eligibility text;
            // other users get the generic card error warning.
            fplist.add(
                if (viewModel.isFPSheerSuspendedUser) {
                    WarningMsgViewUiModel(
                        spannableText = viewModel.getFPSheerSuspendedEligibleText()
                    )
                } else {
                    WarningMsgViewUiModel(text = getString(com.dornerel.andztp.R.string.card_error_warning))
                }
            )
        }

        if (!UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            fplist.add(viewModel.getMarketingMsgUiModel())
        }

        fplist.add(viewModel.getFPPlanDataUiModel())
        val phoneLineFPUiModel = PhoneLineFPUiModel(
            String.format(
                getString(R.string.vip_phone_line_card_card_content_desc),
                getString(R.string.txt_vip_customer),
                getString(R.string.freshpass_m)
            )
        )
        // Building the list also marks the manage-plan flow on the view model and sets the status
        // bar colour, so these run on every rebuild.
        viewModel.isManagePlanFlow = true
        activity?.let {
            (it as? Activity)?.setFPStatusBarColor(true, false)
        }
        phoneLineFPUiModel.apply {
            color = com.dornerel.andztp.R.color.fresh_pass_color_green_tea
            drawable = R.drawable.ic_icn_phone_line_for_sub
        }
        fplist.add(phoneLineFPUiModel)
        val fpSelectedCardUiModel = viewModel.fPSelectedCardUiModel
        // Shows the view model's selected card with its error status and accessibility text, or
        // marks and adds the add-new-card item when there is no card.
        if (fpSelectedCardUiModel != null) {
            fpSelectedCardUiModel.themeColorRequired = false
            fpSelectedCardUiModel.cardErrorStatus = viewModel.getCardErrorStatusMsg(fpSelectedCardUiModel)
            fpSelectedCardUiModel.contentDescription =
                viewModel.getCardContentDescription(fpSelectedCardUiModel.cardErrorStatus ?: "")
            fplist.add(
                fpSelectedCardUiModel
            )
        } else {
            viewModel.isAddNewCardShown = true
            fplist.add(
                FPAddNewCardDataUiModel(true)
            )
        }
        fplist.add(FPFaqTncUiModel(themeColorPrimaryRequired = false, themeColor = R.color.uma_fp_color_1))
        if (!UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            fplist.add(CancelFPUiModel(
                R.drawable.ic_fp_carrot_right_arrow,
                context?.getColor(
                    R.color.uma_fp_color_1
                )
            ))
        }

        // Publishing the new list replaces what the bound view shows.
        viewModel._fPListLiveData.value = fplist
    }

    /**
     * Returns early when detached, which leaves viewModel uninitialised and makes later accesses
     * throw.
     */
    private fun initViewModel() {
        if (context == null) return
        val factory: ViewModelProvider.Factory = FPViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[FPManagePlanViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkArguments must run first, because onViewCreated copies these fields into the view
        // model that is built next.
        checkArguments()
        initViewModel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // When the fragment is shown again, it marks the payment as updated, tracks the page,
            // reloads without the subscription request, and restores the status bar colour.
            viewModel.isPaymentUpdated = true
            trackFPManagePlan()
            fetchFPManagePlanData(false)
            activity?.let {
                it.setFPStatusBarColor(!hidden, false)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Leaving by back always unregisters before popping, whatever screen the callback points
        // to.
        WalletDataHelper.setFpWalletCallBacks(null)
        parentFragmentManager.popBackStack()
        return super.onBackPressed()
    }

    override fun onDestroy() {
        // Leaving without back also unregisters, but only while the callback still points here,
        // so a screen registered since keeps its own.
        if (WalletDataHelper.getFpWalletCallBacks() === this) {
            WalletDataHelper.setFpWalletCallBacks(null)
        }
        super.onDestroy()
    }

    /**
     * Uses the same metric name and timer type as the start in onViewCreated, so the right timer
     * is stopped.
     */
    fun stopRecording() {
        stopTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    private fun trackFPManagePlan() {
        val dataMap = HashMap<DataKeys, Any>()
        dataMap[DataKeys.FP_SUBSCRIPTION_STATUS] =
            "freshpass-manage-your-plan-status"
        dataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            "freshpass:manage-your-plan"
        // The verified-assistance message is added only when the cached details are sheer-verified
        // and have no promo expiry value.
        if (subscriptionsDetails?.data?.isSheerVerified == true && subscriptionsDetails?.data?.isPromoExpired.isNull()) {
                dataMap[DataKeys.USER_MESSAGES] =
                    "your-eligibility-for-gov-assistance-has-been-verified-your-plan-will-auto-renew"
        }

        // Suspended-subscription CTA arrivals report the snap link; other arrivals report the
        // manage-plan link.
        val snapTrackString = if (isSuspendedSubscriptionCtaNavigation) {
            "cta:freshpass:landing-subscribed|link|snap:suspended-subscription"
        }else{
            "cta:freshpass:landing-subscribed|link|manage-plan"
        }
        dataMap[DataKeys.NAV] = snapTrackString

        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fp-manage-your-plan",
            dataMap
        )
    }

    //WalletCardStatusCallback implemented callback method
    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        // Events are acted on only for a suspended subscription while this fragment is the one
        // displayed; other statuses are ignored.
        if (viewModel.subscriptionStatus == "Suspended" &&
            Utils.getCurrentDisplayingUMAFragment(activity as? BaseActivity) is FPManagePlanFragment
        ) {
            when (walletStatus.name) {
                // Matching compares enum names as strings. Any of these four card outcomes
                // triggers a reinstate, and every other status falls through with no action.
                WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString(),
                WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString(),
                WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString(),
                WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString(),
                -> {
                    callReinstateApi()
                }
            }
        }
    }

    // WalletCardStatusCallback implemented callback method
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {}

    companion object {
        private const val TAG = "FPManagePlanFragment"

        @JvmStatic
        fun newInstance(): FPManagePlanFragment {
            return FPManagePlanFragment()
        }


        const val DELIVERY_SUBSCRIPTION = "DELIVERY_SUBSCRIPTION"

        const val annual = "ANNUAL"

        /**
         * Number dialed when the view model sends navigation action 10001.
         */
        const val PHONE_NUMBER = "(555) 010-0100"

        const val PAYMENT_UPDATING_ID = "paymentUpdatingId"

        const val PAYMENT_UPDATED_ID = "paymentUpdatedId"

        const val SUBSCRIPTION_STATUS = "subscriptionStatus"

        const val IS_SUSPENDED_SUBSCRIPTION_CTA_NAVIGATION = "isSuspendedSubscriptionCtaNavigation"

        /**
         * Builds the argument bundle for FPManagePlanFragment
         *
         * @param subscriptionPlanId
         * @param subscriptionStatusTrial
         * @param subscriptionsDetails
         * @param subscriptionStatus
         * @param flowType
         * @param isPaymentUpdated
         * @param isUpdatingPaymentDetails
         * @param isSuspendedSubscriptionCtaNav
         * @return
         */
        @JvmStatic
        @JvmOverloads
        fun getFPBundleData(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subscriptionsDetails: SubscriptionsDetails?,
            subscriptionStatus: String,
            flowType: String = "",
            isPaymentUpdated: Boolean = false,
            isUpdatingPaymentDetails: Boolean = false,
            isSuspendedSubscriptionCtaNav: Boolean = false
        ): Bundle {
            // The keys match the ones checkArguments reads. Example: passing null
            // subscriptionsDetails omits "delivery_sub_details_res", so onResume fetches the
            // subscription itself.
            val bundle = Bundle()
            bundle.putString("subscriptionPlanId", subscriptionPlanId)
            bundle.putBoolean("subbedUserOptInChoice", subscriptionStatusTrial)
            if (subscriptionsDetails != null) bundle.putSerializable(
                "delivery_sub_details_res",
                subscriptionsDetails
            )
            bundle.putString(SUBSCRIPTION_STATUS, subscriptionStatus)
            bundle.putBoolean(PAYMENT_UPDATED_ID, isPaymentUpdated)
            bundle.putBoolean(PAYMENT_UPDATING_ID, isUpdatingPaymentDetails)
            // An empty flowType is stored as "", which onViewCreated passes to the view model
            // unchanged.
            bundle.putString("fpFlowType", flowType)
            bundle.putBoolean(IS_SUSPENDED_SUBSCRIPTION_CTA_NAVIGATION,
                isSuspendedSubscriptionCtaNav)
            return bundle
        }
    }
}
