/*
 * Runs one step of a merge-account flow in which the user retypes the email or phone of a matching
 * account to verify it. initView takes the first account in the list that is unverified and
 * untried, and sets the field up for email or phone input. Every text change runs validation,
 * which turns the continue action on or off. Continue comes from the binding listener or the
 * keyboard's done action; it starts a view-model request whose observer sends the result down a
 * success or failure path. navigateToNextScreen then picks the next destination from the updated
 * account list, which it passes along under the same bundle key.
 */
package com.gg.uma.feature.mergeaccount.ui

import com.dornerel.coreui.components.ProgressiveSlider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.VerifyAccounts
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel
import com.dornerel.authenticator.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MergeAccountEmailPhoneVerificationFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MergeAccountEmailPhoneVerificationFrag : BaseFragment(R.layout.merge_account_email_phone_verification_fragment),
    DeeplinkProtocol, OnClick<Any> {

    companion object {
        /**
         * Milliseconds that setAccessibilityForTextField waits before announcing the input field
         * again after a failed validation.
         */
        const val EDIT_FIELD_DELAY: Long = 3000
        /**
         * Failed attempts allowed for one account; once getCurrentAccountAttemptCount reaches it,
         * handleFailureCase leaves the screen instead of showing an inline error.
         */
        const val TOTAL_ATTEMPT_COUNT: Int = 3
        const val CURRENT_STEP: Int = 2
    }

    /**
     * Fragment-scoped view model built by its Factory; viewModels is lazy, so the context passed
     * to UserPreferences is read on first access, in onViewCreated.
     */
    private val emailPhoneVerificationViewModel: MergeAccountEmailPhoneVerificationViewModel by viewModels {
        MergeAccountEmailPhoneVerificationViewModel.Factory(
            ProfileRepository(),
            UserPreferences(context)
        )
    }
    /**
     * Set in onViewCreated and cleared in onDestroyView; delayed callbacks read it with safe
     * calls, so they do nothing once the view is gone.
     */
    private var binding: MergeAccountEmailPhoneVerificationFragmentBinding? = null
    /**
     * Holds the last snackbar shown so hideSnackBar can dismiss it on close or back.
     */
    private var customSnackBar: CustomSnackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the layout that BaseFragment already inflated from the id given to its
        // constructor.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = emailPhoneVerificationViewModel
            it.listener = this
        }
        initView()
        focusBackButton()
    }

    private fun initView() {
        // When the argument is absent, the view model keeps the list it already holds.
        arguments?.getParcelableArrayList<MergeAccountInfoModel>("merge_account_bundle_data")
            ?.let {
                emailPhoneVerificationViewModel.matchingAccountList = it
            }
        // Picks the first account that is both unverified and never attempted. For a list [A
        // verified, B unverified with 0 attempts, C unverified with 0 attempts] this yields B. An
        // account that used up its attempts has a nonzero count and is skipped.
        emailPhoneVerificationViewModel.currentlyVerifyingAccount =
            emailPhoneVerificationViewModel.matchingAccountList.find { !it.verifyStatus && it.attemptCount == 0 }
        // With no such account, isEmailFlow and emailOrPhone keep their previous values.
        emailPhoneVerificationViewModel.currentlyVerifyingAccount?.let {
            emailPhoneVerificationViewModel.isEmailFlow =
                emailPhoneVerificationViewModel.currentlyVerifyingAccount?.isEmailFlow ?: false
            // The elvis after it.phone binds only to the else branch, so each flow falls back to
            // an empty string independently.
            emailPhoneVerificationViewModel.emailOrPhone =
                if (emailPhoneVerificationViewModel.isEmailFlow) (it.email ?: "") else it.phone
                    ?: ""
        }
        binding?.apply {
            mergeAccountHeader.progressiveSelectorComposeView.setContent {
                // Header progress shows step 2 of 3.
                ProgressiveSlider(totalStep = 3, currentStep = 2)
            }
            mergeAccountHeader.maBackIcon.setOnClickListener {
                onCloseClicked()
            }
            mergeAccountHeader.maCloseIcon.setOnClickListener {
                (parentFragment?.parentFragment as? MergeAccountContainerFragment)?.exitMergeAccountFlow()
            }
            // Registered before the validation watcher below, so it is notified first on every
            // change. It is added only in the phone flow.
            if (!emailPhoneVerificationViewModel.isEmailFlow) edMergeAccountEmailOrPhone.editTextView?.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(Locale.US.country)
            )
            edMergeAccountEmailOrPhone.setEditTextHint(
                if (emailPhoneVerificationViewModel.isEmailFlow)
                    getString(R.string.feedback_email_label)
                else
                    getString(R.string.hint_phone_number)
            )
            // Chooses an email keyboard or a phone keypad to match the flow.
            edMergeAccountEmailOrPhone.editTextView?.inputType =
                if (emailPhoneVerificationViewModel.isEmailFlow) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                } else {
                    InputType.TYPE_CLASS_PHONE
                }

            edMergeAccountEmailOrPhone.editTextView?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Mirrors the text into the view model, then revalidates on every edit. In the
                // phone flow it caps the field at 14 characters, a count that includes the
                // characters the formatting watcher inserts.
                override fun afterTextChanged(text: Editable?) {
                    emailPhoneVerificationViewModel.emailOrPhoneEditText.set(text.toString())
                    if (!emailPhoneVerificationViewModel.isEmailFlow && text != null) {
                        text.filters = arrayOf(InputFilter.LengthFilter(14))
                    }
                    handleEmailOrPhoneValidation(text.toString())
                }
            })

            // Draws the field border according to its focus state.
            edMergeAccountEmailOrPhone.setOnFocusChangeListener { _, hasFocus ->
                edMergeAccountEmailOrPhone.updateUMAExtEdittextBorder(hasFocus)
            }

            // Done runs the same validation synchronously and continues only if that enabled the
            // button. Returning false leaves the event unconsumed, so the editor's default done
            // handling still runs.
            edMergeAccountEmailOrPhone.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleEmailOrPhoneValidation(edMergeAccountEmailOrPhone.editTextView.text.toString())
                    if (emailPhoneVerificationViewModel.continueButtonEnabled) {
                        onContinueButtonClicked()
                    }
                }
                false
            }
        }
        // Reports the screen state, passing on the nav string the previous screen placed in the
        // arguments.
        val currentStep =
            if (emailPhoneVerificationViewModel.isEmailFlow) "email-verification-needed" else "phone-verification-needed"
        MergeAccountAnalyticsHelper.callTrackState(
            "merge-accounts-step-2", currentStep,
            nav = arguments?.getString("MERGE_ACCOUNT_BUNDLE_NAV")
        )
    }

    /**
     * Clears any shown error first. Only an explicit false in the pair disables continue, so a
     * null pair enables it just as true does. A failure also schedules the accessibility
     * re-announcement.
     */
    private fun handleEmailOrPhoneValidation(text: String) {
        emailPhoneVerificationViewModel.showOrHideErrorMessage("", false)
        val resultPair = emailPhoneVerificationViewModel.handleEmailOrPhoneValidations(text)
        if (resultPair?.first == false) {
            emailPhoneVerificationViewModel.continueButtonEnabled = false
            setAccessibilityForTextField()
        } else {
            emailPhoneVerificationViewModel.continueButtonEnabled = true
        }
    }

    /**
     * Dismisses the snackbar before dispatching back, so it does not linger over the previous
     * screen.
     */
    fun onCloseClicked() {
        hideSnackBar()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Pushes pending view-model values to the bindings and hides the keyboard. The offline error
     * appears only when the device is offline and the screen is visible; in every other case the
     * verification request starts.
     */
    private fun onContinueButtonClicked() {
        emailPhoneVerificationViewModel.notifyMergeAccountVariables()
        hideKeyBoard()
        if (!Utils.isNetworkAvailable() && isScreenVisible()) {
            Utils.showNetworkNotAvailableError()
        } else {
            verifyMatchingProfileEmailOrPhone()
        }
    }

    /**
     * Handles the request result. It clears the progress flag and passes false to the touch
     * toggle. Only the first returned account is checked, and only for the key matching the flow:
     * in the email flow, a response carrying just phoneVerificationKey counts as a failed attempt.
     * A non-success status opens the container's error dialog, whose retry runs the verification
     * again.
     */
    private val verifyEmailOrPhoneObserver =
        Observer<DataWrapper<MatchingProfileVerifyAPIResponse>> { diveAPIResponse ->
            emailPhoneVerificationViewModel.progressBarShown = false
            activity?.let {
                Util.enableDisableScreenTouch(
                    it, false
                )
            }
            if (diveAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                val verifiedAccount = diveAPIResponse.data?.accounts?.firstOrNull()
                if ((emailPhoneVerificationViewModel.isEmailFlow && verifiedAccount?.emailVerificationKey.isNotNullOrEmpty()) ||
                    (emailPhoneVerificationViewModel.isEmailFlow.not() && verifiedAccount?.phoneVerificationKey.isNotNullOrEmpty())
                ) {
                    handleSuccessResponse(verifiedAccount)
                } else {
                    handleFailureCase()
                }
            } else {
                (parentFragment?.parentFragment as? MergeAccountContainerFragment)?.showErrorAlertDialog {
                    verifyMatchingProfileEmailOrPhone()
                }
            }
        }

    /**
     * Removes this view's observers from the LiveData returned by the first call, then attaches
     * the observer to the LiveData returned by the second call.
     */
    internal fun verifyMatchingProfileEmailOrPhone() {
        emailPhoneVerificationViewModel.verifyMatchingProfileEmailOrPhone()
            .removeObservers(viewLifecycleOwner)
        emailPhoneVerificationViewModel.verifyMatchingProfileEmailOrPhone().observe(
            viewLifecycleOwner, verifyEmailOrPhoneObserver
        )
        // Passes true to the touch toggle while the request runs; the observer and onStop pass
        // false.
        activity?.let { Util.enableDisableScreenTouch(it, true) }
    }

    /**
     * Records the verified account in the view model before navigating, so the bundle built in
     * navigateToNextScreen carries its new status.
     */
    private fun handleSuccessResponse(verifiedAccount: VerifyAccounts?) {
        emailPhoneVerificationViewModel.updateAccountInfo(verifiedAccount)
        navigateToNextScreen(true)
    }

    /**
     * Increments the attempt count first, so the comparison sees the updated count. With 3
     * allowed, attempts 1 and 2 show the remaining-attempts error inline and log it; the third
     * attempt calls navigateToNextScreen without the success flag.
     */
    private fun handleFailureCase() {
        emailPhoneVerificationViewModel.updateAttemptCount()
        if (emailPhoneVerificationViewModel.getCurrentAccountAttemptCount() < TOTAL_ATTEMPT_COUNT) {
            emailPhoneVerificationViewModel.showOrHideErrorMessage(
                emailPhoneVerificationViewModel.getAttemptsRemaining(),
                true,
                true
            )
            callTrackAction(emailPhoneVerificationViewModel.getAttemptsRemaining())
        } else {
            navigateToNextScreen()
            callTrackAction(getString(R.string.single_account_verification_failed_subtitle))
        }
    }

    /**
     * Logs an inline error action whose feature string depends on the flow, with the message that
     * was shown or the exhaustion subtitle.
     */
    private fun callTrackAction(errorMessage: String) {
        AccountAdobeAnalytics.trackActionAccount(
            "error", hashMapOf(
                DataKeys.ERROR_FEATURE to if (emailPhoneVerificationViewModel.isEmailFlow)
                    "f:merge-email#pn:merge-acc#m:inline"
                else
                    "f:merge-phone#pn:merge-acc#m:inline",
                DataKeys.ERROR_MESSAGE to errorMessage
            )
        )
    }

    /**
     * Chooses the next screen. When checkAllAccountsVerified is true, it goes to choose-primary
     * with only the verified accounts. Otherwise, with no untried unverified account left, it goes
     * to completion with the full list. With one left, success reopens this same screen, whose
     * initView picks that account, and exhausted attempts go to the failed screen. Example: [A,
     * B], A just verified, B untried, and the check false gives a reopen to verify B.
     */
    private fun navigateToNextScreen(isSuccessFlow: Boolean = false) {
        // Uses the same key initView reads, so the next screen receives the updated list.
        val bundle = bundleOf("merge_account_bundle_data" to emailPhoneVerificationViewModel.matchingAccountList)
        if (emailPhoneVerificationViewModel.checkAllAccountsVerified()) {
            val bundleToSend =
                emailPhoneVerificationViewModel.matchingAccountList.filter { it.verifyStatus }
            val currentStep =
                if (emailPhoneVerificationViewModel.isEmailFlow) "email-verification-needed" else "phone-verification-needed"
            // Passed on as MERGE_ACCOUNT_BUNDLE_NAV, which the next screen reads for its own state
            // tracking, as initView does here.
            val navAnalytics = String.format(
                "cta:customer-account:merge-accounts-step-2:%s|button|continue",
                currentStep
            )
            navigateSafely(
                this,
                R.id.action_mergeAccountEmailPhoneVerificationFragment_to_mergeAccountChoosePrimaryFragment,
                bundleOf(
                    "merge_account_bundle_data" to bundleToSend,
                    "MERGE_ACCOUNT_BUNDLE_NAV" to navAnalytics
                )
            )
        } else {
            val nextUnverifiedAccount =
                emailPhoneVerificationViewModel.matchingAccountList.find { !it.verifyStatus && it.attemptCount == 0 }
            if (nextUnverifiedAccount.isNull()) {
                val currentStep =
                    if (emailPhoneVerificationViewModel.isEmailFlow) "email-verification-needed" else "phone-verification-needed"
                val navAnalytics = String.format(
                    "cta:customer-account:merge-accounts-step-2:%s|button|continue",
                    currentStep
                )
                bundle.putString("MERGE_ACCOUNT_BUNDLE_NAV", navAnalytics)
                navigateSafely(
                    this,
                    R.id.action_mergeAccountEmailPhoneVerificationFragment_to_mergeAccountVerificationCompletionFragment,
                    bundle
                )
            } else if (isSuccessFlow) {
                // The confirmation snackbar is shown just before the screen is replaced by a new
                // instance of itself.
                val resourceText = getString(R.string.merge_account_to_verify_snack_bar_message)
                showSnackBarMessage(resourceText)
                val currentStep =
                    if (emailPhoneVerificationViewModel.isEmailFlow) "email-verification-needed" else "phone-verification-needed"
                val navAnalytics = String.format(
                    "cta:customer-account:merge-accounts-step-2:%s|button|continue",
                    currentStep
                )
                bundle.putString("MERGE_ACCOUNT_BUNDLE_NAV", navAnalytics)
                navigateSafely(
                    this,
                    R.id.action_mergeAccountEmailPhoneVerificationFragment_to_mergeAccountEmailPhoneVerificationFragment,
                    bundle
                )
            } else {
                val currentStep =
                    if (emailPhoneVerificationViewModel.isEmailFlow) "email-verification-needed" else "phone-verification-needed"
                val navAnalytics = String.format(
                    "cta:customer-account:merge-accounts-step-2:%s|button|continue",
                    currentStep
                )
                bundle.putString("MERGE_ACCOUNT_BUNDLE_NAV", navAnalytics)
                navigateSafely(
                    this,
                    R.id.action_mergeAccountEmailPhoneVerificationFragment_to_mergeAccountVerificationFailedFragment,
                    bundle
                )
            }
        }

    }

    /**
     * Does nothing without a view. The snackbar stays 12 seconds when the accessibility flag is on
     * and 2 seconds otherwise.
     */
    private fun showSnackBarMessage(message: String) {
        view?.let { view ->
            customSnackBar =
                CustomSnackbar.make(
                    view,
                    SpannableStringBuilder().append(message),
                    CustomSnackbar.Type.CHECK,
                    if (com.gg.uma.api.util.Utils.isAdaEnabled()) TimeUnit.SECONDS.toMillis(12).toInt() else TimeUnit.SECONDS.toMillis(
                        2
                    ).toInt(),
                    com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    marginHorizontal = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                    marginBottom = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                )
            customSnackBar?.setAccessibilityFocus(0, false, true)
            customSnackBar?.show()
        }
    }

    /**
     * Dismisses only when the snackbar is actually on screen.
     */
    private fun hideSnackBar() {
        if (customSnackBar?.isShown == true) {
            customSnackBar?.dismiss()
        }
    }

    /**
     * Hides the snackbar, then leaves the back result to BaseFragment.
     */
    override fun onBackPressed(): Boolean {
        hideSnackBar()
        return super.onBackPressed()
    }

    /**
     * Targets the input field's window token; it does nothing when the fragment has no activity.
     */
    private fun hideKeyBoard() = activity?.let { Utils.hideKeyboard(it, binding?.edMergeAccountEmailOrPhone?.editTextView) }

    override fun onClick(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?
    ) {
    }

    /**
     * The binding's listener routes this click into the same continue path used by the keyboard's
     * done action.
     */
    override fun onClick(view: View, dataModel: Any?) = onContinueButtonClicked()

    /**
     * Runs only when the accessibility flag is on. After EDIT_FIELD_DELAY it sends a focus event
     * for the field so screen readers announce it again. If layout is still pending, the event
     * waits for the next layout pass. The handler is not tied to the lifecycle, so the binding
     * null check is what stops work after the view is destroyed.
     */
    private fun setAccessibilityForTextField() {

        if (!com.gg.uma.api.util.Utils.isAdaEnabled()) {
            return
        }

        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding?.edMergeAccountEmailOrPhone?.apply {
                    // Check if the view has already been laid out
                    if (isLaidOut && !isLayoutRequested) {
                        // Safe to send accessibility event
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        // Otherwise, add layout change listener to wait for it to be laid out
                        doOnNextLayout { it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    }
                }
            }, EDIT_FIELD_DELAY
        )
    }

    /**
     * After a 100 ms delay on the fragment's lifecycleScope, moves both input focus and
     * accessibility focus to the back icon. This runs only with the accessibility flag on.
     */
    private fun focusBackButton() {
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                delay(100)
                binding?.mergeAccountHeader?.maBackIcon?.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Passes false to the touch toggle, so leaving mid-request does not keep the request-time
        // touch state.
        activity?.let { Util.enableDisableScreenTouch(it, false) }
    }

    /**
     * Fixed push section key reported for this screen.
     */
    override fun getPushSection(): String = "magicalPush"
}
