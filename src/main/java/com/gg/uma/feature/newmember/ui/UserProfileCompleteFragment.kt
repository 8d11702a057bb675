/*
 * Hosts a full-height bottom sheet that walks the user through completing a profile: adding and
 * verifying a phone number or email by one-time code, entering a name and a birthday, and an
 * optional health-account enrollment. The sheet's content is switched by a step name passed to
 * `initViewData`. The view model then sets the matching visibility LiveData to true, and only at
 * that point does this fragment attach that step's input listeners and API-result observers.
 * Successful API results call `handleSkipStepAndContinueClick`, which asks the view model for the
 * next step. The fragment and the view model share the screen name, the email-flow flag and the
 * analytics nav value. When the sheet is dismissed, `onDismiss` turns that shared state into one
 * navigation result for the caller.
 */
package com.gg.uma.feature.newmember.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.utils.adjustHeightBasedOnKeyboardVisibility
import com.gg.uma.feature.newmember.utils.adjustHeightForKeyboardVisibilityBelowQ
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.removeGlobalLayoutListener
import com.gg.uma.feature.newmember.utils.removeWindowInsertListener
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.Preference
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.gg.uma.util.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CompleteProfileCompleteFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.closeSoftKeyboard
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.setNavigationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.TextUtils

class UserProfileCompleteFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    /**
     * Non-null accessor for the view binding; it throws if read before `onCreateView` or after
     * `onDestroy` clears the backing field.
     */
    internal val binding get() = _binding!!
    private var _binding: CompleteProfileCompleteFragmentBinding? = null
    /**
     * Fragment-scoped view model built by its own Factory. It owns the current screen name, the
     * per-step UI models and the API LiveData observed below.
     */
    internal val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels {
        UserProfileCompleteViewModel.Factory()
    }
    /**
     * One-shot flag read by the terms-and-conditions click: when true, that click opens the
     * general terms page and clears the flag, so later clicks open the health terms page.
     */
    var isBirthdayScreen : Boolean = false
    /**
     * Created lazily in the fragment's ViewModelStore, so it is first built when the health
     * continue flow disables its button.
     */
    internal val sincerelyEditFieldViewModel: SincerelyEditFieldViewModel by lazy {
        ViewModelProvider(this)[SincerelyEditFieldViewModel::class.java]
    }
    /**
     * Set when the user continues from the health success screen. `onDismiss` reads it to request
     * navigation to the health section.
     */
    private var launchPharmacy = false
    private var launchDeals = false
    /**
     * Assigned only inside the dialog's show listener, so reading it before the sheet has been
     * shown throws `UninitializedPropertyAccessException`.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set in `onCreateDialog` and kept so the dialog built there is the one this fragment
     * configures.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Only populated below Android Q, where keyboard-driven height changes use a global layout
     * listener; `clearListeners` removes it on dismiss.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Compose state that the health-account Compose content can observe; `createPharmacyAccount`
     * sets it to true before launching the request.
     */
    val showProgress = mutableStateOf(false)
    /**
     * Built from the application context rather than the fragment context, so reading it does not
     * need the fragment to be attached.
     */
    internal val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    /**
     * Created in `onCreate` and nullable, so each use goes through `?.let`; it sends the
     * verify-code and reinstate requests.
     */
    private var otpViewModel: ElevatedUserOTPVerificationViewModel? = null
    /**
     * Separator removed by the birthday watcher when the text is exactly `editableLength`
     * characters long and contains it.
     */
    private val dateFormatSymbol = "/"
    /**
     * Length at which the birthday watcher checks for a trailing separator. For example, "12/" has
     * length 3 and is reduced to "12".
     */
    private val editableLength = 3

    /**
     * Argument keys read in `init`, and result keys passed to `setNavigationResult` so the caller
     * can tell how the sheet ended.
     */
    companion object {
        const val ARG_MBOX_VALUE_WITHOUT_REWARDS: String = "ARG_MBOX_VALUE_WITHOUT_REWARDS"
        const val ARG_MBOX_VALUE_SINCERELY_HEALTH: String = "ARG_MBOX_VALUE_SINCERELY_HEALTH"
        /**
         * Carries the step name that `init` passes to `initViewData` to choose the first visible
         * step.
         */
        const val ARG_SCREEN_TYPE: String = "SCREEN_TYPE"
        const val CROSS_CTA_CLICK: String = "CROSS_CTA_CLICK"
        const val NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS: String =
            "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS"
        const val IS_POINT_ALLOCATION_STATUS_SUCCESS: String = "IS_POINT_ALLOCATION_STATUS_SUCCESS"
        const val TRIGGER_MEMBER_V2_ANALYTICS: String = "TRIGGER_MEMBER_V2_ANALYTICS"
        /**
         * Result key sent from `onDismiss` when the user leaves before reaching 100 percent on a
         * non-special screen.
         */
        const val USER_PROFILE_NOT_COMPLETED: String = "USER_PROFILE_NOT_COMPLETED"
        const val UPDATE_MEMBER_TAB: String = "UPDATE_MEMBER_TAB"
        /**
         * Argument key declared here; no code in this file reads it.
         */
        const val SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS =
            "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
        const val LAUNCH_ADD_ADDRESS = "LAUNCH_ADD_ADDRESS"
        const val IS_FROM_UNVERIFIED_FLOW = "IS_FROM_UNVERIFIED_FLOW"
        const val NAVIGATE_TO_SINCERELY_HEALTH = "NAVIGATE_TO_SINCERELY_HEALTH"
        const val NAVIGATE_TO_DEALS = "NAVIGATE_TO_DEALS"
        /**
         * `onDismiss` compares the completion percentage against this; any other value can trigger
         * the `USER_PROFILE_NOT_COMPLETED` result.
         */
        const val PROFILE_COMPLETE_PERCENTAGE = 100
        /**
         * Threshold in percent: at or below it, a successful verification with points allocated
         * leads to the points-earned screen. For example, 80 qualifies and 85 does not.
         */
        const val EIGHTY = 80

        /**
         * The `name` strings of these entries are passed to `handleClicksAndCallReinstateApi` and
         * matched there as strings.
         */
        enum class ClickActionName {
            TRY_DIFF_CLICKS,
            SKIP_CLICKED
        }
    }


    /**
     * Inflates the data-binding layout and stores it in `_binding`; `onViewCreated` then binds the
     * view model, the lifecycle owner and this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CompleteProfileCompleteFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * `setStyle` has to run here, before `onCreateDialog`, so the custom bottom-sheet theme
     * applies to the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The OTP view model is keyed to this fragment, so it survives configuration changes
        // together with the fragment.
        otpViewModel = ElevatedUserOTPVerificationViewModel.Factory().let {
            ViewModelProvider(
                this,
                it as ViewModelProvider.Factory
            )[ElevatedUserOTPVerificationViewModel::class.java]
        }
    }

    /**
     * The layout expressions get the view model and the fragment; the lifecycle owner lets the
     * bound LiveData update the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = userProfileCompleteViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // The bottom-sheet view only exists once the dialog is shown, so behavior setup waits for
        // the show listener. If the design_bottom_sheet view is missing, nothing is configured.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging is disabled, so the sheet can only be closed through its own buttons or
                // by calls to `dismiss`.
                bottomSheetBehavior.isDraggable = false
                // Fixes the height at 95 percent of the window before the height callback is
                // attached.
                setupBottomSheetHeight(it)
                bottomSheetBehavior.addBottomSheetCallback(BottomSheetHeightCallback(this))
            }
        }
        init()
    }

    /**
     * Wires every step of the flow. The arguments are read first because `initViewData` below can
     * set visibility LiveData, which the observers registered afterwards react to.
     */
    private fun init() {
        // Each percentage emission redraws the Compose progress header and then moves
        // accessibility focus to the close button.
        userProfileCompleteViewModel.profileCompletionPercentage.observe(
            viewLifecycleOwner
        ) {
            val composeView =
                binding.userProfileCompleteHeader.profileCompletionIndicatorComposeView
            composeView.setContent {
                InitMaterialThemeContent(it)
            }
            focusCloseButton()
        }

        // Dismisses the sheet whenever the view model sets this flag to true.
        userProfileCompleteViewModel.isBottomSheetVisible
            .observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    dismiss()
                }
            }

        // Falls back to an empty customer id when the fragment has no context.
        userProfileCompleteViewModel.customerId.set( context?.let { UserPreferences(it).safeCustUuID } ?: "")

        // Missing boolean arguments read as false, and missing string arguments leave the view
        // model's values unchanged.
        arguments?.let {
            userProfileCompleteViewModel.isElevatedUserMboxValue = it.getBoolean(ARG_MBOX_VALUE_WITHOUT_REWARDS)
            userProfileCompleteViewModel.shouldShowSincerelyHealth = it.getBoolean(ARG_MBOX_VALUE_SINCERELY_HEALTH)
            it.getString(CROSS_CTA_CLICK)?.let { navVal ->
                userProfileCompleteViewModel.navValue = navVal
            }
            // This is read after `CROSS_CTA_CLICK`, so when both arguments are present this value
            // wins as the nav value.
            it.getString(NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS)?.let { navVal ->
                userProfileCompleteViewModel.navValue = navVal
            }
            userProfileCompleteViewModel.isPointsAllocationStatusSuccess = it.getBoolean(
               IS_POINT_ALLOCATION_STATUS_SUCCESS
            )
            // Chooses the first step. Without this argument no step is started from here.
            it.getString(ARG_SCREEN_TYPE)?.let { screenName ->
                userProfileCompleteViewModel.initViewData(screenName)
            }
            userProfileCompleteViewModel.isFromUnverifiedFlow = it.getBoolean(IS_FROM_UNVERIFIED_FLOW)
        }

        // The health enrollment UI is only wired when the caller asked for it and the stored
        // preferences show no existing pharmacy account.
        if (userProfileCompleteViewModel.shouldShowSincerelyHealth &&
            UserPreferences(context).getPharmacyAccountExists().not()) {
            initSincerelyHealthComposeUi()
        }

        userProfileCompleteViewModel.bodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.bodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            // Phone-entry step: attaches the phone search observers, then lets the view model
            // restore state if the user returned from verification.
            if (it == true) {
                observeApiData()
                userProfileCompleteViewModel.checkAndSetIfFromVerify()
            }
        }

        userProfileCompleteViewModel.verifyBodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.verifyBodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            // Verify-code step: attaches the resend, verify and marketing-consent handling.
            if (it == true) {
                setObserversForVerifyScreen()
            }
        }

        userProfileCompleteViewModel.addEmailBodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.addEmailBodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            // Email step: same pattern as the phone step, but with the email search observers.
            if (it == true) {
                observeEmailApiData()
                userProfileCompleteViewModel.checkAndSetIfFromVerify()
            }
        }

        userProfileCompleteViewModel.inCompleteBodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.inCompleteBodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            // Incomplete-profile step: draws its progress content and closes the keyboard left
            // open from the earlier input step.
            if (it == true) {
                handleInCompleteProfileAction()
                closeSoftKeyboard()
            }
        }

        userProfileCompleteViewModel.birthdayBodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.birthdayBodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            // Birthday step: only the API result observers are attached here; the input watcher is
            // installed below, up front.
            if (it == true) {
                observeBirthdayData()
            }
        }

        // The footer's primary button always routes through `onVerifyAndContinueClick`, which
        // needs network and then lets the view model act on the current screen name.
        binding.userProfileCompleteFooter.profileCompletionFooterVerifyAndContinue.setOnClickListener {
            onVerifyAndContinueClick()
        }

        // On the two verify screens, closing first asks for confirmation because the new phone or
        // email is not saved until verified. Any other screen closes at once.
        binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.setOnClickListener {
            if (userProfileCompleteViewModel.screenName == "NAVIGATE_TO_VERIFY_PHONE" ||
                userProfileCompleteViewModel.screenName == "NAVIGATE_TO_VERIFY_EMAIL"
            ) {
                showCancelVerificationPopup()
            } else {
                onCloseClicked()
            }
            // Runs in both branches; it only emits analytics for the profile-completed and
            // incomplete-profile screens.
            setBottomSheetCallBackOnCloseIconClick()
        }

        // On verify screens, skipping also reinstates the phone factor (in the phone flow) through
        // `handleClicksAndCallReinstateApi`. Elsewhere it goes straight to the next step.
        binding.userProfileCompleteFooter.profileCompletionFooterSkipStep.setOnClickListener {
            if (userProfileCompleteViewModel.screenName == "NAVIGATE_TO_VERIFY_PHONE" ||
                userProfileCompleteViewModel.screenName == "NAVIGATE_TO_VERIFY_EMAIL"
            ) {
                handleClicksAndCallReinstateApi(actionOnClick = ClickActionName.SKIP_CLICKED.name)
            } else {
                handleSkipStepAndContinueClick(true)
            }
        }

        // Fixes the phone field's font in code.
        binding.userProfileCompletePhone.profileCompletionPhoneNumber.editTextView.typeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.nunito_regular
            )

        binding.userProfileCompletePhone.profileCompletionPhoneNumber.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                // Each edit copies the text into the UI model, re-runs mobile validation, clears
                // any shown inline error and updates the footer button. The footer is only touched
                // once its UI model exists.
                override fun afterTextChanged(s: Editable?) {
                    userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.set(
                        s.toString()
                    )
                    // The footer's enabled flag is passed as whether this validation returned
                    // null.
                    val phoneNumber =
                        userProfileCompleteViewModel.checkMobileValidation()
                    if (userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == true) {
                        userProfileCompleteViewModel.clearErrorMessage()
                    }
                    if (userProfileCompleteViewModel.userProfileCompleteFooterUIModel.value != null) {
                        userProfileCompleteViewModel.enableOrDisableFooterButton(
                            value = phoneNumber.isNull()
                        )
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            }
        )

        // The keyboard's Done action submits the phone number in the same way as the footer button
        // and consumes the event; other actions are passed on.
        binding.userProfileCompletePhone.profileCompletionPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.setOnUmaEventChangeListener(
            object : UMAOtpEditText.UmaEditTextEventChangeListener {
                override fun onFocusChanged(hasFocus: Boolean) { }

                override fun onEditorActionListener(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                    isEnable: Boolean
                ) {
                    // A hardware Enter key or the IME Done action on the code field sends the
                    // verification request.
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        callVerifyOtpApi()
                    }
                }
            }
        )

        binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Mirrors the phone watcher, but stores the text as the email address. The email
                // validation result is passed straight through as the footer's enabled flag.
                override fun afterTextChanged(s: Editable?) {
                    userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.emailAddress?.set(
                        s.toString()
                    )
                    val emailAddress =
                        userProfileCompleteViewModel.checkEmailValidation()

                    if (userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == true) {
                        userProfileCompleteViewModel.clearErrorMessage()
                    }

                    if (userProfileCompleteViewModel.userProfileCompleteFooterUIModel.value != null) {
                        userProfileCompleteViewModel.enableOrDisableFooterButton(
                            value = emailAddress
                        )
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )
        // Done on the email field submits in the same way as the footer button.
        binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The name step installs its listeners lazily, when the view model makes the step visible.
        userProfileCompleteViewModel.addNameBodyUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.addNameBodyUIVisibility.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                initNameViewData()
            }
        }

        // Masks the birthday input. Changing the `Editable` or calling `setText` here fires this
        // watcher again, so each branch must settle after one more pass.
        binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty text is ignored, so clearing the field neither validates nor inserts
                    // mask characters.
                    if (s != null && s.isNotEmpty()) {
                        userProfileCompleteViewModel.userProfileCompleteBirthdayUIModel.value?.dateWithoutYear?.set(
                            s.toString()
                        )
                        userProfileCompleteViewModel.clearBirthdayErrorMessage()
                        userProfileCompleteViewModel.validateDOB(s.toString())
                        // Backspacing onto a trailing separator removes it. For example, "12/"
                        // becomes "12" with the cursor at index 2.
                        if (s.length == editableLength && s.toString().contains(dateFormatSymbol)) {
                            val dateWithoutSeparator: String = s.toString().replace(dateFormatSymbol, "").trim()
                            binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setText(
                                dateWithoutSeparator
                            )
                            binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setSelection(
                                dateWithoutSeparator.length
                            )
                        } else {
                            // Otherwise, `TextUtils.editTextLoopToNextChar` supplies the mask
                            // characters for index length−1, and they are inserted before the last
                            // typed character.
                            val inputMask: String =
                                getString(R.string.deals_mask_date_without_year)
                            val toConcatenate: CharSequence = TextUtils.editTextLoopToNextChar(
                                inputMask,
                                (s.length) - 1
                            )
                            if (toConcatenate.isNotEmpty()) {
                                s.insert((s.length) - 1, toConcatenate)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
        // Done only submits when `validateDOB` accepts the current text; otherwise the action is
        // not consumed.
        binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && userProfileCompleteViewModel.validateDOB(
                    binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.text.toString()
                )
            ) {
                hideKeyPadForView(binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText)
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Completion step: greets the user by first name. Its button reports a profile-completed
        // analytics value to the caller and then closes.
        userProfileCompleteViewModel.profileCompletionUIVisibility.removeObservers(this)
        userProfileCompleteViewModel.profileCompletionUIVisibility.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                binding.userProfileCompletion.upcUserName.text = getString(
                    R.string.thanks_user_name,
                    userProfileCompleteViewModel.getFirstName()
                )
                binding.userProfileCompletion.upcCta.setOnClickListener {
                    setNavigationResult(
                        Pair(
                            true,
                            "cta:account:profile-completed|button|profile-completed-close"
                        ),
                        TRIGGER_MEMBER_V2_ANALYTICS
                    )
                    dismiss()
                }
            }
        }
        // Keeps the footer above the keyboard. Above Android Q a helper adjusts the height
        // directly. At Q and below, a global layout listener with a 24dp margin is used and kept
        // so it can be removed on dismiss.
        binding.userProfileCompleteRoot.rootView?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                it.adjustHeightBasedOnKeyboardVisibility(binding.userProfileCompleteFooter.root)
            } else {
                globalLayoutListener =
                    it.adjustHeightForKeyboardVisibilityBelowQ(
                        binding.userProfileCompleteFooter.root,
                        resources.getDimensionPixelSize(R.dimen.margin_24)
                    )
            }
        }
    }

    /**
     * Each of the three health visibility flags swaps the content of the same ComposeView, so
     * whichever flag turned true most recently decides what is shown.
     */
    private fun initSincerelyHealthComposeUi() {
        userProfileCompleteViewModel.sincerelyHealthEntryUIVisibility.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                binding.composeviewSHEntryFromProfileCompletion.setContent {
                    InitSincerelyHealthMaterialTheme(fragment = this)
                }
            }
        }
        userProfileCompleteViewModel.sincerelyHealthBirthdayUIVisibility.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                binding.composeviewSHEntryFromProfileCompletion.setContent {
                    BirthdaySincerelyHealthContent(fragment = this)
                }
            }
        }
        userProfileCompleteViewModel.sincerelyHealthSuccessUIVisibility.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                binding.composeviewSHEntryFromProfileCompletion.setContent {
                    BirthdaySincerelyHealthThemeContent(fragment = this)
                }
            }
        }
    }

    /**
     * Entry point for clicks from the health Compose screens; what happens depends on the click
     * type and the current screen name.
     */
    fun onSincerelyHealthUIItemClickListener(composeItemClick: SincerelyHealthClicks){
        when(composeItemClick){
            is SincerelyHealthClicks.TermsAndConditionClick -> {
                composeItemClick.let {
                    // The birthday flag is consumed here, so only the first terms click after it
                    // is set opens the general terms page.
                    if (isBirthdayScreen) {
                        isBirthdayScreen = false
                        openWebPage("https://www.grocer.example/about-us/our-policies/terms-of-use.html")
                    } else {
                        openWebPage("https://www.grocer.example/policies-and-disclosures/health-and-pharmacy-app-terms-of-use/default.aspx#section-5")
                    }
                }
            }

            is SincerelyHealthClicks.CloseClick -> {
                onCloseClicked()
            }

            is SincerelyHealthClicks.OnIllDoLaterClick -> {
                if (userProfileCompleteViewModel.screenName == "NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS") {
                    launchDeals = true
                }
                onCloseClicked()
            }

            is SincerelyHealthClicks.BackButtonClick -> {
                // Opens an external article page in the browser.
                openWebPage("https://www.mayoclinic.org/healthy-lifestyle/fitness/in-depth/10000-steps/art-20317391#:~:text=The%20average%20American%20walks%203%2C000,roughly%201.5%20to%202%20miles.")
            }

            is SincerelyHealthClicks.ContinueButtonClick -> {
                // Continue depends on the current screen. The birthday screen creates the account.
                // The profile-completed screen creates it only when a birth year is already
                // stored. The success screen closes with a request to open the health section.
                when (userProfileCompleteViewModel.screenName) {
                    "NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY" -> {
                        activity?.let {
                            CoreUIUtils.hideKeyboard(it, binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText)
                        }
                        // Creating the account also disables the continue button, so it cannot be
                        // pressed again while the request runs.
                        createPharmacyAccount()
                        sincerelyEditFieldViewModel.isEnableContinueButton(false)
                    }
                    "NAVIGATE_TO_PROFILE_COMPLETED" -> {
                        // With a stored birth year, the account is created straight away in
                        // entry-screen mode. Without one, the view model moves to its next screen.
                        if (userPreferences.birthYear.isNullOrEmpty().not()) {
                            createPharmacyAccount(true)
                            sincerelyEditFieldViewModel.isEnableContinueButton(false)
                        } else {
                            userProfileCompleteViewModel.onContinueFooterButtonClick(userProfileCompleteViewModel.screenName)
                        }
                    }
                    "NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS" -> {
                        // Opening the health section is requested in `onDismiss`, provided no
                        // earlier branch there takes precedence.
                        launchPharmacy = true
                        onCloseClicked()
                    }
                    else -> {
                        userProfileCompleteViewModel.onContinueFooterButtonClick(userProfileCompleteViewModel.screenName)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Observers for the phone-number search. Existing observers are removed first, so returning to
     * this step does not stack duplicates.
     */
    private fun observeApiData() {
        userProfileCompleteViewModel.phoneSearchApiSuccessResponse.removeObservers(viewLifecycleOwner)
        userProfileCompleteViewModel.phoneSearchApiSuccessResponse.observe(
            viewLifecycleOwner
        ) {
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompletePhone.profileCompletionPhoneNumber)

            // If no customer holds the number, a code is sent to it. If any customer does, the
            // inline error built from the string resources is shown instead.
            it.data?.let { data ->
                if (data.customers.size == 0) {
                    callSendOTPApi()
                } else {
                    userProfileCompleteViewModel.hideProgressView()
                    val phoneNumberStringLow = getString(R.string.mobile_phone_number).lowercase()
                    val byText = getString(R.string.hint_phone_number).lowercase()
                    val errorMessage = getString(
                        R.string.pp_search_api_error_msg,
                        phoneNumberStringLow,
                        byText
                    )
                    userProfileCompleteViewModel.showErrorMessage(errorMessage)
                }
            }
            userProfileCompleteViewModel.phoneSearchApiSuccessResponse.removeObservers(this)
        }

        // Search failures show the API message inline when the code is an inline code and a
        // message exists. Any other failure clears the inline error and shows a dismiss-only
        // dialog.
        userProfileCompleteViewModel.phoneSearchApiErrorResponse.removeObservers(viewLifecycleOwner)
        userProfileCompleteViewModel.phoneSearchApiErrorResponse.observe(viewLifecycleOwner) {
            userProfileCompleteViewModel.hideProgressView()
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompletePhone.profileCompletionPhoneNumber)
            if (Utils.isItMatchingWithPhoneSearchApiInlineErrorCodes(it.errorCode)) {
                if (it.message.isNullOrEmpty()) {
                    showGenericError(apiCall = Utils.PPApiCall.PHONE_SEARCH, showTryAgain = false)
                } else {
                    userProfileCompleteViewModel.showErrorMessage(it.message)
                }
            } else {
                userProfileCompleteViewModel.clearErrorMessage()
                showGenericError(apiCall = Utils.PPApiCall.PHONE_SEARCH, showTryAgain = false)
            }
        }

        // Navigation to the verify screen is driven by a LiveData shared by the phone and email
        // steps, so both steps attach it.
        setNavigationToVerifyObserver()
    }

    /**
     * Replaces the observers on the navigate-to-verify and OTP-error LiveData, handing each
     * emission to the helper objects built with the view model and this fragment.
     */
    private fun setNavigationToVerifyObserver() {
        with(userProfileCompleteViewModel) {
            navigateToVerifyOtpLiveData.removeObservers(viewLifecycleOwner)
            navigateToVerifyOtpLiveData.observe(viewLifecycleOwner) {
                VerifyNavigationObserver(this, this@UserProfileCompleteFragment).invoke(it)
            }
            isOTPErrorMsg.removeObservers(viewLifecycleOwner)
            isOTPErrorMsg.observe(viewLifecycleOwner) {
                VerifyOtpErrorHandler(this, this@UserProfileCompleteFragment).invoke(it)
            }
        }
    }

    /**
     * Birthday save results. Success records the save-and-continue nav value and advances. Failure
     * hides the keyboard and shows the try-again dialog, which retries through
     * `onVerifyAndContinueClick` because no API call is passed.
     */
    private fun observeBirthdayData() {
        userProfileCompleteViewModel.birthdayUpdateApiSuccessResponse.removeObservers(viewLifecycleOwner)
        userProfileCompleteViewModel.birthdayUpdateApiSuccessResponse
                .observe(viewLifecycleOwner) {
                    userProfileCompleteViewModel.hideProgressView()
                    userProfileCompleteViewModel.navValue = "cta:account:%s|button|save-and-continue".format("complete-profile-birthday")
                    handleSkipStepAndContinueClick(false)
                }
        userProfileCompleteViewModel.birthdayUpdateApiErrorResponse.removeObservers(viewLifecycleOwner)
        userProfileCompleteViewModel.birthdayUpdateApiErrorResponse
                .observe(viewLifecycleOwner) {
                    userProfileCompleteViewModel.hideProgressView()
                    activity?.let { activity ->
                        CoreUIUtils.hideKeyboard(activity, binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText)
                    }
                    showGenericError()
                }
    }

    /**
     * Wires the verify-code screen: resend errors, the verify result, the marketing consent
     * checkbox and its text, and the resend announcement.
     */
    private fun setObserversForVerifyScreen() {
        userProfileCompleteViewModel.isResendApiErrorMsg.removeObservers(
            viewLifecycleOwner
        )
        userProfileCompleteViewModel.isResendApiErrorMsg.observe(
            viewLifecycleOwner
        ) {
            // Inline resend errors go into the verify screen's message and then trigger the
            // delayed focus. Other errors show a dismiss-only dialog.
            if (Utils.isMatchingWithPPReSendOtpInlineCodes(it.errorCode)) {
                userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(it.message)
                setAccessibilityForTextField()
            } else {
                showGenericError(apiCall = Utils.PPApiCall.RESEND_OTP, showTryAgain = false)
            }
        }

        otpViewModel?.let { otpViewModel ->
            otpViewModel.verifyOtpResponseLiveData.removeObservers(viewLifecycleOwner)
            // LiveData replays its current value to a new observer. Capturing that value here lets
            // the identity check below skip a response handled on an earlier visit.
            val handledResponse = otpViewModel.verifyOtpResponseLiveData.value
            otpViewModel.verifyOtpResponseLiveData.observe(
                viewLifecycleOwner
            ) {
                if (it === handledResponse) return@observe
                userProfileCompleteViewModel.isVerifyOtpProgressBarShown.set(false)
                hideKeyPadForView(binding.userProfileCompleteVerifyPhone.verifyOtpEditText)
                // Success requires both data and a SUCCESS status. The phone or email from the
                // response is stored with its verified flag, and the matching nav value is
                // recorded.
                if (it.data.isNull().not() && it.status == DataWrapper.STATUS.SUCCESS) {
                    context?.let { mContext ->
                        val userPreferences = UserPreferences(mContext)
                        if (userProfileCompleteViewModel.isEmailFlow.not()) {
                            userPreferences.phoneNumber = ( it.data as? PPMobileVerifyOtpResponse)?.profile?.primaryPhone.orEmpty()
                            userPreferences.isPhoneFactorVerified = true
                            userProfileCompleteViewModel.navValue = "cta:account:%s|button|next-arrow".format(
                                    "lets-verify-number"
                                )
                        } else {
                            userPreferences.email = ( it.data as? PPMobileVerifyOtpResponse)?.profile?.email.orEmpty()
                            userPreferences.isEmailFactorVerified = true
                            userProfileCompleteViewModel.navValue = "cta:account:%s|button|next-arrow".format(
                                    "lets-verify-email"
                                )
                        }
                        (it.data as? PPMobileVerifyOtpResponse)?.pointsAllocationStatus?.let { point->
                            userProfileCompleteViewModel.isPointsAllocationStatusSuccess = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(point.lowercase())
                        }
                        // The global 200-points flag is only set when both identities are now
                        // present and points were allocated. For example, 60 percent sets it to
                        // true and 90 percent sets it to false.
                        if(userPreferences.isBothIdentityAdded()) {
                            if(userProfileCompleteViewModel.isPointsAllocationStatusSuccess) {
                                Constants.show200PointsInProfileCompletionFlow = userProfileCompleteViewModel.userProfileCompletionPercentage() <= EIGHTY
                            }
                        }
                    }
                    // With the phase-2 feature flag, allocated points and completion at or below
                    // 80 percent, the points-earned screen is shown. Otherwise the flow moves to
                    // the next step.
                    if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && userProfileCompleteViewModel.isPointsAllocationStatusSuccess && userProfileCompleteViewModel.userProfileCompletionPercentage() <= EIGHTY) {
                        userProfileCompleteViewModel.initViewData("NAVIGATE_TO_POINTS_EARNED")
                    } else {
                        handleSkipStepAndContinueClick(false)
                    }
                    // Returning here skips the failure clean-up below, so a verified code is not
                    // cleared or announced.
                    return@observe
                } else if (Utils.isMatchingWithPPVerifyInlineCodes(it.errorCode)) {
                    userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(getString(R.string.auth_error_invalid_code))
                } else if (Utils.isMatchingWithPPVerifyInlineDisabledUserCodes(it.errorCode)) {
                    userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(it.message)
                } else {
                    showGenericError(apiCall = Utils.PPApiCall.VERIFY_OTP, showTryAgain = false)
                }
                // On failure the error is announced, the code field is emptied, and focus returns
                // to it after a delay.
                sendAccessibilityEvent()
                binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clear()
                setAccessibilityForTextField()
            }

            // The consent checkbox starts checked in the email flow and unchecked in the phone
            // flow, and the consent status sent with the verify request follows it.
            binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.isChecked = userProfileCompleteViewModel.isEmailFlow
            otpViewModel.marketingConsentStatus = if (binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.isChecked) Constants.MARKETING_CONSENT_ACCEPT
                else Constants.MARKETING_CONSENT_DECLINE
            userProfileCompleteViewModel.setContentDescForCollapsedLearnMore()
        }

        // Builds the consent text for SMS or email, with a clickable part that toggles the
        // expanded explanation.
        activity?.let {
            val disCountDealsString =
                if (userProfileCompleteViewModel.isEmailFlow) getString(R.string.pp_email_market_communication_checkbox_content)
                else getString(R.string.pp_sms_market_communication_checkbox_content)
            StringUtils.spannableDisclaimerText(
                activity = it,
                textSpannable = disCountDealsString,
                textDesc = binding.userProfileCompleteVerifyPhone.marketCommunicationDescription,
                colorId = R.color.colorPrimaryVariant,
                onClickCallBack = getLearnMoreClickAction(userProfileCompleteViewModel)
            )
        }

        // An announcement is made when this value turns false.
        userProfileCompleteViewModel.announceResendEnable.observe(viewLifecycleOwner) {
            if (!it) sendAccessibilityEvent(getString(R.string.resend_button_enable))
        }
        // Each toggle updates the consent status. In the phone flow it also expands the
        // explanation. Analytics fire only on the first check until `tryDifferentButtonClick`
        // resets the flag.
        binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.setOnCheckedChangeListener { _, isChecked ->
            otpViewModel?.let { otpViewModel ->
                otpViewModel.marketingConsentStatus = if (isChecked) Constants.MARKETING_CONSENT_ACCEPT
                    else Constants.MARKETING_CONSENT_DECLINE
                if (!userProfileCompleteViewModel.isEmailFlow) {
                    expandCollapseMarketingConsent(model = userProfileCompleteViewModel)
                }
                if (isChecked && !userProfileCompleteViewModel.doesMarketingConsentAnalyticsTriggered) {
                    userProfileCompleteViewModel.doesMarketingConsentAnalyticsTriggered = true
                    AccountAdobeAnalytics.trackActionAccount(
                        if (userProfileCompleteViewModel.isEmailFlow) "verify-email|email-offers-checked"
                        else "verify-number|text-offers-checked"
                    )
                }
            }
        }
    }

    /**
     * Incomplete-profile screen: its close button refreshes the member tile, reports the
     * complete-later analytics value and dismisses.
     */
    private fun handleInCompleteProfileAction() {
        binding.userProfileInCompleteLayout.inCompleteProfileIndicatorComposeView.setContent {
            MaterialTheme {
                HandleInCompleteProfileActionProgressContent(this)
            }
        }
        binding.userProfileInCompleteLayout.btnInCompleteProfileClose.setOnClickListener {
            updateMemberTile()
            setNavigationResult(
                Pair(
                    true,
                    "cta:account:complete-profile-later|button|complete-profile-later-close"
                ),
                TRIGGER_MEMBER_V2_ANALYTICS
            )
            onCloseClicked()
        }
    }

    /**
     * Shows an error dialog only while the fragment is visible and resumed, using
     * `isScreenVisible`, which `onResume` and `onPause` maintain.
     */
    internal fun showGenericError(apiCall: Utils.PPApiCall? = null, showTryAgain: Boolean = true) {
        if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
            val errorMessage: String
            val errorBody: String

            if (showTryAgain) {
                errorMessage = getString(R.string.service_problem)
                errorBody = getString(R.string.techincal_difficulties_msg)
            } else {
                errorMessage = getString(R.string.txt_technical_difficulties)
                errorBody = getString(R.string.sub_txt_technical_difficulties)
            }
            // With try-again, the retry runs the given API call, or `onVerifyAndContinueClick`
            // when none is given. Without it, the single button only dismisses.
            val yesClick = if (showTryAgain) {
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    if (apiCall.isNull().not()) {
                        handleTryAgain(apiCall)
                    } else {
                        onVerifyAndContinueClick()
                    }
                }
            } else {
                DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            // A second dismiss button is added only in the try-again layout.
            val noClick = if (showTryAgain) {
                DialogButton(
                    getString(R.string.dismiss_placeholder)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            } else {
                null
            }

            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                errorMessage,
                errorBody,
                yesClick,
                noClick,
                null,
                Gravity.CENTER,
            )?.show()
        }
    }

    /**
     * Confirmation shown before leaving a verify screen, with phone or email wording. The positive
     * button closes the sheet and the negative one keeps the user on the screen.
     */
    private fun showCancelVerificationPopup() {
        val vfyTxt = if (userProfileCompleteViewModel.isEmailFlow.not())
            getString(R.string.pp_verify_your_new_number_txt)
        else
            getString(R.string.elevated_user_verify_your_new_email_txt)
        val vfySubTxt = if (userProfileCompleteViewModel.isEmailFlow.not())
            getString(R.string.pp_phone_number_will_not_saved_until_verified)
        else
            getString(R.string.elevated_user_email_will_not_saved_until_verified)

        Utils.displayAlertError(
            vfyTxt,
            vfySubTxt,
            { _: DialogInterface, _: Int ->
                onCloseClicked()
            },
            { dialog: DialogInterface, _: Int -> dialog.dismiss() },
            null,
            Gravity.CENTER,
            getString(R.string.pp_cancel_changes),
            if (userProfileCompleteViewModel.isEmailFlow.not())
                getString(R.string.pp_verify_number)
            else
                getString(R.string.elevated_user_verify_email)
        )
    }

    /**
     * Sends the entered code with one marketing preference whose contact point is EMAIL or SMS,
     * following the flow. Results arrive in the observer set up in `setObserversForVerifyScreen`.
     */
    fun callVerifyOtpApi() {
        context?.let { mContext ->
            if (NetworkUtils.isNetworkAvailable(mContext).not()) {
                showGenericError()
                return
            }
            with(userProfileCompleteViewModel) {
                isVerifyOtpProgressBarShown.set(true)
                otpViewModel?.let {
                        otpViewModel ->
                    val verifyOtpBody = PPMobileVerifyRequestBody(
                        getUserOtp(),
                        preferences = mutableListOf(
                            Preference(
                                contactPoint = if (isEmailFlow) "EMAIL" else "SMS",
                                preferenceType = Constants.PREFERENCE_TYPE,
                                optInOff = otpViewModel.marketingConsentStatus
                            )
                        )
                    )
                    // Missing factor or customer ids are sent as empty strings.
                    otpViewModel.verifyOtp(
                        verifyOtpRequestBody = verifyOtpBody,
                        factorId = factorId.get() ?: "",
                        customerId = customerId.get() ?: "",
                        isElevatedUserMboxValue
                    )
                }
            }
        }
    }

    /**
     * Single closing path for the sheet; `onDismiss` then decides which navigation result to send.
     */
    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Opening a page needs a host activity; with none, nothing happens.
     */
    fun openWebPage(url: String) {
        activity?.let { StringUtils.openWebPage(url, it) }
    }

    /**
     * Callback for the clickable part of the consent text; it always passes `clickedLearnMore =
     * true`.
     */
    private fun getLearnMoreClickAction(userProfileCompleteViewModel: UserProfileCompleteViewModel) =
        object :
            StringUtils.OnClickCallBack {
            override fun onItemClick() {
                expandCollapseMarketingConsent(true, userProfileCompleteViewModel)
            }
        }

    /**
     * Three cases. Phone flow with learn-more: collapse only when the box is unchecked. Email flow
     * while the text is shown: collapse. Anything else: expand. For example, checking the box in
     * the phone flow expands the text, and learn-more in the email flow toggles it.
     */
    private fun expandCollapseMarketingConsent(clickedLearnMore: Boolean = false, model: UserProfileCompleteViewModel) = with(
        binding.userProfileCompleteVerifyPhone
    ) {
        if (clickedLearnMore && !model.isEmailFlow) {
            if (!(binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.isChecked)) {
                marketCommunicationDescriptionSubText.visibility = View.GONE
                learnMoreArrow.setImageResource(R.drawable.ic_icon_carrot)
                userProfileCompleteViewModel.setContentDescForCollapsedLearnMore()
            }
        } else if (model.isEmailFlow && marketCommunicationDescriptionSubText.isVisible) {
            marketCommunicationDescriptionSubText.visibility = View.GONE
            learnMoreArrow.setImageResource(R.drawable.ic_icon_carrot)
            userProfileCompleteViewModel.setContentDescForCollapsedLearnMore()
        } else {
            userProfileCompleteViewModel.setContentDescForExpandedLearnMore()
            marketCommunicationDescriptionSubText.visibility = View.VISIBLE
            learnMoreArrow.setImageResource(R.drawable.ic_carrot_selected)
        }
    }

    /**
     * With accessibility on, waits three seconds so the inline error can be read, then refocuses
     * the code field and clears the error.
     */
    private fun setAccessibilityForTextField() {
        if (Util.isAccessibilityEnabled(requireContext())) {
            lifecycleScope.launch {
                delay(3000L)
                binding.userProfileCompleteVerifyPhone.verifyOtpEditText.requestFocus()
                binding.userProfileCompleteVerifyPhone.verifyOtpEditText.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
                userProfileCompleteViewModel.clearInlineErrorMessageVerifyScreen()
            }
        }
    }

    /**
     * With accessibility on, announces the given message, or the verify screen's current error
     * when the message is null or empty. Nothing is added if the verify UI model is null.
     */
    fun sendAccessibilityEvent(accMsg: String? = null) {
        if (Util.isAccessibilityEnabled(requireContext())) {
            val event =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            userProfileCompleteViewModel.userProfileCompleteVerifyPhoneUIModel.value?.let {
                if (accMsg.isNullOrEmpty()) event.text.add(it.errorMessage) else event.text.add(
                    accMsg
                )
            }
            val accessibilityManager = context?.getSystemService(
                Context.ACCESSIBILITY_SERVICE
            ) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * The code currently typed into the OTP field, sent as the verification code.
     */
    private fun getUserOtp(): String = binding.userProfileCompleteVerifyPhone.verifyOtpEditText.getText()

    /**
     * Maps the failed call recorded in the error dialog back to the action that retries it; a null
     * or unmapped call does nothing.
     */
    private fun handleTryAgain(apiCall: Utils.PPApiCall? = null) {
        when (apiCall) {
            Utils.PPApiCall.VERIFY_OTP -> {
                callVerifyOtpApi()
            }
            Utils.PPApiCall.RESEND_OTP -> {
                onResendCodeClicked()
            }
            Utils.PPApiCall.PHONE_SEARCH -> {
                onVerifyAndContinueClick()
            }
            Utils.PPApiCall.SEND_OTP -> {
                callSendOTPApi()
            }
            else -> Unit
        }
    }

    /**
     * Reinstates the SMS factor for the current customer, with an empty id when none is set. It is
     * called when leaving the phone verify screen by skip, try-different or dismiss.
     */
    private fun callReinstateApi() {
        otpViewModel?.callReinstateApi(
            customerId = userProfileCompleteViewModel.customerId.get() ?: "",
            factorType = "sms"
        )
    }

    /**
     * "Try a different one" on a verify screen: reinstates the factor in the phone flow, clears
     * the code, resets consent analytics and returns to entry.
     */
    fun tryDifferentButtonClick() {
        handleClicksAndCallReinstateApi(
            actionOnClick = ClickActionName.TRY_DIFF_CLICKS.name
        )
    }

    /**
     * Email search observers, registered only while a context exists. Success is passed to
     * `EmailSearchResponseHandler`. Errors follow the same inline-or-dialog rules as the phone
     * search.
     */
    private fun observeEmailApiData() {
        context?.let { mContext ->
            with(userProfileCompleteViewModel) {
                emailSearchApiSuccessResponseV2.removeObservers(viewLifecycleOwner)
                emailSearchApiSuccessResponseV2.observe(viewLifecycleOwner) {
                    EmailSearchResponseHandler(
                        localContext = mContext,
                        fragment = this@UserProfileCompleteFragment
                    ).invoke(it)
                }
                emailSearchApiErrorResponse.removeObservers(viewLifecycleOwner)
                emailSearchApiErrorResponse.observe(viewLifecycleOwner) {
                    userProfileCompleteViewModel.hideProgressView()
                    CoreUIUtils.hideKeyboard(
                        mContext,
                        binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext
                    )
                    if (Utils.isMatchingWithEmailSearchInlineCodes(it.errorCode)) {
                        if (it.message.isNullOrEmpty()) {
                            showGenericError(
                                apiCall = Utils.PPApiCall.PHONE_SEARCH,
                                showTryAgain = false
                            )
                        } else {
                            userProfileCompleteViewModel.showErrorMessage(it.message)
                        }
                    } else {
                        userProfileCompleteViewModel.clearErrorMessage()
                        showGenericError(
                            apiCall = Utils.PPApiCall.PHONE_SEARCH,
                            showTryAgain = false
                        )
                    }
                }
            }
        }
        // Registered even without a context, so navigation to the verify screen still works.
        setNavigationToVerifyObserver()
    }

    /**
     * Wires the name step: clear icons, per-field validation while typing and on IME actions, and
     * the result of saving the full name.
     */
    private fun initNameViewData() {
        // Tapping a field's status icon drops focus before clearing it, so the watcher's focus
        // check skips validation of the emptied text.
        binding.userProfileAddName.userFirstNameEt.imageStatusView.setOnClickListener {
            binding.userProfileAddName.userFirstNameEt.editTextView.clearFocus()
            binding.userProfileAddName.userFirstNameEt.clear()
        }
        binding.userProfileAddName.userLastNameEt.imageStatusView.setOnClickListener {
            binding.userProfileAddName.userLastNameEt.editTextView.clearFocus()
            binding.userProfileAddName.userLastNameEt.clear()
        }
        binding.userProfileAddName.userFirstNameEt.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    // Validation only runs while the field has focus, so programmatic changes to
                    // the text still update the stored name without showing errors.
                    if (binding.userProfileAddName.userFirstNameEt.hasFocus()) {
                        handleNameValidationResponse(
                            editTextAnalyzed = binding.userProfileAddName.userFirstNameEt,
                            field = s,
                            isFirstName = true,
                            onImeAction = false
                        )
                    }
                    // The stored name is updated after validation, so during validation the new
                    // text still differs from the stored value and the footer state is rechecked.
                    userProfileCompleteViewModel.profileAddNameUIModel?.firstName = s.toString()
                }

            }
        )
        binding.userProfileAddName.userLastNameEt.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    if (binding.userProfileAddName.userLastNameEt.hasFocus()) {
                        handleNameValidationResponse(
                            editTextAnalyzed = binding.userProfileAddName.userLastNameEt,
                            field = s,
                            isFirstName = false,
                            onImeAction = false
                        )
                    }
                    userProfileCompleteViewModel.profileAddNameUIModel?.lastName = s.toString()
                }
            }
        )
        // Next and Done validate the field but return false, so the default focus move or keyboard
        // close still happens.
        binding.userProfileAddName.userFirstNameEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                handleNameValidationResponse(
                    editTextAnalyzed = binding.userProfileAddName.userFirstNameEt,
                    field = binding.userProfileAddName.userFirstNameEt.editTextView.text,
                    isFirstName = true,
                    onImeAction = true
                )
            }
            return@setOnEditorActionListener false
        }
        binding.userProfileAddName.userLastNameEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleNameValidationResponse(
                    editTextAnalyzed = binding.userProfileAddName.userLastNameEt,
                    field = binding.userProfileAddName.userLastNameEt.editTextView.text,
                    isFirstName = false,
                    onImeAction = true
                )
                // After Done on the last name, screen-reader focus moves to the continue button.
                gainFocusOnCtaBtn()
            }
            return@setOnEditorActionListener false
        }
        // Save-name result: on success, records the nav value and points status and advances; on
        // failure, shows the try-again dialog.
        userProfileCompleteViewModel.fullNameLiveData.observe(viewLifecycleOwner) {
            hideKeyPadForView(binding.userProfileAddName.userFirstNameEt)
            userProfileCompleteViewModel.hideProgressView()
            if (it.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                userProfileCompleteViewModel.navValue = "cta:account:%s|button|save-and-continue".format("complete-profile-name")
                it.data?.pointsAllocationStatus?.let { point->
                    userProfileCompleteViewModel.isPointsAllocationStatusSuccess = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(point.lowercase())
                }
                handleSkipStepAndContinueClick(false)
            } else {
                showGenericError(showTryAgain = true)
            }
        }
    }

    /**
     * Only with accessibility enabled: gives the footer button both input focus and screen-reader
     * focus.
     */
    private fun gainFocusOnCtaBtn() {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
            lifecycleScope.launch(Dispatchers.Main) {
               binding.userProfileCompleteFooter.profileCompletionFooterVerifyAndContinue.let { cta->
                   cta.requestFocus()
                   cta.gainAccessibilityFocus()
               }
            }
        }
    }

    /**
     * Phone flow only: reinstates the SMS factor before handling the action. The action is matched
     * by enum name; unknown names only reinstate.
     */
    private fun handleClicksAndCallReinstateApi(actionOnClick: String?) {
        with(userProfileCompleteViewModel) {
            if (isEmailFlow.not()) {
                callReinstateApi()
            }
            when (actionOnClick) {
                ClickActionName.TRY_DIFF_CLICKS.name -> {
                    clearOTPEditText()
                    doesMarketingConsentAnalyticsTriggered = false
                    tryADifferentClick()
                }
                ClickActionName.SKIP_CLICKED.name -> {
                    handleSkipStepAndContinueClick(true)
                }
                else -> Unit
            }
        }
    }

    /**
     * Offline, the network error is only shown while the screen is visible; online, the view model
     * handles the current step.
     */
    private fun onVerifyAndContinueClick() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            userProfileCompleteViewModel.onContinueFooterButtonClick(userProfileCompleteViewModel.screenName)
        } else if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Clears and unfocuses the code field first, so an old code cannot be submitted together with
     * the new one.
     */
    fun onResendCodeClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(
                it,
                view
            )
        }
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clear()
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clearFocus()
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // The wait timer is started before the resend request is made.
            userProfileCompleteViewModel.setResendCodeAPIWaitTimer()
            userProfileCompleteViewModel.callResendApi()
        } else if (isVisible && userProfileCompleteViewModel.isScreenVisible) com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
    }

    /**
     * Sends a code to the entered phone number, or in the email flow to the entered email, with an
     * empty string when the email is missing.
     */
    fun callSendOTPApi() {
        val phoneNum = if(userProfileCompleteViewModel.isEmailFlow.not()) {
            userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.get()
        } else {
            userProfileCompleteViewModel
                    .userProfileCompletePhoneUIModel.value?.emailAddress?.get() ?: ""
        }
        userProfileCompleteViewModel.requestForOtp(phoneNum)
    }

    /**
     * Advances the flow. A skip records the skip nav value first. If the next step is adding an
     * address, the sheet records the skip, sets `launchAddAddress` and closes so `onDismiss` can
     * hand off. Otherwise the next step is shown.
     */
    private fun handleSkipStepAndContinueClick(isSkipClicked: Boolean = false) {
        userProfileCompleteViewModel.run {
            if (isSkipClicked) navValue = getSkipClickNavValue()
            if (getUserProfileCompletionNextStep() == "NAVIGATE_TO_ADD_ADDRESS") {
                Utils.skippedSteps.add("NAVIGATE_TO_ADD_ADDRESS")
                launchAddAddress = true
                dismiss()
            } else {
                initViewData(getUserProfileCompletionNextStep())
            }
        }
    }

    /**
     * Reassigning the layout params makes the view lay out again at the new height.
     */
    fun setupBottomSheetHeight(bottomSheet: View) {
        bottomSheet.layoutParams.apply {
            height = getBottomSheetDialogDefaultHeight()
            bottomSheet.layoutParams = this
        }
    }

    /**
     * Pan mode moves the window content above the keyboard instead of resizing it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog.setDismissWithAnimation(true)
        return bottomSheetDialog
    }

    /**
     * Integer percentage of the window height; for example, 2000 px gives 1900 px.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        return getWindowHeight() * 95 / 100
    }

    /**
     * Without an activity the metrics stay at their default, so the height is 0.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Sets the root view to the device height minus the corner dimension. For example, 2400 px
     * minus 16 px gives 2376 px. The params are changed in place, so `requestLayout` is what
     * applies them.
     */
    fun changeBottomSheetHeight(bottomSheet: View) {
        val lp: ViewGroup.LayoutParams? = binding.userProfileCompleteRoot.layoutParams
        lp?.let {
            lp.height = DisplayUtil.getDeviceHeight(Settings.GetSingltone().appContext) -
                    resources.getDimension(R.dimen.store_list_bottom_sheet_corner).toInt()
        }
        bottomSheet.requestLayout()
    }

    /**
     * Decides which single navigation result the caller receives. The branches are checked in
     * order: the address hand-off, an unfinished profile, the health section, deals, and finally
     * just a tile refresh with the 200-points flag reset.
     */
    override fun onDismiss(dialog: DialogInterface) {
        closeSoftKeyboard()
        // Leaving the phone verify screen in any way reinstates the SMS factor.
        if (userProfileCompleteViewModel.screenName == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE.toString()) {
            callReinstateApi()
        }
        if (userProfileCompleteViewModel.launchAddAddress) {
            setNavigationResult(
                Pair(
                    true,
                    userProfileCompleteViewModel.navValue
                ), LAUNCH_ADD_ADDRESS
            )
        } else if (userProfileCompleteViewModel.userProfileCompletionPercentage() != PROFILE_COMPLETE_PERCENTAGE &&
            userProfileCompleteViewModel.screenName.isNotEmpty() &&
            userProfileCompleteViewModel.isNotSpecialScreen(userProfileCompleteViewModel.screenName)
        ) {
            // Only for a non-empty screen name that the view model does not treat as special,
            // while completion is below 100 percent.
            setNavigationResult(
                Pair(
                    true,
                    userProfileCompleteViewModel.getCloseIconNavValue()
                ), USER_PROFILE_NOT_COMPLETED
            )
        } else if (launchPharmacy && userProfileCompleteViewModel.screenName == ProfileCompletionNavigation.NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS.toString()) {
            // The health and deals hand-offs also refresh the member tile before navigating.
            updateMemberTile()
            setNavigationResult(true, NAVIGATE_TO_SINCERELY_HEALTH)
        }else if (launchDeals && userProfileCompleteViewModel.screenName == ProfileCompletionNavigation.NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS.toString()) {
            updateMemberTile()
            setNavigationResult(true, NAVIGATE_TO_DEALS)
        } else {
            updateMemberTile()
            // Resets the global points flag set during verification.
            Constants.show200PointsInProfileCompletionFlow = false
        }
        // Removes the keyboard-height listeners before the dialog is torn down.
        clearListeners()
        super.onDismiss(dialog)
    }

    /**
     * Tells the caller to refresh its member tab.
     */
    private fun updateMemberTile(){
        setNavigationResult(true, UPDATE_MEMBER_TAB)
    }

    /**
     * The view model's pair means invalid when `first` is true, with `second` as the message. The
     * single shared `isValid` flag is overwritten by whichever field was checked last.
     */
    private fun handleNameValidationResponse(
        editTextAnalyzed: FormEditText,
        field: Editable?,
        isFirstName: Boolean,
        onImeAction: Boolean = false
    ) {
        val firstOrLastNameValidationPair =
            field?.let {
                userProfileCompleteViewModel.handleNameValidations(
                    field.toString(),
                    isFirstName
                )
            }
        if (firstOrLastNameValidationPair?.first == true) {
            userProfileCompleteViewModel.profileAddNameUIModel?.isValid = false
            userProfileCompleteViewModel.profileAddNameUIModel?.shouldDisplayErrorMsg(
                message = firstOrLastNameValidationPair.second,
                isFirstName = isFirstName,
                showError = true
            )
        } else {
            userProfileCompleteViewModel.profileAddNameUIModel?.isValid = true
            userProfileCompleteViewModel.profileAddNameUIModel?.shouldDisplayErrorMsg(
                message = "",
                isFirstName = isFirstName,
                showError = false
            )
        }
        // The footer is rechecked only when the text differs from the stored name: on typing,
        // because the model is updated afterwards; not on IME actions, where the text already
        // matches.
        if (isFirstName) {
            if (field != null && field.toString() != userProfileCompleteViewModel.profileAddNameUIModel?.firstName) {
                checkIfAllFieldsValidated()
            }
        } else {
            if (field != null && field.toString() != userProfileCompleteViewModel.profileAddNameUIModel?.lastName) {
                checkIfAllFieldsValidated()
            }
        }
        // Passes the error flag of the field just checked, so focus only returns to that field.
        if (isFirstName) {
            setAccessibilityForEditTextLastAndFirstName(
                editTextAnalyzed.editTextView,
                userProfileCompleteViewModel.profileAddNameUIModel?.isFirstNameErrorShown?.get()
                    ?: false, onImeAction
            )
        } else {
            setAccessibilityForEditTextLastAndFirstName(
                editTextAnalyzed.editTextView,
                userProfileCompleteViewModel.profileAddNameUIModel?.isLastNameErrorShown?.get()
                    ?: false, onImeAction
            )
        }
    }

    /**
     * Enables the footer only when both names are non-empty, neither equals "null" in any letter
     * case, and the last validation passed.
     */
    private fun checkIfAllFieldsValidated() {
        val firstNameEtText =
            binding.userProfileAddName.userFirstNameEt.editTextView.text.toString()
        val lastNameEtText = binding.userProfileAddName.userLastNameEt.editTextView.text.toString()
        val isEnabled =
            (firstNameEtText.isNotEmpty() && firstNameEtText.equals("null", true).not() &&
                    lastNameEtText.isNotEmpty() && lastNameEtText.equals("null", true)
                .not() &&
                    userProfileCompleteViewModel.profileAddNameUIModel?.isValid == true)
        userProfileCompleteViewModel.enableOrDisableFooterButton(isEnabled)
    }

    /**
     * Marks the screen visible before resuming; dialogs and offline errors check this flag.
     */
    override fun onResume() {
        userProfileCompleteViewModel.isScreenVisible = true
        super.onResume()
    }

    override fun onPause() {
        // Error dialogs are only shown while the screen is visible
        userProfileCompleteViewModel.isScreenVisible = false
        super.onPause()
    }

    /**
     * The binding is released here; any later use of `binding` throws.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    @Suppress("NAME_SHADOWING")
    private fun setAccessibilityForEditTextLastAndFirstName(
        view: View,
        isErrorShown: Boolean,
        onImeAction: Boolean = false
    ) {
        context?.let { context ->
            if (Util.isAccessibilityEnabled(context)) {
                // With a screen reader, a field with an error is refocused after a delay, but not
                // when validation came from an IME action, where focus is already moving.
                if (isErrorShown && !onImeAction) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        focusEditTextAfterDelay(view, context)
                    }
                }
            }
        }
    }

    /**
     * Closes the keyboard for the given view; without a context it does nothing.
     */
    private fun hideKeyPadForView(view: View) {
        context?.let {
            CoreUIUtils.hideKeyboard(
                it,
                view
            )
        }
    }

    /**
     * Unfocuses the code field before clearing it.
     */
    private fun clearOTPEditText() {
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clearFocus()
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clear()
    }

    /**
     * After each progress update, waits 100 ms, then gives input and accessibility focus to the
     * close button, so screen readers start at the top of the sheet.
     */
    private fun focusCloseButton() {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(requireContext())) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.let { closeBtn ->
                    closeBtn.requestFocus()
                    closeBtn.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            }
        }
    }

    /**
     * Reports a close-icon analytics value for the profile-completed and incomplete-profile
     * screens only; other screens send nothing.
     */
    private fun setBottomSheetCallBackOnCloseIconClick() {
        if (userProfileCompleteViewModel.screenName.isNotEmpty()) {
            val closeIconClickNavValue: String? = when (userProfileCompleteViewModel.screenName) {
                "NAVIGATE_TO_PROFILE_COMPLETED" -> {
                    "cta:account:profile-completed|button|profile-completed-exit"
                }

                "NAVIGATE_TO_INCOMPLETE_PROFILE" -> {
                    "cta:account:complete-profile-later|button|complete-profile-later-exit"
                }

                else -> null
            }
            closeIconClickNavValue?.let {
                setNavigationResult(
                    Pair(
                        true,
                        closeIconClickNavValue
                    ), TRIGGER_MEMBER_V2_ANALYTICS
                )
            }
        }
    }

    /**
     * Removes the below-Q layout listener if one was stored, and the insets listener used above Q.
     */
    private fun clearListeners() {
        binding.userProfileCompleteRoot.rootView?.let {
            globalLayoutListener?.let { listeners ->
                it.removeGlobalLayoutListener(listeners)
            }
            globalLayoutListener = null
            it.removeWindowInsertListener()
        }
    }

    /**
     * Shows progress and runs the account creation in the view's lifecycle scope, so the work is
     * tied to the view's lifetime. `entryScreen` is passed through unchanged.
     */
    private fun createPharmacyAccount(entryScreen : Boolean = false) {
        showProgress.value = true
        viewLifecycleOwner.lifecycleScope.launch {
            CreatePharmacyAccountAction(entryScreen, this@UserProfileCompleteFragment)(this)
        }
    }

    /**
     * Visible-only error dialog for account creation: try again repeats the request with the same
     * `entryScreen`, and the other button closes the dialog and the sheet.
     */
    fun showAlertDialog(entryScreen: Boolean = false) {
        if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
            Utils.displayAlertError(getString(R.string.error),
                    getString(R.string.sincerely_health_birthday_error_message),
                    { _: DialogInterface, _: Int ->
                        createPharmacyAccount(entryScreen)
                    },
                    { alertDialog: DialogInterface, _: Int ->
                        alertDialog.dismiss()
                        onCloseClicked()
                    },
                    null,
                    Gravity.CENTER,
                    getString(R.string.try_again),
                    getString(R.string.set_up_later_txt))
        }
    }

    /**
     * Fixed push section name returned for the deeplink protocol.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }
}
