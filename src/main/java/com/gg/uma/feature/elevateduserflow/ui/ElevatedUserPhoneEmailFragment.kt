/*
 * Collects a phone number or email address in the elevated user flow, checks through a search API
 * that no customer already uses it, then sends a one-time passcode and navigates to the OTP
 * verification screen. Text edits go into phoneEmailViewModel, which validates the input and
 * drives the footer Continue button on containerViewModel, a view model shared with the parent
 * fragment. A continue click from the container starts callSearchApi, which picks the phone or
 * email route from checkForIsMobileElevatedFlow. The search observers either call callSendOtpApi
 * when no customer matches or show an inline error or a retry dialog. The OTP observers navigate
 * with a bundle from getBundleData. The binding exists only between onViewCreated and
 * onDestroyView, so view access goes through null-safe calls.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.addGlobalLayoutListener
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.removeGlobalLayoutListener
import com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Screen fragment inflated from the phone/email layout id; it also implements DeeplinkProtocol,
 * whose push section this class reports as a fixed key.
 */
class ElevatedUserPhoneEmailFragment: BaseFragment(R.layout.fragment_elevated_user_phone_email), DeeplinkProtocol {
    /**
     * Set in onViewCreated and cleared in onDestroyView; null outside that window, so every use is
     * null-safe.
     */
    private var binding: FragmentElevatedUserPhoneEmailBinding? = null
    /**
     * Assigned in onCreate, so it exists before setObserver registers observers on it in
     * onViewCreated.
     */
    private lateinit var phoneNumberUsedInStoreViewModel: PhoneNumberUsedInStoreViewModel

    /**
     * The listener that adds the footer shadow; it is kept so it can be removed on hide or
     * destroy, and null means none is attached.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    /**
     * Scoped to the parent fragment, so the header, footer, screen name and user value set here
     * are shared with the container and outlive this fragment's view.
     */
    private val containerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Built lazily through a factory that needs a UserPreferences from the context, so it must not
     * be touched before the fragment is attached.
     */
    private val phoneEmailViewModel: ElevatedUserPhoneEmailViewModel by viewModels(
        factoryProducer = {
            ElevatedUserPhoneEmailViewModel.Factory(
                UserPreferences(requireContext())
            )
        }
    )

    override fun getPushSection(): String {
        return "magicalPush"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
    }

    /**
     * Binds the view that BaseFragment has already inflated. The order is header and footer setup
     * in init, then listeners, then observers, then the page-view analytics call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentElevatedUserPhoneEmailBinding>(view)
        this.binding = binding
        binding?.apply {
            // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
            // update and stop with the view.
            lifecycleOwner = viewLifecycleOwner
            elevatedUserContainerViewModel = containerViewModel
            elevatedUserPhoneEmailViewModel = phoneEmailViewModel
        }
        init()
        setListeners()
        setObserver()
        callTrackState(false)
    }

    /**
     * Reports a page view under the shop / elevated-exp path with the container's screen name.
     * Only a close click adds an sf.nav entry; otherwise the extra data map is sent empty.
     */
    private fun callTrackState(isCloseClicked: Boolean) {
        val analyticsScreenName = containerViewModel.getAnalyticsScreenName()

        val additionalData = ConcurrentHashMap<String, Any>()
        if (isCloseClicked) {
            additionalData["sf.nav"] = containerViewModel.getSfNavForAnalytics(
                "close",
                analyticsScreenName
            )
        }
        trackState(
            PagePath(
                "shop",
                "elevated-exp",
                analyticsScreenName
            ), additionalData
        )
    }

    /**
     * Scoped to this fragment, not the parent, so search and OTP results observed here come only
     * from calls made by this screen.
     */
    private fun setUpViewModel() {
        phoneNumberUsedInStoreViewModel = ViewModelProvider(
            this,
            PhoneNumberUsedInStoreViewModel.Factory()
        )[PhoneNumberUsedInStoreViewModel::class.java]
    }

