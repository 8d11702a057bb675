/*
 * Drives the screen where a user reviews and places a scheduled product order. Arguments copied
 * into a nav-graph-scoped view model in onCreate feed a load that, when a delivery zip code is
 * known, first queries the delivery store locator and only on success loads the schedule order
 * preference. Each schedule order emission refreshes the view model, works out the first missing
 * checkout step from the shared SNSOrderPreference state and may auto-start the progressive flow
 * once. Preview cards open individual steps, and checkout creates the subscription. On success the
 * subscription is handed to the main activity view model.
 */
package com.gg.uma.feature.scheduleorder.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModelFactory
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleOrderBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScheduleOrderFragment :
    BaseFragment(R.layout.fragment_schedule_order) {

    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: FragmentScheduleOrderBinding? = null
    /**
     * Scoped to the activity, so close/back requests reach whatever owns the activity-level flow;
     * assigned in onCreate before any listener that uses it is installed.
     */
    private lateinit var scheduleOrderFlowViewModel: ScheduleOrderFlowViewModel

    /**
     * Scoped to the schedule order nav graph, so this fragment and the step screens it navigates
     * to share one instance, including the values written from arguments in onCreate.
     */
    private val scheduleOrderViewModel by navGraphViewModels<ScheduleOrderViewModel>(R.id.nav_graph_schedule_order) {
        ScheduleOrderViewModelFactory(Settings.GetSingltone().appContext)
    }

    /**
     * Lazy cast of the host to MainActivity, resolved only on the first successful subscription
     * response.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    /**
     * Permits the automatic progressive flow launch; cleared once that flow is launched or when a
     * step screen reports SLOT.
     */
    private var checkForProgressiveFlow = true
    /**
     * Set when a step screen reports SLOT, so the next schedule order emission opens the slot step
     * once and then clears it.
     */
    private var checkForSlotSelection = false
    /**
     * Lives on the fragment instance rather than the view, so the delay timer starts at most once
     * even if the view is recreated.
     */
    private var isProgressiveFlowTriggeredOnce: Boolean = false
    /**
     * Recomputed from getProgressiveFlowSteps on every schedule order emission.
     */
    private var stepToBeLaunched: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE

    var disclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps its own defaults; missing int keys read as 0 and
        // missing string keys as an empty string.
        arguments?.let {
            scheduleOrderViewModel.frequencyCount = it.getInt("FREQUENCY_COUNT")
            scheduleOrderViewModel.frequencyUnit = it.getString("FREQUENCY_UNIT", "")
            scheduleOrderViewModel.productId = it.getString(PRODUCT_ID, "")
            scheduleOrderViewModel.productCount = it.getInt("PRODUCT_COUNT")
            scheduleOrderViewModel.startTime = it.getString("PRODUCT_SCHEDULED_DATE") ?: ""
        }
        // Done in onCreate so the activity-scoped view model exists before onViewCreated installs
        // the close and back listeners.
        initViewModel()
    }

    private fun initViewModel() {
        scheduleOrderFlowViewModel = ViewModelProvider(
            requireActivity(),
            ScheduleOrderFlowViewModelFactory()
        )[ScheduleOrderFlowViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SNSOrderPreference.snsIsInProgress = true
        setupButtonClickListeners()
        setupClickableText()
        binding?.scheduleOrderViewModel = scheduleOrderViewModel
        // Payment preferences are cleared every time the view is created, before any data is
        // loaded.
        PaymentPreferences.instance.clear()
        // Observers are registered before the store locator or preference request is started
        // below.
        initViews()
        fetchSNSDeliveryStoreLocatorApi()
        scheduleOrderViewModel.getTermsAndConditions()
    }

    private fun fetchSNSDeliveryStoreLocatorApi() {
        // With a zip code the checkout area is hidden and the locator call is made; a non-null
        // return leaves the preference load to the locator success observer. A null return, or no
        // zip code, loads the preference directly. Example: zip present and call returns non-null
        // gives one load, triggered later from the observer.
        val zipCode = SNSOrderPreference.deliveryAddress?.zipCode
        if (zipCode != null) {
            binding?.checkoutContainer?.visibility = View.INVISIBLE
            if (scheduleOrderViewModel.fetchSNSDeliveryStoreLocator(zipCode) != null) return
        }
        scheduleOrderViewModel.getScheduleOrderPreference()
    }

    private fun initViews() {
        observerScheduleOrder()
        observeCreateSubscriptionApiResponse()
        observeSNSDeliveryStoreLocatorApiResponse()
        view?.run {
            // Any emission of the ProgressiveFlowExited result, true or false, refreshes the
            // schedule order.
            Navigation.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ProgressiveFlowExited")
                ?.observe(viewLifecycleOwner) {
                    scheduleOrderViewModel.updateScheduleOrder()
                }
        }
        binding?.cvSlotAddressPreview?.setOnClickListener {
            // Delivery (matched case-insensitively) without a zip code opens ADDRESS, delivery
            // with a zip opens SLOT, and every other or null fulfillment type opens SLOT.
            val nextStepToBeLaunched: ProgressiveFlowSteps = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true) ) {
                if (SNSOrderPreference.deliveryAddress?.zipCode.isNullOrEmpty())
                    ProgressiveFlowSteps.ADDRESS
                else ProgressiveFlowSteps.SLOT
            } else ProgressiveFlowSteps.SLOT
            // The order type is reset before the slot selector opens.
            SNSOrderPreference.setOrderType(null)
            val bundle = Bundle()
            bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", nextStepToBeLaunched)
            bundle.putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
            navigateSafely(R.id.action_schedule_order_to_slotSelector, bundle)
        }
        binding?.cvPaymentPreview?.setOnClickListener {
            // A non-empty saved payment token only needs a CVV; otherwise a full credit card entry
            // is requested.
            val nextStepToBeLaunched: ProgressiveFlowSteps = if (!SNSOrderPreference.payments?.token.isNullOrEmpty()) {
                ProgressiveFlowSteps.PAYMENT_CVV
            } else {
                ProgressiveFlowSteps.PAYMENT_CREDITCARD
            }
            val bundle = Bundle()
            bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", nextStepToBeLaunched)
            bundle.putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
            navigateSafely(R.id.action_schedule_order_to_progressive_flow, bundle)
        }
        binding?.cvEmailPreview?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", ProgressiveFlowSteps.CONTACT)
            navigateSafely(R.id.action_schedule_order_to_contact, bundle)
        }
        binding?.btnCheckout?.setOnClickListener {
            // The progress dialog is hidden again by the subscription observer whatever the
            // response status.
            binding?.umaProgressDialog?.visibility = View.VISIBLE
            scheduleOrderViewModel.createSubscription()
        }
    }

    /**
     * For delivery, returns the first gap in this order: address, slot, payments, saved card
     * needing CVV, contact profile. For example, address and slot set but payments null gives
     * PAYMENT_CREDITCARD. A saved card returns PAYMENT_CVV before the profile is checked.
     * Non-delivery always returns SLOT, and NONE comes back only for delivery with everything
     * present and no saved card.
     */
    private fun getProgressiveFlowSteps(): ProgressiveFlowSteps {
        when {
            SNSOrderPreference.isDelivery() -> {
                when {
                    isNull(SNSOrderPreference.deliveryAddress) -> return ProgressiveFlowSteps.ADDRESS
                    isNull(SNSOrderPreference.slotPreference) -> return ProgressiveFlowSteps.SLOT
                    isNull(SNSOrderPreference.payments) -> return ProgressiveFlowSteps.PAYMENT_CREDITCARD
                    SNSOrderPreference.isSavedCC() -> return ProgressiveFlowSteps.PAYMENT_CVV
                    isNull(SNSOrderPreference.profile) -> return ProgressiveFlowSteps.CONTACT
                }
            }

            else -> return ProgressiveFlowSteps.SLOT
        }
        return ProgressiveFlowSteps.NONE
    }

    private fun observerScheduleOrder() {
        // Each emission refreshes view model state, tracks a page view, recomputes the step,
        // updates completed steps, and then decides between auto-launch and a pending slot
        // navigation.
        scheduleOrderViewModel.scheduleOrderLiveData.observe(viewLifecycleOwner, Observer {
            scheduleOrderViewModel.updateScheduleOrderViewModel()
            trackAnalytics("ar:schedule-order|view")
            scheduleOrderViewModel.updateScheduleOrder()
            stepToBeLaunched = getProgressiveFlowSteps()
            scheduleOrderViewModel.updateProgressiveSteps()
            // Auto-launch needs the permit flag, an incomplete flow and no earlier trigger. Only
            // when it is skipped is the pending slot request honoured.
            if (isProgressiveFlowTobeLaunched() && !isProgressiveFlowTriggeredOnce) {
                isProgressiveFlowTriggeredOnce = true
                scheduleOrderViewModel.startProgressiveFlowDelayTimer()
            } else if (checkForSlotSelection) {
                checkForSlotSelection = false
                val bundle = Bundle()
                bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", ProgressiveFlowSteps.SLOT)
                navigateSafely(R.id.action_schedule_order_to_progressive_flow, bundle)
            }
        })

        // The view model signals here after the delay timer, and navigation into the progressive
        // flow happens in launchProgressiveFlow.
        scheduleOrderViewModel.launchProgressiveFlow.observe(viewLifecycleOwner, Observer {
            launchProgressiveFlow()
        })

        // Step screens return a step through this fragment's back stack entry; only SLOT changes
        // state, by blocking auto-launch and queuing a slot navigation.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ProgressiveFlowSteps>(
            "ARG_STEP_TO_BE_LAUNCHED"
        )?.observe(viewLifecycleOwner) {
            if (it == ProgressiveFlowSteps.SLOT) {
                this.checkForProgressiveFlow = false
                this.checkForSlotSelection = true
            }
        }
    }

    private fun showProgressBar(isVisible: Boolean) {
        binding?.umaProgressDialog?.setVisible(isVisible)
    }

    private fun isProgressiveFlowTobeLaunched(): Boolean {
        // A fresh controller is built from the view model's completed steps on each check.
        return checkForProgressiveFlow && !ProgressiveFlowController(scheduleOrderViewModel.progressiveStepsCompleted).isProgressiveFlowCompleted()
    }

    private fun launchProgressiveFlow() {
        // Cleared before navigating so later schedule order emissions cannot relaunch the flow.
        checkForProgressiveFlow = false
        val bundle = Bundle()
        bundle.putBoolean("ARG_IS_PROGRESSIVE_FLOW", true)
        bundle.putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
        navigateSafely(R.id.action_schedule_order_to_progressive_flow, bundle)
    }

    private fun setupClickableText() {
        binding?.let {
            val completeText = getString(R.string.schedule_terms_text)
            val text = getString(R.string.schedule_terms_clickable_text)
            // Requires the clickable phrase to appear in the full terms text; the span covers its
            // first occurrence. Example: full text "Read the terms." with phrase "terms." gives
            // start 9 and end 15.
            val start = completeText.indexOf(text)
            val end: Int = completeText.indexOf(text) + text.length
            it.tvSnsTerms.text =
                setSpannableText(start, end, completeText)
            it.tvSnsTerms.movementMethod = LinkMovementMethod.getInstance();
            ViewCompat.enableAccessibleClickableSpanSupport(it.tvSnsTerms)
            // The cancellation link styles and links its entire string, from 0 to its length.
            it.tvCancellationLink.text =
                setSpannableText(0, getString(R.string.learn_more_about_cancellation).length, getString(R.string.learn_more_about_cancellation))
            it.tvCancellationLink.movementMethod = LinkMovementMethod.getInstance();
            ViewCompat.enableAccessibleClickableSpanSupport(it.tvCancellationLink)
        }
    }

    private fun setupButtonClickListeners() {
        binding?.run {
            btnClose.setOnClickListener {
                scheduleOrderFlowViewModel.onClosePressed()
            }
            ivBackButton.setOnClickListener {
                scheduleOrderFlowViewModel.onBackPressed()
            }
        }
    }

    /**
     * Applies underline, click handling and colour to the same range. The click handler receives
     * the whole string, not the span, and tells the links apart from that.
     */
    private fun setSpannableText(start: Int, end: Int, text: String): SpannableString {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickableTextClick(text)
            }
        }

        val result = SpannableString(text).apply {
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fp_save_upto_text_color
                    )
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    private fun onClickableTextClick(text: String) {
        var txtTitle: String
        var txtMsg: String
        when {
            // The terms check comes first. If the terms LiveData has no value yet, the tap is
            // tracked but nothing opens.
            text.contains(getString(R.string.schedule_terms_clickable_text)) -> {
                trackAnalytics("ar:schedule-order|schedule-and-save-terms")
                scheduleOrderViewModel.termsAndConditionsLiveData.value?.let { res ->
                    txtTitle = getString(R.string.schedule_terms_clickable_text).replace(".", "")
                    txtMsg = res.content
                    // The last argument is sent as BOTTOM_SHEET_HEIGHT: 95 for terms here and 45
                    // for cancellation below.
                    launchScheduleAndSaveTermsFragment(txtTitle, txtMsg, 95)
                }
            }

            text.contains(getString(R.string.learn_more_about_cancellation)) -> {
                trackAnalytics("ar:schedule-order|learn-more-about-cancellation")
                // Cancellation title and message come from stored banner disclaimer preferences
                // rather than from a network response.
                txtTitle = disclaimerPreferences.snsLearnMoreAboutCancellationTitle
                txtMsg = disclaimerPreferences.snsLearnMoreAboutCancellationMessage
                launchScheduleAndSaveTermsFragment(txtTitle, txtMsg, 45)
            }
        }
    }

    private fun launchScheduleAndSaveTermsFragment(
        title: String?,
        content: String?,
        hightPercentage: Int
    ) {
        // Title, HTML content and height are passed under the keys the terms bottom sheet reads.
        val bundle = Bundle()
        bundle.putString("SCREEN_TITLE", title)
        bundle.putString("SCREEN_HTML_CONTENT", content)
        bundle.putInt("BOTTOM_SHEET_HEIGHT", hightPercentage)
        navigateSafely(R.id.action_scheduleOrderFragment_to_scheduleAndSaveTermsFragment, bundle)
    }


    /*===================== API OBSERVER SETUP =====================*/
    private fun observeCreateSubscriptionApiResponse() {
        // SUCCESS with data completes the order. SUCCESS with null data, or any other status,
        // shows the generic error. The progress dialog is hidden after either path.
        scheduleOrderViewModel.createSubscriptionApiOberver.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    (it.data)?.let {
                        // SNS state is cleared and the user is marked subscribed before the flow
                        // closes. The product details are still read from this fragment's
                        // arguments afterwards.
                        SNSOrderPreference.clearAllSnsPreference()
                        UserPreferences(Settings.GetSingltone().appContext).arSubscribedUser = "true"
                        scheduleOrderFlowViewModel.onClosePressed()
                        val bundle = Bundle().apply {
                            putString("PRODUCT_TITLE", arguments?.getString("PRODUCT_TITLE"))
                            putString("PRODUCT_IMAGE", arguments?.getString("PRODUCT_IMAGE"))
                            putString("PRODUCT_SCHEDULED_DATE", arguments?.getString("PRODUCT_SCHEDULED_DATE"))
                            putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
                            putString("PRODUCT_SUBSCRIBED", "true")
                        }
                        // The forwarded bundle marks PRODUCT_SUBSCRIBED as "true" and repeats the
                        // product title, image, scheduled date and id.
                        nMainActivityViewModel.saveScheduleCta(bundle, false)
                    } ?: showError()
                }

                else -> {
                    showError()
                }
            }
            binding?.umaProgressDialog?.visibility = View.GONE
        })
    }

    private fun observeSNSDeliveryStoreLocatorApiResponse() {
        scheduleOrderViewModel.snsDeliveryStoreLocatorApiObserver.observe(viewLifecycleOwner, Observer {
            // A null wrapper falls to the failure branch with a null message, keeping checkout
            // hidden.
            when (it?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    binding?.checkoutContainer?.visibility = View.VISIBLE
                    scheduleOrderViewModel.getScheduleOrderPreference()
                }

                else -> {
                    binding?.checkoutContainer?.visibility = View.INVISIBLE
                    showApiErrorAlertDialog(it?.message)
                }
            }
        })
    }

    private fun showApiErrorAlertDialog(msg: String?) {
        // The listener's negative callback reruns the whole locator-then-preference load, and the
        // positive callback leaves the flow through the back request.
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.network_problem_title),
            msg,
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    fetchSNSDeliveryStoreLocatorApi()
                }

                override fun onClickPositiveButton() {
                    scheduleOrderFlowViewModel.onBackPressed()
                }
            })
    }

    private fun showError() {
        // Title, text and button labels are read through context?, so they are null if the
        // fragment is detached.
        Utils.showMessageDialog(
            context?.getString(R.string.service_problem),
            context?.getString(R.string.service_problem_text_new),
            DialogButton(context?.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            17
        )?.show()
    }

    /******************************* OTHERS ************************************* */

    private fun trackAnalytics(trackAction: String) {
        // Product id comes from the arguments. The store is the first store on the delivery
        // address for delivery, otherwise the pickup store, and either can be null.
        val data = HashMap<DataKeys, Any?>()
        data[DataKeys.PRODUCT_ID] = arguments?.getString(PRODUCT_ID)
        val storeId = if (SNSOrderPreference.isDelivery()) {
            SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId
        } else SNSOrderPreference.store?.storeId
        data[DataKeys.STORE_NUMBER] = storeId
        // Only the three listed action names are sent; any other string is silently ignored.
        when (trackAction) {
            "ar:schedule-order|view" -> AdobeAnalytics.trackAction(
                "ar:schedule-order|view", data
            )

            "ar:schedule-order|learn-more-about-cancellation" -> AdobeAnalytics.trackAction(
                "ar:schedule-order|learn-more-about-cancellation", data
            )

            "ar:schedule-order|schedule-and-save-terms" -> AdobeAnalytics.trackAction(
                "ar:schedule-order|schedule-and-save-terms", data
            )
        }
    }

    /**
     * PRODUCT_ID is the shared key for passing the product id to the step screens and the terms
     * sheet.
     */
    companion object {
        val TAG: String = ScheduleOrderFragment::class.java.simpleName
        const val PRODUCT_ID = "PRODUCT_ID"
        const val ARG_CAN_SNS_NAME_DISPLAYED = "ARG_CAN_SNS_NAME_DISPLAYED"
        const val ARG_CAN_SNS_EMAIL_DISPLAYED = "ARG_CAN_SNS_EMAIL_DISPLAYED"
        /**
         * Returns a fragment with no arguments, so the view model keeps its defaults.
         */
        fun getInstance(): ScheduleOrderFragment {
            return ScheduleOrderFragment()
        }
    }
}
