package com.gg.uma.feature.household.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel
import com.gg.uma.feature.household.usecase.HouseHoldRefreshTokenUseCaseImpl
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel.ScreenType
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.newmember.utils.adjustHeightBasedOnKeyboardVisibility
import com.gg.uma.feature.newmember.utils.adjustHeightForKeyboardVisibilityBelowQ
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.feature.newmember.utils.removeGlobalLayoutListener
import com.gg.uma.feature.newmember.utils.removeWindowInsertListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBottomsheetBinding
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.ReferAndEarnRepository
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.closeSoftKeyboard
import com.dornerel.mcommerce.android.util.setNavigationResult
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HouseholdMembersBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol, OnClick<Any> {

    private var _binding: FragmentHouseholdMembersBottomsheetBinding? = null
    private val binding get() = _binding!!
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var inviteAcceptedCloseCtaClicked = false
    private var smsInviteActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var emailActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    internal val householdMembersBottomSheetViewModel: HouseholdMembersBottomSheetViewModel by viewModels {
        HouseholdMembersBottomSheetViewModel.HouseholdMembersBottomSheetViewModelFactory(
            UserPreferences(context),
            ProfileRepository(),
            HouseHoldRefreshTokenUseCaseImpl(TokenRepository(requireContext())),
            ReferAndEarnRepository()
        )
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHouseholdMembersBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = householdMembersBottomSheetViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.itemClickListener = this
        init()
    }

    private fun init() {
        initBottomSheet()
        arguments?.let { args ->
            args.getString(ARG_FIRST_NAME)?.let {
                householdMembersBottomSheetViewModel.firstName = it
            }
            args.getString(ARG_HOUSE_HOLD_ID)?.let {
                householdMembersBottomSheetViewModel.houseHoldId = it
            }
            args.getString(ARG_HOUSEHOLD_CUSTOMER_ID)?.let {
                householdMembersBottomSheetViewModel.houseHoldCustomerId = it
            }
            args.getString(ARG_STATUS)?.let {
                householdMembersBottomSheetViewModel.status = it
            }
            args.getString(INVITATION_EXP_DATE)?.let {
                householdMembersBottomSheetViewModel.invitationExpDate =
                    householdMembersBottomSheetViewModel.getFormattedInviteExpiryString(it)
            }
            args.getString(INVITATION_MEMBER_NAME)?.let {
                householdMembersBottomSheetViewModel.memberNameFromInvitation = it
            }
            args.getString(ARG_INVITATION_ID)?.let {
                householdMembersBottomSheetViewModel.invitationId = it
            }
            householdMembersBottomSheetViewModel.isFromWithoutSwipe = args.getBoolean(
                "REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE"
            )

            if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                householdMembersBottomSheetViewModel.isEmptyInviteeName = args.getBoolean(
                    "HH_EMPTY_INVITEE_NAME"
                )

                householdMembersBottomSheetViewModel.isFirstPendingHHInvitation = args.getBoolean(
                    "FIRST_PENDING_HH_INVITATION",
                    false
                )

                if (args.getBoolean(
                        "FIRST_PENDING_HH_INVITATION",
                        false
                    )
                ) {
                    isCancelable = false
                }
            }

            args.getString(ARG_SCREEN_TYPE)?.let {
                householdMembersBottomSheetViewModel.initViewData(
                    it
                )
            }
        }

        binding.layoutHouseholdMembersBottomsheet.btnHouseholdBottomSheetClose.setOnClickListener {
            if (householdMembersBottomSheetViewModel.screenName.isNotNullOrEmpty() && householdMembersBottomSheetViewModel.screenName == "REMOVE_HOUSEHOLD_MEMBER") {
                removeOrDeclineHouseHoldApi(true)
            } else if (householdMembersBottomSheetViewModel.screenName == "INVITE_ACCEPTED") {
                inviteAcceptedCloseCtaClicked = true
                onCloseClicked()
            } else {
                onCloseClicked()
            }
        }
        binding.layoutNewHhFooter.hhFooterPrimaryBtn.setOnClickListener {
            when (householdMembersBottomSheetViewModel.screenName) {
                "INVITE_SENT" -> {
                    inviteAcceptedCloseCtaClicked = true
                    onCloseClicked()
                }

                "REMOVE_HOUSEHOLD_MEMBER" -> {
                    removeOrDeclineHouseHoldApi(true)
                }

                "ADD_HOUSEHOLD_MEMBER" -> {
                    closeSoftKeyboard()
                    callSendInviteApi()
                }

                else -> {
                    onCloseClicked()
                }
            }
        }
        binding.ivHouseholdBottomSheetClose.setOnClickListener {
            closeSoftKeyboard()
            setBottomSheetCallBackOnCloseIconClick()
            onCloseClicked()
        }

        householdMembersBottomSheetViewModel.inviteNewHouseholdMemberUIVisibility.removeObservers(this)
        householdMembersBottomSheetViewModel.inviteNewHouseholdMemberUIVisibility.observe(
            viewLifecycleOwner
        ) { visible ->
            if (visible) {
                initNameViewData()
            }
        }
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            binding.householdMembersBottomSheetRoot.rootView?.let { viewRoot ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    viewRoot.adjustHeightBasedOnKeyboardVisibility(binding.layoutNewHhFooter.root)
                } else {
                    // Add the global layout listener for devices up to Q
                    globalLayoutListener =
                        viewRoot.adjustHeightForKeyboardVisibilityBelowQ(
                            binding.layoutNewHhFooter.root,
                            resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_4)
                        )
                }
            }
        }

        Utils.getReferralProgramMboxValue { isFeatureEnabled ->
            householdMembersBottomSheetViewModel.referralProgramMboxValue = isFeatureEnabled
        }

        setupObservers()
        initializeSmsAndEmailActivityLaunchers()

    }

    private fun initializeSmsAndEmailActivityLaunchers() {
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            smsInviteActivityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                callInvitationStatusAPI()
            }

            emailActivityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                callInvitationStatusAPI()
            }
        }

    }

    private fun initBottomSheet() {
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog?
            d?.let { dialog ->
                val bottomSheet =
                    dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isDraggable = false
                    setupBottomSheetHeight(bottomSheet)

                    bottomSheetBehavior.addBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        }
                    )
                }
            }
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog.dismissWithAnimation = true
        return bottomSheetDialog
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        return (getWindowHeight() * 95) / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun focusCloseButton() {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(requireContext())) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                _binding?.ivHouseholdBottomSheetClose?.apply {
                    requestFocus()
                    performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            }
        }
    }

    private fun initNameViewData() {
        val edtFirstName = binding.inviteHouseholdMember.etHouseholdFirstName
        val edtLastName = binding.inviteHouseholdMember.etHouseholdLastName
        val edtEmailOrPhone = binding.inviteHouseholdMember.etHouseholdEmailOrPhone

        // Adding phone number formatter
        edtEmailOrPhone.editTextView.addTextChangedListener(
            PhoneNumberFormattingTextWatcher("US")
        )

        edtFirstName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.firstName =
                    s.toString()
                handleNameValidationResponse(edtFirstName, s, true)

            }
        })

        edtLastName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.lastName =
                    s.toString()
                handleNameValidationResponse(edtLastName, s, false)
            }
        })

        edtEmailOrPhone.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.emailOrPhone =
                    s.toString()
                handleEmailOrPhoneValidationResponse(s.toString())
            }
        })

        edtFirstName.setOnFocusChangeListener { _, hasFocus: Boolean ->
            edtFirstName.updateUMAExtEdittextBorder(hasFocus)
        }

        edtLastName.setOnFocusChangeListener { _, hasFocus: Boolean ->
            edtLastName.updateUMAExtEdittextBorder(hasFocus)
        }

        edtEmailOrPhone.setOnFocusChangeListener { _, hasFocus: Boolean ->
            edtEmailOrPhone.updateUMAExtEdittextBorder(
                hasFocus
            )

        }

        edtFirstName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT)
                handleNameValidationResponse(
                    edtFirstName,
                    edtFirstName.editTextView.getText(),
                    true
                )
            false
        }

        edtLastName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT)
                handleNameValidationResponse(edtLastName, edtLastName.editTextView.getText(), false)
            false
        }

        edtEmailOrPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleEmailOrPhoneValidationResponse(edtEmailOrPhone.editTextView.text.toString())
                val inviteMemberData =
                    householdMembersBottomSheetViewModel.inviteNewHouseholdMemberUiModelLiveData.value as InviteHouseholdMemberUiModel?

                if (inviteMemberData?.saveButtonEnabled?.get() == true) {
                    callSendInviteApi()
                }

                closeSoftKeyboard()
            }
            false
        }

        binding.inviteHouseholdMember.btnHouseholdBottomSheetSendInvite.setOnClickListener {
            closeSoftKeyboard()
            callSendInviteApi()
        }
    }

    private fun callSendInviteApi() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            householdMembersBottomSheetViewModel.callSendInviteApi().removeObservers(viewLifecycleOwner)
            val sendInviteObserver = householdMembersBottomSheetViewModel.callSendInviteApi(
                if (UtilFeatureFlagRetriever.isHHReferralProgram() && householdMembersBottomSheetViewModel.referralProgramMboxValue)
                binding.inviteHouseholdMember.etHouseholdFirstName.editTextView.text.toString() else "")
            sendInviteObserver.observe(viewLifecycleOwner) {
                if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                    householdMembersBottomSheetViewModel.checkAndSaveHouseHoldId(it.data)

                    val linkHash=householdMembersBottomSheetViewModel.isValidReferralCode(it.data)
                    if (linkHash!=null){
                        callReferralCodeApi(linkHash)
                        return@observe
                    }
                    
                    householdMembersBottomSheetViewModel.isProgressBarShown = false
                    it.data.futureMembersList?.takeIf { members -> members.isNotEmpty() }?.let { futureMembers ->
                        // Only the first future member is used
                        val futureMember = futureMembers.first()

                        //Condition for successfully invite sent
                        if (futureMember.invitationId.isNotNullOrEmpty()) {
                            val inviteMember = HouseholdMemberUiModel(
                                firstName = futureMember.firstName ?: binding.inviteHouseholdMember.etHouseholdFirstName.editTextView.text.toString(), // Fallback to EditText if firstName is null
                                expiryDate = futureMember.expiryDate ?: "" // Provide a fallback if expiryDate is null
                            )
                            householdMembersBottomSheetViewModel.dataModel = inviteMember
                            householdMembersBottomSheetViewModel.initViewData(ScreenType.INVITE_SENT.toString())
                            focusCloseButton()
                        } else {
                            showGenericError()
                        }
                    }
                } else {
                    householdMembersBottomSheetViewModel.isProgressBarShown = false
                    if (Utils.isMatchingWithSendInviteAPIInlineCodes(it.errorCode)) {
                        householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.shouldDisplayEmailOrPhoneErrorMsg(
                            it.message,
                            true
                        )
                    } else if (Utils.isMatchingWithSendInviteAPITechnicalDifficultiesCodes(it.errorCode)) {
                        showGenericError()
                    }
                    else if (Utils.SendInviteAPI.IAUC0269.toString() == it.errorCode)
                        showGenericError(showTryAgainAction = false, customMessage = it.message)
                    else {
                        showGenericError()
                    }
                }
            }
        } else {
            if (isVisible)
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    internal fun showGenericError(
        showTryAgainAction: Boolean = true,
        customMessage: String = "",
        shouldCallInviteStatusAPI: Boolean = false
    ) {
        if (isVisible && isAdded) {
            val errorMsg = if (showTryAgainAction) {
                getString(R.string.service_problem)
            } else {
                getString(com.dornerel.andztp.R.string.error)
            }
            val errorDesc = if (showTryAgainAction) {
                getString(R.string.techincal_difficulties_msg)
            } else {
                customMessage
            }

            val dialogAction = if (showTryAgainAction) {
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    handleTryAgain()
                }
            } else {
                DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                    if(shouldCallInviteStatusAPI){
                        callInvitationStatusAPI()
                    }
                    dialog.dismiss()
                }
            }

            val cancelAction = if (showTryAgainAction) {
                DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                    dialog.dismiss()
                }
            } else {
                null
            }

            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                errorMsg,
                errorDesc,
                dialogAction,
                cancelAction,
                null,
                Gravity.CENTER
            )?.show()
        }
    }

    private fun showCustomMsgError(
        customMessage: String = ""
    ) {
        if (isVisible && isAdded) {
            val errorMsg = getString(com.dornerel.andztp.R.string.error)
            val dialogAction = DialogButton(getString(R.string.try_again)) { _, _ ->
                handleTryAgain()
            }
            val cancelAction = DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                dialog.dismiss()
            }
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                errorMsg,
                customMessage,
                dialogAction,
                cancelAction,
                null,
                Gravity.CENTER
            )?.show()
        }
    }


    private fun handleTryAgain() {
        when (householdMembersBottomSheetViewModel.screenName) {
            ScreenType.INVITE_SENT.toString(), ScreenType.ADD_HOUSEHOLD_MEMBER.toString() -> {
                callSendInviteApi()
            }

            ScreenType.VIEW_INVITATION.toString() -> {
                if (!householdMembersBottomSheetViewModel.isDeclineApiCalled)
                    callAcceptInviteApi()
                else
                    removeOrDeclineHouseHoldApi()
            }

            "REMOVE_HOUSEHOLD_MEMBER" -> {
                removeOrDeclineHouseHoldApi(true)
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        closeSoftKeyboard()
        handleDismissLogic()
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            clearListeners()
        }
        super.onDismiss(dialog)
    }

    private fun clearListeners() {
        binding.householdMembersBottomSheetRoot.rootView?.let {
            globalLayoutListener?.let { listener ->
                it.removeGlobalLayoutListener(
                    listener
                )
            }
            globalLayoutListener = null
            it.removeWindowInsertListener()
        }
    }

    private fun handleDismissLogic() {
        with(householdMembersBottomSheetViewModel) {
            if (screenName.isNotNullOrEmpty()) {
                if (screenName == ScreenType.INVITE_SENT.toString()) {
                    this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                        Triple(
                            true,
                            if (inviteAcceptedCloseCtaClicked) "cta:account:family-members-invite-sent|button|close"
                            else "cta:account:family-members-invite|linkclick|close",
                            null
                        ),
                        REFRESH_HH_MEMBER_LIST
                    )
                    inviteAcceptedCloseCtaClicked=false
                } else if (screenName == ScreenType.INVITE_ACCEPTED.toString()) {
                    this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                        Triple(
                            true,
                            if (inviteAcceptedCloseCtaClicked) "cta:account:family-members:family-joined|button|family-joined-close"
                            else "cta:account:family-members:family-joined|button|family-joined-exit",
                            null
                        ),
                        REFRESH_HH_MEMBER_LIST
                    )
                } else if (screenName == ScreenType.REMOVE_HOUSEHOLD_MEMBER.toString() && isMemberRemoved) {
                    this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                        Triple(
                            true,
                            "cta:account:family-members:remove-member|button|remove-member",
                            "toast-message|selected-member-removed"
                        ),
                        REFRESH_HH_MEMBER_LIST
                    )
                } else if (isDeclineApiSuccess) {
                    this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                        Triple(
                            true,
                            "cta:account:family-members:invited|button|decline",
                            "toast-message|family-invite-successfully-declined"
                        ),
                        REFRESH_HH_MEMBER_LIST
                    )
                } else if (screenName == "VIEW_INVITATION") {
                    if (arguments?.getBoolean(
                            "FIRST_PENDING_HH_INVITATION",
                            false
                        ) == true
                    ) {
                        this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                            Triple(
                                true,
                                null,
                                null
                            ),
                            EXIT_HH_MEMBER_SCREEN
                        )
                    }
                }
            }
        }
    }

    private fun handleEmailOrPhoneValidationResponse(email: String) {
        householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.let { uiModel ->
            val validationResult = householdMembersBottomSheetViewModel.handleEmailOrPhoneValidations(
                email,
                StringUtils.isPhoneNumber(email)
            )
            if (validationResult != null && !validationResult.first) {
                uiModel.shouldDisplayEmailOrPhoneErrorMsg(validationResult.second, true)
            } else {
                uiModel.shouldDisplayEmailOrPhoneErrorMsg("", false)
            }

            checkIfAllFieldsValidated()
        }
    }

    private fun handleNameValidationResponse(
        editTextAnalyzed: UMAExtEditText,
        field: Editable?,
        isFirstName: Boolean
    ) {
        val validationResult = field?.let {
            householdMembersBottomSheetViewModel.handleNameValidations(it.toString(), isFirstName)
        }
        if (validationResult != null && validationResult.first) {
            householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.shouldDisplayErrorMsg(
                validationResult.second,
                isFirstName,
                true
            )
        } else {
            householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.shouldDisplayErrorMsg(
                "",
                isFirstName,
                false
            )
        }

        checkIfAllFieldsValidated()
    }

    private fun checkIfAllFieldsValidated() {
        val firstName =
            binding.inviteHouseholdMember.etHouseholdFirstName.editTextView.text.toString()
        val lastName =
            binding.inviteHouseholdMember.etHouseholdLastName.editTextView.text.toString()
        val emailOrPhone =
            binding.inviteHouseholdMember.etHouseholdEmailOrPhone.editTextView.text.toString()
        var enableInviteButton = false
        if (firstName.isNotEmpty() && !firstName.equals("null", true)
            && lastName.isNotEmpty() && !lastName.equals("null", true)
            && householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.isFirstNameErrorShown?.get() == false
            && householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.isLastNameErrorShown?.get() == false
            && emailOrPhone.isNotEmpty() && !emailOrPhone.equals("null", true)
            && householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel?.isEmailOrPhoneErrorShown?.get() == false
        ) {
            enableInviteButton = true
        }

        householdMembersBottomSheetViewModel.enableOrDisableInviteButton(enableInviteButton)
    }

    private fun setBottomSheetCallBackOnEvent() {
        with(householdMembersBottomSheetViewModel) {
            if (screenName.isNotNullOrEmpty())
                when (screenName) {
                    ScreenType.VIEW_INVITATION.toString() -> {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            INVITE_DECLINE_SHOW_SNACK_BAR,
                            Pair(true, "")
                        )
                    }

                    "REMOVE_HOUSEHOLD_MEMBER" -> {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            REMOVE_MEMBER_SHOW_SNACK_BAR,
                            Pair(true, getSnackBarMessage())
                        )
                    }
                }
        }
        onCloseClicked()
    }

    private fun callAcceptInviteApi() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            householdMembersBottomSheetViewModel.callAcceptInviteApi().removeObservers(viewLifecycleOwner)
            householdMembersBottomSheetViewModel.callAcceptInviteApi().observe(viewLifecycleOwner) {
                householdMembersBottomSheetViewModel.isProgressBarShown = false
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    householdMembersBottomSheetViewModel.initViewData(ScreenType.INVITE_ACCEPTED.toString())
                } else {
                    if (Utils.isMatchingWithAcceptInviteAPICodes(it.errorCode)) {
                        showCustomMsgError(it.message?:"")
                    } else {
                        showGenericError()
                    }
                }
            }
        } else {
            if (isVisible)
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    private fun removeOrDeclineHouseHoldApi(isRemoveMember: Boolean = false) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            householdMembersBottomSheetViewModel.removeOrDeclineHouseholdMember(isRemoveMember)
                .removeObservers(viewLifecycleOwner)
            householdMembersBottomSheetViewModel.removeOrDeclineHouseholdMember(isRemoveMember)
                .observe(viewLifecycleOwner) {
                    householdMembersBottomSheetViewModel.isProgressBarShown = false
                    if (it.status == DataWrapper.STATUS.FAILED) {
                        if(it.customErrorObject != null){
                            if (it.customErrorObject.toString() == ERROR_CODE_NO_CONTENT) {
                                if (!householdMembersBottomSheetViewModel.isDeclineApiCalled) {
                                    householdMembersBottomSheetViewModel.isMemberRemoved = true
                                } else {
                                    householdMembersBottomSheetViewModel.isDeclineApiSuccess = true
                                }
                                setBottomSheetCallBackOnEvent()

                            } else {
                                handleErrorCase(it.errorCode, it.message)
                            }
                        } else {
                            handleErrorCase(it.errorCode, it.message)
                        }
                    }
                }
        } else {
            if (isVisible)
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    private fun handleErrorCase(errorCode: String, message: String) {
        if (Utils.isMatchingWithRemoveMemberCode(errorCode))   showGenericError(
            showTryAgainAction = false, customMessage = message)
        else showGenericError()
    }

    private fun callReferralCodeApi(hhLinkHash : String) {
        val context = this.context
        if (context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                householdMembersBottomSheetViewModel.getReferralCode(hhLinkHash)
            } else {
                householdMembersBottomSheetViewModel.isProgressBarShown = false
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            }
        } else {
            householdMembersBottomSheetViewModel.isProgressBarShown = false
        }
    }

    private fun setupObservers() {
        with(householdMembersBottomSheetViewModel) {

            referralLinkResponse.observe(viewLifecycleOwner) { response: ReferralDataResponse ->
                isProgressBarShown = false
                val referralLink = response.referral?.referralLink.orEmpty()
                inviteHouseholdMemberUiModel?.let { uiModel ->
                    if (StringUtils.isPhoneNumber(uiModel.emailOrPhone.orEmpty())) {
                        sendNativeSmsInvite(referralLink, uiModel)
                    } else {
                        sendReferralEmail(
                            referralUrl = referralLink,
                            email = uiModel.emailOrPhone.orEmpty(),
                            firstName = uiModel.firstName.orEmpty()
                        )
                    }
                }
            }

            isErrorMsg.observe(viewLifecycleOwner) { _: com.dornerel.core.component.data.DataWrapper<Any> ->
                isProgressBarShown = false
                showGenericError()
            }
        }

    }

    fun sendReferralEmail(referralUrl: String, email: String, firstName: String) {
        val emailSubText =
            getString(R.string.referral_email_sub).getBannerReplacedText()
        val refEmailBody = String.format(
            getString(R.string.referral_email_msg),
            firstName.toLowerCaseAndCapitalize(),
            referralUrl
        ).getBannerReplacedText()
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, emailSubText)
            putExtra(Intent.EXTRA_TEXT, refEmailBody)
        }

        context?.let {
            try {
                emailActivityResultLauncher?.launch(intent)
            } catch (e: ActivityNotFoundException) {
                showGenericError(
                    showTryAgainAction = false,
                    customMessage = getString(R.string.msg_no_email_application_found),
                    shouldCallInviteStatusAPI = true
                )
            }
        }
    }

    fun sendNativeSmsInvite(
        referralUrl: String,
        inviteHouseholdMemberUiModel: InviteHouseholdMemberUiModel
    ) {
        val smsBodyText = getString(
            R.string.household_invite_message,
            inviteHouseholdMemberUiModel.firstName.toLowerCaseAndCapitalize(),
            referralUrl
        )

        val referralSmsText = smsBodyText.getBannerReplacedText()
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("${SMS_TO}:${inviteHouseholdMemberUiModel.emailOrPhone}")
            putExtra(SMS_BODY, referralSmsText)
        }

        try {
            smsInviteActivityResultLauncher?.launch(intent)
        } catch (ex: Exception) {
            showGenericError(
                showTryAgainAction = false,
                customMessage = getString(R.string.common_error_title),
                shouldCallInviteStatusAPI = true
            )
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(dataModel: Any) {
        when (dataModel as? String) {
            getString(R.string.household_member_txt_accept) -> {
                callAcceptInviteApi()
            }

            getString(R.string.household_member_txt_decline) -> {
                householdMembersBottomSheetViewModel.isDeclineApiCalled = true
                removeOrDeclineHouseHoldApi()
            }

        }
        super.onClick(dataModel)
    }

    override fun getPushSection() = "magicalPush"

    private fun setBottomSheetCallBackOnCloseIconClick() {
        with(householdMembersBottomSheetViewModel) {
            if (screenName.isNotNullOrEmpty()) {
                when (screenName) {
                    ScreenType.VIEW_INVITATION.toString() -> {
                        this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                            Pair(
                                true,
                                "cta:account:family-members:invited|button|family-invite-exit"
                            ),
                            CLOSE_ICON_CLICK
                        )
                    }

                    "INVITE_ACCEPTED" -> {
                        inviteAcceptedCloseCtaClicked=false
                    }

                    ScreenType.REMOVE_HOUSEHOLD_MEMBER.toString() -> {
                        this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                            Pair(
                                true,
                                String.format(
                                    "cta:account:family-members:%s|linkclick|close",
                                    "remove-member"
                                )
                            ),
                            CLOSE_ICON_CLICK
                        )
                    }

                    ScreenType.ADD_HOUSEHOLD_MEMBER.toString() -> {
                        this@HouseholdMembersBottomSheetFragment.setNavigationResult(
                            Pair(
                                true,
                                String.format(
                                    "cta:account:family-members:%s|linkclick|close",
                                    "family-invite"
                                )
                            ),
                            CLOSE_ICON_CLICK
                        )
                    }
                }
            }
        }
    }

    private fun callInvitationStatusAPI() {
        // Pre-populate the view instantly with default invitee name and expiry
        launchInviteSentBottomSheet()

        // Refresh the invitation status when the network is available
        context?.let { ctx ->
            if (NetworkUtils.isNetworkAvailable(ctx)) {
                householdMembersBottomSheetViewModel.hhInvitationSentStatus()
            }
        }
    }

    private fun launchInviteSentBottomSheet() {
        householdMembersBottomSheetViewModel.apply {
            isProgressBarShown = false

            // Create a new HouseholdMemberUiModel using the inviteeName and inviteeExpiryDate
            val inviteMember = HouseholdMemberUiModel(
                firstName = inviteeName,
                expiryDate = inviteeExpiryDate
            )
            dataModel = inviteMember

            initViewData(ScreenType.INVITE_SENT.toString())
            focusCloseButton()
        }
    }

    companion object {
        const val ARG_FIRST_NAME: String = "FIRST_NAME"
        const val EXIT_HH_MEMBER_SCREEN = "EXIT_HH_MEMBER_SCREEN"
        const val ARG_HOUSE_HOLD_ID: String = "HOUSE_HOLD_ID"
        const val ARG_HOUSEHOLD_CUSTOMER_ID: String = "HOUSE_HOLD_CUSTOMER_ID"
        const val ARG_STATUS: String = "HOUSE_HOLD_STATUS"
        const val ARG_SCREEN_TYPE: String = "SCREEN_TYPE"
        const val CLOSE_ICON_CLICK: String = "close_icon_click"
        const val INVITE_DECLINE_SHOW_SNACK_BAR: String = "invite_decline_show_snack_bar"
        const val REMOVE_MEMBER_SHOW_SNACK_BAR: String = "remove_member_show_snack_bar"
        const val INVITATION_EXP_DATE: String = "invitation_exp_date"
        const val INVITATION_MEMBER_NAME: String = "invitation_member_name"
        const val ARG_INVITATION_ID: String = "invitation_id"
        const val REFRESH_HH_MEMBER_LIST: String = "REFRESH_HH_MEMBER_LIST"
        const val OSRF_HH_INVITE: String = "osrf-hh-invite"
        const val ERROR_CODE_NO_CONTENT = "204"
        private const val SMS_BODY = "sms_body"
        private const val SMS_TO = "smsto"

        fun newInstance() = HouseholdMembersBottomSheetFragment()
    }

}
