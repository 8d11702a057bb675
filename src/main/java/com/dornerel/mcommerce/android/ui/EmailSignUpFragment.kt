/*
 * Runs a bottom sheet dialog that collects an email for deal alerts, submits it through
 * EmailSignUpViewModel and reacts to the outcome. The layout is bound to the view model, and the
 * code switches the visible sheet by setting flags on it such as isProgressBarShown,
 * isShowEmailSignUpSuccess and isShowEmailSignUpFailure. onCreate reads the action trigger,
 * onCreateView builds the view model and binding, and initViews wires the listeners and the
 * observer on observableEmail. onSignUpClicked validates and starts the request, and
 * updateEmailObserver then shows success, an existing-email dialog or the failure sheet. Every
 * dismissal passes through onDismiss, which calls the listener given to setListener, if one was
 * set.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.startTimer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEmailSignupBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailSignUpFragment : BottomSheetDialogFragment(), ErrorEmailExistDialogListener {

    /**
     * Each constant carries the trigger string for one entry point; newInstance takes a plain
     * String, so a caller passes a constant's actionTrigger value.
     */
    enum class ACTIONS(val actionTrigger: String) {
        ADD_TO_CART("cart_add"),
        COUPON_CLIP_ACTION("coupon_clip"),
        REWARD_REDEEM_ACTION("reward_redeem"),
        REDEEMED_REWARDS_TILE("wallet_rewards_tile"),
        CLIPPED_DEALS_TILE("wallet_clipped_tile"),
        UNLIMITED_DELIVERY_CLUB("settings_udc")
    }

    companion object {

        const val REQUEST_KEY = "error_requestKey"

        /**
         *  Email already exists on account service.
         *  if we get this error from account service as respose then show a dialog
         *  with sign in and cancel option.
         */
        const val ERROR_CODE_EMAIL_EXIST = "IACUA0005"

        /**
         * Wait in milliseconds before expandBottomSheet or collapseBottomSheet changes the sheet
         * state.
         */
        const val SCREEN_SCROLL_DELAY_TIME: Long = 200

        /**
          * Delay using kotlin coroutine
        */

        const val DELAY_MS = 300L

        /**
         * Time in milliseconds the email sign up success screen is shown
         */
        const val EMAIL_SIGN_UP_SUCCESS_SCREEN_DISPLAY_TIME = 3000L


        /**
         * Timer name passed to startTimer once a sign up passes validation.
         */
        const val SIGN_UP_TIMER_NAME = "Deals Sign Up Api"

        /**
         * @param actionTrigger Returns Fragment Instance with clicked action trigger name
         */
        @JvmStatic
        fun newInstance(actionTrigger: String = ""): EmailSignUpFragment {
            // The trigger is stored in the arguments bundle; onCreate reads it back with "" as the
            // default, so an omitted or empty trigger both become "".
            return EmailSignUpFragment().apply {
                arguments = Bundle().apply {
                    this.putString(ACTION_TRIGGER, actionTrigger)
                }
            }
        }

        /**
         * Arguments
         */
        private const val ACTION_TRIGGER = "actionTrigger"

    }

    private lateinit var binding: FragmentEmailSignupBinding
    private var container: ViewGroup? = null
    /**
     * Stays null until setListener is called; onDismiss skips the callback when it is null.
     */
    private var mListener: EmailSignUpCallBackListener? = null
    private lateinit var emailSignUpViewModel: EmailSignUpViewModel
    /**
     * Filled in onCreate, which runs before onCreateView, so every analytics payload built in
     * initViews and later carries it.
     */
    private var actionTrigger: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Resize the window when the soft keyboard is shown
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        this.container = container
        // With no attached context, no view is created and initViews never runs.
        context ?: return null
        // ViewModelProvider(this) scopes the view model to this fragment; it must exist before
        // initViews, which binds it and reads from it.
        emailSignUpViewModel = ViewModelProvider(this, EmailSignUpViewModel.Factory(requireContext(), BannerDisclaimerPreferences(Settings.GetSingltone().appContext), AccountRepository(), UserPreferences(context))).get(EmailSignUpViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_signup, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.fragment = this@EmailSignUpFragment
        binding.viewModel = emailSignUpViewModel
        // Sets a flag on the shared UserSession object each time the view is created.
        UserSession.checkEmailPresent = true
        StringUtils.spannableDisclaimerText(requireActivity(),
            getString(R.string.auth_text_mfa_legal_create),
            binding.emailSignUpActionSheet.tvEmail, colorId = R.color.colorPrimaryVariant)

        // Reports the "view" action once per view creation, tagged with the trigger from onCreate.
        val apiPayload = emailSignUpViewModel.prepareAnalyticsData(actionTrigger =  actionTrigger, action =  "view")
        AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_SIGN_UP_VIEW_LOAD_ACTION, apiPayload)

        binding.emailSignUpProgressSheet.textMfaLinking.text = getString(R.string.sign_up_updating_your_email)
        binding.emailSignUpFailureSheet.errorDesc.text = getString(R.string.sign_up_error_alert)

        binding.emailSignUpActionSheet.editTextEmail.addTextChangeListner(object : TextWatcher {
            // Reads the edit text's value rather than s; for example, typing "a" enables submit
            // and clearing the field back to length 0 disables it.
            override fun afterTextChanged(s: Editable) { emailSignUpViewModel.isEmailSubmitButtonEnable =
                binding.emailSignUpActionSheet.editTextEmail.value.length > 0  }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.emailSignUpActionSheet.editTextEmail.setOnUmaEventChangeListener(object :
            UMAEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // Lets the view model show or hide the error view as focus changes; the second
                // argument is always false here.
                emailSignUpViewModel.handleErrorViewVisibilityOnFocusChange(hasFocus, false)
                // Expands the sheet when the field gains focus and collapses it when focus leaves.
                if (hasFocus)
                    expandBottomSheet()
                else
                    collapseBottomSheet()
            }

            override fun onEditorActionListener(view: TextView, actionId: Int, event: KeyEvent?) {
                // event is null for many IME actions, so the safe call lets the Done action alone
                // trigger this; clearing focus also fires onFocusChanged, which collapses again.
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.emailSignUpActionSheet.editTextEmail.clearFocus()
                    collapseBottomSheet()
                }
            }
        })

        // Failure-sheet button: reports "try-again", sets isShowAccountSheet on the view model and
        // re-announces the sheet for TalkBack.
        binding.emailSignUpFailureSheet.loginBtn.setOnClickListener {
            val apiPayload = emailSignUpViewModel.prepareAnalyticsData(actionTrigger =  actionTrigger, action =  "try-again")
            AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_SIGN_UP_TRY_AGAIN_ACTION, apiPayload)

            emailSignUpViewModel.isShowAccountSheet = true
            performTalkBackOnEmailSignUpSheet()
        }

        // Tied to viewLifecycleOwner, so results are delivered only while the view exists.
        emailSignUpViewModel.observableEmail.observe(viewLifecycleOwner, updateEmailObserver)
        initBottomSheetCallBackListener()
        // Keep accessibility focus off the bottom sheet's parent layout
        binding.umaBottomSheet.disableBottomSheetsParentLayoutADAFocus()
        // Gives accessibility focus to the sheet on first display when accessibility is enabled.
        performTalkBackOnEmailSignUpSheet()
    }
    /**
     * Runs in the view's lifecycleScope, so the 200 ms wait is cancelled if the view is destroyed;
     * the behavior is taken from the parent of the fragment's root view.
     */
    private fun expandBottomSheet() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(SCREEN_SCROLL_DELAY_TIME)
            BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only an expanded sheet is collapsed; any other state is left as it is.
     */
    private fun collapseBottomSheet() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(SCREEN_SCROLL_DELAY_TIME)
            val bottomSheetBehavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(requireView().parent as View)
            if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.state) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Applies the custom bottom sheet theme and reads the trigger before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        actionTrigger = arguments?.getString(ACTION_TRIGGER, "").orEmpty()
    }

    /**
     * Announces success, then dismisses after 3000 ms through the view's handler; if view is null,
     * nothing is posted and the sheet stays open.
     */
    private fun navigateAfterDelay() {
        performTalkBackOnView(binding.emailSignUpSuccessSheet.successTv)
        view?.handler?.postDelayed({
            dismiss()
        }, EMAIL_SIGN_UP_SUCCESS_SCREEN_DISPLAY_TIME)
    }

    /**
     * Touching outside or reaching STATE_HIDDEN both dismiss, so these paths also reach onDismiss.
     */
    private fun initBottomSheetCallBackListener() {
        binding.umaBottomSheet.setListener(object : UmaBottomSheet.BottomSheetCallBackListener {
            override fun onTouchOutside(bottomSheet: View?) {
                dismiss()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(newState == BottomSheetBehavior.STATE_HIDDEN)
                    dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Runs after every dismissal (success timeout, cancel, sign in, touch outside or hidden), so
     * the listener is notified whatever the outcome.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener?.let { listener ->
            listener.navigateToNextScreen()
        }

    }

    interface EmailSignUpCallBackListener {
        fun navigateToNextScreen()
    }

    /**
     * Turns the sign-up result into UI state: SUCCESS hides progress, shows success, reports it
     * and schedules dismissal; any other status hides progress, then either opens the
     * existing-email dialog or shows the failure sheet.
     */
    private val updateEmailObserver = Observer<DataWrapper<String>> {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            emailSignUpViewModel.isProgressBarShown = false
            emailSignUpViewModel.isShowEmailSignUpSuccess = true
            val apiPayload = emailSignUpViewModel.prepareAnalyticsData(
                    it.errorCode,
                    it.message,
                    actionTrigger,
                    "success"
                )
                AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_SIGN_UP_VIEW_LOAD_ACTION, apiPayload)
                navigateAfterDelay()

            } else {
                emailSignUpViewModel.isProgressBarShown = false
                // When the error code matches ERROR_CODE_EMAIL_EXIST, the dialog opens only if
                // both the activity and the view model's email are non-null, and no error
                // analytics are sent on this path.
                if (it.errorCode == ERROR_CODE_EMAIL_EXIST) {
                    //Email already registered
                    logDebug("existing_email", "existing email error")
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        emailSignUpViewModel.email?.let { emailId ->
                            ErrorEmailExistDialogFragment.newInstance(emailId, this).show(fragmentManager, "ErrorEmailExistDialogFragment")
                        }
                    }
                } else {
                    // Other errors move accessibility focus to the failure text, report the error
                    // code and message, and show the failure sheet.
                    performTalkBackOnView(binding.emailSignUpFailureSheet.oopsEt)
                    val apiPayload = emailSignUpViewModel.prepareAnalyticsData(
                        errorId =  it.errorCode,
                        errorMessage =  it.message,
                        actionTrigger =  actionTrigger,
                        action =  "error"
                    )
                    AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_SIGN_UP_ERROR_ACTION, apiPayload)
                    emailSignUpViewModel.isShowEmailSignUpFailure = true

                }

            }


    }

    /**
     * Hides the keyboard and clears focus first, then either starts the request or, when
     * validation fails with accessibility on, announces the view model's error message.
     */
    fun onSignUpClicked() {
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        binding.emailSignUpActionSheet.editTextEmail.clearEditTextFocus()
        if (emailSignUpViewModel.isValidated()) {
            startTimer(SIGN_UP_TIMER_NAME)
            // Shows the progress sheet before the request starts, so its text can be announced
            // while the request runs.
            emailSignUpViewModel.isProgressBarShown = true
            performTalkBackOnView(binding.emailSignUpProgressSheet.textMfaLinking)
            emailSignUpViewModel.handleSignUpDealAlerts()
        } else if (Utils.isAccessibilityEnabled(context)) {
            // A TYPE_ANNOUNCEMENT event is spoken by accessibility services without moving focus.
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(emailSignUpViewModel.emailErrorMessage); (context?.getSystemService(
                Context.ACCESSIBILITY_SERVICE
            ) as AccessibilityManager).sendAccessibilityEvent(event)
        }
    }

    /**
     * Clear UI fields for email sign up
     */
    private fun clearUIData() {
        // Resets the view model's screen state, then refreshes the edit text.
        emailSignUpViewModel.resetScreen()
        binding.emailSignUpActionSheet.editTextEmail.update()
    }

    /**
     * Requires the host context to be MainActivity; passes the email to onClickOfSignInSignOut,
     * then dismisses, which also triggers onDismiss.
     */
    override fun signInClicked(email: String) {
        (context as MainActivity).onClickOfSignInSignOut(email)
        dismiss()
    }

    /**
     * Cancelling the existing-email dialog closes this sheet too.
     */
    override fun cancelClicked() {
        dismiss()
    }

    /**
     * Acts only when accessibility is enabled; otherwise nothing happens.
     */
    private fun performTalkBackOnEmailSignUpSheet() {
        if (Utils.isAccessibilityEnabled(context)) {
            binding.umaBottomSheet.performAccessibility()
        }
    }

    /**
     * Uses its own Main-dispatcher scope rather than the view lifecycle, waits 300 ms, then
     * requests input focus and accessibility focus on the view, if it is non-null.
     */
    private fun performTalkBackOnView(view: View?) {
        if (Utils.isAccessibilityEnabled(context)) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(DELAY_MS)
                // move accessibility focus to the view
                view?.requestFocus()
                view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * Must be called before the sheet is dismissed for navigateToNextScreen to be called.
     */
    fun setListener(listener: EmailSignUpCallBackListener) {
        mListener = listener
    }
}
