/*
 * Runs the screen for editing the phone number or email used in store, seeded from the fragment
 * arguments and backed by a fragment-scoped view model whose fields the layout binds to. Each edit
 * is copied into the view model and checked against the values the screen opened with. On save, a
 * phone that differs from the stored one goes to a customer search; an empty search result or an
 * unchanged but unverified number leads to a send-OTP call. A successful OTP opens a verification
 * dialog with the first returned factor. Error responses are shown inline for known error codes
 * and otherwise as a generic dialog, which appears only between onResume and onPause.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberUsedInStoreBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap

/**
 * PhoneNumberUsedInStoreFragment shows the screen for editing the phone number (or email) used in store,
 * with a text input field and a save button
 */

class PhoneNumberUsedInStoreFragment : BaseFragment(), DeeplinkProtocol {
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter below throws if it is
     * used outside that window.
     */
    private var _binding: FragmentPhoneNumberUsedInStoreBinding? = null
    private val binding get() = _binding!!

    /**
     * The view model is scoped to this fragment through the viewModels delegate, so it and its
     * fields outlive the view and its binding.
     */
    private val phoneNumberUsedInStoreViewModel: PhoneNumberUsedInStoreViewModel by viewModels {
        PhoneNumberUsedInStoreViewModel.Factory()
    }

    companion object {
        /**
         * Used as the dialog tag when the verification sheet is shown, and as the
         * Constants.IS_FROM value passed to that sheet.
         */
        val TAG: String = PhoneNumberUsedInStoreFragment::class.java.simpleName
        const val IS_PHONE_VERIFIED = "IS_PHONE_VERIFIED"
        const val STORE_PHONE_NUMBER = "STORE_PHONE_NUMBER"
        /**
         * Sent as the factor type on every phone send-OTP request.
         */
        const val FACTOR_TYPE = "sms"
        const val SHOW_POINTS_STATUS = "SHOW_POINTS_STATUS"

        //EMAIL Verification Specific Constants
        const val IS_EMAIL_VERIFIED = "IS_EMAIL_VERIFIED"
        /**
         * Honoured only when the email factor verification flag is also on; otherwise the phone
         * flow is used.
         */
        const val IS_EMAIL_FLOW = "IS_EMAIL_FLOW"
    }

