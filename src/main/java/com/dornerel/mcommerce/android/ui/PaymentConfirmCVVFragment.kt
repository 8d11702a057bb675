/*
 * Asks the user to re-enter the CVV for a stored card before checkout (launchMode 1) or a
 * subscription sign-up (launchMode 2) continues. newInstance packs the card details, cart count,
 * mode, sign-up data and flow type into the arguments, onCreate reads them into fields, and
 * initViews copies the card values into the view model. Changing the card opens
 * PaymentWebViewFragment; outside mode 2 the new card comes back through onActivityResult and
 * reaches the view model in onHiddenChanged. goBack checks the CVV length and view-model errors,
 * then leaves through the same back-stack rules that onBackPressed uses, chosen by launchMode and
 * fpFlowType.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBinding
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel
import java.io.Serializable
import kotlin.properties.Delegates

/**
 * Argument key for launchMode; it is private, so the web view file declares its own copy.
 */
private const val ARG_PARAM_MODE = "mode"

class PaymentConfirmCVVFragment : BaseFragment() {

    /**
     * Delegates.notNull throws if read before assignment, and onCreate assigns these only when
     * arguments exist, so the fragment must be built through newInstance.
     */
    private var launchMode by Delegates.notNull<Int>()
    private var last4Digit by Delegates.notNull<String>()
    private var cardType by Delegates.notNull<String>()
    private lateinit var viewModel: PaymentConfirmCVVViewModel
    private var cartItemCount by Delegates.notNull<Int>()
    /**
     * Compared with the fp_from_account and fp_from_member string resources to choose how back
     * navigation returns to the calling screen.
     */
    private var fpFlowType: String? = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 110 matches the request code set in the non-mode-2 branch of changeCreditCard, so
            // only that web view's result is handled here.
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    last4Digit = data?.getStringExtra(ARG_PARAM_LAST_4_DIGIT) ?: ""
                    cardType = data?.getStringExtra(ARG_PARAM_CARD_TYPE) ?: ""
                    // Writing back into arguments keeps the new card if the fragment is recreated,
                    // because onCreate reads these keys again; the view model itself is only
                    // updated in onHiddenChanged.
                    arguments?.putString(ARG_PARAM_LAST_4_DIGIT, last4Digit)
                    arguments?.putString(ARG_PARAM_CARD_TYPE, cardType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, and mode 0 falls into the else branches, which
            // use the checkout back-stack handling.
            launchMode = it.getInt(ARG_PARAM_MODE)
            last4Digit = it.getString(ARG_PARAM_LAST_4_DIGIT) ?: ""
            cardType = it.getString(ARG_PARAM_CARD_TYPE) ?: ""
            cartItemCount = it.getInt(DataKeys.CART_ITEM_COUNT.toString())
            fpFlowType = it.getString("fpFlowType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<PaymentConfirmCvvLayoutBinding>(
            inflater, R.layout.payment_confirm_cvv_layout, container, false
        )
        // The provider is scoped to this fragment and returns the same view model across view
        // recreation; the Factory supplies a new AccountRepository only when the view model is
        // first created.
        viewModel = ViewModelProvider(
            this,
            PaymentConfirmCVVViewModel.Factory(AccountRepository())
        )[PaymentConfirmCVVViewModel::class.java]
        // Exposes the fragment and view model to the layout's binding expressions.
        binding.fragment = this
        binding.viewModel = viewModel
        initViews(binding)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pushes the card values, which onActivityResult may have changed while the fragment was
        // hidden, into the view model each time the fragment is shown.
        if (!hidden) {
            viewModel.last4 = last4Digit
            viewModel.cardType = cardType
        }
    }

