/*
 * Shows the screen that confirms a subscription change or cancellation, and reports analytics for
 * it. A caller builds it with newInstance or addArguments, which pack the plan id, trial flag,
 * landing mode, status and optional serialized response objects into the argument bundle. onCreate
 * unpacks that bundle into fields, onCreateView copies them into the view model, and onViewCreated
 * wires observers, layout models and the toolbar. The screen-state event sent to analytics depends
 * on whether the view model reports a cancel-confirmation page, on the landing mode, and on the
 * plan type. onClick routes taps on the support, terms and FAQ rows to the dialer or to a web
 * view.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.UMAWebviewFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCancellationDetailsBinding
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel
import kotlin.properties.Delegates

/**
 * A simple [Fragment] subclass.
 * Use the [FpSubscriptionCancellationDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class FpSubscriptionCancellationDetailsFragment : BaseFragment(),
    OnClick<Any> {
    /**
     * Assigned in onCreateView; onViewCreated, setUpActionBar and the toolbar listener depend on
     * it being set first.
     */
    private lateinit var binding: FragmentFpSubscriptionCancellationDetailsBinding
    /**
     * Read only to decide whether the status argument is copied into the view model in
     * onCreateView.
     */
    private var createSubscriptionResponse: CreateSubscriptionResponse? = null
    private lateinit var viewModel: FpSubscriptionCancellationDetailsViewModel

    /**
     * Set in checkArguments only when the plan id key is present; onCreateView reads it, so a
     * bundle without that key makes the read throw.
     */
    lateinit var planId: String
    /**
     * Compared in the shop-now observer: "memberFreshPass" and "account" return to the home tab,
     * and any other value, including the empty default, opens the home fragment.
     */
    var subscriptionFlowLaunchFragmentId = ""
    var isPaymentUpdated = false
    private var subscriptionsDetails: SubscriptionsDetails? = null

    /**
     * Has no default, so any read before checkArguments finds "subbedUserOptInChoice" in the
     * arguments throws IllegalStateException.
     */
    private var isUserOnFreeTrial by Delegates.notNull<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fp_subscription_cancellation_details,
            container,
            false
        )
        viewModel = ViewModelProvider(
            this,
            FpSubscriptionCancellationDetailsViewModel.Factory()
        )[FpSubscriptionCancellationDetailsViewModel::class.java]

        viewModel.let {
            // A missing bundle or key both give false.
            it.subbedUserLandingMode = arguments?.getBoolean(SUBBED_LANDING_MODE, false) ?: false
            // The status argument is copied only when no create-subscription response was passed;
            // otherwise the view model keeps its own status.
            if (createSubscriptionResponse == null) {
                viewModel.subscriptionStatus =
                    arguments?.getString(SUBSCRIPTION_STATUS) ?: ""
            }
            // onCreate has already run checkArguments by this point, so the trial flag, plan id
            // and details are filled from the arguments.
            viewModel.subscriptionStatusTrial = isUserOnFreeTrial
            viewModel.subscriptionPlanId = planId
            viewModel.setSubscriptionDetailsData(subscriptionsDetails)
        }

        binding.viewModel = viewModel
        initViews(binding.root)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields have to be filled here, before onCreateView hands them to the view model.
        checkArguments()
    }

    private fun checkArguments() {
        arguments?.let {
            if (it.containsKey(SUBSCRIPTION_PLAN_ID)) {
                // The string template turns a stored null into the text "null" instead of leaving
                // planId unset.
                planId = "${it.getString(SUBSCRIPTION_PLAN_ID)}"
            }

            if (it.containsKey("subbedUserOptInChoice")) {
                isUserOnFreeTrial = it.getBoolean("subbedUserOptInChoice")
            }
            if (it.containsKey("create_subscription_res")) {
                createSubscriptionResponse =
                    it.getSerializable("create_subscription_res") as CreateSubscriptionResponse
            }

            if (it.containsKey("delivery_sub_details_res")) {
                subscriptionsDetails =
                    it.getSerializable("delivery_sub_details_res") as SubscriptionsDetails
            }

            if (it.containsKey(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG)) {
                subscriptionFlowLaunchFragmentId =
                    it.getString(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG, "")
            }
            if (it.containsKey(PAYMENT_UPDATED_ID)) {
                // The true default applies only when the key exists but holds no Boolean.
                isPaymentUpdated =
                    it.getBoolean(PAYMENT_UPDATED_ID, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        viewModel.shopNowOnClick.observe(viewLifecycleOwner) {
            when (subscriptionFlowLaunchFragmentId) {
                "memberFreshPass", "account" -> {
                    (activity.fm.findFragmentByTag("home") as? DashBoardFragment)
                        ?.setBottomNavigationViewTab(R.id.homeContainerFragment)
                        ?: activity.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
                    activity.handleBackPressForGlobalToUMA()
                }

                else -> {
                    activity.launchHomeFragment()
                }
            }
        }
        // Cancellation data from the arguments replaces the view model's copy only when it is
        // present.
        arguments?.let {
            val cancelSubscriptionData =
                it.getSerializable("cancel_confirmation_object") as CancelSubscriptionData?
            if (cancelSubscriptionData != null) {
                viewModel.cancelSubscriptionData = cancelSubscriptionData
            }
        }
        viewModel.isUserOnFreeTrial = isUserOnFreeTrial
        if (viewModel.getCancelConfirmationPage()) {
            // The trial flag must be on the view model before this check, which may depend on it.
            trackFpCancelConfirmation()
        }
        // A landing-mode visit that is not a cancel confirmation reports only the
        // subscribed-landing state.
        if (!viewModel.getCancelConfirmationPage()) {
            if (viewModel.subbedUserLandingMode) {
                AnalyticsReporter.trackState(AnalyticsScreen.UDC_SUBED_LANDING)
            }
        }
        // Outside landing mode, the nested checks make both branches call trackStateAnalytics,
        // whatever getCancelConfirmationPage returns.
        if (!viewModel.subbedUserLandingMode) {
            if (viewModel.getCancelConfirmationPage()) {
                if (viewModel.getCancelConfirmationPage()) {
                    trackStateAnalytics()
                }
            } else {
                trackStateAnalytics()
            }
        }

        binding.run {
            listener = this@FpSubscriptionCancellationDetailsFragment
            // This layout holds one support card, so position 0 is the only index passed back
            // through onClick.
            position = 0
            model = PhoneLineFPUiModel(
                String.format(
                    getString(R.string.vip_phone_line_card_card_content_desc),
                    getString(R.string.txt_vip_customer),
                    getString(R.string.freshpass_m)
                ),
                R.color.neutral_brown_text_color,
                R.drawable.ic_icn_phone_line_for_sub
            )
            // Both flags are false, which sets this model apart from the FAQ and terms rows.
            faqModel = FPFaqTncUiModel(
                isFaq = false, isTnc = false
            )
        }
        setUpActionBar()
        // Push-section markers are cleared once this screen is shown, so they are not acted on
        // again.
        if (Util.isFpWalletPushSection()) {
            Util.clearFpWalletPushSection()
        }
        if (Util.isFpManagePushSection()) {
            Util.clearFpManagePushSection()
        }
    }

    private fun trackFpCancelConfirmation() {
        val analyticsMap = hashMapOf<DataKeys, Any>()
        // The global flag is used once: it is reset here, so a later confirmation view reports
        // pending cancellation instead of canceled.
        if (Constants.FP_CANCEL_SUBSCRIPTION) {
            Constants.FP_CANCEL_SUBSCRIPTION = false
            analyticsMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                FP_SUB_FUNNEL_CANCELED
        } else {
            analyticsMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                FP_SUB_FUNNEL_PENDING_CANCELLATION
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fresh-pass-subscription-cancel-confirmation",
            analyticsMap
        )
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FreshPass cancel sub landing", " clicked $tag")
        // Tags outside the three listed cases are logged and otherwise ignored.
        when (tag) {
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                // If the fragment is detached, context is null and no dialer opens.
                context?.let { Util.openDefaultCallDialer(it, "(555) 555-0100") }
            }

            "FRESH_PASS_TERMS" -> {
                val url = AllWebviewUrl.getFPTermsConditionsURL()
                navigateToWebview(url, getString(R.string.unlimited_delivery_terms_conditions))
            }

            "FRESH_PASS_FAQ" -> {
                val url = AllWebviewUrl.getFPFaqURL()
                navigateToWebview(url, getString(R.string.unlimited_delivery_faq))
            }
        }
    }

    private fun navigateToWebview(url: String, title: String) {
        val webviewData =
            WebviewData(url = url, title = title)

        // The web view is added on top of this fragment, not swapped in, so this fragment stays in
        // the container underneath.
        activity.fm.beginTransaction()
            .add(
                R.id.fragment_container, UMAWebviewFragment.newInstance(webviewData, false),
                UMAWebviewFragment.TAG
            )
            .commit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when show or hide reveals this fragment again; landing mode reports nothing here.
        if (!hidden && !viewModel.subbedUserLandingMode) {
            // The nested checks cancel out, so trackStateAnalytics runs whenever the outer
            // condition holds.
            if (viewModel.getCancelConfirmationPage()) {
                if (!viewModel.getCancelConfirmationPage()) {
                    return
                }
            }
            trackStateAnalytics()
        }
    }

    private fun trackStateAnalytics() {
        // Guards against reporting while the fragment is hidden or not yet attached.
        if (isVisible) {
            when {
                !viewModel.getCancelConfirmationPage() -> {
                    when {
                        // Matching ignores case and uses the localized plan labels, so a plan type
                        // matching neither label reports nothing.
                        viewModel.subscriptionPlanType.contains(
                            getString(R.string.annual_text),
                            true
                        ) -> {
                            AnalyticsReporter.trackState(AnalyticsScreen.UDC_CONFIRMATION_ANNUAL)
                        }

                        viewModel.subscriptionPlanType.contains(
                            getString(R.string.monthly_text),
                            true
                        ) -> {
                            AnalyticsReporter.trackState(AnalyticsScreen.UDC_CONFIRMATION_MONTHLY)
                        }
                    }
                }

                viewModel.getCancelConfirmationPage() -> {
                    AnalyticsReporter.trackState(AnalyticsScreen.UDC_CANCEL_CONFIRMATION)

                }
            }
        }
    }

    private fun setUpActionBar() {
        hideKeyboard()
        // This screen uses its own toolbar, so the activity action bar is hidden.
        if (actionBar.isShowing) {
            actionBar.hide()
        }
        // Dropping translucency and letting the window draw the system bars allows
        // setFPStatusBarColor to color the status bar.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        binding.toolbarFp.setNavigationOnClickListener {
            // The navigation icon pops the top back-stack entry of the parent manager.
            parentFragmentManager.popBackStack()
        }
        activity?.let {
            it.setFPStatusBarColor(true, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying CANCEL_REQUEST_CODE update the view model; all other request codes
        // are ignored.
        if (requestCode == CANCEL_REQUEST_CODE) {
            val cancelSubscriptionData =
                data?.extras?.getSerializable("cancel_confirmation_object") as CancelSubscriptionData?
            if (cancelSubscriptionData != null) {
                viewModel.cancelSubscriptionData = cancelSubscriptionData
            }
            // The trial flag is copied even when no cancellation data came back.
            viewModel.isUserOnFreeTrial = isUserOnFreeTrial
        }
    }

    /**
     * Sets the arguments of this fragment; the subscription status is taken from the view model.
     */
    fun addArguments(
        subscriptionPlanId: String,
        subscriptionStatusTrial: Boolean,
        subbedLandingMode: Boolean,
        createSubscriptionResponse: CreateSubscriptionResponse? = null,
        subscriptionFlowLaunchFragmentId: String = "",
        cancelSubscriptionData: CancelSubscriptionData? = null,
        subscriptionsDetails: SubscriptionsDetails? = null,
        isPaymentUpdated: Boolean = false,
        isUpdatingPaymentDetails: Boolean = false,
    ): FpSubscriptionCancellationDetailsFragment {
        // Keys match those checkArguments and onCreateView read; optional objects are stored only
        // when non-null, so their keys stay absent otherwise.
        val args =
            bundleOf(
                SUBSCRIPTION_PLAN_ID to subscriptionPlanId,
                "subbedUserOptInChoice" to subscriptionStatusTrial,
                SUBBED_LANDING_MODE to subbedLandingMode,
            )
        createSubscriptionResponse.takeIf { it != null }?.let {
            args.putSerializable("create_subscription_res", it)
        }
        cancelSubscriptionData.takeIf { it != null }?.let {
            args.putSerializable("cancel_confirmation_object", it)
        }
        subscriptionsDetails.takeIf { it != null }?.let {
            args.putSerializable("delivery_sub_details_res", it)
        }
        args.putString(
            SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG,
            subscriptionFlowLaunchFragmentId
        )
        // Reads the status from viewModel, which is lateinit, so this method throws if it is
        // called before onCreateView has run.
        args.putString(
            SUBSCRIPTION_STATUS,
            viewModel.subscriptionStatus
        )
        args.putBoolean(
            PAYMENT_UPDATED_ID,
            isPaymentUpdated,
        )
        args.putBoolean(
            PAYMENT_UPDATING_ID,
            isUpdatingPaymentDetails,
        )
        // Replaces any earlier bundle, so every argument has to be passed again on each call.
        arguments = args
        return this
    }

    companion object {

        const val SUBSCRIPTION_PLAN_ID = "subscriptionPlanId"
        const val SUBSCRIPTION_STATUS = "subscriptionStatus"
        const val annual = "ANNUAL"
        private const val trial = "trial"
        const val SUBBED_LANDING_MODE = "subbedLandingMode"
        const val SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG = "subscriptionFlowLaunchFragTag"
        const val DELIVERY_SUBSCRIPTION = "DELIVERY_SUBSCRIPTION"
        const val PAYMENT_UPDATED_ID = "paymentUpdatedId"
        const val PAYMENT_UPDATING_ID = "paymentUpdatingId"

        /**
         * JvmOverloads gives Java callers overloads for the defaulted parameters;
         * subscriptionStatus has no default, so every call must supply it.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse? = null,
            subscriptionFlowLaunchFragmentId: String = "",
            cancelSubscriptionData: CancelSubscriptionData? = null,
            subscriptionsDetails: SubscriptionsDetails? = null,
            subscriptionStatus:String,
            isPaymentUpdated: Boolean = false,
            isUpdatingPaymentDetails: Boolean = false,
        ): FpSubscriptionCancellationDetailsFragment {
            // The public no-arg constructor lets the framework recreate the fragment; callers
            // should create instances through this factory so the arguments are set.
            val fragment = FpSubscriptionCancellationDetailsFragment()
            val args =
                bundleOf(
                    SUBSCRIPTION_PLAN_ID to subscriptionPlanId,
                    "subbedUserOptInChoice" to subscriptionStatusTrial,
                    SUBBED_LANDING_MODE to subbedLandingMode,
                )
            // Same keys and null handling as addArguments, except that the status comes from the
            // parameter and not from the view model.
            subscriptionsDetails.takeIf { it != null }?.let {
                args.putSerializable("delivery_sub_details_res", it)
            }
            createSubscriptionResponse.takeIf { it != null }?.let {
                args.putSerializable("create_subscription_res", it)
            }
            cancelSubscriptionData.takeIf { it != null }?.let {
                args.putSerializable("cancel_confirmation_object", it)
            }
            args.putString(
                SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG,
                subscriptionFlowLaunchFragmentId
            )
            args.putString(
                SUBSCRIPTION_STATUS,
                subscriptionStatus
            )
            args.putBoolean(
                PAYMENT_UPDATED_ID,
                isPaymentUpdated,
            )
            args.putBoolean(
                PAYMENT_UPDATING_ID,
                isUpdatingPaymentDetails,
            )
            fragment.arguments = args
            return fragment
        }

        /**
         * Compared with requestCode in onActivityResult to recognize results from the cancellation
         * flow.
         */
        const val CANCEL_REQUEST_CODE = 100
        /**
         * Sent as the funnel value unless the global cancel flag was set before the confirmation
         * was shown.
         */
        const val FP_SUB_FUNNEL_PENDING_CANCELLATION = "freshpass-pending-cancellation"
        const val FP_SUB_FUNNEL_CANCELED = "freshpass-canceled"

    }

}
