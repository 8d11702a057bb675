/*
 * Runs the wallet's saved-payments screen for the corewallet, shop, SHOP_EDIT_ORDER and freshPass
 * modules, on top of a data-bound layout and PaymentInformationViewModel. The fragment builds its
 * view models and repositories, starts the first load through loadPayments, and then reacts to the
 * view model's event LiveData, whose CALLBACK values drive the message boxes, toasts, bottom
 * drawers, toggles and navigation. Network work goes through callNetworkStatusAndTokenValidation,
 * which checks connectivity and renews an expired access token before callApi maps an operation
 * name to a view model call. One bottom drawer is shared by several flows, and the text and tag
 * each flow sets decide what the drawer's buttons do. OtpValidationSharedViewModel drives the OTP
 * step that can come before adding a gift card in corewallet.
 */
package com.android.safeway.andwallet.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.repository.CreatePayPalPaymentRepository
import com.android.safeway.andwallet.repository.GenerateOtpRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.PatchUpdateCardRepository
import com.android.safeway.andwallet.repository.RemoveFreshPassRepository
import com.android.safeway.andwallet.repository.RemoveSubstitutionsRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.braintreepayments.api.PayPalAccountNonce
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.data.TokenRepository
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.requestVoiceOver
import com.android.safeway.andwallet.util.setAccessibilityRoleAsButton
import com.auth0.android.jwt.JWT
import com.dornerel.coreui.BR
import com.dornerel.coreui.customviews.UMAOtpEditText
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.safeway.andwallet.util.WalletLogger
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.core.component.data.DataWrapper
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.safeway.andwallet.adapter.PaymentInformationAdapter
import com.android.safeway.andwallet.util.removeActionDescription
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale
import android.animation.ValueAnimator
import android.widget.CompoundButton
import org.apache.commons.text.WordUtils
import java.io.Serializable
import java.util.ArrayList
import com.android.safeway.andwallet.listener.ShopProgressiveFlowCallback.ShopProgressiveFlow
import com.android.safeway.andwallet.listener.WalletCardStatusCallback.WalletStatus
import com.android.safeway.andwallet.util.WalletDataHelper
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import android.app.Dialog
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import kotlin.math.abs

/**
 * Payment information fragment
 * @property binding binding
 * @property viewModel viewModel
 * @property otpValidationSharedViewModel OTP validation view model
 */
class PaymentInformationFragment: BaseFragment() {
    /**
     * Inflated in onCreateView. Every other method reads its views through it, so none of them may
     * run before the view is created.
     */
    lateinit var binding: WalletPaymentInformationFragmentBinding

    /**
     * Obtained from a ViewModelProvider bound to this fragment, so it survives configuration
     * changes. The factory only runs when the provider holds no instance yet for this owner.
     */
    lateinit var viewModel: PaymentInformationViewModel

    /**
     * Scoped to this fragment like viewModel. It drives the OTP layout shown before a corewallet
     * gift card is added and publishes the OTP result in otpResponseLiveData.
     */
    lateinit var otpValidationSharedViewModel: OtpValidationSharedViewModel

    /**
     * Guards the continue button's click handler. CONTINUE_ENABLE_DISABLE sets it false, and so
     * does DISPLAY_ADAPTER for a shop user with no saved payments; only CONTINUE_ENABLE sets it
     * true again.
     */
    var isContinueEnabled = true

    /**
     * Local copy of the is_card_added argument. It is reread before each toast decision and
     * cleared together with that argument once a toast has been shown, so the same toast does not
     * appear twice.
     */
    private var isCardAdded = false

    /**
     * Label of the last drawer action: the remove_subs, remove_fp or add_ebt_card string, or the
     * view model's dsAddedThrough value. While it is non-empty the message box methods skip their
     * focus and flag updates, and resetMainScreenLastClickedItem uses it to choose which view gets
     * screen reader focus back.
     */
    private var lastClicked = ""

    /**
     * Result of the shared view model's token check in addGiftCard. When true, a corewallet user
     * goes through the OTP layout before reaching the gift card screen.
     */
    private var navigateToOtpFlow: Boolean = false

    private var isExpiredOrCVVStatusUpdated: Boolean = false

    /**
     * Set when the gift card limit call fails in corewallet. From then on
     * showOrHideAddGiftCardInWallet keeps the add gift card row hidden for the life of this
     * fragment.
     */
    private var limitReachedAPIFailed: Boolean = false

    /**
     * Replaced with the shared view model's otpResponseLiveData once the OTP layout is
     * initialised.
     */
    private var otpApiData = MutableLiveData<String>()

