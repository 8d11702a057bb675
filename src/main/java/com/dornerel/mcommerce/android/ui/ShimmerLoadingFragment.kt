/*
 * Shows a shimmer placeholder while a landing-screen prefetch runs, then replaces itself in its
 * container with one of two sign-in fragments. When the view is created it posts a delayed task.
 * If that task fires first, the older sign-up fragment is shown and the shared view model's
 * forciblyLaunchExistingLanding flag is set. Two LiveData observers registered in onCreate can
 * settle the choice first: each cancels the pending task and launches a landing screen directly.
 * Every path stores the chosen landing in user preferences before replacing the fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment
import com.dornerel.core.component.configuration.ModuleConfig
import android.os.Parcelable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShimmerLoadingBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ShimmerLoadingFragment : Fragment(), DeeplinkProtocol {

    /**
     * Returns the fixed push section key defined in pushSection below.
     */
    override fun getPushSection(): String {
        return pushSection
    }

    /**
     * Read from the arguments in onCreate; while it is null, neither navigation path replaces this
     * fragment.
     */
    private var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null

    /**
     * Captured in onCreateView, and its id is the target of every replace; a null container means
     * no navigation happens.
     */
    private var containerVal: ViewGroup? = null
    /**
     * The handler and the runnable are kept so that removeCallback can cancel the delayed
     * navigation.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private var _binding: FragmentShimmerLoadingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    /**
     * Created when the fragment is instantiated, using the application context held by the
     * Settings singleton.
     */
    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private val pushSection = "magicalpush"

    private var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * Observer to listen value for landing prefetch
     */
    private val newLandingPrefetchObserver = Observer<Boolean> {
        // True asks the view model for the sign-in and sign-up content, while false falls back to
        // the old landing at once without waiting for the delay.
        if (it) {
            // Activate prefetched content
            mainActivityViewModel?.getSignInSignUpContentValue()
        } else {
            // Force launch existing landing
            launchLandingScreen(isNewLanding = false)
        }
    }

    /**
     * Observer to get launch landingscreen
     */
    private val newLandingRetrieveObserver = Observer<Boolean> { isNewLanding ->
        launchLandingScreen(isNewLanding)
    }

    companion object {
        const val MODULE_CONFIG = "module_config"
        private const val TAG = "ShimmerLoadingFragment"
        /**
         * Delay in milliseconds before the fallback to the old landing fires.
         */
        const val SHIMMER_DELAY = 1250L

        /**
         * static method for passing moduleConfig object while creating fragment
         */
        @JvmStatic
        fun newInstance(
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): ShimmerLoadingFragment {
            val fragment = ShimmerLoadingFragment()
            val bundle = Bundle()
            // Stored under MODULE_CONFIG so onCreate can read it back, and fragment arguments are
            // restored when the fragment is recreated.
            bundle.putParcelable(MODULE_CONFIG, moduleConfig)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            moduleConfig = it.getParcelable(MODULE_CONFIG)
        }
        activity?.let {
            mainActivityViewModel = ViewModelProvider(it).get(MainActivityViewModel::class.java)
            // Cleared on every creation; only the delayed fallback in navigateToNextScreen sets it
            // to true again.
            mainActivityViewModel?.forciblyLaunchExistingLanding = false
        }
        // Runs after the view model lookup, so with no activity the view model stays null and no
        // observers are registered.
        setUpObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        containerVal = container
        _binding = FragmentShimmerLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delay starts only once the view exists, so the fallback never runs before the
        // container is known.
        navigateAfterDelay()
    }

    /**
     * function to navigate to next screen after a specific delay
     * while performing prefetch, landing screen is shown with shimmer state
     */
    private fun navigateAfterDelay() {
        // Built with no arguments on the main thread, so it posts to the main looper.
        handler = Handler()
        runnable =
            Runnable {
                navigateToNextScreen()
            }
        // The double-bang is safe here only because runnable was assigned just above.
        handler?.postDelayed(runnable!!, SHIMMER_DELAY)
    }

    /**
     * Receive observer baseed on prefetch status
     */
    private fun setUpObserver() {
        // Check for Prefetch
        mainActivityViewModel?.adobeTargetNewLandingPrefetchLiveData?.observe(
            this,
            newLandingPrefetchObserver
        )

        // Check for new landing status to launch landing screen
        mainActivityViewModel?.adobeTargetNewLandingRetrieveLiveData?.observe(
            this,
            newLandingRetrieveObserver
        )

    }

    /**
     * After 1250ms delay if prefetch is not finished, old sign-in screen is shown.
     */
    private fun navigateToNextScreen() {
        // Triggers after the specified delay
        moduleConfig?.let { config ->
            val nextFragment = OktaMfaSignUpFragment.newInstanceWithFlag(config)
            // Records the old landing before swapping, the same as the false branch of
            // launchLandingScreen.
            setLandingPreference(isNewLanding = false)
            mainActivityViewModel?.forciblyLaunchExistingLanding = true
            // commitAllowingStateLoss lets the delayed swap run even after the activity has saved
            // its state, though the change may be dropped if that state is restored.
            containerVal?.let { container ->
                activity?.let { hostActivity ->
                    hostActivity.supportFragmentManager
                        ?.beginTransaction()
                        ?.replace(
                            container.id, nextFragment, "OktaMfaSignUpFragment"
                        )
                        ?.commitAllowingStateLoss()
                }
            }
        }

    }

    /**
     * function to launch landing screens
     * isNewLanding - when true, tries to launch new landing with Adobe target
     * false, launches old landing
     */
    private fun launchLandingScreen(isNewLanding: Boolean) {
        // With no container there is no layout id to replace into, so the call does nothing.
        val containerLayoutId = containerVal?.id ?: return
        val nextFragment = moduleConfig?.let {
            // Cancels the pending fallback so it cannot replace the newly launched screen 1250 ms
            // later.
            handler?.let {
                removeCallback()
            }
            setLandingPreference(isNewLanding)
            if (isNewLanding) {
                SignUpSignInLandingFragment.newInstance(moduleConfig = it)
            } else {
                logAppDynamicMessage(getString(R.string.force_launch_false))
                OktaMfaSignUpFragment.newInstanceWithFlag(it)
            }
        } ?: return

        // The tag follows the chosen fragment, so later lookups by tag find the screen that was
        // actually shown.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            containerLayoutId,
            nextFragment,
            if (isNewLanding) "SignUpSignInLandingFragment" else "OktaMfaSignUpFragment"
        )?.commitAllowingStateLoss()
    }

    /**
     * remove callback if the new landing screen flow gets the response after custom delay in handler.
     */
    private fun removeCallback() {
        // removeCallbacks does nothing if the task already ran or was never posted.
        runnable?.let { pendingRunnable ->
            handler?.removeCallbacks(pendingRunnable)
        }
    }

    private fun logAppDynamicMessage(message: String) {
        logDebug(TAG, message, true)
    }


    /**
     * Saves the landing status as the enum constant's string form.
     */
    private fun setLandingPreference(isNewLanding: Boolean) {
        userPreferences.launchLanding = (
            if (isNewLanding) Constants.LandingStatus.NEW_LANDING.toString() else Constants.LandingStatus.OLD_LANDING.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the delayed task so it cannot navigate after the view is gone, then drops the
        // binding.
        removeCallback()
        _binding = null
    }
}
