/*
 * Runs the contact-information step of checkout: first name, last name, email, phone and a
 * text-update switch, each checked as the user edits it. It then saves the details through the
 * fragment-scoped ContactInfoViewModel and moves on through the activity-scoped
 * ProgressiveFlowViewModel that it shares with the other steps. onCreate builds both view models
 * and copies the launch arguments into the contact view model, and onCreateView binds them to the
 * layout. onViewCreated wires the listeners and observers and then computes the first validity
 * result. Every field change rewrites viewModel.areAllContactFormFieldsValid. A save reports back
 * through updateTextOrderStatusLive: success completes or exits the flow, and failure is routed by
 * error code.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider

import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CheckoutAnalytics
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.progressiveflow.ContactInfoViewModel
import com.gg.uma.feature.progressiveflow.ContactInfoViewModelFactory
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.coreui.customviews.UMABaseEditText
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutContactInfoBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.Locale

/**
 * Implements CheckoutAnalytics and supplies its sellerId from the progressive-flow view model.
 */
class ContactInfoFragment : BaseFragment(R.layout.checkout_contact_info), CheckoutAnalytics {

    private var _binding: CheckoutContactInfoBinding? = null
    /**
     * Non-null accessor over _binding; it throws when used before onCreateView or after
     * onDestroyView, which is why the field getters below read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Created in initViewModel, which onCreate calls before writing any argument into it, because
     * touching this lateinit property earlier would throw.
     */
    internal lateinit var viewModel: ContactInfoViewModel
    /**
     * Scoped to the activity, so the same instance is shared with the other progressive-flow steps
     * and outlives this fragment.
     */
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    /**
     * Set only by handleSaveContactInfo; dismissDialog advances or exits the flow only when it is
     * true, so a success result does that only after a save started from this fragment.
     */
    private var isTriggeredFromContactInfo: Boolean = false
    /**
     * Read from the current binding on each access, so they are null outside the window between
     * onCreateView and onDestroyView.
     */
    internal val etMobileNumber: UMABaseEditText? get() = _binding?.etNewMobileNumber
    private val etFirstName: UMABaseEditText? get() = _binding?.etNewFirstName
    private val etLastName: UMABaseEditText? get() = _binding?.etNewLastName
    private val etEmail: UMABaseEditText? get() = _binding?.etNewEmail
    /**
     * Last text reported by the email watcher, re-validated when the field loses focus; it stays
     * null until the first edit, so blurring before typing validates an empty string.
     */
    private var currentEmailId: Editable? = null
    /**
     * When true, initAnalytics stops the slot-reservation screen timer.
     */
    private var isFromSlots: Boolean = false
    /**
     * Empty or blank means setCTAText falls back to the default button label.
     */
    private var btnText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the arguments block, which writes into viewModel.
        initViewModel()
        // Without arguments the view model keeps its own defaults.
        arguments?.let {
            viewModel.initialPhoneNumber = it.getString(ARG_PHONE_NUMBER).orEmpty()
            viewModel.firstName = it.getString(ARG_FIRST_NAME).orEmpty()
            viewModel.lastName = it.getString(ARG_LAST_NAME).orEmpty()
            viewModel.emailAddress = it.getString(ARG_EMAIL_ADDRESS).orEmpty()
            viewModel.cartId = it.getString(ARG_CART_ID).orEmpty()
            viewModel.orderId = it.getString(ARG_ORDER_ID).orEmpty()
            viewModel.storeId = it.getString(ARG_STORE_ID).orEmpty()
            // A missing version number becomes 0.
            viewModel.versionNumber = it.getInt(ARG_VERSION_NUMBER, 0)
            viewModel.initialNotificationEnabled = it.getBoolean(ARG_NOTIFICATION_ENABLED)
            // Both start equal, so the notification comparison shows no change until the switch is
            // actually flipped.
            viewModel.currentNotificationEnabled = viewModel.initialNotificationEnabled
            viewModel.isProgressiveFlow = it.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
            // Reads the same bundle as it; the safe call and the fallback never apply here because
            // it is non-null inside let.
            isFromSlots = arguments?.getBoolean(ARG_IS_FROM_SLOTS) ?: false
            viewModel.sellerId = arguments?.getString(ARG_SELLER_ID) ?: ""
            btnText = it.getString(ARG_BUTTON_TEXT) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and hands both view models and this
        // fragment to the binding as layout variables.
        _binding = CheckoutContactInfoBinding.inflate(layoutInflater, container, false).apply {
            contactInfoViewModel = viewModel
            fragment = this@ContactInfoFragment
            progressiveViewModel = progressiveFlowViewModel
        }
        return binding.root
    }

