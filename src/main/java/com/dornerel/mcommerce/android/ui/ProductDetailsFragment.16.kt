package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.toMutableStateList
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.productdetail.adapter.PDPOfferListAdapter
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment: BaseFragment(),OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    private var isToDisplayCarouselProduct:Boolean = false

    private var isSNSCBClicked: Boolean = false

    private lateinit var animationHandler: Handler
    private lateinit var buttonClickChecker: Runnable

    private var offerListAdapter: PDPOfferListAdapter? = null
    private var isFromQuickAdd: Boolean = false
    private var rvSponsoredProducts : RecyclerView? = null
    private var isFromDFTA: Boolean = false
    /** Creates and sets the related product carousal component. */
    private fun updateRelatedProductCarousel(
        relatedProductList: List<ProductModel>
    ) {

        val relatedProducts = relatedProductList.toMutableStateList()
        // An empty list also takes the else branch, so the plain carousel is replaced with an
        // empty product list.
        if (isToDisplayCarouselProduct && relatedProducts.isNotEmpty()) {
            // The list is cleared first so a repeat call replaces the related products instead of
            // appending to them.
            viewModel.relatedProductMutableStateList.clear()
            viewModel.relatedProductMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(relatedProducts))
            val carouselUiModel = CarouselUiModel(
                productList = viewModel.relatedProductMutableStateList,
                carouselPosition = 0,
                title = getString(R.string.new_pdp_label_related_products),
                subTitle = "",
                cta = getString(R.string.view_all),
                margin = R.dimen.margin_10,
                startPadding = R.dimen.margin_10
            )

            // The model is added only when no carousel exists at position 0. This keeps repeat
            // calls from adding duplicates.
            if(!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 0)){
                viewModel._relatedProductFeatureDataList.add(carouselUiModel)
                val carouselList = viewModel._relatedProductFeatureDataList
                // Sorting by carouselPosition keeps the carousels in their set order after each
                // add.
                if (carouselList.size > 1) {
                    carouselList.sortBy { it.carouselPosition }
                }

            }

            bindVerticalCarouselComponent()
        }else {
            //create PLP product carousel.
            binding?.carouselView?.replaceCarousel(viewModel.getCarousel(
                featureName = "CAROUSEL_PRODUCTS",
                title = this@ProductDetailsFragment.getString(R.string.new_pdp_label_related_products),
                productList = relatedProductList,
                canPerformActionsOnClicksOfCard = false,
                hasTagData = true,
                adapterSettings = getProductsAdapterSettings(getString(R.string.new_pdp_label_related_products)),
                onClickCallback2 = {
                    viewAllRelatedProducts()
                }
            ))
        }


    }

    /**
     * Tracks impressions of the sponsored products which are visible on the current screen.
     */

     internal fun checkSponsoredAdViewImpression() {
        rvSponsoredProducts?.let {
            val layoutManager = it.layoutManager
            var start = layoutManager?.firstVisibleItemPosition() ?: RecyclerView.NO_POSITION

            val end = layoutManager?.lastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            // The layout manager reports NO_POSITION when it has no visible items or is missing. A
            // reversed range would also skip the loop.
            if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION && start <= end) {

                while (start <= end) {
                    // An item is tracked if it is visible and either not yet viewed or the global
                    // beacon tracker is on. With the tracker on, each scroll check tracks every
                    // visible item again.
                    if (ViewVisibilityChecker.isVisible(layoutManager?.findViewByPosition(start))
                        && (viewModel.isSponsoredAdNotViewed(start) || viewModel.isGlobalBeaconTrackerEnabled())) {
                        viewModel.trackSponsoredAdImpression(start)
                    }
                    start += 1
                }
            }
        }
    }




    private fun getProductsAdapterSettings(title: String) = Carousel.AdapterSettings(
        ProductAdapter(activity.getViewModel(), activity.getBaseActivityProductListener(), false),
        { adapter, productList ->
            (adapter as ProductAdapter).setData(productList as List<ProductModel>, title, this)
        },
        { it }
    )


    /**This function will update the data in the carousel view
     * belonging to the offer section in the product details page
     */
    private fun updateOfferListCaroselView() {
        bindOfferDetailToRv()
    }

    /**This function shows the offer section and sets the offerListAdapter using the sorted offer list
     *
     **/
    private fun bindOfferDetailToRv() {
        // The section is shown only for a non-empty offer list, outside DFTA, and for products
        // that are neither wine nor marketplace. Nothing here hides it again when these fail.
        if (viewModel.sortAndLimitOfferList().isNotEmpty() && !isFromDFTA &&
            (!viewModel.getWineWalledGardenProgram() && !viewModel.isFromMarketplace())
           ) {
            binding?.newOfferConstraintlayout?.visibility = View.VISIBLE

            binding?.offerOnThisSectionHeaderComposeView?.setContent {
                MaterialTheme {
                   offerDetailToRvContent()
                }
            }

            offerListAdapter = PDPOfferListAdapter(viewModel.sortAndLimitOfferList(), mainActivityViewModel)
            binding?.offerListRv?.adapter = offerListAdapter
        }
    }
    /**This function helps to perform action on click listner events for both increment and decrement buttons.
     * @param condition checks whether the operation is allowed for the current quantity
     * @param newQuantity calculates the updated quantity from the current quantity
     * @param actionName action name set on the product for increase and decrease quantity button click
     */
    fun onIncDecButtonClick(
        condition: (currentQuantity: Int) -> Boolean,
        newQuantity: (currentQuantity: Int) -> Int,
        actionName: String
    ) {
        mainActivityViewModel.addToCartHapticFeedback()

        val currentQuantity = getCurrentQuantity()

        // This global is set before the condition check, so it records the quantity even when the
        // click is rejected.
        Constants.GET_CURRENT_QTY = currentQuantity

        if (condition(currentQuantity)) {

            viewModel.getProduct().setActionName(actionName);
            updateQuantityUiBeforeApiCall(
                newQuantity(currentQuantity).toDouble(),
                currentQuantity
            );
            viewModel.setProgrammaticallyUpdateQty(true)
            // Removing any pending run before posting means rapid taps leave only one queued
            // buttonClickChecker. Even with a zero delay it runs later from the handler queue,
            // after this click has returned and the UI has updated.
            animationHandler.removeCallbacks(buttonClickChecker)
            animationHandler.postDelayed(buttonClickChecker,0)


        }
    }

    fun updateQuantityUiBeforeApiCall(mUpdatedQuantity: Double, currentQty: Int) {
        updateQuantityUI(mUpdatedQuantity)
        updateCartPreference(mUpdatedQuantity, currentQty)
        showOrHideBadge()
    }


    /* update the stored cart count after quantity change */
    private fun updateCartPreference(mUpdatedQuantity: Double, currentQty: Int) {
        val isFromMarketplace = viewModel.isFromMarketplace()
        val isWine = viewModel.getWineWalledGardenProgram()
        // When the quantity is unchanged, neither flag is set and no count is written. For
        // example, a stored count of 5 with a quantity going from 2 to 4 stores 7, and going from
        // 2 to 0 stores 3.
        val increaseQuantity = mUpdatedQuantity > currentQty
        val decreaseQuantity = mUpdatedQuantity < currentQty
        var count = 0;
        // The cartPreferences property is read once and reused across the branches below.
        val _cartPreference = cartPreferences // prevent multiple function call!
        // Marketplace is checked before wine, so a product flagged as both only updates the
        // marketplace count.
        when {
            isFromMarketplace -> {
                count = _cartPreference.getMarketplaceCartCount()
                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.setMarketplaceCartCount(count)

                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.setMarketplaceCartCount(count)
                }

            }
            isWine -> {
                count = _cartPreference.getWineCartCount()
                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.setWineCartCount(count)
                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.setWineCartCount(count)
                }
            }
            else -> {
                count = _cartPreference.getCartItemsCount()

                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.setCartItemsCount(count)
                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.setCartItemsCount(count)
                }

            }


        }

    }


    fun onPlusButtonClick(){
        if (viewModel.checkItemisAlreadyInCart()){
            // When the item is already in the cart, the SNS flag is reset before the quantity
            // changes.
            isSNSCBClicked = false
        }

        // The plus click always passes for a non-negative quantity. The new quantity comes from
        // the product's quantity state, not from currentQuantity.
        onIncDecButtonClick({ it >= 0 },
            newQuantity = { getProductModelFromObject().getQtyState() },
            actionName = "add_quantity")

    }

    fun onMinusButtonClick(){
        if (viewModel.checkItemisAlreadyInCart()){
            isSNSCBClicked = false
        }

        // Requiring a positive quantity keeps a minus click from acting at zero.
        onIncDecButtonClick({ it > 0 },
        newQuantity = { getProductModelFromObject().getQtyState() },
        actionName = "remove_quantity")

    }

    private fun openAddToCartBottomSheet(){
        // Products that are neither marketplace nor wine open no bottom sheet.
        when {
            viewModel.isFromMarketplace() -> {
                openMarketplaceAddToCartBottomSheet()
            }
            viewModel.getWineWalledGardenProgram() -> {
                openWineShopAddToCartBottomSheet()
            }
        }
    }

    /** Handles the result of adding the item to the cart. */
    fun itemAddedToCartIsSuccess(isSuccess: Boolean,cartResponse: GetCartResponse?) {
        val isToShowToastForMTOPrd: Boolean = mainActivityViewModel.showToastForMTOProduct(getProductModelFromObject())
        if (isToShowToastForMTOPrd) {
            // The product-card MTO toast flag is cleared before this toast is shown.
            Constants.isShowMTOToastOnProductCard = false
            mainActivityViewModel.handleToastMessageForMTOProduct(viewModel.getProduct().getPreparationTime(), getView())
        }

        // Mark the quick add product as added when it has a quantity
        if(isFromQuickAdd){
            // The quick add product is marked as added only while its quantity is above zero.
            QuickBasketLocalStore.getProductModelFromPDP()?.isItemAdded =  viewModel.getProduct().getQuantity() > 0
        }

        updateOfferDatabse(cartResponse)
    }


}
