package com.gg.uma.feature.marketplace.ui

import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment

/**
 * Marketplace screens never show the bottom navigation bar.
 */
abstract class MarketplaceBaseFragment(layout: Int) : BaseFragment(layout) {

    override fun onResume() {
        super.onResume()
        // Onboarding wins over the seller landing color. If neither check matches, the bar color
        // stays as it was.
        if (Utils.getCurrentDisplayingUMAFragment(mainActivity as BaseActivity?) is MarketPlaceOnBoardingFragment) {
            mainActivity?.setStatusBarColor(ScreenName.MKP_ONBOARDING_SCREEN)
        } else if (isFragmentMarketplaceInstanceAndVisible()) {
            mainActivity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        /**
         * A marketplace seller landing fragment is visible or,
         * a product details fragment accepting parameter as a marketplace seller landing fragment is visible.
         */
        val isMarketplaceSellerLandingVisible =
            hidden.not() && Utils.getCurrentDisplayingUMAFragment(mainActivity as BaseActivity?) is MarketplaceBaseFragment
        val isFromProductDetails =
            (Utils.getCurrentFragment(mainActivity as BaseActivity?) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true

        // When hidden, the default color comes back unless the screen now on top is a marketplace
        // one or product details opened from marketplace.
        if (isMarketplaceSellerLandingVisible || isFromProductDetails) {
            mainActivity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else {
            mainActivity?.setStatusBarColor()
        }
    }

    /**
     * A marketplace seller landing fragment is visible or,
     * a product details fragment accepting parameter as a marketplace seller landing fragment is visible.
     */
    private fun isFragmentMarketplaceInstanceAndVisible(): Boolean {
        // True only when no BaseFragment is current and the displayed UMA fragment is a
        // marketplace one.
        val isFragmentMarketplace =
            (Utils.getCurrentFragmentAsBaseFragment(mainActivity as BaseActivity?) == null)
                .and(Utils.getCurrentDisplayingUMAFragment(mainActivity as BaseActivity?) is MarketplaceBaseFragment)
        val isFromProductDetails =
            (Utils.getCurrentFragment(mainActivity as BaseActivity?) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true
        // Checkout never gets the seller landing color, even when reached from marketplace.
        return (isFragmentMarketplace or isFromProductDetails).and(
            !(Utils.getCurrentFragment(
                mainActivity as BaseActivity?
            ) is CheckoutContainerFragment)
        )
    }

    /*
    * To change status bar color to original after leaving marketplace
    */
    override fun onStop() {
        // Product details opened from marketplace keeps the seller landing color
        if ((Utils.getCurrentFragment(mainActivity as BaseActivity?) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true) {
            mainActivity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else {
            mainActivity?.setStatusBarColor()
        }
        super.onStop()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

}