    /**
     * override view creation method
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentPhoneNumberUsedInStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Calling after view created successfully
     * observing api data
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the binding's observation to the view lifecycle so bound expressions stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = phoneNumberUsedInStoreViewModel
        // initViews loads the arguments into the view model before any response observer is
        // registered.
        initViews()


        observeApiData()

        observeResultListener()
        // The email search error observer is registered only when the email factor flag is on.
        if (UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled()) {
            observeEmailData()
        }
    }

    private fun observeResultListener() {
        // The listener lives on the activity's fragment manager under "request_key" and is removed
        // with the view. Clearing the text fires afterTextChanged, so the input is revalidated as
        // empty.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("try_different_number")) binding.edittextStoreMobile.editTextView.text.clear()
        }
    }

    /**
     * observing api otp api response
     */
    private fun observeApiData() {

        // A null customer list does nothing. An empty list means no other customer uses the email,
        // so an email OTP is requested. Otherwise an inline error is shown, and it is tracked only
        // when the flag is on.
        phoneNumberUsedInStoreViewModel.emailSearchApiSuccessResponse.observe(viewLifecycleOwner) {
            it.data?.customers?.let { customers ->
                if (customers.isEmpty()) {
                    phoneNumberUsedInStoreViewModel.requestForEmailOtp()
                } else {
                    if (UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled())
                        // An empty id is still non-null, so the error is tracked, but without an
                        // ERROR_ID entry.
                        trackError(
                            "", getString(
                                R.string.pp_search_api_error_msg,
                                getString(R.string.txt_email_address).lowercase(),
                                getString(R.string.txt_email_address).lowercase()
                            )
                        )
                    phoneNumberUsedInStoreViewModel.showInlineErrorMessageForEmail()
                }
            }
        }

        //Search api success data
        phoneNumberUsedInStoreViewModel.phoneSearchApiSuccessResponse.observe(viewLifecycleOwner) {
            // Progress stays on when the list is empty, because the OTP call follows and its
            // observers hide it. A non-empty list ends the flow here.
            hideKeyBoard()
            it.data?.let { success ->
                if (success.customers.isEmpty()) {
                    sendOtpPhoneApiCall()
                } else {
                    val errorMsg = getString(
                        R.string.pp_search_api_error_msg,
                        getString(R.string.mobile_phone_number).lowercase(),
                        getString(R.string.hint_phone_number).lowercase()
                    )
                    // A matching customer means the number is taken, so the formatted message is
                    // shown inline and save is re-enabled through hideProgressView.
                    phoneNumberUsedInStoreViewModel.showErrorMessage(errorMsg)
                    hideProgressView()
                }
            }
        }

        //Search api error data
        phoneNumberUsedInStoreViewModel.phoneSearchApiErrorResponse.observe(viewLifecycleOwner) {
            hideProgressView()
            hideKeyBoard()
            // Codes outside the inline set clear any inline error and show the dialog. An inline
            // code with no message also falls back to the dialog.
            if (!Utils.isItMatchingWithPhoneSearchApiInlineErrorCodes(it.errorCode)) {
                phoneNumberUsedInStoreViewModel.clearErrorMessage()
                showGenericError()
                return@observe
            }
            if (it.message.isNullOrEmpty()) {
                showGenericError()
            } else {
                phoneNumberUsedInStoreViewModel.showErrorMessage(it.message)
            }
        }

        //sendOTP api success data
        phoneNumberUsedInStoreViewModel.sendOtpApiSuccessResponse.observe(viewLifecycleOwner) {
            hideProgressView()
            hideKeyBoard()
            // Proceeds only when the pair's flag is true and its payload is present; otherwise
            // progress is hidden and nothing is opened.
            if (it.first && !isNull(it.second)) {
                val bundle = Bundle()
                // The key is chosen by the view model's email flag, and the value is the text
                // currently in the input.
                bundle.putString(
                    if (!phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) "linked_phone"
                    else "linked_email", phoneNumberUsedInStoreViewModel.mobileEditText.get().toString()
                )
                // Factor id and type come from the first factor; if the factor list is null the
                // entries are stored as null.
                bundle.putString(
                    "factor_id", it.second?.factors?.let { it[0]?.id }
                )
                bundle.putString(
                    "factor_type",
                    it.second?.factors?.let { it[0]?.factorType })
                bundle.putString(Constants.IS_FROM, PhoneNumberUsedInStoreFragment.TAG)
                val pastPurchaseWebViewFragment =
                    ProgressiveProfilingBaseFragment.getInstance().apply {
                        arguments = bundle
                    }
                // Shown on the child fragment manager, so the dialog belongs to this fragment.
                pastPurchaseWebViewFragment.show(childFragmentManager, PhoneNumberUsedInStoreFragment.TAG)
            }
        }

        //sendOTP api error data
        phoneNumberUsedInStoreViewModel.sendOtpApiErrorResponse.observe(viewLifecycleOwner) {
            hideProgressView()
            hideKeyBoard()
            // Same split as the search errors, except inline messages here are also tracked with
            // their error code.
            if (!Utils.isMatchingWithPPSendOtpInlineCodes(it.errorCode)) {
                phoneNumberUsedInStoreViewModel.clearErrorMessage()
                showGenericError()
                return@observe
            }
            if (it.message.isNullOrEmpty()) {
                showGenericError()
            } else {
                phoneNumberUsedInStoreViewModel.showErrorMessage(it.message)
                trackError(it.errorCode, it.message)
            }
        }
    }

