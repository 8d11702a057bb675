/*
 * Runs the final step of a multi-step flow, in which the user enters a phone number or an email
 * address, checks that no other customer already uses it, sends a one-time code and opens a
 * verification dialog. Continue runs callSearchApi; its observers call callSendOtpApi when the
 * search returns zero customers; the send-code observers open the dialog through
 * navigateToOtpScreen; and the result listener finishes the flow through the parent-scoped
 * container view model. The isEmailFlow flag on SincerelyEditFieldViewModel picks each branch:
 * when true, the user types a phone number and an SMS code is used; when false, an email address
 * and an email code. The showProgress state, shared with the Compose screen, acts as the busy
 * flag: enableDisableField switches it off and re-enables Continue whenever a response or error
 * arrives.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.model.ElevatedNavigationDataUiModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel.InputFieldType
import com.gg.uma.util.Util
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel

/**
 * The layout passed to BaseFragment is not used for the UI, because onCreateView returns its own
 * ComposeView.
 */
class SincerelyHealthEmailPhoneFragment : BaseFragment(R.layout.fragment_account_compose), DeeplinkProtocol {

    /**
     * Set from the arguments and later replaced by the "point_status" value from the verification
     * result. It is forwarded to the welcome screen on both the exit path and the completion path.
     */
    private var isPointsSuccess = false
    private lateinit var phoneNumberUsedInStoreViewModel: PhoneNumberUsedInStoreViewModel
    private lateinit var sincerelyEditFieldViewModel: SincerelyEditFieldViewModel
    /**
     * Stays "" when the fragment has no arguments. It becomes "POINTS_SUCCESS" only when arguments
     * exist but lack "ARG_SCREEN_TYPE".
     */
    var screenType: String = ""

    /**
     * Compose state read by SincerelyHealthStepsScreen. True means a request or the completion
     * step is in progress.
     */
    val showProgress = mutableStateOf(false)

