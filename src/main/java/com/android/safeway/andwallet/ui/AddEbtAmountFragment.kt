/*
 * Lets the user enter how much of an order to pay from two EBT amount fields, one for food and one
 * for cash. Each field is kept as a dollar string with at most two decimals, checked as the user
 * types against per-field limits from AddEbtAmountViewModel, and marked with an inline error when
 * too high. The Continue button is enabled only while neither inline error shows. Amounts go to
 * the view model's applyFunds through callNetworkStatusAndTokenValidation, which checks the
 * network and refreshes an expired access token before callApi dispatches by name. View model
 * events fill in balances and totals and move on to PaymentInformationFragment, and a
 * check-balance overlay leads to the PIN pad screen.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.ShopAddEbtAmountFragmentBinding
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.EBtSnapBalRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.AddEbtAmountViewModel
import com.google.android.material.textfield.TextInputEditText
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

/**
 * Every handler reads binding and viewModel, which are lateinit and assigned only in onCreateView,
 * so no listener or observer may run before that.
 */
class AddEbtAmountFragment : BaseFragment() {

    private lateinit var binding: ShopAddEbtAmountFragmentBinding
    /**
     * Ordered list of the two amount fields, food first and then cash, built in initUI. The Utils
     * toolbar helpers for next, previous and done move through this list, so the order sets the
     * navigation order.
     */
    var editTextList: ArrayList<TextInputEditText>? = null
    /**
     * Set when back or close is pressed so that the focus-loss handlers skip their apply-funds
     * calls while the screen is being left.
     */
    var isBackOrCrossClicked = false

    private lateinit var viewModel: AddEbtAmountViewModel
    /**
     * Written by checkKeyboardHeight; zero means no soft keyboard takes space, and it decides
     * whether the keyboard frame is shown and where the scroll guideline ends.
     */
    private var keyboardHeight = 0
    /**
     * Last food text seen by afterTextChanged, or empty when the field was empty; the focus
     * handler and the ApplyFundsEbtFood branch of callApi parse it.
     */
    var ebtFoodAfterTyping = ""
    /**
     * Cash counterpart of ebtFoodAfterTyping, read by the cash focus handler and the
     * ApplyFundsEbtCash branch of callApi.
     */
    var ebtCashAfterTyping = ""
    /**
     * Mirrors whether the Continue button is enabled; continueEnableDisable and the
     * CONTINUE_ENABLE_DISABLE event set it, and the Continue click does nothing while it is false.
     */
    var isContinueEnabled = true
    /**
     * One click listener shared by every button that initUI registers; it branches on the clicked
     * view's id.
     */
    val listener = OnClickListener { view: View ->
        val id = view.id
        when {
            id == R.id.next -> Utils.goNext(editTextList)
            id == R.id.previous -> Utils.goPrevious(editTextList)
            // Done recomputes the Continue state, ends editing through Utils.godone, hides the
            // keyboard frame and then the soft keyboard.
            id == R.id.done -> {
                continueEnableDisable()
                Utils.godone(editTextList)
                binding.frameKeyboard.visibility = View.GONE
                hideKeyboard(requireContext(), view)
            }

            // A tap on the outer layout ends editing the same way the done button does.
            id == R.id.EbtAmountLayout -> {
                continueEnableDisable()
                Utils.godone(editTextList)
                binding.frameKeyboard.visibility = View.GONE
                hideKeyboard(requireContext(), view)
            }

            // Opens the check-balance overlay, hides the main content from accessibility services
            // and moves focus to the PIN title.
            id == R.id.check_balance -> {
                checkBalanceUIChanges(false)
                removeMainScreenAccessibility()
                binding.PINTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            }

            // Cancel and the sheet close button undo the overlay and return accessibility focus to
            // the check-balance button.
            id == R.id.cancel || id == R.id.bottomsht_close -> {
                checkBalanceUIChanges(true)
                resetMainScreenAccessibility()
                binding.checkBalance.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }


            // The flag is raised before navigating, so the blur that follows cannot start an
            // apply-funds request.
            id == R.id.btnBack || id == R.id.btnCloseAddEbtAmount -> {
                isBackOrCrossClicked = true
                handleContinueBtnClick()
            }

            // The amounts are read again inside callApi after the network and token checks; an
            // empty field counts as "0.0".
            id == R.id.Continue_btn -> {
                if (isContinueEnabled) {
                    val ebtFusString = if (binding.ebtFood.text != null && !binding.ebtFood.text!!.isEmpty()) {
                        binding.ebtFood.text.toString()
                    } else {
                        "0.0"
                    }
                    val ebtCashString = if (binding.ebtCash.text != null && !binding.ebtCash.text!!.isEmpty()) {
                        binding.ebtCash.text.toString()
                    } else {
                        "0.0"
                    }

                    val ebtFoodValue = Utils.removeDollarSign(ebtFusString)
                    val ebtCashValue = Utils.removeDollarSign(ebtCashString)

                    callNetworkStatusAndTokenValidation("ApplyFundsEBTContinue")
                }
            }

            // This button sits on the overlay and opens the PIN pad web screen.
            id == R.id.continueBtn -> {
                Utils.navigateToFragment(
                    walletActivity,
                    PinPadWebViewFragment()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached here; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.shop_add_ebt_amount_fragment,
            container,
            false
        )

        // The view model is scoped to this fragment and built from the activity's settings,
        // application and shop settings plus the three repositories.
        viewModel = ViewModelProvider(
            this, AddEbtAmountViewModel.Factory(
                walletActivity.settings, walletActivity.application,
                walletActivity.shopSettings,
                TenderEligibilityRepository(walletActivity.settings, walletActivity.shopSettings),
                ApplyFundsRepository(walletActivity.settings, walletActivity.shopSettings),
                 EBtSnapBalRepository(walletActivity.settings)

            )

        )[AddEbtAmountViewModel::class.java]
        // initUI has to run after the view model exists because it binds it and reads its limits.
        initUI()

         // A true check_balance argument opens the overlay at once by clicking the button, which
         // works only because initUI has already set its listener.
         val isChkBalanceApiCalled=arguments?.getBoolean("check_balance")?:false
         if( isChkBalanceApiCalled==true){
             binding.checkBalance.performClick()
         }
        // Event observation starts after initUI, so a tender-eligibility result that initUI
        // requested still reaches the observer.
        observeViewModel()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // calls the token api
        walletActivity.renewAccessToken()
    }

    /**
     * Adds a global-layout listener that estimates the soft keyboard's height on each layout pass.
     * The estimate is the window height minus the part still visible. On API 30 and later it is
     * window bounds height minus the bottom system-bar inset minus the visible frame bottom; for
     * example 2400 − 48 − 1500 = 852 while the keyboard is open, and 2400 − 48 − 2352 = 0 when it
     * is closed.
     */
    private fun checkKeyboardHeight(parentLayout: View) {
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            parentLayout.getWindowVisibleDisplayFrame(r)
            val layoutParams = binding.keyboard.layoutParams as ConstraintLayout.LayoutParams
            val screenHeight: Int
            val metrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity?.windowManager?.currentWindowMetrics
                val windowInsets = windowMetrics?.windowInsets
                val insets = windowInsets?.getInsets(android.view.WindowInsets.Type.systemBars())
                if (windowMetrics != null && insets != null) {
                    screenHeight = windowMetrics.bounds.height() - insets.bottom - r.bottom
                    keyboardHeight = screenHeight
                }
            } else {
                // Before API 30 the display metrics height stands in for the window height, and no
                // inset is subtracted.
                val display = activity?.windowManager?.defaultDisplay
                if (display != null) {
                    display.getMetrics(metrics)
                    screenHeight = metrics.heightPixels - r.bottom
                    keyboardHeight = screenHeight
                }
            }

            // binding.keyboard takes the computed height, and any non-zero height shows its frame.
            layoutParams.height = keyboardHeight
            binding.keyboard.layoutParams = layoutParams
            if (keyboardHeight != 0) {
                binding.frameKeyboard.visibility = View.VISIBLE
            } else {
                binding.frameKeyboard.visibility = View.GONE
            }
            // The listener can fire after the fragment is detached, where requireActivity would
            // throw, so the guideline is changed only while the fragment is added.
            if (isAdded) {
                binding.scrollViewGuideline.setGuidelineEnd(
                    if (keyboardHeight != 0) requireActivity().resources.getDimensionPixelOffset(
                        R.dimen.dp_48
                    ) else requireActivity().resources.getDimensionPixelOffset(
                        R.dimen.dp_0
                    )
                )

            }
        }
    }



