/*
 * Shows a help screen explaining background location permission. It inflates a data-binding layout
 * and fills a vertical list from content stored in AEM preferences. On view creation it reads an
 * `isFromWayFinder` argument, registers a lifecycle-bound back callback and moves accessibility
 * focus to the back button. System back and the on-screen back button both run onBackPressed,
 * which may pop this screen first when the activity's ISM home flag is set.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.LearnMoreAdapter
import com.dornerel.mcommerce.android.databinding.FragmentLearnMoreBackgroundLocationPermissionBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class LearnMoreBackgroundLocationPermissionFragment :
    BaseFragment(R.layout.fragment_learn_more_background_location_permission), DeeplinkProtocol {

    /**
     * Set in onCreateView and read through safe calls, so later steps skip work when it is null.
     */
    private var binding: FragmentLearnMoreBackgroundLocationPermissionBinding? = null
    /**
     * Stays false when arguments are missing, because getBoolean defaults to false for an absent
     * key and the elvis covers null arguments.
     */
    private var isFromWayfinder = false
    override fun getPushSection(): String = MAGICAL_PUSH

    /**
     * Read once when the fragment is constructed, so the Settings singleton must already hold an
     * app context before any instance is created.
     */
    private val learnMoreData = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        .getBackgroundLocationLearnMoreAemData()

    companion object {
        const val TAG = "LearnMoreBackgroundLocationPermissionFragment"
        private const val MAGICAL_PUSH = "magicalPush"
        private const val NAVIGATION_DELAY = 100L
        // Lives in the companion, so all instances share one slot and the last value set replaces
        // any earlier one.
        var learnMoreBackNavigationListener: LearnMoreBackNavigationListener? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLearnMoreBackgroundLocationPermissionBinding>(
            inflater,
            R.layout.fragment_learn_more_background_location_permission,
            container,
            false
        )
        this.binding = binding
        // Lets LiveData-backed expressions in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.setISMStatusBarColor(false)
        // Read isFromWayFinder value from arguments
        isFromWayfinder = arguments?.getBoolean("isFromWayFinder") ?: false

        (activity as? MainActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // The back button reuses onBackPressed, so its click follows the same path as the system
        // back gesture.
        setUpBackButton(binding?.ivBack)
        initView(binding)
    }

    /**
     * Enabled from the start, and it is built when the fragment is constructed, so it exists when
     * onViewCreated registers it with viewLifecycleOwner, which removes it once the view is
     * destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Requesting focus and sending a focus event moves screen readers onto the back button as soon
     * as the screen opens. The debounce blocks rapid repeat taps.
     */
    private fun setUpBackButton(backButton: AppCompatImageView?) {
        backButton?.run {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            setOnClickWithDebounce {
                onBackPressed()
            }
        }
    }

    private fun initView(binding: FragmentLearnMoreBackgroundLocationPermissionBinding?) {
        binding?.run {
            // The adapter gets the list read at construction, so content updated later is not
            // shown until a new instance is made.
            val backgroundLocationLearnMoreAdapter = LearnMoreAdapter(
                requireContext(),
                learnMoreData
            )
            rvLearnMore.run {
                layoutManager =
                    LinearLayoutManager(requireContext())
                adapter = backgroundLocationLearnMoreAdapter
            }
        }
    }

    /**
     * For example, if isIsmHomeActive is true, it is cleared, the back stack pops at once, and
     * then super still runs. The result is always whatever super returns.
     */
    override fun onBackPressed(): Boolean {
        if ((activity as? MainActivity)?.viewModel?.isIsmHomeActive == true) {
            (activity as? MainActivity)?.viewModel?.isIsmHomeActive = false
            parentFragmentManager.popBackStackImmediate()
        }
        return super.onBackPressed()
    }

    fun setupLearnMoreBackPressedListener(learnMoreBackPressedListener: LearnMoreBackNavigationListener) {
        learnMoreBackNavigationListener = learnMoreBackPressedListener
    }

    public interface LearnMoreBackNavigationListener {
        fun learnMoreBackNavigationListener()
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun shouldShowBottomNavigation(): Boolean = false
}