    private fun showGenericError() {
        // isScreenVisible is true only between onResume and onPause, so responses that arrive
        // while paused show no dialog. The try-again button reruns the full save path.
        if (isVisible && phoneNumberUsedInStoreViewModel.isScreenVisible) {
            trackError(
                "", getString(
                    R.string.techincal_difficulties_msg
                )
            )
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                getString(R.string.service_problem),
                getString(
                    R.string.techincal_difficulties_msg
                ),
                DialogButton(getString(R.string.try_again), { _, _ ->
                    onSaveClick()
                }),
                DialogButton(getString(R.string.dismiss_placeholder), { dialog, _ ->
                    dialog.dismiss()
                }),
                null,
                17
            )?.show()
        }
    }

    /**
     * Showing the screen name in tool bar
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart, search and scan items are hidden, and the title switches to the email text when
        // the email flag is on.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        val actionBarProperties = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            if (!phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) getString(
                R.string.phone_number_used_in_store
            ) else getString(
                R.string.account_email_edit
            )
        )
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Function to initialize required views
     */
    private fun initViews() {
        super.initViews(binding.root)
        // With no arguments, the view model keeps its defaults and updateVerifiedStatus is not
        // called.
        arguments?.let {
            phoneNumberUsedInStoreViewModel.pointsStatusMboxValue = it.getBoolean(SHOW_POINTS_STATUS, false)
            // The email flow needs both the feature flag and the IS_EMAIL_FLOW argument; it loads
            // SELECTED_EMAIL and IS_EMAIL_VERIFIED instead of the phone keys.
            if (UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() && it.getBoolean(
                    IS_EMAIL_FLOW, false
                )
            ) {
                phoneNumberUsedInStoreViewModel.isEmailFlow = true
                phoneNumberUsedInStoreViewModel.mobileEditText.set(
                    it.getString(
                        "SELECTED_EMAIL"
                    ) ?: ""
                )
                phoneNumberUsedInStoreViewModel.isEmailVerified
                    .set(it.getBoolean(IS_EMAIL_VERIFIED, false))
            } else {
                phoneNumberUsedInStoreViewModel.mobileEditText.set(
                    it.getString(STORE_PHONE_NUMBER) ?: ""
                )
                // A missing IS_PHONE_VERIFIED reads as false.
                phoneNumberUsedInStoreViewModel.isPhoneVerified
                    .set(it.getBoolean(IS_PHONE_VERIFIED))
            }
            // Called after the value and its verified flag are both set, since it works from them.
            phoneNumberUsedInStoreViewModel.updateVerifiedStatus()
        }
        binding.edittextStoreMobile.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit updates mobileEditText and then validates it against the original
            // argument values, which are re-read each time. For example, typing back the stored
            // number lets the view model compare it with STORE_PHONE_NUMBER.
            override fun afterTextChanged(s: Editable?) {
                phoneNumberUsedInStoreViewModel.mobileEditText.set(s.toString())
                if (!phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) {
                    phoneNumberUsedInStoreViewModel.handlePhoneValidation(
                        arguments?.getBoolean(
                            IS_PHONE_VERIFIED, false
                        ) == true,
                        arguments?.getString(STORE_PHONE_NUMBER, "").orEmpty()
                    )
                } else {
                    phoneNumberUsedInStoreViewModel.handleEmailValidation(
                        arguments?.getBoolean(
                            IS_EMAIL_VERIFIED, false
                        ) == true, arguments?.getString("SELECTED_EMAIL", "")
                            .orEmpty()
                    )
                }
            }
        })
        binding.storeMobileSaveButton.setOnClickListener {
            onSaveClick()
        }
        // Gaining focus clears a displayed error so the user can retype without a stale message.
        binding.edittextStoreMobile.editTextView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (phoneNumberUsedInStoreViewModel.isErrorShown.get() == true) phoneNumberUsedInStoreViewModel.clearErrorMessage()
            }
        }
        // Done saves only when save is enabled, otherwise it just hides the keyboard. Returning
        // true consumes the action, and other actions return false for default handling.
        binding.edittextStoreMobile.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (phoneNumberUsedInStoreViewModel.saveButtonEnabled.get() == true) onSaveClick() else hideKeyBoard()
                true
            } else {
                false
            }
        }
        // With the email flag on, only the email state is tracked. Otherwise the phone state
        // carries the NAV argument, plus impressions when the number is verified.
        val isEmailMboxValue = phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()
        if (isEmailMboxValue) {
            AnalyticsReporter.trackState(AnalyticsScreen.IN_STORE_EMAIL_VERIFIED)
        }
        if (!isEmailMboxValue) {

            val map = AnalyticsReporter.mapWith(
                DataKeys.NAV, arguments?.getString("NAV") ?: ""
            )
            if (phoneNumberUsedInStoreViewModel.isPhoneVerified.get() == true) {
                // The !! asserts that mapWith returned a map.
                map!![DataKeys.IMPRESSIONS] = Utils.getImpressionInfo(false, true)
                AnalyticsReporter.trackState(AnalyticsScreen.IN_STORE_PHONE_VERIFIED, map)
            } else {
                AnalyticsReporter.trackState(AnalyticsScreen.IN_STORE_PHONE, map)
            }
        }
        // Runs last so the comparison with stored preferences sees the loaded argument values.
        setSaveButtonVisibility()
    }


    /**
     * validating the phone number and calling the searchPhoneApi for phone number verification
     */
    private fun onSaveClick() {
        if (!phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) {
            // A null result means the input is valid; otherwise the pair's second value is the
            // message shown inline.
            val errorMessage = phoneNumberUsedInStoreViewModel.checkMobileValidation()
            if (isNull(errorMessage)) {
                phoneNumberUsedInStoreViewModel.clearErrorMessage()
                // Network is checked before progress is shown, so going offline leaves the save
                // button enabled.
                if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
                    showProgressView()
                    this.context?.let {
                        //if the phone number is changed and needs to call for search phone api call
                        if (StringUtils.getUnformattedPhoneNumber(phoneNumberUsedInStoreViewModel.mobileEditText.get().toString()) != UserPreferences(
                                it
                            ).phoneNumber
                        ) {

                            searchPhoneApiCall()
                            //if we need to call send-factor api directly.
                        } else if (phoneNumberUsedInStoreViewModel.isPhoneVerified.get() == false) {
                            sendOtpPhoneApiCall()
                        }
                    }
                } else {
                    if (isVisible && phoneNumberUsedInStoreViewModel.isScreenVisible) {
                        com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                    }
                }
            } else {
                phoneNumberUsedInStoreViewModel.showErrorMessage(errorMessage?.second)
            }
        } else {
            // Email validation and its calls live in onSaveClickForEmail; only the network check
            // is done here.
            if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
                phoneNumberUsedInStoreViewModel.onSaveClickForEmail()
            } else {
                if (isVisible && phoneNumberUsedInStoreViewModel.isScreenVisible) {
                    com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                }
            }
        }

    }

    /**
     * make an api call for search phone number
     */
    private fun searchPhoneApiCall() {
        // The search request carries the unformatted number, the same form used in the comparison
        // in onSaveClick.
        phoneNumberUsedInStoreViewModel.callApiForPhoneSearch(
            CustomerPhoneNoSearchRequest(
                StringUtils.getUnformattedPhoneNumber(
                    phoneNumberUsedInStoreViewModel.mobileEditText.get().toString()
                )
            )
        )
    }

    /**
     * make an api call for the send OTP (SMS factor Type)
     */
    private fun sendOtpPhoneApiCall() {
        // Uses the stored customer UUID, or an empty string when it is null. Nothing is sent when
        // the fragment has no context.
        context?.let {
            phoneNumberUsedInStoreViewModel.callApiForSendOtp(
                CustomerPhoneNoSearchRequest(
                    StringUtils.getUnformattedPhoneNumber(
                        phoneNumberUsedInStoreViewModel.mobileEditText.get().toString()
                    )
                ), UserPreferences(it).safeCustUuID ?: "", FACTOR_TYPE
            )
        }
    }

    /**
     * disable the save button if the entered phone number (or email) already matches the saved one.
     */
    private fun setSaveButtonVisibility() {
        context?.let {
            run {
                // && binds tighter than ||, so this reads as (flag off and phone matches) or email
                // matches; the email check runs whatever the flag is. This only ever disables
                // save, never enables it.
                if (!phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled() && phoneNumberUsedInStoreViewModel.isPhoneNumberMatchingWithPreference() || phoneNumberUsedInStoreViewModel.isEmailMatchingWithPreference()) phoneNumberUsedInStoreViewModel.saveButtonEnabled.set(
                    false
                )
            }
        }
    }

    /**
     * Progress and the save button always flip together, so save cannot be pressed while a call is
     * running.
     */
    private fun hideProgressView() {
        phoneNumberUsedInStoreViewModel.isProgressBarShown.set(false)
        phoneNumberUsedInStoreViewModel.saveButtonEnabled.set(true)
    }

    private fun showProgressView() {
        phoneNumberUsedInStoreViewModel.isProgressBarShown.set(true)
        phoneNumberUsedInStoreViewModel.saveButtonEnabled.set(false)
    }


    /**
     * Nothing is tracked if id or message is null. An empty id is left out of the map. The message
     * is prefixed, so "X" is sent as "profile-edit|X".
     */
    private fun trackError(id: String?, message: String?) {
        if (id != null && message != null) {
            val errorMap = HashMap<DataKeys, Any>()
            if (phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) errorMap[DataKeys.SUBSECTION2] =
                "store-email"
            if (id.isNotNullOrEmpty()) errorMap[DataKeys.ERROR_ID] = id
            errorMap[DataKeys.ERROR_MESSAGE] = "profile-edit|$message"
            errorMap[DataKeys.ERROR_FEATURE] =
                if (phoneNumberUsedInStoreViewModel.isEmailFactorVerificationEnabled()) "contactinfoemail-error" else "contactinfophone-error"
            errorMap[DataKeys.SF_SHEER_ID] = "no-value"
            AdobeAnalytics.trackAction("error", errorMap)
        }
    }

    private fun observeEmailData() {
        // Removes observers registered with the fragment itself as owner before adding one tied to
        // the view lifecycle.
        phoneNumberUsedInStoreViewModel.emailSearchApiErrorResponse.removeObservers(this)
        phoneNumberUsedInStoreViewModel.emailSearchApiErrorResponse.observe(viewLifecycleOwner) {
            hideProgressView()
            hideKeyBoard()
            if (!Utils.isMatchingWithEmailSearchInlineCodes(it.errorCode)) {
                phoneNumberUsedInStoreViewModel.clearErrorMessage()
                showGenericError()
                return@observe
            }
            if (it.message.isNullOrEmpty()) {
                showGenericError()
            } else {
                phoneNumberUsedInStoreViewModel.showErrorMessage(it.message)
            }
        }
    }

    private fun hideKeyBoard() {
        // Checks only the activity; it still reads the binding, so it depends on the view being
        // alive.
        if (activity != null) CoreUIUtils.hideKeyboard(activity, binding.edittextStoreMobile)
    }

    /**
     * onResume
     */
    override fun onResume() {
        // Set before super.onResume and cleared in onPause; showGenericError and the offline
        // dialogs check it.
        phoneNumberUsedInStoreViewModel.isScreenVisible = true
        super.onResume()
    }

    /**
     * onPause
     */
    override fun onPause() {
        phoneNumberUsedInStoreViewModel.isScreenVisible = false
        super.onPause()
    }

    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        // Releases the view references; the view model and its fields stay with the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun getPushSection(): String {
        // Returns a fixed push section name for this screen.
        return "magicalPush"
    }
}
