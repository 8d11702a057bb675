/*
 * Shows the wine shop onboarding carousel and sends the user either back or on to the wine shop
 * landing screen. The binding is inflated in onCreateView and given this fragment, and
 * onViewCreated attaches the click handling to the onboarding view. While the screen is resumed,
 * the global wine-screen flag is set and the status bar is tinted for onboarding. onStop undoes
 * both.
 */
package com.gg.uma.feature.wineshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenOnBoardingView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWineShopOnboardingBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

class WineShopOnBoardingFragment : BaseFragment(R.layout.fragment_wine_shop_onboarding) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWineShopOnboardingBinding

    companion object {
        fun getInstance() = WineShopOnBoardingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWineShopOnboardingBinding.inflate(inflater, container, false)
        // setFragment exposes this fragment to the layout's binding expressions.
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.walledGardenView.setOnClickListener(object : WalledGardenOnBoardingView.WalledGardenClickListener {
            override fun onClick(tag: String?) {
                // The view reports the tapped control by tag; any tag other than these two,
                // including null, is ignored.
                if (tag == "BACK_BUTTON") {
                    // Handle the back button click
                    requireActivity().onBackPressed()
                } else if (tag == "SHOP_BUTTON") {
                    // The onboarding flag is cleared before navigating, which marks onboarding as
                    // done. The fragment's own arguments are forwarded unchanged to the landing
                    // screen.
                    UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowWineShopOnBoardingEnable = false
                    this@WineShopOnBoardingFragment.navigateSafely(R.id.action_wineShopOnBoardingFragment_to_wineShopLandingFragment, arguments)
                }
            }
        })
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Builds three slides, each pairing a drawable with its description; getString needs an
     * attached context, so call this only while the fragment is added.
     */
    fun getCarouselData() = mutableListOf(
        WalledGardenOnBoardingData(
            R.drawable.img_wine_onboarding_1,
            getString(R.string.wineshop_onboarding_carousel_one_description)
        ),
        WalledGardenOnBoardingData(
            R.drawable.img_wine_onboarding_2,
            getString(R.string.wineshop_onboarding_carousel_two_description)
        ),
        WalledGardenOnBoardingData(
            R.drawable.img_wine_onboarding_3,
            getString(R.string.wineshop_onboarding_carousel_three_description)
        )
    )

    override fun onResume() {
        super.onResume()
        // Set on resume and cleared in onStop, so the flag is true only between those two
        // callbacks of this screen.
        Constants.IS_FROM_WINE_SCREEN = true
        requireActivity().setStatusBarColor(ScreenName.WINESHOP_ONBOARDING_SCREEN)
    }

    override fun onStop() {
        // Resets the status bar with the default argument before calling super.
        Constants.IS_FROM_WINE_SCREEN = false
        requireActivity().setStatusBarColor()
        super.onStop()
    }
}
