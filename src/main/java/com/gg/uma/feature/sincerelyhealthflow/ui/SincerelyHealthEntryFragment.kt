/*
 * Shows a Compose entry screen and routes its clicks to navigation or to external web pages.
 * onViewCreated reads the arguments, sets the points-success flag and the incoming nav value, then
 * sends a screen-load tracking event; the composable content reads that flag when it composes.
 * Each click from the screen goes through onClickListener. It either navigates with a nav string
 * built from the current page plus a link suffix, or passes one of the two companion URLs to
 * StringUtils.openWebPage.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants
import java.util.concurrent.ConcurrentHashMap

class SincerelyHealthEntryFragment : BaseFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {
    /**
     * Set from the arguments in onViewCreated. It picks the tracking path, is shown by the
     * composable, and is forwarded to the full-name screen.
     */
    private var isPointsSuccess: Boolean = false
    /**
     * Incoming nav value from the arguments; it is added to the screen-load event only when it is
     * non-null.
     */
    private var argNavValue: String? = null

    companion object {
        val TAG = SincerelyHealthEntryFragment::class.java.simpleName.toString()
        const val SH_MAYO_CLINIC_URL =
            "https://www.mayoclinic.org/healthy-lifestyle/fitness/in-depth/10000-steps/art-20317391#:~:text=The%20average%20American%20walks%203%2C000,roughly%201.5%20to%202%20miles."
        const val SH_TERMS_CONDITION_URL =
            "https://www.grocer-company.example/policies-and-disclosures/health-and-pharmacy-app-terms-of-use/default.aspx#section-5"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The value is read when the content composes. Because it is a plain field and not
            // Compose state, changing it later would not by itself trigger recomposition.
            val isOnIllDoLaterClick = isPointsSuccess
            val buttonTitle = getString(R.string.sincerely_health_create_my_profile)
            SincerelyHealthEntryPoint(clickListener = ::onClickListener,
                continueButtonText = buttonTitle,
                isContinueButtonDisable = false,
                pointSuccess = isOnIllDoLaterClick,
                isNavigatedFromShopNav = false
            )
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments, both fields keep their defaults (false and null) and no screen-load
        // event is sent.
        arguments?.let { bundle ->
            val argScreenTypeValue = bundle.getString("ARG_SCREEN_TYPE")
            // Only the exact string "POINTS_SUCCESS" gives true; any other value, or a missing
            // one, gives false.
            isPointsSuccess = argScreenTypeValue == "POINTS_SUCCESS"
            argNavValue = bundle.getString("sf.nav")
            callTrackState()
        }
    }

    private fun callTrackState() {
        // When points succeeded, the path gains a fourth "points" segment; otherwise it has three
        // segments.
        val path = if (isPointsSuccess) PagePath(
            "shop",
            "account",
            "sincerely-health",
            "points"
        )
        else PagePath(
            "shop", "account", "sincerely-health"
        )
        val map = ConcurrentHashMap<String, Any>().also {
            it["sf.action"] = "screenLoad"
            it["sf.feature"] = "sincerely-health|account|ACIP-344377|ACIP-307739"
            // Example: a nav value of "home" is stored as "home |link|otp-arrow".
            argNavValue?.let { argNavValue ->
                it["sf.nav"] = "$argNavValue |link|otp-arrow"
            }
        }
        trackState(path, map)
    }


    /**
     * [SincerelyHealthFlow] cross click handler
     */
    private fun onClickListener(action: SincerelyHealthClicks) {
        // Each navigating action appends its own link suffix to the current page's nav value, so
        // the next screen's tracking records which control was used.
        when (action) {
            is SincerelyHealthClicks.CloseClick -> {
                navigateToElevatedUserWelcomeScreen(Util.getSfNavWithCurrentPage() + " |link|exit")
            }

            is SincerelyHealthClicks.ContinueButtonClick -> {
                navigateToFullNameScreen(Util.getSfNavWithCurrentPage() + " |link|setup-sincerely-health-profile")
            }

            is SincerelyHealthClicks.OnIllDoLaterClick -> {
                navigateToElevatedUserWelcomeScreen(Util.getSfNavWithCurrentPage() + " |link|later")
            }

            is SincerelyHealthClicks.BackButtonClick -> {
                openWebPage(SH_MAYO_CLINIC_URL)
            }

            is SincerelyHealthClicks.TermsAndConditionClick -> {
                openWebPage(SH_TERMS_CONDITION_URL)
            }
        }
    }

    fun openWebPage(url: String) {
        // Does nothing when the fragment has no activity attached.
        activity?.let { StringUtils.openWebPage(url, it) }
    }


    /**
     * [SincerelyHealthFlow] after onboarding navigation
     */
    private fun navigateToElevatedUserWelcomeScreen(navValue: String) {
        // Both close and later clicks land here with the welcome screen type. IS_FROM carries this
        // fragment's TAG so the destination can tell where it came from.
        navigateSafely(
            R.id.action_sincerelyHealthFrag_to_elevatedUserWelcomeFrag, bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN", "sf.nav" to (navValue), Constants.IS_FROM to TAG
            )
        )
    }

    /**
     * Navigate to sincerely health full name screen
     */
    private fun navigateToFullNameScreen(navValue: String) {
        // Forwards isPointsSuccess so the full-name screen keeps the points context.
        navigateSafely(
            R.id.action_sincerelyHealthFrag_to_sincerelyHealthFullNameFrag,
            bundleOf(
                "ARG_SCREEN_TYPE" to "WELCOME_SCREEN",
                "isPointsSuccess" to isPointsSuccess,
                "sf.nav" to navValue
            )
        )
    }

    override fun getPushSection(): String = "magicalPush"
}
