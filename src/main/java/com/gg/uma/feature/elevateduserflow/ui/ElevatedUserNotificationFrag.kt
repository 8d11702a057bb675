/*
 * Shows the notification-permission step of an elevated-user flow hosted inside a parent fragment,
 * and shares the parent's ElevatedUserContainerViewModel to fill the common header and footer.
 * When the view is created, it binds the layout, sets the screen name and the header and footer
 * content, starts observing the activity-level permission result, and tracks analytics if
 * navigation data was passed in. A non-null permission result is saved to push preferences and
 * then moves the flow on to the welcome screen. setUpViewModels runs in onCreate, before the
 * observer is registered, because the observer reads mainActivityViewModel.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserNotificationBinding
import com.dornerel.mcommerce.android.model.erumsstore.convertToPushInfoPreferenceList
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dornerel.mcommerce.android.R

class ElevatedUserNotificationFrag : BaseFragment(R.layout.fragment_elevated_user_notification), DeeplinkProtocol {
    private var binding: FragmentElevatedUserNotificationBinding? = null
    private var mainActivityViewModel: MainActivityViewModel? = null
    /**
     * Scoped to the parent fragment, so the header, footer and flags set here are shared with the
     * container and sibling steps; requireParentFragment throws if this fragment has no parent
     * fragment.
     */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var newCommunicationPrefViewModel: NewCommunicationPreferencesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            // The shared model gets this step's screen name before it is handed to the layout and
            // before the header, footer and analytics calls run.
            viewModel = elevatedUserContainerViewModel.apply {
                screenName = "NOTIFICATION_PERMISSION"
            }
            setHeaderAndFooterData()
        }
        observeNotificationPermissionData()
        callTrackState()
    }

    private fun callTrackState() {
        // Analytics are reported only when the fragment was opened with an "sf.nav" argument;
        // without it nothing is tracked.
        arguments?.getString("sf.nav")?.let {
            val analyticsScreenName = elevatedUserContainerViewModel.getAnalyticsScreenName()
            val map = ConcurrentHashMap<String, Any>()
            map["sf.nav"] = elevatedUserContainerViewModel.getSfNavForAnalytics(it, analyticsScreenName)
            trackState(PagePath("shop", "elevated-exp", analyticsScreenName), map)
        }
    }

    private fun setHeaderAndFooterData() {
        focusCloseButton()
        elevatedUserContainerViewModel.setHeaderUIModel(
            headerImage = R.drawable.ic_elevated_notification_bg,
            heading = getString(R.string.elevated_user_notification_header),
            headerTitle = getString(R.string.elevated_user_notification_title),
            headingTextImage = R.drawable.ic_elevated_check_icon,
            isHeadingTextImageVisible = true,
            headerAlignGuideline = true
        )
        elevatedUserContainerViewModel.setFooterUIModel(
            buttonText = getString(R.string.elevated_user_turn_on_notification_txt),
            skipText = getString(R.string.elevated_user_footer_later_text),
            newButtonStyle = true
        )
    }

    private fun setUpViewModels() {
        // Activity scope lets this fragment receive the permission result the activity publishes;
        // if there is no activity this stays null and no observer is registered.
        mainActivityViewModel = activity?.let { ViewModelProvider(it).get(MainActivityViewModel::class.java) }
        // The preferences model is scoped to this fragment's own store through a factory; without
        // a context it stays null and preference updates are skipped.
        context?.let { context ->
            newCommunicationPrefViewModel =
                ViewModelProvider(viewModelStore, NewCommunicationPreferencesViewModel.Factory(CommunicationPrefRepository(), UserPreferences(context)))[NewCommunicationPreferencesViewModel::class.java]
        }
    }

    private fun observeNotificationPermissionData() {
        mainActivityViewModel?.let { mainViewModel ->
            mainViewModel.notificationPermissionLiveData.observe(viewLifecycleOwner) { response ->
                response?.let {
                    // The permission response is saved together with the profile's current
                    // communication preferences, converted to the push-info list form.
                    newCommunicationPrefViewModel?.updatePushNotificationInfo(response,
                        mainViewModel.profileCommunicationPreferences.convertToPushInfoPreferenceList())
                    navigateNextScreen()
                }
            }
        }
    }

    fun navigateNextScreen() {
        // Example: if the A/B value is the mbox_content_b string in any letter case and identity
        // is verified, this step is popped and the existing welcome screen is refreshed in place;
        // any other value, or an unverified identity, navigates forward instead.
        if (elevatedUserContainerViewModel.abTestingElevatedMboxValue.equals(getString(R.string.mbox_content_b), true) && elevatedUserContainerViewModel.isIdentityVerified) {
            findNavController().popBackStack()
            // The welcome fragment is found by its class-name tag; if it is missing or of another
            // type, only the pop happens.
            val elevatedUserWelcomeFrag = parentFragmentManager.findFragmentByTag(ElevatedUserWelcomeFrag::class.java.name)
            if (elevatedUserWelcomeFrag is ElevatedUserWelcomeFrag) {
                elevatedUserWelcomeFrag.updateScreen(
                    bundleOf(
                        Pair(
                            "ARG_SCREEN_TYPE",
                            "WELCOME_SCREEN"
                        )
                    )
                )

            }
        } else {
            // Opens the welcome fragment with the same screen-type argument that the in-place
            // update uses.
            navigateSafely(
                R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserWelcomeFrag,
                bundleOf(
                    Pair(
                        "ARG_SCREEN_TYPE",
                        "WELCOME_SCREEN"
                    )
                )
            )
        }
    }

    private fun focusCloseButton() {
        // The focus move happens only when Utils.isAdaEnabled() returns true; the coroutine runs
        // in the fragment's lifecycleScope, and the safe call skips the move if the binding is not
        // set.
        if (Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                delay(100) // Let the layout settle before moving accessibility focus
                binding?.ivClose?.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }

    }

    /**
     * Reports the push section name that DeeplinkProtocol asks for.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

    companion object {
        val TAG = "ElevatedUserNotificationFrag"
    }
}
