/*
 * Hosts a Compose step that collects a first and last name, submits them through
 * UserProfileCompleteViewModel, and moves on to the birthday step when the update result arrives.
 * onCreate creates the edit-field view model before onCreateView needs it. onViewCreated reads the
 * arguments, sends a screen-load tracking event and then starts observing the update result. A
 * Continue tap shows progress and disables the button, and the observer hides progress, refreshes
 * the submit state and navigates whatever the result status.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import java.util.concurrent.ConcurrentHashMap

class SincerelyHealthFullNameFragment : BaseFragment(R.layout.fragment_account_compose), DeeplinkProtocol {
    companion object {
        val TAG = "SincerelyHealthFullNameFragment"
        const val ONE = "1"
        const val TWO = "2"
        const val THREE = "3"
    }

    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels { UserProfileCompleteViewModel.Factory() }
    /**
     * Scoped to the parent fragment rather than to this one, so the names written here on Continue
     * are kept on the parent's view model.
     */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Assigned in onCreate, which runs before onCreateView, so the setContent lambda can read it
     * without hitting an uninitialized lateinit.
     */
    private lateinit var sincerelyEditFieldViewModel: SincerelyEditFieldViewModel
    /**
     * Stays false when no arguments are supplied. It feeds the header title, the API call and the
     * submit state, and it is forwarded to the birthday step.
     */
    private var isPointsSuccess = false
    /**
     * True while the name update is in flight. Continue sets it and the result observer clears it.
     */
    val showProgress = mutableStateOf(false)
    private var argNavValue: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // isPointsSuccess is a plain field, not Compose state, so the title uses whatever
                // value the field holds when composition reads it.
                val sincerelyHeaderTitle = elevatedUserContainerViewModel.getSincerelyHeaderTitle(
                    SincerelyHealthUiModel.SincerelyHealthScreens.FULL_NAME,
                    isPointsSuccess
                )
                val uiModel = SincerelyHealthUiModel(
                    headerText = sincerelyHeaderTitle,
                    title = getString(R.string.sincerely_health_add_name_title),
                    subTitle = getString(R.string.sincerely_health_add_name_sub_title),
                    buttonText = getString(R.string.sincerely_health_continue_button_txt),
                    sincerelyHealthScreens = "FULL_NAME"
                )

                SincerelyHealthStepsScreen(
                    model = sincerelyEditFieldViewModel,
                    sincerelyHealthUiModel = uiModel,
                    showProgress = showProgress,
                    function = ::onClickListener
                )
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sincerelyEditFieldViewModel = ViewModelProvider(this).get(SincerelyEditFieldViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking fires only when arguments exist. Without them, isPointsSuccess stays false and
        // argNavValue stays null.
        arguments?.let { bundle ->
            isPointsSuccess = bundle.getBoolean("isPointsSuccess")
            argNavValue = bundle.getString("sf.nav")
            callTrackState()
        }
        setupObservers()
    }

    private fun setupObservers() {
        // Every emission, successful or not, hides progress and navigates to the birthday step.
        userProfileCompleteViewModel.fullNameLiveData.observe(viewLifecycleOwner) {
            showProgress.value = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // The points status is read but does not change isPointsSuccess here
                it.data?.pointsAllocationStatus?.lowercase()
            }
            // Re-evaluates the submit button state after Continue disabled it.
            sincerelyEditFieldViewModel.updateIsSubmitEnabled("FULL_NAME", isPointsSuccess)
            navigateToBirthdayScreen()
        }
    }

    private fun callTrackState() {
        val pagePath = PagePath("shop", "account", "sincerely-health", "step-1")
        val customData = ConcurrentHashMap<String, Any>()
        customData["sf.action"] = "screenLoad"
        customData["sf.feature"] = "sincerely-health|account|ACIP-344377|ACIP-307739"
        // The sf.nav key is added only when the argument was present, so a missing argument leaves
        // the event without it.
        argNavValue?.let { customData["sf.nav"] = it }
        trackState(pagePath, customData)
    }

    private fun onClickListener(action: SincerelyHealthClicks) {
        when (action) {
            is SincerelyHealthClicks.CloseClick -> {
                navigateToElevatedUserWelcomeScreen()
            }
            is SincerelyHealthClicks.ContinueButtonClick -> {
                // Both casts assume inputDataState currently holds a TextInputUiState; any other
                // value makes the cast throw.
                val firstName = (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).firstName
                val lastName = (sincerelyEditFieldViewModel.inputDataState.value as SincerelyEditFieldViewModel.TextInputUiState).lastName
                // The request is started before progress is shown. The button is then disabled, so
                // it cannot be tapped again until the observer refreshes the submit state.
                userProfileCompleteViewModel.callUpdateFullNameApi(firstName, lastName, isPointsSuccess)
                elevatedUserContainerViewModel.sincerelyHealthFirstName = firstName
                elevatedUserContainerViewModel.sincerelyHealthLastName = lastName
                showProgress.value = true
                sincerelyEditFieldViewModel.isEnableContinueButton(false)
            }
            is SincerelyHealthClicks.OnIllDoLaterClick, is SincerelyHealthClicks.BackButtonClick -> {
            }

            is SincerelyHealthClicks.TermsAndConditionClick -> {
            }
        }
    }

    private fun navigateToElevatedUserWelcomeScreen() {
        // Closing leads to the welcome screen with an exit suffix on the nav trail, and it marks
        // the entry fragment's TAG as the origin.
        navigateSafely(R.id.action_sincerelyHealthFullNameFrag_to_elevatedUserWelcomeFrag,
            bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN",
                "sf.nav" to Util.getSfNavWithCurrentPage() + " |link|exit",
                Constants.IS_FROM to SincerelyHealthEntryFragment.TAG
            )
        )
    }

    private fun navigateToBirthdayScreen() {
        // Forwards isPointsSuccess so the birthday step receives the same flag, and appends a
        // save-continue suffix to the current page's nav trail.
        navigateSafely(R.id.action_sincerelyHealthFullNameFrag_to_sincerelyHealthBirthdayFrag,
            bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN",
                "isPointsSuccess" to isPointsSuccess,
                "sf.nav" to Util.getSfNavWithCurrentPage() + " |link|save-continue"
            )
        )
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }
}
