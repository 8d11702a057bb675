/*
 * Drives a household member bottom sheet. It picks the header, message, content description and
 * button text for each screen type, checks the invite form, and calls the profile and referral
 * repositories. initViewData is the entry point: it records the screen name, builds a
 * HouseholdMemberBottomSheetUiModel through setUiModel, and sets three visibility LiveData flags
 * that other helpers read. The text builders read mutable fields such as dataModel, status,
 * firstName, houseHoldCustomerId, memberNameFromInvitation and isEmptyInviteeName, so callers must
 * assign them first. The HH enhancement flag chooses between two sets of strings throughout.
 */
package com.gg.uma.feature.household.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel
import com.gg.uma.feature.household.usecase.HouseHoldRefreshTokenUseCase
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.RefLinkParams
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.ReferAndEarnRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getBannerInProperFormat
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getBannerName
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize

import java.util.concurrent.ConcurrentHashMap

/**
 * ViewModel for Family service bottomSheet Dialog
 **/
class HouseholdMembersBottomSheetViewModel(private val userPreferences: UserPreferences? = null,
                                           private val profileRepository: ProfileRepository,
                                           private val houseHoldRefreshTokenUseCase: HouseHoldRefreshTokenUseCase,
                                           private val referAndEarnRepository: ReferAndEarnRepository) : BaseViewModel() {
    /**
     * Holds the model built by setUiModel. Its reDesign and isSaveBtnEnabled values are read by
     * shouldShowOldViewInviteUI, shouldShowReDesignFooter and enableOrDisableInviteButton.
     */
    var householdMemberUiModelLiveData: MutableLiveData<HouseholdMemberBottomSheetUiModel> = MutableLiveData()
    /**
     * Set to true at the start of each repository liveData block. The setter notifies data binding
     * only when the value actually changes.
     */
    @get:Bindable
    var isProgressBarShown = false
        set(progressStatus) {
            if (field != progressStatus) {
                field = progressStatus
                notifyPropertyChanged(1266)
            }
        }
    /**
     * The getter works its value out from viewInviteNewHouseholdMemberUIVisibility being true and
     * the current UI model not being redesigned, so the stored field is never read. Assigning only
     * raises the binding notification so the view reads the getter again. A missing UI model gives
     * false, because null is not equal to false.
     */
    @get:Bindable
    var shouldShowOldViewInviteUI = false
        set(value) {
            field = value
            notifyPropertyChanged(1467)
        }
        get() = (viewInviteNewHouseholdMemberUIVisibility.value == true && householdMemberUiModelLiveData.value?.reDesign == false)

    /**
     * Supplies the first name and expiry date that are formatted into the INVITE_SENT message.
     */
    var dataModel = HouseholdMemberUiModel()
    var firstName = ""
    /**
     * Compared with the signed-in user's customer id to tell removing yourself apart from removing
     * someone else. It is also sent to the remove or decline call.
     */
    var houseHoldCustomerId = ""
    var houseHoldId = ""
    /**
     * Compared against the inactive and invite-sent resource strings in
     * getRemoveMemberDescription. An empty value is handled the same way as an inactive member.
     */
    var status = ""
    /**
     * The name shown in invitation texts. If it matches the member resource string, ignoring case,
     * it is treated as having no real name.
     */
    var memberNameFromInvitation = ""
    /**
     * Identifies the invitation for the accept call and for the remove or decline call.
     */
    var invitationId: String = ""
    var referralUrl: String = ""
    /**
     * These two ids are filled by checkAndSaveHouseHoldId from a send-invite response and later
     * passed to hhInvitationSentStatus.
     */
    var invitationIdForInvitationStatus = ""
    var householdIdForInvitationStatus = ""
    /**
     * Filled with the first future member's name and expiry date by checkAndSaveHouseHoldId.
     */
    var inviteeName: String = ""
    var inviteeExpiryDate: String = ""
    /**
     * Receives the referral data posted by getReferralCode from a background thread.
     */
    private val _referalLinkResponse = MutableLiveData<ReferralDataResponse>()
    val referralLinkResponse: LiveData<ReferralDataResponse>
        get() = _referalLinkResponse
    
    /**
     * Chooses the wording without a name when isEmptyInviteeName is set or the name matches the
     * member resource string, ignoring case. memberNameFromInvitation is formatted into the chosen
     * string either way. Because this is a computed getter, it reflects the current fields each
     * time binding reads it.
     */
    @get:Bindable
    val invitationAcceptMessage:String
        get() = getString(if (isEmptyInviteeName || memberNameFromInvitation.equals(getString(R.string.member),true)){
            R.string.family_accept_invite_without_name_text
        } else{
            R.string.family_accept_invite_name_text
        },memberNameFromInvitation)
    /**
     * Makes the enhanced view and accepted texts use placeholder wording in place of
     * memberNameFromInvitation.
     */
    var isEmptyInviteeName = false
    /**
     * Receives the failure wrapper posted by handleErrorResponse.
     */
    private val _isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()
    val isErrorMsg: SingleLiveEvent<DataWrapper<Any>> get() = _isErrorMsg
    var isDeclineApiCalled: Boolean = false
    var isDeclineApiSuccess: Boolean = false
    var isFromWithoutSwipe = false
    /**
     * Set by initViewData before any text is built. setUiModel, isNotFirstPendingInvitation and
     * enableOrDisableInviteButton compare it with ScreenType names.
     */
    var screenName= ""
    var isMemberRemoved = false

    // This is a flag for the Invite Flow. If it is true, show the UI of New Invite Flow
    var inviteAcceptedHouseholdMemberUIVisibility = MutableLiveData(false)
    /**
     * initViewData sets this flag and the two around it for each screen. reDesignInviteFlow and
     * shouldShowReDesignFooter treat any one of them being true as an active invite UI.
     */
    var inviteNewHouseholdMemberUIVisibility = MutableLiveData(false)
    var viewInviteNewHouseholdMemberUIVisibility = MutableLiveData(false)
    /**
     * Must be true for isValidReferralCode to return a link hash.
     */
    var referralProgramMboxValue = false
    /**
     * Read in negated form by isNotFirstPendingInvitation.
     */
    var isFirstPendingHHInvitation = false

    // If it is a second invite and the device has HH enhancement, this is true.
    @get:Bindable
    var isNotFirstPendingInvitation = false
        set(value) {
            // As with shouldShowOldViewInviteUI, the getter does not read the stored field;
            // assigning only notifies binding. The getter is true only when the enhancement flag
            // is on, isFirstPendingHHInvitation is false and screenName equals VIEW_INVITATION.
            field = value
            notifyPropertyChanged(1031)
        }
        get() = (UtilFeatureFlagRetriever.isHHEnhancementEnabled() && !isFirstPendingHHInvitation && screenName == ScreenType.VIEW_INVITATION.toString())
    
    /**
     * The current invite form model. It is null until updateInviteHouseholdMemberUiModel runs, and
     * in that case name checks fall back to their default limits.
     */
    val inviteHouseholdMemberUiModel: InviteHouseholdMemberUiModel?
        get() {
            return inviteNewHouseholdMemberUiModelLiveData.value
        }
    
    var inviteNewHouseholdMemberUiModelLiveData: MutableLiveData<InviteHouseholdMemberUiModel> = MutableLiveData()
    /**
     * Replaces the invite form model with setValue, so it must run on the main thread.
     * initViewData passes a fresh model for ADD_HOUSEHOLD_MEMBER, which clears earlier input.
     */
    fun updateInviteHouseholdMemberUiModel(inviteHouseholdMemberUiModel: InviteHouseholdMemberUiModel){
        inviteNewHouseholdMemberUiModelLiveData.value = inviteHouseholdMemberUiModel
    }

    /**
     * Appended to the enhanced view-invitation text for a pending invitation that is not the
     * first. The setter notifies binding only when the value changes.
     */
    var invitationExpDate: String = ""
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(766)
            }
        }

    //Setting up UI based on Enum ScreenType
    fun initViewData(screenType: String) {
        // Stored first because setUiModel and the isNotFirstPendingInvitation getter, both reached
        // below, compare screenName with the screen type. Assigning it later would build text
        // against the previous screen.
        screenName = screenType
        // Screen types are matched by enum name. A string that matches none still updates
        // screenName but leaves the UI model and flags unchanged.
        when (screenType) {
            // Invite sent confirmation
            ScreenType.INVITE_SENT.toString() -> {
                val title = getString(R.string.household_member_invite_sent)
                // dataModel must already hold the invitee's name and expiry date, which fill the
                // two placeholders.
                val message = String.format(
                    getString(R.string.household_member_invite_sent_message),
                    dataModel.firstName, dataModel.expiryDate
                )
                // With the enhancement flag on, setUiModel also marks this model as a short
                // message because screenName is INVITE_SENT.
                setUiModel(
                    title, message, showHorizontalMargin = true, reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = getString(com.dornerel.andztp.R.string.close)
                )
                // The add-member and view-invite panes are hidden here. The accepted pane is shown
                // only under the enhancement; otherwise it keeps whatever value it already had.
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                if(UtilFeatureFlagRetriever.isHHEnhancementEnabled())
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                callTrackState("invite-sent", "cta:account:family-members:family-invite|button|send-invite")
            }
            // Invite family bottom sheet up enter number, email, user name
            ScreenType.ADD_HOUSEHOLD_MEMBER.toString() -> {
                val title =
                    getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.add_household_family_profile_header else R.string.add_household_member_header)
                var message =
                    getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.add_household_member_redesign_message else R.string.add_household_member_message)
                // The formatted banner name fills the placeholder of whichever message was chosen.
                message = String.format(message, getBannerInProperFormat(getBannerName()))
                val btnText = if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) getString(R.string.add_household_member_button_message) else ""
                // Without the enhancement an empty button text is passed. The save button starts
                // disabled, and enableOrDisableInviteButton changes it later in the enhanced flow.
                setUiModel(
                    title, message, reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = btnText, isSaveBtnEnabled = false)
                updateInviteHouseholdMemberUiModel(InviteHouseholdMemberUiModel())
                inviteNewHouseholdMemberUIVisibility.value = true
                viewInviteNewHouseholdMemberUIVisibility.value = false
                if(UtilFeatureFlagRetriever.isHHEnhancementEnabled())
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                callTrackState("family-invite", "cta:account:family-members|button|invite-new-member")
            }
            // Pending invitation for the user
            ScreenType.VIEW_INVITATION.toString() -> {
                // The header and both texts read memberNameFromInvitation and isEmptyInviteeName.
                // Through isNotFirstPendingInvitation they also read isFirstPendingHHInvitation
                // and invitationExpDate, so all of these must be set beforehand.
                setUiModel(
                    getViewInviteHeader(),
                    getViewInviteDescription(),
                    getViewInviteContentDescription(),
                    showHorizontalMargin = true, reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                )
                inviteNewHouseholdMemberUIVisibility.value = false
                inviteAcceptedHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = true
                callTrackState("invited", "cta:account:family-members|linkclick|view-invite")
            }
            // User accept invitation in household page
            ScreenType.INVITE_ACCEPTED.toString() -> {
                // The third argument becomes the content description. The trailing positional
                // argument fills btnText, because the named showHorizontalMargin and reDesign sit
                // in their own positions.
                setUiModel(getInviteAcceptedHeader(), getInviteAcceptedDescription(), 
                    String.format(
                        getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.family_invite_accepted_subHeader else R.string.invite_accepted_family_sub_txt_content_desc),
                        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
                            // Under the enhancement an empty invitee name is replaced by
                            // placeholder wording. Without it, the raw name is used even when it
                            // is empty.
                            if(isEmptyInviteeName) getString(R.string.family_invite_desc_placeholder) else memberNameFromInvitation
                        } else{ memberNameFromInvitation }
                    ), 
                    showHorizontalMargin = true, reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
                        R.string.family_invite_accepted_button_text
                    } else{ com.dornerel.andztp.R.string.close})
                )
                // These assignments only notify data binding. Both getters recompute from the
                // visibility flags and the screen name, and both end up false for this screen.
                shouldShowOldViewInviteUI = false
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                if(UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                    isNotFirstPendingInvitation = false
                }
                callTrackState("family-joined", "cta:account:family-members:invited|button|accept")
            }
            // remove household member page
            ScreenType.REMOVE_HOUSEHOLD_MEMBER.toString() -> {
                // The description depends on status, firstName and houseHoldCustomerId, which must
                // be set before this screen is built.
                setUiModel(getRemoveMemberHeader(), getRemoveMemberDescription(status),
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = getString(R.string.household_remove_member))
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                inviteAcceptedHouseholdMemberUIVisibility.value = false
                // The navigation value sent to analytics tells a removal started from a button
                // apart from one started by swiping.
                if (isFromWithoutSwipe) callTrackState("remove-member", "cta:account:family-members|button|remove-selected-member") else callTrackState(
                    "remove-member",
                    "cta:account:family-members|icon|swipe-left-to-delete"
                )
            }
        }
    }
    
    fun getRemoveMemberHeader() = getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){ R.string.removing_yourself_header }
    else{ R.string.household_remove_member })
    
    /**
     * Example: a status of "" or the inactive text leads to the self-or-other removal text. A
     * status equal to the invite-sent text formats firstName twice into the invite-sent removal
     * text. Any other status gives an empty description.
     */
    fun getRemoveMemberDescription(status: String): String{
        val message: String
        message = if ((status.isEmpty() || (status == getString(R.string.text_inactive)))){
            getRemoveMemberDescriptionForActiveInactiveMembers()
        } else{
            if (status == getString(R.string.household_member_invite_sent)){
                val description = getString(R.string.household_invite_sent_remove_member)
                String.format(description, firstName, firstName)
            } else{ "" }
        }
        return message
    }

    // For Removing Current User and remove the others from HH
    private fun getRemoveMemberDescriptionForActiveInactiveMembers(): String{
        // Without user preferences the id is empty, so only an empty houseHoldCustomerId would
        // count as the current user.
        val customerId: String = userPreferences?.safeCustUuID ?: ""
        return if (houseHoldCustomerId.equals(customerId)) {
            if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) getString(R.string.removing_yourself_description) else { getString(R.string.household_member_remove_member) }
        }
        else {
            if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) String.format(
                getString(R.string.hh_inactive_remove_member_desc),
                firstName,
                firstName
            )
            else String.format(
                getString(R.string.household_inactive_remove_member),
                firstName,
                firstName
            )
        }
    }

    fun getViewInviteHeader(): String{
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
            String.format(getString(R.string.family_invite_with_name_header),
                if (memberNameFromInvitation.equals(getString(R.string.member),true)){
                    getString(R.string.household_invitation_without_name_text)
                } else {
                    memberNameFromInvitation
                })
        } else{ getString(R.string.title_your_invited_to_family_txt) }
    }
    
    /**
     * In the enhanced flow this produces the same text as getViewInviteDescription. Only the
     * branch without the enhancement uses a separate content-description string.
     */
    private fun getViewInviteContentDescription(): String{
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
            val string = String.format(getString(R.string.family_invite_with_name_subHeader),
                if (isEmptyInviteeName){
                    getString(R.string.family_invite_desc_placeholder)
                } else{ memberNameFromInvitation })
            getViewInviteFormattedString(string)
        } else{
            String.format(getString(R.string.view_invited_to_family_sub_txt_content_desc),
                memberNameFromInvitation)
        }
    }

    fun getViewInviteDescription(): String{
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
            val string = String.format(getString(R.string.family_invite_with_name_subHeader),
                if (isEmptyInviteeName){
                    getString(R.string.family_invite_desc_placeholder)
                } else{ memberNameFromInvitation })
            getViewInviteFormattedString(string)
        } else{
            String.format(getString(R.string.view_invited_to_family_sub_txt),
                memberNameFromInvitation)
        }
    }
    // If device has HH enhancement enabled, then show the expiration date for second invite request
    private fun getViewInviteFormattedString(formattedString: String)= 
        if (isNotFirstPendingInvitation) {"$formattedString $invitationExpDate"} else{ formattedString }
    
    fun getInviteAcceptedHeader() = if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){ getString(R.string.family_invite_accepted_header) }
    else{ getString(R.string.title_your_have_joined_family_txt) }
    
    /**
     * The enhanced branch uses the same subheader string and name choice as the INVITE_ACCEPTED
     * content description built in initViewData.
     */
    fun getInviteAcceptedDescription(): String{
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
            String.format(getString(R.string.family_invite_accepted_subHeader),
                if (isEmptyInviteeName){
                    getString(R.string.family_invite_desc_placeholder)
                }else{
                    memberNameFromInvitation
                })
        } else{ String.format(getString(R.string.invite_accepted_family_sub_txt), memberNameFromInvitation) }
    }

    /**
     * msgContentDesc defaults to message, so screens without a separate accessibility text reuse
     * the visible message. isShortMessage is worked out here rather than passed in, and is true
     * only for INVITE_SENT with the enhancement on. isSaveBtnEnabled is set on the model's
     * observable field after it is built, and then the whole model replaces the LiveData value.
     */
    fun setUiModel(
        header: String = "", message: String = "", msgContentDesc: String = message,
        showHorizontalMargin: Boolean = false, reDesign: Boolean = false,
        btnText: String = "", isSaveBtnEnabled: Boolean = true
    ){
        val data = HouseholdMemberBottomSheetUiModel(
            header, message, msgContentDesc, showHorizontalMargin, reDesign, btnText,
            isShortMessage = UtilFeatureFlagRetriever.isHHEnhancementEnabled() && screenName == ScreenType.INVITE_SENT.toString()
        )
        
        data.isSaveBtnEnabled.set(isSaveBtnEnabled)
        updateUiModel(data)
    }

    private fun updateUiModel(uiData: HouseholdMemberBottomSheetUiModel) {
        householdMemberUiModelLiveData.value = uiData
    }

    /**
     * initViewData compares incoming strings against these names through toString, so renaming a
     * constant changes which screen strings match.
     */
    enum class ScreenType {
        INVITE_SENT, ADD_HOUSEHOLD_MEMBER, REMOVE_HOUSEHOLD_MEMBER, VIEW_INVITATION, INVITE_ACCEPTED
    }

    /**
     * Returns a pair whose first value is true when the input is acceptable, the opposite sense
     * from handleNameValidations. Blank input fails before the type check. A phone number is
     * judged only by isValidPhoneNumber, and a non-null result from it is returned as is.
     * Otherwise the email format decides. Example: "  " gives false with the empty-input message,
     * and a well-formed email gives true with an empty string.
     */
    fun handleEmailOrPhoneValidations(emailOrPhone: String, isPhoneNumber: Boolean): Pair<Boolean, String> {
        val message =
            when {
                // Error when email or phone is blank.
                emailOrPhone.isBlank() -> {
                    Pair(false, getString(R.string.empty_email_or_phone_error_message))
                }
                isPhoneNumber -> {
                    // Validating phone number; no error pair means the number is valid.
                    emailOrPhone.isValidPhoneNumber() ?: Pair(true, "")
                }
                !isPhoneNumber && !StringUtils.isValidEmail(emailOrPhone) -> {
                    // Validating email.
                    Pair(false, getString(com.dornerel.andztp.R.string.email_error))
                }
                else -> { Pair(true, "") }
            }
        return message
    }

    /**
     * Here the first value is true when there is an error. Checks run in the order blank, length,
     * special characters, and the first failing check wins. Example: " A " trims to one character,
     * below the minimum of 2, so the length message is formatted with 2 and the maximum. The
     * maximum is 30 when no invite model or limit is set.
     */
    fun handleNameValidations(name: String, isFirstName: Boolean): Pair<Boolean, String> {
        return when {
            // user name is validated
            name.isBlank() -> {
                if (isFirstName) {
                    Pair(true, getString(com.dornerel.andztp.R.string.first_name_blank_error))
                } else {
                    Pair(true, getString(com.dornerel.andztp.R.string.last_name_blank_error))
                }
            }
            else -> {
                // The minimum and maximum passed here fill the range placeholders of the length
                // message. They use the same fallback of 30 as lengthNameValidation, so the
                // message matches the limits actually checked.
                if (lengthNameValidation(name, isFirstName)) {
                    if (isFirstName)
                        createResponse(true, R.string.new_shopper_info_first_name_length_error, 
                            2, inviteHouseholdMemberUiModel?.maxFirstNameLength ?: 30
                        )
                    else
                        createResponse(true, R.string.new_shopper_info_last_name_length_error, 2,
                            inviteHouseholdMemberUiModel?.maxLastNameLength ?: 30)
                } else if (Util.newSpecialCharactersValidation(name)) {
                    createResponse(true, R.string.shopper_info_new_name_char_num_error)
                } else {
                    Pair(false, "")
                }
            }
        }
    }

    // Checks that the trimmed name is between 2 characters and the max length (30 by default)
    private fun lengthNameValidation(name: String, isFirstName: Boolean): Boolean =
        if (isFirstName) {
            lengthCheck(
                name,
                2,
                inviteHouseholdMemberUiModel?.maxFirstNameLength ?: 30
            )
        } else {
            lengthCheck(
                name,
                2,
                inviteHouseholdMemberUiModel?.maxLastNameLength ?: 30
            )
        }

    /**
     * Both bounds are inclusive for valid names: with limits 2 and 30, lengths 2 and 30 pass while
     * 1 and 31 fail. Leading and trailing spaces do not count.
     */
    private fun lengthCheck(name: String, minNameLength: Int, maxNameLength: Int): Boolean =
        name.trim().length < minNameLength || name.trim().length > maxNameLength

    /**
     * The varargs are spread into getString as format arguments for the message resource.
     */
    private fun createResponse(
        isError: Boolean,
        stringMessage: Int,
        vararg arrayList: Any
    ): Pair<Boolean, String> = Pair(isError, getString(stringMessage, *arrayList))

    /**
     * Always updates the invite form's save flag. The bottom sheet model's flag is set to match
     * only in the enhanced add-member screen, where initViewData created it disabled.
     */
    fun enableOrDisableInviteButton(value: Boolean) {
        inviteNewHouseholdMemberUiModelLiveData.value?.saveButtonEnabled?.set(value)
        if(UtilFeatureFlagRetriever.isHHEnhancementEnabled() && screenName == ScreenType.ADD_HOUSEHOLD_MEMBER.toString()){
            householdMemberUiModelLiveData.value?.isSaveBtnEnabled?.set(value)
        }
    }

    /**
     * The liveData builder runs its block once the returned LiveData gets an active observer, so
     * each call returns a new stream and makes a new request. Without an invite model the block
     * returns and emits nothing. Phone input is trimmed and passed through
     * removePhoneNumberFormatting, while an email is sent unchanged. houseHoldId must already be
     * set.
     */
    fun callSendInviteApi(firstName: String = ""): LiveData<com.dornerel.mcommerce.android.repository.DataWrapper<FamilyMembersDetailsResponse>> {
        return liveData<com.dornerel.mcommerce.android.repository.DataWrapper<FamilyMembersDetailsResponse>> {
            isProgressBarShown = true
            val model = inviteNewHouseholdMemberUiModelLiveData.value ?: return@liveData

            // If invitation is based on phone number
            val emailOrPhone = if (StringUtils.isPhoneNumber(model.emailOrPhone)) {
                StringUtils.removePhoneNumberFormatting(model.emailOrPhone.trim())
            } else {
                model.emailOrPhone
            }

            val response = profileRepository.callSendInviteApi(
                houseHoldId,
                emailOrPhone,
                firstName
            )
            emit(response)
        }
    }

    /**
     * Sends houseHoldCustomerId, houseHoldId and invitationId as they are currently stored.
     * isRemoveMember is passed through to the repository unchanged.
     */
    fun removeOrDeclineHouseholdMember(isRemoveMember: Boolean = false): LiveData<com.dornerel.mcommerce.android.repository.DataWrapper<Any>> {
        return liveData<com.dornerel.mcommerce.android.repository.DataWrapper<Any>> {
            isProgressBarShown = true

            val response = profileRepository.removeOrDeclineHouseholdMember(
                houseHoldCustomerId,
                houseHoldId,
                invitationId,
                isRemoveMember
            )
            emit(response)
        }
    }

    /**
     * After a successful accept, and only with the refresh feature flag on, getAccessToken(true)
     * is called before the response is emitted. Observers therefore receive the result only after
     * that call returns.
     */
    fun callAcceptInviteApi(): LiveData<com.dornerel.mcommerce.android.repository.DataWrapper<FamilyMembersDetailsResponse>> {
        return liveData<com.dornerel.mcommerce.android.repository.DataWrapper<FamilyMembersDetailsResponse>> {
            isProgressBarShown = true

            val response = profileRepository.callAcceptInviteApi(invitationId)
            if(response.isSuccess() && UtilFeatureFlagRetriever.isHHOktaRefreshEnabled()) {
                houseHoldRefreshTokenUseCase.getAccessToken(true)
            }
            emit(response)
        }
    }

    /**
     * Uses the same self-or-other comparison as the removal text. The message about another member
     * formats firstName into it.
     */
    fun getSnackBarMessage(): String {
        val customerId: String = userPreferences?.safeCustUuID ?: ""
        return if (houseHoldCustomerId == customerId) {
            getString(R.string.household_member_delete_member_msg)
        } else {
            String.format(getString(R.string.household_member_admin_delete_member_msg), firstName)
        }
    }

    /**
     * Every screen is tracked under the same shop/account/family-members path, changing only the
     * last segment and the nav value. The action is always screenLoad.
     */
    fun callTrackState(subsection3: String, nav: String) {
        val pagePath = PagePath("shop", "account", "family-members", subsection3)
        val contextData = ConcurrentHashMap<String, Any>()
        contextData["sf.action"] = "screenLoad"
        contextData["sf.nav"] = nav
        AdobeAnalytics.trackStateWithMap(pagePath, contextData)
    }
    /**
     * Returns a formatted string with the given expiry date for an invite.
     *
     * @param expiryDate the expiry date of the invite.
     */
    fun getFormattedInviteExpiryString(expiryDate: String): String {
        // Only the template differs with the enhancement flag. The date string is inserted exactly
        // as given.
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()){
            String.format(getString(R.string.family_invite_with_expiry), expiryDate)
        } else{
            String.format(getString(R.string.txt_invite_expire_date), expiryDate)
        }
    }
    
    /** Determines if the HH invite flow should be redesigned based on the visibility of UI and enhancement.
     * If enhancement is done and any member invite UI should be visible then return true. */
    fun reDesignInviteFlow() =
        UtilFeatureFlagRetriever.isHHEnhancementEnabled() && (viewInviteNewHouseholdMemberUIVisibility.value == true ||
                inviteAcceptedHouseholdMemberUIVisibility.value == true ||
                inviteNewHouseholdMemberUIVisibility.value == true
                )
    
    // Show the redesigned footer when the UI model is redesigned and its button or any invite UI is visible
    fun shouldShowReDesignFooter() = householdMemberUiModelLiveData.value?.reDesign ==
            true && ((householdMemberUiModelLiveData.value?.householdMemberBottomSheetButtonVisibility
                    ?: false) || viewInviteNewHouseholdMemberUIVisibility.value
            ?: false || inviteAcceptedHouseholdMemberUIVisibility.value
            ?: false || inviteNewHouseholdMemberUIVisibility.value
            ?: false)
    
    /**
     * Returns hhLinkHash only when isNewCustomer is true, both the enhancement flag and
     * referralProgramMboxValue are on, and the hash is not empty. Every other case returns null,
     * including a null isNewCustomer. The true-or-null expression followed by run turns the
     * condition into the hash.
     */
    fun isValidReferralCode(familyMembersDetailsResponse: FamilyMembersDetailsResponse): String?{
        return if (familyMembersDetailsResponse.isNewCustomer != null){
            (if (familyMembersDetailsResponse.isNewCustomer == true && UtilFeatureFlagRetriever.isHHEnhancementEnabled() && referralProgramMboxValue
                && familyMembersDetailsResponse.hhLinkHash.isNotNullOrEmpty()){ true }else{ null })?.run{
                familyMembersDetailsResponse.hhLinkHash
            }
        } else{ null }
    }

    /**
     * Keeps ids and invitee details from a send-invite response for hhInvitationSentStatus. Only
     * the first future member is read. A null household id or an empty invitation id leaves the
     * previous value in place.
     */
    fun checkAndSaveHouseHoldId(familyMembersDetailsResponse: FamilyMembersDetailsResponse) {
        if (!familyMembersDetailsResponse.isNull()) {
            familyMembersDetailsResponse.householdId?.let {
                householdIdForInvitationStatus = it
            }
            familyMembersDetailsResponse.futureMembersList?.firstOrNull()?.let {
                if (it.invitationId.isNotNullOrEmpty()) {
                    invitationIdForInvitationStatus = it.invitationId.toString()
                }
                // Uses the response name first, then the capitalized first name typed into the
                // invite form, then an empty string.
                inviteeName = it.firstName ?: inviteHouseholdMemberUiModel?.firstName?.toLowerCaseAndCapitalize() ?: ""
                inviteeExpiryDate = it.expiryDate ?: ""
            }
        }
    }

    /**
     * The fetch runs in doInIo, so results are delivered with postValue rather than setValue. A
     * success status with null data is handled as a failure.
     */
    fun getReferralCode(hhLinkHash: String) {
        val fifDetails = ReferralRequest(refProgram = "osrf-hh-invite", refLinkParams = RefLinkParams(hhLinkHash))
        doInIo {
            val referralCode = referAndEarnRepository.fetchReferralCode(fifDetails)
            if (referralCode.status == Status.SUCCESS && referralCode.data != null) {
                _referalLinkResponse.postValue(referralCode.data!!)
            } else {
                handleErrorResponse()
            }
        }
    }

    fun handleErrorResponse(){
        // Posts a failed wrapper with no data and the generic service problem message to
        // isErrorMsg.
        _isErrorMsg.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, getString(R.string.service_problem_message)))
    }

   /**
    * Sends the ids saved by checkAndSaveHouseHoldId, which stay empty strings until that method
    * has stored them. The repository's result is not observed here.
    */
   fun hhInvitationSentStatus() {
        doInIo {
            profileRepository.hhInvitationSentStatus(householdIdForInvitationStatus, invitationIdForInvitationStatus)
        }
    }

    /**
     * Requires a non-null UserPreferences, although the view model's constructor also accepts
     * null.
     */
    class HouseholdMembersBottomSheetViewModelFactory(
        private val userPreferences: UserPreferences,
        private val profileRepository: ProfileRepository,
        private val houseHoldRefreshTokenUseCase: HouseHoldRefreshTokenUseCase,
        private val referAndEarnRepository: ReferAndEarnRepository
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that is not assignable from this view model causes an
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(HouseholdMembersBottomSheetViewModel::class.java)) {
                return HouseholdMembersBottomSheetViewModel(
                    userPreferences, profileRepository, houseHoldRefreshTokenUseCase, referAndEarnRepository
                ) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
