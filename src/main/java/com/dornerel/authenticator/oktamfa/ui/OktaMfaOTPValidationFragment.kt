/*
 * Runs a one-time-code screen: it reads the navigation arguments into an
 * OktaMfaOTPValidationViewModel, starts a five-minute countdown, and lets the user verify the
 * typed code or ask for a new one. Verify and resend each choose between two view-model calls,
 * depending on OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled and isNewSignInFlow. The
 * LiveData that comes back is watched by a matching observer. That observer stops the analytics
 * timer, then either moves on to session authorization or sends the error code to an inline field
 * error or to navigateToErrorScreen. A successful session hands the token to the MfaAuthCallbacks
 * listener, and callApiAgain maps the request key of each error screen back to resend, verify or
 * session re-authorization.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.LearnMoreBottomSheetInfoFragment
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used as the log tag and as the fragment tag for every learn-more bottom sheet shown from this
 * screen.
 */
private const val TAG = "OktaMfaOTPValidationFragment"

/**
 * Holds all timers and flags for the screen. binding and viewModel are set in onCreateView before
 * initViews reads them, so every handler here assumes both exist.
 */
class OktaMfaOTPValidationFragment  : OktaMfaBaseFragment() {

    companion object {
        /**
         * 30,000 ms period of the repeating accessibility announcement scheduled in
         * callAnalyticsTimer.
         */
        const val COUNT_DOWN_DELAY :Long = 30 * 1000
        /**
         * 5 × 60 × 1000 = 300,000 ms countdown length. The CountDownTimer ticks every 1000 ms, so
         * the text updates about 300 times before onFinish.
         */
        const val COUNT_DOWN_TIMER_TIME :Long = 5 * 60 * 1000
        /**
         * Compared with the error code in both validation observers; a match opens the
         * "signup_requestKey_password_failure" error screen.
         */
        const val ERROR_CODE_PASSWORD_RESET = "CSMS0148"
        /**
         * 1000 ms wait before the timer announcement in focusTimerText;
         * setAccessibilityForTextField triples it to 3000 ms.
         */
        const val ADA_DELAY: Long = 1000
        /**
         * Names passed to startTimer and stopTimer. Each request must be stopped under the same
         * name it was started with, which is why the observers recompute the name from
         * userExisted.
         */
        const val SIGN_IN_OTP_TIMER_NAME = "MFA Sign In Otp Validation Api"
        const val SIGN_UP_OTP_TIMER_NAME = "Mfa Sign Up Otp Validation Api"
        const val SIGN_UP_OTP_RESEND_TIMER_NAME = "MFA Sign Up Resend Otp Validation Api"
        const val SIGN_IN_OTP_RESEND_TIMER_NAME = "MFA Sign In Resend Otp Validation Api"
        const val NEW_SIGN_IN_OTP_TIMER_NAME = "New MFA Sign In Otp Validation Api"
        /**
         * Debug messages chosen in initViews from userType and userExisted.
         */
        const val MFA_EMAIL_SIGN_UP_OTP = "MFA-Email-SignUp-VerifyOTPView Loaded"
        const val MFA_EMAIL_SIGN_IN_OTP = "MFA-Email-SignIn-VerifyOTPView Loaded"
        const val MFA_MOBILE_SIGN_UP_OTP = "MFA-Mobile-SignUp-VerifyOTPView Loaded"
        const val MFA_MOBILE_SIGN_IN_OTP = "MFA-Mobile-SignIn-VerifyOTPView Loaded"

        /**
         * Returns an instance with no arguments. initViews then reads false or null for every key
         * unless a bundle is attached before the view is created.
         */
        @JvmStatic
        fun newInstance() = OktaMfaOTPValidationFragment()
    }

    /**
     * Assigned only in onCreateView when a context is present; every view access in this class
     * goes through it.
     */
    private lateinit var binding: AndAuthOktaMfaOtpValidationFragmentBinding
    /**
     * Replaced each time startCountDownTimer runs and cancelled in onDestroyView, so at most one
     * countdown is live.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Repeating java.util.Timer for accessibility announcements; its task runs on a background
     * thread.
     */
    private var analyticsTimer: Timer? = null
    /**
     * Set true in onFinish and false on every tick. The analytics Timer thread reads it to cancel
     * itself once the code has expired.
     */
    private var isCountDownTimerFinished = false

    private lateinit var viewModel: OktaMfaOTPValidationViewModel
    private var callBackListener: MfaAuthCallbacks? = null
    private var otpEditText: UMAOtpEditText? = null

