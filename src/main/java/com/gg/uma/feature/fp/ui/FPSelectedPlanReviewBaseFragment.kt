/*
 * Drives the plan review step of a subscription flow. It reads plan, pricing, trial and discount
 * details from its arguments into a shared FPSelectedPlanReviewViewModel, loads enrollment and
 * payment details, and lets subclasses render them through populateFPReviewPlanData. onCreate must
 * build the view model before onViewCreated copies the arguments into it and wires the observers.
 * The fetch runs again from onResume and when a hidden fragment is shown; when only one of the two
 * requests fails, the error dialog's retry repeats just that request. Confirming triggers a
 * create, reinstate or discounted create call, whose observer either navigates to a completion
 * screen or reports the error, and the companion builds the argument Bundle whose keys
 * onViewCreated reads back.
 */
package com.gg.uma.feature.fp.ui

import android.app.Activity
import android.content.Intent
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
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.fp.viewmodel.FPSelectedPlanReviewViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Subclasses supply the rendering by overriding populateFPReviewPlanData. This base handles
 * argument parsing, fetching, retry dialogs, subscription calls and analytics, all through the
 * viewModel property.
 */
abstract class FPSelectedPlanReviewBaseFragment : FPBaseFragment(R.layout.fragment_fp_base) {
    /**
     * Read once in onCreate. It is null only when the fragment has no arguments, because a missing
     * or null value becomes an empty string. While it is null, none of the plan-scoped fetches
     * run.
     */
    private var planId: String? = null
    /**
     * Filled from the discount_code argument in onViewCreated. A value that isNotNullOrEmpty sends
     * an unsubscribed user down the discounted create path.
     */
    var discountCode: String? = null
    /**
     * Compared case-insensitively with the annual plan string resource to decide whether analytics
     * report the annual or the monthly plan.
     */
    var planType: String? = null
    var pricingDetailLine1: String? = null
    var regularPlanPrice: String? = null
    var subPlanPrice: String? = null
    /**
     * Bound to the fragment's root view in onViewCreated and used there to attach the view
     * lifecycle owner, the view model and the toolbar.
     */
    private var binding: FragmentFpBaseBinding? = null