    /**
     * Inflates the data-bound layout, builds both view models, hides the activity's action bar and
     * wires the whole screen through initUi before returning the root view. initUi starts the
     * first network load, so both view models must exist before it runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot set to false because the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_payment_information_fragment,
            container,
            false
        )
        // The fragment itself stays the binding's lifecycle owner until initUIForOtpValidation or
        // addGiftCard switch it to viewLifecycleOwner. callNetworkStatusAndTokenValidation
        // observes the token refresh on whichever owner is set at that moment.
        binding.lifecycleOwner = this
        // Every repository is built from walletActivity's settings objects here. After a
        // configuration change the provider returns the stored view model, so these new repository
        // objects are only used when no instance exists yet.
        viewModel = ViewModelProvider(this,
            PaymentInformationViewModel.Factory(
                walletActivity.settings,
                walletActivity.application,
                walletActivity.shopSettings,
                walletActivity.pinPadSettings,
                walletActivity.fsahsaSettings,
                TenderEligibilityRepository(walletActivity.settings, walletActivity.shopSettings),
                ApplyFundsRepository(walletActivity.settings, walletActivity.shopSettings),
                RemoveSubstitutionsRepository(walletActivity.settings, walletActivity.shopSettings),
                GetPayPalClientIdRepository(
                    walletActivity.settings.environment.toString(),
                    walletActivity.settings.bannerName,
                    walletActivity.settings.accessToken,
                    walletActivity.settings.storeId
                ),
                CreatePayPalPaymentRepository(walletActivity.settings),
                RemoveFreshPassRepository(walletActivity.settings, walletActivity.shopSettings),
                GetPaymentMethodRepository(walletActivity.settings, walletActivity.shopSettings),
                PatchUpdateCardRepository(walletActivity.settings),
                GiftCardLimitReachedRepository(walletActivity.settings),
                BannerCashRepository(walletActivity.settings)
            )).get(PaymentInformationViewModel::class.java)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        // The OTP view model gets a new GenerateOtpRepository and a TokenRepository built from
        // this fragment's context.
        otpValidationSharedViewModel = ViewModelProvider(
            this,
            OtpValidationSharedViewModel.Factory(
                walletActivity.application,
                walletActivity.settings,
                GenerateOtpRepository(),
                TokenRepository(requireContext())
            )
        )
            .get(OtpValidationSharedViewModel::class.java)
        // initUi runs before the view is returned, so its observers and the first call to
        // loadPayments are set up during view creation.
        initUi()
        // Only the shop app name hides the title bar; SHOP_EDIT_ORDER and the other modules keep
        // it.
        if (viewModel.appName == "shop")
            binding.titleBarView.visibility = View.GONE
        return binding.root
    }

    /**
     * get paypal success result
     */
    private val getPayPalResult =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher is registered in a property initializer, so it exists before the
            // fragment is created, as the Activity Result API requires. On RESULT_OK the PayPal
            // nonce comes back under the payPalBundle key: API 33 and later use the typed
            // getParcelableExtra, older releases the untyped one.
            val payPalAccount: PayPalAccountNonce? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("payPalBundle", PayPalAccountNonce::class.java)
            }else{
                result.data?.getParcelableExtra("payPalBundle")
            }
            // When no nonce is returned the screen stays unchanged and shows no message; only a
            // present nonce starts createPaypalPayment.
            if (payPalAccount != null) {
                viewModel.createPaypalPayment(payPalAccount)
            }
        }
        // On RESULT_CANCELED the same payPalBundle key is read as a string and only logged. The
        // screen then shows the PayPal failure text in the warning box.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val errorMsg: String? = result.data?.getStringExtra("payPalBundle")
            Log.d("error value ", errorMsg.orEmpty())
            //display error
            binding.showErrorText.text = getString(R.string.error_api_failure_message_pay_pal)
            displayErrorBox()
            // Only the corewallet and shop modules send this error event. Its message is the
            // generic API failure string, not the PayPal text shown on screen.
            when(walletActivity.settings.module){
                "corewallet", "shop" -> {
                    //track error event
                    WalletAnalyticsHelper.trackWalletEvents(
                        analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                        action = "error",
                        errorCode = viewModel.errorCode,
                        errorFeature = "account-wallet|paypal",
                        errorMessage = getString(R.string.error_api_failure_message),
                    )
                }
            }
        }
    }

    /**
     * Prepares the OTP layout that addGiftCard shows. It binds the shared view model, fills in the
     * email or user name destination, and wires resend, submit, back and screen reader
     * announcements. addGiftCard calls it each time a corewallet user enters the OTP step.
     */
    private fun initUIForOtpValidation() {
        // Switches the binding to the view lifecycle, so the OTP layout's bound fields follow the
        // view rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.otpValidationLayout.apply {
            setSharedViewModel(otpValidationSharedViewModel)
        }
        // After this assignment, otpApiData and the observer registered in initUi both use the
        // shared view model's OTP result LiveData.
        otpApiData = otpValidationSharedViewModel.otpResponseLiveData

        // Show the email claim of the access token if present, otherwise the user name claim.
        if (JWT(viewModel.walletSettings.accessToken).getClaim("eml")
                .asString()?.isNotEmpty() == true
        ) {
            // The claim is read again from a fresh JWT parse. updateUI receives the kind, email or
            // text, together with its value, and a missing claim becomes an empty string.
            otpValidationSharedViewModel.updateUI("email", JWT(viewModel.walletSettings.accessToken).getClaim("eml")
                .asString() ?: "")
        } else {
            otpValidationSharedViewModel.updateUI("text", JWT(viewModel.walletSettings.accessToken).getClaim("unm")
                .asString() ?: "")
        }

        // Resend restarts the countdown before requesting a new code, then moves screen reader
        // focus to the wait-time text.
        binding.otpValidationLayout.resendCodeText.setOnClickListener {
            otpValidationSharedViewModel.startCountDownTimer()
            otpValidationSharedViewModel.triggerOtp()
            binding.regainAdaFocus(binding.otpValidationLayout.resendWaitTimeText.id)
        }

        //validate OTP button click
        binding.otpValidationLayout.otpEditText.setOnBtnClickListener {
            // The progress dialog is shown before validateOTP. The result arrives through
            // otpResponseLiveData, and its SUCCESS handling in initUi hides this layout and opens
            // the gift card screen.
            Utils.showProgressDialog(walletActivity)
            otpValidationSharedViewModel.validateOTP(binding.otpValidationLayout.otpEditText.getText().toString())
        }

        binding.otpValidationLayout.otpEditText.setOnUmaEventChangeListener(object :
            UMAOtpEditText.UmaEditTextEventChangeListener {
            // With a screen reader on, the focused field's description spells out the typed
            // digits. The regex appends a space after every digit, so "1234" becomes "1 2 3 4 ",
            // followed by a space and the otp_edit_box_desc text.
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (requireContext().isAdaEnabled()) {
                        binding.otpValidationLayout.otpEditText.contentDescription = binding.otpValidationLayout.otpEditText.getText()
                            .replace("\\d".toRegex(), "$0 ") + " "+ getString(R.string.otp_edit_box_desc)
                    }
                }
            }

            override fun onEditorActionListener(
                view: TextView?, actionId: Int, event: KeyEvent?, isEnable: Boolean
            ) {
                // Submits on a hardware Enter key or on the keyboard's Done action, using the same
                // progress-then-validate path as the submit button.
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.showProgressDialog(walletActivity)
                    otpValidationSharedViewModel.validateOTP(binding.otpValidationLayout.otpEditText.getText().toString())
                }
            }
        })

        // Leaves the OTP step and restores the saved payments list. It clears the typed code, its
        // error state and the shared view model's pass code, so a later visit starts empty.
        binding.otpValidationLayout.imgBack.setOnClickListener {
            binding.signInAndOtpLayout.visibility = View.GONE
            binding.savedPaymentsParentLayout.visibility = View.VISIBLE
            binding.otpValidationLayout.otpEditText.clear()
            binding.otpValidationLayout.otpEditText.clearError()
            otpValidationSharedViewModel.passCode = String()
            binding.otpValidationLayout.otpEditText.showError = false
            otpValidationSharedViewModel.isEmailErrorShown = false
            // isEmailErrorShown is assigned directly, so the change is then announced by property
            // id to make the bound layout reread the flag.
            otpValidationSharedViewModel.notifyPropertyChanged(BR.emailErrorShown)
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.otpValidationLayout.otpEditText.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            Utils.hideKeyboard(walletActivity)
        }

        // The setup below only runs when a screen reader is enabled at the moment this method is
        // called. The announce flags are observed on the view lifecycle.
        if (requireContext().isAdaEnabled()) {
            binding.otpValidationLayout.imgBack.requestFocus()
            setAccessibilityRoleAsButton(binding.otpValidationLayout.resendCodeText)
            binding.otpValidationLayout.emailOrNumberInputLayout.contentDescription =
                binding.otpValidationLayout.enterVerificationCodeHeader.text.toString() + "   " + otpValidationSharedViewModel.emailOrPhoneInput
            //resend Code announcement
            val announceResendCode = otpValidationSharedViewModel.announceResendCode
            // Each announcement flag is posted back to false after use. The observer then receives
            // false and stays silent, so one true value is spoken only once.
            announceResendCode.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    binding.otpValidationLayout.resendCodeText.requestVoiceOver()
                    otpValidationSharedViewModel.announceResendCode.postValue(false)
                }
            }
            //Verification code announcement
            val announceVerificationCode =
                otpValidationSharedViewModel.announceVerificationCode
            announceVerificationCode.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    // announceOtpValidation runs in a coroutine on the view lifecycle scope, so it
                    // is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        announceOtpValidation()
                    }
                }
            }

            // OTP error message announcement
            val announceOTPErrorMessage =
                otpValidationSharedViewModel.announceOTPErrorMessage
            announceOTPErrorMessage.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    // Focus is cleared from the code field first so the error text can take screen
                    // reader focus.
                    binding.otpValidationLayout.otpEditText.clearFocus()
                    binding.otpValidationLayout.otpEditText.addFocusToErrorText()
                    otpValidationSharedViewModel.announceOTPErrorMessage.postValue(false)
                }
            }
        }
    }

    /**
     * The physical back key reports card status to the Fresh Pass host, sends PHYSICAL_BACK_BUTTON
     * to the shop host and reports card status to the shop Fresh Pass host. Each helper checks
     * appName itself: invokeFPCallback acts only for freshPass and invokeFpShopCallbacks only for
     * shop, so at most one of them resets the shared card status.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        invokeFPCallback()
        invokeShopCallback(requireContext().resources.getString(R.string.physical_back_btn))
        invokeFpShopCallbacks()
    }

    /**
     * The access token is renewed every time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        walletActivity.renewAccessToken()
    }

    /**
     * Dismisses any open progress dialog so it does not remain on screen while this fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        Utils.dismissProgressDialog()
    }

    /**
     * Adjusts the footer for the shop and SHOP_EDIT_ORDER modules: it shows continue and close,
     * hides terms and apply, and reads is_ebt_disabled and showErrorBox from the arguments.
     * CHECK_PAYMENTS_CONDITIONS reaches it, and it always ends with the edit order tweak, which
     * checks its own module.
     */
    private fun changesForShop() {
        if (walletActivity.settings.module == "shop" ||
            walletActivity.settings.module == "SHOP_EDIT_ORDER"
        ) {
            binding.paymentContinueLayout.visibility = View.VISIBLE
            binding.tvTermsUpdateFragment.visibility = View.GONE
            binding.tvApply.visibility = View.GONE
            binding.btnCross.visibility = View.VISIBLE
            binding.paymentContinue.text = getString(R.string.continue_to_review_order_shop)
            binding.paymentContinue.contentDescription = getString(R.string.continue_to_review_order_shop) + getString(R.string.button_label)
            // A missing arguments bundle counts as EBT not disabled. When EBT is disabled,
            // Utils.setTogglePaymentData(true) is recorded; this is the same flag the continue
            // button later reports in analytics and then clears.
            viewModel.isEBTToggleDisable = arguments?.getBoolean("is_ebt_disabled") ?: false
            if (viewModel.isEBTToggleDisable) {
                Utils.setTogglePaymentData(true)
            }

            arguments?.let {
                // The showErrorBox argument asks for a generic error toast when the screen opens;
                // a missing key reads as false.
                val showErroMessage = it.getBoolean("showErrorBox")
                showErroMessage.let {
                    if (showErroMessage) {
                        Utils.showToast(getString(R.string.generic_error_message_wallet), walletActivity, binding.paymentContinue)
                    }
                }
            }
        }
        changesForEditOrderShop()
    }

    private fun changesForEditOrderShop() {
        // Only SHOP_EDIT_ORDER replaces the estimated total label with the edit order wording.
        if (walletActivity.settings.module == "SHOP_EDIT_ORDER") {
            binding.textEstimatedTotal.text = getString(R.string.estimated_total_edit_order_text)
        }
    }

    private fun changesForFreshPass() {
        // freshPass shows the continue footer and lowercases the apply label.
        if (walletActivity.settings.module == "freshPass") {
            binding.paymentContinueLayout.visibility = View.VISIBLE
            binding.tvApply.text = getString(R.string.apply).lowercase()
        }
    }

    /**
     * Configures the terms WebView and loads the Fresh Pass terms URL that the environment builds
     * for the banner. Each tap on the terms link calls it, so the settings are reapplied and the
     * page is loaded again every time. The close button only swaps the layouts back and leaves the
     * page in the view.
     */
    private fun loadWebView() {
        binding.freshPassWebView.clearSslPreferences()
        // A scale of 0 leaves the first zoom level to the WebView default, which together with
        // loadWithOverviewMode and useWideViewPort fits the page to the view width.
        binding.freshPassWebView.setInitialScale(0)
        binding.freshPassWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.freshPassWebView.settings.javaScriptEnabled = true
        binding.freshPassWebView.settings.loadWithOverviewMode = true
        binding.freshPassWebView.settings.useWideViewPort = true
        binding.freshPassWebView.isHorizontalScrollBarEnabled = false
        binding.freshPassWebView.settings.domStorageEnabled = true
        binding.freshPassWebView.settings.loadsImagesAutomatically = true
        binding.freshPassWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.freshPassWebView.isFocusable = true
        binding.freshPassWebView.isFocusableInTouchMode = true
        binding.freshPassWebView.requestFocus(View.FOCUS_DOWN)
        // The progress dialog opens when a page starts and closes when its content first becomes
        // visible. If a page never becomes visible, the dialog stays until onPause dismisses it.
        binding.freshPassWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                Utils.showProgressDialog(walletActivity)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Utils.dismissProgressDialog()
            }
        }
        binding.freshPassWebView.settings.setSupportZoom(true)
        binding.freshPassWebView.settings.builtInZoomControls = true
        binding.freshPassWebView.settings.displayZoomControls = true
        val fpTermsURL = walletActivity.settings.environment.getFPTermsURL(
            walletActivity.settings.bannerName
        )
        binding.freshPassWebView.loadUrl(fpTermsURL)

        binding.webViewclose.setOnClickListener {
            binding.mainWalletFragment.visibility = View.VISIBLE
            binding.mainWebViewLayout.visibility = View.GONE
        }

    }

    // Renews an expired access token before calling the named API.
    private fun callNetworkStatusAndTokenValidation(functionName: String, resetAccessibility: Boolean = false) {
        // Nothing happens while the fragment is detached. Offline, a no-internet message is shown
        // and no API is called. Online with a valid token, callApi runs at once. With an expired
        // token, the refresh token is stored in the Okta preferences, a new access token is
        // fetched, and callApi runs only after that refresh succeeds.
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    val oktaPreferences = OktaPreferences(walletActivity)
                    oktaPreferences.setRefreshToken(walletActivity.settings.refreshToken)
                    Utils.showProgressDialog(walletActivity)
                    val tokenRepository = TokenRepository(walletActivity)
                    var authMap: ClientMap? = null
                    // The ztp module fetches with a null client map; every other module builds one
                    // from its environment and Okta MFA status.
                    if (walletActivity.settings.module != "ztp") {
                        authMap =
                            Utils.getClientMap(
                                walletActivity.settings.environment,
                                OktaMfaPreferences(activity).isOktaMfaUser
                            )
                    }
                    tokenRepository.fetchAccessToken(
                        true,
                        authMap
                    )
                    // On success the renewed raw token replaces
                    // walletActivity.settings.accessToken before callApi runs, so later reads of
                    // those settings see the new token; a null token becomes an empty string.
                    binding.lifecycleOwner?.let {
                        tokenRepository.liveData
                            .observe(it) { renewTokenAPIResponse ->
                                if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                    walletActivity.settings.accessToken =
                                        renewTokenAPIResponse.data?.rawValue ?: ""
                                    callApi(functionName, resetAccessibility)
                                } else {
                                    // On failure the dialog is closed, the failure is logged to
                                    // both loggers, a token refresh error message is shown, and
                                    // focus returns to the last drawer target when
                                    // resetAccessibility is true.
                                    Utils.dismissProgressDialog()
                                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                                        tag.toString(),
                                        "Refresh Access Token Failed - " + "${renewTokenAPIResponse.message}",
                                        true
                                    )
                                    WalletLogger.debug(
                                        tag.toString(),
                                        "Refresh Access Token Failed \n Response Message: " +
                                            "${renewTokenAPIResponse.message}"
                                    )
                                    Utils.showMessage(
                                        walletActivity,
                                        "",
                                        getString(R.string.wallet_token_refresh_failed),
                                        true
                                    )
                                    if (resetAccessibility) {
                                        resetMainScreenLastClickedItem()
                                    }
                                }
                            }
                    }
                } else {
                    callApi(functionName, resetAccessibility)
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
     * Maps each operation name used by callers to one view model call; the numbers given to
     * applyFunds differ per name and are forwarded unchanged. For example ApplyFundsDSEbt calls
     * applyFunds(0.0, 0.0, 1.0, true), while ApplyFundsDS passes the same three numbers without
     * the fourth argument. A name not listed here does nothing.
     */
    private fun callApi(apiName: String, resetAccessibility: Boolean) {
        when (apiName) {
            "ApplyFundsEBT" -> {
                viewModel.applyFunds(0.0, 0.0, -1.0)
            }

            "PaypalCreateToken" -> {
                viewModel.getPayPalClientToken()
            }

            "ApplyFundsDS" -> {
                viewModel.applyFunds(0.0, 0.0, 1.0)
            }

            "TenderEligibility" -> {
                viewModel.getTenderEligibility()
            }

            "PaymentAccounts" -> {
                viewModel.getAllPaymentAccounts(resetAccessibility)
            }

            "PaymentUpdatePatch" -> {
                // Passes the view model's own paymentIdUpdatePatch, so that id must be set before
                // PaymentUpdatePatch is requested.
                viewModel.updatePatchCard(viewModel.paymentIdUpdatePatch)
            }

            "ApplyFundsToggleOffDS" -> {
                viewModel.applyFunds(-1.0, -1.0, 0.0)
            }

            "ApplyFundsDSEbt" -> {
                viewModel.applyFunds(0.0, 0.0, 1.0, true)
            }

            "RemoveSubstitutions" -> {
                viewModel.removeSubstitutions()
            }
        }
    }

    /**
     * Wires every click listener, sets up the banner cash switch, starts the first load, installs
     * the first adapter and registers the observers that drive the screen, then applies screen
     * reader roles. loadPayments is called before the event observer below is registered.
     */
    private fun initUi() {
        binding.viewModel = viewModel

        // Tapping the terms link hides the wallet layout, shows the web layout and loads the terms
        // page.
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

        // The back arrow reports the back_btn label to the shop host and card status to the Fresh
        // Pass hosts, then lets the dispatcher perform the back action.
        binding.backArrow.setOnClickListener {
            invokeFPCallback()
            invokeShopCallback(requireContext().resources.getString(R.string.back_btn))
            invokeFpShopCallbacks()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnCross.setOnClickListener {
            // The close button does not call invokeFPCallback, so a freshPass host receives no
            // card status from it.
            invokeShopCallback(requireContext().resources.getString(R.string.cross_btn))
            invokeFpShopCallbacks()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnCancel.setOnClickListener {
            // The cancel button's action depends on its current text, which the drawer-opening
            // methods set. In SHOP_EDIT_ORDER, the pay_with_another_method_info text set by
            // payWithAnotherMethod opens the add card screen when the tender response has no
            // credit card. Otherwise it shows the toggle-off error and closes the drawer through
            // its close button.
            if (viewModel.appName == "SHOP_EDIT_ORDER") {
                if (binding.btnCancel.text.toString() == getString(R.string.cancel_bottomsheet)) {
                    hideDrawer()
                }
                else if (binding.btnCancel.text.toString() == getString(R.string.pay_with_another_method_info)) {
                    if (viewModel.creditCardCountViaTenderResponse == 0) {
                        val fragment = AddCreditCardFragment()
                        fragment.arguments = viewModel.bundleAddCards
                        Utils.navigateToFragment(walletActivity, fragment)
                    }
                    else {
                        viewModel.showToggleOffError()
                        binding.btnCloseBottomDrawer.performClick()
                    }
                }
            }
            else {
                // Outside edit order, cancelling the remove substitutions drawer only closes it
                // and restores focus. Cancelling any other drawer closes it and reloads payment
                // accounts, resetting focus if the token refresh fails.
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

        // Closing the drawer always reloads payment accounts, which is why other handlers call
        // performClick on this button to close and refresh in one step.
        binding.btnCloseBottomDrawer.setOnClickListener {
            hideDrawer()
            callNetworkStatusAndTokenValidation("PaymentAccounts")
        }

        binding.paymentContinue.setOnClickListener {
            // The click is ignored while isContinueEnabled is false. Otherwise the hosts are
            // notified with the continue_btn label, the shop toggle analytics event is sent once
            // and its flag cleared, and the screen is left through the back dispatcher.
            if (isContinueEnabled) {
                invokeFPCallback()
                invokeShopCallback(requireContext().resources.getString(R.string.continue_btn))
                invokeFpShopCallbacks()

                if (viewModel.appName == "shop" && Utils.isPaymentsToggled()) {
                    WalletAnalyticsHelper.trackWalletEvents(
                        action = "checkout-saved-payment|saved-payment-toggle",
                        analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
                    )
                    Utils.setTogglePaymentData(false)
                }

                // If the first payment whose sub type contains PAYPAL is the default account, a
                // screen load event is tracked before leaving.
                val payPalLogo = viewModel.payments.find { it.paymentSubType.contains("PAYPAL") }
                if (payPalLogo?.defaultAccount == true) {
                    WalletAnalyticsHelper.trackWalletEvents(
                        action = "screenLoad",
                        analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN
                    )
                }
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.btnContinueDrawer.setOnClickListener {
            // The drawer's continue action is chosen by comparing the button's text, and for
            // removals its tag, with the strings the drawer methods set. In SHOP_EDIT_ORDER only
            // the remove text together with the remove_subs tag removes substitutions; any other
            // text closes the drawer through btnCloseBottomDrawer, which also reloads payment
            // accounts.
            if (viewModel.appName == "SHOP_EDIT_ORDER") {
                if (binding.btnContinueDrawer.text == getString(R.string.remove_substitutions_continue_remove)) {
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
                // Outside edit order each text maps to one view model action. For the remove text,
                // the tag chooses between removing Fresh Pass and removing substitutions.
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
                    // For the close text, the switching payments heading closes and reloads; any
                    // other heading only hides the drawer.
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
        // Every change of the switch, by touch or by code, calls applyBannerCashToggle, because
        // CompoundButton also reports programmatic changes to this listener.
        bannerCashSwitch.setOnCheckedChangeListener { _, isChecked ->
            bannerCashSwitch.isChecked = isChecked
            viewModel.applyBannerCashToggle()
        }
        // The listener is already attached, so this assignment calls applyBannerCashToggle
        // whenever it changes the switch's state; the assignment in showBannerCashBalanceShop
        // behaves the same way.
        bannerCashSwitch.isChecked = viewModel.isBannerCashToggleOn


        // Starts the first load, which stores the FSA/HSA feature flag before any of the handlers
        // below read it.
        loadPayments()
        // This first adapter is built on viewModel.data1; DISPLAY_ADAPTER later replaces it with
        // one built on viewModel.payments.
        val recycleListAdapter = PaymentInformationAdapter(viewModel, viewModel.data1)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = recycleListAdapter
        }

        // Only shop and SHOP_EDIT_ORDER react. invokePreOrderCallback is a one-shot flag: the
        // pre-order handling refreshes tenders once and then clears it.
        viewModel.preorderLiveData.observe(viewLifecycleOwner) {
            if (viewModel.appName == "SHOP_EDIT_ORDER" || viewModel.appName == "shop") {
                if (viewModel.invokePreOrderCallback) {
                    handlePreOrderEvents()
                    WalletLogger.debug(this.tag.toString(), "PaymentInformationFragment")
                    viewModel.invokePreOrderCallback = false
                }
                // The header is hidden while no card has been added in the shop flow whose shop
                // settings enable Fresh Pass with SHOP_FRESH_PASS callback navigation.
                if (!viewModel.isCardAdded && (viewModel.appName == "freshPass" || (viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS"))) {
                    binding.headerLayout.visibility = View.GONE
                }
                else {
                    binding.headerLayout.visibility = View.VISIBLE
                }
            }
        }

        otpValidationSharedViewModel.otpResponseLiveData.observe(viewLifecycleOwner) {
            // A SUCCESS result, compared ignoring case, hides the OTP layout and opens the add
            // gift card screen, adding the view model's gift card BIN list to its arguments when
            // one exists. Any other value is ignored here.
            if (it.equals("SUCCESS", true)) {
                hideOTPUI()
                val fragment = AddGiftCardFragment()
                val bundle = viewModel.bundleAddGiftCard
                if (viewModel.otcIncommDetails.GIFTCARD_ACI != null) {
                    bundle.putStringArrayList("BIN_NUMBERS", ArrayList(viewModel.otcIncommDetails?.GIFTCARD_ACI ?: emptyList()))
                }
                fragment.arguments = bundle
                Utils.navigateToFragment(walletActivity, fragment)
            }
        }

        // Central dispatcher. The view model posts one CALLBACK value at a time, and each branch
        // updates views, shows messages or starts a call; values not listed fall into the empty
        // else branch.
        viewModel.event.observe(viewLifecycleOwner) {
            when(it) {
                //region Add credit card or pay with another method
                PaymentInformationViewModel.CALLBACK.ADD_CREDIT_CARD -> {
                    // In SHOP_EDIT_ORDER, with no credit card but at least one EBT card holding a
                    // food or cash balance, the pay-with-another-method drawer opens instead of
                    // the add card screen. For example 0 credit cards, 1 EBT card and a food
                    // balance of 12.5 open the drawer; food and cash balances of 0.0 navigate to
                    // AddCreditCardFragment.
                    val editOrderEnabled = viewModel.appName == "SHOP_EDIT_ORDER"
                    val creditCardPayment = editOrderEnabled && viewModel.creditCardCountViaTenderResponse == 0 && viewModel.ebtCardCountViaTenderResponse > 0 && (viewModel.ebtFoodBalanceAmount > 0.0 || viewModel.ebtCashBalanceAmount > 0.0)
                    if (creditCardPayment) {
                        payWithAnotherMethod()
                    } else {
                        val fragment = AddCreditCardFragment()
                        fragment.arguments = viewModel.bundleAddCards
                        Utils.navigateToFragment(walletActivity, fragment)
                    }
                }
                //endregion Add credit card or pay with another method

                //region Snackbar
                PaymentInformationViewModel.CALLBACK.SHOW_FP_DEFAULT_ACCOUNT_ERROR_BOX -> {
                    // Shows the error layout with whatever showErrorText already holds and moves
                    // screen reader focus to that text.
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.showErrorText.id)
                }
                //endregion Snackbar

                //region To populate Data in payment accounts screen
                PaymentInformationViewModel.CALLBACK.DISPLAY_ADAPTER -> {
                    // Each time payments are displayed, a new adapter over viewModel.payments
                    // replaces the previous one.
                    val recycleListAdapter = PaymentInformationAdapter(viewModel, viewModel.payments)

                    binding.recyclerView.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(activity)
                        adapter = recycleListAdapter
                    }
                    // The message box is hidden only when the pin pad, shop and FSA/HSA error
                    // messages are all empty and EBT has not been toggled off, so a pending
                    // decline message stays visible.
                    if (walletActivity?.pinPadSettings?.errorMessage?.isEmpty() == true &&
                        walletActivity.shopSettings.errorData?.errorMessage.isNullOrEmpty() &&
                        !viewModel.isEbtToggledOff &&
                        walletActivity.fsahsaSettings.errorMessage.isNullOrEmpty()) {
                        binding.errorLayout.visibility = View.GONE
                    }
                    // Both the CREDITCARD and CREDIT_CARD type spellings count as credit cards.
                    // The header hides in the freshPass app, or in the shop Fresh Pass callback
                    // flow, while there is no credit card and no card was just added.
                    val creditCardCount = viewModel.payments.count { payment -> payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD" }
                    val isFpAddCCEnabled =
                        viewModel.appName == "freshPass" && creditCardCount <= 0
                    val isFpAddCCEnabledForShop = viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS" && creditCardCount <= 0
                    if (!viewModel.isCardAdded && (isFpAddCCEnabled || isFpAddCCEnabledForShop)) {
                        binding.headerLayout.visibility = View.GONE
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE
                    }

                    // A shop user with an fdCustomerId but no saved payments cannot continue. The
                    // button is greyed out with the same styling CONTINUE_ENABLE_DISABLE uses.
                    if (viewModel.appName == "shop" && viewModel.payments.size == 0 && viewModel.fdCustomerId.isNotNullAndNotEmpty()) {
                        isContinueEnabled = false
                        binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                        binding.paymentContinue.setTextColor(Color.parseColor("#535250"))
                        binding.paymentContinue.isEnabled = false
                    }

                    // The card-added and EBT-amount flags are reread from the arguments on every
                    // display. The view model then decides the alternate card message and the shop
                    // error box from the current payment list.
                    viewModel.isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    viewModel.isEbtToggleOn = arguments?.getBoolean("isFromAddEBTAmount") ?: false
                    viewModel.showAlternateCardError()
                    viewModel.errorBoxShop(viewModel.payments)
                    // After a banner cash change, screen reader focus returns to the banner cash
                    // toggle, and the marker is cleared so this happens once.
                    if (binding.tvHeading.context.isAdaEnabled() && viewModel.lastClickedTenderType == "BANNERCASH") {
                        binding.regainAdaFocus(binding.bannerCashToggle.id)
                        viewModel.lastClickedTenderType = ""
                    }
                }
                //endregion To populate Data in payment accounts screen

                //region For Add EBT Card
                PaymentInformationViewModel.CALLBACK.ADD_EBT_CARD -> {
                    // Replaces this fragment in fragmentContainer without adding the transaction
                    // to the back stack. The detail and update screens below use the same pattern,
                    // each receiving viewModel.bundle as its arguments.
                    val fragmentManager = walletActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, AddEbtCardFragment(), "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion For Add EBT Card

                //region show ebt card details
                PaymentInformationViewModel.CALLBACK.ADD_EBT_SHOW_DETAILS -> {
                    val showEbtCard = ShowEbtCardDetailsFragment()
                    showEbtCard.arguments = viewModel.bundle
                    val fragmentManager = walletActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, showEbtCard, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion show ebt card details

                //region show credit card details
                PaymentInformationViewModel.CALLBACK.ADD_CREDIT_SHOW_DETAILS -> {
                    val showCreditCardDetailsFragment = ShowCreditCardDetailsFragment()
                    showCreditCardDetailsFragment.arguments = viewModel.bundle
                    val fragmentManager = walletActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, showCreditCardDetailsFragment, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion show credit card details

                //region Update credit card Settings
                PaymentInformationViewModel.CALLBACK.ADD_UPDATE_CVV -> {
                    val updateCreditCard = UpdateCreditCardCVVFragment()
                    // The update screen receives the payment list, the selected index and the
                    // allocation flag directly, in addition to the bundle.
                    updateCreditCard.setObjectFunction(viewModel.payments, viewModel.selectedPaymentIndex, viewModel.isExpiredOrConfirmCVVCardHavingAllocations)
                    updateCreditCard.arguments = viewModel.bundle
                    val fragmentManager = walletActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, updateCreditCard, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion Update credit card Settings

                //region Add credit card Settings
                PaymentInformationViewModel.CALLBACK.ADD_UPDATE_EXP_CVV -> {
                    val addCreditCardFragment = ShowCreditCardUpdateFragment()
                    addCreditCardFragment.setObjectFunction(viewModel.payments, viewModel.selectedPaymentIndex, viewModel.isExpiredOrConfirmCVVCardHavingAllocations)
                    addCreditCardFragment.arguments = viewModel.bundle
                    val fragmentManager = walletActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, addCreditCardFragment, "Add_payments_fargment")
                    transaction.commit()
                }
                //endregion Add credit card Settings

                //region Display Saved Payment Header and Add Payment Method Header
                PaymentInformationViewModel.CALLBACK.CHECK_PAYMENTS_CONDITIONS -> {
                    // The saved payment sections appear when there is at least one payment, or an
                    // fdCustomerId other than "0", and the freshPass and shop footer changes run
                    // under the same condition. The add payment header always shows; the estimated
                    // total shows only in shop and edit order.
                    if (viewModel.payments.isNotEmpty() || (viewModel.fdCustomerId.isNotNullAndNotEmpty() && viewModel.fdCustomerId.toString() != "0")) {
                        if (viewModel.payments.size > 0) {
                            binding.addPaymentMethodLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 12, 0, 0) }
                            // In shop, the allocate funds hint appears when at least one payment
                            // is neither of type CREDITCARD nor of a PayPal sub type.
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
                PaymentInformationViewModel.CALLBACK.CONTINUE_ENABLE_DISABLE -> {
                    // Disables continue both visually and through isContinueEnabled, which the
                    // click handler checks.
                    isContinueEnabled = false
                    binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.paymentContinue.setTextColor(Color.parseColor("#535250"))
                    binding.paymentContinue.isEnabled = false
                }
                //endregion Disable Continue

                //region Enable Continue
                PaymentInformationViewModel.CALLBACK.CONTINUE_ENABLE -> {
                    isContinueEnabled = true
                    binding.paymentContinue.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                    binding.paymentContinue.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.paymentContinue.isEnabled = true
                }
                //endregion Enable Continue

                //region Display the credit card limit detail
                PaymentInformationViewModel.CALLBACK.CARDLIMITEXCEEDED -> {
                    // When the card limit is reached, the limit texts are shown and the credit
                    // card row and its arrow are hidden.
                    binding.cardLimitText.visibility = View.VISIBLE
                    binding.creditOrDebitLimit.visibility = View.VISIBLE
                    binding.credit.visibility = View.GONE
                    binding.creditForwardStroke.visibility = View.GONE
                }
                //endregion Display the credit card limit detail

                //region Display the FSA/HSA limit detail
                PaymentInformationViewModel.CALLBACK.FSA_HSA_CARDS_LIMITEXCEEDED -> {
                    binding.fsahsaLimit.visibility = View.VISIBLE
                    binding.fsahsaForwardStroke.visibility = View.GONE
                    binding.fsahsaLayout.removeActionDescription(getString(R.string.fsa_hsa_talkback) + getString(R.string.button_label) + getString(R.string.limit_reached))
                }
                //endregion Display the FSA/HSA limit detail

                //region Show payment options in Payment Screen
                PaymentInformationViewModel.CALLBACK.ENABLE_CREDIT -> {
                    binding.credit.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.CALLBACK.ENABLE_EBT -> {
                    binding.ebtLayout.visibility = View.VISIBLE
                }

                PaymentInformationViewModel.CALLBACK.ENABLE_PAYPAL -> {
                    binding.payPalLayout.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.CALLBACK.DISABLE_PAYPAL -> {
                    binding.payPalLayout.visibility = View.GONE
                }

                PaymentInformationViewModel.CALLBACK.ENABLE_FSA_HSA -> {
                    binding.fsahsaLayout.visibility = View.VISIBLE
                }
                PaymentInformationViewModel.CALLBACK.ENABLE_BANNER_CASH -> {
                    handleBannerCashToggleOn()
                }
                // Update the Direct Spend logo and its visibility
                PaymentInformationViewModel.CALLBACK.ENABLE_DIRECT_SPEND -> {
                    // InComm stores show the v2 logo and the network icon. If the InComm card
                    // limit is exceeded, the row stays visible but disabled, with the limit text
                    // and no arrow; otherwise it is enabled with its arrow. Other stores show the
                    // v1 logo, and show the row only when a Direct Spend card is already added.
                    if (Utils.isIncommStore()) {
                        binding.ivDirectSpend.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.directspendlogov2))
                        binding.ivOtcNetwork.visibility = View.VISIBLE
                        if (viewModel.additionalPaymentMethods.allowedInCommCardLimitExceeded == true) {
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
                PaymentInformationViewModel.CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(walletActivity, false)
                }
                PaymentInformationViewModel.CALLBACK.HIDE_PROGRESS_BAR -> {
                    // While a declined payment is having its funds reapplied, hide requests are
                    // ignored, so the dialog stays up for that call.
                    if (!Utils.applyFundsForPaymentsDeclined) {
                        Utils.dismissProgressDialog()
                    }
                }
                //endregion Internal Progress dialog

                //region for showing dialog
                PaymentInformationViewModel.CALLBACK.SHOW_ALERT_DIALOG -> {
                    showAlertDialog()
                }
                //endregion for showing dialog

                PaymentInformationViewModel.CALLBACK.ADD_EBT_AMOUNT -> {
                    val fragment = AddEbtAmountFragment()
                    fragment.arguments = viewModel.bundle
                    Utils.navigateToFragment(walletActivity, fragment)
                }
                PaymentInformationViewModel.CALLBACK.SHOW_SHOP_ERROR_BOX -> {
                    // Uses the masked number of the default payment, or an empty string when no
                    // payment is marked default.
                    val defaultAccCardNumber = viewModel.payments.find { it.defaultAccount }?.maskedNumber ?: ""
                    binding.showErrorText.text = getString(R.string.add_payment_method_or_update_card, defaultAccCardNumber)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.FP_REMOVE_WITH_EDIT_SUBSTITUTIONS_PAYPAL -> {
                    // The plain text is set first and then replaced by a spannable version whose
                    // remove_fp part is a link. Tapping the link sets the drawer button's tag to
                    // remove_fp and opens the PayPal Fresh Pass drawer.
                    binding.showErrorText.text = getString(R.string.remove_fp_paypal_message)
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.remove_fp_paypal_message), getString(R.string.remove_fp)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_fp)
                        showPaypalFpDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    // A transparent highlight hides the tap highlight colour. LinkMovementMethod
                    // is what lets the clickable span receive taps; every linked message below
                    // sets both.
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                    viewModel.clearText = false
                }

                PaymentInformationViewModel.CALLBACK.EBT_TOGGLE_OFF -> {
                    // With a credit card or PayPal account in the tender response the toggle-off
                    // text is shown; otherwise the prompt to add a payment method.
                    if (viewModel.creditCardCountViaTenderResponse > 0 || viewModel.paypalCardCountViaTenderResponse > 0) {
                        binding.showErrorText.text = getString(R.string.toggle_off_message)
                    }
                    else {
                        binding.showErrorText.text = getString(R.string.add_payment_method_with_toggle_off)
                    }
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.ALLOCATE_TENDER_VALUES -> {
                    // Shows estimatedTotal formatted by Utils.getValueUptoTwoDecimalDigits, with a
                    // dollar sign in front.
                    binding.textEstimatedAmount.text = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.estimatedTotal)
                }

                PaymentInformationViewModel.CALLBACK.ALTERNATIVE_CARD_REQUIRED_FOR_EXTRA_CHARGES -> {
                    // Here estimatedTotal goes after the dollar sign as stored, without the Utils
                    // formatting used for ALLOCATE_TENDER_VALUES; a stored 42.5 is shown as $42.5.
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.DS_BACKUP_NOT_CREDIT_CARD_ELIGIBLE,
                PaymentInformationViewModel.CALLBACK.ERROR_ALTERNATE_CARD_REQUIRED -> {
                    binding.showErrorText.text = getString(R.string.bc_no_subs_credit_card)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.ALTERNATE_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT,
                PaymentInformationViewModel.CALLBACK.ALTERNATE_CREDIT_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT -> {
                    // Both events share one message. The unallocated amount is converted to text
                    // and formatted by Utils before the dollar sign is added.
                    val amount = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.unallocatedAmount.toString())
                    binding.showErrorText.text = getString(R.string.add_credit_card_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.ADD_CREDIT_DEBIT_CARD -> {
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_extra_balance, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.SHOW_TOAST -> {
                    // A PayPal backup uses its own toast. Otherwise the message names the backup
                    // card type in upper case and the last four characters of backupTokenNumber;
                    // for example visa with a token ending in 4242 gives VISA and 4242. The flags
                    // and the is_card_added argument are then cleared so the toast does not
                    // repeat.
                    val message = if (viewModel.isPayPalBackupCard) {
                        getString(R.string.paypal_toast_message)
                    } else {
                        getString(R.string.substitutions_toast_message, viewModel.backupTokenCardType.uppercase(Locale.ROOT), viewModel.backupTokenNumber.takeLast(4))
                    }
                    Utils.showToast(message, walletActivity, binding.paymentContinue)
                    isCardAdded = false
                    viewModel.isPayPalAdded = false
                    arguments?.remove(getString(R.string.is_card_added))
                }

                PaymentInformationViewModel.CALLBACK.ERROR_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED -> {
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_alternative_credit_card_paypal), getString(R.string.remove_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.ERROR_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED_NONEBT -> {
                    displayErrorBox()
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_alternative_creditcard_non_ebt), getString(R.string.remove_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                }

                PaymentInformationViewModel.CALLBACK.ERROR_SUBSTITUTIONS_BACKUPCARD_TRUE -> {
                    // The info box only appears for users without an fdCustomerId or with at least
                    // one EBT card, and PayPal in the tender response selects the PayPal wording.
                    // Tapping the remove substitutions link opens the drawer, which sets its own
                    // remove_subs tag.
                    val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    if (viewModel.fdCustomerId.isNullOrEmpty() || viewModel.ebtCardCountViaTenderResponse >= 1) {
                        val resourceString = if (viewModel.paypalCardCountViaTenderResponse > 0) {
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
                    isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    // Because && binds before ||, the toast shows when a card was added and a
                    // backup token exists, or when PayPal was added and is the backup.
                    if (isCardAdded && viewModel.backupTokenNumber.isNotEmpty() || viewModel.isPayPalAdded && viewModel.isPayPalBackupCard) {
                        viewModel.showSubstitutionsToast()
                    }
                }

                PaymentInformationViewModel.CALLBACK.SHOW_DS_TOAST -> {
                    // The Direct Spend toast shows once per added card: the argument is removed
                    // after it is shown.
                    isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
                    if (isCardAdded) {
                        val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                        val message = getString(R.string.ds_toast_message, viewModel.defaultCCType.uppercase(Locale.ROOT), cardLastFourDigits)
                        Utils.showToast(message, walletActivity, binding.paymentContinue)
                        isCardAdded = false
                        arguments?.remove(getString(R.string.is_card_added))
                    }
                }

                PaymentInformationViewModel.CALLBACK.SHOW_PAYPAL_DS_ADDED_TOAST -> {
                    // Acts only when the card type read from the arguments is DirectSpend. The
                    // is_ds_card_added argument is removed afterwards, while viewModel.cardType
                    // keeps its value.
                    if (viewModel.cardType == "DirectSpend") {
                        val message = getString(R.string.ds_paypal_toast_message)
                        Utils.showToast(message, walletActivity, binding.paymentContinue)
                        arguments?.remove(getString(R.string.is_ds_card_added))
                    }
                }

                PaymentInformationViewModel.CALLBACK.INFO_DS_NOT_AVAILABLE -> {
                   // Information box with the Direct Spend unavailable text.
                   binding.showErrorText.text = getString(R.string.info_ds_not_available)
                    displayInfoBox()
                }

                PaymentInformationViewModel.CALLBACK.DS_NOT_AVAILABLE_ALTERNATIVE_CARD_REQUIRED -> {
                    // estimatedTotal is used as stored, as in the extra charges message.
                    val amount = "$" + viewModel.estimatedTotal
                    binding.showErrorText.text = getString(R.string.add_payment_method_for_ds_not_avail, amount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.DS_SUBSTITUTIONS_BACKUP_NO_EBT_CREDIT_CARD_ELIGIBLE -> {
                    binding.showErrorText.text = getString(R.string.bc_no_subs_credit_card)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.DS_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED -> {
                    // Uses the same link pattern as the other substitution errors, with the remove
                    // all substitutions text as the link.
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.substitutions_ds_avail_alternate_card), getString(R.string.remove_all_substitutions)) {
                        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
                        removeSubstitutionsDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.INELIGIBLE_FOR_FREEPASS -> {
                    // For the freshPass module the link opens the wallet's payment information
                    // (see NavigateFreshPassSpan). Otherwise it sets the remove_fp tag and opens
                    // the drawer.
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
                            NavigateFreshPassSpan(true, this@PaymentInformationFragment).invoke()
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

                PaymentInformationViewModel.CALLBACK.FP_ENABLED_ALTERNATIVE_CARD_REQUIRED -> {
                    // Warning box asking for another payment method while Fresh Pass is enabled.
                    binding.showErrorText.text = getString(R.string.add_payment_method_fp_enabled)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.FP_ENABLED_WITH_SUBSTITUTIONS -> {
                    // The card type is upper-cased with Locale.ROOT, so the result does not depend
                    // on the device language, and the last four characters of the default token
                    // complete the message.
                    val cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    binding.showErrorText.text = getString(R.string.info_fp_enabled_with_substitutions, cardType, cardLastFourDigits)
                    displayInfoBox()
                }

                PaymentInformationViewModel.CALLBACK.FP_ENABLED_DOUBLE_MESSAGING -> {
                    // Starts from the view model's default card. When the user picked a card by
                    // radio button, the default account in the payment list supplies the type and
                    // last four digits instead, or empty strings when no payment is default.
                    var cardLastFourDigits = viewModel.defaultCCTokenNumber.takeLast(4)
                    var cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)

                    if (viewModel.radioButtonCardClicked) {
                        cardLastFourDigits = viewModel.payments.find { it.defaultAccount }?.maskedNumber?.takeLast(4) ?: ""
                        cardType = viewModel.payments.find { it.defaultAccount }?.cardType ?: ""
                    }
                    // This first text and info box are replaced below. displayInfoBox runs again
                    // at the end so the box's spoken description matches the final text.
                    binding.showErrorText.text = getString(R.string.info_fp_enabled_with_no_substitutions, cardType, cardLastFourDigits)
                    displayInfoBox()

                    // A card-added toast is shown for a customer with an fdCustomerId other than
                    // "0" when banner cash is on, a card or PayPal account was just added, and the
                    // tender response holds exactly one credit card or exactly one PayPal account.
                    if (!viewModel.fdCustomerId.isNullOrEmpty() && !viewModel.fdCustomerId.equals("0")) {
                        if (viewModel.isBannerCashToggleOn && (viewModel.isCardAdded || viewModel.isPayPalAdded)) {
                            if (viewModel.creditCardCountViaTenderResponse == 1 || viewModel.paypalCardCountViaTenderResponse ==1) {
                                showCardAddedToast()
                            }
                        }
                    }
                    // The backup card phrase is built only from a full four-character ending: type
                    // VISA with 4242 gives VISA, the ending_in text and 4242, while a shorter
                    // token gives an empty phrase.
                    val backupCCMessageWithBannerCash = if (cardLastFourDigits.length >= 4) {
                        "$cardType ${getString(R.string.ending_in)} ${cardLastFourDigits.takeLast(4)}"
                    } else {
                        ""
                    }
                    // The banner cash backup line and the Fresh Pass line are joined by a newline.
                    // The branches below use this text when they choose the banner cash variant.
                    val infoMessageWithBannerCash = getString(R.string.backup_payment_info_with_banner_cash, backupCCMessageWithBannerCash) +
                            "\n" + getString(R.string.info_fp_enabled_with_no_substitutions, cardType, cardLastFourDigits)

                    val substitutions = viewModel.substitutions
                    // With substitutions and at least one EBT card, the backup card message and
                    // the Fresh Pass message are joined by a newline, and the remove substitutions
                    // words become a link to the drawer.
                    if (substitutions && viewModel.ebtCardCountViaTenderResponse > 0) {
                        val infoMessage = when {
                            viewModel.isBannerCashToggleOn -> getString(
                                R.string.substitutions_backupcard,
                                cardType,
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
                        // This condition holds when a Direct Spend card is present, when banner
                        // cash is on, or when the FSA/HSA flag is on and an FSA/HSA card is
                        // present. For example no DS card, banner cash off and the FSA/HSA flag
                        // off keep the Fresh Pass text set above.
                        if (viewModel.dsCardCountViaTenderResponse > 0 || (viewModel.isBannerCashToggleOn && viewModel.dsCardCountViaTenderResponse <= 0) || (Utils.fsaHsaFeatureFlagStatus && (viewModel.fsaHsaCountViaTenderResponse > 0 || (viewModel.isBannerCashToggleOn && viewModel.fsaHsaCountViaTenderResponse <= 0)))) {
                            binding.showErrorText.text = infoMessageWithBannerCash
                        }
                    } else if (!substitutions) {
                        // Without substitutions, the banner cash backup line always comes before
                        // the Fresh Pass text.
                        binding.showErrorText.text = infoMessageWithBannerCash
                    }
                    displayInfoBox()
                }

                PaymentInformationViewModel.CALLBACK.FP_ENABLED_WITH_NO_SUBSTITUTIONS_EXTRA_BALANCE -> {
                    // The unallocated amount is appended to the dollar sign without formatting.
                    val unallocatedAmount = "$" +viewModel.unallocatedAmount
                    binding.showErrorText.text = getString(R.string.add_payment_method_fp_enabled_with_no_substitutions, unallocatedAmount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.EDIT_ORDER_ALTERNATE_CARD_REQUIRED_NO_SUBSTITUTIONS -> {
                    val unallocatedAmount = "$" +viewModel.unallocatedAmount
                    binding.showErrorText.text = getString(R.string.add_payment_method_edit_order_no_substitutions, unallocatedAmount)
                    displayErrorBox()
                }

                PaymentInformationViewModel.CALLBACK.SUBSTITUTIONS_BACKUP_CARD_INFO -> {
                    // A token shorter than four characters leaves the digits empty. With PayPal in
                    // the tender response, the PayPal wording is used without card details. This
                    // message is shown as a warning box.
                    val cardLastFourDigits = if (viewModel.defaultCCTokenNumber.length >= 4) { viewModel.defaultCCTokenNumber.takeLast(4) } else { "" }
                    val cardType = viewModel.defaultCCType.uppercase(Locale.ROOT)
                    val spannableString = if (viewModel.paypalCardCountViaTenderResponse > 0) {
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

                PaymentInformationViewModel.CALLBACK.EDIT_ORDER_ALTERNATE_CARD_REQUIRED_WITH_SUBSTITUTIONS -> {
                    // displayErrorBox runs before the spannable text is set, so the box's spoken
                    // description comes from the plain text; the text is then replaced with the
                    // linked version.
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

                PaymentInformationViewModel.CALLBACK.EDIT_ORDER_CHARGES_AND_REFUND -> {
                    // With banner cash on, customers with an fdCustomerId get the banner cash
                    // messages and others get the charge and refund summary. With banner cash off,
                    // the full edit order message set is built. The edit order toast follows in
                    // every case.
                    if (viewModel.isBannerCashToggleOn) {
                        if (!viewModel.fdCustomerId.isNullOrEmpty()) {
                            displayBannerCashMessages()
                        } else {
                            binding.showErrorText.text = getEditOrderDisplayText(viewModel.tenderAllocationSummary)
                            displayInfoBox()
                        }
                    } else {
                        getEditOrderMessages()
                    }
                    showEditOrderToast()
                }

                PaymentInformationViewModel.CALLBACK.BANNER_CASH_MESSAGES_TOOGLE_OFF -> {
                    // Acts only when the toggle is off at the moment the event arrives.
                    if (!viewModel.isBannerCashToggleOn) {
                        displayBannerCashMessages()
                    }
                }

                PaymentInformationViewModel.CALLBACK.EDIT_ORDER_SUBSTITUTIONS_CHARGE_MESSAGE -> {
                    binding.showErrorText.text = getEditOrderDisplayText(viewModel.tenderAllocationSummary)
                    displayInfoBox()
                    showEditOrderToast()
                }

                PaymentInformationViewModel.CALLBACK.HIDE_PAYMENT_METHODS_EDIT_ORDER -> {
                    // Credit card, PayPal and the add payment header stay visible only when an
                    // alternate card is required; EBT, Direct Spend and the limit text are hidden
                    // either way.
                    if (!viewModel.isAlternateCardRequired) {
                        binding.addPaymentMethodHeader.visibility = View.GONE
                        binding.credit.visibility = View.GONE
                        binding.payPalLayout.visibility = View.GONE
                    }
                    binding.cardLimitText.visibility = View.GONE
                    binding.ebtLayout.visibility = View.GONE
                    binding.directSpendLayout.visibility = View.GONE
                }

                PaymentInformationViewModel.CALLBACK.PAY_WITH_ANOTHER_METHOD -> {
                    payWithAnotherMethod()
                }

                PaymentInformationViewModel.CALLBACK.SHOW_BOTTOMSHEET_EBT -> {
                    // Records ebt_toggle as the source and continues with EBT whenever the Direct
                    // Spend count is zero or more.
                    if (viewModel.dsCardCountViaTenderResponse >= 0) {
                        viewModel.ebtAddedThrough = getString(R.string.ebt_toggle)
                        viewModel.continueWithEbt()
                    }
                }

                PaymentInformationViewModel.CALLBACK.SHOW_BOTTOMSHEET_DS -> {
                    // The view model's DS source becomes lastClicked, which makes the message
                    // boxes skip their focus handling; focus later returns to the Direct Spend row
                    // only if that value equals add_ds_card.
                    lastClicked = viewModel.dsAddedThrough
                    if (viewModel.ebtCardCountViaTenderResponse >= 0) {
                        viewModel.continuewithDS()
                    }
                }

                PaymentInformationViewModel.CALLBACK.SHOW_BOTTOMSHEET_ADD_EBT -> {
                    // Opens the drawer without setting any texts, so it shows whatever the drawer
                    // views already hold. On reset, focus returns to the EBT row.
                    lastClicked = getString(R.string.add_ebt_card)
                    payWithEBT()
                }

                PaymentInformationViewModel.CALLBACK.APPLYFUNDS_EBT -> {
                    // Each of the call-request events from here on goes through the connectivity
                    // and token check before the named operation runs.
                    callNetworkStatusAndTokenValidation("ApplyFundsEBT")
                }

                PaymentInformationViewModel.CALLBACK.APPLY_FUNDS_TOGGLEOFF_DS -> {
                    callNetworkStatusAndTokenValidation("ApplyFundsToggleOffDS")
                }

                PaymentInformationViewModel.CALLBACK.APPLYFUNDS_EBT_DS -> {
                    callNetworkStatusAndTokenValidation("ApplyFundsDSEbt")
                }

                PaymentInformationViewModel.CALLBACK.PAYMENTS_ACOUNTS -> {
                    callNetworkStatusAndTokenValidation("PaymentAccounts")
                }

                PaymentInformationViewModel.CALLBACK.TENDER_ELIGIBILITY -> {
                    callNetworkStatusAndTokenValidation("TenderEligibility")
                }

                PaymentInformationViewModel.CALLBACK.PAYMENT_UPDATE_PATCH -> {
                    callNetworkStatusAndTokenValidation("PaymentUpdatePatch")
                }

                PaymentInformationViewModel.CALLBACK.REMOVE_SUBSTITUIONS -> {
                    callNetworkStatusAndTokenValidation("RemoveSubstitutions")
                }

                PaymentInformationViewModel.CALLBACK.REMOVE_SUBSTITUTIONS_BOTTOM_DRAWER -> {
                    removeSubstitutionsDrawer()
                }

                PaymentInformationViewModel.CALLBACK.PAYMENTS_DECLINED -> {
                    // Each non-empty error source overwrites showErrorText and reruns
                    // displayErrorBox. When several are set, the FSA/HSA message wins over the
                    // shop message, which wins over the pin pad message.
                    if (!walletActivity.pinPadSettings.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = walletActivity.pinPadSettings.errorMessage
                        displayErrorBox()
                    }
                    if (!walletActivity.shopSettings.errorData?.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = walletActivity.shopSettings.errorData?.errorMessage ?: ""
                        displayErrorBox()
                    }
                    if (!walletActivity.fsahsaSettings.errorMessage.isNullOrEmpty()) {
                        binding.showErrorText.text = walletActivity.fsahsaSettings.errorMessage ?: ""
                        displayErrorBox()
                    }

                    val amount = walletActivity.pinPadSettings.amount

                    // Funds are reapplied only while the declined-payment flag is set and the pin
                    // pad reported an amount. For the two listed error codes the call passes 0.0,
                    // 0.0 and -1.0. Otherwise the amount goes to the second argument for EBT_SNAP
                    // or the first for EBT_CASH, with -1.0 in the others: EBT_CASH with 25.00
                    // calls applyFunds(25.0, -1.0, -1.0). Other transfer types make no call.
                    if (!amount.isNullOrEmpty() && Utils.applyFundsForPaymentsDeclined) {
                        if (walletActivity.pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_045" &&
                            walletActivity.pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_048") {
                            val transferType = walletActivity.pinPadSettings.transferType.toString()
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

                    // In the same declined state, a non-empty FSA/HSA amount is passed to
                    // enableFsaHsaToggle.
                    val fsaAmount = walletActivity.fsahsaSettings?.amount ?: ""
                    if (fsaAmount.isNotEmpty() && Utils.applyFundsForPaymentsDeclined) {
                        viewModel.enableFsaHsaToggle(fsaAmount)
                    }
                }

                PaymentInformationViewModel.CALLBACK.RESET_MAIN_SCREEN_LAST_CLICKED_ITEM -> {
                    resetMainScreenLastClickedItem()
                }

                PaymentInformationViewModel.CALLBACK.API_FAILURE_MESSAGE -> {
                    // Generic failure toast anchored to the continue button.
                    val message = getString(R.string.generic_error_message_wallet)
                    Utils.showToast(message, walletActivity, binding.paymentContinue)
                }

                PaymentInformationViewModel.CALLBACK.LOAD_PAYPAL -> {
                    // Starts PayPalActivity with the client token that the PaypalCreateToken call
                    // stored in the view model.
                    launchPayPalActivity()
                }

                PaymentInformationViewModel.CALLBACK.SHOW_PAY_PAL_SUCCESS_TOAST -> {
                    // Edit order always shows the toast. Shop sends analytics, shows the toast
                    // once unless PayPal is the backup or a Direct Spend card exists, sets the
                    // toggle-payment flag, and leaves the screen after 3000 ms. Corewallet sends
                    // analytics and always shows the toast.
                    when (viewModel.appName) {
                        "SHOP_EDIT_ORDER" -> {
                            val message = getString(R.string.pay_pal_added_successful_edit_order)
                            Utils.showToast(message, walletActivity, binding.paymentContinue)
                        }
                        "shop" -> {
                            WalletAnalyticsHelper.trackWalletEvents(
                                action = "toast-message|checkout-paypal-added",
                                analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                                userToast = true,
                                userToastMessage = "toast-message|paypal-added-to-your-wallet"
                            )
                            // A PayPal backup or a Direct Spend card in the tender response
                            // suppresses this toast by clearing displayToast first.
                            if (viewModel.isPayPalBackupCard || viewModel.dsCardCountViaTenderResponse > 0) {
                                viewModel.displayToast = false
                            }
                            if (viewModel.displayToast) {
                                val message = getString(R.string.pay_pal_added_successful)
                                Utils.showToast(message, walletActivity, binding.paymentContinue)
                                viewModel.displayToast = false
                            }
                            Utils.setTogglePaymentData(true)
                            // The delayed back action runs in the view lifecycle scope, so it is
                            // cancelled if the view is destroyed within the 3000 ms.
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(3000)
                                onBackPressedCallBack()
                            }
                        }
                        "corewallet" -> {
                            WalletAnalyticsHelper.trackWalletEvents(
                                action = "toast-message|account-paypal-added",
                                analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                                userToast = true,
                                userToastMessage = "toast-message|paypal-added-to-your-wallet"
                            )
                            val message = getString(R.string.pay_pal_added_successful)
                            Utils.showToast(message, walletActivity, binding.paymentContinue)
                        }
                    }
                }

                PaymentInformationViewModel.CALLBACK.LOAD_PAYMENTS -> {
                    loadPayments()
                }

                PaymentInformationViewModel.CALLBACK.PAYPAL_CREATE_TOKEN -> {
                    callNetworkStatusAndTokenValidation("PaypalCreateToken")
                }
                PaymentInformationViewModel.CALLBACK.REMOVE_SUBSTITUTIONS_TOAST -> {
                    val message = getString(R.string.remove_substitutions_toast)
                    Utils.showToast(message, walletActivity, binding.paymentContinue)
                }
                PaymentInformationViewModel.CALLBACK.FP_PAYPAL_SHOW_DRAWER -> {
                    showPaypalFpDrawer()
                }
                PaymentInformationViewModel.CALLBACK.SHOW_FP_PAYPAL_MESSAGE -> {
                    binding.showErrorText.text = getString(R.string.remove_fp_paypal_message)
                    val spannableString = viewModel.makeSpannableText(requireContext(), getString(R.string.remove_fp_paypal_message), getString(R.string.remove_fp)) {
                        showPaypalFpDrawer()
                    }
                    binding.showErrorText.setText(spannableString, TextView.BufferType.SPANNABLE)
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                    // Uses the same one-card toast rule as FP_ENABLED_DOUBLE_MESSAGING.
                    if (!viewModel.fdCustomerId.isNullOrEmpty() && !viewModel.fdCustomerId.equals("0")) {
                        if (viewModel.isBannerCashToggleOn && (viewModel.isCardAdded || viewModel.isPayPalAdded)) {
                            if (viewModel.creditCardCountViaTenderResponse == 1 || viewModel.paypalCardCountViaTenderResponse ==1) {
                                showCardAddedToast()
                            }
                        }
                    }
                }

                PaymentInformationViewModel.CALLBACK.SCHEDULE_AND_SAVE -> {
                    displaySnsMessages()
                }

                PaymentInformationViewModel.CALLBACK.PAYPAL_FAILED -> {
                    // Tracks the PayPal failure only for the corewallet and shop modules; nothing
                    // is shown on screen here.
                    if (walletActivity.settings.module == "corewallet" || walletActivity.settings.module == "shop") {
                        WalletAnalyticsHelper.trackWalletEvents(
                            action = "error",
                            analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                            errorCode = viewModel.errorCode,
                            errorFeature = "account-wallet|paypal",
                            errorMessage = getString(R.string.error_api_failure_message)
                        )
                    }
                }

                //region Display Banner Cash Messages
                PaymentInformationViewModel.CALLBACK.BANNER_CASH_BALANCE_WALLET -> {
                    showBannerCashBalanceWalletWhenFDCustomerIdIsPresent()
                }

                PaymentInformationViewModel.CALLBACK.BANNER_CASH_BALANCE_SHOP -> {
                    showBannerCashBalanceShop()
                }

                PaymentInformationViewModel.CALLBACK.BANNER_CASH_HISTORY -> {
                    showBannerCashHistory()
                }

                PaymentInformationViewModel.CALLBACK.BANNER_CASH_MESSAGES -> {
                    displayBannerCashMessages()
                }

                PaymentInformationViewModel.CALLBACK.SHOW_TOAST_BC_CARD_ADDED -> {
                    showCardAddedToast()
                }

                PaymentInformationViewModel.CALLBACK.CHARGES_ALLOCATION_MESSAGE -> {
                    // PayPal in the tender response makes the phrase the PayPal account. Otherwise
                    // it is the upper-cased card type, the ending_in text and the last four token
                    // characters, or empty for a shorter token.
                    val cardLastFourDigits = if (viewModel.paypalCardCountViaTenderResponse > 0) {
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
                PaymentInformationViewModel.CALLBACK.SWITCH_PAYMENTS -> {
                    switchingPaymentsDrawer()
                }

                PaymentInformationViewModel.CALLBACK.CLEAR_ERROR_TEXT -> {
                    // Clears the shared message text; the box itself keeps its current visibility.
                    binding.showErrorText.text = ""
                }
                //endregion Banner Cash warning message

                //region Screen Load Handle
                PaymentInformationViewModel.CALLBACK.SCREEN_LOAD_ANALYTICS -> {
                    handleScreenLoadAnalytics()
                }

                PaymentInformationViewModel.CALLBACK.PRE_ORDER_EVENTS -> {
                    handlePreOrderEvents()
                }
                //endregion Screen Load Handle

                //region Gift card and Banner Cash layouts
                PaymentInformationViewModel.CALLBACK.ADD_GIFT_CARD -> {
                    addGiftCard()
                }

                PaymentInformationViewModel.CALLBACK.ENABLE_ADD_GIFT_CARD -> {
                    binding.addGiftCardLayout.visibility = View.VISIBLE
                }

                PaymentInformationViewModel.CALLBACK.HIDE_BANNER_CASH -> {
                    showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
                }

                PaymentInformationViewModel.CALLBACK.SHOW_GIFT_CARD -> {
                    showOrHideAddGiftCardInWallet()
                }

                PaymentInformationViewModel.CALLBACK.GIFT_CARD_LIMIT_REACHED_SUCCESS -> {
                    // When the attempt limit is exceeded, corewallet shows the gift card view and
                    // reevaluates the add row, which then stays hidden, while shop greys the add
                    // row, shows the limit texts and hides its arrow. Below the limit, the add row
                    // is reevaluated as usual.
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

                PaymentInformationViewModel.CALLBACK.GIFT_CARD_LIMIT_REACHED_FAILURE -> {
                    when (viewModel.appName) {
                        "corewallet" -> {
                            // The failure flag keeps the corewallet add row hidden from now on;
                            // shop hides the add row directly.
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
                PaymentInformationViewModel.CALLBACK.HIDE_SHOW_DIRECT_SPEND -> {
                    // Corewallet shows the row only when addAggregatedDirectSpendCard is exactly
                    // true; shop follows addDirectSpendCard.
                    if (viewModel.appName == "corewallet") {
                        binding.directSpendLayout.visibility = if (viewModel.additionalPaymentMethods.addAggregatedDirectSpendCard == true) View.VISIBLE else View.GONE
                    }
                    else if (viewModel.appName == "shop") {
                        binding.directSpendLayout.visibility = if (viewModel.additionalPaymentMethods.addDirectSpendCard) View.VISIBLE else View.GONE
                    }
                }

                PaymentInformationViewModel.CALLBACK.DIRECT_SPEND_LIMIT_REACHED -> {
                    // Corewallet keeps the row visible but disabled, with the limit text; shop
                    // removes the row.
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
                PaymentInformationViewModel.CALLBACK.OTP_VALIDATION_SUCCESS -> {
                    // Returns corewallet to the saved payments list after sign-in completes.
                    if (viewModel.appName == "corewallet") {
                        binding.savedPaymentsParentLayout.visibility = View.VISIBLE
                        binding.signInAndOtpLayout.visibility = View.GONE
                    }
                }
                //endregion completing sign in

                else -> {}
            }
        }
        // Headings and button roles are applied once, after the observers are registered. The row
        // delegates make each payment row announce its button or open label.
        setAccessibilityRoleAsHeading(binding.toolbarTitle)
        setAccessibilityRoleAsHeading(binding.tvHeading)
        setAccessibilityRoleAsHeading(binding.savedPaymentsHeader)
        setAccessibilityRoleAsHeading(binding.addPaymentMethodHeader)
        setAccessibilityRoleAsButton(binding.tvTermsUpdateFragment)
        binding.payPalLayout.setAccessibilityDelegate(getString(R.string.paypal_button))
        binding.ebtLayout.setAccessibilityDelegate(getString(R.string.ebt_button))
        binding.credit.setAccessibilityDelegate(getString(R.string.cc_dc_button))
        binding.directSpendLayout.setAccessibilityDelegate(getString(R.string.ds_button))
        binding.fsahsaLayout.setAccessibilityDelegate(getString(R.string.fsa_hsa_button))
        binding.addGiftCardLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        binding.viewAddGiftCardLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        binding.viewBalanceHistoryLayout.setAccessibilityDelegate(getString(R.string.open_txt))
        // In shop or edit order, an isExpiredOrCVVStatusUpdated argument asks the view model to
        // run the pre-order step after tender eligibility. The argument is then removed, so a
        // recreated view does not repeat the request.
        if (viewModel.appName == "shop" || viewModel.appName == "SHOP_EDIT_ORDER") {
            if (arguments?.getBoolean("isExpiredOrCVVStatusUpdated") == true) {
                viewModel.invokePreOrderAfterTE = true
                arguments?.remove("isExpiredOrCVVStatusUpdated")
            }
        }
    }

    /**
     * Calls the given fragment's toggle-on or toggle-off handler to match isChecked.
     */
    private fun handleBannerCashToggleChanged(
        toggleBannerCash: SwitchMaterial,
        fragment: PaymentInformationFragment,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only reacts to changes made by the user, by touch or through accessibility focus
        if (toggleBannerCash.isPressed || (fragment.binding.bannerCashToggle.context.isAdaEnabled() && toggleBannerCash.isAccessibilityFocused)) {
            if (isChecked) {
                fragment.handleBannerCashToggleOn()
            } else {
                fragment.handleBannerCashToggleOff()
            }
        }
    }

    /**
     * In corewallet, the add gift card row shows only when the attempt limit is not exceeded, the
     * limit call has not failed and the view model allows adding a gift card. Both paths end in
     * showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent, which only acts when a gift card or
     * history row is visible; the early return just avoids calling it twice.
     */
    private fun showOrHideAddGiftCardInWallet() {
        if (viewModel.appName == "corewallet") {
            if ((!viewModel.allowedGiftCardAttemptsLimitExceeded && !limitReachedAPIFailed) && viewModel.addGiftCard) {
                binding.viewAddGiftCardLayout.visibility = View.VISIBLE
                showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
                return
            } else {
                binding.viewAddGiftCardLayout.visibility = View.GONE
            }
        }
        showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
    }

    /**
     * Removes the fdCustomerId argument so later reads of the arguments no longer see it,
     * refreshes the tenders and closes any progress dialog.
     */
    private fun handlePreOrderEvents() {
        arguments?.remove("fdCustomerId")
        viewModel.refreshTenders()
        Utils.dismissProgressDialog()
    }

    /**
     * Tracks a screen load for every app except corewallet, and for corewallet only when the user
     * arrived from Fresh Pass. The flags record whether any payment is ineligible for Fresh Pass,
     * whether the current message contains the remove_fp text, the credit limit state and the
     * Fresh Pass origin; the nav key is requested only for shop.
     */
    private fun handleScreenLoadAnalytics(){
        val isPaymentEligibleForAnalytics = viewModel.payments.any { it.isInEligibleForFreshPass }
        val isFreshPassFlow = arguments?.getBoolean("isNavigatedFromFreshPass")?: false
        if(viewModel.appName != "corewallet" || isFreshPassFlow) {
            WalletAnalyticsHelper.trackWalletEvents(
                action = "screenLoad",
                analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                isNavKeyRequired = viewModel.appName == "shop",
                analyticsKeyFlags = WalletAnalyticsHelper.AnalyticsKeyFlags(
                    isIneligibleForFreshPass = isPaymentEligibleForAnalytics,
                    containsRemoveFreshPass = binding.showErrorText.text.contains(getString(R.string.remove_fp)),
                    isCardLimitReached = viewModel.isCreditLimitReach,
                    isNavigatedFromFreshPass = isFreshPassFlow
                )
            )
        }
    }

    /**
     * Sends an error event only when some payment is ineligible for Fresh Pass, using the text
     * currently in showErrorText; the feature name depends on whether the credit limit was
     * reached. displayErrorBox calls it after every warning.
     */
    private fun handleScreenErrorAnalytics(){
        if(viewModel.payments.any { it.isInEligibleForFreshPass }){
            WalletAnalyticsHelper.trackWalletEvents(
                action = "error",
                analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                analyticsKeyFlags = WalletAnalyticsHelper.AnalyticsKeyFlags(
                    isGlobalError = true,
                    isIneligibleForFreshPass = true,
                ),
                errorCode = viewModel.errorCode,
                errorMessage = binding.showErrorText.text.toString(),
                errorFeature = if(viewModel.isCreditLimitReach)
                    "f:account|fp-payment-limit#pn:fp#m:alert"
                else
                    "f:account|fp-payment#pn:fp#m:alert",
            )
        }
    }

    /**
     * Shows the banner cash balance row without the toggle. With the showBannerCashAnimation
     * argument the balance counts up from zero: a balance text of $12.34 loses its dollar sign,
     * becomes 12.34 and is animated. Otherwise the text is shown as it is. A blank balance or a
     * zero amount sets all of the saved payments list's margins to 0.
     */
    private fun showBannerCashBalanceWalletWhenFDCustomerIdIsPresent() {
        // This method is used to show Banner cash Balance display
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        binding.bannerCashToggle.visibility = View.GONE
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_text).text =
            getString(
                R.string.banner_cash,
                Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
            )
        val textView =
            binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_current_balance)

        if (arguments?.getBoolean("showBannerCashAnimation") == true) {
            giftCardBannerCashAnimation(
                textView,
                viewModel.totalBannerCashBalance.replace("$", "").toDouble(),
                ""
            )
        } else {
            textView.text = viewModel.totalBannerCashBalance
        }

        // The screen reader description holds the final balance text even while the animation
        // changes the visible value.
        if(textView.context.isAdaEnabled()) {
            textView.contentDescription = viewModel.totalBannerCashBalance
        }

        if (viewModel.totalBannerCashBalance.isNullOrBlank() || viewModel.bannerCashTotalBalanceAmount == 0.0) {
            binding.savedPaymentsLayout.layoutParams =
                (binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
    }

    /**
     * Animates the text from 0 to the balance over 1000 ms. Each frame is formatted with a dollar
     * sign and two decimals, and the given suffix is appended; the only caller passes an empty
     * suffix, so a 12.34 balance ends as $12.34.
     */
    private fun giftCardBannerCashAnimation(
        textView: TextView,
        bannerCashTotalBalance: Double,
        deductBannerCashBalance: String
    ) {
        val animator = ValueAnimator.ofFloat(0f, bannerCashTotalBalance.toFloat())
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            val formattedValue = String.format("$%.2f", animatedValue)
            textView.text = formattedValue + deductBannerCashBalance
        }

        // Set duration and start the animation
        animator.duration = 1000
        animator.start()
    }

    /**
     * Shows a zero banner cash balance and the history description only when the add gift card,
     * gift card or balance history row is visible; otherwise it returns without changes. Here the
     * banner name is capitalised with WordUtils, not with the Utils.bannerStringUpdate used
     * elsewhere.
     */
    private fun showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent() {
        val showGiftCardLayoutOrProgress =
            binding.viewAddGiftCardLayout.visibility == View.VISIBLE
                    || binding.viewGiftCardLayout.visibility == View.VISIBLE
                    || binding.viewBalanceHistoryLayout.visibility == View.VISIBLE

        if (!showGiftCardLayoutOrProgress)
            return
        // This method is used to show Banner cash Balance display
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashToggle.visibility = View.GONE
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_text).text =
            getString(
                R.string.banner_cash,
                WordUtils.capitalize(viewModel.walletSettings.bannerName)
            )
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_current_balance).text =
            "$" + Utils.getValueUptoTwoDecimalDigits("0")
        binding.viewBalanceHistoryDescription.text =
            getString(
                R.string.banner_cash_history_text,
                WordUtils.capitalize(viewModel.walletSettings.bannerName)
            )
        if (viewModel.totalBannerCashBalance.isNullOrBlank() || viewModel.bannerCashTotalBalanceAmount == 0.0) {
            binding.savedPaymentsLayout.layoutParams =
                (binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
    }

    /**
     * Switches the banner cash area to the shop toggle form: the wallet rows and history are
     * hidden and the saved payments list gets a top margin. The toggle's background, amount text,
     * descriptions and on or off text follow viewModel.isBannerCashToggleOn. Assigning
     * switch.isChecked here goes through the listener set in initUi, which calls
     * applyBannerCashToggle when the state changes.
     */
    private fun showBannerCashBalanceShop() {
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        binding.bannerCashLayout.setBackgroundResource(0)
        binding.bannerCashToggle.visibility = View.VISIBLE
        binding.viewBalanceHistoryLayout.visibility = View.GONE
        binding.viewAddGiftCardLayout.visibility = View.GONE
        binding.dividerAddGiftCard.visibility = View.GONE
        binding.bannerCashWallet.visibility = View.GONE
        val marginParams: ViewGroup.MarginLayoutParams = binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(0,12,0,0)
        binding.savedPaymentsLayout.layoutParams = marginParams
        var bannerCashTextView = binding.bannerCashToggle.findViewById<TextView>(R.id.bannerCashText)
        bannerCashTextView.text = getString(R.string.banner_cash,Utils.bannerStringUpdate(viewModel.walletSettings.bannerName))
        binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance}available in" + "${bannerCashTextView.text}"
        var bannerCashAmountBalanceText = binding.bannerCashToggle.findViewById<TextView>(R.id.bannerCashAmount)
        bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} available"
        binding.viewBalanceHistoryDescriptionLayout.visibility = View.GONE
        binding.viewBalanceHistoryDescription.visibility = View.GONE
        var switch = binding.bannerCashToggle.findViewById<SwitchMaterial>(R.id.bannerCashToggleSwitch)
        switch.isChecked = viewModel.isBannerCashToggleOn
        // When checked, the applied wording and the grey background are used; when unchecked, the
        // available wording and the default background. The switch gets the matching on or off
        // talkback description.
        if (switch.isChecked) {
            switch.textOn = bannerCashTextView.text.toString()
            binding.bannerCashToggle.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
            bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} applied"
            binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance} applied to ${bannerCashTextView.text}"
            switch.contentDescription = switch.context?.getString(R.string.toggle_on_talkback)
        } else {
            switch.textOff = bannerCashTextView.text.toString()
            binding.bannerCashToggle.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
            bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} available"
            binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance} available in ${bannerCashTextView.text}"
            switch.contentDescription = switch.context?.getString(R.string.toggle_off_talkback)
        }
    }

    /**
     * Corewallet only. The history row's text and arrow depend on whether any history exists;
     * tapping the row opens BannerCashHistoryFragment with the customer id, balances, gift card
     * flag and history response. The balance row is shown afterwards.
     */
    private fun showBannerCashHistory() {
        if (viewModel.walletSettings.module == "corewallet") {
            binding.viewBalanceHistoryLayout.visibility = View.VISIBLE
            binding.dividerAddGiftCard.visibility = View.VISIBLE
            if (viewModel.hasBannerCashHistory) {
                binding.viewBalanceHistory.text = getString(R.string.view_balance_history)
                binding.bannerCashForwardStroke.visibility = View.VISIBLE
            } else {
                binding.viewBalanceHistory.text = getString(
                    R.string.banner_cash_no_history,
                    Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
                )
                binding.bannerCashForwardStroke.visibility = View.GONE
            }
            binding.viewBalanceHistoryDescription.text = getString(
                R.string.banner_cash_history_text,
                Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
            )
            binding.viewBalanceHistoryLayout.setOnClickListener {
                val bannerCashHistoryFragment = BannerCashHistoryFragment()
                val bundle = Bundle()
                bundle.run {
                    putString("fdCustomerId", viewModel.fdCustomerId)
                    putString("BALANCE", viewModel.totalBannerCashBalance)
                    // The history response is passed only if it is Serializable; otherwise the as?
                    // cast stores null under this key.
                    putSerializable(
                        "TRANSACTION_RESPONSE",
                        viewModel.transactionHistoryResponse as? Serializable
                    )
                    putString("ACCOUNT_CREDIT_GROUP_BALANCE", viewModel.accountCreditGroupBalance)
                    putString("GIFT_CARD_GROUP_BALANCE", viewModel.giftCreditGroupBalance)
                    putBoolean("ADD_GIFT_CARD", viewModel.addGiftCard)
                }
                bannerCashHistoryFragment.arguments = bundle
                Utils.navigateToFragment(walletActivity, bannerCashHistoryFragment)
            }
            showBannerCashBalanceWalletWhenFDCustomerIdIsPresent()
        }
    }

    /**
     * In corewallet, when the shared view model's token check returns true, the saved payments
     * list is hidden and the OTP layout initialised instead of navigating. Every other case goes
     * straight to AddGiftCardFragment with the gift card bundle and, when available, its BIN list.
     */
    private fun addGiftCard() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.otpValidationLayout.sharedViewModel = otpValidationSharedViewModel
        navigateToOtpFlow = otpValidationSharedViewModel.jwtTimeDifferenceCalculator(
            viewModel.walletSettings.accessToken
        )
        // The nested if without braces means the OTP path needs both conditions; a true check in
        // any other app still navigates to the gift card screen.
        if (navigateToOtpFlow)
            if (viewModel.appName == "corewallet") {
                binding.savedPaymentsParentLayout.visibility = View.INVISIBLE
                binding.signInAndOtpLayout.visibility = View.VISIBLE
                initUIForOtpValidation()
                return
            }

        val addGiftCardFragment = AddGiftCardFragment()
        val bundle = viewModel.bundleAddGiftCard
        viewModel.otcIncommDetails.GIFTCARD_ACI?.let {
            bundle.putStringArrayList("BIN_NUMBERS", ArrayList(viewModel.otcIncommDetails?.GIFTCARD_ACI ?: emptyList<String>()))
        }
        addGiftCardFragment.arguments = bundle
        Utils.navigateToFragment(walletActivity, addGiftCardFragment)
    }

    /**
     * Shows the orange warning style and puts the warning label in front of the spoken text. When
     * no drawer action is recorded and no patch has just succeeded, focus moves to the text after
     * 10000 ms if a screen reader is on and a toast was flagged; then the toast flag is cleared
     * and the box marked visible. Afterwards focus goes back to the last drawer target and the
     * Fresh Pass error analytics are sent.
     */
    private fun displayErrorBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_ebtalert_warning)

        binding.errorLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_orange)
        binding.showErrorText.contentDescription =
            getString(R.string.warning_img_label) + binding.showErrorText.text
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful) {
                if (binding.showErrorText.context.isAdaEnabled()) {
                    if (viewModel.isToastMessageVisible) {
                        binding.showErrorText.postDelayed({
                            binding.regainAdaFocus(binding.showErrorText.id)
                        }, 10000)
                    }
                }
                viewModel.isToastMessageVisible = false
                viewModel.isErrorBoxVisible = true
            }
        }
        resetMainScreenLastClickedItem()
        handleScreenErrorAnalytics()
    }

    /**
     * Follows the same steps as displayErrorBox but with the blue info style, no label prefix and
     * no error analytics.
     */
    private fun displayInfoBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_info_blue)
        binding.errorLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_bluee)

        binding.showErrorText.contentDescription = binding.showErrorText.text.toString()
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful) {
                if (binding.showErrorText.context.isAdaEnabled()) {
                    if (viewModel.isToastMessageVisible) {
                        binding.showErrorText.postDelayed({
                            binding.regainAdaFocus(binding.showErrorText.id)
                        }, 10000)
                    }
                }
                viewModel.isToastMessageVisible = false
                viewModel.isErrorBoxVisible = true
            }
        }
        resetMainScreenLastClickedItem()
    }

    /**
     * Pink error style with the error label. Focus moves to the text at once, without checking for
     * a screen reader or a toast.
     */
    private fun displayErrorRedBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_red_error_close)
        binding.errorLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_pink)

        binding.showErrorText.contentDescription =
            getString(R.string.error_img_label) + binding.showErrorText.text
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful) {
                binding.regainAdaFocus(binding.showErrorText.id)
                viewModel.isErrorBoxVisible = true
            }
        }
        resetMainScreenLastClickedItem()
    }

    /**
     * Green checkmark style. Like the red box it takes focus at once, and its spoken description
     * is the plain text.
     */
    private fun displayInfoGreenBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.showErrorText.contentDescription = binding.showErrorText.text.toString()
        binding.errorBoxIcon.setBackgroundResource(R.drawable.checkmark)
        binding.errorLayout.setBackgroundResource(R.drawable.rounded_line_background_green_alternate)
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful) {
                binding.regainAdaFocus(binding.showErrorText.id)
                viewModel.isErrorBoxVisible = true
            }
        }
        resetMainScreenLastClickedItem()
    }

    // Builds the SNS message shown in showErrorText from the current card and substitution state.
    private fun displaySnsMessages() {
        // The current message is kept as a prefix unless it is the card processing error or the
        // toggle-off text, which are dropped.
        var errorMessage: String = ""
        if (binding.showErrorText.text.toString() != getString(R.string.card_processing_error)) {
            if (binding.showErrorText.text.toString() != getString(R.string.toggle_off_message)) {
                errorMessage =
                    binding.showErrorText.text.toString()
            }

        }
        val firstCardNumber =
            viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.maskedNumber
        val firstCardType =
            viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.cardType?.uppercase()

        // When Fresh Pass was removed or is enabled by shop settings, a default first credit card
        // gives the card message and anything else gives the no-card message; the removal flag is
        // cleared afterwards.
        if (viewModel.isFreshPassRemoved || viewModel.isFpEnabledViaShopSettings) {

            if (viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.defaultAccount == true) {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_fp_credit_card,
                        firstCardType,
                        firstCardNumber
                    )
                )

            } else {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_ebt_creditcard_no,
                    )
                )

            }
            // With an empty prefix the format leaves a leading newline, and removing every newline
            // gives the plain message: "\nmessage" becomes "message". Any newline inside the
            // message itself is removed as well.
            if (errorMessage.isEmpty()) {
                binding.showErrorText.text = binding.showErrorText.text.toString()
                    .replace("\n", "")
            }

            displayInfoBox()
            viewModel.isFreshPassRemoved = false

        } else if (!viewModel.substitutions && !viewModel.isSubsRemoved) {
            // With no substitutions and none just removed: when there is at least one credit card,
            // a default first credit card names that card and otherwise the single-card
            // no-substitution text is used; with no credit card, the no-card text is used.
            if (viewModel.payments.count { it.type == "CREDITCARD" } > 0) {

                if (viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.defaultAccount == true) {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(R.string.sns_no_subs_credit_card_count_one)
                    )
                }

            } else {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_ebt_creditcard_no,
                    )
                )

            }
            if (errorMessage.isEmpty()) {
                binding.showErrorText.text = binding.showErrorText.text.toString()
                    .replace("\n", "")
            }
            displayInfoBox()
        } else {
            // In the remaining case, a card in the tender response gives the credit card or
            // no-card text; otherwise, after a removal, the first saved credit card decides. If
            // neither holds, the text and box stay as they were. isSubsRemoved is cleared at the
            // end of this branch.
            if (viewModel.creditCardCountViaTenderResponse > 0 || viewModel.paypalCardCountViaTenderResponse > 0) {
                if (viewModel.creditCardCountViaTenderResponse > 0) {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_ebt_creditcard_no,
                        )
                    )
                }
                if (errorMessage.isEmpty()) {
                    binding.showErrorText.text = binding.showErrorText.text.toString()
                        .replace("\n", "")
                }
                displayInfoBox()
            } else if (viewModel.isSubsRemoved) {
                if (firstCardNumber.isNullOrEmpty()) {
                    binding.showErrorText.text =
                        getString(R.string.sns_ebt_creditcard_no)
                    displayInfoBox()
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                    if (errorMessage.isEmpty()) {
                        binding.showErrorText.text = binding.showErrorText.text.toString()
                            .replace("\n", "")
                    }
                    displayInfoBox()
                }

            }

            viewModel.isSubsRemoved = false
        }


        // Any resulting text that contains the remove substitutions words becomes linked, and the
        // link opens the drawer through the view model.
        if (binding.showErrorText.text.toString()
                .contains(getString(R.string.remove_substitutions))
        ) {
            val text = viewModel.makeSpannableText(
                requireContext(),
                binding.showErrorText.text.toString(),
                getString(R.string.remove_substitutions)
            ) {
                viewModel.removeSubstitutionsButtonDrawer()
            }
            binding.showErrorText.setText(text, TextView.BufferType.SPANNABLE)
            binding.showErrorText.highlightColor = Color.TRANSPARENT
            binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()

        }

    }

    /**
     * Builds the banner cash message. In SHOP_EDIT_ORDER the edit order charge summary and a
     * newline go in front. Banner cash on with an alternate card required gives the
     * no-substitution credit card warning; on without it gives the backup card info or just the
     * summary. Banner cash off with no tender allocations gives the off warning. A one-card banner
     * cash toast may follow.
     */
    private fun displayBannerCashMessages() {
        val cardDigits: String
        var paypalStr = ""
        if (viewModel.paypalCardCountViaTenderResponse > 0) {
            cardDigits = PAYPAL_ACCOUNT
        } else {
            val cardNo = viewModel.defaultCCTokenNumber.takeLast(CARD_NO_MIN_LENGTH)
            val type = viewModel.defaultCCType.uppercase()
            // The type is upper-cased with the default locale: type visa with a token ending in
            // 4242 gives VISA, the ending_in text and 4242. A token shorter than four characters
            // gives an empty string.
            cardDigits =
                if (cardNo.length >= CARD_NO_MIN_LENGTH) "$type ${getString(R.string.ending_in)} ${
                    cardNo.takeLast(4)
                }" else ""
        }
        if (viewModel.appName == SHOP_EDIT_ORDER) {
            paypalStr = getEditOrderDisplayText(viewModel.tenderAllocationSummary) + "\n"
        }
        val bannerCashToggleOn = viewModel.isBannerCashToggleOn
        if (bannerCashToggleOn) {
            val alternateCardRequired = viewModel.isAlternateCardRequired
            if (alternateCardRequired) {
                val substitutions = viewModel.substitutions
                if (!substitutions || substitutions) {
                    binding.showErrorText.setText(getString(R.string.bc_no_subs_credit_card))
                }
                binding.showErrorText.setText(paypalStr + binding.showErrorText.text)
                displayErrorBox()
            } else if (alternateCardRequired.not()) {
                if (cardDigits.isNotEmpty()) {
                    binding.showErrorText.setText(
                        getString(
                            R.string.backup_payment_info_with_banner_cash,
                            cardDigits
                        )
                    )
                    binding.showErrorText.setText(
                        if (paypalStr.isNotEmpty()) {
                            paypalStr + binding.showErrorText.text
                        } else {
                            binding.showErrorText.text
                        }
                    )
                    displayInfoBox()
                } else if (paypalStr.isNotEmpty()) {
                    // Only the edit order summary is shown, with its trailing newline removed.
                    binding.showErrorText.setText(paypalStr.trimEnd('\n'))
                    displayInfoBox()
                }
            }
        } else if (!bannerCashToggleOn) {
            // With banner cash off, nothing is shown while tender allocations exist.
            if (viewModel.tenderAllocationSummary
                    .size <= 0
            ) {
                binding.showErrorText.setText(paypalStr + getString(R.string.bc_off_no_tenders))
                displayErrorBox()
            }
        }
        // Outside the shop Fresh Pass settings path, a just-added card that is the only credit
        // card or PayPal account in the tender response asks the view model for the banner cash
        // toast while the toggle is on.
        if (!viewModel.isFpEnabledViaShopSettings) {
            isCardAdded =
                arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
            if (isCardAdded) {
                if (viewModel.creditCardCountViaTenderResponse == 1 || viewModel.paypalCardCountViaTenderResponse == 1) {
                    if (viewModel.isBannerCashToggleOn) {
                        viewModel.showBannerCashToast()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used both as the number of trailing token characters kept and as the minimum length
         * needed to show them.
         */
        const val CARD_NO_MIN_LENGTH = 4

        /**
         * Shown in place of card digits when PayPal is in the tender response.
         */
        const val PAYPAL_ACCOUNT = "PayPal account"

        /**
         * App name of the edit order flow, compared with viewModel.appName.
         */
        const val SHOP_EDIT_ORDER = "SHOP_EDIT_ORDER"
    }

    // Builds the edit-order message, adding the substitution or payment hint when needed.
    private fun getEditOrderMessages() {
        // Only for the SHOP_EDIT_ORDER module. The charge summary, followed by a newline when it
        // is non-empty, comes before every message built below.
        if (viewModel.walletSettings.module == "SHOP_EDIT_ORDER") {
            val display_text =
                getEditOrderDisplayText(viewModel.tenderAllocationSummary)

            val edit_order_message = if (display_text.isNotEmpty()) {
                display_text + "\n"
            } else {
                getEditOrderDisplayText(viewModel.tenderAllocationSummary)
            }

            // Alternate card with substitutions: with no EBT food balance the PayPal or card
            // wording is used, otherwise the edit order substitution wording. Both link the remove
            // substitutions words to the view model's drawer.
            if (viewModel.isAlternateCardRequired && viewModel.substitutions) {
                if (viewModel.ebtFoodBalanceAmount == 0.0) {
                    binding.showErrorText.setText(
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.substitutions_alternative_credit_card_paypal),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        },
                        TextView.BufferType.SPANNABLE
                    )

                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                } else {
                    binding.showErrorText.setText(
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.add_payment_method_edit_order_substitutions),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        },
                        TextView.BufferType.SPANNABLE
                    )
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }
            } else if (viewModel.isAlternateCardRequired && !viewModel.substitutions) {

                // Alternate card without substitutions: a positive unallocated amount is named
                // after a dollar sign, so 15.0 gives $15.0; zero or less gives the no-substitution
                // credit card text.
                var amount_requested = "$" + viewModel.unallocatedAmount

                var edit_order_message = if (viewModel.unallocatedAmount > 0) {
                    edit_order_message + getString(
                        R.string.add_payment_method_edit_order_no_substitutions,
                        amount_requested
                    )
                } else {
                    edit_order_message + getString(R.string.bc_no_subs_credit_card)
                }

                binding.showErrorText.text = edit_order_message
                displayErrorBox()
            } else if (!viewModel.isAlternateCardRequired && viewModel.substitutions) {

                // No alternate card, with substitutions: the backup card message names PayPal, or
                // the default card's upper-cased type and last four digits.
                val defaultCardLast4Digit = if (viewModel.defaultCCTokenNumber.length >= 4)
                    viewModel.defaultCCTokenNumber.takeLast(4) else ""

                val defaultCCType =
                    viewModel.defaultCCType.uppercase(Locale.ROOT)

                val spannableString =
                    if (viewModel.paypalCardCountViaTenderResponse > 0)
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.substitutions_backupcard_paypal),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        }
                    else
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(
                                R.string.substitutions_backupcard,
                                defaultCCType,
                                defaultCardLast4Digit
                            ),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        }

                binding.showErrorText.setText(
                    spannableString,
                    TextView.BufferType.SPANNABLE
                )
                binding.showErrorText.highlightColor = Color.TRANSPARENT
                binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                displayErrorBox()
            } else if (edit_order_message.isNotNullAndNotEmpty()) {
                // Only the summary remains: its trailing newline is dropped before it is shown in
                // the warning box. With an empty summary nothing is shown.
                if (edit_order_message.endsWith("\n")) {
                    binding.showErrorText.text = edit_order_message.substringBeforeLast("\n")
                } else {
                    binding.showErrorText.text = edit_order_message
                }
                displayErrorBox()
            }
        }
    }

    /**
     * Reports one status to the Fresh Pass host in priority order: added, updated, expired card
     * updated, CVV confirmed, otherwise NONE. No report is sent when no host callback is
     * registered. The status is then reset, so the next exit starts from none.
     */
    private fun invokeFPCallback() {
        if (viewModel.appName == "freshPass") {
            val cardStatus = Utils.getCardStatus()

            if (cardStatus.cardAddedSuccessfully) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CARD_ADDED_SUCCESSFULLY)
            } else if (cardStatus.cardUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CARD_UPDATED)
            } else if (cardStatus.expiredCardUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.EXPIRED_CARD_UPDATED)
            } else if (cardStatus.confirmCVVUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CONFIRM_CVV_UPDATED)
            } else WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.NONE)

            Utils.resetCardStatus()
        }
    }

    /**
     * Maps the tapped control's label to the matching shop progressive flow value; a label not
     * listed sends nothing.
     */
    private fun invokeShopCallback(buttonClicked: String) {
        if (viewModel.appName == "shop") {
            if (buttonClicked == requireContext().resources.getString(R.string.continue_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.CONTINUE)
            } else if (buttonClicked == requireContext().resources.getString(R.string.back_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.BACK)
            } else if (buttonClicked == requireContext().resources.getString(R.string.cross_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.CROSS)
            } else if (buttonClicked == requireContext().resources.getString(R.string.physical_back_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.PHYSICAL_BACK_BUTTON)
            }
        }
    }

    private fun invokeFpShopCallbacks() {
        // Only the shop flow with Fresh Pass enabled and SHOP_FRESH_PASS navigation reports. Only
        // added and updated are told apart, everything else is NONE, and the status is reset
        // afterwards.
        if (viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS") {
            val cardStatus = Utils.cardStatus
            when {
                cardStatus.cardAddedSuccessfully -> {
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY)
                }
                cardStatus.cardUpdated -> {
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.CARD_UPDATED)
                }
                else -> {
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.NONE)
                }
            }
            Utils.resetCardStatus()
        }
    }

    /**
     * Opens the bottom drawer over a dimmed screen, hides the main layout from screen readers and
     * focuses the heading. The drawer-opening methods below share these steps, and hideDrawer
     * undoes them.
     */
    private fun payWithEBT() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Drawer asking to pay with EBT instead of the benefit card; its continue text maps to
     * continueWithEbt in the continue handler.
     */
    private fun payWithEbtNotDs() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.want_to_pay_with_ebt_not_benefit_card)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.want_to_pay_with_ebt_not_benefit_card_drawer_text)
        binding.btnContinueDrawer.text = getString(R.string.continue_with_ebt_card)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_with_ebt_card)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Benefit card version of the drawer; its continue text maps to continuewithDS in the continue
     * handler.
     */
    private fun payWithDsNotEbt() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.want_to_pay_with_benefit_card_not_ebt)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.want_to_pay_with_benefit_card_not_ebt_drawer_text)
        binding.btnContinueDrawer.text = getString(R.string.continue_with_benefit_card)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_with_benefit_card)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Sets the cancel button to the pay_with_another_method_info text, which the SHOP_EDIT_ORDER
     * cancel handler uses to open the add card screen or show the toggle-off error. hideDrawer
     * does not reset this text.
     */
    private fun payWithAnotherMethod() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.pay_with_another_method)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.toggle_off_ebt_message_next_time)
        binding.btnContinueDrawer.text = getString(R.string.continue_btn)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_btn)}${getString(R.string.button_label)}"
        binding.btnCancel.text = getString(R.string.pay_with_another_method_info)
        binding.btnCancel.contentDescription = "${getString(R.string.pay_with_another_method_info)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Sets both the heading that the cancel handler checks and the remove_subs tag that the
     * continue handler checks, then records remove_subs as lastClicked so focus later returns to
     * the message text.
     */
    private fun removeSubstitutionsDrawer() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.remove_substitutions_heading)
        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
        binding.btnContinueDrawer.text = getString(R.string.remove_substitutions_continue_remove)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.remove_substitutions_continue_remove)}${getString(R.string.button_label)}"
        binding.tvDrawerText.visibility = View.GONE
        removeMainScreenAccessibility()
        lastClicked = getString(R.string.remove_subs)
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Heading for removing Fresh Pass with PayPal, and a continue button that reads close. The
     * heading gets a 100 px top margin that hideDrawer does not reset, and the cancel button stays
     * hidden until hideDrawer shows it again.
     */
    private fun showPaypalFpDrawer() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        binding.tvHeading.text = getString(R.string.paypal_fp_drawer_heading)
        val layoutParams = binding.tvHeading.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 100, 0, 0)
        binding.tvHeading.layoutParams = layoutParams
        binding.btnContinueDrawer.text = getString(R.string.wallet_content_desc_close)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.wallet_content_desc_close)}${getString(R.string.button_label)}"
        binding.tvDrawerText.visibility = View.GONE
        binding.btnCancel.visibility = View.GONE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * Public entry for the remove Fresh Pass drawer. The remove text with the remove_fp tag makes
     * the continue handler call removeFreshPass, and remove_fp becomes lastClicked. A checkout
     * analytics event is tracked with the flag set passed here.
     */
    fun removeFreshPassDrawer(
    ) {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text=getString(R.string.remove_fp_heading)
        binding.btnContinueDrawer.text = getString(R.string.remove_substitutions_continue_remove)
        binding.btnContinueDrawer.tag=getString(R.string.remove_fp)
        binding.btnContinueDrawer.contentDescription =
            getString(R.string.remove_substitutions_continue_remove) + getString(R.string.button_label)
        binding.tvDrawerText.visibility=View.GONE
        removeMainScreenAccessibility()
        lastClicked = getString(R.string.remove_fp)
        binding.tvHeading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        WalletAnalyticsHelper.trackWalletEvents(
            action = "checkout|remove-frehpass",
            analyticsScreen = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
            analyticsKeyFlags = WalletAnalyticsHelper.AnalyticsKeyFlags(false, false, false, false, true)
        )
    }

    /**
     * Shows the switching payments sheet over an undimmed screen with the click-absorbing overlay,
     * a checked and disabled toggle, and a styled heading and text. The close text with this
     * heading makes the continue handler close and reload. hideDrawer does not reset the typeface,
     * sizes or colours set here.
     */
    private fun switchingPaymentsDrawer() {
        binding.ivHandle.visibility = View.GONE
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.overlayLayout.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 1f
        binding.mainWalletFragment.alpha = 1f
        binding.imageBottomSheetHeader.visibility = View.VISIBLE
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE

        // The toggle is shown checked and cannot be changed inside this sheet.
        binding.toggleSwitch.isChecked = true
        binding.toggleSwitch.isEnabled = false

        binding.tvHeading.text = getString(R.string.switching_payments_header)
        binding.tvHeading.visibility = View.VISIBLE
        binding.tvHeading.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_semi_bold)
        binding.tvHeading.textSize = 18f
        binding.tvHeading.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black2
            )
        )

        binding.tvDrawerText.text =
            getString(R.string.switching_payments_desc_with_multiple_tenders_selected)
        binding.tvDrawerText.textSize = 14f
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black2
            )
        )

        binding.savedPaymentsBottomSheetLayout.visibility = View.VISIBLE
        binding.btnContinueDrawer.text = getString(R.string.wallet_content_desc_close)
        binding.btnContinueDrawer.visibility = View.VISIBLE

        binding.btnContinueDrawer.contentDescription =
            getString(R.string.wallet_content_desc_close) + getString(R.string.button_label)

        binding.btnCancel.visibility=View.GONE
        removeMainScreenAccessibility()
        binding.btnCloseBottomDrawer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        Utils.dismissProgressDialog()

    }

    /**
     * Restores the drawer's default visibilities, full opacity and screen reader access. Texts,
     * tags and the heading's style stay as the last drawer set them.
     */
    private fun hideDrawer() {
            binding.bottomDrawer.visibility = View.GONE
            binding.overlayLayout.visibility = View.GONE
            binding.savedPaymentsBottomSheetLayout.visibility = View.GONE
            binding.ivHandle.visibility = View.VISIBLE
            binding.imageBottomSheetHeader.visibility = View.GONE
            binding.tvHeading.visibility=View.VISIBLE
            binding.tvDrawerText.visibility=View.VISIBLE
            binding.btnCloseBottomDrawer.visibility = View.GONE
            binding.btnContinueDrawer.visibility=View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            binding.mainWebViewLayout.alpha = 1f
            binding.mainWalletFragment.alpha = 1f
            resetMainScreenAccessibility()
    }

    /**
     * Hides the main layout and all its children from screen readers while a drawer is open.
     */
    private fun removeMainScreenAccessibility() {
        binding.mainWalletFragment.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun resetMainScreenAccessibility() {
        binding.mainWalletFragment.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Moves screen reader focus back to the view that matches lastClicked: the message text, the
     * EBT row or the Direct Spend row; any other value does nothing. lastClicked itself is not
     * cleared here.
     */
    private fun resetMainScreenLastClickedItem() {
        when (lastClicked) {
            getString(R.string.remove_subs) ->
                binding.regainAdaFocus(binding.showErrorText.id)
            getString(R.string.add_ebt_card) ->
                binding.regainAdaFocus(binding.ebtLayout.id)
            getString(R.string.add_ds_card) ->
                binding.regainAdaFocus(binding.directSpendLayout.id)
        }
    }

    /**
     * Closes the progress dialog and starts PayPalActivity with the client token under the
     * paypaltoken key; the result comes back to getPayPalResult.
     */
    private fun launchPayPalActivity() {
        val enterprisePayPalIntent: Intent
        val enterprisePayPalBundle: Bundle?
        enterprisePayPalIntent = Intent(context, PayPalActivity::class.java)
        enterprisePayPalBundle = Bundle()
        enterprisePayPalBundle.putString("paypaltoken", viewModel.payPalClientToken)
        Utils.dismissProgressDialog()
        enterprisePayPalIntent.putExtras(enterprisePayPalBundle)
        getPayPalResult.launch(enterprisePayPalIntent)
    }

    /**
     * Stores the FSA/HSA feature flag for shop and corewallet before loadPayments reads it; other
     * apps keep the stored value.
     */
    private fun fetchAndSaveFsaHsaFeatureFlag() {
        if (viewModel.appName == "shop"
            || viewModel.appName == "corewallet"
        ) Utils.saveFsaHsaFeatureFlagStatus(walletActivity.featureflagsInfo.fsaHsaEnabled)
    }

    /**
     * Copies the flags that earlier screens left in the arguments, then starts tender eligibility
     * for shop and edit order, or payment accounts for every other module, through the
     * connectivity and token check.
     */
    private fun loadPayments() {
        fetchAndSaveFsaHsaFeatureFlag()

        // Only the Fresh Pass flow takes the card-added flag from the arguments
        val isFreshPassFlow = viewModel.appName == "freshPass" || viewModel.appName == "shop" &&
                viewModel.shopSetting.fpShopEnable == true &&
                viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS"
        // Because && binds before ||, this is true for freshPass, or for shop with Fresh Pass
        // enabled and SHOP_FRESH_PASS navigation.
        if (isFreshPassFlow) {
            viewModel.isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) == true
        }

        if (viewModel.walletSettings.module == "shop" || viewModel.walletSettings.module == "SHOP_EDIT_ORDER") {
            // The card type, customer id, FSA/HSA and gift card flags are set on the view model
            // before the tender call, so its handling of the result can read them.
            viewModel.cardType = arguments?.getString(getString(R.string.is_ds_card_added)).toString()
            viewModel.fdCustId = arguments?.getString("fdCustomerId").toString()
            if (Utils.fsaHsaFeatureFlagStatus) {
                viewModel.isFsaHsaCardAdded = arguments?.getString(getString(R.string.is_fsa_hsa_card_added)).toString()
            }
            viewModel.isGiftCardAdded = arguments?.getBoolean(getString(R.string.is_gift_card_added)) ?: false
            callNetworkStatusAndTokenValidation("TenderEligibility")
        } else {
            callNetworkStatusAndTokenValidation("PaymentAccounts")
        }
    }

    /**
     * Goes back as the back button does.
     */
    private fun onBackPressedCallBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Sets the view model's toggle fields to on, sets the toggle-payment flag, tracks the
     * toggle-on event, greys the toggle and applies funds with the fifth argument true.
     */
    private fun handleBannerCashToggleOn() {
        viewModel.isBannerCashToggleOn = true
        viewModel.bannerCashToggleState =
            PaymentInformationViewModel.ToggleState.TOGGLE_ON
        viewModel.isBannerCashToggleStateFlag =
            PaymentInformationViewModel.ToggleState.TOGGLE_ON
        Utils.setTogglePaymentData(true)
        WalletAnalyticsHelper.trackWalletEvents(
            null,
            "banner-cash-toggle-on",
            WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
        )
        binding.bannerCashToggle.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
        viewModel.applyFunds(0.0, 0.0, 0.0, false, true, 1)
    }

    /**
     * The off counterpart: the toggle fields go to off, the default background returns, and
     * applyFunds is called with the fifth argument false.
     */
    private fun handleBannerCashToggleOff() {
        viewModel.isBannerCashToggleOn = false
        viewModel.bannerCashToggleState =
            PaymentInformationViewModel.ToggleState.TOGGLE_OFF
        viewModel.isBannerCashToggleStateFlag =
            PaymentInformationViewModel.ToggleState.TOGGLE_OFF
        Utils.setTogglePaymentData(true)
        WalletAnalyticsHelper.trackWalletEvents(
            null,
            "banner-cash-toggle-off",
            WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
        )
        binding.bannerCashToggle.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
        viewModel.applyFunds(0.0, 0.0, 0.0, false, false, 1)
    }

    /**
     * Tracks the PayPal prompt for corewallet or shop, then shows a custom dialog. Its title is a
     * quote mark, the banner name with its first letter title-cased, and the paypal_alert_title
     * text, so a banner name abc gives "Abc followed by that text. Continue shows a progress
     * dialog and requests the PayPal client token; both buttons dismiss the dialog.
     */
    private fun showAlertDialog() {
        val appName = viewModel.appName
        if (appName == "corewallet") {
            WalletAnalyticsHelper.trackWalletEvents(
                null,
                "account-wallet|paypal",
                WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                false
            )
        } else if (appName == "shop") {
            WalletAnalyticsHelper.trackWalletEvents(
                null,
                "checkout-wallet|paypal",
                WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                false
            )
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_alert_dialog)
        dialog.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background)
        val bannerNameStr = walletActivity.settings.bannerName
        val bannerName =
            bannerNameStr.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        val dialogTitle =
            ("\"" + bannerName + getString(R.string.paypal_alert_title))
        val title = dialog.findViewById<TextView>(R.id.dialog_title)
        val message = dialog.findViewById<TextView>(R.id.dialog_message)
        title.text = dialogTitle
        message.text = getString(R.string.paypal_alert_message)
        dialog.findViewById<View>(R.id.dialog_cancel_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.dialog_continue_button).setOnClickListener {
            Utils.showProgressDialog(walletActivity, false)
            callNetworkStatusAndTokenValidation("PaypalCreateToken")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Acts only when the tender response has a credit card. A just-added card, or banner cash
     * toggled off, gives the card toast and clears the argument; banner cash toggled on gives the
     * banner cash toast, so both toasts can appear in one call. The toggle state is then set to
     * NONE so the next event does not repeat them.
     */
    private fun showEditOrderToast() {

        if (viewModel.creditCardCountViaTenderResponse > 0) {

            // The argument is read again here; a missing key or a missing bundle counts as false.
            isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) == true

            if (isCardAdded || viewModel.bannerCashToggleState
                == PaymentInformationViewModel.ToggleState.TOGGLE_OFF
            ) {
                viewModel.isToastMessageVisible = true
                val cardType = viewModel.defaultCCType.uppercase()
                val cardNumber = viewModel.defaultCCTokenNumber.takeLast(4)
                val editOrderToastMsg =
                    getString(R.string.edit_order_toast_message, cardType, cardNumber)

                Utils.showToast(editOrderToastMsg, walletActivity, binding.paymentContinue)
                isCardAdded = false
                arguments?.remove(getString(R.string.is_card_added))

            }
            if (viewModel.bannerCashToggleState == PaymentInformationViewModel.ToggleState.TOGGLE_ON) {
                viewModel.isToastMessageVisible = true
                val toastMessage = getString(
                    R.string.edit_order_toast_with_banner_cash,
                    Utils.bannerStringUpdate(walletActivity.settings.bannerName)
                )
                Utils.showToast(toastMessage, walletActivity, binding.paymentContinue)
            }
            viewModel.bannerCashToggleState = PaymentInformationViewModel.ToggleState.NONE
        }
    }

   /**
    * PayPal wins when the tender response holds exactly one PayPal account; otherwise exactly one
    * credit card gives the card toast. Either way every card-added flag and argument is cleared
    * afterwards.
    */
   fun showCardAddedToast() {

       if (viewModel.paypalCardCountViaTenderResponse == 1) {
           Utils.showToast(getString(R.string.toast_banner_card_paypal_added), walletActivity, binding.paymentContinue)
           viewModel.isToastMessageVisible = true
       } else if (viewModel.creditCardCountViaTenderResponse == 1) {

           var cardNumber:String = viewModel.defaultCCTokenNumber.takeLast(4)
           Utils.showToast(getString(R.string.toast_banner_card_credit_card_added,
               viewModel.defaultCCType.uppercase(Locale.ROOT),
               cardNumber), walletActivity, binding.paymentContinue)
           viewModel.isToastMessageVisible = true
       }

       isCardAdded = false
       viewModel.isCardAdded = false
       viewModel.isPayPalAdded = false

       viewModel.isFsaHsaCardAdded =""

       arguments?.remove(getString(R.string.is_card_added))
       arguments?.remove(getString(R.string.is_fsa_hsa_card_added))
   }

    /**
     * This method is called to hide the OTP Layout.
     * Used only core wallet
     */
    fun hideOTPUI() {
        // Corewallet only. Hides the OTP layout and the saved list, clears the typed code and the
        // pass code, and closes the keyboard before the gift card screen opens.
        if (viewModel.appName.equals("corewallet")) {
            binding.savedPaymentsParentLayout.visibility = View.GONE
            binding.signInAndOtpLayout.visibility = View.GONE
            binding.otpValidationLayout.otpEditText.clear()
            binding.otpValidationLayout.otpEditText.clearError()
            otpValidationSharedViewModel.passCode = ""
            val imm: InputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.otpValidationLayout.otpEditText.windowToken, 0)
            Utils.hideKeyboard(walletActivity)
        }
    }

    /**
     * Builds one line for each bucket with a positive balance and joins the lines with newlines.
     * Each type is inserted at a fixed index among placeholders, so with a few entries the order
     * is banner cash, EBT food, EBT cash, PayPal, then credit cards. For example a credit card
     * followed by an EBT_SNAP entry: the card goes in at index 10 and the food line at 2, giving
     * food then card.
     */
    private fun getEditOrderDisplayText(balanceAvailableInBucketNames: List<TenderEligibilityAllocationSummary>): String{
        // Eleven placeholders make the fixed insert positions valid; add(index, element) throws
        // when the index is past the list's size.
        var notes: MutableList<String> = mutableListOf("", "", "", "", "", "", "", "", "", "", "")

        var i : Int = 0
        val length = balanceAvailableInBucketNames.size
        while (i < length) {

            when {
                (balanceAvailableInBucketNames[i].paymentType.equals("EBT")) -> {

                    if (balanceAvailableInBucketNames[i].paymentSubType.equals("EBT_SNAP")) {
                        // Each amount text comes from Utils applied to the absolute balance.
                        if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                            notes.add(2, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                                "the EBT food account"))
                        }
                    }
                    else if (balanceAvailableInBucketNames[i].paymentSubType.equals("EBT_CASH")) {
                        if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                            notes.add(4, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                                "the EBT cash account"))
                        }
                    }

                }
                (balanceAvailableInBucketNames[i].paymentType.equals("CREDITCARD")) -> {
                    if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                        // A credit card line names the sub type, the words ending in, and the last
                        // four token characters; entries of types not matched here produce no
                        // line.
                        notes.add(10, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                            balanceAvailableInBucketNames[i].paymentSubType + " " + "ending in" + " " + balanceAvailableInBucketNames[i].tokenNumber.takeLast(4)))
                    }
                }
                (balanceAvailableInBucketNames[i].paymentType.equals("EWALLET")) -> {
                    if (balanceAvailableInBucketNames[i].balanceAmount > 0){
                        notes.add(8, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                            "PayPal account"))
                    }
                }

            }

            i += 1;
        }

        // The banner cash test uses the first BANNERCASH entry's balance, with a missing entry
        // counting as 0.0, but the line shows viewModel.totalBannerCashDeltaAmount. It is inserted
        // at index 0, so it always comes first.
        val balanceAvailableInfo = balanceAvailableInBucketNames.find { it.paymentType == "BANNERCASH" }
        if (balanceAvailableInfo?.balanceAmount ?: 0.0 > 0) {
            notes.add(0, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(viewModel.totalBannerCashDeltaAmount),
                "the ${Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)} Cash account"))
        }

        /** Removing empty strings from list **/
        notes.removeAll(listOf("",""))

       // Empty input, or no positive balance, returns an empty string.
       return notes.joinToString("\n")
   }
}
