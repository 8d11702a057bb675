/*
 * A fragment that collects a card's CVV as one step of a progressive checkout flow. In
 * onViewCreated it reads the launch mode, card last four, card type, cart count, button text and
 * slots flag from its arguments, copies the card values into its own ViewModel and wires the
 * buttons to an activity-scoped flow ViewModel shared with the other steps. Submitting a CVV of at
 * least three characters stores it in PaymentPreferences and reports step PAYMENT_CVV as
 * completed, while shorter input switches on the error state. When a subscribe-and-save order is
 * in progress, it also sends view and continue analytics actions.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CheckoutAnalytics
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ProgressivePaymentCVVViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentCvvLayoutBinding
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.onDone
import kotlin.properties.Delegates

class ProgressivePaymentCVVFragment :
    BaseFragment(R.layout.progressive_payment_cvv_layout), CheckoutAnalytics {
    /**
     * The notNull delegates throw if read before they are assigned, and these four are assigned
     * only inside arguments?.let in onViewCreated, so the fragment needs arguments before its view
     * is created.
     */
    private var launchMode by Delegates.notNull<Int>()
    private var last4Digit by Delegates.notNull<String>()
    private var cardType by Delegates.notNull<String>()
    private var cartItemCount by Delegates.notNull<Int>()
    private var fpFlowType: String? = ""
    private var buttonText: String = ""

    private var isFromSlots: Boolean = false
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var viewModel: ProgressivePaymentCVVViewModel
    private lateinit var binding: ProgressivePaymentCvvLayoutBinding

    /**
     * This is read from the shared flow ViewModel, so it works only after initViewModel has run in
     * onCreate.
     */
    override val sellerId: String
        get() {
            return progressiveFlowViewModel.getAnalyticsSellerId()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // viewModel is scoped to this fragment, while progressiveFlowViewModel is scoped to the
        // activity, so button presses reach the same flow instance that the other steps use.
        viewModel = ViewModelProvider(this, ProgressivePaymentCVVViewModel.Factory(AccountRepository()))[ProgressivePaymentCVVViewModel::class.java]
        progressiveFlowViewModel = ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory())[ProgressiveFlowViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a request code 110 result with RESULT_OK replaces the card, and a missing extra
        // becomes an empty string rather than null.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            last4Digit = data?.getStringExtra(ARG_PARAM_LAST_4_DIGIT) ?: ""
            cardType = data?.getStringExtra(ARG_PARAM_CARD_TYPE) ?: ""

            // The new card is written back into the arguments so that a recreated view reads it in
            // onViewCreated instead of the card the fragment was first launched with.
            arguments?.putString(ARG_PARAM_LAST_4_DIGIT, last4Digit)
            arguments?.putString(ARG_PARAM_CARD_TYPE, cardType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            launchMode = it.getInt(ARG_PARAM_MODE)
            last4Digit = it.getString(ARG_PARAM_LAST_4_DIGIT) ?: ""
            cardType = it.getString(ARG_PARAM_CARD_TYPE) ?: ""
            // getInt gives 0 when the cart count key is absent.
            cartItemCount = it.getInt(DataKeys.CART_ITEM_COUNT.toString())
            fpFlowType = it.getString("fpFlowType")
            buttonText = it.getString(ARG_PARAM_BUTTON_TEXT) ?: ""
            isFromSlots = it.getBoolean(ARG_IS_FROM_SLOTS, false)
        }
        binding = ProgressivePaymentCvvLayoutBinding.bind(view).apply {
            this.viewModel = this@ProgressivePaymentCVVFragment.viewModel
            cvvButton.text = buttonText
        }

        initViews(binding)
        Utils.showKeyboard(context, binding.confirmCvvEt)

        // The slots reservation view timer is stopped only when the fragment was opened with the
        // slots flag set.
        if (isFromSlots) {
            AnalyticsModuleHelper.stopScreenTimer(
                "New Checkout Slots Reservation View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }

        if (SNSOrderPreference.snsIsInProgress) {
            trackAnalytics("ar:payment|view")
        }
    }

    fun initViews(binding: ProgressivePaymentCvvLayoutBinding) {
        // These copied values are the ViewModel's only source for launch mode and card details.
        viewModel.launchMode = launchMode
        viewModel.last4 = last4Digit
        viewModel.cardType = cardType

        // Only launch mode 1 reports the confirm CVV screen state, along with the cart item count.
        if (launchMode == 1) {
            val map = HashMap<DataKeys, Any>()
            map[DataKeys.CART_ITEM_COUNT] = cartItemCount

            trackState(AnalyticsScreen.CHECKOUT_CONFIRM_CVV_PAYMENT, map)
        }

        binding.editCard.setOnClickListener {
            progressiveFlowViewModel.launchPayment.call()
        }

        binding.backButton.setOnClickListener {
            progressiveFlowViewModel.onBackPressed()
        }

        // During a subscribe-and-save order, close goes to onClosePressed; otherwise it leaves the
        // whole progressive flow.
        binding.bottomSheetClose.setOnClickListener {
            if (SNSOrderPreference.snsIsInProgress) {
                progressiveFlowViewModel.onClosePressed()
            } else {
                progressiveFlowViewModel.exitProgressiveFlow()
            }
        }

        // The button and the keyboard's done action (through applyCVV) both end up in goBack.
        binding.cvvButton.setOnClickListener {
            if (SNSOrderPreference.snsIsInProgress) {
                trackAnalytics("ar:payment|continue-to-contact-info")
            }
            goBack()
        }

        binding.etNewConfirmCvv.editTextView.onDone { applyCVV() }
        contextWithNullCheck {
            // With accessibility services on, keep the keyboard hidden and drop field focus
            if (Utils.checkForAccessibility(this)) {
                (activity as? MainActivity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                binding.etNewConfirmCvv.clearFocus()
                binding.confirmCvvEt.clearFocus()
            }
        }
    }

    private fun applyCVV() {
        goBack()
    }

    fun goBack() {
        // For example, a CVV of "12" has length 2, so errors are shown and the ViewModel is
        // refreshed without saving. "123" passes this check, hides errors, and is then saved
        // unless the ViewModel still reports cvvError or an error message.
        if (viewModel.cvv.length < 3) {
            viewModel.isCVVErrorEnabled = true
            viewModel.suppressErrors = false
            viewModel.update()
        } else if (viewModel.cvv.length == 0) {
            return
        } else {
            viewModel.suppressErrors = true
            viewModel.isCVVErrorEnabled = false
            if (viewModel.cvvError || viewModel.cvvErrorMessage.isNotEmpty()) {
                return
            }
            if (viewModel.cvv.isEmpty()) {
                return
            }

            // The CVV is saved to the PaymentPreferences instance first, then the add payment info
            // action is reported, and only then is the flow told the CVV step is complete.
            PaymentPreferences.instance.cvv = viewModel.cvv
            AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO)
            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.PAYMENT_CVV)
        }
    }

    /**
     * Only the two known action strings are sent to Adobe; any other value builds the map and
     * sends nothing.
     */
    private fun trackAnalytics(trackAction: String) {
        val map = HashMap<DataKeys, Any?>()

        // The product id comes from the arguments under PRODUCT_ID and is null if that key is
        // absent.
        map[DataKeys.PRODUCT_ID] = this.arguments?.getString(PRODUCT_ID)

        // For delivery, the store number is taken from the first store of the delivery address;
        // otherwise it comes from the selected store. Either path can give null.
        val storeid: String? =
            if (SNSOrderPreference.isDelivery()) {
                SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId
            } else {
                SNSOrderPreference.store?.storeId
            }

        map[DataKeys.STORE_NUMBER] = storeid

        if (trackAction == "ar:payment|view") {
            AdobeAnalytics.trackAction(
                "ar:payment|view",
                map
            )
        } else if (trackAction == "ar:payment|continue-to-contact-info") {
            AdobeAnalytics.trackAction(
                "ar:payment|continue-to-contact-info",
                map
            )
        }
    }

    companion object {
        val TAG = "ProgressivePaymentCVVFragment"

        /**
         * These keys must match the ones callers use when building the fragment's arguments and
         * the result intent handled in onActivityResult.
         */
        const val ARG_PARAM_MODE = "ARG_PARAM_MODE"
        const val ARG_PARAM_LAST_4_DIGIT = "ARG_PARAM_LAST_4_DIGIT"
        const val ARG_PARAM_CARD_TYPE = "ARG_PARAM_CARD_TYPE"
        const val ARG_PARAM_BUTTON_TEXT = "ARG_PARAM_BUTTON_TEXT"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val ARG_IS_FROM_SLOTS = "ARG_IS_FROM_SLOTS"

    }
}