    /**
     * Fetch handlers call this with a selected card model when the first payment method exists,
     * with an add-new-card model when there is none, and with no argument when only enrollment
     * loaded. The base implementation does nothing.
     */
    open fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel? = null,
        addNewCardDataUiModel: FPAddNewCardDataUiModel? = null
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns the empty string both when the key is absent and when
        // it holds null, so a bundle built with a null plan id gives an empty planId rather than
        // null.
        this.arguments?.let { this.planId = it.getString(ARG_PARAM_PLAN_ID, "") }
        // Must run here, before onViewCreated, since that method and every observer read the
        // lateinit viewModel.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is bound to the existing view instead of being inflated, because the
        // constructor already passed the layout id to the base fragment.
        this.binding = DataBindingUtil.bind<FragmentFpBaseBinding>(view)
        this.binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = this.viewModel
            setUpToolbar(
                it.toolbarFp, false,
                getString(R.string.fp_title)
            )
        }
        // Bundle.getInt returns 0 for an absent key, so the START_SUBSCRIPTION fallback applies
        // only when the fragment has no arguments at all. The companion leaves the mode key out
        // when subscriptionMode is null.
        viewModel.launchMode = arguments?.getInt(ARG_PARAM_MODE) ?: START_SUBSCRIPTION
        viewModel.flowType = arguments?.getString("fpFlowType")
        viewModel.subscriptionStatus = arguments?.getString("fp_subscription_status").toString()
        viewModel.isSubscriptionStatusTrial = arguments?.getBoolean("is_user_on_trial", false) ?: false
        viewModel.planPrice = arguments?.getString("plan_price")
        viewModel.monthlySavingsPercent = arguments?.getString("monthly_savings_percent")
        viewModel.monthlyCost = arguments?.getString("monthly_cost")
        subPlanPrice = arguments?.getString("sub_plan_price")
        planType = arguments?.getString("plan_type")
        pricingDetailLine1 = arguments?.getString("pricing_detail_line1", "")
        regularPlanPrice = arguments?.getString("regular_plan_price", "")
        viewModel.isDiscountedPrice = arguments?.getBoolean("is_discounted_price_user", false)
        viewModel.isAnnualDiscountedUser = arguments?.getBoolean("is_annual_discounted_user", false) ?: false
        viewModel.isAnnualOrMonthlyDiscounted = arguments?.getBoolean("is_annual_or_monthly_discounted", false)
        // The confirm label is set here on every view creation, so subclasses that want a
        // different label must change it after this method runs.
        viewModel.actionBtnText = getString(R.string.fp_confirm_cta)
        viewModel.isFreeTrialEligible = arguments?.getBoolean("is_free_trial_eligible", false)
        viewModel.freeTrialText = arguments?.getString("free_trial_text", "")
        viewModel.planSubText = arguments?.getString("plan_sub_text", "")
        // Worked example: getFPPlanBundleData with planDuration = null skips the key, so this
        // reads -1. trialDuration on the next line falls back to 0 in the same way.
        viewModel.planDuration = arguments?.getInt("plan_duration", -1)
        viewModel.trialDuration = arguments?.getInt("trialDuration", 0)
        viewModel.isReturningCustomer = arguments?.getBoolean("returning_customer", false)
        viewModel.isExtendedTrialDuration = arguments?.getBoolean("is_extended_trial_duration", false)
        viewModel.isOneCampaignAvailable = arguments?.getBoolean("is_one_campaign_available") ?: false
        // Placed after flowType is assigned, because the timer only starts in the pre-book flow.
        // It is stopped when the combined fetch delivers its result.
        fpPrebookLoadingTimer(true)
        discountCode = arguments?.getString("discount_code", "")

        // Routes every navigation event from the view model through the nav controller, after
        // pre-book analytics.
        setUpnavigationObserver()
        // Each emission of this view model LiveData starts a subscription call. Because it is
        // observed with the view lifecycle, no call starts while the view is destroyed.
        viewModel.createOrReinstateSubscription.observe(viewLifecycleOwner) {
            createOrReinstateSubscription()
        }
        // A wallet card click in the view model opens the card selection screen through the base
        // class loader.
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            openWalletSelectedCard()
        }
        viewModel.isSheerVerifiedUser = arguments?.getBoolean("isSheerVerified", false)
        viewModel.planPriceDetail = arguments?.getString("planPriceDetail", "")
        viewModel.isNoFreeTrial = arguments?.getBoolean("is_no_free_trial") ?: false

        // No fallback is needed here. When the companion got a null isPromoExpired the key is
        // absent, and getBoolean without a default then returns false, so this is null only
        // without arguments.
        viewModel.isPromoExpired = arguments?.getBoolean("isPromoExpired")
        viewModel.isSheerVerified = arguments?.getBoolean("isSheerVerified") ?: false

        // The companion writes these four keys only when their values are not null, so a null
        // input arrives here as null again.
        viewModel.discountType = arguments?.getString("fpDiscountTypeRetention", null)
        viewModel.campaignType = arguments?.getString("fpCampaignTypeRetention", null)
        viewModel.renewalDate = arguments?.getString("subscription_renewel_date", null)
        viewModel.currentPlanExpiryDate = arguments?.getString("subscription_expiry_date", null)
    }

    override fun onResume() {
        super.onResume()
        // Skips the refetch while a plan change completion screen is the displayed fragment.
        // Returning to this screen from anywhere else reloads payment and enrollment data.
        if (Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) !is FPChangePlanCompleteFragment) {
            fetchSubscriptionAndPaymentDetailsV2()
        }
    }

    private fun initViewModel() {
        // The factory gets the context and a BannerDisclaimerPreferences built from it.
        // ViewModelProvider scoped to this fragment keeps the same view model across configuration
        // changes.
        this.context?.let {
            viewModel = ViewModelProvider(this, FPViewModelFactory(requireContext(), BannerDisclaimerPreferences(it))).get(
                FPSelectedPlanReviewViewModel::class.java
            )
        }
    }

    private fun setUpnavigationObserver() {
        // Observed with the view lifecycle, so events stop while the view is destroyed. If the
        // view is already gone, nothing is navigated.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            this.view?.let { view ->
                if (viewModel.flowType.equals("fp_pre_book_flow")) {
                    if (it?.extraData?.getParcelable<WebviewData>("url")?.title == getString(
                            R.string.unlimited_delivery_faq
                        )
                    ) AnalyticsReporter.reportAction(AnalyticsAction.FP_PREBOOK_FAQ_ACTION) else if (it?.extraData?.getParcelable<WebviewData>(
                            "url"
                        )?.title == getString(R.string.unlimited_delivery_terms_conditions)
                    ) AnalyticsReporter.reportAction(AnalyticsAction.FP_PREBOOK_TERMS_CONDITIONS_ACTION)
                }
                // Navigation uses the action id and the bundle that the event carries, so the
                // destination receives the same extra data that was inspected above.
                Navigation.findNavController(view).navigate(
                    it.screenNavigationAction,
                    it.extraData
                )
            }
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        TODO("Not yet implemented")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Refetches only when the fragment is shown again and is visible. It first marks
        // isPaymentUpdated for the view model.
        if (!hidden && isVisible) {
            viewModel.isPaymentUpdated = true
            // Restarts the pre-book load timer, which the fetch result stops again.
            fpPrebookLoadingTimer(true)
            fetchSubscriptionAndPaymentDetailsV2()
        }
        // Runs on every show in the pre-book flow, even when isVisible is false. The planType
        // argument picks annual or monthly.
        if (!hidden && viewModel.flowType.equals("fp_pre_book_flow"))
            trackFpPreBookChoosePlan(getString(R.string.fp_annual_plan).equals(planType, true))
    }

    // region load wallet selected payment card fragment
    private fun openWalletSelectedCard() {
        // Triggered by the wallet card click LiveData observed in onViewCreated.
        loadWalletSelectedCardFragment()
    }

    /**
     * Loads payment and enrollment together for planId and branches on the two statuses. Both
     * success renders everything. Both failed retries this whole method. Payment success alone
     * retries enrollment only. Every other combination renders with no card and retries payment
     * only. Without network it returns silently and shows nothing.
     */
    private fun fetchSubscriptionAndPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            // Shows the loading state. Every result of the combined fetch clears it before
            // branching.
            viewModel._isAPILoading.value = true
            planId?.let { planId ->
                viewModel.fetchDataV2(planId).observe(viewLifecycleOwner) {
                    viewModel._isAPILoading.value = false
                    // Both requests succeeded. The view model receives both results at once, and
                    // the card choice below follows.
                    if (it.paymentDetails.status === DataWrapper.STATUS.SUCCESS && it.enrollmentDetails
                            .status === DataWrapper.STATUS.SUCCESS
                    ) {
                        viewModel.updateDetailsV2(it)
                        // Example: paymentMethods of [card] gives the selected card model, while
                        // [null], an empty list or a null list each give the add-new-card model.
                        it.paymentDetails.data.paymentMethods?.let { list ->
                            if (list.isNotEmpty()) {
                                if (list[0] != null) {
                                    populateFPReviewPlanData(
                                        selectedCardUiModel = viewModel.onPaymentSuccess(
                                            it.paymentDetails
                                        )
                                    )
                                } else {
                                    populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                                }
                            } else {
                                populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                            }
                        } ?: run {
                            populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                        }
                    } else if (it.paymentDetails.status === DataWrapper.STATUS.FAILED && it.enrollmentDetails
                            .status === DataWrapper.STATUS.FAILED
                    ) {
                        // Both requests failed. Try again reloads both, while Go back dismisses
                        // the dialog and pops this fragment off the parent's back stack.
                        viewModel.paymentApiFailure(it.paymentDetails.message)
                        displayError(
                            getString(R.string.failed_to_load),
                            getString(R.string.fp_error_msg),
                            { dialog, id -> fetchSubscriptionAndPaymentDetailsV2() },
                            { dialog, id ->
                                dialog.dismiss()
                                parentFragmentManager.popBackStackImmediate()
                            },
                            17,
                            getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                        )
                    } else if (it.paymentDetails.status === DataWrapper.STATUS.SUCCESS) {
                        // Payment succeeded but enrollment did not. The card part is rendered
                        // first, then the enrollment failure is recorded, and the retry button
                        // reloads enrollment only.
                        viewModel.paymentApiSuccessV2(it.paymentDetails)
                        it.paymentDetails.data.paymentMethods?.let { list ->
                            if (list.isNotEmpty()) {
                                if (list[0] != null) {
                                    populateFPReviewPlanData(
                                        selectedCardUiModel = viewModel.onPaymentSuccess(
                                            it.paymentDetails
                                        )
                                    )
                                } else {
                                    populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                                }
                            } else {
                                populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                            }
                        } ?: run {
                            populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel())
                        }
                        viewModel.enrollmentDetailsApiFailure(it.enrollmentDetails.message)
                        displayError(
                            getString(R.string.failed_to_load),
                            getString(R.string.fp_error_msg),
                            { dialog, id -> fetchUserEnrollmentDetails() },
                            { dialog, id ->
                                dialog.dismiss()
                                parentFragmentManager.popBackStackImmediate()
                            },
                            17,
                            getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                        )
                    } else {
                        // Any other status combination marks enrollment as loaded and payment as
                        // failed, renders with no card model and retries only the payment call.
                        viewModel.enrollmentDetailsApiSuccess(it.enrollmentDetails)
                        viewModel.paymentApiFailure(it.paymentDetails.message)
                        populateFPReviewPlanData()
                        displayError(
                            getString(R.string.failed_to_load),
                            getString(R.string.fp_error_msg),
                            { dialog, id -> fetchPaymentDetailsV2() },
                            { dialog, id ->
                                dialog.dismiss()
                                parentFragmentManager.popBackStackImmediate()
                            },
                            17,
                            getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                        )
                    }
                    // Payment failures are logged only for subscribed users whose status is not
                    // CANCELLED in any letter case, and only while the track flag is off. The
                    // message suffix is empty when the wrapper carries none.
                    if (it.paymentDetails.status == DataWrapper.STATUS.FAILED && !viewModel.isUnsubscribedUser && (!viewModel.subscriptionStatus.equals(
                            "CANCELLED", ignoreCase = true
                        )) && !UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()
                    ) {
                        LogAdapter.error(
                            TAG,
                            getString(R.string.uma_member_fp_change_plan_review_page_payment_api_failure) + " " + (it.paymentDetails.message ?: ""),
                            true
                        )
                    }
                    // Stops the pre-book timer after whichever branch ran. Outside that flow it
                    // does nothing.
                    fpPrebookLoadingTimer(false)
                }
            }
        }
    }

    /**
     * Fetch the user Payment Details
     */
    private fun fetchPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            // Observes the view model's payment LiveData. Each emission either renders the card or
            // shows the error dialog, and both paths clear the loading state.
            viewModel.deliverySubscriptionPaymentDetailsV2.observe(viewLifecycleOwner) {
                if (it.status === DataWrapper.STATUS.SUCCESS) {
                    viewModel.paymentApiSuccessV2(it)
                    // onPaymentSuccess may return null, in which case the add-new-card model is
                    // rendered.
                    viewModel.onPaymentSuccess(it).let { model ->
                        model?.let { uiModel -> populateFPReviewPlanData(selectedCardUiModel = uiModel) }
                            ?: run { populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel()) }
                    }
                    viewModel._isAPILoading.value = false
                } else {
                    // Unlike the combined fetch, this log condition does not check the track flag.
                    if (!viewModel.isUnsubscribedUser && !(viewModel.subscriptionStatus.equals(
                            "CANCELLED", ignoreCase = true
                        ))
                    ) {
                        LogAdapter.error(
                            TAG,
                            getString(R.string.uma_member_fp_change_plan_review_page_payment_api_failure) + " " + it.message,
                            true
                        )
                    }
                    viewModel.paymentApiFailure(it.message)
                    viewModel._isAPILoading.value = false
                    // Retry here reloads both payment and enrollment through the combined fetch,
                    // not just payment.
                    displayError(
                        getString(R.string.failed_to_load),
                        getString(R.string.fp_error_msg),
                        { dialog, id -> fetchSubscriptionAndPaymentDetailsV2() },
                        { dialog, id ->
                            dialog.dismiss()
                            parentFragmentManager.popBackStackImmediate()
                        },
                        17,
                        getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                    )
                }
            }
        }
    }

    /**
     * Fetch the user enrollment details for the selected plan.
     */
    private fun fetchUserEnrollmentDetails() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            planId?.let {
                // Each call returns a LiveData observed with the view lifecycle, and loading is
                // cleared on its first result.
                viewModel.fetchUserEnrollmentDetails(it)
                    .observe(viewLifecycleOwner) { enrollmentDetailsDataWrapper ->
                        viewModel._isAPILoading.value = false
                        if (enrollmentDetailsDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                            viewModel.enrollmentDetailsApiSuccess(enrollmentDetailsDataWrapper)
                            // Reuses the card model the view model already holds from the earlier
                            // payment load, and falls back to the add-new-card model.
                            viewModel.fPSelectedCardUiModel?.let { model ->
                                populateFPReviewPlanData(selectedCardUiModel = model)
                            } ?: run { populateFPReviewPlanData(addNewCardDataUiModel = FPAddNewCardDataUiModel()) }
                        } else {
                            // On failure the same dialog is shown, with a retry that calls this
                            // method again.
                            viewModel.enrollmentDetailsApiFailure(enrollmentDetailsDataWrapper.message)
                            displayError(
                                getString(R.string.failed_to_load),
                                getString(R.string.fp_error_msg),
                                { dialog, id -> fetchUserEnrollmentDetails() },
                                { dialog, id ->
                                    dialog.dismiss()
                                    parentFragmentManager.popBackStackImmediate()
                                },
                                17,
                                getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                            )
                        }
                    }
            }
        }
    }

    /**
     * Called from the view model's confirm LiveData and from the create error dialog's retry.
     * Without network it returns silently, leaving the button enabled.
     */
    private fun createOrReinstateSubscription() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            // The action button stays disabled until one of the two observers below receives a
            // result, which blocks a second submit in the meantime.
            viewModel.enableActionBtn = false
            // Example: an unsubscribed user with a non-empty discount code goes to the discounted
            // create call. An unsubscribed user with an empty code, or any subscribed user, goes
            // to create or reinstate with the view model's activation type.
            if (viewModel.isUnsubscribedUser && discountCode.isNotNullOrEmpty()) {
                viewModel.createDiscountedSubscription(planId, discountCode, viewModel.flowType)
                    .observe(viewLifecycleOwner, mCreateDiscountSubscriptionObserver)
            } else {
                // The tracking log is written before the call, and only on this branch.
                FPUtils.trackAppDLogsForCreateOrReinstateApi(
                    this.javaClass.simpleName, viewModel.activationType()
                )
                viewModel.createOrReinstateSubscription(
                    planId, viewModel.activationType(), viewModel.flowType
                ).observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)
            }
        }
    }

    /**
     * Held as a field so that every call registers the same observer instance. Both observers
     * first clear loading and re-enable the action button.
     */
    private val mCreateDiscountSubscriptionObserver =
        Observer { dataWrapper: DataWrapper<CreateDiscountedSubscriptionResponse> ->
            viewModel._isAPILoading.value = false
            viewModel.enableActionBtn = true
            if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                // A success response can still carry an enrollment error message. A non-blank
                // message sends the user back to the plan screen through the DashBoardFragment two
                // levels up, and nothing happens if that grandparent is a different type.
                if (dataWrapper.data?.subscriptionEnrollmentDetails?.error?.errorMessage.orEmpty()
                        .isNotBlank()
                ) {
                    (this.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment(
                        fpCampaignErrorMsg = dataWrapper.data?.subscriptionEnrollmentDetails?.error?.errorMessage.orEmpty()
                    )

                } else {
                    // The deeplink discount code is cleared only on a success without an error
                    // message, so it survives a failed attempt.
                    Util.clearFpDeeplinkDiscountCode()
                    // The discounted response goes in the second argument, while the plain create
                    // observer passes its response in the first.
                    viewModel.getFpSubscriptionCompleteNavigation(null, dataWrapper.data)
                }
            } else {
                // This error code is handled like the success-with-error case above: the user
                // returns to the plan screen with the server message.
                if (dataWrapper.errorCode == "OSMS-SUBSCRIPTION-00047") {
                    (this.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment(
                        fpCampaignErrorMsg = dataWrapper.message.orEmpty()
                    )
                } else {
                    // Other failures get a single OK button that dismisses the dialog and pops
                    // back. No retry is offered for the discounted call.
                    displayError(
                        getString(R.string.failed_to_load),
                        getString(R.string.fp_error_msg),
                        { dialog, which ->
                            dialog.dismiss()
                            parentFragmentManager.popBackStackImmediate()
                        },
                        null,
                        1,
                        getString(R.string.ok), null
                    )
                }
                // Logged for every failure, including the one that navigated away.
                logAppDCreateSubscriptionApiError(dataWrapper.message)
            }
        }

    private val mCreateOrSubscriptionObserver =
        Observer { dataWrapper: DataWrapper<CreateSubscriptionResponse> ->
            viewModel._isAPILoading.value = false
            viewModel.enableActionBtn = true
            // On success the deeplink discount code is cleared in both branches below.
            if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                Util.clearFpDeeplinkDiscountCode()
                // Unsubscribed users reach the subscription complete screen. Others reach the plan
                // change complete screen, which also receives the planId.
                if (viewModel.isUnsubscribedUser) {
                    viewModel.getFpSubscriptionCompleteNavigation(dataWrapper.data, null)
                } else {
                    viewModel.getFpChangePlanCompleteNavigation(planId, dataWrapper.data)
                }
            } else {
                if (dataWrapper.errorCode == "OSMS-SUBSCRIPTION-00047") {
                    (this.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment(
                        fpCampaignErrorMsg = dataWrapper.message.orEmpty()
                    )
                } else {
                    // Unlike the discounted observer, this dialog's retry repeats
                    // createOrReinstateSubscription.
                    displayError(
                        getString(R.string.failed_to_load),
                        getString(R.string.fp_error_msg),
                        { dialog, id -> createOrReinstateSubscription() },
                        { dialog, id ->
                            dialog.dismiss()
                            parentFragmentManager.popBackStackImmediate()
                        },
                        17,
                        getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                    )
                }
                logAppDCreateSubscriptionApiError(dataWrapper.message)
            }
        }

    private fun logAppDCreateSubscriptionApiError(errorMsg: String) {
        // activationType is compared case-insensitively with CREATE, so other activation types are
        // not logged here.
        if (viewModel.activationType()
                .equals("CREATE", ignoreCase = true)
        ) { // Only Applicable for Create API error
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                if (viewModel.flowType.equals("fp_pre_book_flow")) {
                    // String.format fills the resource's placeholder with errorMsg. The pre-book
                    // flow and the regular flow use separate resources.
                    val errorMessage = String.format(
                        getString(R.string.fp_prebook_review_plan_subscription_api_error),
                        errorMsg
                    )
                    RewardUtils.appDLogError(TAG, errorMessage)
                } else {
                    val errorMessage = String.format(
                        getString(R.string.fp_review_plan_subscription_api_error), errorMsg
                    )
                    RewardUtils.appDLogError(TAG, errorMessage)
                }
            }
        }
    }

    /*
        This method will trigger/stop AppDynamic Timer for FP Prebook Flow
     */
    private fun fpPrebookLoadingTimer(isTimerStart: Boolean) {
        // Start and stop use the same timer name, which pairs them. In other flows nothing is
        // timed.
        if (viewModel.flowType.equals("fp_pre_book_flow")) {
            if (isTimerStart) {
                startTimer(
                    "FPContextualMessagingPlanReview View Metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            } else {
                stopTimer(
                    "FPContextualMessagingPlanReview View Metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            }
        }
    }

    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from request code 102 updates isPaymentUpdated. A RESULT_OK without the extra
        // sets it to false.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // Non-OK results and other request codes leave isPaymentUpdated unchanged. A null
                // intent also gives false.
                viewModel.isPaymentUpdated =
                    data?.getBooleanExtra("update_payment_status", false) ?: false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Each FPAgreeTermsDataUiModel is unchecked in place, and the mapped list is pushed to
        // _fPListLiveData so observers redraw. After coming back to the screen the user has to
        // agree again. A null source list assigns null.
        viewModel._fPListLiveData.value = viewModel.fPLiveData.value?.map {
            if (it is FPAgreeTermsDataUiModel) {
                it.isCheckEnabled = false
            }
            it
        }
    }

    companion object {
        /**
         * Values for the mode argument. onViewCreated falls back to START_SUBSCRIPTION only when
         * arguments are missing.
         */
        const val START_SUBSCRIPTION = 1
        const val UPDATE_PAYMENT = 3
        const val UPDATE_SUSPENDED_PAYMENT = 4
        const val ARG_PARAM_PLAN_ID = "planId"
        const val ARG_PARAM_MODE = "mode"
        private const val TAG = "FPSelectedPlanReviewBaseFragment"

        /**
         * The keys written here must match the ones onViewCreated reads. Nullable booleans and
         * ints are written only when not null, so the reader's default takes over:
         * isReturningCustomer = null leaves returning_customer absent, and the view model gets
         * false. Strings through discount_code are written even when null, while planPriceDetail
         * and the later strings are written only when not null.
         */
        fun getFPPlanBundleData(
            subscriptionPlanId: String?,
            subscriptionMode: Int?,
            flowType: String?,
            planPrice: String?,
            monthlyCost: String?,
            monthlySavingsPercent: String?,
            isSubscriptionStatusTrial: Boolean?,
            subscriptionStatus: String?,
            subPlanPrice: String?,
            planType: String?,
            pricingDetailLine1: String?,
            regularPlanPrice: String?,
            isDiscountedPriceUser: Boolean?,
            isAnnualOrMonthlyDiscountedUser: Boolean?,
            freeTrialText: String?,
            freeTrialEligible: Boolean?,
            planSubText: String? = "",
            planDuration: Int? = null,
            isAnnualDiscountedUser: Boolean?,
            trialDuration: Int? = null,
            isReturningCustomer: Boolean? = false,
            isExtendedTrialDuration: Boolean? = false,
            discountCode: String? = null,
            isOneCampaignAvailable: Boolean? = false,
            isSheerVerified: Boolean? = false,
            planPriceDetail: String? = "",
            isNoFreeTrial: Boolean = false,
            isPromoExpired: Boolean? = null,
            discountType: String? = null,
            campaignType: String? = null,
            renewalDate: String? = null,
            currentPlanExpiryDate: String? = null
        ): Bundle {
            val bundleArgs = Bundle()
            bundleArgs.apply {
                putString(ARG_PARAM_PLAN_ID, subscriptionPlanId)
                subscriptionMode?.let {
                    putInt(ARG_PARAM_MODE, it)
                }
                putString("fpFlowType", flowType)
                putString("monthly_cost", monthlyCost)
                putString("monthly_savings_percent", monthlySavingsPercent)
                putString("plan_price", planPrice)
                isSubscriptionStatusTrial?.let {
                    putBoolean("is_user_on_trial", it)
                }
                putString("fp_subscription_status", subscriptionStatus)
                putString("sub_plan_price", subPlanPrice)
                putString("plan_type", planType)
                putString("pricing_detail_line1", pricingDetailLine1)
                putString("regular_plan_price", regularPlanPrice)
                isDiscountedPriceUser?.let {
                    putBoolean("is_discounted_price_user", it)
                }
                isAnnualDiscountedUser?.let {
                    putBoolean(
                        "is_annual_discounted_user",
                        it
                    )
                }
                isAnnualOrMonthlyDiscountedUser?.let {
                    putBoolean(
                        "is_annual_or_monthly_discounted",
                        it
                    )
                }
                putString("free_trial_text", freeTrialText)
                freeTrialEligible?.let {
                    putBoolean("is_free_trial_eligible", it)
                }
                putString("plan_sub_text", planSubText)
                planDuration?.let {
                    // The let receiver has already been checked, so the smart-cast planDuration
                    // passed to putInt is a non-null Int.
                    putInt("plan_duration", planDuration)
                }
                trialDuration?.let {
                    putInt("trialDuration", trialDuration)
                }
                isReturningCustomer?.let {
                    putBoolean("returning_customer", it)
                }
                isExtendedTrialDuration?.let {
                    putBoolean("is_extended_trial_duration", it)
                }
                putString("discount_code", discountCode)
                isOneCampaignAvailable?.let {
                    putBoolean("is_one_campaign_available", it)
                }
                isSheerVerified?.let {
                    putBoolean("isSheerVerified", it)
                }
                planPriceDetail?.let {
                    putString("planPriceDetail", it)
                }
                // isNoFreeTrial is non-null, so this key is always present.
                putBoolean("is_no_free_trial", isNoFreeTrial)
                isPromoExpired?.let {
                    putBoolean("isPromoExpired", it)
                }
                discountType?.let {
                    putString("fpDiscountTypeRetention", it)
                }
                campaignType?.let {
                    putString("fpCampaignTypeRetention", it)
                }
                renewalDate?.let {
                    putString("subscription_renewel_date", it)
                }
                currentPlanExpiryDate?.let {
                    putString("subscription_expiry_date", it)
                }
            }
            return bundleArgs
        }
    }

    /**
     * Assigned in initViewModel during onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FPSelectedPlanReviewViewModel

    // region annual plan checkout prebook flow - analytics
    fun trackFpPreBookChoosePlan(isAnnualPlan: Boolean) {
        // Branch order matters: extended trial wins over returning customer, so a user flagged as
        // both is reported with the extended-trial map under the trial state names. The default
        // branch uses the same names but the trial-user map.
        if (viewModel.isExtendedTrialDuration == true) {
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-subscription-choose-plan-annual-trial"
                else "fresh-pass-pre-book-subscription-choose-plan-monthly-trial",
                viewModel.trackStateForExtTrialUser(isAnnualPlan)
            )
        } else if (viewModel.isReturningCustomer == true) {
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-subscription-choose-plan-annual"
                else "fresh-pass-pre-book-subscription-choose-plan-monthly",
                viewModel.trackStateForNonTrialUser(isAnnualPlan)
            )
        } else {
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-subscription-choose-plan-annual-trial"
                else "fresh-pass-pre-book-subscription-choose-plan-monthly-trial",
                viewModel.trackStateForTrialUser(isAnnualPlan)
            )
        }
    }

    fun trackPlanReviewScreen() {
        // The state name is fixed. Only the nav value and the annual or monthly funnel vary, with
        // annual decided by the same planType comparison as above.
        val dataMap = hashMapOf<DataKeys, Any>()
        val isAnnualPlan =
            getString(R.string.fp_annual_plan).equals(planType, true)
        dataMap[DataKeys.NAV] = viewModel.getNavValue()
        dataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = viewModel.getSubscriptionFunnel(isAnnualPlan)
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "subscription-payment-details",
            dataMap
        )
    }
    // endregion
}
