/*
 * Hosts the elevated-user navigation graph in a child container and turns click events from its
 * view model into moves between the graph's screens. The start screen depends on whether a welcome
 * offer deal arrived in the arguments. The view model's clickEvent emits a key with optional
 * navigation data. Two keys trigger pharmacy account creation or a direct jump; the button keys go
 * to handlers that branch on the view model's screenName. A Sincerely Health flag read in onCreate
 * changes where the phone/email and rewards steps lead, and closing the flow clears fullscreen and
 * opens home on MainActivity.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedNavigationDataUiModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.mergeaccount.utils.Utils
import com.gg.uma.feature.sincerelyhealthflow.utils.SincerelyHealthHelper
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.andztp.util.shouldShowRequestPermissionRationaleCompat
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.api.CreateStagedUserResponse
import com.dornerel.pharmacy.api.PharmacyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ElevatedUserContainerFrag : BaseContainerFragment(R.layout.fragment_elevated_user_container), DeeplinkProtocol {

    private lateinit var elevatedUserContainerViewModel: ElevatedUserContainerViewModel
    /**
     * Set only by the callback given to Utils.showAccountSHFlow in onCreate; handlers read it at
     * click time, so they treat it as false until that callback has run.
     */
    private var shouldShowSincerelyHealth = false
    /**
     * Read from the arguments once on first access; API 33+ uses the typed getParcelable, older
     * versions the untyped one. It is null when there are no arguments or the key is absent.
     */
    private val welcomeOfferDeal: DealUiModel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "WELCOME_OFFER_BOTTOM_UI_MODEL",
                DealUiModel::class.java
            )
        } else {
            arguments?.getParcelable(
                "WELCOME_OFFER_BOTTOM_UI_MODEL"
            )
        }
    }

    override fun getContainerId(): Int = R.id.elevated_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_elevated_user

    /**
     * Also copies the deal into the view model as a side effect, so the lateinit view model must
     * already be assigned when this is called. With a deal the graph starts on the clip-offers
     * screen, otherwise on phone/email.
     */
    override fun getStartDestination(): Int {
        return if (welcomeOfferDeal != null) {
            elevatedUserContainerViewModel.welcomeOfferResponse = welcomeOfferDeal
            R.id.elevatedUserFrag
        } else {
            R.id.elevatedUserPhoneEmailFrag
        }
    }

    companion object {
        val TAG: String = ElevatedUserContainerFrag::class.java.simpleName

        /**
         * Argument key that carries the close-click flag to child screens.
         */
        const val NAV_ARG_CLOSE_CLICKED = "NAV_ARG_CLOSE_CLICKED"
        /**
         * Bundle key for the screen type passed to child screens, e.g. "POINTS_SUCCESS" or
         * "WELCOME_SCREEN".
         */
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        /**
         * DO_LATER, CONTINUE and CANCEL_ICON are the clickEvent keys dispatched by
         * handleOnBackPress.
         */
        const val DO_LATER = "DO_LATER"
        const val CONTINUE = "CONTINUE"
        const val CANCEL_ICON = "CANCEL_ICON"
        const val ADA_DELAY = 100L
        const val OTP_VERIFICATION_CHANGE_CLICK = "OTP_VERIFICATION_CHANGE_CLICK"
        /**
         * SINCERELY_HEALTH_API_CALL and NAVIGATE_TO_LAST_SINCERELY_HEALTH_SCREEN are the
         * clickEvent keys matched first in setObservers.
         */
        const val SINCERELY_HEALTH_API_CALL = "sincerelyHealthApiCall"
        const val FROM_SINCERELY_HEALTH = "FROM_SINCERELY_HEALTH"
        const val NAVIGATE_TO_LAST_SINCERELY_HEALTH_SCREEN = "navigateToLastScreenSincerelyHealth"

        /**
         * With null arguments there is no welcome deal and no MBOX value, so the flow starts on
         * phone/email and the MBOX B branch is never taken.
         */
        @JvmStatic
        fun newInstance(bundleArgs: Bundle?=null) =
            ElevatedUserContainerFrag().apply {
                arguments = bundleArgs
            }

    }

    /**
     * This method is called when the fragment is first created
     *
     * @param savedInstanceState Bundle - Saved instance state of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //setting it fullscreen
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The fullscreen flag is set before super.onCreate and stays on until callCloseClick or
        // the welcome-screen continue clears it.
        super.onCreate(savedInstanceState)
        setUpViewModel()

        // The flag is captured from this callback rather than returned, which is why it lives in a
        // mutable field.
        Utils.showAccountSHFlow { shouldShowSH ->
            shouldShowSincerelyHealth = shouldShowSH
        }
    }

    /**
     * This method is called to set up the view once it is created
     *
     * @param view View - The view created by the fragment
     * @param savedInstanceState Bundle - Saved instance state of the fragment
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Initial footer labels are continue and later; the three booleans are passed to the view
        // model unchanged.
        elevatedUserContainerViewModel.setFooterUIModel(
            getString(com.dornerel.andztp.R.string.continue_btn),
            getString(R.string.elevated_user_footer_later_text),
            false,
            false,
            true
        )

        setObservers()
        // Every handler branches on this value; it is reset to "CLIP_OFFERS" each time the view is
        // created.
        elevatedUserContainerViewModel.screenName = "CLIP_OFFERS"

        //set the MBOX value received in the arguments to the view model
        elevatedUserContainerViewModel.abTestingElevatedMboxValue =
            arguments?.getString("ELEVATED_USER_MBOX_VALUE", "") ?: ""

        // Skipped entirely when the fragment has no context. It stores the MBOX value, marks the
        // user as coming from the elevated flow and not new, and enables the elevated tutorial.
        context?.let { savePreferenceContext ->
            //save the mBox value to shared prefs
            val userPreferences = UserPreferences(savePreferenceContext)
            userPreferences.elevatedUserMboxValue = elevatedUserContainerViewModel.abTestingElevatedMboxValue
            userPreferences.setUserFromElevatedFlow(true)
            userPreferences.setElevatedNewUser(false)
            UserUtils.enableDisableElevatedTutorialOnMember(savePreferenceContext, true)
        }

    }

    /**
     * This method sets up observers for handling click events.
     */
    private fun setObservers() {
        // Observed with viewLifecycleOwner, so events stop arriving once the view is destroyed. A
        // null payload is replaced by a default ElevatedNavigationDataUiModel before it is used.
        elevatedUserContainerViewModel.clickEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                SINCERELY_HEALTH_API_CALL -> {
                    createPharmacyAccount(it.second ?: ElevatedNavigationDataUiModel())
                }

                NAVIGATE_TO_LAST_SINCERELY_HEALTH_SCREEN -> {
                    navigateToLastScreen(it.second ?: ElevatedNavigationDataUiModel())
                }

                else -> {
                    // Any key other than the two Sincerely Health keys lands here;
                    // handleOnBackPress ignores keys besides DO_LATER, CONTINUE and CANCEL_ICON.
                    handleOnBackPress(it.first)
                }
            }
        }
    }

    private fun handleOnBackPress(it: String) {
        when (it) {
            DO_LATER -> {
                handleDoLaterButton()
            }

            CONTINUE -> {
                handleContinueButton()
            }

            CANCEL_ICON -> {
                handleCancelButton()
            }
        }
    }

    /*
     * This method is to define action taken on cancel button click for Elevated user flow
     * */
    private fun handleCancelButton() {
        // Each recognised screen returns early; only an unmatched screenName falls through to
        // callCloseClick and leaves the whole flow.
        when (elevatedUserContainerViewModel.screenName) {
            "PHONE_EMAIL" -> {
                // Hides the keyboard and clears identity verification before skipping past
                // phone/email.
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                elevatedUserContainerViewModel.isIdentityVerified = false
                navigateFromPhoneEmail(isSkipped = true, action = "close")
                return
            }

            "PHONE_EMAIL_OTP_VERIFICATION" -> {
                // Children are looked up by their class name used as a tag; if none is found or
                // the type differs, cancel does nothing.
                childFragmentManager.findFragmentByTag(ElevatedUserPhoneEmailOTPVerificationFrag::class.java.name)
                    ?.let {
                        if (it is ElevatedUserPhoneEmailOTPVerificationFrag) {
                            it.showCancelVerificationPopup()
                        }
                    }
                return
            }

            "NOTIFICATION_PERMISSION" -> {
                // On the notification screen, cancel behaves exactly like the do-later button.
                handleDoLaterButton()
                return
            }

            "POINTS_SUCCESS" -> {
                navigateFromRewards("close")
                return
            }

            "CLIP_OFFERS" -> {
                // From clip offers, cancel moves on to phone/email instead of exiting.
                navigateSafely(R.id.action_elevatedUserFrag_to_elevatedUserPhoneEmailFrag)
                return
            }
            else -> {}
        }

        callCloseClick()
    }

    /**
     * Only acts when the host is MainActivity; the home launch carries an sf.nav built from
     * "close" and "home".
     */
    private fun callCloseClick() {
        (activity as? MainActivity)?.apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            launchUMAHomeFragment(
                null,
                hashMapOf(
                    "sf.nav" to elevatedUserContainerViewModel.getSfNavForAnalytics(
                        "close", "home"
                    )
                )
            )
        }
    }


    /*
    * This method is to define action taken on do later button click for Elevated user flow
    * */
    private fun handleDoLaterButton() {
        // Screen names other than these two are a no-op for do-later.
        when (elevatedUserContainerViewModel.screenName) {

            "NOTIFICATION_PERMISSION" -> {
                childFragmentManager.findFragmentByTag(ElevatedUserNotificationFrag::class.java.name)
                    ?.let {
                        if (it is ElevatedUserNotificationFrag) {
                            // Nothing happens if the notification child is not found under its
                            // tag.
                            it.navigateNextScreen()
                        }
                    }

            }

            "PHONE_EMAIL" -> {
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                elevatedUserContainerViewModel.isIdentityVerified = false
                navigateFromPhoneEmail(true, action = "do-it-later")
            }
        }

    }

    /**
     * Chooses the next screen after phone/email. sf.nav is the current page when Sincerely Health
     * is on and action is "arrow", null when it is on for any other action, and otherwise the
     * action itself. Example: Sincerely Health off with action "do-it-later" gives sf.nav
     * "do-it-later".
     */
    private fun navigateFromPhoneEmail(isSkipped: Boolean = false, action: String) {
        val sfNavWithCurrentPage =
            when {
                (shouldShowSincerelyHealth && action == "arrow") ->
                    Util.getSfNavWithCurrentPage()

                shouldShowSincerelyHealth -> null
                else -> action
            }
        val isMboxB =
            elevatedUserContainerViewModel.abTestingElevatedMboxValue.equals(
                getString(R.string.mbox_content_b),
                ignoreCase = true
            )

        // The Sincerely Health flag alone decides whether the points and welcome branches go to
        // the welcome screen or the Sincerely Health screen.
        val destinationId =
            if (!shouldShowSincerelyHealth)
                R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserWelcomeFrag
            else
                R.id.action_elevatedUserPhoneEmailFrag_to_sincerelyHealthFrag

        // Branches are tried in order. Example: Sincerely Health on and skipped gives false for
        // the first branch (skipped) and the second (Sincerely Health on), so the Sincerely Health
        // screen opens as WELCOME_SCREEN with a null sf.nav.
        when {
            // The points screen is shown only for MBOX B, a non-skipped exit and a successful
            // points allocation.
            isMboxB && !isSkipped && elevatedUserContainerViewModel.isPointsAllocationStatusSuccess ->
                navigateSafely(
                    destinationId,
                    bundleOf(
                        ARG_SCREEN_TYPE to "POINTS_SUCCESS",
                        "sf.nav" to sfNavWithCurrentPage,
                    )
                )

            // This branch passes the raw action as sf.nav, not sfNavWithCurrentPage.
            shouldShowNotificationScreen() && !shouldShowSincerelyHealth ->
                navigateSafely(
                    R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserNotificationFrag,
                    bundleOf(
                        "sf.nav" to action,
                    )
                )


            else -> navigateSafely(
                destinationId,
                bundleOf(
                    ARG_SCREEN_TYPE to "WELCOME_SCREEN",
                    "sf.nav" to sfNavWithCurrentPage
                )
            )
        }
    }

    /*
    * This method is to define action taken on continue button click for Elevated user flow
    * */
    private fun handleContinueButton() {
        // Unmatched screen names do nothing on continue.
        when (elevatedUserContainerViewModel.screenName) {
            "PHONE_EMAIL" -> {
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                navigateSafely(R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserPhoneEmailOTPVerificationFrag)
            }

            "PHONE_EMAIL_OTP_VERIFICATION" -> navigateFromPhoneEmail(
                isSkipped = false,
                action = "arrow"
            )

            "POINTS_SUCCESS" -> {
                navigateFromRewards("continue")
            }

            "NOTIFICATION_PERMISSION" -> {
                showNotificationPermission()
            }

            "CLIP_OFFERS" -> {
                navigateSafely(R.id.action_elevatedUserFrag_to_elevatedUserPhoneEmailFrag)
            }
            "WELCOME_SCREEN" -> {
                (activity as? MainActivity)?.apply {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    launchUMAHomeFragment(
                        null,
                        hashMapOf(
                            "sf.nav" to elevatedUserContainerViewModel.getSfNavForAnalytics(
                                "start-shopping",
                                "home"
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * method responsible for navigating user from rewards screen
     * based on rewards screen action
     * @param action Rewards screen user action
     */

    private fun navigateFromRewards(action: String) {
        // When Sincerely Health is on, rewards exits the whole flow. Otherwise it opens the
        // notification screen if that is needed, or tells the welcome child to switch to
        // WELCOME_SCREEN in place without navigating.
        when {
            shouldShowSincerelyHealth -> callCloseClick()

            shouldShowNotificationScreen() ->
                navigateSafely(
                    R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserNotificationFrag,
                    bundleOf("sf.nav" to action)
                )

            else -> childFragmentManager.findFragmentByTag(ElevatedUserWelcomeFrag::class.java.name)
                ?.let {
                    if (it is ElevatedUserWelcomeFrag) {
                        it.updateScreen(
                            bundleOf(
                                ARG_SCREEN_TYPE to "WELCOME_SCREEN",
                            )
                        )
                    }
                }

        }


    }

    /**
     * True only on API 33+ when notifications are not enabled, the fragment's context is an
     * AppCompatActivity and no rationale should be shown. In every other case, including a context
     * that is not an AppCompatActivity, it returns false.
     */
    private fun shouldShowNotificationScreen(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!Util.isNotificationPermissionEnabled(context)) {
                val activity = context as? AppCompatActivity
                if (activity != null &&
                    !activity.shouldShowRequestPermissionRationaleCompat(
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    return true
                }

            }
        }
        return false
    }

    /**
     * Requests POST_NOTIFICATIONS on the activity with HomeFragment's request code, so the result
     * goes to the activity's permission callback, not to this fragment. Below API 33, or with the
     * permission already granted, nothing happens and the screen does not change.
     */
    private fun showNotificationPermission() {
        (activity as? MainActivity)?.let { activity ->
            context?.let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Util.isNotificationPermissionEnabled(context)) {
                        if (ContextCompat.checkSelfPermission(
                                context, Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                HomeFragment.POST_NOTIFICATIONS_REQUEST_CODE
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs in the view's lifecycle scope, so collection is cancelled with the view. The upstream
     * flow runs on IO and is collected on the main thread.
     */
    private fun createPharmacyAccount(elevatedNavigationDataUiModel: ElevatedNavigationDataUiModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            val appContext = Settings.GetSingltone().appContext
            val sincerelyHealthHelper = SincerelyHealthHelper()
            // The !! throws if the Settings singleton has no application context yet.
            val pharmacyApi = PharmacyApi.getInstance(appContext!!)
            val userPreferences =
                UserPreferences(appContext)
            sincerelyHealthHelper.createPharmacyUser(
                pharmacyApi,
                userPreferences,
                elevatedUserContainerViewModel.sincerelyHealthDobYear,
                elevatedUserContainerViewModel.sincerelyHealthFirstName,
                elevatedUserContainerViewModel.sincerelyHealthLastName
            ).flowOn(Dispatchers.IO).collectLatest { response ->
                elevatedUserContainerViewModel.showOrHideProgressBar()
                // A success marks the pharmacy account as created from the Sincerely Health flow
                // and enables that tutorial before navigating. Any other response shows the retry
                // dialog.
                if (response is CreateStagedUserResponse.Success) {
                    Util.userPreferences.setPharmacyAccountCreatedFromSHFlow(true)
                    //enable sincerely health tutorial to member id mapped for show tutorial
                    context?.let {
                        UserUtils.enableDisableSincerelyHealthTutorialOnMember(
                            it,
                            true
                        )
                    }

                    //navigate to assigned destination
                    navigateToLastScreen(elevatedNavigationDataUiModel)

                } else {
                    showAlertDialog(elevatedNavigationDataUiModel)
                }
            }
        }
    }

    /**
     * Does nothing when navigationId is null. With setUpLater true, FROM_SINCERELY_HEALTH is
     * forced to false whatever the model holds.
     */
    private fun navigateToLastScreen(
        elevatedNavigationDataUiModel: ElevatedNavigationDataUiModel,
        setUpLater: Boolean = false
    ) {
        elevatedNavigationDataUiModel.run {
            navigationId?.let {
                navigateSafely(
                    it,
                    bundleOf(
                        ARG_SCREEN_TYPE to screenType,
                        "isPointsSuccess" to isPointSuccess,
                        FROM_SINCERELY_HEALTH to (if (!setUpLater) isFromSincerelyHealthFlow else false),
                        "sf.nav" to navValue
                    )
                )
            }
        }
    }

    fun showAlertDialog(
        elevatedNavigationDataUiModel: ElevatedNavigationDataUiModel
    ) {
        // The dialog appears only while the fragment is visible; otherwise a failed creation
        // leaves no dialog and no navigation.
        if (isVisible) {
            com.gg.uma.feature.progressiveprofiling.util.Utils.displayAlertError(
                getString(com.dornerel.andztp.R.string.error),
                elevatedNavigationDataUiModel.errorMessage,
                { _, _ ->
                    elevatedUserContainerViewModel.showOrHideProgressBar(true)
                    // Try again restarts account creation with the same data, so repeated failures
                    // open a new dialog each time.
                    createPharmacyAccount(elevatedNavigationDataUiModel)
                },
                { dialog, _ ->
                    dialog.dismiss()
                    // Set up later dismisses the dialog and still navigates to the stored
                    // destination, marked as not from Sincerely Health.
                    navigateToLastScreen(elevatedNavigationDataUiModel, true)
                },
                null,
                17,
                getString(R.string.try_again), getString(R.string.set_up_later_txt)
            )
        }
    }

    /**
     * This method is called when the back button is pressed
     * It navigates to the home screen
     *
     * @return Boolean - `true` to indicate that the back press has been handled, `false` to indicate that it has not been handled.
     */
    override fun onBackPressed(): Boolean {
        // Back always exits the whole flow to home, whichever child is showing, and reports the
        // press as handled.
        callCloseClick()
        return true
    }

    /**
     * This method sets up the view model for the fragment
     */
    private fun setUpViewModel() {
        // Scoped to this fragment, so it lives as long as this container.
        elevatedUserContainerViewModel =
            ViewModelProvider(
                this,
                ElevatedUserContainerViewModel.Factory()
            )[ElevatedUserContainerViewModel::class.java]
    }

    override fun getPushSection() = "magicalPush"

}
