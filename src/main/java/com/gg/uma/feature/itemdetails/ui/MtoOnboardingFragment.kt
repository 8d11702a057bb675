/*
 * Shows the Made-to-Order onboarding screen and sends the user on to the landing screen or back.
 * onViewCreated reads the store id and deep-link flag from arguments, stores them in user
 * preferences and static Constants, reports an analytics state and binds AEM-supplied text, with
 * the PDP view model as both view model and click handler. Navigation events from that view model
 * are then handled in observeScreenNavigation: closing pops the Browse or Home container, and
 * continuing navigates to the landing destination with the same arguments.
 */
package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.BrowseContainerFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.itemdetails.uimodel.MtoOnboardingUIModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMtoOnboardingBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

/**
 * Fragment showing the Made-to-Order (MTO) onboarding screen.
 */
class MtoOnboardingFragment : BaseFragment(R.layout.fragment_mto_onboarding) {

    /**
     * Scoped to this fragment; its screenNavigationLiveDataObserver is the only source of close
     * and continue events.
     */
    private val pdpViewModel: ProductDetailsViewModelV2 by lazy {
        ViewModelProvider(this, ProductDetailsViewModelV2.Factory())
            .get(ProductDetailsViewModelV2::class.java)
    }

    private var binding: FragmentMtoOnboardingBinding? = null

    /**
     * Stays "" when no storeId argument arrives, and that "" is passed on to the landing screen.
     */
    private var storeid = ""
    private val up = UserPreferences(Settings.GetSingltone().appContext)

    private var isFromBrowseFragmentV2 = false

    private var isFromExternalDeepLink = false

    /**
     * Inflates the same layout given to the constructor; the binding is attached afterwards in
     * onViewCreated through bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mto_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        activity.setStatusBarColor(ScreenName.MTO_ONBOARDING_SCREEN)

        // The preference is written only when the argument exists, so an earlier home store id is
        // kept otherwise.
        arguments?.getString("storeId")?.let {
            storeid = it
            up.setMtoHomeStoreId(storeid)
        }

        isFromExternalDeepLink = arguments?.getBoolean("isEnterMtoFromExternalDeepLink") ?: false
        up.setFromMtoLandingFragment(isFromExternalDeepLink)
        // Only ever sets the static flag to true here; the close action resets it to false.
        if (isFromExternalDeepLink) {
            Constants.isFromMtoDeepLink = isFromExternalDeepLink
        }

        trackStateMtoOnboarding()

        val context = Settings.GetSingltone().appContext
        val aemSupportPreference = AEMSupportPreferences.getInstance(context)

        binding = FragmentMtoOnboardingBinding.bind(view)
        binding?.apply {
            viewModel = pdpViewModel
            onClick = pdpViewModel
            // storeID reads the argument again, so the model can hold null where the storeid field
            // holds "".
            model = MtoOnboardingUIModel(
                title = aemSupportPreference.mtoOnboardingContent.v1.title,
                subtitle1 = aemSupportPreference.mtoOnboardingContent.v1.subtitle1 ,
                desc1 = aemSupportPreference.mtoOnboardingContent.v1.desc1,
                subtitle2 = aemSupportPreference.mtoOnboardingContent.v1.subtitle2,
                desc2 = aemSupportPreference.mtoOnboardingContent.v1.desc2,
                button = aemSupportPreference.mtoOnboardingContent.v1.buttonTitle,
                storeID = arguments?.getString("storeId")
            )
        }

        // isFromBrowseTab is not set, it's coming from Home (not from BrowseContainerFragment)
        arguments?.let {
            // A missing flag reads as false, which sends close and continue through the Home
            // container's path.
            isFromBrowseFragmentV2 = it.getBoolean("isFromBrowseTab")
        }

        observeScreenNavigation()
    }

    private fun trackStateMtoOnboarding() {
        // Every onboarding view reports the campaign id along with a fixed seller id, channel and
        // page names.
        val params = HashMap<DataKeys, Any>()
        params[DataKeys.APPSFLYER_CAMPAIGN] = AppsFlyerWrapper.getInstance().campaign_ID.toString()
        params[DataKeys.SELLER_ID] = "33333333"
        params[DataKeys.CHANNEL_KEY] = "made-to-order"
        params[DataKeys.SUB_PAGE1] = "mto"
        params[DataKeys.SUB_PAGE2] = "onboarding"
        AnalyticsReporter.trackState(AnalyticsScreen.MTO_ONBOARDING_SCREEN, params)
    }

    private fun observeScreenNavigation() {
        pdpViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { event ->
            when (event.screenNavigationAction) {
                // Close the onboarding screen
                3073 -> {
                    // Closing clears the static MTO entry flags before popping; if the parent is
                    // not the expected container type, the observer returns without popping.
                    Constants.isFromMtoDeepLink = false
                    Constants.isFromMtoBannerCTA = false
                    up.setFromMtoLandingFragment(isFromExternalDeepLink)
                    if (isFromBrowseFragmentV2) {
                        (parentFragment as? BrowseContainerFragment)?.popBackStack() ?: return@observe
                    } else {
                        (parentFragment as? HomeContainerFragment)?.popBackStack() ?: return@observe
                    }
                }

                R.id.action_mtoOnboardingFragment_to_mtoLandingFragment -> {
                    // Browse and Home use different landing destinations; both receive the same
                    // three keys that onViewCreated read, so the landing screen sees the same
                    // store and flags.
                    if (isFromBrowseFragmentV2) {
                        findNavController().navigate(R.id.mtoLandingFrag, Bundle().apply {
                            putString("storeId", storeid)
                            putBoolean("isEnterMtoFromExternalDeepLink", isFromExternalDeepLink)
                            putBoolean("isFromBrowseTab", isFromBrowseFragmentV2)
                        })
                    } else {
                        findNavController().navigate(R.id.mtoLandingFragment, Bundle().apply {
                            putString("storeId", storeid)
                            putBoolean("isEnterMtoFromExternalDeepLink", isFromExternalDeepLink)
                            putBoolean("isFromBrowseTab", isFromBrowseFragmentV2)
                        })
                    }
                    // Set after either navigation, whichever tab was the entry point.
                    Constants.isFromMtoHomeOnboarding = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Keeps the bottom navigation bar hidden while onboarding is shown.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