    fun initViews(binding: PaymentConfirmCvvLayoutBinding) {
        super.initViews(binding.root)
        viewModel.launchMode = launchMode
        viewModel.last4 = last4Digit
        viewModel.cardType = cardType
        binding.confirmCvvEt.btnNextView.contentDescription =
            context?.getString(R.string.cvv_message)
        // Each toolbar ImageButton is made accessible and focusable after layout through post;
        // since every button requests focus in turn, the last one ends up holding it.
        activity.toolbar?.iterator()?.asSequence()?.filterIsInstance<ImageButton>()
            ?.forEach { button ->
                button.post {
                    button.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    button.isFocusableInTouchMode = true
                    button.requestFocus()
                }
            }
        // Mode 1 reports the checkout screen with the cart count, mode 2 reports the subscription
        // funnel, and any other mode sends no screen tracking.
        if (launchMode == 1) {
            val flushPlaceBundle = HashMap<DataKeys, Any>()
            flushPlaceBundle[DataKeys.CART_ITEM_COUNT] = cartItemCount
            AnalyticsReporter.trackState(
                AnalyticsScreen.CHECKOUT_CONFIRM_CVV_PAYMENT,
                flushPlaceBundle
            )
        } else if (launchMode == 2) {
            val cvv_mapTracking = HashMap<DataKeys, Any>()
            cvv_mapTracking[DataKeys.FP_SUBSCRIPTION_FUNNEL] = FP_SUB_FUNNEL_CVV
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "fp-confirm-cvv-payment",
                cvv_mapTracking
            )
        }
    }

    fun confirmCVVInfo() {
        val infoBugFragment = CheckoutCVVInfoLandingPage()
        addFragmentWithAnimation(
            infoBugFragment,
            "infoBug",
            "checkoutConfirmCVV",
            FragmentAnimation.BOTTOM
        )
    }

    /**
     * Hides the cart, search and scan items and shows a custom action bar with the confirm title.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        val actionBarProperties = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            context?.getString(R.string.checkout_confirm_title)
        )

        showCustomActionBar(true, this, null, actionBarProperties)
    }

    // Handle a click on the 'Change Credit Card' button
    fun changeCreditCard() {
        // In mode 2 the web view replaces the container and inherits this fragment's own target
        // with code 102, so its result goes to whoever launched this screen, along with the
        // sign-up data and flow type.
        if (launchMode == 2) {
            val paymentURL = viewModel.getPaymentUrlDelSub()
            val paymentWebViewFragment =
                PaymentWebViewFragment.newInstance(
                    paymentURL,
                    launchMode,
                    arguments?.getSerializable(
                        "sign_up_data"
                    ),
                    fpFlowType
                )
            paymentWebViewFragment.setTargetFragment(targetFragment, 102)
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    paymentWebViewFragment,
                    "checkoutCreditCardWebView"
                )
                .addToBackStack("checkoutConfirmCVV")
                .commit()
        } else {
            val paymentWebViewFragment =
                PaymentWebViewFragment.newInstance(viewModel.getPaymentUrlShop(), launchMode)
            // The target is this fragment with code 110, so the chosen card comes back to
            // onActivityResult here.
            paymentWebViewFragment.setTargetFragment(this, 110)
            this.addFragmentWithAnimation(
                paymentWebViewFragment, "checkoutCreditCardWebView", "checkoutConfirmCVV", FragmentAnimation.RIGHT
            )
        }
    }

    // Handle a click on the 'Done' button or an editor action on the last EditText
    fun goBack() {
        //Set this flag on back pressed to disable inline errors if showed any
        val cvvDataLength = viewModel.cvv.length
        // Fewer than three characters, for example "12", turns error suppression off so the view
        // can show inline errors, and navigation does not happen.
        if (cvvDataLength < 3 || cvvDataLength == 0) {
            viewModel.suppressErrors = false
        } else {
            viewModel.suppressErrors = true
            // Leaves the screen only when the view model reports no CVV error and no message;
            // otherwise the suppressed errors stay hidden and the user remains here.
            if (!viewModel.cvvError && viewModel.cvvErrorMessage.isEmpty() && viewModel.cvv.isNotEmpty()) {
                AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO)
                if (launchMode == 2) {
                    // Fixing the tag to the landing entry means the inclusive pops below remove
                    // that entry and everything above it.
                    callingFragmentTAG = "deliverySubscriptionLanding"
                    callingFragmentTAG?.let { TAG ->
                        if (TAG == "deliverySubscriptionLanding") {
                            // Without sign-up data the exit falls back to onBackPressed; with it,
                            // the account flow pops to the landing entry, while the member flow
                            // pops one entry only when the account screen is in the stack.
                            if (arguments?.get("sign_up_data") != null) {
                                if (fpFlowType == getString(R.string.fp_from_account)) {
                                    activity.supportFragmentManager.popBackStack(
                                        TAG,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    updateUMAViewFromAccountToFP()

                                } else if (fpFlowType == getString(R.string.fp_from_member) && activity.isAccountScreenAvailableInStack()) {
                                    handleBackPressForMemberFPFlow()
                                } else {
                                    activity.supportFragmentManager.popBackStack(
                                        TAG,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                            } else
                                onBackPressed()
                        } else {
                            onBackPressed()
                        }
                    } ?: onBackPressed()
                } else {
                    onBackPressed()
                }
            }
        }
        // Runs on every call, after suppressErrors is set, so the view model applies the new error
        // state whichever branch was taken.
        viewModel.update()
    }

    override fun onBackPressed() {
        if (launchMode == 2) {
            // For mode 2 with a known subscription tag, the pop is inclusive to that entry; with
            // any other tag, only the top entry is popped.
            if (callingFragmentTAG != null && (callingFragmentTAG == "deliverySubscriptionSignUp" || callingFragmentTAG == "deliverySubscriptionLanding")) {
                if (fpFlowType == getString(R.string.fp_from_account)) {
                    activity.supportFragmentManager.popBackStack(
                        callingFragmentTAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    updateUMAViewFromAccountToFP()
                } else if (fpFlowType == getString(R.string.fp_from_member) && activity.isAccountScreenAvailableInStack()) {
                    handleBackPressForMemberFPFlow()
                } else {
                    activity.supportFragmentManager.popBackStack(
                        callingFragmentTAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            } else {
                if (fpFlowType == getString(R.string.fp_from_account)) {
                    activity.supportFragmentManager.popBackStack()
                    updateUMAViewFromAccountToFP()

                } else if (fpFlowType == getString(R.string.fp_from_member) && activity.isAccountScreenAvailableInStack()) {
                    handleBackPressForMemberFPFlow()
                } else {
                    activity.supportFragmentManager.popBackStack()
                }
            }
        } else {
            // Flag 1 equals FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "checkout" entry is
            // removed along with everything above it.
            activity.supportFragmentManager.popBackStack("checkout", 1)
        }
    }

    /**
     * Pops only the top entry and then hands control back to the activity's global-to-UMA back
     * handling.
     */
    private fun handleBackPressForMemberFPFlow() {
        activity.supportFragmentManager.popBackStack()
        updateUMAViewFromAccountToFP()
    }

    private fun updateUMAViewFromAccountToFP() {
        activity.handleBackPressForGlobalToUMA()
    }

    // Handle the editor action callback on the last EditText
    fun onConfirmCvvEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Consumes only the Done action; returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            goBack()
            return true
        }
        return false
    }

    companion object {
        const val ARG_PARAM_LAST_4_DIGIT = "last4"
        const val ARG_PARAM_CARD_TYPE = "cardType"

        @JvmStatic
        fun newInstance(
            last4Digit: String?,
            cardType: String?,
            cartItemCount: Int,
            launchMode: Int,
            data: Serializable? = null,
            fpFlowType: String? = ""
        ): PaymentConfirmCVVFragment {
            // A null last4Digit or cardType is stored as null and read back as an empty string in
            // onCreate; data defaults to null and fpFlowType defaults to an empty string.
            val fragment = PaymentConfirmCVVFragment()
            val args = Bundle()
            args.putString(ARG_PARAM_LAST_4_DIGIT, last4Digit)
            args.putString(ARG_PARAM_CARD_TYPE, cardType)
            args.putInt(DataKeys.CART_ITEM_COUNT.toString(), cartItemCount)
            args.putInt(ARG_PARAM_MODE, launchMode)
            args.putSerializable("sign_up_data", data)
            args.putString("fpFlowType", fpFlowType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Funnel value sent with the mode 2 tracking in initViews.
         */
        const val FP_SUB_FUNNEL_CVV = "freshpass-cvv"
    }
}
