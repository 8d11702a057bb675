/*
 * Lets a user update the CVV, expiry date and ZIP code of one saved payment card, or remove it,
 * and then returns to PaymentInformationFragment. The host calls setObjectFunction with the card
 * list and index before the view is built. onCreateView then creates the view model, and initUI
 * attaches listeners to the three fields, the on-screen keyboard frame and the buttons. Focus
 * changes on the fields drive validation, CVV masking and accessibility focus. Submit and remove
 * both pass a network and token check before the view model calls its repositories, and the view
 * model's event LiveData reports the outcome.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletUpdateCardBinding
import com.android.safeway.andwallet.model.CardStatus
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.repository.UpdateCvvNExpMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.viewmodel.ShowCreditCardUpdateViewModel
import com.google.android.material.textfield.TextInputEditText
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

import java.util.Calendar

/**
 * Holds the form state in plain fields shared by all listeners, so the order in which listeners
 * fire (focus change, text change, clicks) decides what the submit button and error labels show.
 */
class ShowCreditCardUpdateFragment : BaseFragment() {

    lateinit private var viewModel: ShowCreditCardUpdateViewModel
    lateinit private var binding: WalletUpdateCardBinding

    /**
     * Replaced by setObjectFunction; initUI indexes this list with selectedPaymentIndex, so an
     * empty list here when the view is created makes that lookup throw.
     */
    var payments: MutableList<PaymentMethod> = ArrayList()
    var selectedPaymentIndex = 0
    /**
     * These three flags turn true the first time their field gets a focus change and are never
     * reset, so a field's error label is only checked after the user has visited that field.
     */
    var clickedExpiryDate = false
    var clickedCVV = false
    var clickedZipCode = false
    /**
     * Snapshot of the CVV field text taken whenever the expiry field's focus changes; it can hold
     * bullet characters if the CVV was masked at that moment.
     */
    var actualCVV = ""

    /**
     * Order matters: date, CVV, ZIP is the sequence that the next, previous and done buttons step
     * through via Utils.
     */
    var editTextList: ArrayList<TextInputEditText>? = null
    var isValid = true
    private var keyboardHeight = 0
    /**
     * Kept so checkKeyboardHeight can remove the previous listener before adding a new one; every
     * focus change calls it, so without this each visit would register another listener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * True while the CVV field shows bullets; cvvwhenmasked holds the digits behind those bullets,
     * and cvvWhenTyping holds the latest non-empty unmasked text.
     */
    var isCvvMasked = false
    var cvvwhenmasked = ""
    var cvvWhenTyping = ""

