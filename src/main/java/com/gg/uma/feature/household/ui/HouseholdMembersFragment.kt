/*
 * Shows a household's member list, loads it through the view model's LiveData and opens bottom
 * sheets for inviting a member, viewing an invitation and member info. The sheets report back
 * through navigation-result keys on the back stack. Each result observer acts only when the
 * result's first flag is true, then writes a false value under the same key so a redelivered
 * result is ignored. Member-list loads and sheet closes send a screen-load analytics event through
 * callTrackState, which also uses up the pending nav and user-message strings saved from a refresh
 * result. The binding and all view observers exist only between onCreateView and onDestroyView.
 */
package com.gg.uma.feature.household.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.household.adapter.HouseholdMembersAdapter
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.FutureHouseholdsList
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel
import com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel
import com.gg.uma.util.DividerItemDecoration
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.getNavigationResultLiveData
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.setNavigationResult
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class HouseholdMembersFragment : BaseFragment(R.layout.fragment_household_members), DeeplinkProtocol {

    /**
     * Non-null view of the binding: it throws if read before onCreateView or after onDestroyView,
     * so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Keeps the last snackbar shown so hideSnackBar can dismiss it before navigating, going back
     * or opening a sheet.
     */
    private var customSnackBar: CustomSnackbar? = null
    private var _binding: FragmentHouseholdMembersBinding? = null
    /**
     * Pending analytics values taken from the REFRESH_HH_MEMBER_LIST result and read by the next
     * load's tracking call; callTrackState sets both back to null after each event, so each is
     * reported at most once.
     */
    private var navForRefreshMemberList: String? = null
    private var userMessageForRefreshMemberList: String? = null


    /**
     * The factory lambda runs only when the view model is first created, building a new repository
     * and preferences object from the fragment's current context.
     */
    private val householdMembersViewModel: HouseholdMembersViewModel by viewModels {
        HouseholdMembersViewModel.Factory(
            ProfileRepository(),
            UserPreferences(context),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The generated binding takes a non-null parent; without a container it inflates unattached.
        _binding = container?.let { FragmentHouseholdMembersBinding.inflate(inflater, it, false) }
            ?: FragmentHouseholdMembersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the destroyed view hierarchy be released; any
        // later read of binding fails fast.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting lifecycleOwner lets the layout's data bindings follow the view lifecycle. The
        // divider decoration is added only when both the context and the drawable are non-null,
        // because each ?.let step skips the rest on null.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = householdMembersViewModel
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.bg_divider_for_household
                )?.let { drawable ->
                    DividerItemDecoration(
                        drawable, true
                    )
                }
            }?.let { itemDecorator ->
                familyMembersList.addItemDecoration(itemDecorator)
            }
        }

        binding.backArrowHouseHoldMember.setOnClickListener {
            onBackClicked()
        }
        // The invite button opens the shared bottom sheet in ADD_HOUSEHOLD_MEMBER mode, passing
        // the household id held by the view model.
        binding.btnInviteFamilyMember.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "SCREEN_TYPE",
                HouseholdMembersBottomSheetViewModel.ScreenType.ADD_HOUSEHOLD_MEMBER.toString()
            )
            bundle.putString(
                "HOUSE_HOLD_ID", householdMembersViewModel.houseHoldId
            )
            openHouseholdMemberBottomSheetWithArg(bundle)
        }
        // with(Util) brings the setAccessibilityForUIElements extension into scope for the back
        // arrow.
        with(Util) { binding.backArrowHouseHoldMember.setAccessibilityForUIElements(100L) }
        // The adapter and its items observer are set up before the first load starts. The custom
        // accessibility delegates are installed only when ADA is enabled.
        setUpAdapter()
        fetchFamilyMembersDetails()
        observeScreenNavigation()
        setClickListener()
        if (Utils.isAdaEnabled()) {
            setAccessibilityDelegate()
        }
        observeNavBackStack()
        setUpObserver()
    }

    /**
     * Does nothing when the list is null. Otherwise it copies the invitation's expiry date and id
     * into the view model, with null becoming an empty string, and stores the name through
     * isNameOrNewDefault. It then listens for an exit request from the sheet and opens the
     * view-invitation sheet as the no-family-member case.
     */
    private fun handleFirstInvitationLogic(futureHouseholdsList: FutureHouseholdsList?) {
        futureHouseholdsList?.let {
            householdMembersViewModel.invitationExpDate = it.expiryDate.orEmpty()
            householdMembersViewModel.memberNameFromInvitation =
                householdMembersViewModel.isNameOrNewDefault(it.firstName)
            householdMembersViewModel.invitationId = it.invitationId.orEmpty()

            val navigationResultLiveDataForExit =
                getNavigationResultLiveData<Triple<Boolean, String?, String?>>(
                    "EXIT_HH_MEMBER_SCREEN"
                )
            // When the sheet asks this screen to exit, the fragment goes back and then resets the
            // key to false, so that re-observing the stored result does not exit again.
            navigationResultLiveDataForExit?.observe(viewLifecycleOwner) { result ->
                val shouldExit = result.first
                if (shouldExit == true) {
                    onBackClicked()
                    setNavigationResult<Triple<Boolean, String?, String?>>(
                        Triple(false, null, null), "EXIT_HH_MEMBER_SCREEN"
                    )
                }
            }
            openViewInviteBottomSheet(
                noFamilyMember = true,
                isNameEmpty = it.firstName.isNullOrEmpty()
            )
        }
    }

    /**
     * Builds VIEW_INVITATION arguments from the invitation fields stored in the view model. The
     * click listeners call it with both defaults false, so only handleFirstInvitationLogic reaches
     * the feature-flag block.
     */
    private fun openViewInviteBottomSheet(
        noFamilyMember: Boolean = false,
        isNameEmpty: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putString(
            "SCREEN_TYPE",
            HouseholdMembersBottomSheetViewModel.ScreenType.VIEW_INVITATION.toString()
        )
        bundle.putString(
            "invitation_exp_date",
            householdMembersViewModel.invitationExpDate
        )
        bundle.putString(
            "invitation_member_name",
            householdMembersViewModel.memberNameFromInvitation
        )
        bundle.putString(
            "invitation_id", householdMembersViewModel.invitationId
        )
        // By default the empty-name flag is true when the stored name matches the R.string.member
        // text, ignoring case.
        bundle.putBoolean(
            "HH_EMPTY_INVITEE_NAME",
            householdMembersViewModel.memberNameFromInvitation.equals(
                getString(R.string.member), ignoreCase = true
            )
        )
        // With the enhancement flag on and no family member, putBoolean overwrites
        // HH_EMPTY_INVITEE_NAME with isNameEmpty and adds the first-pending flag. For example, a
        // null firstName gives true here, whatever name the view model substituted.
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()
            && noFamilyMember
        ) {
            bundle.putBoolean(
                "FIRST_PENDING_HH_INVITATION",
                householdMembersViewModel.firstPendingHHInvitation
            )
            bundle.putBoolean(
                "HH_EMPTY_INVITEE_NAME",
                isNameEmpty
            )
        }
        openHouseholdMemberBottomSheetWithArg(bundle)
    }

    /**
     * The snackbar is hidden first. A null bundle skips navigation, but the back-stack observers
     * are still registered.
     */
    private fun openHouseholdMemberBottomSheetWithArg(args: Bundle?) {
        hideSnackBar()
        args?.let {
            findNavController().navigate(
                R.id.householdMembersBottomSheetFragment, it
            )
        }
        observeNavBackStack()
    }

    /**
     * Removes this view owner's observers from the returned LiveData before adding
     * familyDetailsObserver, so a retry or refresh on the same LiveData does not leave a second
     * observer.
     */
    private fun fetchFamilyMembersDetails() {
        with(householdMembersViewModel.getFamilyMemberDetails()) {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, familyDetailsObserver)
        }
    }

    /**
     * Every emission hides the progress bar and resets the swipe-to-delete analytics flag before
     * the status is handled.
     */
    private val familyDetailsObserver: Observer<DataWrapper<FamilyMembersDetailsResponse>> =
        Observer { dataWrapper ->
            householdMembersViewModel.isProgressBarShown.set(false)
            householdMembersViewModel.doesSwipeToDeleteAnalyticsActionTriggered = false

            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    householdMembersViewModel.setHouseholdMemberData(dataWrapper.data)

                    // The impression string is built from the view model's counts, for example 2
                    // inactive and 3 active give "inactive-2|active-3".
                    val impressions = String.format(
                        "inactive-%s|active-%s",
                        householdMembersViewModel.getInActiveMemberCount(),
                        householdMembersViewModel.getActiveMemberCount()
                    )

                    val userMessages =
                        householdMembersViewModel.getFamilyMemberScreenLoadUserMessage(
                            userMessageForRefreshMemberList = userMessageForRefreshMemberList
                        )

                    // After a member removal (the flag is set by the remove-member result), the
                    // fixed remove-member nav string is reported. Otherwise the pending refresh
                    // nav is used, which may be null.
                    val nav =
                        if (householdMembersViewModel.isFromBackNavRemoveMember) "cta:account:family-members:remove-member|button|remove-member" else navForRefreshMemberList

                    callTrackState(
                        impressions = impressions,
                        userMessages = userMessages,
                        nav = nav
                    )
                }

                else -> {
                    // Any status other than SUCCESS is tracked without impressions, hides the
                    // invitation view and shows a dialog. The positive button reloads the list;
                    // the negative button dismisses the dialog and leaves the screen.
                    callTrackState(
                        userMessages = householdMembersViewModel.getFamilyMemberScreenLoadUserMessage(
                            userMessageForRefreshMemberList = userMessageForRefreshMemberList
                        ),
                        nav = navForRefreshMemberList
                    )
                    // show try again dialog
                    householdMembersViewModel.showHouseholdInvitationView = false
                    displayError(
                        getString(R.string.service_problem),
                        getString(R.string.techincal_difficulties_msg),
                        DialogInterface.OnClickListener { _, _ -> //Positive Button is clicked
                            // Call Fetch Family Member List Again
                            handleTryAgain()
                        },
                        DialogInterface.OnClickListener { dialog, _ -> //Negative Button is clicked
                            dialog.dismiss()
                            onBackClicked()
                        },
                        Gravity.CENTER
                    )
                }
            }
        }

    /**
     * Both invitation info titles open the view-invitation sheet with default arguments.
     */
    private fun setClickListener() {
        binding.householdInfoLayout.hiInfoTitle.setOnClickListener {
            openViewInviteBottomSheet()
        }
        binding.hhViewInviteInfoLayout.hhViewInviteInfoTitle.setOnClickListener {
            openViewInviteBottomSheet()
        }
    }

    /**
     * Each delegate removes the click action and the clickable state from the title's
     * accessibility node and sets its description to the invitation title followed by the ADA
     * text. The description is built each time the node is initialised, so it reflects the view
     * model's current title.
     */
    private fun setAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(
            binding.householdInfoLayout.hiInfoTitle,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false
                    val contentDescription =
                        "${householdMembersViewModel.householdInvitationInfoTitle}${getString(R.string.household_invitation_view_ada_text)}"
                    info.contentDescription = contentDescription
                }
            })
        ViewCompat.setAccessibilityDelegate(
            binding.hhViewInviteInfoLayout.hhViewInviteInfoTitle,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false
                    val contentDescription =
                        "${householdMembersViewModel.householdInvitationInfoTitle}${getString(R.string.household_invitation_view_ada_text)}"
                    info.contentDescription = contentDescription
                }
            })
    }

    private fun handleTryAgain() {
        fetchFamilyMembersDetails()
    }


    /**
     * The view model is handed to the adapter as its click handler, so item taps reach the view
     * model directly.
     */
    private fun setUpAdapter() {
        // Set up the adapter for household members
        val adapter = HouseholdMembersAdapter(householdMembersViewModel as OnClick<BaseUiModel>)
        binding.familyMembersList.adapter = adapter

        // Observe the live data for household member items and update the adapter accordingly
        householdMembersViewModel.householdMembersItemsLiveData.observe(viewLifecycleOwner) { items ->
            if (!adapter.isNull()) {
                // items!! throws if the LiveData ever emits null.
                adapter.setData(items!!)
            }
        }
    }

    /**
     * Going back goes through the activity's OnBackPressedDispatcher, so registered back callbacks
     * run. Nothing happens if the fragment is detached.
     */
    private fun onBackClicked() {
        hideSnackBar()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Navigation requests from the view model are honoured only for the two household bottom-sheet
     * destinations, with extraData as arguments. Any other id is ignored, although the snackbar is
     * still hidden.
     */
    private fun observeScreenNavigation() {
        householdMembersViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            hideSnackBar()
            when (it.screenNavigationAction) {

                R.id.householdMembersBottomSheetFragment -> {
                    findNavController().navigate(
                        R.id.householdMembersBottomSheetFragment, it.extraData
                    )
                }

                R.id.householdMembersInfoBottomSheetFragment -> {
                    findNavController().navigate(
                        R.id.householdMembersInfoBottomSheetFragment, it.extraData
                    )
                }

                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * Radio-button visibility changes reach the list only when its adapter is a
     * HouseholdMembersAdapter; otherwise the safe cast skips them.
     */
    private fun setUpObserver() {
        householdMembersViewModel.showRadioButtonOnListLiveData.observe(viewLifecycleOwner) {
            if (!binding.familyMembersList.adapter.isNull()) {
                (binding.familyMembersList.adapter as? HouseholdMembersAdapter)?.showHouseholdMemberSelectOption(
                    it
                )
            }
        }
        householdMembersViewModel.launchFirstInviteBottomSheet.observe(viewLifecycleOwner) {
            handleFirstInvitationLogic(it)
        }
    }

    /**
     * The guard is needed because viewLifecycleOwner throws when there is no view. Each of the
     * four keys follows the same pattern: act on a true flag, then reset it.
     */
    private fun observeNavBackStack() {
        if (view != null) {
            val navigationResultLiveDataForMemberList =
                getNavigationResultLiveData<Triple<Boolean, String?, String?>>(
                    "REFRESH_HH_MEMBER_LIST"
                )
            // A refresh request stores the result's second and third values as the pending nav and
            // user message, reloads the list, and resets the key so the reload is not repeated.
            navigationResultLiveDataForMemberList?.observe(viewLifecycleOwner) { result ->
                val shouldRefresh = result.first
                if (shouldRefresh == true) {
                    navForRefreshMemberList = result.second
                    userMessageForRefreshMemberList = result.third

                    fetchFamilyMembersDetails()
                    setNavigationResult<Triple<Boolean, String?, String?>>(
                        Triple(false, null, null), "REFRESH_HH_MEMBER_LIST"
                    )
                }
            }
            val navigationResultLiveDataInvDecline =
                getNavigationResultLiveData<Pair<Boolean, String?>>(
                    "invite_decline_show_snack_bar"
                )
            navigationResultLiveDataInvDecline?.observe(viewLifecycleOwner) { result ->
                val toShowSnackBar = result.first
                if (toShowSnackBar == true) {
                    showInviteDeclineSnackBarMsg(getString(R.string.household_member_invite_decline_msg))
                    setNavigationResult<Pair<Boolean, String?>>(
                        Pair(false, ""), "invite_decline_show_snack_bar"
                    )
                }
            }
            val navigationResultLiveDataRemoveMember =
                getNavigationResultLiveData<Pair<Boolean, String>>(
                    "remove_member_show_snack_bar"
                )
            // Here the param variable is used for acquiring a message that is needed to be shown
            // at the snack bar
            navigationResultLiveDataRemoveMember?.observe(viewLifecycleOwner) { param ->
                val toShowSnackBar = param.first
                // A removal result leaves the radio-button selection mode if it is showing. If the
                // message equals the delete-member format string, the admin name is filled in
                // through String.format; any other message is shown as given.
                if (toShowSnackBar) {
                    if (householdMembersViewModel.showHhMemberRadioButton) {
                        householdMembersViewModel.resetUi()
                    }
                    if (param.second == getString(R.string.household_member_delete_member_msg)) {
                        val contactName = String.format(param.second, householdMembersViewModel.adminName)
                        showInviteDeclineSnackBarMsg(contactName)
                    } else {
                        showInviteDeclineSnackBarMsg(param.second)
                    }
                    // Marks the removal so the next successful load reports the remove-member nav
                    // string; callTrackState clears the mark once a nav value is sent.
                    householdMembersViewModel.removeMemberCheck = false
                    householdMembersViewModel.isFromBackNavRemoveMember = true
                    setNavigationResult(
                        Pair(false, ""), "remove_member_show_snack_bar"
                    )
                }
            }

            val navigationResultLiveDataForClose =
                getNavigationResultLiveData<Pair<Boolean, String?>>(
                    "close_icon_click"
                )
            // On a sheet close, the screen load is tracked again with the current member counts.
            // The fixed limit message is added only when shouldShowMaxMembersLimit is true, and
            // the result's second value is sent as nav.
            navigationResultLiveDataForClose?.observe(viewLifecycleOwner) { result ->
                val toShowSnackBar  = result.first
                if (toShowSnackBar == true) {
                    val impressions = String.format(
                        "inactive-%s|active-%s",
                        householdMembersViewModel.getInActiveMemberCount(),
                        householdMembersViewModel.getActiveMemberCount()
                    )
                    val isHHLimitReached =
                        householdMembersViewModel.shouldShowMaxMembersLimit.get() == true

                    val userMessages =
                        if (isHHLimitReached) "only-7-members-can-be-added" else null

                    callTrackState(
                        impressions = impressions,
                        userMessages = userMessages,
                        nav = result.second
                    )

                    setNavigationResult<Pair<Boolean, String?>>(
                        Pair(false, ""), "close_icon_click"
                    )
                }
            }
        }
    }

    /**
     * Does nothing without a view. The message is wrapped in a SpannableStringBuilder as the
     * snackbar expects. The duration is 12000 ms when ADA is enabled and 8000 ms otherwise,
     * converted from seconds to an Int of milliseconds.
     */
    private fun showInviteDeclineSnackBarMsg(msg: String?) {
        view?.let {

            val msgToDisplay = SpannableStringBuilder().append(msg)

            customSnackBar = CustomSnackbar.make(
                parent = it,
                message = msgToDisplay,
                type = CustomSnackbar.Type.CHECK,
                duration = if (Utils.isAdaEnabled()) TimeUnit.SECONDS.toMillis(12)
                    .toInt() else TimeUnit.SECONDS.toMillis(8).toInt(),
                startDrawable = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                marginHorizontal = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            )
            // Requests accessibility focus for the snackbar before showing it, with the arguments
            // passed as given.
            customSnackBar?.setAccessibilityFocus(0L, false, true)
            customSnackBar?.show()
        }
    }

    /**
     * Dismisses a visible snackbar before the base class handles back.
     */
    override fun onBackPressed(): Boolean {
        hideSnackBar()
        return super.onBackPressed()
    }

    override fun getPushSection() = "magicalPush"

    /**
     * Dismisses only a snackbar that exists and is currently shown; a null or already hidden one
     * is left alone.
     */
    private fun hideSnackBar() {
        customSnackBar.let { snackBar ->
            if (snackBar?.isShown == true) snackBar.dismiss()
        }
    }

    /**
     * Null arguments are left out of the map because ConcurrentHashMap rejects null values; only
     * the action and feature keys are always sent. Any non-null nav also clears
     * isFromBackNavRemoveMember. For example, a call with nav "x" and no impressions sends
     * sf.action, sf.nav and sf.feature, then clears the flag.
     */
    private fun callTrackState(
        impressions: String? = null,
        userMessages: String? = null,
        nav: String? = null
    ) {
        val data = ConcurrentHashMap<String, Any>()

        data["sf.action"] = "screenLoad"
        if (impressions != null)
            data["sf.impressions"] = impressions
        if (userMessages != null) {
            data["sf.usermessages"] = userMessages
        }
        if (nav != null) {
            data["sf.nav"] = nav
            householdMembersViewModel.isFromBackNavRemoveMember = false
        }

        data["sf.feature"] =
            "house-hold|shp-exp|ACIP-338183|ACIP-338184"
        trackState(
            PagePath("shop", "account", "family-members"), data
        )
        // Clearing the pending refresh values after tracking means a later load reports them only
        // if a new refresh result sets them again.
        navForRefreshMemberList = null
        userMessageForRefreshMemberList = null
    }

}