    /**
     * ViewModelProvider returns any instance already held by the owner, so each factory and its
     * repositories are used only when that view model is first created. The contact view model
     * lives as long as this fragment; the flow view model lives as long as the activity.
     */
    private fun initViewModel() {
        val orderRepository = OrderRepository()
        val checkoutRepository = CheckoutRepository()
        viewModel = ViewModelProvider(
            this,
            factory = ContactInfoViewModelFactory(orderRepository, checkoutRepository)
        ).get(ContactInfoViewModel::class.java)
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(),
            factory = ProgressiveFlowViewModelFactory(OrderRepository())
        ).get(ProgressiveFlowViewModel::class.java)
    }

    /**
     * Listeners are attached before checkIfAllFieldsValidated, so the first validity result
     * reflects any pre-filled field values; analytics runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTermsAndConditionsHyperlinks()
        setListeners()
        setupObservers()
        checkIfAllFieldsValidated()
        initAnalytics()
    }

    /**
     * Edit-order mode always reports the fixed edit-entry screen; otherwise the view model chooses
     * the screen from whether an email was captured. The server-side "checkout_step4" tag fires in
     * both cases.
     */
    private fun initAnalytics() {
        if (isFromSlots) {
            AnalyticsModuleHelper.stopScreenTimer("New Checkout Slots Reservation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
        if (!progressiveFlowViewModel.isEditOrderMode()) {
            trackState(viewModel.trackAnalyticsBasedOnEmailCaptured())
        } else {
            trackState(AnalyticsScreen.NEW_CHECKOUT_EDIT_CONTACT_INFO_ENTRY)
        }

        progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step4")
    }

    private fun setupTermsAndConditionsHyperlinks() {
        // Without LinkMovementMethod, link spans in the subtext are drawn but taps on them do
        // nothing.
        binding.tvOrderStatusUpdatesSubtext.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListeners() {

        // Formats the phone number as it is typed and shows its validation error through
        // showErrorForEditText, possibly after an accessibility delay.
        etMobileNumber?.editTextView?.let { textView ->
            afterPhoneTextChangedDelayed(textView) { view, errorText ->
                showErrorForEditText(view, errorText)
            }
        }
        // Fires on focus gain as well as loss. An invalid number is only reported to analytics
        // here; the visible error comes from the text watcher. The cast requires the phone field
        // to be a UMAExtEditText.
        etMobileNumber?.editTextView?.setOnFocusChangeListener { _, hasFocus ->
            val errorTxt = viewModel.getInvalidPhoneNumberErrorText(etMobileNumber?.editTextView?.text.toString())
            if (!errorTxt.isNullOrEmpty()) {
                val accessibilityMessage = getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
                adobeTrackAction(ANALYTICS_ERROR_ACTION, dataKeysForApiError(accessibilityMessage, featureName = ANALYTICS_PHONE_ERROR_FEATURE))
            }
            (etMobileNumber as UMAExtEditText).updateUMAExtEdittextBorder(hasFocus)
        }

        // Typing validates only an empty value (see handleEmailValidations), so a half-typed
        // address is not flagged until the field loses focus.
        etEmail?.editTextView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(email: Editable?) {
                currentEmailId = email
                handleEmailValidations(email, true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Losing focus runs the full email check on the last typed text; the border is updated
        // only while the view model allows the email field to be shown.
        etEmail?.editTextView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                handleEmailValidations(currentEmailId, false)
            }
            if (viewModel.getCanEmailEditFieldDisplayed()) {
                (etEmail as UMAExtEditText).updateUMAExtEdittextBorder(hasFocus)
            }
        }

        // Validity is recomputed only when the new state differs from the initial one; switching
        // back to the initial state leaves the last computed result in place.
        binding.switchOrderStatusUpdates.setOnCheckedChangeListener { _, isChecked ->
            binding.contactInfoViewModel?.currentNotificationEnabled = isChecked
            if (viewModel.initialNotificationEnabled != viewModel.currentNotificationEnabled) {
                checkIfAllFieldsValidated()
            }
        }

        // First and last name share handleNameValidationResponse, which uses the flag to tell them
        // apart.
        etFirstName?.apply {
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(firstName: Editable?) {
                    handleNameValidationResponse(this@apply, firstName, true)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        etLastName?.apply {
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(lastName: Editable?) {
                    handleNameValidationResponse(this@apply, lastName, false)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        // In edit-order mode the names and email are locked, while the phone number stays
        // editable.
        etFirstName?.setIsEditable(!progressiveFlowViewModel.isEditOrderMode())
        etLastName?.setIsEditable(!progressiveFlowViewModel.isEditOrderMode())
        etEmail?.editTextView?.isEnabled = !progressiveFlowViewModel.isEditOrderMode()
        binding.ivBackButton.setOnClickListener { progressiveFlowViewModel.onBackPressed() }
    }

    /**
     * In edit-order mode with unsaved changes, a Yes/No popup is shown; with no changes it simply
     * goes back. Outside edit-order mode the view id chooses between going back and exiting the
     * flow, and any other id does nothing.
     */
    fun handleExitContactInfo(view: View) {
        if (viewModel.isEditOrderMode()) {
            if (viewModel.checkForUpdatesInContactInfo()) {
                trackDisplayPopup()
                displayPopupForEditOrderSubSections({
                    handleBtnYesPopupEditOrder()
                },
                    {
                        handleBtnNoPopupEditOrder()
                    })
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        } else {
            when (view.id) {
                R.id.ivBackButton -> {
                    progressiveFlowViewModel.onBackPressed()
                }
                com.dornerel.andztp.R.id.btnClose -> progressiveFlowViewModel.exitProgressiveFlow()
            }
        }
    }

    /**
     * Reports that the edit-order confirmation popup was shown.
     */
    private fun trackDisplayPopup() {
        reportAction(
            AnalyticsAction.CONTACT_INFO_MODAL_VIEW,
            AnalyticsReporter.mapWith(
                DataKeys.MODAL_LINK,
                "edit-order|view"
            )
        )
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties delivery to the current view, so results stop
        // arriving after onDestroyView.
        viewModel.updateTextOrderStatusLive.observe(viewLifecycleOwner) { result ->
            when (result.isSuccess) {
                true -> {
                    handleExitOnSuccessfulUserUpdated()
                }
                false -> {
                    handleError(result)
                }
            }
        }
    }

    /**
     * Hides the progress bar and records a page-level error feature before branching on the server
     * error code. Every branch reports the message text before its first "(", or the whole message
     * when there is none.
     */
    private fun handleError(result: DataWrapper<Any?>) {
        showProgressBar(false)
        // Tracking error feature for the alert
        AnalyticsErrorTracking.currentErrorFeature = String.format(
            "PN:%s#F:%s#A:%s#M:%s",
            "checkout-landing",
            "contact-info",
            "checkout",
            "alert"
        )
        // A null error code is recorded as an empty string.
        AnalyticsErrorTracking.currentErrorCode = result.errorCode.orEmpty()
        when (result.errorCode) {
            "OSMS-CHECKOUT-0032", "OSMS-CHECKOUT-0033" -> {
                // These two codes are shown inline on the email field, and the form is marked
                // invalid until a later edit recomputes it.
                etEmail?.let {
                    AnalyticsErrorTracking.trackAction(
                        ANALYTICS_ERROR_ACTION,
                        AnalyticsErrorTracking.getErrorConfig(
                            result.errorCode,
                            String.format(
                                "PN:%s#F:%s#A:%s#M:%s",
                                "checkout-landing",
                                "contact-info",
                                "checkout",
                                "inline"
                            ),
                            result.message.substringBefore("(")
                        )
                    )
                    showErrorForEditText(it, result.message.substringBefore("("))
                }
                viewModel.areAllContactFormFieldsValid = false
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        accessibilityErrorMessage = result.message.substringBefore("("),
                        apiClientDisplayedErrorCode = result.errorCode,
                        featureName = ANALYTICS_CONTACT_INFO_ERROR_FEATURE
                    )
                )
            }
            "OSMS-CHECKOUT-0040" -> {
                // The dialog's only action dismisses it and pops the activity's back stack.
                displayError(getString(R.string.refresh_cart),
                    getString(R.string.order_place_please_refresh_the_cart_to_continue),
                    { dialog, _ ->
                        dialog.dismiss()
                        activity?.supportFragmentManager?.popBackStack()
                    },
                    null, Gravity.CENTER, getString(R.string.new_checkout_okay)
                )
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        accessibilityErrorMessage = result.message.substringBefore("("),
                        apiClientDisplayedErrorCode = result.errorCode,
                        featureName = ANALYTICS_CONTACT_INFO_ERROR_FEATURE
                    )
                )
            }
            else -> {
                // Any other code shows the full message. The first listener re-runs
                // handleSaveContactInfo as a retry, and the second only dismisses the dialog.
                displayError(null, result.message, { _, _ -> handleSaveContactInfo() }, { dialog, _ -> dialog.dismiss() }, Gravity.START, null)
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        accessibilityErrorMessage = result.message.substringBefore("("),
                        apiClientDisplayedErrorCode = result.errorCode,
                        featureName = ANALYTICS_CONTACT_INFO_ERROR_FEATURE
                    )
                )
            }
        }
    }

    /**
     * Marks the subsection modified only when the saved details differ from the initial ones, and
     * reports a phone change only in edit-order mode. dismissDialog runs in every case.
     */
    fun handleExitOnSuccessfulUserUpdated() {
        if (viewModel.checkForUpdatesInContactInfo()) {
            progressiveFlowViewModel.isAnySubsectionModified = true
            if (progressiveFlowViewModel.isEditOrderMode()) {
                if (viewModel.isPhoneModified()) {
                    reportAction(AnalyticsAction.EDIT_ORDER_PHONE_CHANGED)
                }
            }
        }
        dismissDialog()
    }

    /**
     * Prefers the names stored in the view model and falls back to the typed text when they are
     * null. The phone text passes through StringUtils.getNumbersOnlyFromPhoneNumber before saving.
     * The result comes back through updateTextOrderStatusLive.
     */
    fun handleSaveContactInfo() {

        // Stays empty; both analytics actions below are sent with no extra data.
        val trackingParams = hashMapOf<DataKeys, Any>()

        binding?.let {
            showProgressBar(true)
            isTriggeredFromContactInfo = true
            val fetchFirstName = viewModel.getContactFirstName() ?: etFirstName?.editTextView?.text.toString()
            val fetchLastName = viewModel.getContactLastName() ?: etLastName?.editTextView?.text.toString()
            val emailAddress = fetchEmailAddress()
            val mobileString = StringUtils.getNumbersOnlyFromPhoneNumber(etMobileNumber?.editTextView?.text.toString())
            viewModel.saveContactInfo(fetchFirstName, fetchLastName, emailAddress, mobileString)
        }
        // With the switch on, a "text_order_update" action is sent before the review-order action.
        if (binding?.switchOrderStatusUpdates?.isChecked == true) {
            adobeTrackAction("text_order_update", trackingParams)
        }
        adobeTrackAction("checkout:contact-info|review-order", trackingParams)
    }

    /**
     * Returns the typed email only when email capture is enabled and no email was supplied at
     * launch; in every other case it returns null.
     */
    private fun fetchEmailAddress(): String? {
        return if (viewModel.isEmailCaptureEnabled()) {
            if (viewModel.emailAddress.isEmpty()) {
                return etEmail?.editTextView?.text.toString()
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * While typing, the check runs only when the value is empty; a non-empty value counts as valid
     * and clears any shown error. On focus loss the current text always goes through
     * getInvalidEmailErrorText. An error clears currentEmailAddress, and a pass stores the field's
     * value. Validity is recomputed at the end either way.
     */
    private fun handleEmailValidations(email: Editable?, isFromTextChangeListener: Boolean) {
        var emailErrorTxt: String? = if (email.isNullOrEmpty() || !isFromTextChangeListener) {
            viewModel.getInvalidEmailErrorText(if (email.isNullOrEmpty()) "" else email.toString())
        } else ""
        if (!emailErrorTxt.isNullOrEmpty()) {
            etEmail?.let { showErrorForEditText(it, emailErrorTxt) }
            viewModel.currentEmailAddress = ""
            adobeTrackAction(ANALYTICS_ERROR_ACTION, dataKeysForApiError(emailErrorTxt, featureName = ANALYTICS_CONTACT_INFO_ERROR_FEATURE))
        } else {
            etEmail?.apply {
                showError = false
                update()
                viewModel.currentEmailAddress = etEmail?.value.toString()
            }
        }
        checkIfAllFieldsValidated()
    }

    /**
     * Always hides the progress bar. It moves on only after a save started here: in checkout mode
     * it completes the CONTACT step, otherwise it leaves the flow.
     */
    private fun dismissDialog() {
        showProgressBar(false)
        if (isTriggeredFromContactInfo) {
            if (isCheckoutMode()) {
                progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CONTACT)
            } else {
                progressiveFlowViewModel.exitProgressiveFlow()
            }
        }
    }

    private fun isCheckoutMode(): Boolean {
        // False only for edit-order mode outside the progressive flow. For example,
        // progressive=false with edit=true gives false, while progressive=true with edit=true
        // gives true.
        return !(!viewModel.isProgressiveFlow && viewModel.isEditOrderMode())
    }

    /**
     * Auto formats the code for phone number to include '(', ')' and '-'
     * and reports the validation error after each change, delayed while accessibility is enabled
     */

    private fun afterPhoneTextChangedDelayed(
        textView: TextView,
        afterTextChangedDelayed: (phoneEditText: UMABaseEditText, errorText: String) -> Unit
    ) {
        // Locale.US.country is "US", so numbers are formatted in the US style.
        val locale = Locale.US.country
        textView.addTextChangedListener(object : PhoneNumberFormattingTextWatcher(locale) {
            // One timer per watcher; each keystroke replaces it.
            private var timer: CountDownTimer? = null

            override fun afterTextChanged(phoneNumber: Editable?) {
                super.afterTextChanged(phoneNumber)
                // Cancelling restarts the wait, so with accessibility on only the last edit in a
                // burst reports its error.
                timer?.cancel()
                val mobileNoString = phoneNumber.toString()
                // Stores the formatted text, brackets and dash included, before it is validated.
                viewModel.mobileNumber = mobileNoString
                val mobileNoError = viewModel.getInvalidPhoneNumberErrorText(mobileNoString)
                // A valid number clears the error right away, even when accessibility delays the
                // error report.
                if (mobileNoError.isNullOrEmpty()) {
                    etMobileNumber?.let {
                        it.showError = false
                        it.update()
                        viewModel.currentPhoneNumber = etMobileNumber?.value.toString()
                    }
                }
                contextWithNullCheck {
                    if (Utils.isAccessibilityEnabled(this)) {
                        // Interval and duration are both 4000 ms, so onFinish fires once about
                        // four seconds after the last edit.
                        timer = object : CountDownTimer(MILLI_SEC_IN_FUTURE, COUNTDOWN_INTERVAL) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                // Skips the delayed report when isFragmentAppearing is false by
                                // the time the timer ends.
                                if (isFragmentAppearing) {
                                    if (!mobileNoError.isNullOrEmpty()) etMobileNumber?.let { afterTextChangedDelayed(it, mobileNoError) }
                                    checkIfAllFieldsValidated()
                                }
                            }
                        }.start()
                    } else {
                        if (!mobileNoError.isNullOrEmpty()) etMobileNumber?.let { afterTextChangedDelayed(it, mobileNoError) }
                        checkIfAllFieldsValidated()
                    }
                }
            }
        })
    }

    /**
     * Shows the error text on the Edittext
     */
    private fun showErrorForEditText(edittext: UMABaseEditText, errorString: String) {
        // Sets the message, raises the error flag, announces the message to accessibility
        // services, then calls update() so the view redraws with the new state.
        edittext.apply {
            setErrorTextView(errorString)
            showError = true
            announceForAccessibility(errorString)
            update()
        }
    }

    /**
     * ERROR_ID is added only when a code is given; inline field errors pass none, so they carry
     * only the feature and the message.
     */
    private fun dataKeysForApiError(accessibilityErrorMessage: String, apiClientDisplayedErrorCode: String? = null, featureName: String): HashMap<DataKeys, Any> {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ERROR_FEATURE] = featureName
        map[DataKeys.ERROR_MESSAGE] = accessibilityErrorMessage
        apiClientDisplayedErrorCode?.let {
            map[DataKeys.ERROR_ID] = it
        }
        return map
    }

    /**
     * handleNameValidations returns a pair: first is true when there is an error, and second is
     * the message. A null Editable counts as no error. Validity is recomputed only when the text
     * differs from the name given at launch.
     */
    private fun handleNameValidationResponse(editTextAnalyzed: UMABaseEditText, field: Editable?, isFirstName: Boolean) {
        val nameError = field?.toString()?.let {
            viewModel.handleNameValidations(it, isFirstName)
        }
        if (nameError != null && nameError.first) {
            editTextAnalyzed.apply {
                setErrorTextView(nameError.second)
                showError = true
                announceForAccessibility(nameError.second)
                update()
            }
        } else {
            editTextAnalyzed.apply {
                showError = false
                update()
            }
        }
        if (isFirstName) {
            if (field.toString() != viewModel.firstName) {
                checkIfAllFieldsValidated()
            }
        } else {
            if (field.toString() != viewModel.lastName) {
                checkIfAllFieldsValidated()
            }
        }
    }

    @VisibleForTesting
    internal fun checkIfAllFieldsValidated() {
        // Stores the result on the view model, which the layout and the flow read; it is internal
        // so tests can trigger it.
        viewModel.areAllContactFormFieldsValid = areAllFieldsValid()
    }

    /**
     * Picks the fields to check from email capture, return-user status, the launch email and
     * names, and edit-order mode. For example, a new user with capture on and no launch email must
     * fill all four fields. A returning user with launch names but no email, outside edit-order
     * mode, needs email and phone. Any other returning user with capture on needs only the phone.
     * With capture off, names and phone are required.
     */
    private fun areAllFieldsValid(): Boolean {
        binding.apply {
            val fieldsToCheckFirst = if (viewModel.isEmailCaptureEnabled() && !viewModel.isReturnUser() && viewModel.emailAddress.isEmpty()) {
                arrayOf(etFirstName, etLastName, etEmail, etMobileNumber)
            } else if (viewModel.isEmailCaptureEnabled() && !viewModel.isReturnUser() && viewModel.emailAddress.isNotEmpty()) {
                arrayOf(etFirstName, etLastName, etMobileNumber)
            } else if (viewModel.isEmailCaptureEnabled() && viewModel.isReturnUser() && !viewModel.isEditOrderMode() && viewModel.firstName.isNotEmpty() && viewModel.lastName.isNotEmpty() && viewModel.emailAddress.isEmpty()) {
                arrayOf(etEmail, etMobileNumber)
            } else if (viewModel.isEmailCaptureEnabled() && viewModel.isReturnUser()) {
                arrayOf(etMobileNumber)
            } else {
                arrayOf(etFirstName, etLastName, etMobileNumber)
            }

            var fieldCheck = true
            for (field in fieldsToCheckFirst) {
                // A field passes only if it exists, holds a non-empty value and shows no error, so
                // a null field after the view is gone fails the check.
                fieldCheck = field?.value?.isNotEmpty() == true && field.isErrorEnabled() == false
                if (!fieldCheck) return false
            }

            return if (!fieldCheck) {
                viewModel.initialNotificationEnabled != viewModel.currentNotificationEnabled
            } else {
                true
            }
        }
    }

    /**
     * Reports the No choice and goes back without saving the edits.
     */
    private fun handleBtnNoPopupEditOrder() {
        reportAction(
            AnalyticsAction.CONTACT_INFO_MODAL_CLICK_NO,
            AnalyticsReporter.mapWith(
                DataKeys.MODAL_LINK,
                "edit-order|no"
            )
        )
        progressiveFlowViewModel.onBackPressed()
    }

    private fun handleBtnYesPopupEditOrder() {
        // Saves only when every required field passes; otherwise no save is started.
        if (areAllFieldsValid()) {
            reportAction(
                AnalyticsAction.CONTACT_INFO_MODAL_CLICK_YES,
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_LINK,
                    "edit-order|yes"
                )
            )
            handleSaveContactInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the field getters return null, and the views are not held
        // after destruction.
        _binding = null
    }

    private fun showProgressBar(show: Boolean) {
        // Locks bottom-sheet dragging while the bar is shown and releases it when the bar is
        // hidden.
        progressiveFlowViewModel.disableBottomSheetDrag(show)
        binding.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCTAText(): String {
        // A blank launch value, empty or whitespace, falls back to the default review-order label.
        return if (btnText.isBlank()) getString(R.string.continue_to_review_order) else btnText
    }

    override val sellerId: String
        get() = progressiveFlowViewModel.getAnalyticsSellerId()

    companion object {
        // Argument bundle keys read in onCreate.
        const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        const val ARG_FIRST_NAME = "ARG_FIRST_NAME"
        const val ARG_LAST_NAME = "ARG_LAST_NAME"
        const val ARG_EMAIL_ADDRESS = "ARG_EMAIL_ADDRESS"
        const val ARG_CART_ID = "ARG_CART_ID"
        const val ARG_ORDER_ID = "ARG_ORDER_ID"
        const val ARG_STORE_ID = "ARG_STORE_ID"
        const val ARG_VERSION_NUMBER = "ARG_VERSION_NUMBER"
        const val ARG_NOTIFICATION_ENABLED = "ARG_NOTIFICATION_ENABLED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val ARG_IS_FROM_SLOTS = "ARG_IS_FROM_SLOTS"
        const val ARG_SELLER_ID = "ARG_SELLER_ID"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"

        val TAG = "ContactInfoFragment"
        // Both are in milliseconds and shape the single four-second accessibility delay in
        // afterPhoneTextChangedDelayed.
        const val COUNTDOWN_INTERVAL: Long = 4000
        const val MILLI_SEC_IN_FUTURE: Long = 4000

        // Action name shared by every error report in this fragment.
        private const val ANALYTICS_ERROR_ACTION = "error"
        private const val ANALYTICS_CONTACT_INFO_ERROR_FEATURE = "checkout:contact-info"
        // Feature name used only for phone errors reported on focus change.
        private const val ANALYTICS_PHONE_ERROR_FEATURE = "contactinfophone-error"
    }
}