    private val tagName = "ShowCreditCardUpdateFragment"
    /**
     * Set by setObjectFunction and only read on update success, where it adds the
     * "isExpiredOrCVVStatusUpdated" flag to the next fragment's arguments.
     */
    private var isExpiredOrConfirmCVVCardHavingAllocations = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding and view model must both exist before initUI runs, because initUI reads binding
        // views and writes into the view model's accessibility map.
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_update_card,
            container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, ShowCreditCardUpdateViewModel.Factory(walletActivity.settings, walletActivity.application,
            DeleteCardRepository(walletActivity.settings), UpdateCvvNExpMethodRepository(walletActivity.settings))).get(ShowCreditCardUpdateViewModel::class.java)
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
        initUI()
        // The "freshPass" module may not remove cards here, so the remove control is hidden but
        // still takes up its layout space.
        if (walletActivity.settings.module == "freshPass") {
            //hide remove this card
            changesForFreshPass()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the access token is
        // refreshed before the user can submit.
        walletActivity.renewAccessToken()
    }

    private fun changesForFreshPass() {
        binding.remCard.visibility = View.INVISIBLE
    }


    /**
     * Sizes the custom keyboard view to match the space below the visible window frame. On API 30
     * and up the height is the window bounds minus the bottom system bar inset minus the visible
     * frame's bottom; for example 2400 - 100 - 1500 = 800. Older versions use the display height
     * minus the frame bottom. Each layout pass recomputes this, so the keyboard view follows the
     * soft keyboard as it opens and closes.
     */
    private fun checkKeyboardHeight(parentLayout: View) {
        // Drop the listener from the previous call so only one is ever attached to the view tree.
        keyboardLayoutListener?.let { parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                parentLayout.getWindowVisibleDisplayFrame(r)
                val params = binding.keyboard.layoutParams
                val initializeKeyPad = params as RelativeLayout.LayoutParams
                val displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics =
                        activity?.windowManager?.currentWindowMetrics
                    val insets =
                        windowMetrics?.windowInsets?.getInsets(WindowInsets.Type.systemBars())
                    // If window metrics or insets are missing, keyboardHeight keeps its last value
                    // rather than being reset.
                    if (windowMetrics != null && insets != null) {
                        keyboardHeight =
                            windowMetrics.bounds.height() - insets.bottom - r.bottom
                    }
                } else {
                    val display = activity?.windowManager?.defaultDisplay
                    if (display != null) {
                        display.getMetrics(displayMetrics)
                        keyboardHeight = displayMetrics.heightPixels - r.bottom
                    }
                }
                initializeKeyPad.height = keyboardHeight
                binding.keyboard.layoutParams = initializeKeyPad
                // A zero height collapses the keyboard frame completely; any other height lets it
                // wrap its content.
                val keyboardFrame = binding.frameKeyboard.layoutParams as RelativeLayout.LayoutParams
                keyboardFrame.height =
                    if (keyboardHeight == 0) 0 else RelativeLayout.LayoutParams.WRAP_CONTENT
            }
        keyboardLayoutListener = listener
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Shows the date error when the text is shorter than four characters, the month is above 12,
     * or the two-digit year is before the last two digits of the current year. For example "13/25"
     * fails on the month, and "05/20" fails whenever the current short year is above 20. The text
     * is split on "/" that the date watcher inserts, so the first part is the month and the second
     * the year.
     */
    private fun showExpiryDateError() {
        val yearShortFormat = Calendar.getInstance()[Calendar.YEAR] % 100
        var value = false
        val dates = binding.etUpdateCardDate.text.toString()
        if (dates.length < 4) {
            binding.ccDateError.visibility = View.VISIBLE
        } else {
            val validYears = dates.split("/").toTypedArray()
            Log.d("Date", dates)
            val enteredMonth = validYears[0].toInt()
            val enteredYear = validYears[1].toInt()
            value =
                enteredMonth.toString() == "00" || enteredMonth.toString() == "0" || enteredMonth > 12
            binding.ccDateError.visibility = if (value || enteredYear < yearShortFormat) View.VISIBLE else View.GONE
        }
        // Moves accessibility focus to the error only when the date field was the last one focused
        // (or none yet), and only the first time; the map flag then stays true so screen readers
        // are not pulled back on later checks.
        if (viewModel.lastFocusedElement == (binding.etUpdateCardDate.id).toString() ||
            viewModel.lastFocusedElement.isEmpty()) {
            if(viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardDate.id.toString()] == false && binding.ccDateError.visibility == View.VISIBLE) {
                binding.regainAdaFocus(binding.ccDateError.id)
                viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardDate.id.toString()] = true
            }
        }
    }

    /**
     * The CVV is valid when it has at least four characters for the "AMEX" card type, or exactly
     * three for every other type; the check runs on whatever text the field holds, including
     * bullets.
     */
    private fun showCvvError() {
        val cvvInput = binding.updateCardCvvEt.text.toString()
        binding.ccCvvError.visibility = if ((payments[selectedPaymentIndex].cardType=="AMEX" && cvvInput.length<4) ||
            (payments[selectedPaymentIndex].cardType!="AMEX" && (cvvInput.length<3||cvvInput.length>3))) View.VISIBLE else View.GONE
        if(viewModel.lastFocusedElement == (binding.updateCardCvvEt.id).toString() ||
            viewModel.lastFocusedElement.isEmpty()) {

            if(viewModel.inlineErrorAccessibilityMap[binding.updateCardCvvEt.id.toString()] == false && binding.ccCvvError.visibility == View.VISIBLE) {
                binding.regainAdaFocus(binding.ccCvvError.id)
                viewModel.inlineErrorAccessibilityMap[binding.updateCardCvvEt.id.toString()] = true
            }
        }
    }

    /**
     * Replaces the CVV text with bullets only when its length already matches the card type, so
     * partial input stays visible. Setting the text fires the CVV TextWatcher, which ignores
     * strings containing bullets, so the stored digits survive.
     */
    private fun maskCVV() {
        val cvv = binding.updateCardCvvEt.text.toString()
        if (payments[selectedPaymentIndex].cardType=="AMEX"&&cvv.length == 4) {
            binding.updateCardCvvEt.setText("••••")
            isCvvMasked = true

        } else if(cvv.length == 3&&payments[selectedPaymentIndex].cardType!="AMEX") {
            binding.updateCardCvvEt.setText("•••")
            isCvvMasked = true
        }
    }

    /**
     * Restores the saved digits when masked; otherwise it rewrites the field with the last typed
     * text, which also puts back a partial CVV.
     */
    private fun unMaskCVV() {
        if (isCvvMasked) {
            binding.updateCardCvvEt.setText(cvvwhenmasked)
            isCvvMasked = false
        } else {
            binding.updateCardCvvEt.setText(cvvWhenTyping)
        }
    }

     /**
      * Greys out and disables the submit button if either error label is showing or the CVV has
      * not been masked. Otherwise it enables the button and, when at least three CVV digits and a
      * five-character date such as "12/26" are present, starts the update call straight away. The
      * submit click only reaches here after its own length checks, so these conditions repeat a
      * stricter gate.
      */
     fun validateupdateCardDetails() {
        if (binding.ccDateError.visibility == View.VISIBLE || binding.ccCvvError.visibility == View.VISIBLE || !isCvvMasked) {
            binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
            binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
            binding.btnAddCard.isEnabled = false
        } else {
            binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
            binding.btnAddCard.setTextColor(Color.parseColor("#000000"))
            binding.btnAddCard.isEnabled = true

            if(cvvWhenTyping.length >= 3) {
                if (binding.etUpdateCardDate.text.toString().length == 5) {
                    callNetworkStatusAndTokenValidation("CreditCardCvvExpiryUpdate")
                }
            }
        }
    }

    /**
     * Wires every control; it runs once per view creation from onCreateView and reads the selected
     * card, so setObjectFunction must have been called first.
     */
    private fun initUI() {
        binding.viewModel = viewModel
        // Each field's flag starts false, meaning its inline error has not yet taken accessibility
        // focus.
        viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardDate.id.toString()] = false
        viewModel.inlineErrorAccessibilityMap[binding.updateCardCvvEt.id.toString()] = false
        viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardZipCode.id.toString()] = false

        editTextList = ArrayList()
        editTextList!!.add(binding.etUpdateCardDate)
        editTextList!!.add(binding.updateCardCvvEt)
        editTextList!!.add(binding.etUpdateCardZipCode)

        binding.next.setOnClickListener { v -> Utils.goNext(editTextList) }
        binding.previous.setOnClickListener { v -> Utils.goPrevious(editTextList) }
        // Done closes the custom keyboard. It first masks the CVV, so the isCvvMasked checks below
        // see the masked state, and then sets the submit button's look and enabled state from the
        // current field contents.
        binding.done.setOnClickListener { v ->

            Utils.godone(editTextList)
            maskCVV()
            if (clickedZipCode) {
                Utils.showZipError(binding.etUpdateCardZipCode,binding.tvUpdateCardZipCodeError)
            }
            binding.frameKeyboard.visibility = View.GONE
            hideKeyboard(requireContext(), view)

            // The "AMEX" card type needs four CVV digits, and every other type needs three. Both
            // branches also need a five-character date, a masked CVV and a five-character ZIP
            // before the button is enabled.
            if (payments[selectedPaymentIndex].cardType=="AMEX") {
                if (cvvWhenTyping.length == 4 && binding.etUpdateCardDate.text?.length == 5 && isCvvMasked == true && isCvvMasked) {
                    if (binding.etUpdateCardZipCode.getText()?.length == 5) {
                        binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                        binding.btnAddCard.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.btnAddCard.isEnabled = true
                    } else {
                        binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                        binding.btnAddCard.isEnabled = false
                    }
                } else {
                    binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                    binding.btnAddCard.isEnabled = false
                }
            } else {
                if (cvvWhenTyping.length == 3 && binding.etUpdateCardDate.text?.length == 5 && isCvvMasked == true && isCvvMasked) {
                    if (binding.etUpdateCardZipCode.getText()?.length == 5) {
                        binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                        binding.btnAddCard.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.btnAddCard.isEnabled = true
                    } else {
                        binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                        binding.btnAddCard.isEnabled = false
                    }
                } else {
                    binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                    binding.btnAddCard.isEnabled = false
                }
            }
        }

        // Both close and back leave this screen for the payment list without saving anything
        // entered here.
        binding.btnClose.setOnClickListener { v ->
            val fragment = PaymentInformationFragment()
            val fragmentManager = walletActivity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            ft.replace(R.id.fragmentContainer, fragment, "Add_payment_fargment")
            ft.commit()
        }
        binding.backbtn.setOnClickListener { v ->
            Utils.navigateToFragment(
                walletActivity, PaymentInformationFragment())
        }
        // Records CVV digits as they are typed so masking and unmasking can swap the field text
        // without losing them. Any text containing a bullet is skipped, which keeps the watcher
        // from overwriting the digits when maskCVV or unMaskCVV change the field.
        binding.updateCardCvvEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length == 4 && !editable.toString()
                        .contains("•")&&payments[selectedPaymentIndex].cardType=="AMEX"
                ) {
                    // A four-character value is kept only for the "AMEX" type; a three-character
                    // value is kept for any type, including an "AMEX" entry partway through.
                    cvvwhenmasked = editable.toString()
                }
                if (editable.toString().length == 3 && !editable.toString()
                        .contains("•")
                ) {
                    cvvwhenmasked = editable.toString()
                }
                if (editable.toString().length > 0 && !editable.toString()
                        .contains("•")
                ) {
                    // Holds every non-empty unmasked entry, so it can be shorter than the required
                    // length; callApi sends this value, not the field text.
                    cvvWhenTyping = editable.toString()
                }
            }
        })
        // Submit only goes on to validation when the stored CVV length matches the card type and
        // the date has five characters; otherwise the tap does nothing.
        binding.btnAddCard.setOnClickListener { v ->
            if (payments[selectedPaymentIndex].cardType=="AMEX") {
                if (cvvWhenTyping.length == 4 && binding.etUpdateCardDate.text?.length == 5) {
                    validateupdateCardDetails()
                }
            } else {
                if (cvvWhenTyping.length == 3 && binding.etUpdateCardDate.text?.length == 5) {
                    validateupdateCardDetails()
                }
            }
        }
        // Removal skips all field validation and goes straight to the network and token check.
        binding.remCard.setOnClickListener {
            callNetworkStatusAndTokenValidation("CreditCardCvvExpiryDelete")
        }
        // Keeps the expiry text in MM/YY form by stripping slashes and inserting one after every
        // pair of digits that has another digit after it. For example "1226" becomes "12/26" and
        // "123" becomes "12/3", while "12/2" comes back unchanged. setText fires this watcher
        // again, but the second pass produces the same string, so the output != result check stops
        // the loop.
        binding.etUpdateCardDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val output = editable.toString()
                val input: CharSequence = if (TextUtils.isDigitsOnly(output))
                    output
                else
                    output.replace("/".toRegex(), "")
                val result = input.replace("(\\d{2})(?=\\d)".toRegex(), "$1/")
                if (output != result) {
                    binding.etUpdateCardDate.setText(result)
                    binding.etUpdateCardDate.setSelection(result.length)
                }
            }

        })
        // Focus listeners fire both when a field gains and when it loses focus, and each time they
        // re-check the fields visited earlier and show the custom keyboard. The CVV field unmasks
        // its digits here so the user edits real digits.
        binding.updateCardCvvEt.setOnFocusChangeListener { view, focused ->
            viewModel.checkFocus(view, focused)
            clickedCVV = true
            if (clickedExpiryDate) {
                showExpiryDateError()
            }
            unMaskCVV()
            if (clickedZipCode) {
                Utils.showZipError(binding.etUpdateCardZipCode,binding.tvUpdateCardZipCodeError)

                if (viewModel.lastFocusedElement == (binding.etUpdateCardZipCode.id).toString() ||
                    viewModel.lastFocusedElement.isEmpty()) {

                    if (viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardZipCode.id.toString()] == false &&
                        binding.tvUpdateCardZipCodeError.visibility == View.VISIBLE) {

                        binding.regainAdaFocus(binding.tvUpdateCardZipCodeError.id)
                        viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardZipCode.id.toString()] = true
                    }
                }
            }
            // Attaching the layout listener before showing the keyboard views lets the next layout
            // pass size them.
            checkKeyboardHeight(binding.topLayout)
            binding.frameKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE
            // Recorded after the error checks above, so those checks still compare against the
            // field that was focused before this one.
            viewModel.lastFocusedElement = (binding.updateCardCvvEt.id).toString()
            regainFocus(binding.updateCardCvvEt.id)
        }
        // Leaving or entering the date field checks the CVV if it was visited, masks it, and
        // re-checks the ZIP error.
        binding.etUpdateCardDate.setOnFocusChangeListener { view, focused ->
            viewModel.checkFocus(view, focused)
            actualCVV = binding.updateCardCvvEt.text.toString()
            clickedExpiryDate = true
            if (clickedCVV) {
                showCvvError()
            }
            checkKeyboardHeight(binding.topLayout)
            binding.frameKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE

            if (clickedZipCode) {
                Utils.showZipError(binding.etUpdateCardZipCode,binding.tvUpdateCardZipCodeError)
                // Unlike the CVV listener, this one needs the ZIP field to be the last focused
                // element and does not also accept an empty value.
                if (viewModel.lastFocusedElement == (binding.etUpdateCardZipCode.id).toString() &&
                    viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardZipCode.id.toString()] == false &&
                    binding.tvUpdateCardZipCodeError.visibility == View.VISIBLE) {

                    binding.regainAdaFocus(binding.tvUpdateCardZipCodeError.id)
                    viewModel.inlineErrorAccessibilityMap[binding.etUpdateCardZipCode.id.toString()] = true
                }
            }
            maskCVV()
            viewModel.lastFocusedElement = (binding.etUpdateCardDate.id).toString()
            regainFocus(binding.etUpdateCardDate.id)
        }
        // The ZIP field re-checks both the CVV and the date, so errors for fields the user skipped
        // past show up once the user reaches the last field.
        binding.etUpdateCardZipCode.setOnFocusChangeListener { view, focused ->
            viewModel.checkFocus(view, focused)
            clickedZipCode = true

            if (clickedCVV) {
                showCvvError()
            }
            if (clickedExpiryDate) {
                showExpiryDateError()
            }
            maskCVV()
            checkKeyboardHeight(binding.topLayout)
            binding.frameKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE
            viewModel.lastFocusedElement = (binding.etUpdateCardZipCode.id).toString()
            regainFocus(binding.etUpdateCardZipCode.id)
        }
        // The heading reads as "Update" followed by the capitalized card type and the masked
        // number of the selected card.
        val deleteCardButton = binding.textView
        val modifiedText = "Update ${Utils.capitalized(payments[selectedPaymentIndex].cardType.lowercase())} ${payments[selectedPaymentIndex]
            .maskedNumber}"
        deleteCardButton.text = modifiedText

        // Handles results the view model posts. Both success cases show a toast anchored on the
        // submit button and replace this fragment in R.id.fragmentContainer, and both failure
        // cases show the error layout and move accessibility focus onto it.
        viewModel.event.observe(viewLifecycleOwner) { callback ->
            when (callback) {
                ShowCreditCardUpdateViewModel.CALLBACK.DELETE_CARD_SUCCESS -> {
                    val fragment = PaymentInformationFragment()
                    val maskedNumber = payments[selectedPaymentIndex].maskedNumber
                    val type: String =
                        Utils.getCardType(payments[selectedPaymentIndex].cardType).uppercase()
                    val message = "$type ending in $maskedNumber removed from wallet"
                    Utils.showToast(message, walletActivity, binding.btnAddCard)
                    val fragmentManager = walletActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.replace(R.id.fragmentContainer, fragment, "Add_payments_fargment")
                    ft.commit()
                }
                ShowCreditCardUpdateViewModel.CALLBACK.UPDATE_CARD_SUCCESS -> {
                    val maskedNumber = payments[selectedPaymentIndex].maskedNumber
                    val type: String =
                        Utils.getCardType(payments[selectedPaymentIndex].cardType ).uppercase()
                    val message = "$type ending in $maskedNumber has been updated"
                    Utils.showToast(message, walletActivity, binding.btnAddCard)
                    val fragment = PaymentInformationFragment()
                    // Every successful update records one card status. In the "shop" module a card
                    // that is not the default also records a second status and sets the
                    // toggle-payment flag.
                    Utils.updateCardStatus(CardStatus(false, true,false,false))
                    if (viewModel.moduleName == "shop" && !payments[selectedPaymentIndex].defaultAccount){
                        Utils.updateCardStatus(CardStatus(false, false,false,true))
                        Utils.setTogglePaymentData(true)
                    }
                    val bundle = Bundle()
                    // The flag is only added when true, so the next fragment sees its absence as
                    // false.
                    if (isExpiredOrConfirmCVVCardHavingAllocations) {
                        bundle.putBoolean("isExpiredOrCVVStatusUpdated", true)
                    }
                    fragment.arguments = bundle
                    val fragmentManager = walletActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.replace(R.id.fragmentContainer, fragment, "Add_payments_fargment")
                    ft.commit()
                }
                ShowCreditCardUpdateViewModel.CALLBACK.UPDATE_CARD_FAILED -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }
                ShowCreditCardUpdateViewModel.CALLBACK.REMOVE_CARD_FAILED -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }
                ShowCreditCardUpdateViewModel.CALLBACK.SHOW_PROGRESS_BAR -> Utils.showProgressDialog(
                    walletActivity
                )
                ShowCreditCardUpdateViewModel.CALLBACK.HIDE_PROGRESS_BAR -> Utils.dismissProgressDialog()
                else -> {}
            }
        }
        setAccessibilityRoleAsHeading(binding.textView)
    }

    /**
     * Moves accessibility focus back to the given view after the view model's delay once the date
     * or CVV field has been visited. When both have been visited it is requested twice.
     */
    fun regainFocus(id:Int?) {
        if(clickedExpiryDate) {
            binding.regainAdaFocus(id, viewModel.delay)
        }
        if(clickedCVV) {
            binding.regainAdaFocus(id, viewModel.delay)
        }
    }

    /**
     * Gates both API calls. With no network it only shows a message. When the token has expired,
     * it first stores the refresh token, shows progress and fetches a new access token, then calls
     * the API once the fetch succeeds. A valid token goes straight to the API.
     */
    private fun callNetworkStatusAndTokenValidation(functionName: String) {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    OktaPreferences(walletActivity).setRefreshToken(walletActivity.settings.refreshToken)
                    Utils.showProgressDialog(walletActivity)
                    val tokenRepository = TokenRepository(walletActivity)
                    // The first argument is passed as true. The client map is built from the
                    // environment and the MFA user flag, except in the "ztp" module, where null is
                    // passed.
                    tokenRepository.fetchAccessToken(
                        true,
                        if (walletActivity.settings.module != "ztp")
                            Utils.getClientMap(
                                walletActivity.settings.environment,
                                OktaMfaPreferences(it).isOktaMfaUser()
                            ) else null
                    )
                    // The binding's lifecycle owner is this fragment (set in onCreateView), so the
                    // observer is removed when the fragment is destroyed; a null owner would
                    // silently skip the result.
                    binding.lifecycleOwner?.let {
                        tokenRepository.liveData.observe(it) { tokenAPIResponse ->
                            if (tokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A missing token value is stored as an empty string, and the API
                                // call still goes ahead.
                                walletActivity.settings.accessToken =
                                    (tokenAPIResponse?.data?.rawValue ?: "")
                                callApi(functionName)
                            } else {
                                // On failure the progress dialog opened above is dismissed here.
                                // On success it stays up for the API call, whose own progress
                                // events are expected to close it.
                                Utils.dismissProgressDialog()
                                WalletAnalyticsHelper.appDynamicsLogVerbose(
                                    "$tag",
                                    "Refresh Access Token Failed - ${tokenAPIResponse.message}",
                                    true
                                )
                                WalletLogger.debug(
                                    "$tag",
                                    "Refresh Access Token Failed \n Response Message: ${tokenAPIResponse.message}"
                                )
                                Utils.showMessage(
                                    walletActivity,
                                    "",
                                    getString(R.string.wallet_token_refresh_failed),
                                    true
                                )
                            }
                        }

                    }
                } else {
                    callApi(functionName)
                }

            } else {
                val title = getString(R.string.auth_network_problem)
                val message = getString(R.string.auth_no_internet_connection)
                Utils.showMessage(walletActivity, title, message, true)
            }
        }
    }

    /**
     * Sends the stored CVV digits rather than the field text, which may be bullets. The date and
     * ZIP are passed as typed, together with the whole card list and index. Any name other than
     * the two checked here does nothing.
     */
    private fun callApi(apiName: String) {
        if (apiName == "CreditCardCvvExpiryUpdate") {
            viewModel.updatecVVNExpMethod(
                cvvWhenTyping,
                binding.etUpdateCardDate.getText().toString(), payments, selectedPaymentIndex,binding.etUpdateCardZipCode.getText().toString()
            )
        }else if(apiName == "CreditCardCvvExpiryDelete"){
            // A card without an id is sent with an empty string.
            viewModel.deleteCard(payments[selectedPaymentIndex].id ?: "")
        }
    }

    /**
     * Must run before the fragment's view is created, because initUI and every handler read
     * payments[selectedPaymentIndex].
     */
    fun setObjectFunction(
        payments: MutableList<PaymentMethod>,
        selectedPaymentIndex: Int,
        isExpiredOrConfirmCVVCardHavingAllocations: Boolean,
    ) {
        this.payments = payments
        this.selectedPaymentIndex = selectedPaymentIndex
        this.isExpiredOrConfirmCVVCardHavingAllocations =
            isExpiredOrConfirmCVVCardHavingAllocations
    }

    companion object {
        /**
         * Hides the soft keyboard for the view's window. It does nothing if the service, the view
         * or its window token is missing, and prints any exception instead of throwing it.
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null && v != null && v.windowToken != null) imm.hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
