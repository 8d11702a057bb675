package com.android.safeway.andwallet.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.adapter.PaymentInformationAdapter
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.removeActionDescription
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.android.safeway.andwallet.util.setAccessibilityRoleAsButton
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Payment accounts screen. It lists saved payments, offers add-payment options and drives a bottom
 * drawer, with behaviour keyed on viewModel.appName ("shop", "SHOP_EDIT_ORDER", "corewallet",
 * "freshPass").
 */
class PaymentInformationFragment : BaseFragment() {

    /**
     * Mirrors whether Continue is active, and is kept in step with the button's isEnabled by the
     * Enable/DisableContinue handling.
     */
    private var isContinueEnabled = true
    /**
     * Read from the is_card_added argument and cleared once the matching toast has been shown.
     */
    private var isCardAdded = false
    /**
     * Holds the last add action (DS or EBT) that triggered a continue flow.
     */
    private var lastClicked = ""
    private var limitReachedAPIFailed = false

    private lateinit var viewModel: PaymentInformationViewModel
    private lateinit var otpValidationSharedViewModel: OtpValidationSharedViewModel
    private lateinit var binding: WalletPaymentInformationFragmentBinding

    /**
     * Wires the click handlers, the list and all view-model observers, then sets the accessibility
     * roles. This must run after viewModel, otpValidationSharedViewModel and binding are assigned.
     */
    private fun initUi() {
        binding.viewModel = viewModel

        // Swaps the main wallet view for the web view before loading the terms.
        binding.tvTermsUpdateFragment.setOnClickListener {
            binding.mainWalletFragment.visibility = View.GONE
            binding.mainWebViewLayout.visibility = View.VISIBLE
            loadWebView()
        }

        binding.viewAddGiftCardLayout.setOnClickListener {
            addGiftCard()
        }

        binding.overlayLayout.setOnClickListener {
            // Consumes the click so it does not reach the views beneath
        }

        binding.bottomDrawer.setOnClickListener {
            // Consumes the click so it does not reach the views beneath
        }

        // Unlike the cross button, the back arrow also calls invokeFPCallback before leaving.
        binding.backArrow.setOnClickListener {
            invokeFPCallback()
            invokeShopCallback(requireContext().resources.getString(R.string.back_btn))
            invokeFpShopCallbacks()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnCross.setOnClickListener {
            invokeShopCallback(requireContext().resources.getString(R.string.cross_btn))
            invokeFpShopCallbacks()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The Cancel button's meaning also depends on its label and on the heading currently
        // shown. In edit-order mode an unrecognised label does nothing.
        binding.btnCancel.setOnClickListener {
            if (viewModel.appName == "SHOP_EDIT_ORDER") {
                if (binding.btnCancel.text.toString() == getString(R.string.cancel_bottomsheet)) {
                    hideDrawer()
                }
                else if (binding.btnCancel.text.toString() == getString(R.string.pay_with_another_method_info)) {
                    // With no credit card in the tender response, the user goes straight to adding
                    // one. Otherwise the toggle-off error is shown and the Close path runs, which
                    // also reloads PaymentAccounts.
                    if (viewModel.getCreditCardCountViaTenderResponse() == 0) {
                        val fragment = AddCreditCardFragment()
                        fragment.arguments = viewModel.bundleAddCards
                        Utils.navigateToFragment(getWalletActivity(), fragment)
                    }
                    else {
                        viewModel.showToggleOffError()
                        binding.btnCloseBottomDrawer.performClick()
                    }
                }
            }
            else {
                // When the remove-substitutions drawer is dismissed, the screen's last clicked
                // item is reset. Any other Cancel hides the drawer and reloads accounts with the
                // extra flag set to true.
                if (binding.tvHeading.text == getString(R.string.remove_substitutions_heading)) {
                    hideDrawer()
                    resetMainScreenLastClickedItem()
                }
                else {
                    hideDrawer()
                    callNetworkStatusAndTokenValidation("PaymentAccounts", true)
                }
            }
        }

        // Closing always reloads PaymentAccounts, so the list reflects any change made from the
        // drawer.
        binding.btnCloseBottomDrawer.setOnClickListener {
            hideDrawer()
            callNetworkStatusAndTokenValidation("PaymentAccounts")
        }

        binding.paymentContinue.setOnClickListener {
            // The flag is checked as well as isEnabled, so a Continue click that arrives while
            // disabled still does nothing.
            if (isContinueEnabled) {
                invokeFPCallback()
                invokeShopCallback(requireContext().resources.getString(R.string.continue_btn))
                invokeFpShopCallbacks()

                // This analytics event fires and the toggle marker is cleared only for shop when
                // payments were toggled.
                if (viewModel.appName == "shop" && Utils.isPaymentsToggled()) {
                    WalletAnalyticsHelper.trackWalletEvents(
                        walletEventsEL1 = "checkout-saved-payment|saved-payment-toggle",
                        screen = WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
                    )
                    Utils.setTogglePaymentData(false)
                }

                // Only the first payment with a PAYPAL subtype is checked. The screen-load event
                // fires when that payment is the default.
                val payPalLogo = viewModel.payments.find { it.paymentSubType.contains("PAYPAL") }
                if (payPalLogo?.defaultAccount == true) {
                    WalletAnalyticsHelper.trackWalletEvents(
                        walletEventsEL1 = "screenLoad",
                        screen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                        isScreenViewEvent = true
                    )
                }
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // The drawer's Continue action is chosen by comparing the button's current text, and
        // sometimes its tag, with string resources. Code that opens a drawer must set exactly
        // these strings, or the click does nothing.
        binding.btnContinueDrawer.setOnClickListener {
            if (viewModel.appName == "SHOP_EDIT_ORDER") {
                if (binding.btnContinueDrawer.text == getString(R.string.remove_substitutions_continue_remove)) {
                    // In edit-order mode the remove label acts only when the remove_subs tag is
                    // set. A remove_fp tag falls through and does nothing here.
                    if (binding.btnContinueDrawer.tag == getString(R.string.remove_subs)) {
                        hideDrawer()
                        viewModel.continueToRemoveSubstitutions()
                    }
                }
                else {
                    binding.btnCloseBottomDrawer.performClick()
                }
            }
            else {
                // Outside edit-order mode, each label maps to one view-model action after the
                // drawer is hidden.
                if (binding.btnContinueDrawer.text == getString(R.string.continue_with_benefit_card)) {
                    hideDrawer()
                    viewModel.continuewithDS()
                }
                else if (binding.btnContinueDrawer.text == getString(R.string.continue_with_ebt_card)) {
                    hideDrawer()
                    viewModel.continueWithEbt()
                }
                else if (binding.btnContinueDrawer.text == getString(R.string.add_ebt)) {
                    hideDrawer()
                    viewModel.addEbt()
                }
                else if(binding.btnContinueDrawer.text == getString(R.string.remove_substitutions_continue_remove)) {
                    // One label serves two actions, and the tag decides between them. The tag is
                    // written by the link handlers that open the drawer just before it appears.
                    if (binding.btnContinueDrawer.tag == getString(R.string.remove_fp)) {
                        hideDrawer()
                        viewModel.removeFreshPass()
                    }
                    else if (binding.btnContinueDrawer.tag == getString(R.string.remove_subs)) {
                        hideDrawer()
                        viewModel.continueToRemoveSubstitutions()
                    }
                }
                else if (binding.btnContinueDrawer.text == getString(R.string.wallet_content_desc_close)) {
                    // Closing from the switching-payments drawer reloads the accounts through the
                    // Close button. Any other heading only hides the drawer.
                    if (binding.tvHeading.text == getString(R.string.switching_payments_header)) {
                        binding.btnCloseBottomDrawer.performClick()
                    }
                    else {
                        hideDrawer()
                    }
                }
            }
        }

        val bannerCashSwitch: SwitchMaterial = binding.bannerCashToggle.findViewById(R.id.bannerCashToggleSwitch)
        // Every user change applies the toggle through the view model.
        bannerCashSwitch.setOnCheckedChangeListener { _, isChecked ->
            bannerCashSwitch.isChecked = isChecked
            viewModel.applyBannerCashToggle()
        }
        // The listener is attached above, so a true value here switches the control on, fires the
        // listener and calls applyBannerCashToggle once during setup. A false value leaves the
        // switch unchanged and nothing fires.
        bannerCashSwitch.isChecked = viewModel.isBannerCashToggleOn


        loadPayments()
        // This first adapter is built on data1. The UpdatePaymentList event swaps in a new adapter
        // over payments.
        val recycleListAdapter = PaymentInformationAdapter(viewModel, viewModel.data1)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = recycleListAdapter
        }

        // This reacts only for "SHOP_EDIT_ORDER" and "shop". invokePreOrderCallback is cleared
        // after the first handling, so later emissions don't repeat the pre-order events.
        viewModel.preorderLiveData.observe(viewLifecycleOwner) {
            if (viewModel.appName == "SHOP_EDIT_ORDER" || viewModel.appName == "shop") {
                if (viewModel.invokePreOrderCallback) {
                    handlePreOrderEvents()
                    WalletLogger.debug(this.tag.toString(), "PaymentInformationFragment")
                    viewModel.invokePreOrderCallback = false
                }
                // The header hides only while no card has been added in the shop fresh-pass flow
                // (fpShopEnable true, callBackNavigation "SHOP_FRESH_PASS").
                if (!viewModel.isCardAdded && (viewModel.appName == "freshPass" || (viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS"))) {
                    binding.headerLayout.visibility = View.GONE
                }
                else {
                    binding.headerLayout.visibility = View.VISIBLE
                }
            }
        }

        // The result is compared with "SUCCESS" ignoring case. Any other value leaves the OTP UI
        // showing.
        otpValidationSharedViewModel.otpResponseLiveData.observe(viewLifecycleOwner) {
            if (it.equals("SUCCESS", true)) {
                hideOTPUI()
                val fragment = AddGiftCardFragment()
                val bundle = viewModel.bundleAddGiftCard
                if (viewModel.otcIncommDetails.GIFTCARD_ACI != null) {
                    // putStringArrayList needs an ArrayList, so the list is copied into one. A
                    // null list becomes empty.
                    bundle.putStringArrayList("BIN_NUMBERS", ArrayList(viewModel.otcIncommDetails?.GIFTCARD_ACI ?: emptyList()))
                }
                fragment.arguments = bundle
                Utils.navigateToFragment(getWalletActivity(), fragment)
            }
        }

        // One observer handles every view-model event. Any event not listed is ignored.
        viewModel.event.observe(viewLifecycleOwner) {
            when(it) {
                //region Add credit card or pay with another method
                PaymentInformationViewModel.Callback.NavigateAddCreditCard -> {
                    val editOrderEnabled = viewModel.appName == "SHOP_EDIT_ORDER"
                    // This holds only in edit-order mode with no credit card, at least one EBT
                    // card, and a positive food or cash balance. For example, 0 credit cards, 1
                    // EBT card and a food balance of 12.50 routes to payWithAnotherMethod instead
                    // of the add-card screen.
                    val creditCardPayment = editOrderEnabled && viewModel.getCreditCardCountViaTenderResponse() == 0 && viewModel.getEbtCardCountViaTenderResponse() > 0 && (viewModel.ebtFoodBalanceAmount > 0.0 || viewModel.ebtCashBalanceAmount > 0.0)
                    if (creditCardPayment) {
                        payWithAnotherMethod()
                    } else {
                        val fragment = AddCreditCardFragment()
                        fragment.arguments = viewModel.bundleAddCards
                        Utils.navigateToFragment(getWalletActivity(), fragment)
                    }
                }
                //endregion Add credit card or pay with another method

                //region Snackbar
                PaymentInformationViewModel.Callback.ShowSnackBar -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.showErrorText.id)
                }
                //endregion Snackbar

                //region To populate Data in payment accounts screen
                PaymentInformationViewModel.Callback.UpdatePaymentList -> {
                    // A fresh adapter over the current payments replaces the previous one each
                    // time the list updates.
                    val recycleListAdapter = PaymentInformationAdapter(viewModel, viewModel.payments)

                    binding.recyclerView.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(activity)
                        adapter = recycleListAdapter
                    }
                    // The error box is hidden only when all four error sources are clear. The
                    // pin-pad message must be non-null and empty, because a null message makes "==
                    // true" false and the box stays visible.
                    if (getWalletActivity()?.pinPadSettings?.errorMessage?.isEmpty() == true &&
                        getWalletActivity().shopSettings.errorData?.errorMessage.isNullOrEmpty() &&
                        !viewModel.isEbtToggledOff &&
                        getWalletActivity().fsahsaSettings.errorMessage.isNullOrEmpty()) {
                        binding.errorLayout.visibility = View.GONE
                    }
                    // Both spellings, "CREDITCARD" and "CREDIT_CARD", count as credit cards. The
                    // "<= 0" tests below mean none were found.
                    val creditCardCount = viewModel.payments.count { payment -> payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD" }
                    val isFpAddCCEnabled =
                        viewModel.appName == "freshPass" && creditCardCount <= 0
                    val isFpAddCCEnabledForShop = viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS" && creditCardCount <= 0
                    if (!viewModel.isCardAdded && (isFpAddCCEnabled || isFpAddCCEnabledForShop)) {
                        binding.headerLayout.visibility = View.GONE
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE
                    }

                    // This matches the DisableContinue handling: a shop customer with an id but no
                    // saved payments cannot continue. The flag also guards the click handler.
                    if (viewModel.appName == "shop" && viewModel.payments.size == 0 && viewModel.fdCustomerId.isNotNullAndNotEmpty()) {
                        isContinueEnabled = false
                        binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.paymentContinue.setTextColor(Color.parseColor("#535250"))
                        binding.paymentContinue.isEnabled = false
                    }

                    // Bundle.getBoolean returns false for a missing key, so "?: false" only covers
                    // null arguments. Both flags are read again on every list update.
                    viewModel.isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    viewModel.isEbtToggleOn = arguments?.getBoolean("isFromAddEBTAmount") ?: false
                    viewModel.showAlternateCardError()
                    viewModel.errorBoxShop(viewModel.payments)
                    // Focus is restored to the banner cash toggle once only, and then the last
                    // clicked tender type is cleared.
                    if (binding.tvHeading.context.isAdaEnabled() && viewModel.lastClickedTenderType == "BANNERCASH") {
                        binding.regainAdaFocus(binding.bannerCashToggle.id)
                        viewModel.lastClickedTenderType = ""
                    }
                }
                //endregion To populate Data in payment accounts screen

                //region For Add EBT Card
                PaymentInformationViewModel.Callback.NavigateAddEBT -> {
                    // These replace transactions all use the tag "Add_payments_fargment" and add
                    // no back-stack entry. The replaced fragment is therefore not restored by
                    // popping this transaction.
                    val fragmentManager = getWalletActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, AddEbtCardFragment(), "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion For Add EBT Card

                //region show ebt card details
                PaymentInformationViewModel.Callback.ShowEbtCardDetails -> {
                    val showEbtCard = ShowEbtCardDetailsFragment()
                    showEbtCard.arguments = viewModel.bundle
                    val fragmentManager = getWalletActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, showEbtCard, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion show ebt card details

                //region show credit card details
                PaymentInformationViewModel.Callback.ShowCreditCardDetails -> {
                    val showCreditCardDetailsFragment = ShowCreditCardDetailsFragment()
                    showCreditCardDetailsFragment.arguments = viewModel.bundle
                    val fragmentManager = getWalletActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, showCreditCardDetailsFragment, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion show credit card details

                //region Update credit card Settings
                PaymentInformationViewModel.Callback.UpdateCreditCard -> {
                    val updateCreditCard = UpdateCreditCardCVVFragment()
                    // The payment list, index and allocation flag are passed in before the
                    // arguments are attached and the transaction is committed.
                    updateCreditCard.setObjectFunction(viewModel.payments, viewModel.selectedPaymentIndex, viewModel.isExpiredOrConfirmCVVCardHavingAllocations())
                    updateCreditCard.arguments = viewModel.bundle
                    val fragmentManager = getWalletActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, updateCreditCard, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion Update credit card Settings

                //region Add credit card Settings
                PaymentInformationViewModel.Callback.AddCreditCard -> {
                    val addCreditCardFragment = ShowCreditCardUpdateFragment()
                    addCreditCardFragment.setObjectFunction(viewModel.payments, viewModel.selectedPaymentIndex, viewModel.isExpiredOrConfirmCVVCardHavingAllocations())
                    addCreditCardFragment.arguments = viewModel.bundle
                    val fragmentManager = getWalletActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, addCreditCardFragment, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion Add credit card Settings

                //region Display Saved Payment Header and Add Payment Method Header
                PaymentInformationViewModel.Callback.DisplaySavedAndAddPaymentMethodPayments -> {
                    // An fdCustomerId of "0" counts as no customer, so the saved-payment layouts
                    // stay as they were unless payments exist.
                    if (viewModel.payments.isNotEmpty() || (viewModel.fdCustomerId.isNotNullAndNotEmpty() && viewModel.fdCustomerId.toString() != "0")) {
                        if (viewModel.payments.size > 0) {
                            // setMargins takes raw pixels, so this is a 12 px top margin, not 12
                            // dp.
                            binding.addPaymentMethodLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 12, 0, 0) }
                            // The funds hint appears only when at least one payment is neither
                            // type CREDITCARD nor of a PAYPAL subtype.
                            if (viewModel.appName == "shop" && !viewModel.payments.all { it.type == "CREDITCARD" || it.paymentSubType.contains("PAYPAL") }) {
                                binding.allocateFundsText.visibility = View.VISIBLE
                            }
                            binding.savedPaymentsLayout.visibility = View.VISIBLE
                            if (viewModel.payments.isNotEmpty()) {
                                binding.savedPaymentsHeader.visibility = View.VISIBLE
                            }
                        }

                        changesForFreshPass()
                        changesForShop()
                    }
                    if (viewModel.appName == "shop" || viewModel.appName == "SHOP_EDIT_ORDER") {
                        binding.estimatedTotalLayout.visibility = View.VISIBLE
                    }
                    binding.addPaymentMethodHeader.visibility = View.VISIBLE
                }
                //endregion Display Saved Payment Header and Add Payment Method Header

                //region Disable Continue
                PaymentInformationViewModel.Callback.DisableContinue -> {
                    // Continue is greyed out and blocked both through isEnabled and through the
                    // isContinueEnabled flag.
                    isContinueEnabled = false
                    binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.paymentContinue.setTextColor(Color.parseColor("#535250"))
                    binding.paymentContinue.isEnabled = false
                }
                //endregion Disable Continue

                //region Enable Continue
                PaymentInformationViewModel.Callback.EnableContinue -> {
                    isContinueEnabled = true
                    binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                    binding.paymentContinue.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.paymentContinue.isEnabled = true
                }
                //endregion Enable Continue

                //region Display the credit card limit detail
                PaymentInformationViewModel.Callback.EnableCreditCard -> {
                    binding.cardLimitText.visibility = View.VISIBLE
                    binding.creditOrDebitLimit.visibility = View.VISIBLE
                    binding.credit.visibility = View.GONE
                    binding.creditForwardStroke.visibility = View.GONE
                }
                //endregion Display the credit card limit detail

                //region Display the FSA/HSA limit detail
                PaymentInformationViewModel.Callback.EnableFSAHSAAction -> {
                    binding.fsahsaLimit.visibility = View.VISIBLE
                    binding.fsahsaForwardStroke.visibility = View.GONE
                    // The talkback label is built from three concatenated strings. It must equal
                    // the text the layout was given, or nothing is removed.
                    removeActionDescription(binding.fsahsaLayout,getString(R.string.fsa_hsa_talkback) + getString(R.string.button_label) + getString(R.string.limit_reached))
                }
                //endregion Display the FSA/HSA limit detail

                //region Show payment options in Payment Screen
                PaymentInformationViewModel.Callback.EnableEBT -> {
                    binding.credit.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.Callback.EnableEBTCommonLayout -> {
                    binding.ebtLayout.visibility = View.VISIBLE
                }

                PaymentInformationViewModel.Callback.EnablePayPal -> {
                    binding.payPalLayout.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.Callback.DisablePayPal -> {
                    binding.payPalLayout.visibility = View.GONE
                }

                PaymentInformationViewModel.Callback.EnableFSAHSA -> {
                    binding.fsahsaLayout.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.Callback.EnableBannerCash -> {
                    handleBannerCashToggleOn()
                }
                // Update the Direct Spend logo and its visibility
                PaymentInformationViewModel.Callback.UpdateDSLogoAndTitle -> {
                    if (Utils.isIncommStore()) {
                        binding.ivDirectSpend.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.directspendlogov2))
                        binding.ivOtcNetwork.visibility = View.VISIBLE
                        // The value is a nullable Boolean, and null counts as not exceeded.
                        if (viewModel.additionalPaymentMethods.getAllowedInCommCardLimitExceeded() == true) {
                            if (Utils.isIncommStore()) {
                                binding.directSpendLayout.visibility = View.VISIBLE
                                binding.directSpendLayout.isEnabled = false
                                binding.dsLimit.visibility = View.VISIBLE
                                binding.ivDirectSpendForwardStroke.visibility = View.GONE
                            }
                            else
                                binding.directSpendLayout.visibility = View.GONE
                        }
                        else {
                            binding.directSpendLayout.visibility = View.VISIBLE
                            binding.dsLimit.visibility = View.GONE
                            binding.directSpendLayout.isEnabled = true
                            binding.ivDirectSpendForwardStroke.visibility = View.VISIBLE
                        }
                    }
                    else {
                        binding.ivDirectSpend.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.directspendlogov1))
                        binding.ivOtcNetwork.visibility = View.GONE
                        if (viewModel.isDSAdded) {
                            binding.directSpendLayout.visibility = View.VISIBLE
                        }
                        else
                            binding.directSpendLayout.visibility = View.GONE
                    }

                }
                //endregion

                //region Internal Progress dialog
                PaymentInformationViewModel.Callback.ShowProgressDialog -> {
                    Utils.showProgressDialog(getWalletActivity(), false)
                }
                PaymentInformationViewModel.Callback.DismissProgressDialog -> {
                    // While a declined apply-funds flow is active, the progress dialog stays up
                    // through this event.
                    if (!Utils.applyFundsForPaymentsDeclined) {
                        Utils.dismissProgressDialog()
                    }
                }
                //endregion Internal Progress dialog

                //region for showing dialog
                PaymentInformationViewModel.Callback.ShowDialog -> {
                    showAlertDialog()
                }
                //endregion for showing dialog

                PaymentInformationViewModel.Callback.ShowAddEbtAmountFragment -> {
                    val fragment = AddEbtAmountFragment()
                    fragment.arguments = viewModel.bundle
                    Utils.navigateToFragment(getWalletActivity(), fragment)
                }
                PaymentInformationViewModel.Callback.ShowInfoMessage -> {
                    // With no default account, the message gets an empty card number.
                    val defaultAccCardNumber = viewModel.payments.find { it.defaultAccount }?.maskedNumber ?: ""
                    binding.showErrorText.text = getString(R.string.add_payment_method_or_update_card, defaultAccCardNumber)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithEditSubsPayPal -> {
                    binding.showErrorText.text = getString(R.string.remove_fp_paypal_message)
                    // The link click sets the remove_fp tag, so the drawer's Continue button will
                    // call removeFreshPass.
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.remove_fp_paypal_message), getString(R.string.remove_fp)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_fp)
                        showPaypalFpDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    // A transparent highlight stops the link from flashing a colour when tapped.
                    // LinkMovementMethod is what delivers the span's click.
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                    viewModel.clearText = false
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageToggleWithoutCard -> {
                    if (viewModel.getCreditCardCountViaTenderResponse() > 0 || viewModel.getPaypalCardCountViaTenderResponse() > 0) {
                        binding.showErrorText.text = getString(R.string.toggle_off_message)
                    }
                    else {
                        binding.showErrorText.text = getString(R.string.add_payment_method_with_toggle_off)
                    }
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.DisplayEstimatedAmount -> {
                    // The estimated total is shown with a dollar sign and two decimal digits.
                    binding.textEstimatedAmount.text = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.estimatedTotal)
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsCCEligible -> {
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsBackupNotCCEligible,
                PaymentInformationViewModel.Callback.ShowErrorMessageDsNoSubsCCEligible -> {
                    binding.showErrorText.text = getString(R.string.bc_no_subs_credit_card)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsNotEligibleForCC,
                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsCCNotEligible -> {
                    // unallocatedAmount is converted to a string before rounding to two digits.
                    val amount = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.unallocatedAmount.toString())
                    binding.showErrorText.text = getString(R.string.add_credit_card_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsNoCCEligible -> {
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowToastMessageSubs -> {
                    val message = if (viewModel.isPayPalBackupCard) {
                        getString(R.string.paypal_toast_message)
                    } else {
                        // takeLast(4) returns the whole string when it is shorter than four
                        // characters.
                        getString(R.string.substitutions_toast_message, viewModel.backupTokenCardType.uppercase(Locale.ROOT), viewModel.backupTokenNumber.takeLast(4))
                    }
                    Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                    // The flags and the argument are cleared so that a later list update does not
                    // show this toast again.
                    isCardAdded = false
                    viewModel.isPayPalAdded = false
                    arguments?.remove(getString(R.string.is_card_added))
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithDsSubs -> {
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_alternative_credit_card_paypal), getString(R.string.remove_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsNotEligible -> {
                    displayErrorBox()
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_alternative_creditcard_non_ebt), getString(R.string.remove_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubs -> {
                    val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    // The spannable backup-card message appears only for a guest (no fdCustomerId)
                    // or when at least one EBT card exists. The toast check below runs either way.
                    if (viewModel.fdCustomerId.isNullOrEmpty() || viewModel.getEbtCardCountViaTenderResponse() >= 1) {
                        val resourceString = if (viewModel.getPaypalCardCountViaTenderResponse() > 0) {
                            R.string.substitutions_backupcard_paypal
                        } else {
                            R.string.substitutions_backupcard
                        }
                        val spannableString = viewModel.makeSpannableText(requireContext(), getString(resourceString, cardType, cardLastFourDigits), getString(R.string.remove_substitutions)) {
                            removeSubstitutionsDrawer()
                        }
                        binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                        binding.showErrorText.highlightColor = Color.TRANSPARENT
                        binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                        displayInfoBox()
                    }
                    // is_card_added is read again here, because the argument can change between
                    // events.
                    isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    // Since && binds tighter than ||, this reads (isCardAdded and a backup token
                    // exists) or (isPayPalAdded and isPayPalBackupCard). Either pair alone
                    // triggers the substitutions toast.
                    if (isCardAdded && viewModel.backupTokenNumber.isNotEmpty() || viewModel.isPayPalAdded && viewModel.isPayPalBackupCard) {
                        viewModel.showSubstitutionsToast()
                    }
                }

                PaymentInformationViewModel.Callback.ShowToastMessageDS_Only -> {
                    // This toast shows once per added card, because the argument is removed after
                    // showing it.
                    isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    if (isCardAdded) {
                        val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                        val message = getString(R.string.ds_toast_message, viewModel.defaultCCType.uppercase(Locale.ROOT), cardLastFourDigits)
                        Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                        isCardAdded = false
                        arguments?.remove(getString(R.string.is_card_added))
                    }
                }

                PaymentInformationViewModel.Callback.ShowToastMessageDS_Pp -> {
                    // This only fires when the card type is "DirectSpend", and it consumes the
                    // is_ds_card_added argument.
                    if (viewModel.cardType == "DirectSpend") {
                        val message = getString(R.string.ds_paypal_toast_message)
                        Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                        arguments?.remove(getString(R.string.is_ds_card_added))
                    }
                }

                PaymentInformationViewModel.Callback.DisplayInfoShow -> {
                   binding.showErrorText.text = getString(R.string.info_ds_not_available)
                    displayInfoBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsNoSubsCCNotEligible -> {
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_ds_not_avail, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsSubsBackupNoEccEligible -> {
                    binding.showErrorText.text = getString(R.string.bc_no_subs_credit_card)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageDsOnlyNotEligible -> {
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_ds_avail_alternate_card), getString(R.string.remove_all_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithFpOrWalletOption -> {
                    // For the freshPass module the link opens the fresh-pass landing page.
                    // Otherwise it sets the remove_fp tag and opens the drawer.
                    val isFpTake = viewModel.walletSettings?.module == "freshPass"
                    // Incompatible credit card: link to the wallet or to removing Fresh Pass
                    val errorMessage = if (isFpTake) {
                        getString(R.string.credit_card_ineligible_for_fresh_pass_alert)
                    } else {
                        getString(R.string.credit_card_ineligible_for_fresh_pass_alert_shop)
                    }
                    val messageText = if (isFpTake) { getString(R.string.wallet) } else { getString(R.string.remove_fp)}
                    val spannableString = viewModel.makeSpannableText(requireContext(), errorMessage, messageText) {
                        if (isFpTake) {
                            Utils.navigateToFragment(getWalletActivity(), FreshPassLandingPageFragment())
                        } else {
                            binding.btnContinueDrawer.tag = getString(R.string.remove_fp)
                            showPaypalFpDrawer()
                        }
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithoutDsSubs -> {
                    binding.showErrorText.text = getString(R.string.add_payment_method_fp_enabled)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowInfoMessageFpWithSubs -> {
                    val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    binding.showErrorText.text = getString(R.string.info_fp_enabled_with_substitutions, cardType, cardLastFourDigits)
                    displayInfoBox()
                }

                PaymentInformationViewModel.Callback.ShowInfoMessageFpWithoutSubs -> {
                    var cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    var cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)

                    // After a radio button selection, the default payment's masked number and type
                    // replace the default credit-card token values. A missing default gives empty
                    // strings.
                    if (viewModel.radioButtonCardClicked) {
                        cardLastFourDigits = viewModel.payments.find { it.defaultAccount }?.maskedNumber?.takeLast(4) ?: ""
                        cardType = viewModel.payments.find { it.defaultAccount }?.cardType ?: ""
                    }
                    binding.showErrorText.text = getString(R.string.info_fp_enabled_with_no_substitutions, cardType, cardLastFourDigits)
                    displayInfoBox()

                    // Both an empty id and "0" count as no customer. The toast needs banner cash
                    // on, a newly added card or PAYPAL account, and exactly one of that kind.
                    if (!viewModel.fdCustomerId.isNullOrEmpty() && !viewModel.fdCustomerId.equals("0")) {
                        if (viewModel.isBannerCashToggleOn && (viewModel.isCardAdded || viewModel.isPayPalAdded)) {
                            if (viewModel.getCreditCardCountViaTenderResponse() == 1 || viewModel.getPaypalCardCountViaTenderResponse() ==1) {
                                showCardAddedToast()
                            }
                        }
                    }
                    // The result looks like "<TYPE> ending in 1234" when at least four digits are
                    // present, and is empty otherwise.
                    val backupCCMessageWithBannerCash = if (cardLastFourDigits.length >= 4) {
                        "$cardType ${getString(R.string.ending_in)} ${cardLastFourDigits.takeLast(4)}"
                    } else {
                        ""
                    }
                    val infoMessageWithBannerCash = getString(R.string.backup_payment_info_with_banner_cash, backupCCMessageWithBannerCash) +
                            "\n" + getString(R.string.info_fp_enabled_with_no_substitutions, cardType, cardLastFourDigits)

                    val substitutions = viewModel.substitutions
                    if (substitutions && viewModel.getEbtCardCountViaTenderResponse() > 0) {
                        val infoMessage = when {
                            viewModel.isBannerCashToggleOn -> getString(
                                R.string.substitutions_backupcard,
                                cardLastFourDigits,
                                cardLastFourDigits
                            ) + "\n" + getString(
                                R.string.info_fp_enabled_with_no_substitutions,
                                cardType,
                                cardLastFourDigits
                            )

                            else -> getString(
                                R.string.substitutions_backupcard,
                                cardType,
                                cardLastFourDigits
                            ) + "\n" + getString(
                                R.string.info_fp_enabled_with_no_substitutions,
                                cardType,
                                cardLastFourDigits
                            )
                        }

                        val spannableString = viewModel.makeSpannableText(
                            requireContext(),
                            infoMessage,
                            getString(R.string.remove_substitutions)
                        ) {
                            removeSubstitutionsDrawer()
                        }

                        binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                        binding.showErrorText.highlightColor = Color.TRANSPARENT
                        binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    } else if (substitutions) {
                        // The condition reduces to: DS count above zero, or banner cash on, or
                        // (FSA/HSA flag on and FSA/HSA count above zero). When none of these
                        // holds, the text from the earlier info_fp_enabled_with_no_substitutions
                        // call stays in place.
                        if (viewModel.getDsCardCountViaTenderResponse() > 0 || (viewModel.isBannerCashToggleOn && viewModel.getDsCardCountViaTenderResponse() <= 0) || (Utils.fsaHsaFeatureFlagStatus && (viewModel.getFsaHsaCountViaTenderResponse() > 0 || (viewModel.isBannerCashToggleOn && viewModel.getFsaHsaCountViaTenderResponse() <= 0)))) {
                            binding.showErrorText.text = infoMessageWithBannerCash
                        }
                    } else if (!substitutions) {
                        binding.showErrorText.text = infoMessageWithBannerCash
                    }
                    displayInfoBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithoutSubs -> {
                    val unallocatedAmount = "$" +viewModel.unallocatedAmount
                    binding.showErrorText.text = getString(R.string.add_payment_method_fp_enabled_with_no_substitutions, unallocatedAmount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageEditOrderWithoutSubs -> {
                    val unallocatedAmount = "$" +viewModel.unallocatedAmount
                    binding.showErrorText.text = getString(R.string.add_payment_method_edit_order_no_substitutions, unallocatedAmount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowInfoMessageWithSubs -> {
                    // A token shorter than four characters shows no digits rather than a partial
                    // number.
                    val cardLastFourDigits = if (viewModel.defaultCCTokenNumber.length >= 4) { viewModel.defaultCCTokenNumber.takeLast(4) } else { "" }
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    val spannableString = if (viewModel.getPaypalCardCountViaTenderResponse() > 0) {
                        viewModel.makeSpannableText(
                            requireContext(),
                            getString(R.string.substitutions_backupcard_paypal),
                            getString(R.string.remove_substitutions)
                        ) {
                            removeSubstitutionsDrawer()
                        }
                    } else {
                        viewModel.makeSpannableText(
                            requireContext(),
                            getString(R.string.substitutions_backupcard, cardType, cardLastFourDigits),
                            getString(R.string.remove_substitutions)
                        ) {
                            removeSubstitutionsDrawer()
                        }
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageFpWithSubsPayPal -> {
                    binding.showErrorText.text = getString(R.string.add_payment_method_edit_order_substitutions)
                    displayErrorBox()
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.add_payment_method_edit_order_substitutions), getString(R.string.remove_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                }

                PaymentInformationViewModel.Callback.ShowToastMessageBannerCash -> {
                    // With banner cash on, a customer with an id gets the banner cash messages,
                    // and one without gets the allocation summary. In every case the edit-order
                    // toast follows.
                    if (viewModel.isBannerCashToggleOn) {
                        if (!viewModel.fdCustomerId.isNullOrEmpty()) {
                            displayBannerCashMessages()
                        } else {
                            binding.showErrorText.text = getEditOrderDisplayText(viewModel.getTenderAllocationSummary())
                            displayInfoBox()
                        }
                    } else {
                        getEditOrderMessages()
                    }
                    showEditOrderToast()
                }

                PaymentInformationViewModel.Callback.ShowErrorMessageBannerCash -> {
                    if (!viewModel.isBannerCashToggleOn) {
                        displayBannerCashMessages()
                    }
                }

                PaymentInformationViewModel.Callback.DisplayInfoShowForSubstitutions -> {
                    binding.showErrorText.text = getEditOrderDisplayText(viewModel.getTenderAllocationSummary())
                    displayInfoBox()
                    showEditOrderToast()
                }

                PaymentInformationViewModel.Callback.DisplayInfoFragmentBalance -> {
                    // Payment add options stay visible only when an alternate card is required.
                    // The card limit, EBT and DS rows always hide.
                    if (!viewModel.isAlternateCardRequired) {
                        binding.addPaymentMethodHeader.visibility = View.GONE
                        binding.credit.visibility = View.GONE
                        binding.payPalLayout.visibility = View.GONE
                    }
                    binding.cardLimitText.visibility = View.GONE
                    binding.ebtLayout.visibility = View.GONE
                    binding.directSpendLayout.visibility = View.GONE
                }

                PaymentInformationViewModel.Callback.ShowAlertDialog -> {
                    payWithAnotherMethod()
                }

                PaymentInformationViewModel.Callback.CloseDrawer -> {
                    if (viewModel.getDsCardCountViaTenderResponse() >= 0) {
                        viewModel.ebtAddedThrough = getString(R.string.ebt_toggle)
                        viewModel.continueWithEbt()
                    }
                }

                PaymentInformationViewModel.Callback.ContinueDS -> {
                    lastClicked = viewModel.dsAddedThrough
                    if (viewModel.getEbtCardCountViaTenderResponse() >= 0) {
                        viewModel.continuewithDS()
                    }
                }

                PaymentInformationViewModel.Callback.CloseContinueEBT -> {
                    lastClicked = getString(R.string.add_ebt_card)
                    payWithEBT()
                }

                PaymentInformationViewModel.Callback.EBTContinue -> {
                    callNetworkStatusAndTokenValidation("ApplyFundsEBT")
                }

                PaymentInformationViewModel.Callback.DSOnlyToggleOff -> {
                    callNetworkStatusAndTokenValidation("ApplyFundsToggleOffDS")
                }

                PaymentInformationViewModel.Callback.DSOnlyDSEBT -> {
                    callNetworkStatusAndTokenValidation("ApplyFundsDSEbt")
                }

                PaymentInformationViewModel.Callback.EditOrderSubs -> {
                    callNetworkStatusAndTokenValidation("PaymentAccounts")
                }

                PaymentInformationViewModel.Callback.EditOrderSubstitutions -> {
                    callNetworkStatusAndTokenValidation("TenderEligibility")
                }

                PaymentInformationViewModel.Callback.UpdateFds -> {
                    callNetworkStatusAndTokenValidation("PaymentUpdatePatch")
                }

                PaymentInformationViewModel.Callback.DeleteUpdateFds -> {
                    callNetworkStatusAndTokenValidation("RemoveSubstitutions")
                }

                PaymentInformationViewModel.Callback.OtcPPEnd -> {
                    removeSubstitutionsDrawer()
                }

                PaymentInformationViewModel.Callback.contextFromWallet -> {
                    // The checks run in sequence and each writes into the same text view, so a
                    // later non-empty message replaces an earlier one. The FSA/HSA message wins
                    // over shop, and shop wins over pin-pad.
                    if (!getWalletActivity().pinPadSettings.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = getWalletActivity().pinPadSettings.errorMessage
                        displayErrorBox()
                    }
                    if (!getWalletActivity().shopSettings.errorData?.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = getWalletActivity().shopSettings.errorData?.errorMessage ?: ""
                        displayErrorBox()
                    }
                    if (!getWalletActivity().fsahsaSettings.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = getWalletActivity().fsahsaSettings.errorMessage ?: ""
                        displayErrorBox()
                    }

                    val amount = getWalletActivity().pinPadSettings.amount

                    if (!amount.isNullOrEmpty() && Utils.applyFundsForPaymentsDeclined) {
                        // Every other error code goes through the transfer-type branch. These two
                        // codes take the else branch, which passes 0.0, 0.0 and -1.0.
                        if (getWalletActivity().pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_045" &&
                            getWalletActivity().pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_048") {
                            val transferType = getWalletActivity().pinPadSettings.transferType.toString()
                            // For EBT_SNAP the amount goes in the second argument; for EBT_CASH it
                            // goes in the first. The other positions get -1.0. Any other transfer
                            // type applies nothing.
                            if (transferType == "EBT_SNAP") {
                                viewModel.applyFunds(
                                    "-1".toDouble(),
                                    amount?.toDouble() ?: 0.0,
                                    "-1".toDouble()
                                )
                            }
                            else if (transferType == "EBT_CASH") {
                                viewModel.applyFunds(
                                    amount?.toDouble() ?: 0.0,
                                    "-1".toDouble(),
                                    "-1".toDouble()
                                )
                            }
                        }
                        else {
                            viewModel.applyFunds(0.0, 0.0, "-1".toDouble())
                        }
                    }

                    // A null settings object or amount becomes "", which skips the toggle.
                    val fsaAmount = getWalletActivity().fsahsaSettings?.amount ?: ""
                    if (fsaAmount.isNotEmpty() && Utils.applyFundsForPaymentsDeclined) {
                        viewModel.enableFsaHsaToggle(fsaAmount)
                    }
                }

                PaymentInformationViewModel.Callback.contextToWallet -> {
                    resetMainScreenLastClickedItem()
                }

                PaymentInformationViewModel.Callback.GenericErrorMessage -> {
                    val message = getString(R.string.generic_error_message_wallet)
                    Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                }

                PaymentInformationViewModel.Callback.ShowPaypalActivity -> {
                    launchPayPalActivity()
                }

                PaymentInformationViewModel.Callback.ShowPaypalAddedToast -> {
                    when (viewModel.appName) {
                        "SHOP_EDIT_ORDER" -> {
                            val message = getString(R.string.pay_pal_added_successful_edit_order)
                            Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                        }
                        "shop" -> {
                            WalletAnalyticsHelper.trackWalletEvents(
                                walletEventsEL1 = "toast-message|checkout-paypal-added",
                                screen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                                isScreenViewEvent = true,
                                isScreenLoadPerf = true,
                                viewName = "toast-message|paypal-added-to-your-wallet"
                            )
                            // The success toast is suppressed when the account is the backup card
                            // or a DS card exists. displayToast is cleared after one showing.
                            if (viewModel.isPayPalBackupCard || viewModel.getDsCardCountViaTenderResponse() > 0) {
                                viewModel.displayToast = false
                            }
                            if (viewModel.displayToast) {
                                val message = getString(R.string.pay_pal_added_successful)
                                Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                                viewModel.displayToast = false
                            }
                            Utils.setTogglePaymentData(true)
                            // The return to the previous screen runs 3000 ms later, after the
                            // toast has been shown.
                            Timer().schedule(3000) { onBackPressedCallBack() }
                        }
                        "corewallet" -> {
                            WalletAnalyticsHelper.trackWalletEvents(
                                walletEventsEL1 = "toast-message|account-paypal-added",
                                screen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                                isScreenViewEvent = true,
                                isScreenLoadPerf = true,
                                viewName = "toast-message|paypal-added-to-your-wallet"
                            )
                            val message = getString(R.string.pay_pal_added_successful)
                            Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                        }
                    }
                }

                PaymentInformationViewModel.Callback.PaymentsCallBack -> {
                    loadPayments()
                }

                PaymentInformationViewModel.Callback.DSOnlyPaypal -> {
                    callNetworkStatusAndTokenValidation("PaypalCreateToken")
                }
                PaymentInformationViewModel.Callback.ShowRemoveSubsSuccessToast -> {
                    val message = getString(R.string.remove_substitutions_toast)
                    Utils.showToast(message, getWalletActivity(), binding.paymentContinue)
                }
                PaymentInformationViewModel.Callback.ShowErrorMessageRemoveSubsFp -> {
                    showPaypalFpDrawer()
                }
                PaymentInformationViewModel.Callback.ShowSpannableErrorMessageRemoveFp -> {
                    binding.showErrorText.text = getString(R.string.remove_fp_paypal_message)
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.remove_fp_paypal_message), getString(R.string.remove_fp)) {
                        showPaypalFpDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                    // The toast conditions are the same as in ShowInfoMessageFpWithoutSubs.
                    if (!viewModel.fdCustomerId.isNullOrEmpty() && !viewModel.fdCustomerId.equals("0")) {
                        if (viewModel.isBannerCashToggleOn && (viewModel.isCardAdded || viewModel.isPayPalAdded)) {
                            if (viewModel.getCreditCardCountViaTenderResponse() == 1 || viewModel.getPaypalCardCountViaTenderResponse() ==1) {
                                showCardAddedToast()
                            }
                        }
                    }
                }

                PaymentInformationViewModel.Callback.DSOnlyHasPaypal -> {
                    displaySnsMessages()
                }

                PaymentInformationViewModel.Callback.ErrorAnalyticsInvoked -> {
                    // Error analytics are sent only for the "corewallet" and "shop" modules.
                    if (getWalletActivity().settings.module == "corewallet" || getWalletActivity().settings.module == "shop") {
                        WalletAnalyticsHelper.trackWalletEvents(
                            walletEventsEL1 = "error",
                            screen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                            errorCode = viewModel.errorCode,
                            errorSection = "account-wallet|paypal",
                            errorMessage = getString(R.string.error_api_failure_message)
                        )
                    }
                }

                //region Display Banner Cash Messages
                PaymentInformationViewModel.Callback.DisplayBannerCashMessage -> {
                    showBannerCashBalanceWalletWhenFDCustomerIdIsPresent()
                }

                PaymentInformationViewModel.Callback.DisplayShopBannerCashMessage -> {
                    showBannerCashBalanceShop()
                }

                PaymentInformationViewModel.Callback.DisplayViewBannerCashHistory -> {
                    showBannerCashHistory()
                }

                PaymentInformationViewModel.Callback.DisplayMessagesBannerCash -> {
                    displayBannerCashMessages()
                }

                PaymentInformationViewModel.Callback.ShowCardAddedToast -> {
                    showCardAddedToast()
                }

                PaymentInformationViewModel.Callback.ShowAlternateCardAdded_BannerCash_Edit_Subs -> {
                    // When any PAYPAL account exists, the message names the account rather than
                    // card digits.
                    val cardLastFourDigits = if (viewModel.getPaypalCardCountViaTenderResponse() > 0) {
                        "PayPal account"
                    } else {
                        val digits = viewModel.defaultCCTokenNumber.takeLast(4)
                        val type = viewModel.defaultCCType.uppercase(Locale.ROOT)
                        if (digits.length >= 4) "$type ${getString(R.string.ending_in)} ${digits.takeLast(4)}" else ""
                    }
                    binding.showErrorText.text = getString(R.string.backup_payment_info_with_banner_cash, cardLastFourDigits)

                    displayInfoBox()
                }
                //endregion Display Banner Cash Messages

                //region Banner Cash warning message
                PaymentInformationViewModel.Callback.ShowBannerCashWarningMessage -> {
                    switchingPaymentsDrawer()
                }

                PaymentInformationViewModel.Callback.CloseWarningMessage -> {
                    binding.showErrorText.text = ""
                }
                //endregion Banner Cash warning message

                //region Screen Load Handle
                PaymentInformationViewModel.Callback.ScreenLoadHandle -> {
                    handleScreenLoadAnalytics()
                }

                PaymentInformationViewModel.Callback.AllowStartPreOrderEvents -> {
                    handlePreOrderEvents()
                }
                //endregion Screen Load Handle

                //region Gift card and Banner Cash layouts
                PaymentInformationViewModel.Callback.GoToAddGiftCard -> {
                    addGiftCard()
                }

                PaymentInformationViewModel.Callback.ShowAddGiftCardButton -> {
                    binding.addGiftCardLayout.visibility = View.VISIBLE
                }

                PaymentInformationViewModel.Callback.ShowAddBannerCash -> {
                    showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
                }

                PaymentInformationViewModel.Callback.ShowViewGiftCard -> {
                    showOrHideAddGiftCardInWallet()
                }

                PaymentInformationViewModel.Callback.OnGiftCardAPILimitReached -> {
                    // When the limit is exceeded, corewallet shows the view-gift-card entry, while
                    // shop greys out the add row and shows the limit text.
                    if (viewModel.allowedGiftCardAttemptsLimitExceeded) {
                        when (viewModel.appName) {
                            "corewallet" -> {
                                binding.viewGiftCardLayout.visibility = View.VISIBLE
                                showOrHideAddGiftCardInWallet()
                            }
                            "shop" -> {
                                binding.addGiftCardLayout.setBackgroundResource(R.drawable.wallet_top_round_rectangle_grey_fill)
                                binding.giftCardLimitReachedTextView.visibility = View.VISIBLE
                                binding.addGiftCardLimit.visibility = View.VISIBLE
                                binding.ivGiftCardForwardStroke.visibility = View.GONE
                            }
                        }
                    } else {
                        showOrHideAddGiftCardInWallet()
                    }
                }

                PaymentInformationViewModel.Callback.ShowAddGiftCardInWallet -> {
                    when (viewModel.appName) {
                        "corewallet" -> {
                            // Only corewallet records the failed limit call before refreshing the
                            // gift-card row. Shop simply hides it.
                            limitReachedAPIFailed = true
                            showOrHideAddGiftCardInWallet()
                        }
                        "shop" -> {
                            binding.addGiftCardLayout.visibility = View.GONE
                        }
                    }
                }
                //endregion Gift card and Banner Cash layouts

                //region Direct Spend availability
                PaymentInformationViewModel.Callback.EnableWCBSAction -> {
                    if (viewModel.appName == "corewallet") {
                        // In corewallet a null flag hides the row. In shop the flag is non-null.
                        binding.directSpendLayout.visibility = if (viewModel.additionalPaymentMethods.getAddAggregatedDirectSpendCard() == true) View.VISIBLE else View.GONE
                    }
                    else if (viewModel.appName == "shop") {
                        binding.directSpendLayout.visibility = if (viewModel.additionalPaymentMethods.getAddDirectSpendCard()) View.VISIBLE else View.GONE
                    }
                }

                // When the limit is exceeded, corewallet shows the row disabled with the limit
                // text, and shop hides it.
                PaymentInformationViewModel.Callback.EnableWCBSLimitExceedAction -> {
                    if (viewModel.appName == "corewallet") {
                        binding.directSpendLayout.visibility = View.VISIBLE
                        binding.directSpendLayout.isEnabled = false
                        binding.dsLimit.visibility = View.VISIBLE
                        binding.ivDirectSpendForwardStroke.visibility = View.GONE
                    }
                    else if (viewModel.appName == "shop") {
                        binding.directSpendLayout.visibility = View.GONE
                    }
                }
                //endregion Direct Spend availability

                //region completing sign in
                PaymentInformationViewModel.Callback.CompletingSignIn -> {
                    // Only corewallet swaps the sign-in/OTP layout for the saved payments.
                    if (viewModel.appName == "corewallet") {
                        binding.savedPaymentsParentLayout.visibility = View.VISIBLE
                        binding.signInAndOtpLayout.visibility = View.GONE
                    }
                }
                //endregion completing sign in

                else -> {}
            }
        }
        // The heading, button and talkback roles are applied once the views are wired.
        binding.toolbarTitle.setAccessibilityRoleAsHeading()
        binding.tvHeading.setAccessibilityRoleAsHeading()
        binding.savedPaymentsHeader.setAccessibilityRoleAsHeading()
        binding.addPaymentMethodHeader.setAccessibilityRoleAsHeading()
        binding.tvTermsUpdateFragment.setAccessibilityRoleAsButton()
        binding.payPalLayout.setAccessibilityDelegate(getString(R.string.paypal_button))
        binding.ebtLayout.setAccessibilityDelegate(getString(R.string.ebt_button))
        binding.credit.setAccessibilityDelegate(getString(R.string.cc_dc_button))
        binding.directSpendLayout.setAccessibilityDelegate(getString(R.string.ds_button))
        binding.fsahsaLayout.setAccessibilityDelegate(getString(R.string.fsa_hsa_button))
        binding.addGiftCardLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        binding.viewAddGiftCardLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        binding.viewBalanceHistoryLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        // The argument is consumed here, so the pre-order-after-tender-eligibility flag is set
        // only once per argument.
        if (viewModel.appName == "shop" || viewModel.appName == "SHOP_EDIT_ORDER") {
            if (arguments?.getBoolean("isExpiredOrCVVStatusUpdated") == true) {
                viewModel.invokePreOrderAfterTE = true
                arguments?.remove("isExpiredOrCVVStatusUpdated")
            }
        }
    }
}
