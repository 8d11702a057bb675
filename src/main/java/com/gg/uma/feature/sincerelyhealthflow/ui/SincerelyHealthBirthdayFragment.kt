/*
 * Shows the birthday step of a multi-step health sign-up flow as a Compose screen, submits the
 * entered date of birth, then passes navigation to a view model shared with the parent fragment.
 * The isPointsSuccess argument, read in onCreate, sets the header numbers, title, button text and
 * next destination. A Continue click stores the date on the shared view model, starts the profile
 * update and disables the button. Both the success and error observers call initiateSincerelyFlow,
 * which saves the birth year and chooses the email/phone step or the welcome screen. showProgress
 * is Compose state set by clicks, by that flow and by the shared view model's hideShProgressBar.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.model.ElevatedNavigationDataUiModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import java.util.Locale

class SincerelyHealthBirthdayFragment : BaseFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {
    /**
     * Set only in onCreate; it stays false when there are no arguments or the key is absent.
     */
    private var isPointsSuccess = false
    /**
     * Set in onViewCreated only when arguments exist, defaulting to "POINTS_SUCCESS" if the key is
     * missing; otherwise it stays empty and is passed as is into the navigation model.
     */
    var screenType = ""
    /**
     * Assigned in onCreate, which must run before onCreateView builds the screen or any click
     * reads it; scoped to this fragment.
     */
    private lateinit var sincerelyEditFieldViewModel: SincerelyEditFieldViewModel
    /**
     * Owned by the parent fragment, so the identity flag, stored date of birth and progress signal
     * are shared with the other steps; requireParentFragment throws if there is no parent.
     */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels {
        UserProfileCompleteViewModel.Factory()
    }

    /**
     * Passed to the Compose screen; writing value recomposes its progress indicator.
     */
    val showProgress: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelProvider = ViewModelProvider(this)
        sincerelyEditFieldViewModel =
            viewModelProvider[SincerelyEditFieldViewModel::class.java]
        // getBoolean gives false for a missing key, and the elvis covers null arguments.
        isPointsSuccess = arguments?.getBoolean("isPointsSuccess") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Header numbers: with isPointsSuccess false the format gets "2" and "3", step 2
                // of 3; with true it gets "2" and "2", which marks this as the last step, matching
                // isLastStep.
                val uiModel = SincerelyHealthUiModel(
                    headerText = getString(
                        R.string.sincerely_health_title,
                        "2",
                        if (isPointsSuccess.not()) "3" else "2"
                    ),
                    title = if (isPointsSuccess) getString(R.string.sincerely_health_last_step_txt) else getString(
                        R.string.sincerely_health_birthday_title
                    ),
                    subTitle = getString(R.string.sincerely_health_birthday_sub_title),
                    buttonText = if (isPointsSuccess) getString(R.string.sincerely_health_setup_profile_button_txt)
                    else getString(R.string.sincerely_health_continue_button_txt),
                    sincerelyHealthScreens = "BIRTHDAY",
                    isLastStep = isPointsSuccess
                )
                // Every click from the screen is routed to onClickListener.
                SincerelyHealthStepsScreen(
                    model = sincerelyEditFieldViewModel,
                    sincerelyHealthUiModel = uiModel,
                    function = ::onClickListener,
                    showProgress = showProgress
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            screenType = getString(
                "ARG_SCREEN_TYPE",
                "POINTS_SUCCESS"
            )
            // Tracks "step-2" with the incoming sf.nav value, which may be null when that key is
            // absent.
            sincerelyEditFieldViewModel.callTrackState(
                "step-2",
                getString(
                    "sf.nav"
                )
            )
        }
        // Observers are bound to viewLifecycleOwner, so they are registered again each time the
        // view is recreated and stop with it.
        setupObservers()
    }

    private fun setupObservers() {
        userProfileCompleteViewModel.birthdayUpdateApiSuccessResponse.observe(
            viewLifecycleOwner
        ) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // The also block runs only when pointsAllocationStatus is non-null; the lowercased
                // value itself is not used, and non-success statuses are ignored.
                it.data?.pointsAllocationStatus?.lowercase(Locale.ROOT)?.also {
                    initiateSincerelyFlow(isPointsSuccess || elevatedUserContainerViewModel.isIdentityVerified)
                }

            }
        }
        userProfileCompleteViewModel.birthdayUpdateApiErrorResponse.observe(
            viewLifecycleOwner
        ) {
            // An update error takes the same path as success, with the same apiCallRequired value.
            initiateSincerelyFlow(isPointsSuccess || elevatedUserContainerViewModel.isIdentityVerified)
        }
        // The emitted value is written directly into showProgress, so true shows the indicator.
        elevatedUserContainerViewModel.hideShProgressBar.observe(viewLifecycleOwner) { hideProgressBar ->
            showProgress.value = hideProgressBar
        }
    }

    /**
     * Fixed push section for this screen.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

    private fun onClickListener(click: SincerelyHealthClicks) {
        when (click) {
            is SincerelyHealthClicks.BackButtonClick -> parentFragmentManager.popBackStack()
            is SincerelyHealthClicks.CloseClick -> {
                navigateToElevatedUserWelcomeScreen()
            }

            is SincerelyHealthClicks.ContinueButtonClick -> {
                // Progress shows at once; it is reset later by initiateSincerelyFlow or
                // hideShProgressBar.
                showProgress.value = true
                // Stored as the formatted date, a slash, then dobYear. Each cast throws if
                // inputDataState holds a different state type.
                elevatedUserContainerViewModel.sincerelyHealthDobYear = (
                    "${
                        sincerelyEditFieldViewModel.formattedDob(
                            (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).dateOfBirth
                        )
                    }/${
                        (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).dobYear
                    }"
                )
                // Only the formatted date, without dobYear, goes through getBirthdayDate; the
                // outcome arrives through the observers set up in setupObservers.
                userProfileCompleteViewModel.callAPIForDOBUpdate(
                    DateConversionUtils.getBirthdayDate(
                        sincerelyEditFieldViewModel.formattedDob(
                            (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).dateOfBirth
                        )
                    ),
                    isPointsSuccess
                )
                // Disabling Continue stops a second submit while the request is pending.
                sincerelyEditFieldViewModel.isEnableContinueButton(false)
            }

            is SincerelyHealthClicks.OnIllDoLaterClick -> {

            }

            is SincerelyHealthClicks.TermsAndConditionClick -> {
                (activity as? MainActivity)?.let {
                    // Opens the terms page only when the host activity is MainActivity.
                    StringUtils.openWebPage(
                        "https://www.grocer.example/policies-and-disclosures/health-and-pharmacy-app-terms-of-use/default.aspx#section-5",
                        it
                    )
                }
            }
        }
    }

    /**
     * Callers pass true when points succeeded or the identity is verified, which also keeps the
     * progress indicator showing.
     */
    private fun initiateSincerelyFlow(apiCallRequired: Boolean = false) {
        var sfNavValue: String? = null
        (activity as? MainActivity)?.let {
            // The birth year is saved to preferences only when hosted in MainActivity.
            val pref = UserPreferences(it)
            pref.birthYear =
                (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).dobYear
        }
        showProgress.value = apiCallRequired
        sincerelyEditFieldViewModel.updateIsSubmitEnabled(
            "BIRTHDAY",
            isPointsSuccess
        )
        // Users without points and without verified identity still need the email/phone step
        val navigationId = if (isPointsSuccess.not() && elevatedUserContainerViewModel.isIdentityVerified.not()) {
            // The nav value is set only on this branch; the welcome branch sends null.
            sfNavValue = Util.getSfNavWithCurrentPage().plus("|link|save-continue")
            R.id.action_sincerelyHealthBirthdayFrag_to_sincerelyHealthEmailPhoneFrag
        }
        else {
            R.id.action_sincerelyHealthBirthdayFrag_to_elevatedUserWelcomeFrag
        }
        // Navigation itself is handed to the shared view model together with the error message,
        // rather than done here.
        elevatedUserContainerViewModel.initiateSincerelyHealthFlowCompletion(
            elevatedNavigationDataUiModel = ElevatedNavigationDataUiModel(
                navigationId = navigationId,
                isPointSuccess = isPointsSuccess,
                screenType = screenType,
                isFromSincerelyHealthFlow = true,
                navValue = sfNavValue,
                errorMessage = getString(R.string.sincerely_health_birthday_error_message)
            ),
            isApiCallRequired = apiCallRequired
        )
    }

    /**
     * The close path skips the update call and goes straight to the welcome screen with the
     * WELCOME_SCREEN type, an exit nav value and the entry fragment's tag as origin.
     */
    private fun navigateToElevatedUserWelcomeScreen() {
        navigateSafely(
            this,
            R.id.action_sincerelyHealthBirthdayFrag_to_elevatedUserWelcomeFrag,
            bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN",
                "sf.nav" to Util.getSfNavWithCurrentPage().plus(
                    " |link|exit"
                ),
                Constants.IS_FROM to SincerelyHealthEntryFragment.TAG
            )
        )
    }
}
