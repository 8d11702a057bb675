/*
 * Runs the checkout FreshPass plan screen: it reads the checkout response and benefits from its
 * arguments into a fragment-scoped CheckoutFPPlansViewModel, fetches the user's payment wallet
 * details, and reacts to LiveData events from that view model. Those events navigate, show a
 * payment method bottom sheet, open the wallet module, or call the save or remove subscription
 * APIs. Each API result is written into the activity-scoped ProgressiveFlowViewModel (fpIntent,
 * plan type, amount, analytics pair) before that view model's onBackPressed hands control back to
 * the checkout flow. The view model must be created in onCreate, before onViewCreated binds the
 * layout and wires the observers. While the fragment exists it is registered as the wallet card
 * status callback, so card changes made in the wallet module return through walletCardStatus.
 */
package com.gg.uma.feature.fp.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.observe
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentMethodBottomSheetFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBinding
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import java.util.Date
import java.util.HashMap

/**
 * Implements WalletCardStatusCallback so the wallet module can report card additions and updates
 * back to this screen while it is registered.
 */
class CheckoutFPPlansFragment : BaseFragment(
    R.layout.fragment_checkout_fp_plans
), WalletCardStatusCallback {
    /**
     * Set in onViewCreated; every use goes through a safe call, so work posted or observed after
     * the view is gone does nothing.
     */
    private var binding: FragmentCheckoutFpPlansBinding? = null
    private var subscriptionPlansDetails: SubscriptionPlansDetails? = null
    private lateinit var checkoutViewModel: CheckoutFPPlansViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Kept after showing so a later successful wallet fetch can refresh the sheet's description
     * text.
     */
    private var paymentBottomSheet: CheckoutFpPaymentMethodBottomSheetFragment? = null
    /**
     * True only when returningCustomer is explicitly false; a missing subscription preference
     * leaves it false.
     */
    private var isUnSubscribedUser = false
    /**
     * Duration in milliseconds passed to smoothScrollTo when scrolling to the benefits area.
     */
    private val scrollDuration = 100
    /**
     * Caption of the plan that was selected when the screen opened; the save observer compares it,
     * ignoring case, with the newly selected plan to decide whether the plan changed.
     */
    private var previousSelectedPlan: String? = ""
    /**
     * Assigned in onViewCreated before any wallet navigation can read it.
     */
    private lateinit var shopSettings: ShopSettings

    /**
     * Scoped to the activity so the fpIntent, plan type and back navigation set here are shared
     * with the host checkout flow; NONE locking is used because it is only touched from the main
     * thread.
     */
    private val progressiveFlowViewModel: ProgressiveFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(OrderRepository()))[ProgressiveFlowViewModel::class.java]
    }

    companion object {
        const val CHECKOUT_FP_MEDIAPLACEMENT = "checkout:fulfillment|freshpass"
        const val CHECKOUT_FP_TRIAL_MEDIAPLACEMENT = "checkout:fulfillment|freshpass-trial"
        const val CHECKOUT_FP_CHOOSE_PLAN = "checkout-freshpass-choose-plan"
        const val CHECKOUT_FP_TRIAL_CHOOSE_PLAN =
            "checkout-freshpass-trial-choose-plan"
        private const val SUBSCRIPTION_PLANS = "SUBSCRIPTION_PLANS"
        const val ARG_CHECK_OUT_RESPONSE = "ARG_CHECK_OUT_RESPONSE"
        const val ARG_SUBSCRIPTION_PLAN_DETAILS = "ARG_SUBSCRIPTION_PLAN_DETAILS"
        const val FOUR = 4
        val TAG = CheckoutFPPlansFragment::class.java.simpleName
        const val CHECKOUT_SHOP_SETTINGS = "CHECKOUT_SHOP_SETTINGS"
        const val FP_BENEFITS_DATA = "FP_BENEFITS_DATA"

        /**
         * Outcome of this screen that is stored in ProgressiveFlowViewModel.fpIntent; state is the
         * string form of each outcome.
         */
        enum class FpIntent(val state: String) {
            ADDED("added"),
            REMOVED("removed"),
            CHANGED_TO_MONTHLY_PLAN("changedToMonthlyPlan"),
            CHANGED_TO_ANNUAL_PLAN("changedToAnnualPlan"),
            I_AM_NOT_INTERESTED("iAmNotInterested"),
            DEFAULT("default"),
            ADDED_AFTER_UPDATING_FROM_GIFT_CARD("addedAfterUpdatingFromGiftCard")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the view models here because onViewCreated and all the observers read the
        // lateinit checkoutViewModel.
        initViewModel()
    }

    private fun initViewModel() {
        // The lateinit view models are only assigned while the fragment is attached to a context.
        if (context != null) {
            // Fragment-scoped, so plan selection state lives only as long as this screen.
            checkoutViewModel = ViewModelProvider(
                this,
                CheckoutFPPlansViewModelFactory(
                    requireContext(), BannerDisclaimerPreferences(Settings.GetSingltone().appContext), OrderRepository(),
                    FPRepository()
                )
            )[CheckoutFPPlansViewModel::class.java]
            // Activity-scoped instance, passed on to the benefits carousel adapter.
            mainActivityViewModel =
                ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("checkoutFP")
        // Binds the layout that BaseFragment inflated from the constructor's layout id.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = checkoutViewModel
            // The view model serves both as the layout's data source and as its click listener.
            it.listener = checkoutViewModel
        }
        // Unregistered in onDestroy; until then wallet status changes are delivered to
        // walletCardStatus.
        WalletDataHelper.setFpShopProgressiveCallback(this)
        arguments?.let {
            // Two argument shapes are accepted; when both keys are present the checkout response
            // wins and the plan details are not read.
            if (requireArguments().containsKey(ARG_CHECK_OUT_RESPONSE)) {
                checkoutViewModel.checkoutResponse = requireArguments().getSerializable(
                    ARG_CHECK_OUT_RESPONSE
                ) as Checkout?
                val checkoutResponse = checkoutViewModel.checkoutResponse
                //set old plan name
                previousSelectedPlan =
                    FPUtils.getSelectedFpPlan(checkoutResponse?.subscriptionPreference?.subscriptionPlans)?.caption

                isUnSubscribedUser =
                    checkoutResponse?.subscriptionPreference?.returningCustomer == false
                // Both flags are derived from the same response: hasSubscription means a plan is
                // already on the cart's slots.
                checkoutViewModel.hasSubscription = checkoutResponse?.slots?.hasSubscription == true

                // Safe cast, so a missing or differently typed benefits entry yields null rather
                // than an exception.
                checkoutViewModel.benefitsResponse =
                    requireArguments().getSerializable(FP_BENEFITS_DATA) as? BenefitsResponse?
                checkoutViewModel.updatePlans(
                    isUnSubscribedUser, checkoutResponse?.subscriptionPreference
                )
                // Must run after checkoutResponse is set, since it reads the tender allocation
                // from it.
                isSafewayPaySelected(checkoutResponse)

                checkoutViewModel.showFreshPassTermsAndConditionText(checkoutResponse)
            } else if (requireArguments().containsKey(ARG_SUBSCRIPTION_PLAN_DETAILS)) {
                subscriptionPlansDetails =
                    requireArguments().getSerializable(ARG_SUBSCRIPTION_PLAN_DETAILS) as SubscriptionPlansDetails?
            }

        }
        // Falls back to primary shop settings with the "SHOP_FRESH_PASS" entry point when the
        // caller passes none.
        shopSettings =
            arguments?.getParcelable(CHECKOUT_SHOP_SETTINGS) ?: ShopSettings(
                isPromary = true, entryPoint = "SHOP_FRESH_PASS"
            )
        // Both flags default to false when absent; they steer analytics, back handling and the
        // intent set after save or remove.
        checkoutViewModel.isFpPlansInOrderSummary =
            arguments?.getBoolean("IS_FP_PLANS_IN_ORDER_SUMMARY") ?: false

        checkoutViewModel.checkoutEditPlanFlow =
            arguments?.getBoolean("CHECKOUT_EDIT_PLAN_FLOW") ?: false

        binding?.hasSubscription =
            checkoutViewModel.checkoutResponse?.slots?.hasSubscription == true

        // Observers are wired before the wallet fetch and analytics so no view model event emitted
        // by them is missed.
        setUpObserver()
        handleTrackStateForFpPlansScreen()
        fetchFpPaymentWalletDetails()

        // Makes the annual plan's monthly credit text focusable by accessibility services and
        // scrolls it into view when it gains accessibility focus.
        binding?.extendedPlanAnnual?.txtMonthlyCreditService?.let { textView ->
            ViewCompat.setAccessibilityDelegate(textView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS)
                }

                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        // Scrolls so the bottom edge of the text view is reached; uses the text
                        // view's own bottom coordinate.
                        binding?.scrollView?.smoothScrollTo(0, textView.bottom)
                    }
                }
            })
        }
    }

    /**
     * Sets the last used payment flags from the tender allocation summary:
     * credit card when every tender is a credit card, EBT card otherwise.
     */
    private fun isSafewayPaySelected(checkoutResponse: Checkout?) {
        // Example: tenders [CREDITCARD, CREDITCARD] give credit true and EBT false; [CREDITCARD,
        // other] give credit false and EBT true; an empty list gives both false because all() is
        // true on empty and the isNotEmpty check cancels it. A null summary leaves both flags
        // unchanged.
        checkoutResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.let { tenderAllocationSummary ->
            checkoutViewModel.lastPaidWithCreditCard =
                tenderAllocationSummary.all { it.getPaymentTypeValue().paymentType == "CREDITCARD" } &&
                    tenderAllocationSummary.isNotEmpty()
            checkoutViewModel.lastPaidWithEbtCard =
                !tenderAllocationSummary.all { it.getPaymentTypeValue().paymentType == "CREDITCARD" } &&
                    tenderAllocationSummary.isNotEmpty()
        }
    }

    private fun fetchFpPaymentWalletDetails() {
        // Timer, loading flag and observer form a pair: paymentWalletDetailsObserver clears the
        // loading flag and stops the timer on every status.
        walletApiStartTimer()
        checkoutViewModel._isAPILoading.value = true
        checkoutViewModel.fetchFpPaymentWalletDetails().observe(
            viewLifecycleOwner, paymentWalletDetailsObserver
        )
    }

    /**
     * On success only the first payment method decides FreshPass ineligibility; any other status
     * resets the flag to false.
     */
    private val paymentWalletDetailsObserver =
        Observer<DataWrapper<PaymentWalletDetailsResponse>> {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    checkoutViewModel.isInEligibleForFreshPass =
                        it.data?.paymentMethods?.firstOrNull()?.isInEligibleForFreshPass == true
                    checkoutViewModel.paymentDetails = it.data
                    // Updates an already-shown payment sheet, since its description depends on the
                    // fetched payment details.
                    paymentBottomSheet?.setDescription(
                        checkoutViewModel.confirmPaymentDescText)
                }

                else -> {
                    if (checkoutViewModel.isInEligibleForFreshPass) {
                        checkoutViewModel.isInEligibleForFreshPass = false
                    }
                }
            }
            checkoutViewModel._isAPILoading.value = false
            walletApiStopTimer()
        }

    private fun setUpObserver() {
        checkoutViewModel.getScreenNavigationLiveDataObserver().observe(
            viewLifecycleOwner
        ) {
            // The back arrow id is handled locally; every other action id is treated as a
            // navigation destination with its extra data.
            if (it.screenNavigationAction == R.id.iv_back_arrow) {
                handleBackButton()
            } else {
                // Navigation only happens while the fragment still has a view.
                view?.run {
                    Navigation.findNavController(this)
                        .navigate(it.screenNavigationAction, it.extraData)
                }
            }
        }
        // Terms text is handed to the shared flow view model, which displays it outside this
        // fragment.
        observe(checkoutViewModel.freshPassTermsLiveData) { text ->
            progressiveFlowViewModel.showFPTerms(text!!)
        }
        observe(checkoutViewModel.announceFPBtnState) { flag ->
            setADAAfterBtnClick(flag!!)
        }
        // The view model only signals; the API call and its observer live in this fragment.
        observe(checkoutViewModel.getCallSaveSubscriptionApi()) {
            callSaveSubscriptionApi()
        }
        observe(checkoutViewModel.updateStartButton) {
            // Button and link texts are read from view model properties each time the view model
            // signals a change.
            binding?.lytStartTrial?.btnStartTrial?.text = checkoutViewModel.startTrialText
        }

        observe(checkoutViewModel.updateNotInterestedText) {
            binding?.lytStartTrial?.tvNotInterested?.text = checkoutViewModel.notInterestedText
        }
        observe(checkoutViewModel.updateImNotInterestedCTAClick) {
            // Records the decline on the shared view model so the checkout flow can react after
            // this screen closes.
            progressiveFlowViewModel.fpIntent = FpIntent.I_AM_NOT_INTERESTED
        }
        observe(checkoutViewModel.showAddPaymentBottomSheet) {
            showAddPaymentMethodBottomSheet()
        }
        observe(checkoutViewModel.getRemoveSubscriptionApi()) {
            callRemoveSubscriptionApi()
        }
        // Same removal as above, but first logs that the plan was removed by closing.
        observe(checkoutViewModel.getRemoveSubscriptionApiFromCancelButton()) {
            AdobeAnalytics.trackAction("fp|closed-to-remove-plan", HashMap<String, Any?>())
            callRemoveSubscriptionApi()
        }
        // Uses a dedicated observer because the carousel adapter is created lazily on the first
        // non-empty list.
        checkoutViewModel.freshUnsubbedBenefitsItemList.observe(
            viewLifecycleOwner, mfpUnsubbedBenefitsItemListObserver
        )

        observe(checkoutViewModel.scrollToFpPlanBenefits) {
            scrollToFpPlanBenefitsView()
        }
    }

    /**
     * Posted so it runs after layout, when tvTerms has a measured bottom; then focuses the first
     * carousel item for accessibility.
     */
    private fun scrollToFpPlanBenefitsView() =
        binding?.scrollView?.post {
            binding?.tvTerms?.bottom?.let { bottomPosition ->
                binding?.scrollView?.smoothScrollTo(
                    0, bottomPosition,
                    scrollDuration
                )
            }
            binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.getChildAt(0)?.requestFocus()
        }

    /**
     * Reuses an existing adapter when present; an empty list never replaces existing items.
     * Without an adapter, one is created only for a non-empty list, with the view model as its
     * click handler.
     */
    private val mfpUnsubbedBenefitsItemListObserver = Observer<List<BaseUiModel>> { it ->
        val freshUnsubbedBenefitsListAdapter: MemberFPUnSubbedAdapter? =
            binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter as? MemberFPUnSubbedAdapter
        freshUnsubbedBenefitsListAdapter?.run {
            if (it.isNotEmpty()) {
                submitList(it)
            }
        } ?: run {
            if (it.isNotEmpty()) {
                // The view model is passed as the adapter's OnClick listener, which needs an
                // unchecked cast.
                @Suppress("UNCHECKED_CAST")
                MemberFPUnSubbedAdapter(
                    checkoutViewModel as OnClick<BaseUiModel>, mainActivityViewModel = mainActivityViewModel
                ).run {
                    submitList(it)
                    binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter = this
                }
            }
            binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows add payment method bottom sheet
     */
    private fun showAddPaymentMethodBottomSheet() {
        // Captured once when the sheet opens; the analytics labels below use this value, while the
        // branch conditions read the live view model flag.
        val isInEligibleForFreshPass: Boolean = checkoutViewModel.isInEligibleForFreshPass
        val bottomSheet = CheckoutFpPaymentMethodBottomSheetFragment().apply {
            // The sheet builds its content from the view model's payment UI model passed under
            // "data_model".
            arguments = bundleOf("data_model" to checkoutViewModel.checkoutFpPaymentUiModel)
        }
        // Analytics differ: with a payment method already added a confirm view is logged whose nav
        // embeds the trial duration, e.g. a duration of 30 gives "...start-30-day-free-trial";
        // otherwise an add-payment or payments view is logged.
        if (checkoutViewModel.isFpPaymentMethodAdded) {
            val analyticsMap: HashMap<DataKeys, Any> = HashMap()
            analyticsMap[DataKeys.MODAL_LINK] = "fp:confirm-payment-method|view"
            analyticsMap[DataKeys.NAV] = "cta:freshpass-plan-selection|button|start-${
                checkoutViewModel.getTrialDuration(
                    checkoutViewModel.checkoutResponse
                )
            }-day-free-trial"
            handleAnalyticsForBottomSheet("modalView", analyticsMap)
        } else {
            handleAnalyticsForBottomSheet(
                "modalView",
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_LINK, if (isInEligibleForFreshPass) "fp-payments|view"
                    else "fp:add-payment-method|view"
                )
            )
        }

        // Observed with the sheet as lifecycle owner, so the callback stops when the sheet is
        // destroyed.
        bottomSheet.onClickCallback.observe(
            bottomSheet
        ) {
            when (it) {
                "CLOSE_BUTTON" -> {
                    bottomSheet.dismiss()
                    binding?.lytStartTrial?.btnStartTrial?.requestFocus()
                }

                "add_payment_method" -> {
                    // With a payment method on file and FreshPass eligibility, continuing saves
                    // the subscription directly; otherwise it logs the click and opens the wallet
                    // module to add payment.
                    if (checkoutViewModel.isFpPaymentMethodAdded && !checkoutViewModel.isInEligibleForFreshPass) {
                        progressiveFlowViewModel.fpPaymentContinueCtaClicked = true
                        callSaveSubscriptionApi()
                    } else {
                        handleAnalyticsForBottomSheet(
                            "modalClick",
                            AnalyticsReporter.mapWith(
                                DataKeys.MODAL_LINK, if (isInEligibleForFreshPass) "fp-payments|continue"
                                else "fp:add-payment-method|add-payment-method"
                            )
                        )
                        openWalletModule()
                    }
                }

                "subscribe_later" -> {
                    // With a usable payment method this opens the wallet module; otherwise it
                    // logs, closes the sheet and leaves the screen without subscribing.
                    if (checkoutViewModel.isFpPaymentMethodAdded && !checkoutViewModel.isInEligibleForFreshPass) {
                        openWalletModule()
                    } else {
                        handleAnalyticsForBottomSheet(
                            "modalClick",
                            AnalyticsReporter.mapWith(
                                DataKeys.MODAL_LINK, if (isInEligibleForFreshPass) "fp-payments|subscribe-later"
                                else "fp:add-payment-method|continue-without-freshpass"
                            )
                        )
                        bottomSheet.dismiss()
                        progressiveFlowViewModel.onBackPressed()
                    }
                }
            }
        }
        // Stored before showing so the wallet observer can update it; the tag used here is the one
        // paymentBottomSheetDismiss looks up.
        paymentBottomSheet = bottomSheet
        bottomSheet.show(childFragmentManager, CheckoutFpPaymentMethodBottomSheetFragment::class.java.simpleName)
    }

    /**
     * Open AnW SDK Wallet module to add payment method
     */
    private fun openWalletModule() {
        // Does nothing when the fragment is detached or the session has no token value.
        context?.let {
            val preferences = UserPreferences(it)
            UserSession.token?.rawValue?.let { tokenId ->
                ConnectedExperiencesUtil.navigateToShop(
                    it,
                    customerGuID = preferences.safeCustGuID,
                    clubCardNumber = preferences.clubCard,
                    storeId = preferences.storeId,
                    zipCode = preferences.postalCode,
                    uuid = preferences.safeCustUuID ?: "",
                    firstName = preferences.firstName,
                    lastName = preferences.lastName,
                    accessToken = tokenId,
                    email = preferences.email,
                    module = "shop",
                    shopSettings = shopSettings,
                    analyticsSettings = Util.getAnalyticsSettings(it)
                )
            }
        }
    }

    /**
     * ADA for fp annual and monthly add plan clicks
     */
    private fun setADAAfterBtnClick(isPlanSelected: Boolean) {
        // Announces the selected or unselected string so screen reader users hear the result of a
        // plan button tap.
        requireView().announceForAccessibility(
            getString(
                if (isPlanSelected) R.string.fp_btn_selected_title
                else R.string.unselected
            )
        )
    }

    /**
     * Tracks the screen state. In the order summary's edit plan flow the nav value is a fixed
     * edit-plan link, using the snap variant only when any plan is isSheerVerified and the feature
     * flag is on, and the method returns early. Elsewhere in the order summary the view model's
     * sfNavValue is used; outside it no nav value is sent.
     */
    private fun handleTrackStateForFpPlansScreen() {
        val map: HashMap<DataKeys, Any> = HashMap()
        // A missing returningCustomer counts as not returning.
        val isReturning = checkoutViewModel.checkoutResponse?.subscriptionPreference?.returningCustomer ?: false
        map[DataKeys.FP_SUBSCRIPTION_FUNNEL] = checkoutViewModel.getSfSubscriptionFunnel(isReturning)
        map[DataKeys.MEDIAPLACEMENT] = checkoutViewModel.getSfMediaPlacement(isReturning)
        if (checkoutViewModel.isFpPlansInOrderSummary) {
            if (checkoutViewModel.checkoutEditPlanFlow) {
                map[DataKeys.NAV] =
                    if (checkoutViewModel.checkoutResponse?.subscriptionPreference?.subscriptionPlans?.any { it.isSheerVerified == true } == true && UtilFeatureFlagRetriever.isFpSnapV1()) "cta:checkout|link|snap:edit-plan"
                    else "cta:checkout|link|edit-plan"
                LoyaltyAnalytics.loyaltyTrackStateWithMap(
                    "checkout-fp-plans-screen", map
                )
                return
            }
        }

        if (checkoutViewModel.isFpPlansInOrderSummary) {
            map[DataKeys.NAV] = checkoutViewModel.sfNavValue
        }

        LoyaltyAnalytics.loyaltyTrackStateWithMap("checkout-fp-plans-screen", map)
    }

    /**
     * Thin wrapper that sends a named action with its data map to analytics.
     */
    private fun handleAnalyticsForBottomSheet(action: String, dataMap: HashMap<DataKeys,Any>) {
        AdobeAnalytics.trackAction(action, dataMap)
    }

    private fun callSaveSubscriptionApi() {
        checkoutViewModel._isAPILoading.value = true
        // Each call observes the LiveData returned by saveSubscription; mSaveSubscriptionObserver
        // clears the loading flag.
        checkoutViewModel.saveSubscription(checkoutViewModel.checkoutResponse)
            .observe(viewLifecycleOwner, mSaveSubscriptionObserver)
    }

    /**
     * From the order summary the back press just leaves. Otherwise, when the cart has a
     * subscription but enableActionBtn is false, the plan is removed first and the remove observer
     * performs the back navigation.
     */
    private fun handleBackButton() {
        if (checkoutViewModel.isFpPlansInOrderSummary) {
            progressiveFlowViewModel.onBackPressed()
        } else {
            val subPref = checkoutViewModel.checkoutResponse?.slots?.hasSubscription
            if (subPref == true) {
                if (checkoutViewModel.enableActionBtn) {
                    progressiveFlowViewModel.onBackPressed()
                } else {
                    callRemoveSubscriptionApi()
                }
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        }
    }

    private fun callRemoveSubscriptionApi() {
        checkoutViewModel._isAPILoading.value = true
        // Removal is keyed by the checkout's cartId.
        checkoutViewModel.removeSubscription(checkoutViewModel.checkoutResponse?.cartId)
            .observe(viewLifecycleOwner, mRemoveSubscriptionObserver)
    }

    /**
     * Decides the intent after a successful save. In the order summary an unchanged plan caption
     * gives DEFAULT; a changed plan with an existing subscription gives CHANGED_TO_ANNUAL_PLAN
     * when the selection matches the annual_plan string, else CHANGED_TO_MONTHLY_PLAN; without a
     * subscription it gives ADDED, or ADDED_AFTER_UPDATING_FROM_GIFT_CARD when ineligible.
     */
    private val mSaveSubscriptionObserver = Observer<DataWrapper<Checkout>> {
        checkoutViewModel._isAPILoading.value = false
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            if (checkoutViewModel.isFpPlansInOrderSummary) {
                if (previousSelectedPlan.equals(checkoutViewModel.selectedPlan, true)) {
                    // selected plan is unchanged
                    progressiveFlowViewModel.fpIntent = FpIntent.DEFAULT
                    progressiveFlowViewModel.fpSelectedPlanType =
                        checkoutViewModel.selectedPlan
                } else {
                    progressiveFlowViewModel.fpIntent = if (checkoutViewModel.hasSubscription) {
                        // Plan amount is recorded only for the plan-change case.
                        progressiveFlowViewModel.planAmount =
                            checkoutViewModel.selectedPlanAmount
                        if (checkoutViewModel.selectedPlan.equals(getString(R.string.annual_plan), true)) {
                            FpIntent.CHANGED_TO_ANNUAL_PLAN
                        } else {
                            FpIntent.CHANGED_TO_MONTHLY_PLAN
                        }
                    } else {
                        if (checkoutViewModel.isInEligibleForFreshPass) {
                            FpIntent.ADDED_AFTER_UPDATING_FROM_GIFT_CARD
                        } else {
                            FpIntent.ADDED
                        }
                    }

                    progressiveFlowViewModel.fpSelectedPlanType =
                        checkoutViewModel.selectedPlan

                    // Pairs trial eligibility with the start trial text derived from the annual
                    // and monthly plan models and the trial duration.
                    progressiveFlowViewModel.fpPlanAnalyticData =
                        Pair(checkoutViewModel.isFreeTrialEligible, FPUtils.getStartTrialTextForAnalytics(
                            checkoutViewModel.fpExtendedAnnualPlanModel, checkoutViewModel.fpExtendedMonthlyPlanModel,
                            checkoutViewModel.getTrialDuration(checkoutViewModel.checkoutResponse)
                        ))
                }
                // Set for every successful save from the order summary, including the unchanged
                // plan case.
                progressiveFlowViewModel.isFpIntentAddedByBanner = true
            } else {
                // Outside the order summary only the ineligible case sets an intent; otherwise
                // fpIntent keeps its earlier value.
                if (checkoutViewModel.isInEligibleForFreshPass) {
                    progressiveFlowViewModel.fpIntent = FpIntent.ADDED_AFTER_UPDATING_FROM_GIFT_CARD
                }
            }
            // Returns the updated checkout to the flow; the true flag marks this as the save path,
            // and the remove observer passes false.
            progressiveFlowViewModel.onBackPressed(it.data, true)
        } else {
            val errorMsg = getString(R.string.fp_add_technical_difficulties_desc)
            // The dialog's continue and back actions both leave the screen.
            showErrorMessageDialog(it, errorMsg)
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                RewardUtils.appDLogError(
                    TAG,
                    String.format(getString(R.string.checkout_fp_intent_add_api_error), it.message)
                )
            }
        }
    }

    private val mRemoveSubscriptionObserver =
        androidx.lifecycle.Observer<DataWrapper<Checkout>> {
            checkoutViewModel._isAPILoading.value = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // A user-initiated removal stamps the banner time in preferences and clears the
                // click flag, so the stamp is written once per click.
                if (checkoutViewModel.removePlanClicked) {
                    CheckOutPreferences().fpCheckoutBannerTimeStamp = Date().time
                    checkoutViewModel.removePlanClicked = false
                }
                if (checkoutViewModel.isFpPlansInOrderSummary) {
                    // Only order-summary removals mark the intent as REMOVED and clear the banner
                    // flag.
                    progressiveFlowViewModel.fpIntent = FpIntent.REMOVED
                    progressiveFlowViewModel.isFpIntentAddedByBanner = false
                }
                progressiveFlowViewModel.onBackPressed(it.data, false)
            } else {
                val errorMsg =
                    getString(R.string.fp_remove_technical_difficulties_desc)
                showErrorMessageDialog(it, errorMsg)
                // Remove failures are logged with the API error message formatted into the string
                // resource.
                RewardUtils.appDLogError(
                    TAG,
                    String.format(
                        getString(R.string.checkout_fp_intent_remove_api_error),
                        it.message
                    )
                )
            }
        }


    /**
     * Shows Error msg.
     * @param errorResponse error response.
     * @param errorDesc error description
     */
    private fun showErrorMessageDialog(errorResponse: DataWrapper<Checkout>, errorDesc: String) {
        // Example: errorDesc "Try again" with error code "E42" gives "Try again(" + fp_code string
        // + " E42)"; a null or empty code yields errorDesc alone.
        val message = errorResponse.errorCode?.takeIf { errorCode -> errorCode.isNotEmpty() }
            ?.let { "$errorDesc(${getString(R.string.fp_code)} ${errorResponse.errorCode})" }
            ?: errorDesc
        // Continue and the back key both dismiss the dialog and leave the screen; any other key
        // returns false so the dialog handles it normally.
        Utils.showMessageDialog(
            getString(R.string.fp_technical_difficulties_title), message, DialogButton(
                getString(com.dornerel.andztp.R.string.continue_text)
            ) { dialog, _ ->
                dialog.dismiss()
                progressiveFlowViewModel.onBackPressed()
            }, null, keyListener@{ dialog: DialogInterface, keyCode: Int, _: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    progressiveFlowViewModel.onBackPressed()
                    return@keyListener true
                }
                false
            }, GravityCompat.START
        )
    }

    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        // Compares status names against four statuses; every other status is ignored.
        if (walletStatus.name == WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString() ||
            walletStatus.name == WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString() ||
            walletStatus.name == WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString() ||
            walletStatus.name == WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString()
        ) {
            // With a usable payment method already present, only the wallet details are refreshed;
            // otherwise the sheet is closed and the subscription is saved.
            if (checkoutViewModel.isFpPaymentMethodAdded && !checkoutViewModel.isInEligibleForFreshPass) {
                fetchFpPaymentWalletDetails()
            } else {
                paymentBottomSheetDismiss()
                callSaveSubscriptionApi()
            }
        }
    }

    /**
     * Finds the sheet by the tag used when it was shown; dismissAllowingStateLoss avoids the
     * exception a normal dismiss throws after the state is saved.
     */
    fun paymentBottomSheetDismiss() {
        (childFragmentManager.findFragmentByTag(CheckoutFpPaymentMethodBottomSheetFragment::class.java.simpleName) as? CheckoutFpPaymentMethodBottomSheetFragment)?.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the wallet callback in onDestroy rather than onDestroyView, so it stays
        // registered across view recreation.
        WalletDataHelper.setFpShopProgressiveCallback(null)
    }

    /**
     * Start and stop use the same timer name and type so they measure one interval for the wallet
     * details fetch.
     */
    private fun walletApiStartTimer() = startTimer("FP CheckOut Plans Payments View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

    private fun walletApiStopTimer() = stopTimer("FP CheckOut Plans Payments View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
}
