/*
 * Collects an EBT card holder name and card number, shows Continue as enabled only when the
 * entries look complete, and turns view model events into navigation, dialogs and API calls. A
 * text watcher groups the number in fours and records both the typed text and the space-free
 * digits, and the two focus listeners switch the number between masked and full form. The focus
 * listeners also set the error labels for fields already visited and resize a keyboard placeholder
 * inside the layout. View model callbacks for session, tokenize and create-token steps pass
 * through a network and token-expiry check before the matching view model call is made.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.graphics.Color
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
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddEbtFragmentBinding
import com.android.safeway.andwallet.repository.EbtClientTokenizeCardRepository
import com.android.safeway.andwallet.repository.EbtCreateTokenRepository
import com.android.safeway.andwallet.repository.EbtSessionRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.viewmodel.AddEbtCardViewModel
import com.google.android.material.textfield.TextInputEditText
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

/**
 * Holds the form state in its view fields and in the number strings below, so the mask, error and
 * Continue logic all depend on one another.
 */
class AddEbtCardFragment : BaseFragment() {
    private lateinit var viewModel: AddEbtCardViewModel
    private lateinit var binding: WalletAddEbtFragmentBinding
    private val tagName = "AddEbtCardFragment"
    /**
     * True while the number field shows the masked "•••• 1234" form; the unmask, error and Done
     * logic read it to choose which number text applies.
     */
    var isMasked: Boolean = false
    /**
     * This flag and the next one turn true on the first focus change of their field, so an error
     * label is shown only for a field the user has already visited.
     */
    var cardNumberClicked: Boolean = false
    var cardHolderNameClicked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_add_ebt_fragment, container, false)
        binding.lifecycleOwner = this

        // The view model is scoped to this fragment and built with the wallet settings, the
        // application and the three EBT repositories that the session, tokenize and create-token
        // steps use.
        viewModel = ViewModelProvider(
            this,
            AddEbtCardViewModel.Factory(
                walletActivity.settings, walletActivity.application,
                EbtSessionRepository(walletActivity.settings),
                EbtClientTokenizeCardRepository(walletActivity.settings),
                EbtCreateTokenRepository(walletActivity.settings)
            )
        )[AddEbtCardViewModel::class.java]
        // The host must be an AppCompatActivity that has a support action bar, or these lines
        // throw.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar!!.hide()

        initUI()
        // Analytics for this screen are sent only when the wallet runs in the "shop" module.
        if (walletActivity.settings.module == "shop") {
            WalletAnalyticsHelper.trackWalletEvents(null, "checkout-saved-payment|add-ebt-card", WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE)
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The access token is renewed each time the fragment resumes.
        walletActivity.renewAccessToken()

    }

    /**
     * The last computed soft keyboard height in pixels; 0 means no keyboard takes space.
     */
    private var keyboardHeight = 0
    /**
     * Kept so that the next call can remove the old listener; otherwise each focus change would
     * stack another global layout listener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    // Sizes the in-layout keyboard placeholder to the height taken by the soft keyboard
    private fun checkKeyboardHeight(parentLayout: View) {

        keyboardLayoutListener?.let { parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {

            val r = Rect()
            parentLayout.getWindowVisibleDisplayFrame(r)

            val param = binding.keyboard.layoutParams as RelativeLayout.LayoutParams
            val displayMetrics = DisplayMetrics()
            // On API 30 and up the height is the screen height minus the bottom system bar inset
            // minus the bottom of the visible frame; for example 2400 − 100 − 1400 gives 900, and
            // with no keyboard the visible bottom is 2300, which gives 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity?.windowManager?.currentWindowMetrics
                val windowInsets = windowMetrics?.windowInsets
                val insets = windowInsets?.getInsets(WindowInsets.Type.systemBars())
                if (windowMetrics != null && insets != null) {
                    val mScreenHeight = windowMetrics.bounds.height()
                    keyboardHeight = mScreenHeight - insets.bottom - r.bottom
                }
            } else {
                // Older releases subtract the visible frame bottom from the display metrics
                // height, with no inset term.
                @Suppress("DEPRECATION")
                val defaultDisplay = activity?.windowManager?.defaultDisplay
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics)
                    val mScreenHeight = displayMetrics.heightPixels
                    keyboardHeight = mScreenHeight - r.bottom
                }
            }

            param.height = keyboardHeight
            binding.keyboard.layoutParams = param

            val paramFrameKeyboard = binding.frameKeyboard.layoutParams as RelativeLayout.LayoutParams
            // The surrounding frame wraps its content while a keyboard height is known and is set
            // to height 0 when there is none.
            paramFrameKeyboard.height = if (keyboardHeight != 0) ViewGroup.LayoutParams.WRAP_CONTENT else 0

        }
        keyboardLayoutListener = listener
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)

    }

    /**
     * Replaces the fragment container with a new payment information screen; the back button uses
     * it.
     */
    fun goToPaymentsFragment() {

        val nextFragment: Fragment = PaymentInformationFragment()

        walletActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, nextFragment, "Add_payments_fargment").commit()


    }

    /**
     * Field order here, name and then number, is the order handed to Utils.goNext and
     * Utils.goPrevious.
     */
    var editTextList: ArrayList<TextInputEditText>? = null
    /**
     * The last number text that held no "•", spaces kept; maskNumber and unMaskNumber put it back
     * when the number is short or unmasked.
     */
    var numberwhiletyping = ""
    /**
     * Space-free digits, recorded once the field text is longer than 16 characters (14 or more
     * grouped digits); it is the number sent to addEbtCard and restored on unmask.
     */
    var numberwhenmasked = ""

    private fun initUI() {
        // The customer name is prefilled only when its text is longer than one character.
        if (Utils.getCustomerName(walletActivity.settings).toString().length > 1) {
            binding.ebtCardName.setText(Utils.getCustomerName(walletActivity.settings).toString())
        }
        binding.viewModel = viewModel
        editTextList = ArrayList()
        editTextList!!.add(binding.ebtCardName)
        editTextList!!.add(binding.ebtCardNumber)
        binding.next.setOnClickListener {
            Utils.goNext(editTextList)
        }

        binding.previous.setOnClickListener {

            Utils.goPrevious(editTextList)
        }

        binding.bckEBTBtn.setOnClickListener {

            goToPaymentsFragment()

        }
        // Done hides the keyboard frame and may enable Continue, but it never disables it.
        binding.done.setOnClickListener {


            binding.frameKeyboard.visibility = View.GONE

            // Done enables Continue when neither error label is visible and the number is
            // complete or masked.
            if (binding.tvNameError.visibility != View.VISIBLE && (isMasked || (binding.ebtCardNumber.text?.toString()?.replace(" ", "")?.length ?: 0) >= 16)) {
                if (binding.tvError.visibility != View.VISIBLE) {
                    binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                    binding.ebtContinue.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.ebtContinue.isEnabled = true
                }
            }

            hideKeyboard(requireContext(), view)
        }

        // View model events drive the flow: Continue validates, the three EBT_ADDCARD steps each
        // pass the network and token check, and SHOW_TOAST is the success path.
        viewModel.event.observe(viewLifecycleOwner) {

            when (it) {
                AddEbtCardViewModel.CALLBACK.EBT_CONTINUE_CLICK -> {

                    // The error labels are refreshed first so validation reads the current
                    // entries.
                    if (cardNumberClicked) {
                        showNumError()
                    }
                    if (cardHolderNameClicked) {
                        showNameError()
                    }
                    validateEBTCardDetails()
                }
                // On success the shop modules move on to the amount screen and carry the view
                // model bundle; every other module goes back to payment information.
                AddEbtCardViewModel.CALLBACK.SHOW_TOAST -> {
                    if (walletActivity.settings.module == "shop" || walletActivity.settings.module == "SHOP_EDIT_ORDER") {
                        val addEbtAmountFragment = AddEbtAmountFragment()
                        addEbtAmountFragment.arguments=viewModel.bundle
                        Utils.navigateToFragment(walletActivity, addEbtAmountFragment)
                        Utils.setTogglePaymentData(true)
                        Utils.setTenderAddedStatus(true, "EBT")
                        // Only the last four digits of the number appear in the toast, for example
                        // "EBT .... 3456 added to your wallet."
                        val toastText =
                            "EBT .... " + viewModel.ebtCardNum.takeLast(4) + " added to your wallet."

                        Utils.showToast(
                            toastText,
                            walletActivity, binding.ebtContinue
                        )
                    } else {
                        Utils.navigateToFragment(walletActivity, PaymentInformationFragment())
                        Utils.showToast(
                            "EBT added to your wallet.",
                            walletActivity, binding.ebtContinue
                        )
                    }
                }
                AddEbtCardViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(walletActivity, false)
                AddEbtCardViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                // When the limit lock applies, the default error text is replaced before the error
                // layout is shown, and accessibility focus then moves to that layout.
                AddEbtCardViewModel.CALLBACK.ADDED_EBT_CARD_FAILED -> {

                    if (viewModel.ebtLimitLockEnabled) {
                        binding.showErrorText.text=getString(R.string.ebt_limit_exceeded_locked)
                    }
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }

                AddEbtCardViewModel.CALLBACK.EBT_ADDCARD_CREATE_SESSION -> {
                    callNetworkStatusAndTokenValidation("AddEbtCreateSession")
                }
                AddEbtCardViewModel.CALLBACK.EBT_ADDCARD_TOKENIZE -> {

                    callNetworkStatusAndTokenValidation("AddEbtTokenize")
                }
                AddEbtCardViewModel.CALLBACK.EBT_ADDCARD_CREATE_TOKEN -> {

                    callNetworkStatusAndTokenValidation("AddEbtCreateToken")
                }
                else -> {
                }
            }

        }

        // Calling replace on the Editable fires afterTextChanged again; the second pass finds the
        // text already grouped and stops, so the recursion ends after one round.
        binding.ebtCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Masked text is never saved as the typed number, so numberwhiletyping still holds
                // the real digits while the mask is shown.
                if (!(s.toString().contains("•"))) {
                    numberwhiletyping = s.toString()
                }
                // A grouped 16-digit number such as "1234 5678 9012 3456" is 19 characters long,
                // so this branch records "1234567890123456".
                if (s.toString().length > 16) {
                    numberwhenmasked = s.toString().replace(" ", "")

                }
                val txt = s.toString()
                // Masked text is left as it is; with only four trailing digits the grouping regex
                // finds no match, so "•••• 3456" is never changed.
                val digits = if (txt.contains("•")) txt else txt.replace(" ".toRegex(), "")
                // Group the digits in blocks of four
                val str = digits.replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")

                // Typing "12345" becomes "1234 5"; text that is already grouped is not replaced,
                // and that check stops the loop.
                if (txt != str) {
                    s!!.replace(0, txt.length, str)
                }
                // Continue is enabled only with 16 or more digits and neither error label visible;
                // in every other case it is greyed and disabled.
                if ((binding.ebtCardNumber.text?.toString()?.replace(" ", "")?.length ?: 0) >= 16) {
                    if (binding.tvNameError.visibility != View.VISIBLE) {
                        if (binding.tvError.visibility != View.VISIBLE) {
                            binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                            binding.ebtContinue.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.ebtContinue.isEnabled = true
                        } else {
                            binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                            binding.ebtContinue.setTextColor(Color.parseColor("#535250"))
                            binding.ebtContinue.isEnabled = false
                        }
                    } else {
                        binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.ebtContinue.setTextColor(Color.parseColor("#535250"))
                        binding.ebtContinue.isEnabled = false
                    }
                } else {
                    binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.ebtContinue.setTextColor(Color.parseColor("#535250"))
                    binding.ebtContinue.isEnabled = false
                }
            }
        })
        // Runs when the field gains or loses focus; either way it marks the number as visited,
        // unmasks it and resizes the keyboard placeholder.
        binding.ebtCardNumber.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->

                binding.frameKeyboard.visibility = View.VISIBLE
                viewModel.checkFocus(v, hasFocus)
                cardNumberClicked = true
                unMaskNumber()
                // Each focus change adds a new layout listener on the parent layout;
                // checkKeyboardHeight first removes the old one.
                checkKeyboardHeight(binding.ebtParentlayout)
                binding.frameKeyboard.visibility = View.VISIBLE
                binding.keyboard.visibility = View.VISIBLE
                if (cardHolderNameClicked) {
                    showNameError()
                }
            }
        // Focus changes on the name field mask the number, so it is shown hidden while the name is
        // being edited.
        binding.ebtCardName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->

                binding.frameKeyboard.visibility = View.VISIBLE
                viewModel.checkFocus(v, hasFocus)
                cardHolderNameClicked = true
                maskNumber()
                checkKeyboardHeight(binding.ebtParentlayout)
                binding.frameKeyboard.visibility = View.VISIBLE
                binding.keyboard.visibility = View.VISIBLE
                if (cardNumberClicked) {
                    showNumError()
                }
            }

        setAccessibilityRoleAsHeading(binding.tvAddEbtCardDetails)
    }


    /**
     * Reads only the visibility of the error labels, which the Continue handler has just refreshed
     * for the visited fields.
     */
    private fun validateEBTCardDetails() {

        if (binding.tvNameError.visibility != View.VISIBLE) {
            if (binding.tvError.visibility != View.VISIBLE) {
                binding.ebtContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                binding.ebtContinue.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ebtContinue.isEnabled = true
                // Sends the space-free digits kept by the text watcher, not the text shown in the
                // field, which may be masked.
                viewModel.addEbtCard(numberwhenmasked)
            } else {
                Toast.makeText(
                    requireActivity(), "Please enter all fields   !",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                requireActivity(), "Please enter all fields   !",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A number with 16 or more digits shows only its last four, for example "1234567890123456"
     * becomes "•••• 3456"; a shorter one is set back to the typed text.
     */
    private fun maskNumber() {
        val ebtNum = binding.ebtCardNumber.text.toString().replace(" ", "")
        val newEbtNum = "•••• " + ebtNum.takeLast(4)
        if (ebtNum.length >= 16) {
            binding.ebtCardNumber.setText(newEbtNum)
            isMasked = true
        } else {
            binding.ebtCardNumber.setText(numberwhiletyping)

        }


    }

    /**
     * Puts back the full digits when the number was masked, and the last typed text when it was
     * not.
     */
    private fun unMaskNumber() {
        if (isMasked) {
            binding.ebtCardNumber.setText(numberwhenmasked)
            isMasked = false

        } else {

            binding.ebtCardNumber.setText(numberwhiletyping)
        }


    }

    /**
     * Only an empty name counts as an error; any text at all hides the label.
     */
    private fun showNameError() {
        val ebtHolderName = binding.ebtCardName.text.toString()
        if (ebtHolderName.length == 0) {
            binding.tvNameError.visibility = View.VISIBLE

        } else {
            binding.tvNameError.visibility = View.GONE

        }


    }

    /**
     * A masked number counts as complete, because masking needs 16 or more digits; otherwise fewer
     * than 16 digits shows the error.
     */
    private fun showNumError() {
        val ebtNum = binding.ebtCardNumber.text.toString().replace(" ", "")
        if (isMasked) {
            binding.tvError.visibility = View.GONE


        } else {
            if (ebtNum.length < 16) {
                binding.tvError.visibility = View.VISIBLE

            } else {
                binding.tvError.visibility = View.GONE
            }
        }
    }


    /**
     * Gates each API step: it shows a no-connection message when offline, refreshes an expired
     * access token first, and calls the API right away when the token is still valid.
     */
    private fun callNetworkStatusAndTokenValidation(functionName: String) {
        // Returns without doing anything when the fragment is no longer attached to an activity.
        val context = activity ?: return

        if (NetworkUtils.isNetworkAvailable(context)) {

            if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                val oktaPreferences = OktaPreferences(walletActivity)
                // The stored refresh token is copied into the Okta preferences before the token
                // repository asks for a new access token.
                oktaPreferences.setRefreshToken(walletActivity.settings.refreshToken)
                Utils.showProgressDialog(walletActivity)

                val tokenRepository = TokenRepository(walletActivity)
                tokenRepository.fetchAccessToken(
                    true,
                    if (walletActivity.settings.module != "ztp") {
                        Utils.getClientMap(walletActivity.settings.environment, OktaMfaPreferences(context).isOktaMfaUser)
                    } else null
                )

                // The observer is tied to the fragment, which onCreateView set as the binding's
                // lifecycle owner, so a retry happens only after the refresh completes.
                binding.lifecycleOwner?.let { lifecycleOwner ->
                    tokenRepository.liveData.observe(lifecycleOwner) { renewTokenAPIResponse ->
                        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                            // A success response without data stores an empty string as the access
                            // token, and the API is still called.
                            walletActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                            callApi(functionName)
                        } else {
                            // On a failed refresh the progress dialog is closed, the failure is
                            // logged and a message is shown, and the API step is not called.
                            Utils.dismissProgressDialog()

                            WalletAnalyticsHelper.appDynamicsLogVerbose(
                                tag.toString(), "Refresh Access Token Failed - ${renewTokenAPIResponse.message}", true
                            )
                            WalletLogger.debug(
                                tag.toString(),
                                "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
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
            Utils.showMessage(walletActivity, getString(R.string.auth_network_problem), getString(R.string.auth_no_internet_connection), true)
        }
    }

    /**
     * Maps each step name to its view model call; any other name does nothing.
     */
    private fun callApi(apiName: String) {
        when (apiName) {
            "AddEbtCreateSession" -> {
                viewModel.createEbtSession()
            }

            "AddEbtTokenize" -> {
                viewModel.fetchEbtClientTokenizeInfo()
            }

            "AddEbtCreateToken" -> {
                viewModel.fetchEbtCreateToken()
            }
        }
    }

    companion object {
        /**
         * Does nothing when the view is null or has no window token, and any exception thrown
         * while hiding the keyboard is caught and printed.
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.let { imm ->
                    val windowToken = v?.windowToken ?: return@let
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
