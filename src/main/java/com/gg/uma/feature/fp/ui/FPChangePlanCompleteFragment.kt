/*
 * Shows the screen that follows a subscription plan change. It builds a list of UI models from the
 * stored subscription response and the user's payment wallet, and hands that list to the view
 * model's list LiveData. Fragment arguments are read in two passes: onCreate copies the plan id,
 * trial flag and subscription response into companion-object fields, and onViewCreated copies the
 * remaining flags into the view model. Every time the fragment resumes or is shown again, it
 * fetches wallet details, and the result observer rebuilds the list. A view timer starts when the
 * view is created and stops when the wallet result is handled.
 */
package com.gg.uma.feature.fp.ui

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
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel
import com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.fp.uimodel.FpSavingsCardViewUiModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.fp.viewmodel.FPChangePlanCompleteViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.ArrayList
import java.util.HashMap

class FPChangePlanCompleteFragment :
    FPBaseFragment(R.layout.fragment_fp_base) {

    /**
     * Assigned in initViewModel from onCreate, which runs before onViewCreated, so the binding and
     * argument code below can use it directly.
     */
    private lateinit var viewModel: FPChangePlanCompleteViewModel

    /**
     * Null until onViewCreated binds the inflated layout. reloadUI accesses it with safe calls.
     */
    private var binding: FragmentFpBaseBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpChangePlanComplete")
        startTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // The layout is already inflated by the base class constructor argument, so the binding is
        // attached to the existing view rather than inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel

            // Defaults to false when the argument or the bundle is missing. When it is true, the
            // toolbar hides its back button, the list shows action buttons instead of the cancel
            // row, and the confirmation analytics fire.
            viewModel.isConfirmScreenFirstLaunch =
                arguments?.getBoolean("confirm_screen_first_launch") ?: false

            setUpToolbar(
                toolbarFp,
                !viewModel.isConfirmScreenFirstLaunch,
                getString(R.string.fp_title)
            )
        }

        viewModel.isSheerVerifiedUser = arguments?.getBoolean("isSheerVerified") ?: false
        viewModel.flowType = arguments?.getString("fpFlowType")
        viewModel.renewalDate = arguments?.getString("subscription_renewel_date")
        viewModel.currentPlanExpiryDate = arguments?.getString("subscription_expiry_date")
        viewModel.isSubscriptionStatusTrial = arguments?.getBoolean("fpUserOnTrial") ?: false

        // Passes in the response that checkArguments stored in the companion object, so the view
        // model has plan data before the first wallet fetch fills the list.
        viewModel.setCreateSubscriptionData(createSubscriptionResponse)
        setUpnavigationObserver()
        // Confirmation analytics are sent only on the first launch after confirming, not when the
        // screen is reopened from plan management.
        if (viewModel.isConfirmScreenFirstLaunch) {
            trackPlanChangeConfirmationPage()
        }
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner){
            openWalletSelectedCard()
        }
        // A pending wallet push flag opens the selected card screen right away, then clears the
        // flag so it is not handled again on the next view creation.
        if(Util.isFpWalletPushSection()){
            openWalletSelectedCard()
            Util.clearFpWalletPushSection()
        }
        // The manage push flag needs no extra navigation here; it is only cleared.
        if(Util.isFpManagePushSection()){
            Util.clearFpManagePushSection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and payment card are rebuilt each time the user comes
        // back to this screen.
        fetchUserPaymentDetailsV2()
    }

    /**
     * Open wallet selected card screen
     */
    private fun openWalletSelectedCard() {
        loadWalletSelectedCardFragment()
    }

    /**
     * Trigger analytics once user land on plan change confirmation screen
     */
    private fun trackPlanChangeConfirmationPage() {
        // Gets the "disc:" prefix only for discounted users who are not sheer-verified. For
        // example, a status of "active" is reported as "disc:active".
        var identifier = ""
        if (viewModel.isDiscountedUser(createSubscriptionResponse)) {
            if (viewModel.isSheerVerifiedUser.not()) {
                identifier = "disc:"
            }
        }

        val mapOfIdentifiers = HashMap<DataKeys, Any>()
        mapOfIdentifiers[DataKeys.FP_SUBSCRIPTION_STATUS] =
            identifier + viewModel.getSfSubscriptionStatus()
        mapOfIdentifiers[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            identifier + viewModel.getSfSubscriptionFunnel()
        // The plan price is added for every discounted user, whether or not the prefix was
        // applied.
        if (viewModel.isDiscountedUser(createSubscriptionResponse)) {
            mapOfIdentifiers[DataKeys.FP_PLAN_PRICE] =
                viewModel.getSFPlanPrice(createSubscriptionResponse)
        }

        mapOfIdentifiers[DataKeys.NAV] =
            "cta:freshpass:manage-your-plan:change-selection|button|confirm"
        mapOfIdentifiers[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        AnalyticsReporter.trackState(
            AnalyticsScreen.FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS,
            mapOfIdentifiers
        )
    }

    /**
     * Does nothing when offline, so the loading flag is not raised and the list stays as it was.
     * observeOnce removes the observer after the first emission, so repeated resumes do not stack
     * observers.
     */
    override fun fetchUserPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.fetchDeliverySubscriptionPaymentWalletDetails().observeOnce(
                viewLifecycleOwner,
                mPaymentDetailsObserverV2
            )
        }
    }

    private fun setUpnavigationObserver() {
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // The action field holds either a special code or a navigation action id. Code 4024
            // returns to the FreshPass landing screen, 10001 opens the dialer with PHONE_NUMBER,
            // and any other value is passed to the NavController with its extra data.
            when (it.screenNavigationAction) {
                // back to the FreshPass landing screen
                4024 -> {
                    clearAllSubScreensTillFpFragment()
                }

                // call the support phone line
                10001 ->
                    Util.openDefaultCallDialer(requireContext(), PHONE_NUMBER)

                else -> view?.let { view ->
                    Navigation.findNavController(view).navigate(
                        it.screenNavigationAction,
                        it.extraData
                    )
                }
            }
        }
    }

    /**
     * Depends on planId having been set by checkArguments from the "subscriptionPlanId" argument.
     * The request type is sent in lowercase, and the log call uses the uppercase form.
     */
    private fun callReinstateApi() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            FPUtils.trackAppDLogsForCreateOrReinstateApi(
                javaClass.simpleName,
                "REINSTATE"
            )
            viewModel.createOrReinstateSubscription(planId, "REINSTATE".lowercase())
                .observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)
        }
    }

    /**
     * Clears the loading flag on every result. On success it drops the stored CVV. On failure it
     * offers a retry, which calls callReinstateApi again, or a go-back action, which pops this
     * fragment.
     */
    private val mCreateOrSubscriptionObserver =
        Observer<DataWrapper<CreateSubscriptionResponse>> { result ->
            viewModel._isAPILoading.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                PaymentPreferences.instance.cvv = null
            } else {
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ -> callReinstateApi() },
                    { dialog, _ ->
                        dialog.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    17,
                    retry = getString(R.string.fp_try_again),
                    dismiss = getString(R.string.fp_go_back)
                )
            }
        }

    /**
     * Order of rows: optional savings card, marketing message, current plan, new plan, optional
     * change-plan row, phone line, then either the selected card or an add-card button, FAQ/terms,
     * and finally the cancel row when this is not the first launch. A null selectedCardUiModel
     * produces the add-card button.
     */
    private fun populateFreshPassSettingsList(selectedCardUiModel: FPSelectedCardUiModel? = null) {
        val list = ArrayList<BaseUiModel>()
        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            viewModel.setMarginTopToZero = true
            // Only added when the preference holds a savings card model; a null value adds
            // nothing.
            val cardUiModel: FpSavingsCardViewUiModel? =
                AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext).fpSavingsCardViewUiModel
            cardUiModel?.let { list.add(it) }
        }
        list.add(viewModel.getMarketingMsgUiModel(createSubscriptionResponse))
        // The current and new plan rows are skipped when the view model returns null for the
        // stored response.
        viewModel.getFreshPassCurrentPlanData(createSubscriptionResponse)?.let { list.add(it) }
        viewModel.getFreshPassNewPlanData(createSubscriptionResponse)?.let { list.add(it) }
        if (UtilFeatureFlagRetriever.isFpPreChurnV2Enabled() && viewModel.showChange) {
            list.add(ChangePlanFPUiModel())
        }
        val phoneLineContent =
            String.format(
                getString(R.string.vip_phone_line_card_card_content_desc),
                getString(R.string.txt_vip_customer),
                getString(
                    R.string.freshpass_m

                )
            )
        val model = PhoneLineFPUiModel(
            vipPhoneLineContentDesc = phoneLineContent
        )

        (activity as MainActivity?)?.setFPStatusBarColor(true, false)
        // Setting this makes onHiddenChanged update the status bar colour whenever this fragment
        // is hidden or shown.
        viewModel.isManagePlanFlow = true

        selectedCardUiModel?.themeColorRequired = false

        viewModel.isChangePlanConfirmScreen = viewModel.isConfirmScreenFirstLaunch
        model.color = com.dornerel.andztp.R.color.fresh_pass_color_green_tea
        model.drawable = R.drawable.ic_icn_phone_line_for_sub
        list.add(model)
        // The error status is worked out first because the content description is derived from it.
        // An empty string is used when there is no card.
        selectedCardUiModel?.cardErrorStatus =
            viewModel.getCardErrorStatusMsg(selectedCardUiModel)
        selectedCardUiModel?.contentDescription =
            viewModel.getCardContentDescription(
                selectedCardUiModel?.cardErrorStatus ?: ""
            )
        if (selectedCardUiModel != null) list.add(selectedCardUiModel)
        else
        // show add new card button when no card is added
            list.add(FPAddNewCardDataUiModel(shouldShowCta = true))
        list.add(
            FPFaqTncUiModel(
                isContactUsEnabled = false,
                textColor = R.color.uma_fp_color_1,
            )
        )

        // On first launch the view model sets up its action buttons in place of the cancel row.
        if (viewModel.isConfirmScreenFirstLaunch) {
            viewModel.initActionBtn()
        } else {
            val cancelFpUiModel = CancelFPUiModel(
                cancelBtnDrawable = R.drawable.ic_fp_carrot_right_arrow,
                cancelBtnTextColorId = context?.getColor(
                    R.color.uma_fp_color_1
                )
            )
            list.add(cancelFpUiModel)
        }
        // Publishing the list replaces the previous contents completely, so each rebuild starts
        // from an empty list.
        viewModel._fPListLiveData.value = list
    }

    /**
     * On success, the view model turns the wallet response into the selected card model. On
     * failure, the error is logged, the list is still built with the add-card button, and a
     * retry/go-back dialog is shown. Both paths clear the loading flag.
     */
    private val mPaymentDetailsObserverV2 = Observer<DataWrapper<PaymentWalletDetailsResponse>> {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            populateFreshPassSettingsList(viewModel.onPaymentSuccess(it))
            viewModel._isAPILoading.value = false
        } else {
            LogAdapter.error(
                TAG,
                getString(R.string.uma_member_fp_change_plan_confirmation_page_payment_api_failure) + " " + it.message,
                true
            )
            populateFreshPassSettingsList(null)
            viewModel._isAPILoading.value = false
            displayError(
                getString(R.string.failed_to_load),
                getString(R.string.fp_error_msg),
                { _, _ -> fetchUserPaymentDetailsV2() },
                { dialog, _ ->
                    dialog.dismiss()
                    parentFragmentManager.popBackStackImmediate()
                },
                17,
                retry = getString(R.string.fp_try_again),
                dismiss = getString(R.string.fp_go_back)
            )
        }
        // Resets the flag that onHiddenChanged sets before a refresh, and stops the view timer
        // started in onViewCreated.
        viewModel.isPaymentUpdated = false
        stopRecording()
    }

    private fun initViewModel() {
        // The view model is created only when a context is attached; otherwise the lateinit
        // property stays unset.
        context?.let {
            viewModel = ViewModelProvider(
                this,
                FPViewModelFactory(requireContext())
            )[FPChangePlanCompleteViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before the view model is created, so the companion fields are ready
        // by the time onViewCreated passes the response along.
        checkArguments()
        initViewModel()

    }

    /**
     * Each field is written only if its key is present, so values left by an earlier instance stay
     * in the companion object when a key is missing.
     */
    private fun checkArguments() = arguments?.run {
        if (containsKey("subscriptionPlanId")) {
            planId = getString("subscriptionPlanId").toString()
        }
        if (containsKey("fpUserOnTrial")) {
            userOnTrial = getBoolean("fpUserOnTrial")
        }

        if (containsKey("create_subscription_res")) {
            createSubscriptionResponse =
                getSerializable("create_subscription_res") as CreateSubscriptionResponse
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        //NOP
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment is shown and already visible, payment details are refreshed with
        // isPaymentUpdated set. When it is shown but not yet visible, a full reload runs only
        // under the pre-churn flags: either a discounted plan was opted into, or the V2 flag is on
        // and the change row is showing.
        if (hidden.not() && isVisible) {
            setCurrentlyVisiblePageName("fpChangePlanComplete")
            viewModel.isPaymentUpdated = true
            fetchUserPaymentDetailsV2()
        } else if (hidden.not()) {
            if (UtilFeatureFlagRetriever.isFpPreChurnEnabled() && FPUtils.isFpPreChurnDiscountedPlanOpted) {
                reloadUI()
            } else if (UtilFeatureFlagRetriever.isFpPreChurnV2Enabled()) {
                if (viewModel.showChange) reloadUI()
            }
        }
        if (viewModel.isManagePlanFlow) {
            (activity as MainActivity?)?.setFPStatusBarColor(!hidden, false)
        }
    }

    /**
     * Set Flag to Refresh data
     * Scroll List to top
     * Fetch subscription api data
     */
    private fun reloadUI() {
        // Treats the reload like a fresh confirmation: no back button, action buttons instead of
        // cancel, and the list scrolled to the top.
        viewModel.isConfirmScreenFirstLaunch = true
        setUpToolbar(
            toolbarBinding = binding?.toolbarFp,
            showBackButton = false,
            title = getString(R.string.fp_title)
        )
        binding?.rvRewards?.scrollToPosition(0)
        updateUserSubscriptionData()
    }

    /**
     * The stored response is replaced only on success. Wallet details are fetched whatever the
     * outcome, so the list is always rebuilt from whichever response is current.
     */
    private fun updateUserSubscriptionData() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            viewModel.fetchDeliverySubscriptionLiveData()
                .observe(viewLifecycleOwner) { result ->
                    viewModel._isAPILoading.value = false
                    result?.apply {
                        if (status == DataWrapper.STATUS.SUCCESS) {
                            // Writes to the companion object as well as the view model, so later
                            // list builds and analytics use the new response.
                            createSubscriptionResponse =
                                data?.data?.toCreateSubscriptionResponse()
                            viewModel.setCreateSubscriptionData(createSubscriptionResponse)
                        }
                        fetchUserPaymentDetailsV2()
                    }
                }
        }
    }

    /**
     * Uses the same timer name and type as the startTimer call in onViewCreated, which is what
     * pairs the two calls.
     */
    fun stopRecording() {
        stopTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * These fields are static, so they are shared by every instance of this fragment and keep
     * their values after an instance is destroyed.
     */
    companion object {
        private val TAG = FPChangePlanCompleteFragment::class.java.simpleName
        lateinit var planId: String
        var userOnTrial: Boolean = false
        private var createSubscriptionResponse: CreateSubscriptionResponse? = null
        const val PHONE_NUMBER = "(555) 010-0100"

        @JvmStatic
        fun newInstance() = FPChangePlanCompleteFragment()
    }
}