    /**
     * Wires listeners, formatting watchers and focus handlers, reads the navigation arguments into
     * the view model, and fires the first tender-eligibility request.
     */
    private fun initUI() {
        // The edit-order module shows its own estimated-total label.
        if (walletActivity.settings.module == "SHOP_EDIT_ORDER") {

            binding.tvEstimatedTotal.text = getString(R.string.estimated_total_edit_order_text)
        }

        // Food is added before cash, and that order fixes next/previous navigation.
        editTextList = ArrayList()
        editTextList!!.add(binding.ebtFood)
        editTextList!!.add((binding.ebtCash))

        binding.next.setOnClickListener(listener)
        binding.previous.setOnClickListener(listener)
        binding.done.setOnClickListener(listener)
        binding.ContinueBtn.setOnClickListener(listener)
        binding.viewModel = viewModel
        binding.checkBalance.setOnClickListener(listener)
        binding.cancel.setOnClickListener(listener)
        binding.bottomshtClose.setOnClickListener(listener)
        binding.btnBack.setOnClickListener(listener)
        binding.btnCloseAddEbtAmount.setOnClickListener(listener)
        binding.continueBtn.setOnClickListener(listener)

        // Builds the card label from the masking dots resource and the last4digits_ebt_shop
        // argument. The spoken description replaces the dots with the "ending in" text so screen
        // readers say the digits plainly.
        binding.ebtTxt.text =
            requireContext().resources.getString(R.string.masking_dots) + arguments?.getString("last4digits_ebt_shop")
        binding.ebtTxt.contentDescription =
            binding.ebtTxt.text.toString().replace(getString(R.string.masking_dots), getString(R.string.ending_in))



        // Shows the food allocation limit taken from the view model when the fragment is built;
        // APPLY_FUNDS_SUCCESS rewrites it later.
        binding.maxEbtFoodDescription.text = getString(
            R.string.max_ebt_food_description,
            Utils.addDollarSign(viewModel.maxAllocationEBTSnap.toString())
        )

        // Only the "shop" module shows the limit description and uses bold fonts for the total
        // labels.
        if (walletActivity.settings.module == "shop") {

            binding.maxEbtFoodDescription.visibility = View.VISIBLE

            binding.tvEbtFoodTotal.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_bold)

            binding.ebttxtcash.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_bold)
        }

        binding.EbtAmountLayout.setOnClickListener(listener)

        // Keeps the food field a dollar amount: onTextChanged validates, and afterTextChanged
        // fixes the format.
        binding.ebtFood.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            // First turns a leading "." into "$0.", then allows '.' as a key only until one is
            // present, then picks one of three states. Text shorter than two characters gets
            // neutral styling, an amount above maxAllowedAmountForEBTSnap shows the inline error,
            // and anything else gets neutral styling. For example "$12.5" with a limit of 10.0
            // parses to 12.5, which is above 10.0, so the error shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                var inputValue = s.toString()
                val unformattedInputValue = Utils.removeDollarSign(inputValue)

                if (unformattedInputValue.startsWith(".")) {
                    // setText runs the watchers again from inside this callback; the nested pass
                    // sees "$0." and moves on.
                    binding.ebtFood.setText("$0.")
                    binding.ebtFood
                        .setSelection(binding.ebtFood.length())
                    inputValue = "$0."
                }

                // Once a decimal point is present the key listener takes digits only, so at most
                // one '.' can be typed.
                if (inputValue.contains(".")) {
                    binding.ebtFood.keyListener =
                        DigitsKeyListener.getInstance("0123456789")
                } else {
                    binding.ebtFood.keyListener =
                        DigitsKeyListener.getInstance("0123456789.")
                }

                // Covers an empty field and a lone "$"; neither is parsed as a number.
                if (inputValue.length < 2) {
                    // Deactivating inline error for Apply funds
                    binding.tvEbtFoodInlineError.visibility = View.GONE
                    binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    binding.EBTfoodParent.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                    )
                    // The focused field gets the blue border in place of the gray one.
                    if (binding.ebtFood.isFocused) {
                        binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                    }
                }
                else if ((Utils.removeDollarSign(inputValue).toDouble()) > (viewModel.maxAllowedAmountForEBTSnap)) {
                    // Over the limit: red border, and error text naming the limit formatted with a
                    // dollar sign.
                    binding.tvEbtFoodInlineError.visibility = View.VISIBLE
                    binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    val maxAllocationAmount = Utils.addDollarSign(viewModel.maxAllowedAmountForEBTSnap.toString())
                    // The "shop" module colors the hint red and uses the allocation wording; other
                    // modules keep a gray hint and use the food wording.
                    if (walletActivity.settings.module == "shop") {
                        binding.EBTfoodParent.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.inline_error
                                )
                            )
                        )
                        binding.tvEbtFoodInlineError.text = getString(R.string.max_allocation_amount, maxAllocationAmount)
                        binding.tvEbtFoodInlineError.contentDescription = getString(R.string.max_allocation_ada_description, maxAllocationAmount)
                    }
                    else {
                        binding.EBTfoodParent.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_disabled_button
                                )
                            )
                        )
                        binding.tvEbtFoodInlineError.text = getString(R.string.max_food_amount, maxAllocationAmount)
                        binding.tvEbtFoodInlineError.contentDescription = getString(R.string.max_food_ada_description, maxAllocationAmount)
                    }
                    // Moves accessibility focus to the error so it is announced.
                    binding.regainAdaFocus(binding.tvEbtFoodInlineError.id)
                    continueEnableDisable()
                    // Continue was already recomputed just above, so the shared call at the end is
                    // skipped.
                    return
                } else {
                    // Deactivating inline error for Apply funds
                    binding.tvEbtFoodInlineError.visibility = View.GONE
                    binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    binding.EBTfoodParent.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                    )
                    if (binding.ebtFood.isFocused) {
                        binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                    }
                }
                continueEnableDisable()
            }

            // Keeps at most two decimal digits and a leading "$". For example "$3.456" has its '.'
            // at index 2 and 6 − 2 − 1 = 3 decimals, so it becomes substring(0, 5) = "$3.45" with
            // the cursor at 5. "7" becomes "$7" with the cursor at 2. Each setText runs the
            // watcher again, and on that pass the text already meets both rules, so it is left
            // alone.
            override fun afterTextChanged(s: Editable?) {
                var newBalance = ""

                if (!s.isNullOrEmpty()) {
                    newBalance = s.toString()
                    val unformattedInputValue = Utils.removeDollarSign(newBalance)

                    if (unformattedInputValue.startsWith(".")) {
                        // "$0." already starts with "$", so no second dollar sign is added.
                        newBalance = "$0."
                    }

                    val decimalCharIndex = newBalance.indexOf('.')
                    if (decimalCharIndex != -1 && newBalance.length - decimalCharIndex - 1 > 2) {
                        // keep at most two decimal digits
                        val correctedText =
                            newBalance.substring(0, decimalCharIndex + 3)
                        binding.ebtFood.setText(correctedText)
                        binding.ebtFood
                            .setSelection(decimalCharIndex + 3)
                    } else if (!newBalance.startsWith("$")) {
                        binding.ebtFood.setText("$$newBalance")
                        binding.ebtFood
                            .setSelection(newBalance.length + 1)
                    }
                }
                Log.d("ebtAmountForFoodChanged", newBalance)
                // An empty field leaves this as "", which the focus handler treats as no amount.
                ebtFoodAfterTyping = newBalance
            }
        })

        // Mirrors the food watcher, but checks maxAllowedAmountForEBTCash and uses the cash field,
        // parent and error view.
        binding.ebtCash.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Same order as the food field: fix a leading dot, restrict keys, then pick neutral,
            // error or neutral styling.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                var inputValue = s.toString()
                val unformattedInputValue = Utils.removeDollarSign(inputValue)

                if (unformattedInputValue.startsWith(".")) {
                    binding.ebtCash.setText("$0.")
                    binding.ebtCash
                        .setSelection(binding.ebtCash.length())
                    inputValue = "$0."
                }
                if (inputValue.contains(".")) {
                    binding.ebtCash.keyListener =
                        DigitsKeyListener.getInstance("0123456789")
                } else {
                    binding.ebtCash.keyListener =
                        DigitsKeyListener.getInstance("0123456789.")
                }

                // Empty text or a lone "$" clears the error and resets the styling.
                if (inputValue.length < 2) {

                    binding.tvEbtCashInlineError.visibility = View.GONE

                    binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    binding.EBTcashParent.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                    )
                    if (binding.ebtCash.isFocused) {
                        binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                    }
                }
                else if ((Utils.removeDollarSign(inputValue).toDouble()) > (viewModel.maxAllowedAmountForEBTCash)) {
                    // Over the cash limit: red border and inline error naming
                    // maxAllowedAmountForEBTCash.
                    binding.tvEbtCashInlineError.visibility = View.VISIBLE
                    binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    val maxAllocationAmount = Utils.addDollarSign(viewModel.maxAllowedAmountForEBTCash.toString())
                    // The wording and hint color depend on the module in the same way as for the
                    // food field.
                    if (walletActivity.settings.module == "shop") {
                        binding.EBTcashParent.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.inline_error
                                )
                            )
                        )
                        binding.tvEbtCashInlineError.text = getString(R.string.max_allocation_amount, maxAllocationAmount)
                        binding.tvEbtCashInlineError.contentDescription = getString(R.string.max_allocation_ada_description, maxAllocationAmount)
                    }
                    else {
                        binding.EBTcashParent.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_disabled_button
                                )
                            )
                        )
                        binding.tvEbtCashInlineError.text = getString(R.string.max_cash_amount, maxAllocationAmount)
                        binding.tvEbtCashInlineError.contentDescription = getString(R.string.max_cash_ada_description, maxAllocationAmount)

                    }
                    binding.regainAdaFocus(binding.tvEbtCashInlineError.id)
                    continueEnableDisable()
                    // Continue was recomputed above, so the trailing call is skipped.
                    return
                } else {

                    binding.tvEbtCashInlineError.visibility = View.GONE

                    binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    binding.EBTcashParent.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                    )
                    if (binding.ebtCash.isFocused) {
                        binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                    }
                }
                continueEnableDisable()
            }

            // Same two-decimal and dollar-prefix rules as the food field; "$10.999" becomes
            // "$10.99" with the cursor at 6.
            override fun afterTextChanged(s: Editable?) {

                var newBalance = ""
                if (!s.isNullOrEmpty()) {
                    newBalance = s.toString()
                    val unformattedInputValue = Utils.removeDollarSign(newBalance)
                    if (unformattedInputValue.startsWith(".")) {
                        newBalance = "$0."
                    }
                    val decimalCharIndex = newBalance.indexOf('.')

                    if (decimalCharIndex != -1 && newBalance.length - decimalCharIndex - 1 > 2) {
                        // keep at most two decimal digits
                        val correctedText =
                            newBalance.substring(0, decimalCharIndex + 3)
                        binding.ebtCash.setText(correctedText)
                        binding.ebtCash
                            .setSelection(decimalCharIndex + 3)
                    } else if (!newBalance.startsWith("$")) {
                        binding.ebtCash.setText("$$newBalance")
                        binding.ebtCash
                            .setSelection(newBalance.length + 1)
                    }
                }
                Log.d("ebtAmountForCashChanged", newBalance)
                // Read when the cash field loses focus and by the ApplyFundsEbtCash branch of
                // callApi.
                ebtCashAfterTyping = newBalance
            }
        })
        // On every focus change this remeasures the keyboard and shows the keyboard frame.
        // viewModel.checkFocus is called only while no food error shows. When focus leaves, an
        // apply request goes out only if back or close was not pressed and the typed value is
        // non-empty and within the limit; for example "$8.00" with a limit of 10.0 sends
        // ApplyFundsEbtFood.
        binding.ebtFood.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->

                if (!binding.tvEbtFoodInlineError.isVisible) {
                    viewModel.checkFocus(v, hasFocus)
                }

                val parentLayout = binding.EbtAmountLayout
                checkKeyboardHeight(parentLayout)
                binding.frameKeyboard.visibility = View.VISIBLE
                binding.keyboard.visibility = View.VISIBLE

                if (!hasFocus && !isBackOrCrossClicked && (Utils.removeDollarSign(ebtFoodAfterTyping).isNotEmpty()) &&
                    (Utils.removeDollarSign(ebtFoodAfterTyping).toDouble()) <= (viewModel.maxAllowedAmountForEBTSnap)
                )
                {
                    callNetworkStatusAndTokenValidation("ApplyFundsEbtFood")
                }

            }
        // Cash counterpart: leaving the field with a non-empty value no higher than
        // maxAllowedAmountForEBTCash sends ApplyFundsEbtCash.
        binding.ebtCash.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->

                if (!binding.tvEbtCashInlineError.isVisible) {
                    viewModel.checkFocus(v, hasFocus)
                }

                val parentLayout = binding.EbtAmountLayout
                checkKeyboardHeight(parentLayout)
                binding.frameKeyboard.visibility = View.VISIBLE
                binding.keyboard.visibility = View.VISIBLE

                if (!hasFocus && !isBackOrCrossClicked && (Utils.removeDollarSign(ebtCashAfterTyping).isNotEmpty()) &&
                    (Utils.removeDollarSign(ebtCashAfterTyping).toDouble()) <= (viewModel.maxAllowedAmountForEBTCash)
                ) {
                    callNetworkStatusAndTokenValidation("ApplyFundsEbtCash")
                }
            }
        // A pinpad transaction id together with a "SUCCESS" response message means the PIN entry
        // succeeded, so the balance is fetched for that transaction.
        if (arguments?.getString("tran_id_ebt_pinpad_shop") != null) {
            if (arguments?.getString("pin_pad_response_message")== "SUCCESS") {
                callNetworkStatusAndTokenValidation("EbtBalance")
            }
        }

        // Both shop modules show the promo text block.
        if (walletActivity.settings.module == "shop" || walletActivity.settings.module == "SHOP_EDIT_ORDER") {
            changesForShop()
        }
        // A missing token argument becomes an empty string.
        viewModel.ebtToken = arguments?.getString("ebt_token_number") ?: ""
        // A new card turns the flag on; otherwise the saved toggle state is used, and false when
        // it is absent.
        if (arguments?.getBoolean("new_ebt_card") == true) {
            viewModel.isSnapEnabledByUser = arguments?.getBoolean("new_ebt_card") ?: false
        } else {
            viewModel.isSnapEnabledByUser = arguments?.getBoolean("ebt_toggle_state") ?: false
        }

        // Hides the cash field and its label when the BIN lookup result says cash is not enabled.
        if (!Utils.ebtBinResultsStatus.isEbtCashEnabled) {
            binding.EBTcashParent.visibility = View.GONE
            binding.ebttxtcash.visibility = View.GONE
        }

        // Tender eligibility is requested each time the view is built.
        callNetworkStatusAndTokenValidation("TenderEligibility")
        setAccessibilityRoleAsHeading(binding.tvAddEbtAmount)
        setAccessibilityRoleAsHeading(binding.PINTitle)
        // In shop modules a pre-order result that the view model flagged dismisses the progress
        // dialog and, if Continue was pressed, goes on to payment information. Both flags are
        // cleared so a repeated emission does not navigate twice.
        viewModel.preOrderLiveDataDetails.observe(viewLifecycleOwner) {

            if (viewModel.walletSettings.module == "SHOP_EDIT_ORDER" ||
                viewModel.walletSettings.module == "shop"
            ) {

                if (viewModel.invokePreOrderCallback) {
                    Utils.dismissProgressDialog()
                    WalletLogger.debug("dismissProgressDialog", "dismissProgressDialog")
                    viewModel.invokePreOrderCallback = false
                    if (viewModel.isContinueBtnClicked) {
                        handleContinueBtnClick()
                        viewModel.isContinueBtnClicked = false
                    }
                }
            }
        }
    }

    /**
     * The single way forward from this screen: the view model's bundle becomes the arguments of
     * the payment information screen. Back, close, failure and continue events all come through
     * here.
     */
    private fun handleContinueBtnClick() {
        val paymentInformationFragment = PaymentInformationFragment()
        paymentInformationFragment.arguments = viewModel.bundle
        Utils.navigateToFragment(walletActivity, paymentInformationFragment)
    }
    /**
     * Turns view model CALLBACK events into UI updates; an unlisted event is ignored.
     */
    private fun observeViewModel() {
        viewModel.event.observe(viewLifecycleOwner) { callback ->

            when (callback) {
                // Shows both fetched balances to two decimals after their labels.
                AddEbtAmountViewModel.CALLBACK.SHOW_EBT_BAL -> {

                    binding.tvEbtFoodBalance.visibility = View.VISIBLE
                    binding.tvEbtCashBalance.visibility = View.VISIBLE

                    binding.tvEbtFoodBalance.text = getString(R.string.food_balance_text) +
                            Utils.getValueUptoTwoDecimalDigits(viewModel.ebtSnapBal.toString())
                    binding.tvEbtCashBalance.text = getString(R.string.cash_balance_text) +
                            Utils.getValueUptoTwoDecimalDigits(viewModel.EBTCashBal.toString())
                }

                // Refreshes the screen from the view model after funds are applied. Setting the
                // two field texts runs their watchers again, which re-validates the amounts
                // against the limits and recomputes Continue. No focus change happens, so no new
                // apply request is sent.
                AddEbtAmountViewModel.CALLBACK.APPLY_FUNDS_SUCCESS -> {
                    binding.ebtFood.isEnabled = true
                    // Locks the food field when nothing in the order is food-eligible.
                    editOrderUIChanges()
                    binding.tvEstimatedAmount.text =
                        Utils.addDollarSign(Utils.getValueUptoTwoDecimalDigits(viewModel.estimatedTotal.toString()))
                    // The label changes to "EBT" plus the masked card number, and the spoken form
                    // ends with the last four digits.
                    binding.ebtTxt.text =
                        getString(R.string.ebt) + " " + Utils.maskNumber(viewModel.ebtCardNumber)
                    binding.ebtTxt.contentDescription =
                        getString(R.string.ebt) + getString(R.string.ending_in) +
                                viewModel.ebtCardNumber.takeLast(4)
                    binding.tvEbtFoodTotal.text = getString(R.string.food_eligible_total) +
                            Utils.getValueUptoTwoDecimalDigits(viewModel.ebtFoodEligibleTotal.toString())
                    binding.ebtFood.setText(Utils.addDollarSign(Utils.getValueUptoTwoDecimalDigits(viewModel.ebtFoodAmount.toString())))

                    binding.ebttxtcash.text = getString(R.string.remaining_order_balance) +
                            Utils.getValueUptoTwoDecimalDigits(viewModel.remainingOrderBalance.toString())
                    binding.ebtCash.setText(Utils.addDollarSign(Utils.getValueUptoTwoDecimalDigits(viewModel.ebtCashAmount.toString())))
                    binding.maxEbtFoodDescription.text = getString(
                        R.string.max_ebt_food_description,
                        Utils.addDollarSign(viewModel.maxAllocationEBTSnap.toString())
                    )


                    // Only after a successful PIN entry are the amounts checked against the real
                    // balances, and a zero food balance reported.
                    if (arguments?.getString("tran_id_ebt_pinpad_shop") != null) {
                        if ( arguments?.getString("pin_pad_response_message")== "SUCCESS") {
                            showEBtSnapInlineError()
                            showEBtCashInlineError()
                            continueEnableDisable()
                            showErrorBox()
                        }
                    }
                    // The dialog is dismissed here only when no tenders came back.
                    if (viewModel.applyFundsTenders.isEmpty()) {
                        Utils.dismissProgressDialog()
                    }
                }

                // On failure both fields are reset to zero dollars and the user still moves on to
                // payment information.
                AddEbtAmountViewModel.CALLBACK.APPLY_FUNDS_FAILURE ->{

                    binding.ebtFood.setText(Utils.addDollarSign("0.00"))
                    binding.ebtCash.setText(Utils.addDollarSign("0.00"))

                    handleContinueBtnClick()

                }

                AddEbtAmountViewModel.CALLBACK.APPLY_FUNDS_ON_CONTINUE -> {
                    Utils.dismissProgressDialog()
                    handleContinueBtnClick()
                }

                // This event can only disable Continue; continueEnableDisable turns it back on
                // once both inline errors are gone.
                AddEbtAmountViewModel.CALLBACK.CONTINUE_ENABLE_DISABLE -> {

                    isContinueEnabled = false

                    binding.ContinueBtn.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.ContinueBtn.setTextColor(Color.parseColor("#535250"))

                    binding.ContinueBtn.isEnabled = false
                }
                AddEbtAmountViewModel.CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(walletActivity, false)
                }

                AddEbtAmountViewModel.CALLBACK.HIDE_PROGRESS_BAR -> {
                    Utils.dismissProgressDialog()
                }

                // The view model asks for its own stored amounts to be applied, passed through the
                // network and token gate.
                AddEbtAmountViewModel.CALLBACK.APPLY_FUNDS_EBT -> {

                    callNetworkStatusAndTokenValidation("ApplyFundsEBT")

                }

                AddEbtAmountViewModel.CALLBACK.CONTINUE_WITHOUT_PRE_ORDER -> {
                    handleContinueBtnClick()

                }

                else ->{
                }

            }
        }

    }

    /**
     * true restores the main screen. false lays a background with alpha 231 of 255 over it, fades
     * the content to 0.2 and shows the PIN pad. The controls under the overlay are enabled only
     * when true.
     */
    private fun checkBalanceUIChanges(isEnabled: Boolean) {

        if (isEnabled) {
            binding.EbtAmountLayout.background = null
            binding.AddEbtAmount.alpha = 1.0F
            binding.pinpad.visibility = View.GONE

        } else {
            val shape_arrow = requireContext().resources.getDrawable(R.drawable.bottombgclr)
            binding.EbtAmountLayout.background = shape_arrow
            binding.EbtAmountLayout.background.alpha = 231
            binding.AddEbtAmount.alpha = 0.2F

            binding.pinpad.visibility = View.VISIBLE
        }

        binding.checkBalance.isEnabled = isEnabled
        binding.EBTfoodParent.isEnabled = isEnabled
        binding.EBTcashParent.isEnabled = isEnabled
        binding.btnBack.isEnabled = isEnabled
        binding.btnCloseAddEbtAmount.isEnabled = isEnabled

    }

    companion object {
        /**
         * A companion member so it needs no instance. Does nothing when the input method service
         * is missing or the view is not attached (null window token); exceptions are printed, not
         * rethrown.
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null && v?.windowToken != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }private fun changesForShop() {
        // Shows the promo text with the toggle-on message and gives it accessibility focus; initUI
        // calls it for shop modules.
        binding.ebtpromotxt.visibility = View.VISIBLE
        binding.Ebtaddtionalpaytxt.text = getString(R.string.toggle_on_message_addEbtAmount)
        binding.regainAdaFocus(binding.ebtpromotxt.id)


    }

    /**
     * Continue is enabled exactly when neither inline error is visible, and isContinueEnabled, the
     * background, the text color and the enabled flag are all set together.
     */
    private fun continueEnableDisable() {
        if (binding.tvEbtFoodInlineError.visibility != View.VISIBLE && binding.tvEbtCashInlineError.visibility != View.VISIBLE) {
            isContinueEnabled = true

            binding.ContinueBtn.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
            binding.ContinueBtn.setTextColor(Color.parseColor("#FFFFFF"))

            binding.ContinueBtn.isEnabled = true
        } else {

            isContinueEnabled = false

            binding.ContinueBtn.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
            binding.ContinueBtn.setTextColor(Color.parseColor("#535250"))

            binding.ContinueBtn.isEnabled = false
        }
    }

    /**
     * Checks the typed food amount against the fetched balance ebtSnapBal, not the allocation
     * limit, and only ever shows the error. For example "$25.00" with a balance of 20.0 shows the
     * error naming 20.0.
     */
    private fun showEBtSnapInlineError() {
        val snapAmount =
            Utils.removeDollarSign(binding.ebtFood.text.toString())
        if (snapAmount.toDouble() > viewModel.ebtSnapBal) {
            binding.tvEbtFoodInlineError.visibility = View.VISIBLE
            binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
            var value = Utils.addDollarSign(viewModel.ebtSnapBal.toString())
            binding.tvEbtFoodInlineError.text = getString(R.string.max_food_amount, value)
            binding.tvEbtFoodInlineError.contentDescription = getString(R.string.max_food_ada_description, value)
            binding.regainAdaFocus(binding.tvEbtFoodInlineError.id)
        }
    }

    /**
     * Cash counterpart, checking against EBTCashBal.
     */
    private fun showEBtCashInlineError() {
        val ebtCashAmount =
            Utils.removeDollarSign(binding.ebtCash.text.toString())
        if (ebtCashAmount.toDouble() > viewModel.EBTCashBal) {
            binding.tvEbtCashInlineError.visibility = View.VISIBLE
            binding.EBTcashParent.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
            var value = Utils.addDollarSign(viewModel.EBTCashBal.toString())
            binding.tvEbtCashInlineError.text = getString(R.string.max_cash_amount, value)
            binding.tvEbtCashInlineError.contentDescription = getString(R.string.max_cash_ada_description, value)
            // If the food error is already showing it keeps accessibility focus.
            if (binding.tvEbtFoodInlineError.visibility != View.VISIBLE) {
                binding.regainAdaFocus(binding.tvEbtCashInlineError.id)
            }
        }
    }

    /**
     * A food balance of exactly 0.0 shows the zero-balance message with the last four digits,
     * taken from the argument or else from the card number.
     */
    private fun showErrorBox() {
        if (viewModel.ebtSnapBal == 0.0) {
            binding.ebtpromotxt.visibility = View.VISIBLE
            binding.Ebtaddtionalpaytxt.text = getString(
                R.string.snap_bal_zero,
                arguments?.getString("last4digits_ebt_shop") ?: viewModel.ebtCardNumber.takeLast(4)
            )
            binding.regainAdaFocus(binding.ebtpromotxt.id)
        }
    }

    /**
     * Runs only in shop modules, where it also recomputes Continue.
     */
    private fun editOrderUIChanges() {
        if (walletActivity.settings.module == "SHOP_EDIT_ORDER" || walletActivity.settings.module == "shop"
        ) {
            // The double negative means the lock applies when the food-eligible total equals 0.0.
            if (!(viewModel.ebtFoodEligibleTotal != 0.0)) {
                binding.EBTfoodParent.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray_uneditable)

                binding.ebtFood.isClickable = false
                binding.ebtFood.isFocusable = false
                binding.ebtFood.isEnabled = false
                binding.ebtFood.isFocusableInTouchMode = false
            }

            continueEnableDisable()
        }
    }
    /**
     * Gate used before every request: it does nothing when detached and shows a no-connection
     * message when offline. An expired token is renewed first, and the request runs only once the
     * renewal succeeds; a valid token goes straight to callApi.
     */
    private fun callNetworkStatusAndTokenValidation(functionName: String) {
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                // token validation
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    // The settings refresh token is copied into the token preferences before the
                    // forced renewal.
                    OktaPreferences(walletActivity).refreshToken = walletActivity.settings.refreshToken
                    Utils.showProgressDialog(walletActivity)

                    val tokenRepository = TokenRepository(walletActivity)
                    // The client map is built from the environment and the MFA user flag, except
                    // in the "ztp" module, which passes null.
                    tokenRepository.fetchAccessToken(
                        forceRenew = true,
                        clientMap = if (walletActivity.settings.module != "ztp") Utils.getClientMap(
                            walletActivity.settings.environment, OktaMfaPreferences(requireContext()).isOktaMfaUser
                        ) else null
                    )
                    // Observes with the view lifecycle so the callback stops when the view is
                    // destroyed; success stores the new raw token, or "" when there is none,
                    // before calling the request.
                    tokenRepository.liveData.observe(viewLifecycleOwner) {

                        if (it.status == DataWrapper.STATUS.SUCCESS) {
                            walletActivity.settings.accessToken = it.data?.rawValue ?: ""
                            callApi(functionName)
                        } else {
                            // On failure the dialog is dismissed, the failure is logged twice, and
                            // a token-refresh-failed message is shown.
                            Utils.dismissProgressDialog()
                            WalletAnalyticsHelper.appDynamicsLogVerbose(
                                tag.toString(),
                                "Refresh Access Token Failed - ${it.message}",
                                true
                            )
                            WalletLogger.debug(
                                tag.toString(),
                                "Refresh Access Token Failed \n Response Message: ${it.message}"
                            )
                            Utils.showMessage(
                                walletActivity,
                                "",
                                getString(R.string.wallet_token_refresh_failed),
                                true
                            )
                        }
                    }
                } else {
                    callApi(functionName)
                }
            } else {
                Utils.showMessage(
                    walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),
                    true
                )
            }
        }
    }
    /**
     * Sends the request named by functionName to the view model; unknown names are ignored.
     */
    private fun callApi(functionName: String) {
        when (functionName) {
            "TenderEligibility" -> {
                viewModel.getTenderEligibility()
            }

            "ApplyFundsEBTContinue" -> {
                // Reads both fields again at send time; empty or unparseable text becomes 0.0.
                val ebtFusString = if (binding.ebtFood.text != null && !binding.ebtFood.text!!.isEmpty()) {
                    binding.ebtFood.text.toString()
                } else {
                    "0.0"
                }
                val ebtCashString = if (binding.ebtCash.text != null && !binding.ebtCash.text!!.isEmpty()) {
                    binding.ebtCash.text.toString()
                } else {
                    "0.0"
                }

                val ebtCashValue = Utils.removeDollarSign(ebtCashString)
                val ebtFoodValue = Utils.removeDollarSign(ebtFusString)
                viewModel.applyFunds(
                    ebtFoodValue.toDoubleOrNull() ?: 0.0, ebtCashValue.toDoubleOrNull() ?: 0.0,true
                )
            }

            "EbtBalance" -> {
                // The balance lookup uses the PIN pad transaction id passed in the arguments.
                viewModel.getSnapBal(arguments?.getString("tran_id_ebt_pinpad_shop").toString())
            }

            "ApplyFundsEbtFood" -> {

                // Pairs the newly typed food amount with the cash amount the view model already
                // holds; for example a typed "$8.00" with ebtCashAmount 5.0 gives applyFunds(8.0,
                // 5.0).
                val ebtCashValue = viewModel.ebtCashAmount
                val ebtFoodValue = Utils.removeDollarSign(ebtFoodAfterTyping)
                viewModel.applyFunds(
                    ebtFoodValue.toDouble(), ebtCashValue
                )
            }

            "ApplyFundsEbtCash" -> {

                // The reverse pairing: the stored food amount with the newly typed cash amount.
                val ebtFoodValue = viewModel.ebtFoodAmount
                val ebtCashValue = Utils.removeDollarSign(ebtCashAfterTyping).toDouble()
                viewModel.applyFunds(ebtFoodValue,ebtCashValue
                )
            }

          "ApplyFundsEBT" -> {

                  // Both amounts come from the view model and nothing is read from the fields.
                  val ebtFoodValue =viewModel.ebtAmountFood
                  val ebtCashValue =viewModel.ebtAmountCash

                  viewModel.applyFunds(ebtFoodValue, ebtCashValue)

                }

            else -> {

            }
        }
    }
    /**
     * Hides the main content and all its children from accessibility services while the overlay is
     * open.
     */
    private fun removeMainScreenAccessibility() {
        binding.AddEbtAmount.importantForAccessibility =
           View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    /**
     * Makes the main content available to accessibility services again when the overlay closes.
     */
    private fun resetMainScreenAccessibility() {
        binding.AddEbtAmount.importantForAccessibility =
       View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
