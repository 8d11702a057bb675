package com.dornerel.mcommerce.android.ui

import android.view.Menu
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.delay

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var showAddToCartButton: Boolean = false
    private var customSnackBar: CustomSnackbar? = null
    private var isFromQuickAdd = false;


    private var isFromCart = false;

    private var fromDeepLink = false;
    private var isFromOfferDetails = false

    private var isPlusStepperClick = false

    private var previousWeight: Float? = null

    /*
     *Observe cart items count updates and update UI components
     */
    private fun observeCartCountUpdates() {
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            showOrHideBadge()
            refreshAdapter()
            updateHorizontalOrCarouselProductCardList()
            if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
                previousWeight?.let {
                    // The weight before the stepper tap is compared once with the new weight, then
                    // cleared, so a later cart update without a tap keeps the last direction. For
                    // example, 1.0 before and 1.5 now means a plus click.
                    isPlusStepperClick = viewModel.product.selectedWeight > it
                    previousWeight = null
                }
                showPriceDifferenceToast()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        performAccessibilityActions()
        // True only when none of the three cart fragments is in the activity's fragment manager.
        val isFromWineShopMarketplace =
            (activity.fm.findFragmentByTag("shoppingcart") == null) && (activity.fm.findFragmentByTag(
                "BaseCartFragment"
            ) == null) && (activity.fm.findFragmentByTag(
                "checkoutshoppingcart"
            ) == null)

        if (isFromOfferDetails || isFromQuickAdd) {
            menu.findItem(R.id.menu_cart)?.isVisible = false
            menu.findItem(R.id.menu_search)?.isVisible = false
            menu.findItem(R.id.menu_scan)?.isVisible = false
            setTitlePage("", viewModel.subTitle)
        } else if (Constants.isReviewMediaGridClick) {
            // delay suspends the coroutine, so the toolbar is hidden only after this menu pass
            // returns, overriding any visibility set during it.
            lifecycleScope.launchWhenCreated {
                delay(1)
                (getActivity() as MainActivity?)?.toolbar?.visibility = View.GONE
            }
        } else {
            menu.findItem(R.id.menu_cart)?.isVisible = mainActivityViewModel.isDftaActive.not()
            menu.findItem(R.id.menu_search)?.isVisible = viewModel.isFromMarketplace || (isFromWineShopMarketplace)
            menu.findItem(R.id.menu_scan)?.isVisible = false

            // The static wayfinder flag suppresses the title for every instance while it is true,
            // and nothing in this class resets it.
            if (!IS_FROM_WAYFINDER_FRAGMENT) {
                showMapLinkTooltipOnce = true
                setTitlePage(viewModel.title, viewModel.subTitle)
            }
            showOrHideBadge()


        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden.not()) {
            mainActivityViewModel.setRestrictHomeApiCall(false)
            setTitlePage(viewModel.title, viewModel.subTitle)
            refreshAdapter()
            trackState()
            trackUAEPDPPage()
        }

        // On hide, the tracked sponsored ads are reset so impressions are checked again the next
        // time the page is shown.
        if (hidden.not()) {
            checkSponsoredAdViewImpression()
        } else {
            viewModel.resetSponsoredTrackMap()
        }
    }



    override fun refreshAdapter() {
        reloadDataAndUI()
        // The product quantity is reset from the cart on every refresh, discarding any local
        // stepper value.
        viewModel.product.quantity = viewModel.quantityFromCart.toFloat()
        updateQuantityUI(viewModel.quantityFromCart)
        // qtyState is an Int, so weighted quantities are not copied into it; for example, 1.5
        // would truncate to 1.
        if (!productModelFromObject.isWeightedProduct()) {
            productModelFromObject.qtyState = viewModel.quantityFromCart.toInt()
        }
        binding?.carouselView?.refreshCarousels()
        viewModel.fetchOffersSuspend()
        setSaveAndScheduleSubscriptionView(binding)
        if (mainActivityViewModel.isNewSnSUser) {
            val selectedFrequencyValue =
                mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
            // The default frequency is only overwritten when one has been selected; null leaves it
            // unchanged.
            selectedFrequencyValue?.let {
                viewModel.snsFrequencyDefaultVal.value = it
            }
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                setPDSLinkSnsRepeatDelivery(
                    mainActivityViewModel.getSelectedFrequencyValueText(
                        mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
                    )
                )
            } else {
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                    mainActivityViewModel.getSelectedFrequencyValueText(
                        mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
                    )
            }
        }
    }

    /**
     * Refresh only the item in horizontal product list
     */
    private fun updateHorizontalOrCarouselProductCardList(isOfferClipped: Boolean = false) {
        // The refresh flag is only ever set here, never cleared.
        if (isOfferClipped) mainActivityViewModel.refreshListWithOffers = true
        val productModel = ProductModel.parse(viewModel.product)
        mainActivityViewModel.updateProductIdsToBeRefreshed(productModel)
    }

    override fun onBackPressed() {
        // This is set before any navigation, so it is already true even when the wellness path
        // returns early.
        isOnBackPressCalled = true
        mainActivityViewModel.setRestrictHomeApiCall(false)
        customSnackBar?.dismiss()
        if (showAddToCartButton) {
            mainActivityViewModel.setEnhanceListSearchEnabled(true)
        }
        //handling back for well ness tags
        if (com.gg.uma.api.util.Utils.isAdaEnabled() && mainActivityViewModel.isWellNessTagClick && mainActivityViewModel.isFromGlobalSearchFlow) {
            mainActivityViewModel.setWellNessTagClick(false)
            mainActivityViewModel.setFromGlobalSearchFlow(false);
            val currentHomeActivityFragment =
                com.gg.uma.api.util.Utils.getUMACurrentFragment(Settings.GetSingltone().uiContext as MainActivity)
            (currentHomeActivityFragment?.childFragmentManager?.primaryNavigationFragment)?.let {
                val count = it.childFragmentManager.fragments.size
                val currentDisplaingFragment =
                    com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(Settings.GetSingltone().uiContext as MainActivity)
                if (count > 0 && (currentDisplaingFragment is SearchContainerFragment || currentDisplaingFragment is SearchWithAskAiFragment)) {
                    // Pops all but one child entry, so the first child fragment stays. For
                    // example, 4 children means 3 pops.
                    for (i in 0 until count - 1) {
                        it.childFragmentManager.popBackStackImmediate()
                    }
                }
            }
            requireActivity().supportFragmentManager.popBackStackImmediate()
            return
        }

        // A deep-linked product page has no app back stack to return to, so it goes to home
        // instead of popping.
        if (fromDeepLink) {
            activity.launchHomeFragment()
        } else {
            clearBackStackForBaseVariantPDP()
            val fragment =
                com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity)
            if (isFromCart.not() && (fragment is WineShopLandingFragment || fragment is WineShopSearchFragment || fragment is SellerProductCategoryFragment || fragment is SellerSearchFragment)) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else if ((fragment is SellerLandingFragment || fragment is SellerSearchFragment) && isBothAreProductDetailInstance()) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else {
                if (Utils.isInstanceOfMarketplace(activity) && isCartExistingInBackstack() && ((fragment as? SellerLandingFragment)?.isFromCart() == true)) {
                    activity?.fm?.popBackStackImmediate()
                    activity?.handleBackPressForGlobalToUMAWithOutDelay()
                } else if (isFromQuickAdd && fragment is QuickBasketFragment && fragment.isFromCart()) {
                    activity?.fm?.popBackStackImmediate()
                } else if (fragment is SearchContainerFragment || fragment is SearchWithAskAiFragment) {
                    activity?.fm?.popBackStackImmediate()
                } else {
                    if (fragment is ProductDetailsFragment && UtilFeatureFlagRetriever.isForceAddBackNavEnabled()) {
                        // If this fragment's parent manager has nothing to pop, the activity's
                        // manager is popped instead, so a back press is never dropped.
                        val isBackPressHandled =
                            this@ProductDetailsFragment.parentFragmentManager.popBackStackImmediate()
                        if (isBackPressHandled.not()) {
                            activity.fm.popBackStackImmediate()
                        }
                    } else {
                        val parentFragment = (this@ProductDetailsFragment.parentFragment)
                        if( parentFragment is BaseContainerFragment) {
                            parentFragment.popBackStack()
                        } else {
                            activity?.fm?.popBackStackImmediate()
                        }
                    }
                }
            }
        }
        //Removes the tutorial views after the tutorial interaction is over
        tooltip?.let {
            // The tutorial flags are disabled only when the tooltip is still showing; a dismissed
            // tooltip is kept as is.
            if (it.isShowing()) {
                it.removeTooltipView()
                UserUtils.setShouldShowDashBoardTutorials(it.activity, false)
                UserUtils.disableShowTutorials(it.activity)
                UserUtils.disableShowShopBrowseTutorial(it.activity)
                UserUtils.disableShowPdpTutorials(it.activity)
                UserUtils.disableShowWayFinderTutorials(it.activity)
                tooltip = null
            }
        }
        mainActivityViewModel.prodAdapterCallFromPDP = false
    }

    private fun isBothAreProductDetailInstance(): Boolean {
        // Returns false when fewer than two entries exist; otherwise only the top two entry names
        // are compared.
        val size = activity?.fm?.backStackEntryCount ?: 0
        if (size >= 2) {
            val last = activity?.fm?.getBackStackEntryAt(size - 1)?.name
            if (last == "productdetail") {
                val previous = activity?.fm?.getBackStackEntryAt(size - 2)?.name
                if (previous == "productdetail") {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Static and shared by all instances of this fragment, and readable from Java as a plain
         * field.
         */
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT: Boolean = false
    }

    var tooltip: TooltipPopup? = null

    private var showMapLinkTooltipOnce = false

    private var isOnBackPressCalled = false
}