    /**
     * Becomes true once any code box changes, which only happens when the signup checkbox is
     * visible. onResume resets it. While it is false, focusing the code field scrolls to the
     * bottom.
     */
    private var enableScroll: Boolean = false
    /**
     * Pending delayed-scroll timer; scrollViewToBottom cancels the old one, so only the latest
     * request scrolls.
     */
    private var timer: Timer? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Set when an error code routes to the locked_account screen. Back navigation in the new auth
     * flow then pops through SignUpSignInLandingFragment instead of one entry.
     */
    private var isNavigatedToLockScreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view's height
        // changes and scrollViewToBottom can reveal content hidden behind the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Without a context the method returns null. Android does not call onViewCreated for a
        // null view, so the uninitialized binding is never touched there.
        context?.let {
            // Scoped to this fragment, so the same view model, with its tokens and flags, survives
            // configuration changes.
            viewModel = ViewModelProvider(
                this@OktaMfaOTPValidationFragment,
                OktaMfaOTPValidationViewModel.Factory(
                    requireContext(), OktaMfaRepository()
                )
            ).get(OktaMfaOTPValidationViewModel::class.java)

            binding = DataBindingUtil.inflate(inflater,
                R.layout.and_auth_okta_mfa_otp_validation_fragment, container, false)
            // Has to run after binding and viewModel are assigned, because it reads both.
            initViews()
            return binding.root
        }
        return null
    }

    /**
     * Copies every navigation argument into the view model, wires the texts, listeners and
     * observers, and starts the countdown. It runs once per view creation, so the countdown
     * restarts whenever the view is rebuilt.
     */
    private fun initViews() {
        binding.fragment = this
        binding.viewModel = viewModel
        otpEditText = binding.editTextOtp
        // A missing key, or a missing bundle, yields false, which keeps isNewAuthFlow false.
        viewModel.isNewLandingScreen.set(arguments?.getBoolean("new_landing_screen", false) ?: false)
        viewModel.recycledPhoneLoginFlow = arguments?.getBoolean("recycled-phone-login-flow") ?: false
        // The same "user-type" key fills both userType and userTypeValue. userTypeValue is what
        // onTryDiffOptionClicked returns in its fragment result.
        viewModel.userType = arguments?.getString("user-type")
        viewModel.userTypeValue = arguments?.getString("user-type")
        viewModel.userContactInfo = arguments?.getString("user-value")
        viewModel.userExists = arguments?.getString("user-exists")
        viewModel.stateToken = arguments?.getString("state-token")
        viewModel.isNewSignInFlow.set(arguments?.getBoolean("new_sign_flow", false) ?: false)
        // inStoreAVSI is read only in the new sign-in flow; the V2 resend observer refreshes it
        // later.
        if(viewModel.isNewSignInFlow.get() == true){
            viewModel.inStoreAVSI = arguments?.getString("in_store_avsi", null)
        }
        viewModel.oktaId.set(arguments?.getString("okta_id"))
        startCountDownTimer()
        // The recycled-phone flow records a screen state through OktaMfaDataHelper; every other
        // flow lets the view model send its own analytics.
        if (viewModel.recycledPhoneLoginFlow) {
            trackStateForVerificationCode()
        } else {
            viewModel.analyticsCall()
        }
        // Each disclaimer text is styled only when the view model supplies it. The next two texts
        // open the generic learn-more sheet, while signUpDesc uses getLearnMoreClickAction.
        viewModel.userOtpSentInfo?.let {
            StringUtils.spannableDisclaimerText(
                requireActivity(), it, binding.textWeHave, null, viewModel.userContactInfo,
                R.color.colorPrimaryVariant
            )
        }
        viewModel.userOtpLegalInfo?.let {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                it,
                binding.textByContinuing,
                null,
                viewModel.userContactInfo,
                R.color.colorPrimaryVariant,
                object : StringUtils.OnClickCallBack {
                    override fun onItemClick() {
                        openLearnMoreBottomSheet()
                    }
                }
            )
        }
        viewModel.userPolicy?.let {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                it,
                binding.legal,
                null,
                viewModel.userContactInfo,
                R.color.colorPrimaryVariant,
                object : StringUtils.OnClickCallBack {
                    override fun onItemClick() {
                        openLearnMoreBottomSheet()
                    }
                }
            )
        }
        viewModel.signUpDesc?.let {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                it,
                binding.signupdescription,
                null,
                viewModel.userContactInfo,
                R.color.colorPrimaryVariant,
                getLearnMoreClickAction()
            )
        }
        // The safe cast yields null when the helper's listener is not an MfaAuthCallbacks. The
        // session observers then skip the success callback.
        callBackListener = OktaMfaDataHelper.callbackListener as? MfaAuthCallbacks
        // A true userExisted picks the SIGN_UP message. For example, userType "email" with
        // userExisted false logs MFA_EMAIL_SIGN_IN_OTP.
        val appDLog =  if (viewModel.userType == "email") {
            if (viewModel.userExisted) MFA_EMAIL_SIGN_UP_OTP else MFA_EMAIL_SIGN_IN_OTP
        } else {
            if (viewModel.userExisted) MFA_MOBILE_SIGN_UP_OTP else MFA_MOBILE_SIGN_IN_OTP
        }
        logDebug(TAG, appDLog, true)

        otpEditText?.setOnUmaEventChangeListener(object : UMAOtpEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // Scrolls only when the field gains focus, userExisted is false, and no digit has
                // been typed since the last resume.
                if (hasFocus && (!viewModel.userExisted)) {
                    if (!enableScroll) {
                        // A scroll failure is logged rather than thrown, so focus handling keeps
                        // working.
                        try {
                            scrollViewToBottom()
                        } catch (e: Exception) {
                            logError(TAG, "scrollViewToBottom Error:" + e.message, true)
                        }
                    }
                }
            }

            override fun onEditorActionListener(
                view: TextView?,
                actionId: Int, event: KeyEvent?,
                isEnable: Boolean
            ) {
                // Submits on the Enter key or the Done action, and only when the widget reports
                // isEnable, so incomplete codes are not sent from the keyboard.
                if (((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) && isEnable)
                    onOTPValidationClicked()
            }
        })

        // Only the signup variant watches each box. The continue button is enabled exactly while
        // every box is filled, and any edit turns off the auto-scroll.
        if(viewModel.visibilityCheckboxSignup) {
            otpEditText?.editTexts?.forEach { editText ->
            editText?.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        enableScroll = true
                        binding.btnSignUpContinue.isEnabled = otpEditText?.isAllEditTextsFilled() == true
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }

        // A false value announces that resend is available. Every emission, true or false,
        // restarts the periodic timer announcement.
        viewModel.announceResendEnable.observe(viewLifecycleOwner){
            if(!it) {
                sendAccessibilityEvent(getString(R.string.resend_button_enable))
            }
            callAnalyticsTimer()
        }
        // Checking the box expands the sub text for non-email users. Unchecking does not collapse
        // it here; getLearnMoreClickAction handles collapsing.
        binding.checkboxsignup.setOnCheckedChangeListener { _, isChecked ->
            if(viewModel.userType != "email" && isChecked) {
                binding.signUpDescriptionSubText.visibility = View.VISIBLE
                binding.learnMoreArrow.setImageResource(R.drawable.ic_carrot_selected)
            }
        }
        // SMS users get a 14 dp top margin on the arrow. The layout params must be reassigned for
        // the change to apply.
        if(viewModel.userType == "sms") {
            val params = binding.learnMoreArrow.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_14)
            binding.learnMoreArrow.layoutParams = params
        }
        // Page name used by the base fragment's error analytics, split only by email versus
        // mobile.
        val errorAppDScreen = if(viewModel.userType == "email") "EmailOTPVerification" else "MobileOTPVerification"
        setPageNameForErrorAnalytics(errorAppDScreen, viewModel.userExisted)
    }

    /**
     * Cancels any running countdown first, so a resend restarts from 300,000 ms instead of running
     * two timers that both write otpTimerText.
     */
    private fun startCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(COUNT_DOWN_TIMER_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isCountDownTimerFinished = false
                // The view model formats the remaining milliseconds, for example 299,000 ms, into
                // the timer text shown on screen.
                viewModel.otpTimerText = viewModel.getFormattedTime(millisUntilFinished)
            }

            override fun onFinish() {
                isCountDownTimerFinished = true
                // The activity check skips the UI update if the fragment has been detached when
                // the countdown ends.
                activity?.let {
                    val text = String.format(
                        getString(R.string.otp_count_down_expired_text),
                        getString(R.string.auth_text_mfa_resend)
                    )
                    // Replaces the timer text with the expired message and makes the resend word a
                    // link that calls onResendCodeClicked.
                    StringUtils.spannableOTPInfoText(
                        it, text, binding.textOtpTimer, null, R.color.neutral_high,
                        getString(R.string.auth_text_mfa_resend), R.color.uma_primary_1,
                        onResendCodeClickAction()
                    )
                    // Updates the view model's timer description, then announces it so
                    // screen-reader users hear that the code expired.
                    viewModel.setOtpDesc()
                    focusTimerText()
                }
            }
        }.start()
        // The delegate is installed only if accessibility is on when the countdown starts.
        if (isAccessibilityEnabled()) {
            setAccessibilityDelegate()
        }
    }

    /**
     * Does nothing when accessibility is off. Otherwise it replaces the previous timer and
     * announces the timer description at once and then every 30 s. After the countdown ends, the
     * next run cancels the timer.
     */
    private fun callAnalyticsTimer() {
        if (isAccessibilityEnabled()) {
            analyticsTimer?.cancel()
            val newTimer = Timer()
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread; focusTimerText moves the actual announcement onto
                    // the fragment's lifecycle coroutine scope.
                    if (isCountDownTimerFinished) analyticsTimer?.cancel() else focusTimerText()
                }
            }, 0, COUNT_DOWN_DELAY)
            analyticsTimer = newTimer
        }
    }

    /**
     * Waits ADA_DELAY before announcing the timer description. The coroutine belongs to the
     * fragment's lifecycleScope and is cancelled with it.
     */
    private fun focusTimerText() {
        lifecycleScope.launch {
            delay(ADA_DELAY)
            sendAccessibilityEvent(viewModel.otpTimerDescription)
        }
    }

    /**
     * Screen readers treat the timer text as plain text rather than a button, even when it holds
     * the resend link. Its description is read when each node is built, so it reflects the latest
     * otpTimerDescription.
     */
    private fun setAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(binding.textOtpTimer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false // Set this as not clickable.
                    info.contentDescription = viewModel.otpTimerDescription
                }
            })
    }

    /**
     * Wraps onResendCodeClicked in the callback type that the spannable link requires.
     */
    private fun onResendCodeClickAction(): StringUtils.OnClickCallBack {
        return object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                onResendCodeClicked()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset so that the first focus after returning to the screen scrolls the content up
        // again.
        enableScroll = false
    }

    /**
     * Analytics calls
     */
    private fun trackStateForVerificationCode() {
         // Called only from initViews, in the recycled-phone login flow.
         OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_VERIFICATION_CODE)
    }

    /**
     * Email users get a bottom sheet with the "user_otp_info_click_email" key. Other users toggle
     * the inline sub text and its arrow instead.
     */
    private fun getLearnMoreClickAction(): StringUtils.OnClickCallBack {
        return object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                if (viewModel.userType == "email") {
                    val bottomSheet = LearnMoreBottomSheetInfoFragment()
                    val bundle = Bundle()
                    bundle.putString("learn_more_click", "user_otp_info_click_email")
                    bottomSheet.arguments = bundle
                    bottomSheet.show(childFragmentManager, TAG)
                } else {
                    // Collapses only when the text is visible and the checkbox is unchecked. When
                    // the box is checked, a tap keeps the text visible. INVISIBLE keeps the text's
                    // layout space, so the arrow does not move.
                    if((binding.signUpDescriptionSubText.visibility == View.VISIBLE) && !binding.checkboxsignup.isChecked){
                        binding.signUpDescriptionSubText.visibility = View.INVISIBLE
                        binding.learnMoreArrow.setImageResource(R.drawable.ic_icon_carrot)
                    }else{
                        binding.signUpDescriptionSubText.visibility = View.VISIBLE
                        binding.learnMoreArrow.setImageResource(R.drawable.ic_carrot_selected)
                    }
                }
            }
        }
    }

    /**
     * Public, because the layout gets this fragment through binding.fragment. It opens the sheet
     * with the "user_otp_info_click" key.
     */
    fun openLearnMoreBottomSheet() {
        val bottomSheet = LearnMoreBottomSheetInfoFragment()
        val bundle = Bundle()
        bundle.putString("learn_more_click", "user_otp_info_click")
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends a focus event on the start-over text so accessibility services can report it when
        // the screen opens.
        binding.textStartOver.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Waits 200 ms on a Timer thread, then posts to the scroll view so the scroll runs on the UI
     * thread after the keyboard resize.
     */
    private fun scrollViewToBottom() {
        timer?.cancel()
        val newTimer = Timer()
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                binding.scrollLyt.post {
                val bottom = binding.scrollLyt.getChildAt(binding.scrollLyt.childCount - 1).bottom
                // Distance from the bottom of the viewport to the bottom of the last child plus
                // padding. For example, bottom 1500, padding 20, scrollY 300 and height 1000 give
                // y = 220.
                val y = (bottom + binding.scrollLyt.paddingBottom) -
                        (binding.scrollLyt.scrollY + binding.scrollLyt.height)
                binding.scrollLyt.smoothScrollBy(0, y)
                }
            }
        }, 200)
        timer = newTimer
    }

    /**
     * Hides the keyboard and clears focus first, then chooses how far to pop the back stack.
     */
    fun onBackBtnClicked() {
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        otpEditText?.clearFocus()
        // After the lock screen was shown in the new flow, it pops through
        // SignUpSignInLandingFragment. The new flow otherwise pops one entry, and the old flow
        // pops through OktaMfaSignUpFragment.
        if (isNewAuthFlow() && isNavigatedToLockScreen) {
            parentFragmentManager.popBackStack("SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else if(isNewAuthFlow()) {
            parentFragmentManager.popBackStack()
        } else {
            parentFragmentManager.popBackStack("OktaMfaSignUpFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * In the new sign-in recycled-phone flow, it returns the welcome-back string and pops through
     * SignInFragment. Every other case returns userTypeValue under "try_mobile_request_key" and
     * goes back.
     */
    fun onTryDiffOptionClicked() {
        if(isNewAuthFlowForSignIn()) {
            if(viewModel.recycledPhoneLoginFlow) {
                setFragmentResult("try_different_email_request_key", bundleOf("try_diff_email" to getString(R.string.auth_take_over_welcome_back)))
                parentFragmentManager.popBackStack("SignInFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            }
        }
        setFragmentResult("try_mobile_request_key", bundleOf("try_diff_mobile" to viewModel.userTypeValue))
        onBackBtnClicked()
    }

    /**
     * Only the old flow sends the start-over result; both flows then go back.
     */
    fun onStartOverClicked() {
        if(!isNewAuthFlow()){
            setFragmentResult("start_over_back_req_key", bundleOf("start_over_back" to true))
        }
        onBackBtnClicked()
    }

    /**
     * Needs a context and a network connection; otherwise it shows the network dialog and sends
     * nothing. The continue button is disabled before the request so that a second tap cannot send
     * a duplicate.
     */
    fun onOTPValidationClicked() {
        if (context != null && NetworkUtils.isNetworkAvailable(requireContext())) {
            binding.btnSignUpContinue.isEnabled = false
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
            // Picks the same branch as callOTPValidationApiBasedOnFlagCheck, so the name started
            // here matches the one the observer stops.
            val timerName =
                if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled &&
                    viewModel.isNewSignInFlow.get() == true
                ) {
                    NEW_SIGN_IN_OTP_TIMER_NAME
                } else {
                    if (viewModel.userExisted) SIGN_UP_OTP_TIMER_NAME else SIGN_IN_OTP_TIMER_NAME
                }
            startTimer(timerName)
            viewModel.isProgressBarShown = true
            val stateToken = viewModel.stateToken
            // Missing arguments become empty strings, or false for the optional flag.
            val factorId = arguments?.getString("factor-id", "") ?: ""
            val userId = arguments?.getString("user-id", "") ?: ""
            val profileLogin = arguments?.getString("profile-login", "") ?: ""
            val isSignupUserObjectOptional = arguments?.getBoolean("signup-user-object-optional", false) ?: false
            viewModel.passCode = otpEditText?.getText().toString()
            var isMarket: String? = null
            var isUserExistForPhone: String? = null
            // Without the signup checkbox, term stays "Y" and the opt-in values and factorTypes
            // stay null. For example, SMS with the checkbox checked sends isUserExistForPhone "A",
            // term "A" and factorTypes "sms", with isMarket null.
            var term = "Y"
            val factorTypes: String?
            if (viewModel.userType == "email" && viewModel.visibilityCheckboxSignup) {
                isMarket = if (binding.checkboxsignup.isChecked) "A" else "D"
                term = "A"
                factorTypes = "email"
            } else if (viewModel.visibilityCheckboxSignup) {
                isUserExistForPhone = if (binding.checkboxsignup.isChecked) "A" else "D"
                term = "A"
                factorTypes = "sms"
            } else {
                factorTypes = null
            }
            // The verify attempt is logged only in the new UI flows.
            if (getNewUISignInOrSignUp() != "Old_Ui") {
                logDebug(TAG, OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Verify_OTP", getNewUISignInOrSignUp(), getUserType(), true), true)
            }
            callOTPValidationApiBasedOnFlagCheck(
                factorId,
                stateToken,
                userId,
                profileLogin,
                isSignupUserObjectOptional,
                isUserExistForPhone,
                isMarket,
                term,
                factorTypes
            )
        } else {
            showNetworkAlertDialog(context)
        }
    }

    /**
     * Labels the flow for analytics. New sign-in requires the feature flag, the new landing screen
     * and the new sign-in flow; the flag plus the landing screen alone is sign-up; anything else
     * is "Old_Ui".
     */
    private fun getNewUISignInOrSignUp(): String {
        return if (isNewAuthFlowForSignIn()) "New_Sign_In" else if (isNewAuthFlow() && !isNewAuthFlowForSignIn()) "New_Sign_Up" else "Old_Ui"
    }

    /**
     * Email maps to "email"; every other user type, SMS included, maps to "user-phone".
     */
    private fun getUserType(): String {
        return if (viewModel.userType == "email") "email" else "user-phone"
    }

    /**
     * The V2 sign-in call sends only factorId, stateToken and otpConfig. The other path also sends
     * the user, profile and opt-in values, with a null term sent as "".
     */
    private fun callOTPValidationApiBasedOnFlagCheck(factorId: String, stateToken: String?, userId: String, profileLogin: String, isSignupUserObjectOptional: Boolean, isUserExistForPhone: String?,
        isMarket: String?, term: String?, factorTypes: String?) {
        if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled) {
            if (viewModel.isNewSignInFlow.get() == true) {
                viewModel.postOTPValidationDetailsSignInV2(factorId, stateToken, OktaMfaDataHelper.otpConfig)
                    ?.observe(viewLifecycleOwner, oktaValidateSigInOTPObserver)
                return
            }
        }
        viewModel.postOTPValidationDetails(
            factorId, stateToken, userId, profileLogin,
            isSignupUserObjectOptional, OktaMfaDataHelper.otpConfig,
            isUserExistForPhone, isMarket, term ?: "", factorTypes
        )?.observe(viewLifecycleOwner, oktaValidateOTPObserver)
    }

    /**
     * Handles the result of the original validation call. On success it stores the session token
     * and starts session authorization. On failure it sends the error code to an error screen or
     * to an inline field error, and then always hides progress, records analytics and refocuses
     * the field.
     */
    private val oktaValidateOTPObserver = Observer<DataWrapper<OktaMfaOTPResponse>> {
        stopTimer(if (viewModel.userExisted) SIGN_UP_OTP_TIMER_NAME else SIGN_IN_OTP_TIMER_NAME)
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            if (getNewUISignInOrSignUp() != "Old_Ui") {
                logDebug(
                    TAG, OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant(
                        "Verify_OTP", getNewUISignInOrSignUp(), getUserType(), false, true), true)
            }
            // Stored so that callApiAgain can run authorization again without a new code.
            viewModel.sessionToken = it.data?.sessionToken ?: ""
            viewModel.authorizeSessionClient(viewModel.sessionToken)
            // LiveData ignores a second observe call with the same observer and owner, so repeated
            // successes do not stack observers.
            viewModel.oktaSessionLiveData.observe(viewLifecycleOwner, oktaSessionObserver)
        } else {
            if (getNewUISignInOrSignUp() != "Old_Ui") {
                logError(
                    OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Verify_OTP",
                        getNewUISignInOrSignUp(), getUserType(), false, false, true),
                    "failedTransaction:errorCode : ${it.errorCode}, errorString : ${it.message}", true)
            }
            var snackBarMsg: String
            // customErrorObject must hold a Boolean. A true value opens "verify_otp_requestKey",
            // which callApiAgain maps back to onOTPValidationClicked.
            if (it.customErrorObject as Boolean) {
                snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                navigateToErrorScreen("verify_otp_requestKey", snackBarMsg)
            } else {
                if (it.errorCode == ERROR_CODE_PASSWORD_RESET) {
                    snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    navigateToErrorScreen("signup_requestKey_password_failure", snackBarMsg, viewModel.userContactInfo)
                } else if (it.errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
                    // Marks the lock screen so onBackBtnClicked pops further in the new auth flow.
                    isNavigatedToLockScreen = true
                    snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    navigateToErrorScreen("locked_account", snackBarMsg, viewModel.userContactInfo)
                } else if (it.errorCode == "CSMS0120" ||
                    it.errorCode == "CSMS0139" ||
                    it.errorCode == "CSMS0043"
                ) {
                    // These three codes stay on this screen. The field shows an error, the view
                    // model sets its message, and the call with no argument announces
                    // otpErrorMessage.
                    otpEditText?.setShowError(true)
                    viewModel.otpError(it.errorCode)
                    sendAccessibilityEvent()
                } else {
                    // Any other code opens "otp_requestKey", whose retry in the old flow is a
                    // resend.
                    snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                    navigateToErrorScreen("otp_requestKey", snackBarMsg)
                }
                // Every branch except the custom-error case clears the typed digits.
                otpEditText?.clear()
            }
            viewModel.isProgressBarShown = false
            otpEditText?.clearFocus()
            viewModel.analyticsTrackErrorAction(it.errorCode, it.message)
            // Moves accessibility focus to the code field after 3 s.
            setAccessibilityForTextField()
        }
    }

    /**
     * V2 counterpart of oktaValidateOTPObserver. The error is logged only while
     * isTrackAppDCodeIssuesEnabled is false, matching codes are checked first, CSMS0160 opens the
     * deactivate screen, and the request keys are the ones callApiAgain handles for new sign-in.
     */
    private val oktaValidateSigInOTPObserver =
        Observer<DataWrapper<OktaMfaOTPResponse>> {
            stopTimer(NEW_SIGN_IN_OTP_TIMER_NAME)
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                logDebug(TAG,
                    OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Verify_OTP",
                        "New_Sign_In", getUserType(), false, true), true)
                viewModel.sessionToken = it.data?.sessionToken ?: ""
                viewModel.authorizeSessionClient(viewModel.sessionToken)
                viewModel.oktaSessionLiveData.observe(
                    viewLifecycleOwner,
                    newOktaSessionObserver
                )
            } else {
                if(!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                    logError(OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Verify_OTP", "New_Sign_In", getUserType(), false, false, true), "failedTransaction:errorCode : ${it.errorCode}, errorString : ${it.message}", true)
                }
                var snackBarMsg: String
                // A custom error, or a code accepted by Util.isMatchingWithVerifyOtpResponseCode,
                // opens "new_verify_otp_requestKey", which retries verification.
                if ((it.customErrorObject as Boolean) || Util.isMatchingWithVerifyOtpResponseCode(it.errorCode)) {
                    snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                    navigateToErrorScreen("new_verify_otp_requestKey", snackBarMsg)
                } else {
                    if (it.errorCode == ERROR_CODE_PASSWORD_RESET) {
                        snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                        navigateToErrorScreen("signup_requestKey_password_failure", snackBarMsg, viewModel.userContactInfo)
                    } else if (it.errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
                        isNavigatedToLockScreen = true
                        snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                        navigateToErrorScreen("locked_account", snackBarMsg, viewModel.userContactInfo)
                    } else if (it.errorCode == Util.AuthApiResponseCode.CSMS0160.toString()) {
                        snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                        navigateToErrorScreen("deactivate_account", snackBarMsg, viewModel.userContactInfo)
                    } else if (it.errorCode == "CSMS0120" ||
                        it.errorCode == "CSMS0139" ||
                        it.errorCode == "CSMS0043"
                    ) {
                        otpEditText?.setShowError(true)
                        viewModel.otpError(it.errorCode)
                        sendAccessibilityEvent()
                    } else {
                        snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                        // "new_otp_requestKey" retries as a resend, not as another verification.
                        navigateToErrorScreen("new_otp_requestKey", snackBarMsg)
                    }
                    otpEditText?.clear()
                }
                viewModel.isProgressBarShown = false
                otpEditText?.clearFocus()
                viewModel.analyticsTrackErrorAction(it.errorCode, it.message)
                setAccessibilityForTextField()
            }
        }
    /**
     * Handles the original resend call. On success it stores the new state token for the next
     * verify and restarts the countdown. On failure it routes by error code.
     */
    private val oktaResendCodeObserver =
        Observer<DataWrapper<OktaMfaResendResponse>> {
            stopTimer(if (viewModel.userExisted) SIGN_UP_OTP_RESEND_TIMER_NAME else SIGN_IN_OTP_RESEND_TIMER_NAME)
            // Progress is hidden before the status check, so it is hidden on both success and
            // failure.
            viewModel.isProgressBarShown = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                if (getNewUISignInOrSignUp() != "Old_Ui") {
                    logDebug(
                        TAG, OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant(
                            "Resend_OTP", getNewUISignInOrSignUp(), getUserType(), false, true), true)
                }
                // The next verify or resend reads viewModel.stateToken, so it uses the token
                // returned here.
                viewModel.stateToken = it.data?.stateToken
                viewModel.setResendCodeAPIWaitTimer()
                startCountDownTimer()
                sendAccessibilityEvent(getString(R.string.auth_wait_time_text))
            } else {
                if (getNewUISignInOrSignUp() != "Old_Ui") {
                    logError(OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Resend_OTP", getNewUISignInOrSignUp(), getUserType(), false, false, true),
                        "failedTransaction:errorCode : ${it.errorCode}, errorString : ${it.message}", true)
                }
                // A missing or empty code opens "otp_requestKey", whose retry repeats the resend.
                if (it.errorCode.isNullOrEmpty()) {
                    viewModel.isProgressBarShown = false
                    val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                    navigateToErrorScreen("otp_requestKey", snackBarMsg)
                } else if ( it.errorCode == "CSMS0120" ||
                    it.errorCode == "CSMS0139" ||
                    it.errorCode == "CSMS0043"
                ) {
                    // Unlike validation, these codes only set the view-model error message; the
                    // field is neither marked nor cleared.
                    viewModel.otpError(it.errorCode)
                } else if (it.errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
                    isNavigatedToLockScreen = true
                    val snackBarMsg = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    navigateToErrorScreen("locked_account", snackBarMsg, viewModel.userContactInfo)
                } else {
                    val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                    navigateToErrorScreen("otp_requestKey", snackBarMsg)
                }
                // Every failure hides the keyboard and announces otpErrorMessage.
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                sendAccessibilityEvent()
                viewModel.analyticsTrackErrorAction(it.errorCode, it.message)
            }
        }
    /**
     * V2 resend handler. It also refreshes inStoreAVSI in the new sign-in flow, always logs its
     * error, has no lock-screen branch, and uses "new_otp_requestKey" so that retry repeats the
     * resend.
     */
    private val oktaResendV2CodeObserver = Observer<DataWrapper<OktaMfaResendResponse>> {
        stopTimer(if (viewModel.userExisted) SIGN_UP_OTP_RESEND_TIMER_NAME else SIGN_IN_OTP_RESEND_TIMER_NAME)
        viewModel.isProgressBarShown = false
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            logDebug(TAG,
                OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Resend_OTP",
                    "New_Sign_In", getUserType(), false, true), true
            )
            viewModel.stateToken = it.data?.stateToken
            viewModel.setResendCodeAPIWaitTimer()
            if (viewModel.isNewSignInFlow.get() == true) {
                viewModel.inStoreAVSI = it.data?.avsi
            }
            startCountDownTimer()
            sendAccessibilityEvent(getString(R.string.auth_wait_time_text))
        } else {
            logError(
                OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant(
                    "Resend_OTP",
                    "New_Sign_In",
                    getUserType(), false, false, true),
                "failedTransaction:errorCode : ${it.errorCode}, errorString : ${it.message}", true)
            if (it.errorCode.isNullOrEmpty()) {
                viewModel.isProgressBarShown = false
                val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                navigateToErrorScreen("new_otp_requestKey", snackBarMsg)
            } else if (it.errorCode == "CSMS0120" ||
                it.errorCode == "CSMS0139" ||
                it.errorCode == "CSMS0043"
            ) {
                viewModel.otpError(it.errorCode)
            } else {
                val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                navigateToErrorScreen("new_otp_requestKey", snackBarMsg)
            }
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
            sendAccessibilityEvent()
            viewModel.analyticsTrackErrorAction(it.errorCode, it.message)
        }
    }

    /**
     * Session result for the original flow. On success it clears the stack and passes the token,
     * analytics data and opt-in choice to the listener. On failure it opens "otp_requestKey",
     * which callApiAgain turns into a resend.
     */
    private val oktaSessionObserver =
        Observer<DataWrapper<OktaAccessToken>> {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                clearStack()
                val appdData = OktaMfaDataHelper.analyticTrackActionWithUser("create-account-success", viewModel.analyticsScreen)
                val map: HashMap<String, Boolean> = HashMap()
                // The opt-in map gets exactly one entry when the signup checkbox is shown:
                // opt_in_email for email users, opt_in_sms otherwise. With no checkbox it stays
                // empty.
                if(viewModel.visibilityCheckboxSignup) {
                    if(viewModel.userType == "email") {
                        map["opt_in_email"] = binding.checkboxsignup.isChecked
                    }else{
                        map["opt_in_sms"] = binding.checkboxsignup.isChecked
                    }
                }
                // Skipped when the listener is null. isUserNotExisted is the negation of
                // userExisted.
                callBackListener?.onOktaMfaTokenSuccess(it.data,
                    appdData, isMfaSsoFlow = false, isUserNotExisted = !viewModel.userExisted, isEmailFlow = viewModel.userType == "email",
                        isGuestFlow = false, emailSMSOptChoiceAnalytics = map, viewModel.recycledPhoneLoginFlow, isNewAuthFlow())
            } else {
                viewModel.isProgressBarShown = false
                val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                navigateToErrorScreen("otp_requestKey", snackBarMsg)
            }
        }
    /**
     * Same as oktaSessionObserver, except its failure key "okta_session_request_key" matches no
     * key in callApiAgainBasedOnFlagCheck. A retry therefore re-runs authorizeSessionClient with
     * the stored token.
     */
    private val newOktaSessionObserver =
        Observer<DataWrapper<OktaAccessToken>> {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                clearStack()
                val appdData = OktaMfaDataHelper.analyticTrackActionWithUser("create-account-success", viewModel.analyticsScreen)
                val map: HashMap<String, Boolean> = HashMap()
                if(viewModel.visibilityCheckboxSignup) {
                    if(viewModel.userType == "email") {
                        map["opt_in_email"] = binding.checkboxsignup.isChecked
                    } else{
                        map["opt_in_sms"] = binding.checkboxsignup.isChecked
                    }
                }
                callBackListener?.onOktaMfaTokenSuccess(it.data,
                    appdData, isMfaSsoFlow = false, isUserNotExisted = !viewModel.userExisted, isEmailFlow = viewModel.userType == "email",
                    isGuestFlow = false, emailSMSOptChoiceAnalytics = map, viewModel.recycledPhoneLoginFlow, isNewAuthFlow())
            } else {
                viewModel.isProgressBarShown = false
                val snackBarMsg = getString(R.string.auth_text_mfa_start_over)
                navigateToErrorScreen("okta_session_request_key", snackBarMsg)
            }
        }

    /**
     * The network check runs only when a context exists. Clearing the digits and showing progress
     * happens before the request.
     */
    fun onResendCodeClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showNetworkAlertDialog(context)
                return
            }
        }
        val timerName =
            if (viewModel.userExisted) SIGN_UP_OTP_RESEND_TIMER_NAME else SIGN_IN_OTP_RESEND_TIMER_NAME
        startTimer(timerName)
        otpEditText?.clear()
        otpEditText?.clearFocus()
        viewModel.isProgressBarShown = true
        // The new sign-in flow tracks email or mobile separately; every other flow tracks the
        // mobile resend action.
        if (isNewAuthFlowForSignIn()) {
            trackActionForNewResendOTP()
        } else {
            trackActionForResendOTP()
        }
        if(getNewUISignInOrSignUp() != "Old_Ui") {
            logDebug(TAG, OktaMfaDataHelper.getVerifyOrResendOTPAppDConstant("Resend_OTP", getNewUISignInOrSignUp(), getUserType(), true), true)
        }
        val stateToken = viewModel.stateToken
        val factorId = arguments?.getString("factor-id", "") ?: ""
        // "expires-at" is read only for resend and passed to both resend calls.
        val expirationTime = arguments?.getString("expires-at", "") ?: ""
        val userId = arguments?.getString("user-id", "") ?: ""
        val profileLogin = arguments?.getString("profile-login", "") ?: ""
        val isSignupUserObjectOptional = arguments?.getBoolean("signup-user-object-optional", false) ?: false
        callResendApiBasedOnFlagCheck(factorId, stateToken, expirationTime, userId, profileLogin, isSignupUserObjectOptional)
    }
    /**
     * Uses the same gate as verification, so a flow always verifies and resends through the same
     * API version.
     */
    private fun callResendApiBasedOnFlagCheck(
        factorId: String, stateToken: String?, expirationTime: String, userId: String, profileLogin: String, isSignupUserObjectOptional: Boolean
    ) {
        if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled) {
            if (viewModel.isNewSignInFlow.get() == true) {
                viewModel.resendAuthorizationV2(factorId, stateToken, expirationTime, OktaMfaDataHelper.otpConfig)?.observe(
                    viewLifecycleOwner,
                    oktaResendV2CodeObserver
                )
                return
            }
        }
        viewModel.resendAuthorization(
            factorId, stateToken, expirationTime, userId, profileLogin, isSignupUserObjectOptional,
            OktaMfaDataHelper.otpConfig
        )?.observe(viewLifecycleOwner, oktaResendCodeObserver)
    }
    /**
     * Tracks the mobile resend action whatever the user type.
     */
    private fun trackActionForResendOTP() {
        OktaMfaDataHelper.trackAction("otp-mobile-verification-code|resend-code", AnalyticsScreen.OKTA_VERIFICATION_CODE)
    }

    private fun trackActionForNewResendOTP() {
        if (viewModel.userType == "email") {
            OktaMfaDataHelper.trackAction("otp-email-verification-code|resend-code", AnalyticsScreen.OKTA_EMAIL_VERIFICATION_CODE)
        } else {
            OktaMfaDataHelper.trackAction("otp-mobile-verification-code|resend-code", AnalyticsScreen.OKTA_VERIFICATION_CODE)
        }
    }
    /**
     * Flips the expanded flag, then sets the end drawable to match and announces the new state. A
     * null context leaves the drawable empty and skips the announcement.
     */
    fun onDidNotGetACodeTitleClicked() {
        viewModel.didNotGetACodeExpanded = !viewModel.didNotGetACodeExpanded
        binding.didNotGetACodeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, if (viewModel.didNotGetACodeExpanded) context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_carrot_selected
                )
            } else context?.let { ContextCompat.getDrawable(it, R.drawable.ic_icon_carrot) }, null)
        context?.let {binding.didNotGetACodeTitle.announceForAccessibility(it.getString(if (viewModel.didNotGetACodeExpanded) R.string.auth_status_expanded_ADA
        else R.string.auth_status_collapsed_ADA))}
    }

    private fun isNewAuthFlowForSignIn(): Boolean {
        // True only when isNewAuthFlow holds and isNewSignInFlow is true.
        return isNewAuthFlow() && (viewModel.isNewSignInFlow.get() == true)
    }

    private fun isNewAuthFlow(): Boolean {
        // The elvis operator binds tighter than &&, so a null isNewLandingScreen counts as false
        // rather than making the whole expression false.
        return OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled && viewModel.isNewLandingScreen.get() ?: false
    }

    /**
     * The base fragment's handling runs first, then this screen's request-key dispatch.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        callApiAgainBasedOnFlagCheck(requestKey)
    }
    /**
     * Maps error-screen keys back to an action. In new sign-in, "new_otp_requestKey" and
     * "send_code_via_email_requestKey" resend and "new_verify_otp_requestKey" verifies. In other
     * flows, "otp_requestKey" and "send_code_via_email_requestKey" resend and
     * "verify_otp_requestKey" verifies. Any other key, for example "locked_account", re-authorizes
     * with the stored session token.
     */
    private fun callApiAgainBasedOnFlagCheck(requestKey: String) {
        if (isNewAuthFlowForSignIn()) {
            if (requestKey == "new_otp_requestKey" || requestKey == "send_code_via_email_requestKey") {
                onResendCodeClicked()
                return
            }
            if (requestKey == "new_verify_otp_requestKey") {
                onOTPValidationClicked()
                return
            }
            // The fallback shows progress and repeats session authorization with the token saved
            // by the last successful verify.
            viewModel.isProgressBarShown = true
            viewModel.authorizeSessionClient(viewModel.sessionToken)
        } else {
            if (requestKey == "otp_requestKey") {
                onResendCodeClicked()
                return
            }
            if (requestKey == "verify_otp_requestKey") {
                onOTPValidationClicked()
                return
            }
            if (requestKey == "send_code_via_email_requestKey") {
                onResendCodeClicked()
                return
            }
            viewModel.isProgressBarShown = true
            viewModel.authorizeSessionClient(viewModel.sessionToken)
        }
    }

    /**
     * Start over from the base class reuses the button's behaviour, including the old-flow
     * fragment result.
     */
    override fun callStartOver() {
        super.callStartOver()
        onStartOverClicked()
    }

    /**
     * Sends an announcement only while accessibility is on. A null or empty message falls back to
     * viewModel.otpErrorMessage, which is how error handlers announce the current error.
     */
    fun sendAccessibilityEvent(accMsg: String? = null) {
        if (isAccessibilityEnabled()) {
           val event = AccessibilityEvent.obtain()
            event.eventType = TYPE_ANNOUNCEMENT
            if (accMsg.isNullOrEmpty()) {
                event.text.add(viewModel.otpErrorMessage)
            } else {
                event.text.add(accMsg)
            }
            val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Waits 3000 ms, then sends a focus event on the code field once it is laid out. doOnLayout
     * runs at once if layout is already complete.
     */
    private fun setAccessibilityForTextField() {
        if (isAccessibilityEnabled()) {
            Handler(Looper.getMainLooper()).postDelayed({
                otpEditText?.doOnLayout {
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }, ADA_DELAY * 3)
        }
    }

    /**
     * Cancels the countdown, scroll timer and announcement timer, and drops the listener and field
     * references, so no callback touches the destroyed view afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        runnable?.let { handler?.removeCallbacks(it) }
        handler = null
        runnable = null
        callBackListener = null
        timer?.cancel()
        timer = null
        otpEditText = null
        countDownTimer?.cancel()
        countDownTimer = null
        analyticsTimer?.cancel()
        analyticsTimer = null
    }
}
