/*
 * Fills the elevated-user success or welcome screen by pushing header and footer UI models into a
 * view model shared with the parent fragment, then reports an analytics page view. onCreateView
 * reads the screen type argument, stores it on that view model, builds the header and footer,
 * binds the view model to the layout and may move accessibility focus to the close button.
 * onViewCreated sends the tracking call, which reads the analytics screen name from the same view
 * model after screenName has been set. updateScreen lets a caller swap in new arguments and repeat
 * the screen name, header, footer and tracking steps without recreating the view.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthEntryFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserWelcomeBinding
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class ElevatedUserWelcomeFrag :
    BaseFragment(R.layout.fragment_elevated_user_welcome),
    DeeplinkProtocol {

    private lateinit var binding: FragmentElevatedUserWelcomeBinding

    // Scoped to the parent fragment so the container's view model instance is shared.
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an attached context no view is inflated and binding stays unset.
        if (context == null) return null
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_elevated_user_welcome,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // A missing arguments bundle or missing key both fall back to the points success screen.
        val currentScreen =
            arguments?.getString("ARG_SCREEN_TYPE") ?: "POINTS_SUCCESS"
        // Set before setHeaderFooter and binding so the shared view model already knows which
        // screen it is driving.
        elevatedUserContainerViewModel.screenName = currentScreen
        setHeaderFooter(arguments)
        binding.elevatedUserContainerViewModel = this@ElevatedUserWelcomeFrag.elevatedUserContainerViewModel
        // Called before the view is returned; the focus work itself is deferred inside a
        // coroutine.
        focusCloseButton()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        callTrackState()
    }

    private fun callTrackState() {
        val currentScreen = elevatedUserContainerViewModel.getAnalyticsScreenName()
        val isFromSincerelyHealthEntry = arguments?.getString(Constants.IS_FROM) == SincerelyHealthEntryFragment.TAG
        val isFromSincerelyHealthFlow = arguments?.getBoolean("FROM_SINCERELY_HEALTH", false) ?: false

        val sfNav: String? = arguments?.getString("sf.nav")

        // Extra analytics fields; sf.nav is only added when the caller passed one, and the feature
        // tag only for Sincerely Health traffic.
        val trackStateMap = ConcurrentHashMap<String, Any>().apply {
            // sf.nav is transformed for analytics unless coming from the Sincerely Health entry screen
            if (sfNav != null && !isFromSincerelyHealthEntry) {
                // The view model maps the incoming sf.nav together with the current analytics
                // screen name into the value that is reported.
                put("sf.nav", elevatedUserContainerViewModel.getSfNavForAnalytics(sfNav, currentScreen)!!)
            } else if (sfNav != null) {
                put("sf.nav", sfNav)
            }
            if (isFromSincerelyHealthEntry || isFromSincerelyHealthFlow) {
                put("sf.feature", "sincerely-health|account|ACIP-344377|ACIP-307739")
            }
        }

        // Example: FROM_SINCERELY_HEALTH true with isPointsSuccess true gives
        // shop/account/sincerely-health/verified-with-offers; without the flag it is
        // shop/elevated-exp plus the analytics screen name.
        val pagePath: PagePath = if (isFromSincerelyHealthFlow) {
            val isPointsSuccess = arguments?.getBoolean("isPointsSuccess") ?: false
            PagePath(
                "shop",
                "account",
                "sincerely-health",
                if (isPointsSuccess) "verified-with-offers" else "verified-with-out-offers"
            )
        } else {
            PagePath("shop", "elevated-exp", currentScreen)
        }
        trackState(pagePath, trackStateMap)
    }

    /**
     * Reads the screen type from the given bundle rather than the view model; any screen type
     * other than the two handled here, or a null bundle, leaves the header and footer untouched.
     */
    private fun setHeaderFooter(arguments: Bundle?) {
        arguments?.let { arg ->
            val isFromSincerelyHealthFlow = arg.getBoolean("FROM_SINCERELY_HEALTH", false)
            val screenName = arg.getString("ARG_SCREEN_TYPE", "POINTS_SUCCESS")

            if (screenName == "POINTS_SUCCESS") {
                val header = getString(R.string.elevated_success_header)
                val title = getString(R.string.elevated_success_title, getString(R.string.safeway))
                val subtitle = getString(R.string.elevated_success_subtitle)
                val pointsSuccessBg = R.drawable.ic_elevated_success_bg
                val pointsBadge = R.drawable.ic_elevated_header_text_icon
                elevatedUserContainerViewModel.setHeaderUIModel(
                    pointsSuccessBg,
                    header,
                    headingTextImage = pointsBadge,
                    isHeadingTextImageVisible = true,
                    headerTitle = title,
                    headerSubTitle = subtitle,
                    headerTitleVisibility = true
                )
                // This label comes from the com.dornerel.andztp resources, not this module's R.
                val btnLabel = getString(com.dornerel.andztp.R.string.continue_btn)
                elevatedUserContainerViewModel.setFooterUIModel(
                    btnLabel,
                    isLegalEnabled = false,
                    enableButton = true
                )
            } else if (screenName == "WELCOME_SCREEN") {
                // True when the A/B test mbox value matches the variant C content string, compared
                // ignoring case.
                val isNoPointsWithCTaPPS =
                    elevatedUserContainerViewModel.abTestingElevatedMboxValue.equals(
                        getString(
                            R.string.mbox_content_c
                        ),
                        true
                    )
                // Title priority: Sincerely Health flow first, then a verified identity outside
                // variant C, otherwise the incomplete profile title.
                val title: String
                if (isFromSincerelyHealthFlow)
                    title = getString(R.string.sh_welcome_screen_title_with_offer)
                else if (elevatedUserContainerViewModel.isIdentityVerified && !isNoPointsWithCTaPPS) {
                    title = getString(R.string.elevated_welcome_complete_profile_title)
                } else title = getString(R.string.elevated_welcome_incomplete_profile_title)

                // Sincerely Health subtitle shows 100 points for a verified identity and 200
                // otherwise; variant C gets the no-points text; everyone else is split by
                // verification.
                val subTitle = if (isFromSincerelyHealthFlow)
                    getString(R.string.sh_welcome_screen_subtitle, if (elevatedUserContainerViewModel.isIdentityVerified) ONE_HUNDRED_POINTS else TWO_HUNDRED_POINTS) else if (isNoPointsWithCTaPPS) getString(R.string.elevated_welcome_no_points_subtitle) else
                    if (elevatedUserContainerViewModel.isIdentityVerified) {
                        getString(R.string.elevated_welcome_complete_profile_subtitle)
                    } else {
                        getString(R.string.elevated_welcome_incomplete_profile_subtitle)
                    }
                // Both header strings take the banner name as their format argument.
                val heading =
                    getString(
                        if (isFromSincerelyHealthFlow) R.string.sh_welcome_header else R.string.elevated_welcome_header,
                        getString(R.string.safeway)
                    )
                val badgePlus = R.drawable.ic_elevated_welcome_banner
                val pointsBadge = R.drawable.ic_elevated_header_text_icon
                elevatedUserContainerViewModel.setHeaderUIModel(
                    headerBgBottomImage = badgePlus,
                    heading = heading,
                    headingTextImage = pointsBadge,
                    isHeadingTextImageVisible = true,
                    headerTitle = title,
                    headerSubTitle = subTitle,
                    headerTitleVisibility = true,
                    isLegalVisibile = false
                )
                val btnLabel = getString(R.string.start_shopping)
                elevatedUserContainerViewModel.setFooterUIModel(
                    btnLabel,
                    isLegalEnabled = false,
                    enableButton = true
                )
            }
        }
    }

    /**
     * Moves accessibility focus to the close button when accessibility is enabled.
     */
    private fun focusCloseButton() {
        // Focus is only moved when the accessibility setting reported by Utils is on.
        if (Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                // Waits 100 ms so the close button has been attached after onCreateView returns
                // before focus is requested.
                delay(100)
                binding.pointsSuccessClose.requestFocus()
                // Moves the screen reader cursor as well as input focus, so spoken feedback starts
                // on the close button.
                binding.pointsSuccessClose.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }
        }
    }

    /**
     * Replaces the fragment arguments so later tracking and header reads see the new values;
     * unlike onCreateView it does not rebind or refocus the close button.
     */
    fun updateScreen(args: Bundle) {
        arguments = args
        val currentScreen = arguments?.getString("ARG_SCREEN_TYPE")
        // A null screen type falls back to the points success screen, matching onCreateView.
        elevatedUserContainerViewModel.screenName =
            currentScreen ?: "POINTS_SUCCESS"
        setHeaderFooter(arguments)
        callTrackState()
    }

    companion object {
        /**
         * Tag string used to identify this fragment.
         */
        val TAG = "ElevatedUserWelcomeFrag"
        /**
         * Point amounts substituted into the Sincerely Health welcome subtitle depending on
         * identity verification.
         */
        const val ONE_HUNDRED_POINTS = 100
        const val TWO_HUNDRED_POINTS = 200
    }
}
