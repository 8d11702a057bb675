package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isAddToCartButtonClick = false
    lateinit var viewModel: ProductDetailsViewModel
    lateinit var productModelFromObject: ProductModel
    private lateinit var productDetailsObserver: Observer<DataWrapper<CatalogProduct>>
    private lateinit var productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>>
    private lateinit var deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>
    private lateinit var productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>
    private lateinit var productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>>
    private lateinit var sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>>
    private lateinit var productOffersObserver: Observer<DataWrapper<List<OfferObject>>>
    private var isToDisplayCarouselProduct = false

    /**
     * Every observer below is bound to viewLifecycleOwner, so this must run after the view exists.
     * All lateinit observer fields and productModelFromObject must be assigned first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private fun initObservers() {
        viewModel.getProductDetailsLiveData().observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.getProductOffersLiveData().observe(viewLifecycleOwner, productOffersObserver)
        viewModel.getProductsRelatedLiveData().observe(viewLifecycleOwner, productsRelatedObserver)
        viewModel.getProductRatingLiveData().observe(viewLifecycleOwner, productRatingObserver)
        viewModel.getDeleteItemFrmListLiveData().observe(viewLifecycleOwner, deleteItemFrmListObserver)
        viewModel.getProductDetailsV2LiveData().observe(viewLifecycleOwner, productDetailsObserverV2)
        mainActivityViewModel.getTriggerProductListToBeRefresh().observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A Success with a null or empty id list refreshes nothing. A Failure
                    // refreshes only the one product that failed.
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitRelatedFeaturedListToBeRefreshed(it.productIdList)
                    }
                }

                is UpdateProductListState.Failure -> {
                    emitRelatedFeaturedListToBeRefreshed(
                        listOf(it.productModel.id)
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            viewModel.updateProductStepper(it)
            binding?.viewModel = viewModel
            productModelFromObject.run {
                // Values from the shared selection apply only when it refers to this page's
                // product. Each plain field and its State counterpart get the same value so they
                // stay in step.
                if (id == it.id) {
                    selectedWeight = it.selectedWeight
                    selectedWeightState = it.selectedWeight
                    maxWeight = it.maxWeight
                    maxWeightState = it.maxWeight
                    // incrementWeight is only overwritten when an increment is present, while
                    // weightIncrement itself is copied even when null.
                    it.weightIncrement?.let { it1 -> incrementWeight = it1.toFloat() }
                    weightIncrement = it.weightIncrement
                    qty = it.qty
                    qtyState = it.qty
                }
            }
        }

        viewModel.getCartV2Response().observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
               if (activity != null) {
                    (activity as MainActivity?)?.showToastForFlashBigCartAndMTO()
                }
                updateHorizontalOrCarouselProductCardList()
                updateCartBadge()

                // Tracking fires for a button-initiated add, for a remove_cart action, or, when
                // the flag is on, for stepper quantity changes.
                if (isAddToCartButtonClick || (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                            (viewModel.product.actionName == "add_quantity" || viewModel.product.actionName == "remove_quantity")) ||
                    viewModel.product.actionName == "remove_cart") {
                    // Cleared before tracking so one click is tracked once, not again on the next
                    // cart response.
                    isAddToCartButtonClick = false
                    trackUAEAddToCart(it)
                }
                showPriceDifferenceToast()

                val marketPlaceCart = (it.data as? MarketplaceCart)?.marketPlaceCart
                if (!marketPlaceCart.isNullOrEmpty()) {
                    // Only the first entry not flagged as a marketplace cart is used, and only if
                    // it carries an item list.
                    val marketCartItem = marketPlaceCart.firstOrNull { item -> !item.isMarketPlaceCart }
                    if (marketCartItem != null && marketCartItem.cartItemsList != null) {
                        itemAddedToCartIsSuccess(true, marketCartItem)
                    }
                }
            } else {
                endProgressDialog()
                handleApiError(it)
            }
            // Runs on both success and failure so the list reflects the latest cart state either
            // way.
            refreshAdapter()
        }

        viewModel.cartCount.observe(viewLifecycleOwner) {
            // The seller sheet appears only for marketplace products and only when the observed
            // count is 0.
            if (viewModel.isFromMarketplace && it == 0) {
                val selectedSeller = SellerDataHelper.getSelectedSellerItemUiModel()
                val sellerAddToCartBottomSheet = SellerAddToCartBottomSheet.newInstance(
                    sellerId = selectedSeller?.sellerId,
                    sellerName = selectedSeller?.sellerName,
                    cartValue = viewModel.product.price.toString(),
                    minOrderAmount = selectedSeller?.minOrderAmount,
                    shippingFee = selectedSeller?.shippingFee,
                    domesticShippingFreeThreshold = selectedSeller?.domesticShippingFreeThreshold
                )
                sellerAddToCartBottomSheet.show(
                    childFragmentManager,
                    "AddToCartFragment"
                )

                // The list refreshes when the sheet posts a result under this key.
                sellerAddToCartBottomSheet.setFragmentResultListener(
                    "cart_result_request_key"
                ) { _, _ ->
                    refreshAdapter()
                }
            }

            // Runs on every emission. The stored count is the observed count plus the pending
            // step, e.g. 2 + 1 is saved as "3".
            viewModel.updateCartCount(
                CartCountEntity(
                    sellerId = viewModel.sellerId,
                    cartCount = (it + viewModel.qtyIncDecValue).toString()
                )
            )
        }

        viewModel.wineShopCartCount.observe(viewLifecycleOwner) {
            val wallGuardedPreferences = wallGuardedPreferences
            // The sheet opens only for the wine program, at a count of exactly 1, after a
            // button-initiated add.
            if (viewModel.wineWalledGardenProgram && it == 1 && isAddToCartButtonClick) {
                walledGardenAddToCartBottomSheet = WalledGardenAddToCartBottomSheet.create(
                    WalledGardenAddToCartBottomSheetModel(
                        localBackgroundColor = R.color.wineshop_carousel_title_color,
                        thumbnailUrl = wallGuardedPreferences.wgHeaderThumbnailImageUrl,
                        localThumbnail = "",
                        heading = String.format("Added to %s order", wallGuardedPreferences.wgTitle),
                        titleMessage = "Shipping fee <b>calculated at checkout</b>",
                        description = "",
                        continueCTAText = "Continue shopping",
                        goToCartText = "Go to cart",
                        showToastOnSuccess = true,
                        onlyCheckBottomBackgroundColor = true,
                    )
                )
                walledGardenAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
                walledGardenAddToCartBottomSheet.setOnClickListener(this)
            }
        }

        viewModel.recipeLiveData.observe(viewLifecycleOwner) { recipeWrapper ->
            val recipeList: MutableList<MealsRecipeUiModel> = if (recipeWrapper.dataList.isEmpty()) {
                // An empty result still flows through, so the meals carousel is removed below.
                adjustCarouselPadding()
                mutableListOf()
            } else {
                (recipeWrapper.dataList as MutableList<MealsRecipeUiModel>).apply {
                    removeAll { recipe -> recipe.recipeId.isNullOrEmpty() }
                }
            }
            updateMealsCarouselView(recipeList)
            if (viewModel.scrollToMealsRecipe) {
                scrollToMealsCarousal()
            }
            // Cleared after every emission so the scroll happens at most once per request.
            viewModel.scrollToMealsRecipe = false
            // Compared with true because the setting is nullable; null counts as off.
            if (mainActivityViewModel.changeRecipeCarouselPlacement == true) {
                fetchRelatedProducts()
            }
            fetchFeaturedItems()
        }

        viewModel.lastOpenedWarningTitle.observe(viewLifecycleOwner) {
            mainActivityViewModel.setOpenedWarningBottomSheet(it.isNotEmpty())
        }

        observeCartCountUpdates()

        viewModel.sponsoredProductsLiveData.observe(
            viewLifecycleOwner,
            sponsoredProductsObserver
        )
    }

    // Shows the meals recipes either in the vertical carousel list or in the carousel view.
    fun updateMealsCarouselView(carouselList: List<MealsRecipeUiModel>) {
        // Removed first so a repeat emission never leaves a duplicate or stale meals carousel.
        binding?.carouselView?.removeCarouselById("CAROUSEL_MEALS_RECIPES")
        if (isToDisplayCarouselProduct && carouselList.isNotEmpty()) {
            val hasSponsoredRecipe = carouselList.any { it.isSponsored == true }
            val carouselUiModel = CarouselUiModel(
                items = carouselList.toMutableStateList(),
                carouselPosition = 1,
                title = getString(R.string.pdp_meals_recipes_title),
                subTitle = "",
                ctaText = "",
                isSponsored = hasSponsoredRecipe,
                topPadding = R.dimen.margin_10,
                bottomPadding = R.dimen.margin_16,
                backgroundColor = R.color.uma_neutral_d2_7,
                carouselType = 1
            )
            // Added only if no model already sits at position 1. Sorting keeps the list ordered by
            // position, e.g. positions 0, 2, plus 1 become 0, 1, 2.
            if (!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 1)) {
                viewModel._relatedProductFeatureDataList.apply {
                    add(carouselUiModel)
                    sortBy { it.carouselPosition }
                }
            }
            bindVerticalCarouselComponent()
            // Returning here keeps the meals from also appearing in the horizontal carousel view.
            return
        }
        binding?.carouselView?.replaceCarousel(
            viewModel.getMealsCarousel(
                "CAROUSEL_MEALS_RECIPES",
                getString(R.string.pdp_meals_recipes_title),
                carouselList,
                Carousel.AdapterSettings(
                    RecipeCarouselAdapter(
                        ::onRecipeItemClick,
                        carouselList,
                        isSponsored = carouselList.any { it.isSponsored == true },
                        isFromPdp = true
                    ),
                    { _, position -> carouselList[position] }
                )
            )
        )
    }
}
