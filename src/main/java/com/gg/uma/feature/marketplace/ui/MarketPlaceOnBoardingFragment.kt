package com.gg.uma.feature.marketplace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.marketplace.adapter.MarketPlaceOnBoardingAdapter
import com.gg.uma.feature.marketplace.model.MarketPlaceOnBoardingCarouselData
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMarketPlaceOnBoardingBinding
import com.dornerel.mcommerce.android.util.Settings

/**
 * Shown before the marketplace landing screen while the onboarding preference is on. The shop
 * button turns the preference off and opens the landing screen with this screen's arguments; back
 * leaves the preference as it is.
 */
class MarketPlaceOnBoardingFragment : MarketplaceBaseFragment(R.layout.fragment_market_place_on_boarding) {

    private lateinit var binding: FragmentMarketPlaceOnBoardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketPlaceOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoardingAdapter = MarketPlaceOnBoardingAdapter(getCarouselData())
        binding.apply {
            title.text = getString(R.string.mkp_onboarding_title)
            subTitle.text = getString(R.string.mkp_onboarding_sub_title)
            buttonShopMarketplace.text = getString(R.string.mkp_onboarding_shop_button)
            viewPager.adapter = onBoardingAdapter
            // The tabs are the page indicator; each one reads its page's description.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.contentDescription = onBoardingAdapter.list[position].imageDesc
            }.attach()

            imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            buttonShopMarketplace.setOnClickListener {
                UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowMkpOnBoardingEnable = false
                // The landing screen opens over this one; its back press pops both.
                this@MarketPlaceOnBoardingFragment.navigateSafely(R.id.mkpLandingFragmentV2, arguments)
            }
        }
    }

    /**
     * Builds a new list on each call, with items in carousel order. getString needs the fragment
     * attached.
     */
    private fun getCarouselData() = listOf(
        MarketPlaceOnBoardingCarouselData(
            R.drawable.ic_marketplace_header_image,
            getString(R.string.mkp_onboarding_carousel_one_description)
        ),
        MarketPlaceOnBoardingCarouselData(
            R.drawable.ic_marketplace_header_image,
            getString(R.string.mkp_onboarding_carousel_two_description)
        ),
        MarketPlaceOnBoardingCarouselData(
            R.drawable.ic_marketplace_header_image,
            getString(R.string.mkp_onboarding_carousel_three_description)
        )
    )
}