    /**
     * Also runs again when the OTP screen reports a change click, which resets the shared header
     * and footer to this screen's content.
     */
    private fun init() {
        containerViewModel.screenName = "PHONE_EMAIL"
        focusCloseButton()
        // The user type follows the flow flag: "user-phone" when the mobile flow is active,
        // "user-email" otherwise.
        containerViewModel.setUserType(
            if (phoneEmailViewModel.checkForIsMobileElevatedFlow()) "user-phone" else "user-email")

        // Case-insensitive match of the A/B test value against the content-C string resource; the
        // view model picks the heading from this flag.
        val isMboxContentC = containerViewModel.abTestingElevatedMboxValue
            .equals(getString(R.string.mbox_content_c), true)

        val headingText = phoneEmailViewModel.getHeadingOnBasisOfMboxValue(isMboxContentC)

        val subTitleText =
            if (phoneEmailViewModel.checkForIsMobileElevatedFlow()) getString(R.string.elevated_user_phone_subtitle)
            else getString(R.string.elevated_user_email_subtitle)


        // The back button is hidden on this screen, and the subtitle is passed as the header
        // title.
        containerViewModel.setHeaderUIModel(
            headerImage = R.drawable.ic_elevated_phone_email_bg,
            heading = headingText,
            headingTextImage = R.drawable.ic_elevated_offers_star_icon,
            isHeadingTextImageVisible = true,
            shouldHideBackButton = true,
            headerTitle = subTitleText
        )

        val footerButtonText = getString(com.dornerel.andztp.R.string.continue_btn)
        val footerLightText = getString(R.string.elevated_user_footer_later_text)


        containerViewModel.setFooterUIModel(
            footerButtonText,
            footerLightText
        )

        val marketCommunicationConsentText = phoneEmailViewModel.marketCommunicationConsentText

        // Renders the consent text with a trailing "learn more" link, whose click expands or
        // collapses the consent description through getLearnMoreClickAction.
        binding?.elevatedUserPhoneEmailLayout?.marketCommunicationConsentText?.let {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                marketCommunicationConsentText,
                it,
                null,
                getString(R.string.flash_learn_more),
                com.dornerel.andztp.R.color.neutral_high,
                getLearnMoreClickAction()
            )
        }
    }

    private fun setListeners() {
        binding?.elevatedUserPhoneEmailLayout?.let { ulfPhoneEmailLayout ->
            ulfPhoneEmailLayout.phoneOrEmailEditText.editTextView.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit stores the text in the view model and sets the footer Continue button
                // from validateSaveButton. Only valid input clears an error and copies the value
                // to the container.
                override fun afterTextChanged(s: Editable?) {
                    phoneEmailViewModel.phoneOrEmailEditText.set(s.toString())
                    val isButtonEnable = phoneEmailViewModel.validateSaveButton()
                    containerViewModel.enableOrDisableFooterContinueButton(
                        phoneEmailViewModel.validateSaveButton()
                    )
                    if (isButtonEnable) {
                        phoneEmailViewModel.clearErrorMessage()

                        (phoneEmailViewModel.phoneOrEmailEditText.get() as? String)?.let {
                            containerViewModel.setUserValue(
                                it
                            )
                        }
                    }
                }
            })

            // The IME Done action hides the keyboard and runs full validation with an inline
            // error. Returning false leaves the default editor-action handling in place.
            ulfPhoneEmailLayout.phoneOrEmailEditText.editTextView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    phoneEmailViewModel.validateEmailOrPhoneAndShowErrorMessage()
                }
                return@setOnEditorActionListener false
            }

            // Returning focus to the field clears a shown error, so the user edits without the
            // stale message.
            ulfPhoneEmailLayout.phoneOrEmailEditText.editTextView.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && phoneEmailViewModel.phoneOrEmailErrorShown.get() == true) {
                        phoneEmailViewModel.clearErrorMessage()
                    }
                }

            // In the phone flow, checking the box expands the consent description. Unchecking does
            // not collapse it here; only the learn-more toggle collapses it.
            ulfPhoneEmailLayout.marketCommunicationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (phoneEmailViewModel.checkForIsMobileElevatedFlow() && isChecked) {
                    ulfPhoneEmailLayout.marketCommunicationConsentDescText.visibility = View.VISIBLE
                    ulfPhoneEmailLayout.learnMoreArrow.setImageResource(R.drawable.elevated_user_up_arrow)
                }
            }
        }

        // The Continue button lives in the container's footer, so its click arrives through this
        // shared event and starts the search.
        containerViewModel.phoneEmailContinueClick.observe(viewLifecycleOwner) { click ->
            callSearchApi()
        }

        /**
         * Listens for a click on the change button of the OTP verification screen,
         * which resets this screen.
         */
        setChangePhoneEmailListener()

        // Attached once per view; onHiddenChanged and clearListeners keep this reference in step
        // with the scroll view.
        globalLayoutListener =
            binding?.run { scrollView.addGlobalLayoutListener(footerShadow) }
    }


    private fun setObserver() {
        // A successful email search with an empty customer list moves on to sending the OTP.
        // Progress stays shown because the OTP call follows. A non-empty list shows the "already
        // used" inline error, and a null data or customer list falls through to a retryable search
        // error.
        phoneEmailViewModel.emailSearchApiResponseV2.observe(viewLifecycleOwner) { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.customers?.let {
                    if (it.isEmpty()) {
                        //Call OTP Api
                        callSendOtpApi()
                    } else {
                        // The shared template is filled with the lowercased "email address" label
                        // in both slots.
                        val errorMsg = getString(
                            R.string.pp_search_api_error_msg,
                            getString(R.string.txt_email_address).lowercase(),
                            getString(R.string.txt_email_address).lowercase()
                        )
                        phoneEmailViewModel.showErrorMessage(errorMsg)
                        enableDisableView()
                    }
                    return@observe
                }
                enableDisableView()
                showGenericError(true)
            } else {
                enableDisableView()
                // Only error codes recognised as inline codes show the server message under the
                // field. Any other code clears the inline error and opens the dialog, whose Try
                // again button repeats the search.
                if (!Utils.isMatchingWithEmailSearchInlineCodes(response.errorCode)) {
                    phoneEmailViewModel.clearErrorMessage()
                    showGenericError(true)
                    return@observe
                }
                if (!response.message.isNullOrEmpty())
                    phoneEmailViewModel.showErrorMessage(response.message)
                else
                    showGenericError(true)
            }
        }

        //Phone Number success response
        phoneNumberUsedInStoreViewModel.phoneSearchApiSuccessResponse.observe(viewLifecycleOwner) { successResponse ->
            successResponse?.data?.let { successData ->
                if (successData.customers.isEmpty()) {
                    //call Api to send Otp
                    callSendOtpApi()
                } else {
                    // The phone variant fills the same template with the lowercased field name and
                    // input hint, lowercased with Locale.ROOT.
                    val fieldValue = getString(
                        R.string.mobile_phone_number
                    ).lowercase(Locale.ROOT)
                    val inputHintValue = getString(
                        R.string.hint_phone_number
                    ).lowercase(Locale.ROOT)
                    val apiError =
                        getString(R.string.pp_search_api_error_msg, fieldValue, inputHintValue)
                    phoneEmailViewModel.showErrorMessage(apiError)
                    enableDisableView()
                }
                return@observe
            }
            enableDisableView()
            showGenericError(true)
        }

        //Phone Number error response
        phoneNumberUsedInStoreViewModel.phoneSearchApiErrorResponse.observe(viewLifecycleOwner) { errorResponse ->
            enableDisableView()

            // Same split as the email search error: recognised inline codes show the message under
            // the field, and anything else gets the retry-search dialog.
            if (!Utils.isItMatchingWithPhoneSearchApiInlineErrorCodes(errorResponse.errorCode)) {
                phoneEmailViewModel.clearErrorMessage()
                showGenericError(searchApiFailed = true)
                return@observe
            }

            if (!errorResponse.message.isNullOrEmpty())
                phoneEmailViewModel.showErrorMessage(errorResponse.message)
            else
                showGenericError(searchApiFailed = true)
        }

        //Email Send Otp Api response
        phoneEmailViewModel.sendEmailOtpApiResponse.observe(viewLifecycleOwner) { response ->
            enableDisableView()

            // Non-null data navigates to OTP verification. If data is not a PPMobileOtpResponse,
            // an empty default is used, and getBundleData then returns a null bundle.
            if (!response.data.isNull()) {
                navigateSafely(
                    R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserPhoneEmailOTPVerificationFrag,
                    getBundleData((response.data as? PPMobileOtpResponse) ?: PPMobileOtpResponse())
                )
            } else {
                showGenericError()
            }
        }

        //Phone Number send Otp Api Success response
        phoneNumberUsedInStoreViewModel.sendOtpApiSuccessResponse.observe(viewLifecycleOwner) {
            enableDisableView()

            // The pair holds a success flag first and the OTP response second; both must be set to
            // navigate, and otherwise a retry-send dialog appears.
            if (it.first && !it.second.isNull()) {
                navigateSafely(
                    R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserPhoneEmailOTPVerificationFrag,
                    getBundleData(it.second ?: PPMobileOtpResponse())
                )
            } else {
                showGenericError()
            }
        }

        //Phone Number send Otp Api Error response
        phoneNumberUsedInStoreViewModel.sendOtpApiErrorResponse.observe(viewLifecycleOwner) { errorResponse ->
            enableDisableView()

            // Unrecognised send-OTP error codes open the dialog with a Try again button that calls
            // callSendOtpApi again, not the search.
            if (!Utils.isMatchingWithPPSendOtpInlineCodes(errorResponse.errorCode)) {
                phoneEmailViewModel.clearErrorMessage()
                showGenericError()
                return@observe
            }

            if (!errorResponse.message.isNullOrEmpty())
                phoneEmailViewModel.showErrorMessage(errorResponse.message)
            else
                showGenericError()
        }
    }

    /**
     * Shown only while the fragment is visible. The searchApiFailed flag decides whether Try again
     * reruns the search or only the OTP send, and Dismiss just closes the dialog.
     */
    private fun showGenericError(searchApiFailed: Boolean = false) {
        if (isVisible) {
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                resources.getString(R.string.service_problem),
                resources.getString(R.string.techincal_difficulties_msg),
                DialogButton(getString(R.string.try_again), { _, _ ->
                    if (searchApiFailed)
                        callSearchApi()
                    else
                        callSendOtpApi()
                }), DialogButton(getString(R.string.dismiss_placeholder), { dialog, _ ->
                    dialog.dismiss()
                }),
                null,
                17
            )?.show()
        }
    }

    //Call API to search phone number or email that user enter in phone/Email edit text
    private fun callSearchApi() {
        // Does nothing when detached. The network check runs before progress is shown, so offline
        // input gets the retry dialog without locking the screen.
        context?.let {
            hideKeyboard()
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showGenericError(true)
                return
            }

            enableDisableView(isProgressDisplayed = true)
            if (phoneEmailViewModel.checkForIsMobileElevatedFlow()) {
                // Phone input is stripped of formatting before the search; email input is sent as
                // typed.
                val phoneNumber =
                    com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(getUserEmailOrPhone())
                phoneNumberUsedInStoreViewModel.callApiForPhoneSearch(
                    CustomerPhoneNoSearchRequest(
                        phoneNumber
                    )
                )
            } else {
                phoneEmailViewModel.callApiForEmailSearch(
                    CustomerEmailSearchRequest(
                        getUserEmailOrPhone()
                    )
                )
            }
        }
    }

    /**
     * Sends the OTP without showing progress itself; it runs from the search observers while
     * progress is still shown, or from the dialog retry.
     */
    private fun callSendOtpApi() {
        context?.let {
            if (phoneEmailViewModel.checkForIsMobileElevatedFlow()) {
                val phoneNumber =
                    com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(getUserEmailOrPhone())

                // The customer id is read fresh from preferences and falls back to an empty string
                // when absent.
                val safeCustUuID = UserPreferences(it).safeCustUuID
                phoneNumberUsedInStoreViewModel.callApiForSendOtp(
                    CustomerPhoneNoSearchRequest(
                        phoneNumber
                    ),
                    safeCustUuID.orEmpty(),
                    "sms"
                )
                return
            }
            // In the email flow the typed address goes into an EmailOtpRequest with the email
            // factor type, instead of the "sms" factor used for phones.
            val phoneNumber =
                getUserEmailOrPhone()

            val safeCustUuID = UserPreferences(it).safeCustUuID
            phoneEmailViewModel.callApiForSendEmailOtp(
                EmailOtpRequest(
                    phoneNumber
                ),
                safeCustUuID.orEmpty(),
                Constants.EMAIL_FACTOR_TYPE
            )
        }
    }


    /**
     * Collapses the description only when it is visible and the checkbox is unchecked; every other
     * state expands it. For example, with the box checked, repeated clicks keep it expanded with
     * the up arrow.
     */
    private fun getLearnMoreClickAction(): StringUtils.OnClickCallBack {
        return object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                binding?.elevatedUserPhoneEmailLayout?.let { ulfPhoneEmailLayout ->
                    if (ulfPhoneEmailLayout.marketCommunicationConsentDescText.visibility == View.VISIBLE
                        && !ulfPhoneEmailLayout.marketCommunicationCheckbox.isChecked
                    ) {
                        ulfPhoneEmailLayout.marketCommunicationConsentDescText.visibility =
                            View.GONE
                        ulfPhoneEmailLayout.learnMoreArrow.setImageResource(R.drawable.elevated_user_down_arrow)
                    } else {
                        ulfPhoneEmailLayout.marketCommunicationConsentDescText.visibility =
                            View.VISIBLE
                        ulfPhoneEmailLayout.learnMoreArrow.setImageResource(R.drawable.elevated_user_up_arrow)
                    }
                }
            }
        }
    }


    /**
     * One-shot listener: it is cleared after any result, whether the change flag is true or false,
     * and it is registered again by setListeners on the next view creation.
     */
    private fun setChangePhoneEmailListener() {
        setFragmentResultListener("OTP_VERIFICATION_CHANGE_CLICK") { _, bundle ->
            val changeButtonClick = bundle.getBoolean("OTP_VERIFICATION_CHANGE_CLICK")
            if (changeButtonClick) {
                // Resetting on a change click reruns init, empties the field and error, and
                // collapses the consent description.
                init()
                binding?.elevatedUserPhoneEmailLayout?.phoneOrEmailEditText?.editTextView?.setText(
                    ""
                )
                phoneEmailViewModel.clearErrorMessage()
                binding?.elevatedUserPhoneEmailLayout?.let {
                    it.marketCommunicationConsentDescText.visibility = View.GONE
                    it.learnMoreArrow.setImageResource(R.drawable.elevated_user_down_arrow)
                    // The checkbox starts checked in the email flow and unchecked in the phone
                    // flow.
                    it.marketCommunicationCheckbox.isChecked =
                        !phoneEmailViewModel.checkForIsMobileElevatedFlow()
                }

                // Tracks a page view again, carrying the close-click flag that the OTP screen put
                // in the bundle; it defaults to false.
                callTrackState(bundle.getBoolean("NAV_ARG_CLOSE_CLICKED", false))
            }

            clearFragmentResultListener("OTP_VERIFICATION_CHANGE_CLICK")
        }
    }

    private fun hideKeyboard() {
        context?.let {
            CoreUIUtils.hideKeyboard(
                it,
                binding?.elevatedUserPhoneEmailLayout?.phoneOrEmailEditText
            )
        }
    }

    /**
     * Locks screen touch and shows progress while a call runs, or unlocks and hides it; the
     * keyboard is hidden in both cases.
     */
    private fun enableDisableView(isProgressDisplayed: Boolean = false) {
        activity?.let {
            Util.enableDisableScreenTouch(it, isProgressDisplayed)
        }
        if (isProgressDisplayed)
            phoneEmailViewModel.showProgressView()
        else
            phoneEmailViewModel.hideProgressView()
        hideKeyboard()
    }

    /**
     * Reads the field text directly from the view, so it reflects what is on screen at call time.
     */
    private fun getUserEmailOrPhone() =
        binding?.elevatedUserPhoneEmailLayout?.phoneOrEmailEditText?.editTextView?.text.toString()


    /**
     * Returns null when the response has no factors; navigation then gets no arguments. Otherwise
     * it passes the first factor's id, plus an opted-in or opted-out sf.nav value and a
     * marketing-consent value taken from the checkbox state.
     */
    private fun getBundleData(response: PPMobileOtpResponse): Bundle? {
        return if (response.factors.isNotEmpty()) {
            val sfNAv =
                if (binding?.elevatedUserPhoneEmailLayout?.marketCommunicationCheckbox?.isChecked == true)
                    "continue-opted-in" else "continue-opted-out"
            val bundle = Bundle()
            bundle.putString("sf.nav", sfNAv)
            bundle.putString("factor_id", response.factors.firstOrNull()?.id)
            bundle.putString(
                Constants.MARKETING_CONSENT,
                if (binding?.elevatedUserPhoneEmailLayout?.marketCommunicationCheckbox?.isChecked == true) Constants.MARKETING_CONSENT_ACCEPT
                else Constants.MARKETING_CONSENT_DECLINE
            )
            bundle
        } else {
            null
        }
    }

    /**
     * Only when the accessibility setting is enabled: after a 100 ms delay, moves input and
     * accessibility focus to the close button. The fragment's lifecycleScope is used, so it
     * cancels when the fragment is destroyed.
     */
    private fun focusCloseButton() {
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                delay(100)
                binding?.ivClose?.let { ivClose ->
                    ivClose.requestFocus()
                    ivClose.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    /**
     * Hiding removes the layout listener. Showing re-adds it only if none is attached, which
     * prevents duplicate listeners on repeated show calls.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isHidden) {
            clearListeners()
        } else if (globalLayoutListener == null) {
            globalLayoutListener = binding?.run { scrollView.addGlobalLayoutListener(footerShadow) }
        }
    }

    /**
     * clearListeners needs the binding to reach the scroll view, so it runs before the binding is
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearListeners()
        binding = null
    }

    /**
     * Removes the listener only while the binding exists, but always resets the reference, so a
     * later show can attach a fresh one.
     */
    private fun clearListeners() {
        globalLayoutListener?.let {
            binding?.scrollView?.let {  scrollView ->
                scrollView.removeGlobalLayoutListener(it)
            }
        }
        globalLayoutListener = null
    }

    companion object {
        /**
         * Fixed tag string for identifying this fragment.
         */
        val TAG: String = "ElevatedUserPhoneEmailFragment"
    }
}
