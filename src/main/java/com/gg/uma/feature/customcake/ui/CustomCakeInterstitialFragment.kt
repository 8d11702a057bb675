/*
 * Shows a full-screen interstitial and then sends the user to an external browser for custom cake
 * orders. On view creation it sets the status bar, hides the bottom navigation and hosts a Compose
 * view. That view gets the redirect message, the delay and a callback, all taken from AEM
 * preferences. The callback opens the browser through an activity-result launcher. When the
 * browser activity returns, the fragment pops itself off the back stack.
 */
package com.gg.uma.feature.customcake.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.customcake.utils.CustomCakeHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCustomCakeInterstitialBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class CustomCakeInterstitialFragment :
    BaseFragment(R.layout.fragment_custom_cake_interstitial), DeeplinkProtocol {
    private var _binding: FragmentCustomCakeInterstitialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Registered as a field initializer, so it exists before the fragment is created. The result
     * is ignored, and any return from the browser leaves this screen.
     */
    private val requestWebBrowserLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            parentFragmentManager.popBackStack()
        }
    private val aemSupportPreferences: AEMSupportPreferences = AEMSupportPreferences.getInstance(
        Settings.GetSingltone().appContext
    )

    override fun getPushSection(): String? = "magicalPush"

    override fun shouldShowBottomNavigation() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomCakeInterstitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(ScreenName.CUSTOM_CAKE_INTERSTITIAL_SCREEN)
        activity?.showBottomNavigationBar(false)
        initView()
    }

    private fun initView() {
        val redirectMessage = aemSupportPreferences.customCake?.redirectMessage
        val delayMillis = aemSupportPreferences.customCake?.redirectDelayMilliseconds
        // If the custom cake config is missing, the view gets an empty message and a delay of 0.
        binding.composeViewCustomCakeInterstitial.setContent {
            CustomCakeInterstitialView(
                { openBrowserForCustomCake() },
                redirectMessage.orEmpty(),
                delayMillis ?: 0
            )
        }
    }

    fun openBrowserForCustomCake() {
        val url = CustomCakeHelper.getFullResponseQueryUrl()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // If no activity can handle the URL, nothing is launched and the interstitial stays on
        // screen.
        if (activity != null && intent.resolveActivity(activity!!.packageManager) != null) {
            requestWebBrowserLauncher.launch(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the status bar to its default and drops the binding, so no views are held after
        // they are destroyed.
        activity?.setStatusBarColor()
        _binding = null
    }
}
