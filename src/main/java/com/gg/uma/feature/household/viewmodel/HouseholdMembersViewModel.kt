/*
 * Backs the household members screen. It fetches household details from the profile repository,
 * turns the response into member and pending-invite rows, and exposes bindable flags, LiveData
 * rows and navigation events for the view. Callers run getFamilyMemberDetails and pass the
 * resulting response to setHouseholdMemberData. That method stores the sorted and filtered lists,
 * the household id and invitation fields, then recomputes button state and posts fresh rows. Both
 * onClick overloads read this stored state to toggle remove mode or to build bottom-sheet bundles.
 * Many outputs depend on the household enhancement flag, which is read again on each use.
 */
package com.gg.uma.feature.household.viewmodel

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.FutureHouseholdsList
import com.gg.uma.feature.household.model.FutureMembersList
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.gg.uma.feature.household.model.MembersList
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.Locale

import kotlin.Pair

class HouseholdMembersViewModel(
    private val profileRepository: ProfileRepository,
    private val userPreferences: UserPreferences
) : BaseObservableViewModel(), OnClick<Any> {
    /**
     * Remove mode. When true, the list shows radio buttons and the action button switches to its
     * remove drawables. resetUi flips it.
     */
    @get:Bindable
    var showHhMemberRadioButton: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showHhMemberRadioButton)
            }
        }

    /**
     * The setter also notifies the two invite-UI bindables, because their getters derive from this
     * flag and would otherwise show stale values.
     */
    @get:Bindable
    var showHouseholdInvitationView: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showHouseholdInvitationView)
                notifyPropertyChanged(BR.showEnhancedViewInviteUI)
                notifyPropertyChanged(BR.showOldViewInviteUI)
            }
        }

    /**
     * Assigned only when the enhancement flag is on. It holds the emoji-prefixed invitation title.
     */
    @get:Bindable
    var householdEnhancedInvitationInfoTitle: Spanned = "".fromHtml()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.householdEnhancedInvitationInfoTitle)
            }
        }

    /**
     * Computed in initiateScreenSetUpForEnhancedHousehold. It also changes the drawable and the
     * content description chosen for the action button.
     */
    @get:Bindable
    var showNoFamilyLandingScreen: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showNoFamilyLandingScreen)
            }
        }

    /**
     * Invitation banner title used when the enhancement flag is off. It is built from the first
     * future household's name.
     */
    @get:Bindable
    var householdInvitationInfoTitle: Spanned = "".fromHtml()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.householdInvitationInfoTitle)
            }
        }

    /**
     * Replaced in setHouseholdMemberData, with rows whose head flag is not false placed first. Row
     * building, the counts and the member-login check all read it.
     */
    var memberList: List<MembersList> = arrayListOf()
    /**
     * Pending outgoing invites. Only entries with an invitation id and a non-expired, non-null
     * status are kept.
     */
    var futureMemberList: List<FutureMembersList> = arrayListOf()
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)
    /**
     * Taken from the response and sent in both the add-member and remove-member bottom-sheet
     * bundles.
     */
    var houseHoldId: String = ""
    /**
     * This and the next two fields are filled only when the first future household passes the
     * validity check in setHouseholdMemberData.
     */
    var invitationExpDate: String = ""
    var memberNameFromInvitation: String = ""
    var invitationId: String = ""
    /**
     * Written as a side effect of getStatus whenever an active head of household is seen, so it
     * holds the last such name.
     */
    var adminName: String = ""
    var isInviteMemberButtonEnabled: ObservableField<Boolean> = ObservableField(false)
    val shouldShowMaxMembersLimit: ObservableField<Boolean> = ObservableField(false)
    val isHHInviteCtaVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * Set on the first swipe, so the swipe action is tracked only once while this stays true.
     */
    var doesSwipeToDeleteAnalyticsActionTriggered: Boolean = false
    /**
     * Cleared when edit mode is entered and set on the first radio selection, so the radio-select
     * action is tracked once per edit session.
     */
    var removeMemberCheck: Boolean = false
    /**
     * True when the signed-in customer is a non-head member. It is copied into every row built
     * afterwards.
     */
    var isMemberLogin = false
    /**
     * Posted with the first valid future household, which tells the view to open the first-invite
     * sheet.
     */
    var launchFirstInviteBottomSheet: SingleLiveEvent<FutureHouseholdsList?> = SingleLiveEvent()
    var firstPendingHHInvitation: Boolean = false

    companion object {
        const val FIRST_INDEX: Int = 0
        /**
         * Cap on members plus pending invites. For example, 5 members and 2 invites give 7, which
         * disables inviting and shows the limit message.
         */
        const val MAX_HOUSEHOLD_MEMBERS: Int = 7
        const val ACTIVE: String = "ACTIVE"
        const val INACTIVE: String = "INACTIVE"
        const val EXPIRED: String = "expired"
        const val EDIT_HH_MEMBER = "EDIT_HH_MEMBER"
        const val SWIPE_LEFT_TO_DELETE = "SWIPE_LEFT_TO_DELETE"
        /**
         * The value differs from the constant's name. onClick compares dataModel against the
         * value.
         */
        const val NAVIGATE_TO_REMOVE_OR_INVITE_MEMBER = "NAVIGATE_TO_REMOVE_MEMBER"
        const val REFRESH_MEMBER_LIST_DATA = true
        const val RESET_MEMBER_LIST_DATA = false
        /**
         * Used as the lone-member test, in the edit-option rule and in the invitation-title
         * choice.
         */
        const val SINGLE_MEMBER_HOUSEHOLD = 1
    }

    private val _householdMembersItemsLiveData = MutableLiveData<List<BaseUiModel>>()

    val householdMembersItemsLiveData: LiveData<List<BaseUiModel>> = _householdMembersItemsLiveData

    private val screenNavigationLiveData: MutableLiveData<ScreenNavigation> = MutableLiveData()
    private var selectedUIModel: HouseholdMemberUiModel? = null
    var isFromBackNavRemoveMember = false

    /**
     * Built from the still-empty lists, so observers first receive an empty list rather than no
     * value.
     */
    init {
        _householdMembersItemsLiveData.value = getHouseholdMembersItemsData()
    }

    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> = screenNavigationLiveData

    /**
     * The fetch runs when the returned LiveData gains an active observer and emits the wrapper
     * once. The progress flag is raised before the call.
     */
    fun getFamilyMemberDetails(): LiveData<DataWrapper<FamilyMembersDetailsResponse>> = liveData {
        isProgressBarShown.set(true)
        val wrapper = profileRepository.fetchFamilyMembersDetails()
        emit(wrapper)
    }

    /**
     * Member rows are dispatched by tag. Toolbar actions arrive as a String dataModel and are
     * matched against the constants.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (dataModel is HouseholdMemberUiModel) {
            when (tag) {
                "REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE" -> {
                    // Choosing a row in remove mode enables the remove button. The notifications
                    // make the button drawable and radio state redraw.
                    isRemoveHouseholdButtonEnabled = true
                    notifyPropertyChanged(BR.showHhMemberRadioButton)
                    notifyPropertyChanged(BR.setHouseholdButtonBackground)
                    // Pair is (radio buttons shown, a row selected) for list observers.
                    _showRadioButtonOnListLiveData.postValue(Pair(showHhMemberRadioButton, true))
                    // Rows are rebuilt from the current lists to find the tapped one, so pos must
                    // follow the same member-then-invite order the adapter shows.
                    val list = getHouseholdMembersItemsData()
                    selectedUIModel = if (list.isNotEmpty() && pos >= 0 && list[pos] is HouseholdMemberUiModel) (list[pos] as HouseholdMemberUiModel) else null
                    if (!removeMemberCheck) {
                        removeMemberCheck = true
                        AccountAdobeAnalytics.trackActionAccount("family-members|member-radiobutton-select")
                    }
                }

                "REMOVE_HOUSEHOLD_MEMBER_WITH_SWIPE" -> {
                    // A swipe opens the remove sheet for the swiped row, with the non-swipe flag
                    // left false.
                    navigateToRemoveMemberBottomSheet(dataModel)
                }

                SWIPE_LEFT_TO_DELETE -> {
                    if (!doesSwipeToDeleteAnalyticsActionTriggered) {
                        doesSwipeToDeleteAnalyticsActionTriggered = true
                        AccountAdobeAnalytics.trackActionAccount("swipe-left-to-delete")
                    }
                }
            }
        } else if (dataModel == EDIT_HH_MEMBER) {
            // The three-dot action is tracked, and radio-select tracking rearmed, only when
            // entering edit mode (radio hidden). resetUi then flips the mode.
            if (!showHhMemberRadioButton) {
                removeMemberCheck = false
                AccountAdobeAnalytics.trackActionAccount("family-members|three-dot-click")
            }
            resetUi()
        } else if (dataModel == NAVIGATE_TO_REMOVE_OR_INVITE_MEMBER) {
            // In remove mode this opens the remove sheet for the selected row, and does nothing if
            // no row is selected. Outside remove mode it opens the add-member sheet with the
            // household id.
            isRemoveHouseholdButtonEnabled.run {
                if (this) {
                    selectedUIModel?.let {
                        navigateToRemoveMemberBottomSheet(it, true)
                    }
                } else {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.householdMembersBottomSheetFragment, bundleOf(
                            "SCREEN_TYPE" to HouseholdMembersBottomSheetViewModel.ScreenType.ADD_HOUSEHOLD_MEMBER.toString(),
                            "HOUSE_HOLD_ID" to houseHoldId
                        )
                    )
                }
            }
        }
    }

    /**
     * Only inactive rows and invite-sent rows open the info sheet. Any other status does nothing.
     * Statuses are compared ignoring case.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        (dataModel as? HouseholdMemberUiModel)?.let {
            when {
                it.status.equals(INACTIVE, true) -> {
                    AccountAdobeAnalytics.trackActionAccount("family-members-inactive-info|view")
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.householdMembersInfoBottomSheetFragment, bundleOf(
                            "SCREEN_TYPE" to "INACTIVE_HOUSEHOLD_MEMBER",
                            "FIRST_NAME" to it.firstName
                        )
                    )
                }

                // Invite rows carry the localized invite-sent text as their status (set in
                // getHouseholdMembersItemsData), which is why this matches against a string
                // resource.
                it.status.equals(getString(R.string.household_member_invite_sent), true) -> {
                    AccountAdobeAnalytics.trackActionAccount("family-members-invite-sent|view")
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.householdMembersInfoBottomSheetFragment, bundleOf(
                            "SCREEN_TYPE" to "INVITE_SENT_HOUSEHOLD_MEMBER",
                            "FIRST_NAME" to it.firstName,
                            "EXPIRY_DATE" to (it.expiryDate ?: "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Members come first in memberList order, followed by pending invites. getStatus runs three
     * times per member, and each call can rewrite adminName. The flags compare that status with
     * the inactive and admin texts.
     */
    private fun getHouseholdMembersItemsData(): List<BaseUiModel> {
        val list = arrayListOf<BaseUiModel>()
        memberList.forEach {
            val firstLoadingChar = getNameOrDefault(it.firstName)
            list.add(
                HouseholdMemberUiModel(
                    customerId = it.customerId,
                    firstChar = getFirstCharFromFirstName(firstLoadingChar),
                    firstName = firstLoadingChar,
                    status = getStatus(it),
                    headOfHouseHold = it.headOfHousehold ?: false,
                    isInvitationSent = getStatus(it) == getString(R.string.text_inactive),
                    isInviteSentUser = getStatus(it) == getString(R.string.text_admin),
                    isMemberLogin = isMemberLogin,
                    profileCustomerId = userPreferences.safeCustUuID ?: ""
                )
            )
        }
        // Invite rows are marked as sent, can be resent, and take the invite-sent text as their
        // status whatever the server status was.
        futureMemberList.forEach {
            val firstLoadingChar = getNameOrDefault(it.firstName)
            list.add(
                HouseholdMemberUiModel(
                    customerId = it.customerId,
                    firstChar = getFirstCharFromFirstName(firstLoadingChar),
                    firstName = firstLoadingChar,
                    status = getString(R.string.household_member_invite_sent),
                    invitationId = it.invitationId,
                    expiryDate = it.expiryDate,
                    isInvitationSent = true,
                    isInviteSentUser = true,
                    hasResendInviteOption = true,
                    isMemberLogin = isMemberLogin,
                    profileCustomerId = userPreferences.safeCustUuID ?: ""
                )
            )
        }
        return list
    }

    /**
     * A null or empty name becomes the generic member label, so every row has a non-empty name to
     * take a first character from.
     */
    private fun getNameOrDefault(name: String?): String {
        return name?.let {
            if (name.isEmpty()) getString(R.string.member) else name
        } ?: getString(R.string.member)
    }

    /**
     * Same fallback rule as getNameOrDefault, but it uses the invitation-without-name text.
     */
    fun isNameOrNewDefault(name: String?): String {
        return name?.let {
            if (name.isEmpty()) getString(R.string.household_invitation_without_name_text) else name
        } ?: getString(R.string.household_invitation_without_name_text)
    }

    /**
     * Admin needs the head flag true and status ACTIVE. Inactive needs the head flag explicitly
     * false. For example, head=null with status "inactive" yields a blank status.
     */
    fun getStatus(data: MembersList): String {
        return when {
            data.headOfHousehold == true && data.status.equals(ACTIVE, true) -> {
                adminName = getNameOrDefault(data.firstName)
                getString(R.string.text_admin)
            }

            data.headOfHousehold == false && data.status.equals(INACTIVE, true) -> getString(R.string.text_inactive)
            else -> ""
        }
    }

    /**
     * Statuses are compared ignoring case. Members with any other status fall in neither count.
     */
    fun getInActiveMemberCount(): Int = memberList.count { it.status.equals(INACTIVE, true) }

    fun getActiveMemberCount(): Int = memberList.count { it.status.equals(ACTIVE, true) }

    /**
     * Set by a radio selection and cleared by resetUi. It decides the button drawable and whether
     * the toolbar action removes or invites.
     */
    var isRemoveHouseholdButtonEnabled: Boolean = false

    /**
     * Priority is remove mode, then the no-family landing state, then whether inviting is enabled.
     * It yields null when no app context is available.
     */
    @get:Bindable
    val setHouseholdButtonBackground: Drawable?
        get() {
            return Settings.GetSingltone().getAppContext()?.run {
                return if (showHhMemberRadioButton) getDrawable(if (isRemoveHouseholdButtonEnabled) R.drawable.remove_hh_member_button_enabled else R.drawable.remove_hh_member_button_disabled)
                else if (showNoFamilyLandingScreen) getDrawable(R.drawable.household_invite_family_text)
                else getDrawable(if (isInviteMemberButtonEnabled.get() == true) R.drawable.household_plus_text_enabled else R.drawable.household_plus_text_disabled)
            }
        }

    /**
     * Follows the same priority order as setHouseholdButtonBackground, so the description matches
     * the drawable shown.
     */
    @get:Bindable
    val inviteFamilyMemberButtonContentDescription: String
        get() {
            return if (showHhMemberRadioButton) getString(R.string.add_remove_household_member_header)
            else if (showNoFamilyLandingScreen) getString(R.string.invite_household_member_cta_text)
            else getString(R.string.add_household_member_header)
        }

    /**
     * Pair is (radio buttons shown, a row selected). Clicks post true as the second value; resetUi
     * posts false.
     */
    private val _showRadioButtonOnListLiveData = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val showRadioButtonOnListLiveData: LiveData<Pair<Boolean, Boolean>> get() = _showRadioButtonOnListLiveData

    /**
     * singleOrNull gives null for zero or several matches. So isMemberLogin is true only when
     * exactly one non-head member has the signed-in id.
     */
    private fun saveIsMemberLoginOrNot() {
        val custId: String = if (userPreferences.safeCustUuID != null) userPreferences.safeCustUuID.toString() else ""
        isMemberLogin = !memberList.singleOrNull { it.headOfHousehold == false && it.customerId == custId }.isNull()
    }

    /**
     * Expects a non-empty string when non-null, because first() throws on an empty one. Internal
     * callers pass output of getNameOrDefault.
     */
    fun getFirstCharFromFirstName(firstName: String?): String {
        return firstName?.let { firstName.first().toString().uppercase(Locale.ROOT) } ?: ""
    }

    fun setHouseholdMemberData(data: FamilyMembersDetailsResponse?) {
        //setting member invitation data
        if (data?.futureHouseholdsList != null) {
            // Only the first future household counts. A null status makes the check fail, since
            // null is not equal to false, so the invitation view is hidden.
            if (data.futureHouseholdsList?.isNotEmpty() == true &&
                data.futureHouseholdsList?.first()?.status?.equals(EXPIRED, true) == false &&
                data.futureHouseholdsList?.first()?.invitationId.isNotNullOrEmpty()
            ) {
                invitationExpDate = data.futureHouseholdsList?.first()?.expiryDate ?: ""
                memberNameFromInvitation = getNameOrDefault(data.futureHouseholdsList?.first()?.firstName)
                invitationId = data.futureHouseholdsList?.first()?.invitationId ?: ""
                showHouseholdInvitationView = true

                if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    // The outer null check guarantees the list here. A null member list is
                    // replaced by an empty one, which selects the plain title.
                    householdEnhancedInvitationInfoTitle = "${getString(com.dornerel.mcommerce.android.R.string.hh_invite_emoji)} ${
                        getHouseholdInvitationTitle(
                            data.futureHouseholdsList!!, data.membersList ?: arrayListOf()
                        )
                    }".fromHtml()
                } else {
                    householdInvitationInfoTitle = getString(
                        R.string.household_invitation_info_title,
                        getUserName(data.futureHouseholdsList?.first()?.firstName)
                    ).fromHtml()
                }
            } else {
                showHouseholdInvitationView = false
            }
        }
        if (data != null) {
            houseHoldId = data.householdId.toString()
        }

        // A response without a member list keeps the previous memberList and isMemberLogin.
        data?.membersList?.let {
            // The key `headOfHousehold == false` is false for heads and for null flags, so those
            // sort first. Ties are then ordered by status text.
            memberList = it.sortedWith(compareBy({ member -> member.headOfHousehold == false }, { member -> member.status })).toMutableList()
            if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                // With the enhancement flag on, inactive and null-status members are dropped
                // before counting and row building.
                memberList = memberList.filter { member -> member.status != null && !member.status.equals(INACTIVE, true) }.toMutableList()
            }
            // Runs after the final list is set, so the login check sees the filtered members.
            saveIsMemberLoginOrNot()
        }

        // A response without this list keeps the previous pending invites.
        data?.futureMembersList?.let { list ->
            futureMemberList = list.filter { !it.invitationId.isNullOrEmpty() && it.status != null && !it.status.equals(EXPIRED, true) }.toMutableList()
        }

        // Runs after both lists are updated, because the landing-screen rule reads
        // futureMemberList and the member count.
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            initiateScreenSetUpForEnhancedHousehold(
                hasHHInvitation = showHouseholdInvitationView,
                shouldShowListView = (memberList.size == SINGLE_MEMBER_HOUSEHOLD),
                futureHoldHolds = data?.futureHouseholdsList
            )
        }

        // For example, 6 members and 0 invites give 6, which is below 7, so the button is enabled
        // and the limit message hidden.
        isInviteMemberButtonEnabled.set(memberList.size + futureMemberList.size < MAX_HOUSEHOLD_MEMBERS)
        shouldShowMaxMembersLimit.set(memberList.size + futureMemberList.size >= MAX_HOUSEHOLD_MEMBERS)
        notifyPropertyChanged(BR.setHouseholdButtonBackground)
        notifyPropertyChanged(BR.inviteFamilyMemberButtonContentDescription)
        // Posts the rows, so this can run off the main thread. The rows use the isMemberLogin
        // value just recomputed.
        _householdMembersItemsLiveData.postValue(getHouseholdMembersItemsData())
        setEditHouseholdMemberOptionVisibility()
        setInviteCtaVisibility()
    }

    /**
     * shouldShowListView means exactly one member. With an invitation pending, the first-invite
     * sheet is requested. Otherwise the landing screen shows only when no invites are pending
     * either.
     */
    private fun initiateScreenSetUpForEnhancedHousehold(hasHHInvitation: Boolean, shouldShowListView: Boolean, futureHoldHolds: ArrayList<FutureHouseholdsList>?) {
        if (shouldShowListView && hasHHInvitation) {
            launchFirstInviteBottomSheet(futureHoldHolds)
        } else {
            firstPendingHHInvitation = false
            showNoFamilyLandingScreen = shouldShowListView && !hasHHInvitation && futureMemberList.isEmpty()
        }
    }

    /**
     * Applies the same first-entry validity rule as setHouseholdMemberData before flagging and
     * posting the event.
     */
    fun launchFirstInviteBottomSheet(futureHoldHolds: ArrayList<FutureHouseholdsList>?) {
        if (futureHoldHolds?.isNotEmpty() == true &&
            futureHoldHolds.first().status?.equals(EXPIRED, true) == false &&
            futureHoldHolds.first().invitationId.isNotNullOrEmpty()
        ) {
            firstPendingHHInvitation = true
            launchFirstInviteBottomSheet.postValue(futureHoldHolds.firstOrNull())
        }
    }

    /**
     * The alternate title is used only when the unfiltered response has more than one member.
     * first() needs a non-empty list, which callers have checked.
     */
    private fun getHouseholdInvitationTitle(futureHouseholdList: ArrayList<FutureHouseholdsList>, membersList: ArrayList<MembersList>): String = getString(
        if (membersList.size > SINGLE_MEMBER_HOUSEHOLD && futureHouseholdList.isNotEmpty()) R.string.hh_invite_title_text else R.string.household_invitation_info_title,
        getUserName(futureHouseholdList.first().firstName)
    )

    /**
     * The invite CTA shows when the signed-in customer is head in memberList, or while remove mode
     * is on.
     */
    private fun setInviteCtaVisibility() {
        isHHInviteCtaVisible.set(memberList.firstOrNull { it.customerId == userPreferences.safeCustUuID }?.headOfHousehold == true || showHhMemberRadioButton)
    }

    /**
     * Non-empty names are title-cased. A null or empty name gets the invitation-without-name text.
     */
    private fun getUserName(firstName: String? = ""): String {
        firstName.run {
            return if (!this.isNull() && (this?.isNotEmpty() == true)) StringUtils.toTitleCase(this) else getString(R.string.household_invitation_without_name_text)
        }
    }

    /**
     * For example, a lone head with no invites gives false. The same head with one pending invite
     * gives a count of 2, so true.
     */
    private fun setEditHouseholdMemberOptionVisibility() {
        showEditHouseholdMemberOptionVisible = memberList.size + futureMemberList.size != SINGLE_MEMBER_HOUSEHOLD || memberList.getOrNull(FIRST_INDEX)?.headOfHousehold != true
    }

    // Edit household member option is hidden only when the single household entry is the head of household
    @get:Bindable
    var showEditHouseholdMemberOptionVisible: Boolean = false
        set(value) {
            // Unlike the other setters, this notifies on every assignment, even when the value is
            // unchanged.
            field = value
            notifyPropertyChanged(BR.showEditHouseholdMemberOptionVisible)
        }

    /**
     * The getter computes its value on every read. It is refreshed through the notifications sent
     * by the showHouseholdInvitationView setter.
     */
    @get:Bindable
    var showOldViewInviteUI: Boolean = showHouseholdInvitationView
        private set
        get() {
            return showHouseholdInvitationView && !UtilFeatureFlagRetriever.isHHEnhancementEnabled()
        }

    /**
     * Mirror of showOldViewInviteUI, true only when the enhancement flag is on.
     */
    @get:Bindable
    var showEnhancedViewInviteUI: Boolean = showHouseholdInvitationView
        private set
        get() {
            return showHouseholdInvitationView && UtilFeatureFlagRetriever.isHHEnhancementEnabled()
        }

    /**
     * Flips remove mode and drops any selection. The CTA is then recomputed because its visibility
     * depends on the mode.
     */
    fun resetUi() {
        isRemoveHouseholdButtonEnabled = false
        selectedUIModel = null
        showHhMemberRadioButton = showHhMemberRadioButton.not()
        if (showHhMemberRadioButton) {
            isRemoveHouseholdButtonEnabled = false
        }
        notifyPropertyChanged(BR.setHouseholdButtonBackground)
        _showRadioButtonOnListLiveData.postValue(Pair(showHhMemberRadioButton, false))
        setInviteCtaVisibility()
    }

    /**
     * Exposes the same event object as showRadioButtonOnListLiveData, but typed so callers can
     * post to it.
     */
    fun getShowRadioButtonOnListLiveData(): SingleLiveEvent<Pair<Boolean, Boolean>> = _showRadioButtonOnListLiveData

    /**
     * Null row fields become empty strings in the bundle. The flag tells the sheet whether it came
     * from the radio flow.
     */
    private fun navigateToRemoveMemberBottomSheet(dataModel: HouseholdMemberUiModel, isFromWithoutSwipe: Boolean = false) {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.householdMembersBottomSheetFragment, bundleOf(
                "SCREEN_TYPE" to HouseholdMembersBottomSheetViewModel.ScreenType.REMOVE_HOUSEHOLD_MEMBER.toString(),
                "HOUSE_HOLD_ID" to houseHoldId,
                "FIRST_NAME" to (dataModel.firstName ?: ""),
                "HOUSE_HOLD_STATUS" to (dataModel.status ?: ""),
                "HOUSE_HOLD_CUSTOMER_ID" to (dataModel.customerId ?: ""),
                "REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE" to isFromWithoutSwipe
            ),
        )
    }

    /**
     * Priority is limit plus refresh message, then limit alone, then the removal toast when there
     * is no message and the user is back from a removal, and otherwise the refresh message as
     * given.
     */
    fun getFamilyMemberScreenLoadUserMessage(userMessageForRefreshMemberList: String?): String? {
        var userMessageForFamilyMemberScreen: String? = null
        if (shouldShowMaxMembersLimit.get() == true && !userMessageForRefreshMemberList.isNull()) {
            userMessageForFamilyMemberScreen = "only-7-members-can-be-added, $userMessageForRefreshMemberList"
        } else if (shouldShowMaxMembersLimit.get() == true) {
            userMessageForFamilyMemberScreen = "only-7-members-can-be-added"
        } else if (userMessageForRefreshMemberList.isNull()) {
            if (isFromBackNavRemoveMember) {
                userMessageForFamilyMemberScreen = "toast-message|selected-member-removed"
            }
        } else {
            userMessageForFamilyMemberScreen = userMessageForRefreshMemberList
        }

        return userMessageForFamilyMemberScreen
    }

    /**
     * Ignores modelClass and always builds this ViewModel with the given repository and
     * preferences.
     */
    class Factory(
        private val profileRepository: ProfileRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HouseholdMembersViewModel(profileRepository, userPreferences) as T
        }
    }
}
