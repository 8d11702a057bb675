/*
 * A fragment that collects a CVV and a billing ZIP code for one stored payment card, then sends
 * either a CVV update or a card removal through UpdateCreditCardCVVViewModel. setObjectFunction
 * must supply the card list and index before the view is created, because initUI reads
 * payments[selectedPaymentIndex] at once. The CVV field is masked with bullets when the user
 * leaves it and refilled from saved plain text when they return, and the request always sends that
 * saved text. Both buttons pass through callNetworkStatusAndTokenValidation, which checks
 * connectivity and renews an expired access token before callApi. View model CALLBACK events then
 * show toasts or errors, or replace this screen with PaymentInformationFragment.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletUpdateCreditCardCvvFragmentBinding
import com.android.safeway.andwallet.model.CardStatus
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.repository.UpdateCvvNExpMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.viewmodel.UpdateCreditCardCVVViewModel
import com.android.safeway.andwallet.viewmodel.UpdateCreditCardCVVViewModel.CALLBACK
import com.google.android.material.textfield.TextInputEditText
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import java.util.ArrayList
import java.util.Locale

class UpdateCreditCardCVVFragment : BaseFragment() {
    /**
     * Set to true the first time the ZIP field's focus changes and never reset. Once true, ZIP
     * errors are shown on Done and on CVV focus, and regainFocus is allowed to act.
     */
    var clickedZipCode = false
    private lateinit var viewModel: UpdateCreditCardCVVViewModel
    private lateinit var binding: WalletUpdateCreditCardCvvFragmentBinding
    /**
     * Holds the CVV field and then the ZIP field, in that order, so the Utils next/previous/done
     * helpers move between them.
     */
    var editTextList: ArrayList<TextInputEditText>? = null
    /**
     * Replaced by setObjectFunction. While this stays empty, any payments[selectedPaymentIndex]
     * lookup throws.
     */
    var payments: List<PaymentMethod> = ArrayList<PaymentMethod>()
    var selectedPaymentIndex = 0
    var actualCVV = ""
    /**
     * The last field text that held no bullet, including partial or empty input. The update
     * request sends this value, not the field text.
     */
    var cvvWhenTyping = ""
    /**
     * The last bullet-free entry of exactly 3 or 4 characters. unMaskCVV restores it after
     * masking.
     */
    var cvvwhenmasked = ""
    /**
     * True while the field shows bullets written by maskCVV.
     */
    var isCvvMasked = false
    /**
     * When true, a successful update passes a flag to PaymentInformationFragment in its arguments.
     */
    private var isExpiredOrConfirmCVVCardHavingAllocations = false
    /**
     * In pixels. It is computed by the layout listener in checkKeyboardHeight.
     */
    private var keyboardHeight = 0
    /**
     * Kept so each new registration first removes the old listener. Without that, every focus
     * change would add another listener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val tagName = "UpdateCreditCardCVVFragment"

    /**
     * Builds the binding and a fragment-scoped view model, hides the action bar, and wires every
     * listener through initUI. The view model factory gets the activity, its settings and
     * application, and two repositories built from the same settings.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.wallet_update_credit_card_cvv_fragment, container, false
        )
        // The binding needs a lifecycle owner for its LiveData.
        // callNetworkStatusAndTokenValidation also reuses it to observe the token refresh.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(
            this, UpdateCreditCardCVVViewModel.Factory(
                walletActivity, walletActivity.settings,
                walletActivity.getApplication(), DeleteCardRepository(
                    walletActivity.settings
                ), UpdateCvvNExpMethodRepository(
                    walletActivity.settings
                )
            )
        ).get(UpdateCreditCardCVVViewModel::class.java)
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
        initUI()
        // With resize mode the window shrinks above the keyboard, so the visible display frame's
        // bottom edge shows where the keyboard starts.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // In the "freshPass" module the remove-card control is hidden.
        if (walletActivity.settings.module == "freshPass") {
            changesForFreshPass()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The access token is renewed each time the screen comes back to the foreground.
        walletActivity.renewAccessToken()
    }

    /**
     * Registers one global layout listener on parentLayout that recomputes the keyboard height on
     * every layout pass. It sizes the keyboard placeholder view to match, so the toolbar above the
     * keyboard sits on top of it. Both focus listeners call this.
     */
    private fun checkKeyboardHeight(parentLayout: View) {
        keyboardLayoutListener?.let { parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener { // Get the height of the visible display area
                val visibleFrame = Rect()
                parentLayout.getWindowVisibleDisplayFrame(visibleFrame)

                val keyboardLayoutParams: RelativeLayout.LayoutParams = binding.keyboard.layoutParams as RelativeLayout.LayoutParams

                val displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowMetrics = activity?.windowManager?.currentWindowMetrics
                    val insets = windowMetrics?.windowInsets?.getInsets(WindowInsets.Type.systemBars())
                    if (windowMetrics != null && insets != null) {
                        // Full window height minus the bottom system bar inset minus the visible
                        // frame's bottom. For example, 2400 − 48 − 1452 gives a 900 px keyboard.
                        // With no keyboard the visible bottom is 2352, which gives 0. If the
                        // metrics or insets are null, the previous height is kept.
                        keyboardHeight = (windowMetrics.bounds.height() - insets.bottom) - visibleFrame.bottom
                    }
                } else {
                    @Suppress("DEPRECATION")
                    val display = activity?.windowManager?.defaultDisplay
                    if (display != null) {
                        @Suppress("DEPRECATION")
                        display.getMetrics(displayMetrics)
                        // The height of the keyboard
                        keyboardHeight = displayMetrics.heightPixels - visibleFrame.bottom

                    }
                }
                // Size the keyboard placeholder to the keyboard; frameKeyboard only wraps content while a keyboard is shown
                if (keyboardHeight != 0) {
                    keyboardLayoutParams.height = keyboardHeight
                } else {
                    keyboardLayoutParams.height = 0
                }
                binding.keyboard.layoutParams = keyboardLayoutParams
                val frameKeyboardLayoutParams: RelativeLayout.LayoutParams = binding.frameKeyboard.layoutParams as RelativeLayout.LayoutParams
                frameKeyboardLayoutParams.height =
                    if (keyboardHeight != 0) WindowManager.LayoutParams.WRAP_CONTENT else 0
            }
        keyboardLayoutListener = listener
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener)
    }

    /**
     * Sets up the field order, the accessibility map, all click, focus and text listeners, the
     * title and the view model event observer. It reads the selected card, so setObjectFunction
     * must already have run.
     */
    private fun initUI() {
        editTextList = ArrayList()
        // Both fields start as not yet announced. Each inline error is sent to accessibility focus
        // only while its entry is false, and is then marked true so it is announced once.
        viewModel.inlineErrorAccessibilityMap.put(
            binding.etCvvUpdate.id.toString(), false
        )
        viewModel.inlineErrorAccessibilityMap.put(
            binding.etBillingZipCode.id.toString(), false
        )
        editTextList?.add(binding.etCvvUpdate)
        editTextList?.add(binding.etBillingZipCode)
        binding.next.setOnClickListener { v: View? ->
            Utils.goNext(editTextList)
        }
        binding.previous.setOnClickListener { v: View? ->
            Utils.goPrevious(editTextList)
        }
        // Done masks the CVV, shows a ZIP error if that field was visited, and hides the keyboard.
        // It then enables Confirm (red background, white text) only when the field length fits the
        // card type, the ZIP error is hidden and the ZIP is not empty. In every other case Confirm
        // is grey and disabled.
        binding.done.setOnClickListener { v: View? ->
            Utils.godone(editTextList)
            // maskCVV itself only masks at the exact length for the card type. For a three-digit
            // card, "1234" stays as typed.
            val len = binding.etCvvUpdate.getText()!!.length
            if (len >= 3) {
                maskCVV()
            }
            if (clickedZipCode) {
                Utils.showZipError(binding.etBillingZipCode, binding.tvZipCodeError)
            }
            binding.frameKeyboard.visibility = View.GONE
            hideKeyboard(requireContext(), view)
            // Cards of the four-digit type need field length 4. Since masking writes 4 bullets, a
            // masked field still passes this check.
            if (payments[selectedPaymentIndex].cardType == "AMEX") {
                if (binding.etCvvUpdate.getText()!!.length == 4
                ) {
                    if (binding.tvZipCodeError.visibility == View.VISIBLE
                    ) {
                        binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.btnConfirmCVV.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                        binding.btnConfirmCVV.isEnabled = false
                    } else {
                        if (binding.etBillingZipCode.text != null && binding.etBillingZipCode.text!!.length != 0) {
                            binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                            binding.btnConfirmCVV.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.btnConfirmCVV.isEnabled = true
                        } else {
                            binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                            binding.btnConfirmCVV.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_disabled_button
                                )
                            )
                            binding.btnConfirmCVV.isEnabled = false
                        }
                    }
                } else {
                    binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.btnConfirmCVV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_disabled_button
                        )
                    )
                    binding.btnConfirmCVV.isEnabled = false
                }
            }
            // Every other card type needs field length 3. For example, "123" with ZIP "94105" and
            // no error enables Confirm, while the same CVV with an empty ZIP disables it.
            if (!(payments[selectedPaymentIndex].cardType == "AMEX")) {
                if (binding.etCvvUpdate.getText()!!.length == 3) {
                    if (binding.tvZipCodeError.visibility == View.VISIBLE
                    ) {
                        binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.btnConfirmCVV.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_disabled_button
                            )
                        )
                        binding.btnConfirmCVV.isEnabled = false
                    } else {
                        if (binding.etBillingZipCode.text != null && binding.etBillingZipCode.text!!.length != 0) {
                            binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                            binding.btnConfirmCVV.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.btnConfirmCVV.isEnabled = true
                        } else {
                            binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                            binding.btnConfirmCVV.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_disabled_button
                                )
                            )
                            binding.btnConfirmCVV.isEnabled = false
                        }
                    }
                } else {
                    binding.btnConfirmCVV.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.btnConfirmCVV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_disabled_button
                        )
                    )
                    binding.btnConfirmCVV.isEnabled = false
                }
            }
        }

        // Replaces this screen with a new PaymentInformationFragment. No back stack entry is
        // added.
        binding.btnClose.setOnClickListener { v: View? ->
            val fragment = PaymentInformationFragment()
            val fm = walletActivity.getSupportFragmentManager().beginTransaction()
            fm.replace(R.id.fragmentContainer, fragment, "Add_payment_fargment")
            fm.commit()
        }
        // hasFocus is not checked, so this runs both when the CVV field gains focus and when it
        // loses it. Each time it shows the keyboard placeholder and restores plain digits into the
        // field.
        binding.etCvvUpdate.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            checkKeyboardHeight(binding.mainLayout)
            binding.frameKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE
            unMaskCVV()
            if (clickedZipCode) {
                Utils.showZipError(
                    binding.etBillingZipCode, binding.tvZipCodeError
                )
                // The ZIP error is announced only when the ZIP field was the last focused one, and
                // only once.
                if (viewModel.lastFocusedElement == binding.etBillingZipCode.id.toString()) {
                    if (viewModel.inlineErrorAccessibilityMap
                            .get(binding.etBillingZipCode.id.toString()) == false && binding.tvZipCodeError.visibility == View.VISIBLE
                    ) {
                        binding.regainAdaFocus(binding.tvZipCodeError.id)
                        viewModel.inlineErrorAccessibilityMap
                            .put(binding.etBillingZipCode.id.toString(), true)
                    }
                }
            }
            // lastFocusedElement is read by showCvvError and by the ZIP check above, so it must be
            // updated after those checks.
            viewModel.lastFocusedElement = binding.etCvvUpdate.id.toString()
            binding.regainAdaFocus(binding.etCvvUpdate.id, viewModel.delay)

        }

        binding.etCvvUpdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s.toString().length

                // Typing a third character hides the CVV error. Only showCvvError makes the error
                // visible again.
                if (len > 2) {
                    binding.tvCvvError.visibility = View.GONE
                }
                actualCVV = binding.etCvvUpdate.text.toString()
            }

            // Typing "12" updates cvvWhenTyping only. Typing "123" also updates cvvwhenmasked.
            // Writing "•••" changes neither, so both saved values outlive masking.
            override fun afterTextChanged(s: Editable?) {
                // Masked text consists of bullets, so only unmasked input is remembered
                if (s.toString().length == 4 && !(s.toString().contains("•"))) {
                    cvvwhenmasked = s.toString()
                }
                if (s.toString().length == 3 && !(s.toString().contains("•"))) {
                    cvvwhenmasked = s.toString()
                }
                if (!s.toString().contains("•")) {
                    cvvWhenTyping = s.toString()
                }
            }
        })
        // Runs on gaining and on losing focus alike. It marks the ZIP field as visited, validates
        // and masks the CVV, and shows the keyboard placeholder.
        binding.etBillingZipCode.setOnFocusChangeListener(View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            clickedZipCode = true
            showCvvError()
            val len = binding.etCvvUpdate.getText()!!.length
            if (len >= 3) {
                maskCVV()
            }
            checkKeyboardHeight(binding.mainLayout)
            binding.frameKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE
            viewModel.lastFocusedElement = binding.etBillingZipCode.id.toString()
            binding.regainAdaFocus(binding.etBillingZipCode.id, viewModel.delay)
        })

        // A request is sent only when cvvWhenTyping has 4 characters for the four-digit type, or 3
        // otherwise, and the ZIP has exactly 5 characters. Otherwise the tap does nothing. For
        // example, a three-digit card with cvvWhenTyping "1234" sends nothing.
        binding.btnConfirmCVV.setOnClickListener { v: View? ->
            val isAmex = payments[selectedPaymentIndex].cardType == "AMEX"
            if (isAmex) {
                if (cvvWhenTyping.length.equals(4) && binding.etBillingZipCode.text != null && binding.etBillingZipCode.text!!.length.equals(
                        5
                    )
                ) {
                    callNetworkStatusAndTokenValidation("CreditCardCvvUpdate")
                }
            } else {
                if (cvvWhenTyping.length.equals(3) && binding.etBillingZipCode.text != null && binding.etBillingZipCode.text!!.length.equals(
                        5
                    )
                ) {
                    callNetworkStatusAndTokenValidation("CreditCardCvvUpdate")
                }
            }
        }

        // Has the same effect as btnClose.
        binding.closeBtn.setOnClickListener { v: View? ->
            val fragment = PaymentInformationFragment()
            val fm = walletActivity.getSupportFragmentManager().beginTransaction()
            fm.replace(R.id.fragmentContainer, fragment, "Add_payment_fargment")
            fm.commit()
        }
        // The card type is lowercased with Locale.ROOT before Utils.capitalized, so
        // locale-specific case rules do not change the letters.
        binding.textView.setText(
            ("Enter CVV for " + Utils.capitalized(
                payments[selectedPaymentIndex].cardType.lowercase(
                    Locale.ROOT
                )
            ) + " " + payments[selectedPaymentIndex].maskedNumber)
        )
        // Removal goes through the same network and token check as the update.
        binding.remCard.setOnClickListener { v: View? ->
            callNetworkStatusAndTokenValidation("CreditCardCvvDelete")
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // and unlisted events are ignored.
        viewModel.event.observe(viewLifecycleOwner) { callBack: CALLBACK? ->
            when (callBack) {
                // The card status is marked as changed. In the "shop" module, a card that is not
                // the default also sets the toggle-payment flags before returning to the payment
                // list.
                CALLBACK.UPDATE_CARD_SUCCESS -> {
                    val message =
                        ("Card " + payments[selectedPaymentIndex].maskedNumber + ".has been updated")

                    Utils.showToast(
                        "CVV Confirmed",
                        walletActivity,
                        binding.btnConfirmCVV
                    )


                    val fragment = PaymentInformationFragment()
                    Utils.updateCardStatus(CardStatus(true))
                    if (viewModel.moduleName == "shop" && payments[selectedPaymentIndex].defaultAccount == false) {
                        Utils.updateCardStatus(CardStatus(setPaymentTogglePaymentApi = true))
                        Utils.setTogglePaymentData(true)
                    }
                    val bundle = Bundle()
                    if (isExpiredOrConfirmCVVCardHavingAllocations) {
                        bundle.putBoolean("isExpiredOrCVVStatusUpdated", true)
                    }
                    fragment.setArguments(bundle)
                    val fm = walletActivity.getSupportFragmentManager().beginTransaction()
                    fm.replace(R.id.fragmentContainer, fragment, "Add_payments_fargment")
                    fm.commit()
                }

                // The error layout is shown and given accessibility focus. The user stays on this
                // screen.
                CALLBACK.UPDATE_CARD_FAIL -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }

                CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(walletActivity)
                }

                CALLBACK.HIDE_PROGRESS_BAR -> {
                    Utils.dismissProgressDialog()
                }

                // The toast reads as the card type from Utils.getCardType in upper case, then
                // "ending in", the masked number and "removed from wallet".
                CALLBACK.DELETE_CARD_SUCCESS -> {
                    val fragment = PaymentInformationFragment()
                    val ending =
                        payments[selectedPaymentIndex].maskedNumber
                    val deleteSuccess =
                        Utils.getCardType(payments[selectedPaymentIndex].cardType).uppercase(
                            Locale.ROOT
                        ) + " " + "ending in " + ending + " removed from wallet"

                    Utils.showToast(
                        deleteSuccess,
                        walletActivity,
                        binding.btnConfirmCVV
                    )

                    val fm = walletActivity.getSupportFragmentManager().beginTransaction()
                    fm.replace(R.id.fragmentContainer, fragment, "Add_payments_fargment")
                    fm.commit()
                }

                CALLBACK.REMOVE_CARD_FAILED -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }

                else -> {}
            }
        }
        setAccessibilityRoleAsHeading(binding.textView)
    }

    /**
     * Shows the CVV error when the field holds fewer than 3 characters; bullets count as
     * characters. The error is announced once, only if the CVV field was last focused or nothing
     * has been focused yet.
     */
    private fun showCvvError() {
        binding.tvCvvError.visibility =
            if (binding.etCvvUpdate.text.toString().length < 3) View.VISIBLE else View.GONE
        if (viewModel.lastFocusedElement == binding.etCvvUpdate.id.toString() || viewModel.lastFocusedElement.isEmpty()) {
            if (viewModel.inlineErrorAccessibilityMap.get(binding.etCvvUpdate.id.toString()) == false && binding.tvCvvError.visibility == View.VISIBLE) {
                binding.regainAdaFocus(binding.tvCvvError.id)
                viewModel.inlineErrorAccessibilityMap.put(binding.etCvvUpdate.id.toString(), true)
            }
        }
    }

    /**
     * Replaces the text with bullets of the same length. The text watcher ignores bullets, so the
     * saved plain values stay intact. Input of the wrong length stays visible.
     */
    private fun maskCVV() {
        val cvv = binding.etCvvUpdate.text.toString()
        if (payments[selectedPaymentIndex].cardType == "AMEX" && cvv.length == 4) {
            binding.etCvvUpdate.setText("••••")
            isCvvMasked = true
        } else if (payments[selectedPaymentIndex].cardType != "AMEX" && cvv.length == 3) {
            binding.etCvvUpdate.setText("•••")
            isCvvMasked = true
        }
    }

    /**
     * A masked field is never left empty from this path. It gets back cvvwhenmasked, which
     * only ever holds a 3- or 4-digit entry. Otherwise the last unmasked typed text is written
     * back.
     */
    private fun unMaskCVV() {
        if (isCvvMasked) {
            binding.etCvvUpdate.setText(cvvwhenmasked)
            isCvvMasked = false
        } else {
            binding.etCvvUpdate.setText(cvvWhenTyping)
        }
    }

    /**
     * Accessibility focus is moved only after the ZIP field has been visited. Before that, calls
     * do nothing.
     */
    fun regainFocus(viewId: Int?) {
        if (clickedZipCode) {
            binding.regainAdaFocus(viewId, viewModel.delay)
        }
    }

    /**
     * Returns at once when the fragment is detached, and shows a no-connection message when
     * offline. An expired token is refreshed with the stored refresh token, passing a client map
     * unless the module is "ztp". callApi runs only after the refresh succeeds. A valid token goes
     * straight to callApi.
     */
    private fun callNetworkStatusAndTokenValidation(apiName: String) {
        val fragmentActivity = activity ?: return
        if (NetworkUtils.isNetworkAvailable(fragmentActivity)) {

            val token = walletActivity.settings.accessToken
            if (Utils.isTokenExpired(token)) {
                val oktaPreferences =
                    OktaPreferences(walletActivity as Context)
                oktaPreferences.setRefreshToken(walletActivity.settings.refreshToken)
                Utils.showProgressDialog(walletActivity as Context)
                val tokenRepository =
                    TokenRepository(walletActivity)
                tokenRepository.fetchAccessToken(
                    true,
                    if (walletActivity.settings.module != "ztp"
                    ) Utils.getClientMap(
                        walletActivity.settings.environment, OktaMfaPreferences(
                            fragmentActivity
                        ).isOktaMfaUser
                    ) else null
                )
                // A new TokenRepository is created for each call, so each observer only sees the
                // response to its own fetch.
                binding.lifecycleOwner?.let {
                    tokenRepository.liveData.observe(
                        it
                    ) { renewTokenAPIResponse: DataWrapper<OktaAccessToken> ->
                        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                            // If the response carries no data, an empty token is stored and the
                            // request is still made.
                            walletActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                            callApi(apiName)
                        } else {
                            // On failure the progress dialog shown above is dismissed, the failure
                            // is logged, and a token-refresh-failed message is shown. The request
                            // is not sent.
                            Utils.dismissProgressDialog()
                            WalletAnalyticsHelper.appDynamicsLogVerbose(
                                tag.toString(),
                                "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
                                true
                            )
                            WalletLogger.debug(
                                tag.toString(),
                                "Refresh Access Token Failed \n Response Message: " + renewTokenAPIResponse.message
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
                callApi(apiName)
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

    /**
     * Only the two API names used in this class are handled. Any other name does nothing.
     */
    private fun callApi(apiName: String) {
        val isUpdate = apiName == "CreditCardCvvUpdate"
        if (isUpdate) {
            viewModel.updatecVVMethod(
                cvvWhenTyping,
                payments,
                selectedPaymentIndex,
                binding.etBillingZipCode.getText().toString()
            )
        } else if (apiName == "CreditCardCvvDelete") {
            // A card without an id is sent as an empty string.
            viewModel.deleteCard(payments[selectedPaymentIndex].id ?: "")
        }
    }

    private fun changesForFreshPass() {
        // INVISIBLE keeps the button's space in the layout, so nearby views do not shift.
        binding.remCard.visibility = View.INVISIBLE
    }

    /**
     * Must be called before the fragment's view is created, because initUI reads these values.
     */
    fun setObjectFunction(
        payments: List<PaymentMethod>,
        paymentIndex: Int,
        isExpiredOrConfirmCVVCardHavingAllocations: Boolean
    ) {
        this.payments = payments
        selectedPaymentIndex = paymentIndex
        this.isExpiredOrConfirmCVVCardHavingAllocations = isExpiredOrConfirmCVVCardHavingAllocations
    }

    companion object {
        /**
         * Hides the soft keyboard using the view's window token. Nothing happens when the view or
         * its token is null, and any exception is printed rather than thrown.
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null && v != null && v.windowToken != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