    /**
     * Scoped to the parent fragment, so this instance is shared with whatever else the parent
     * hosts. The completion call and the hideShProgressBar signal both pass through it.
     */
    private val elevatedUserContainerViewModel by viewModels<ElevatedUserContainerViewModel>(
        {
            requireParentFragment()
        }
    )
    /**
     * Scoped to this fragment, unlike the container view model. Its factory needs a context, so it
     * must not be touched before the fragment is attached.
     */
    private val elevatedEmailPhoneViewModel: ElevatedUserPhoneEmailViewModel by viewModels {
        ElevatedUserPhoneEmailViewModel.Factory(UserPreferences(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that both view models exist before onCreateView composes the
        // screen and onViewCreated attaches observers to them.
        sincerelyEditFieldViewModel = ViewModelProvider(this).get(SincerelyEditFieldViewModel::class.java)
        setUpViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is formatted with "3" for both placeholders, matching the "step-3" tracking in
        // onViewCreated. The add-field prompt asks for a phone number when isEmailFlow is true and
        // for an email otherwise.
        return ComposeView(requireContext()).apply {
            setContent {
                SincerelyHealthStepsScreen(
                    model = sincerelyEditFieldViewModel,
                    sincerelyHealthUiModel = SincerelyHealthUiModel(getString(R.string.sincerely_health_title,"3","3"), getString(R.string.sincerely_health_last_step_txt), if (sincerelyEditFieldViewModel.isEmailFlow)getString(R.string.sincerely_health_add_phone_number_txt) else getString(R.string.sincerely_health_add_email_txt), getString(R.string.sincerely_health_verify_and_setup_button_txt), "EMAIL_PHONE", true),
                    function = ::onClickListener,
                    showProgress = showProgress
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking, the points flag and the screen type are read only when arguments are present.
        // setEmailFlow and the observers below run either way.
        arguments?.let {
            isPointsSuccess = it.getBoolean("isPointsSuccess")
            screenType = arguments?.getString("ARG_SCREEN_TYPE") ?: "POINTS_SUCCESS"
            // Sends the "step-3" page state together with any "sf.nav" value passed in by the
            // previous screen.
            sincerelyEditFieldViewModel.callTrackState("step-3", it.getString("sf.nav"))
        }
        // Must run before the user can press Continue, because every request builder and
        // navigateToOtpScreen branch on isEmailFlow.
        sincerelyEditFieldViewModel.setEmailFlow()
        setupObservers()
        // Registered with viewLifecycleOwner, so the dialog's result is delivered only while this
        // view exists.
        observeResultListener()
    }

    private fun setupObservers() {
        // Email search result. Every outcome first re-enables the input, then either continues to
        // send the code, shows an inline error on the email field, or shows the retry dialog.
        elevatedEmailPhoneViewModel.emailSearchApiResponseV2.observe(viewLifecycleOwner) { responseData ->
            enableDisableField(true)
            if (responseData.status == DataWrapper.STATUS.SUCCESS) {
                when (val customers = responseData.data?.customers) {
                    null -> showGenericError(true)
                    else ->{
                        // An empty customer list means the address is free, so the code is sent.
                        // Any count above zero means it is already in use.
                        if (customers.count() == 0) { //no customer found, send OTP flow
                            callSendOtpApi()
                        }else{
                            // The same lowercased "email address" label fills both placeholders of
                            // the shared in-use message.
                            val errorString = getString(R.string.pp_search_api_error_msg,getString(R.string.txt_email_address).lowercase(),getString(R.string.txt_email_address).lowercase())
                            sincerelyEditFieldViewModel.handleInLineError(errorString,InputFieldType.EMAIL)
                        }
                    }
                }
            } else {
                // Only error codes recognised as inline-displayable with a non-empty message go
                // onto the field. Everything else falls back to the dialog, whose retry repeats
                // the search.
                if (Utils.isMatchingWithEmailSearchInlineCodes(responseData.errorCode)) {
                    responseData.message.let {
                        if (!it.isNullOrEmpty()) {
                            sincerelyEditFieldViewModel.handleInLineError(it,InputFieldType.EMAIL)
                        } else {
                            showGenericError(true)
                        }
                    }
                } else {
                    showGenericError(true)
                }
            }
        }

        // Phone search success arrives on a separate LiveData from its errors. Its logic mirrors
        // the email branch: zero customers leads to sending an SMS code, otherwise an inline error
        // appears on the phone field.
        phoneNumberUsedInStoreViewModel.phoneSearchApiSuccessResponse.observe(viewLifecycleOwner, Observer { responseData ->
            enableDisableField(true)
            when (val data = responseData.data) {
                null -> showGenericError(true)
                else ->{
                    if (data.customers.count() == 0) {
                        callSendOtpApi()
                    } else {
                        val errorString = getString(R.string.pp_search_api_error_msg,getString(R.string.mobile_phone_number).lowercase(),getString(R.string.hint_phone_number).lowercase())
                        sincerelyEditFieldViewModel.handleInLineError(errorString,InputFieldType.PHONE_NUMBER)
                    }
                }
            }
        })

        // Phone search failure. Recognised codes with a message become an inline phone-field
        // error. Other cases show the dialog with searchApiFailed set to true, so Try again
        // repeats the search rather than the send.
        phoneNumberUsedInStoreViewModel.phoneSearchApiErrorResponse.observe(viewLifecycleOwner, Observer { errorResponse ->
            enableDisableField(true)
            if (Utils.isItMatchingWithPhoneSearchApiInlineErrorCodes(errorResponse.errorCode)) {
                errorResponse.let {
                    if (!it.message.isNullOrEmpty()) {
                        sincerelyEditFieldViewModel.handleInLineError(it.message!!,InputFieldType.PHONE_NUMBER)
                    } else {
                        showGenericError(true)
                    }
                }
            } else {
                showGenericError(true)
            }
        })

        // Email code result. The dialog here uses the default flag, so Try again resends the code
        // instead of searching again.
        elevatedEmailPhoneViewModel.sendEmailOtpApiResponse.observe(viewLifecycleOwner, Observer { responseDetails ->
            enableDisableField(true)
            when (!responseDetails.data.isNull()) {
                true -> {
                    responseDetails.data?.let {
                        // If data is not a PPMobileOtpResponse, response becomes null and
                        // navigateToOtpScreen still runs, with a null factor id.
                        val response=(it as? PPMobileOtpResponse)
                        val data = response?.factors?.firstOrNull()
                        navigateToOtpScreen(data?.id)
                    } ?: showGenericError()
                }
                else -> showGenericError()
            }
        })

        // SMS code result, delivered as a pair of a success flag and a response.
        phoneNumberUsedInStoreViewModel.sendOtpApiSuccessResponse.observe(viewLifecycleOwner, Observer { responseDetails ->
            enableDisableField(true)
            // Both parts must hold: the flag must be true and the response non-null. Only the
            // first factor's id is forwarded to the dialog.
            when (responseDetails.first && !responseDetails.second.isNull()) {
                true -> {
                    val data = responseDetails.second?.factors?.firstOrNull()
                    navigateToOtpScreen(data?.id)
                }
                else -> showGenericError()
            }
        })


        // SMS send failure. Inline-displayable codes with a message go to the phone field; others
        // show the dialog, whose retry resends the code.
        phoneNumberUsedInStoreViewModel.sendOtpApiErrorResponse.observe(viewLifecycleOwner, Observer { err ->
            enableDisableField(true)
            if (Utils.isMatchingWithPPSendOtpInlineCodes(err.errorCode)) {
                err.let {
                    if (!it.message.isNullOrEmpty()) {
                        sincerelyEditFieldViewModel.handleInLineError(it.message!!,InputFieldType.PHONE_NUMBER)
                    } else {
                        showGenericError()
                    }
                }
            } else {
                showGenericError()
            }
        })

        // Lets the shared container view model drive the spinner, for example while
        // initiateSincerelyHealthFlowCompletion is running.
        elevatedUserContainerViewModel.hideShProgressBar.observe(viewLifecycleOwner) {
            showProgress.value = it
        }

    }

    /**
     * Receives every user action from the Compose screen. The "do later" action and unlisted
     * actions do nothing.
     */
    private fun onClickListener(clickAction: SincerelyHealthClicks) {
        when(clickAction){
            is SincerelyHealthClicks.BackButtonClick -> {
                parentFragmentManager.popBackStack()
            }

            is SincerelyHealthClicks.CloseClick -> {
                // Closing leaves the flow for the welcome screen and appends "|link|exit" to the
                // current page's navigation value for tracking.
                navigateToElevatedUserWelcomeScreen(Util.getSfNavWithCurrentPage() + "|link|exit")
            }

            is SincerelyHealthClicks.ContinueButtonClick -> {
                // Continue always searches first. The code is sent only from the search observers,
                // once the value proves unused.
                callSearchApi()
            }

            is SincerelyHealthClicks.OnIllDoLaterClick -> {}
            is SincerelyHealthClicks.TermsAndConditionClick -> {
                // The terms page opens only while the fragment is attached to an activity.
                activity?.let {
                    StringUtils.openWebPage(
                        "https://www.terms.example/policies-and-disclosures/health-and-pharmacy-app-terms-of-use/default.aspx#section-5",
                        it
                    )
                }
            }
            else -> {}
        }

    }

    /**
     * Does nothing if there is no context. Without a network connection it shows the dialog in
     * search-retry mode and never disables the field.
     */
    private fun callSearchApi() {
        context?.let { ctx ->
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                showGenericError(true)
                return
            }
            // Disables the input and shows progress until one of the observers re-enables it.
            enableDisableField(false)
            // When isEmailFlow is true, the phone number is searched with its formatting stripped;
            // otherwise the typed email is searched as entered.
            if (sincerelyEditFieldViewModel.isEmailFlow) {
                val input = sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
                phoneNumberUsedInStoreViewModel.callApiForPhoneSearch(
                    CustomerPhoneNoSearchRequest(
                        StringUtils.getUnformattedPhoneNumber(
                            input.phoneNumber
                        )
                    )
                )
            } else {
                val input = sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
                elevatedEmailPhoneViewModel.callApiForEmailSearch(
                    CustomerEmailSearchRequest(
                        input.email
                    )
                )
            }
        }
    }

    /**
     * Called from the search observers after a zero-customer result, or from the dialog's retry.
     * It reads the same input the search used.
     */
    private fun callSendOtpApi() {
        // Disables the field before the context check. With no context, no request is sent and no
        // observer re-enables the field.
        enableDisableField(false)
        context?.let { ctx ->
            if (sincerelyEditFieldViewModel.isEmailFlow) {
                val input = sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
                phoneNumberUsedInStoreViewModel.callApiForSendOtp(
                    CustomerPhoneNoSearchRequest(
                        StringUtils.getUnformattedPhoneNumber(
                            input.phoneNumber
                        )
                    ), UserPreferences(ctx).safeCustUuID ?: "", "sms"
                )
            } else {
                val input =sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
                // The customer id falls back to "" when preferences have none. The phone branch
                // sends the factor type "sms", while this branch uses Constants.EMAIL_FACTOR_TYPE.
                elevatedEmailPhoneViewModel.callApiForSendEmailOtp(EmailOtpRequest(input.email), UserPreferences(ctx).safeCustUuID ?: "", Constants.EMAIL_FACTOR_TYPE)
            }
        }
    }

    /**
     * Builds the verification dialog's arguments from the current input. The dialog's outcome
     * returns through the "request_key" listener set up in observeResultListener.
     */
    private fun navigateToOtpScreen(factorId: String?) {
        val args = Bundle()
        if(sincerelyEditFieldViewModel.isEmailFlow) {
            val input=  sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
            // The phone number is passed formatted for the US country code, which is how the
            // dialog receives it for display.
            args.putString("linked_phone", StringUtils.formatNumber(input.phoneNumber, com.dornerel.authenticator.util.Util.CountryCodes.US.toString()))
        } else {
            val input=  sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState
            args.putString("linked_email", input.email)
        }
        args.putString("factor_id", factorId)
        // The factor type is "" in the phone branch and "email" in the email branch.
        args.putString("factor_type", if(sincerelyEditFieldViewModel.isEmailFlow) "" else "email")
        args.putString(Constants.IS_FROM, TAG)
        // Shown on childFragmentManager, yet its result is read from the activity's fragment
        // manager in observeResultListener.
        ProgressiveProfilingBaseFragment.getInstance().apply {
            arguments = args
            this.show(childFragmentManager, TAG)
        }
    }

    /**
     * Passes the current isPointsSuccess to the welcome screen and marks the entry fragment's tag
     * as the origin.
     */
    private fun navigateToElevatedUserWelcomeScreen(navValue: String? = null) {
        navigateSafely(
            R.id.action_sincerelyHealthEmailPhoneFrag_to_elevatedUserWelcomeFrag,
            bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN",
                "isPointsSuccess" to isPointsSuccess,
                "sf.nav" to navValue,
                Constants.IS_FROM to SincerelyHealthEntryFragment.TAG
            )
        )
    }

    /**
     * Re-enables the input in every case. The dialog appears only while the fragment is visible.
     */
    private fun showGenericError(searchApiFailed: Boolean = false) {
        enableDisableField(true)
        // When the fragment is not visible, the error is dropped silently, with the field already
        // re-enabled.
        if (isVisible) {
            val alertDialogBuilder = com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                resources.getString(R.string.service_problem),
                resources.getString(R.string.techincal_difficulties_msg), DialogButton(
                    getString(R.string.try_again),
                    DialogInterface.OnClickListener { _, _ ->
                        when (searchApiFailed) {
                            // The flag chooses what to retry. For example, a phone search error
                            // maps to true and re-runs the search, while an email send failure
                            // maps to the default false and resends the code.
                            true -> callSearchApi()
                            else -> callSendOtpApi()
                        }
                    }),
                DialogButton(
                    getString(R.string.dismiss_placeholder),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }),
                null,
                Gravity.CENTER
            )
            alertDialogBuilder?.show()
        }
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Uses a factory so the instance lives in this fragment's ViewModelStore and survives
     * configuration changes.
     */
    private fun setUpViewModel() {
        phoneNumberUsedInStoreViewModel =
            ViewModelProvider(this, PhoneNumberUsedInStoreViewModel.Factory()).get(
                PhoneNumberUsedInStoreViewModel::class.java
            )
    }

    /**
     * Handles the verification dialog's outcome. "try_different_number" takes precedence over
     * success, and a result with neither flag set does nothing.
     */
    private fun observeResultListener() {
        // Nothing is registered when the fragment has no activity.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "request_key",
            viewLifecycleOwner
        ) { _, result ->
            val tryAgain = result.getBoolean("try_different_number")
            val successStatus = result.getBoolean("otp_verification_success")
            // Clears only the field being collected: the phone field when isEmailFlow is true, the
            // email field otherwise.
            if (tryAgain) {
                sincerelyEditFieldViewModel.clearInputTextFromInputType(if(sincerelyEditFieldViewModel.isEmailFlow) InputFieldType.PHONE_NUMBER else InputFieldType.EMAIL)
            } else if (successStatus) {
                // Progress is switched on here and later switched off through the container's
                // hideShProgressBar signal.
                showProgress.value = true
                isPointsSuccess = result.getBoolean("point_status")
                // "point_status" is used twice, as the points flag and as the identity-verified
                // flag on the shared container.
                elevatedUserContainerViewModel.isIdentityVerified = result.getBoolean("point_status") 
                elevatedUserContainerViewModel.initiateSincerelyHealthFlowCompletion(ElevatedNavigationDataUiModel(
                    navigationId = R.id.action_sincerelyHealthEmailPhoneFrag_to_elevatedUserWelcomeFrag,
                    isPointSuccess = isPointsSuccess,
                    screenType = "WELCOME_SCREEN",
                    shouldHavePlaceHolder = true,
                    errorMessage = String.format(
                        getString(R.string.sincerely_health_email_phone_error_message),
                        if (sincerelyEditFieldViewModel.isEmailFlow) StringUtils.formatNumber((sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).phoneNumber,com.dornerel.authenticator.util.Util.CountryCodes.US.toString()) else (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).email,
                    )
                ), true)
            }
        }
    }

    /**
     * Ties the spinner to the button: for example, enableDisableField(false) shows progress and
     * disables Continue, and true reverses both.
     */
    private fun enableDisableField(isEnable: Boolean) {
        showProgress.value = !isEnable
        sincerelyEditFieldViewModel.isEnableContinueButton(isEnable)
    }

    companion object {
        /**
         * Used both as the dialog's fragment tag and as the Constants.IS_FROM value passed to it.
         */
        val TAG: String = SincerelyHealthEmailPhoneFragment::class.java.simpleName
    }
}
