package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.toMutableStateList
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null
    private var isPdpAPISCompleted = 0
    private var sellerId: String? = null
    /**
     * Both the UMA-displayed fragment and the current fragment must be this class. The cast throws
     * if the activity is null or not a BaseActivity, so read this only while attached.
     */
    private val isGlobalAndUMADisplayingPdp get() = Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment && Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
    private var isFetchFeaturedItemsFetched: Boolean = false
    private var isToDisplayCarouselProduct = false
    private var isViewAllRelatedProduct = false

    // True when the top back stack entry is the product detail or the one below it is the cart.
    private val isExistenceOfProductDetailAndCart get() : Boolean =
        (activity?.fm?.run {
            // With fewer than two back stack entries this is false, even when the single entry is
            // the product detail. A null fragment manager also yields false.
            if (backStackEntryCount.run { this >= 2 }) {
                val lastFragmentName = getBackStackEntryAt(backStackEntryCount.minus(1))?.name
                lastFragmentName == "productdetail" ||
                    activity?.fm?.getBackStackEntryAt(backStackEntryCount.minus(2))?.name == "BaseCartFragment"
            } else false
        }) ?: false

    /**
     * Any one of the three cart tags counts as a cart in the back stack.
     */
    private val isCartExistingInBackstack: Boolean
        get() = activity.fm.findFragmentByTag("shoppingcart") != null ||
            activity.fm.findFragmentByTag("BaseCartFragment") != null ||
            activity.fm.findFragmentByTag("checkoutshoppingcart") != null

    private var relatedProductPageAction: String? = ""

    private fun startTimerForPDP() {
      startTimer(
         "PDP View Metric", TimerType.APPDYNAMICS_NAME_ONLY
      )
    }

    private fun stopTimerForPDP() {
        // The timer stops only when the counter is exactly 5. Any other value, including one above
        // 5, leaves the timer running.
        if (isPdpAPISCompleted == 5) {
            stopTimer("PDP View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    private val currentQuantity: Int
        get() = productModelFromObject.qtyState

    private fun setIngredientsAndDetailSection() {
        productDetailsAdapter =
            PDPIngredientsDetailListAdapter(
                viewModel.getMarketingTitlesForWine(),
                viewModel.productIngredientAndDetailList,
                viewModel.nutritionFacts,
                viewModel
            )
        binding?.productDetailsIngredientList?.adapter = productDetailsAdapter
    }

    // Moves accessibility focus back to the warning section whose bottom sheet was last opened.
    private fun performAccessibilityActions() {
        if (isAccessibilityEnabled() && mainActivityViewModel.isOpenedWarningBottomSheet) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only bound rows are checked.
            viewModel.productIngredientAndDetailList.forEachIndexed { index, productDetail ->
                binding?.productDetailsIngredientList?.findViewHolderForAdapterPosition(index)
                    ?.let {
                        var clWarning: ConstraintLayout? = it.itemView.findViewById<ConstraintLayout>(R.id.cl_warning)
                        // The title is matched against localized strings. An unknown title gives
                        // null and nothing is focused.
                        val clurrentView = when (viewModel.lastOpenedWarningTitle.value) {
                            Settings.GetSingltone().appContext.getString(R.string.proposition_65_warning) -> {
                                clWarning?.findViewById<ConstraintLayout>(R.id.cl_prop_65_warning)
                            }

                            Settings.GetSingltone().appContext.getString(R.string.chemical_disclosure_cookware) -> {
                                clWarning?.findViewById<ConstraintLayout>(R.id.cl_chemical_disclosure_warning)
                            }

                            else -> {
                                null
                            }
                        }
                        if (clurrentView?.visibility == View.VISIBLE) {
                            // Focus is deferred to the view's message queue. If the view is gone,
                            // nothing is posted.
                            view?.handler?.post {
                                clurrentView.requestFocus()
                                clurrentView.performAccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                    null
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun initiateCarousels() {
        // Clearing first keeps repeated calls from stacking duplicate carousels.
        binding?.carouselView?.clear()
        if (mainActivityViewModel.getShowCustomerReviews() == true
            && mainActivityViewModel.isTestReviewsInPCEnabled
            && UtilFeatureFlagRetriever.isTestReviewsEnabled()
        )
            fetchProductRating()
        fetchOffers()
        // When the placement flag is on, related products are not fetched at all.
        if (mainActivityViewModel.getChangeRecipeCarouselPlacement() == true) {
            fetchMealsRecipe()
        } else {
            fetchRelatedProducts()
            fetchMealsRecipe()
        }
        // The list source depends on the custom list flag. A null set or map counts as not added.
        viewModel.isAddedToProductList = if (mainActivityViewModel.isCustomListV1Enabled) mainActivityViewModel.bpnsInShoppingList?.contains(
            viewModel.product.bpnId
        ) ?: false else mainActivityViewModel.myListSyncMapData?.containsKey(
            viewModel.product.bpnId
        ) ?: false
        productModelFromObject.isAddedToProductList = viewModel.isAddedToProductList
        productModelFromObject.isAddedToProductListState = viewModel.isAddedToProductList
    }

    private fun fetchMealsRecipe() {
        // Logged-out users and modify-order mode get featured items instead of recipes.
        if (LoginPreferences.getLoginPreferences()?.isLoggedIn == true && !orderPreferences.isInModifyOrderMode) {
            viewModel.fetchMealsRecipeDetails()
        } else {
            fetchFeaturedItems()
        }
    }

    private fun fetchProductRating() {
        val upcCode = viewModel.product.productUpc
        val bpnID = viewModel.product.bpnId
        // Ratings need a UPC. bpnId must be non-null here, since !! throws otherwise.
        if (!upcCode.isNullOrEmpty()) {
            val apiKey = resources.getString(R.string.banner_id)
            viewModel.fetchProductRatingDetails(bpnID!!, upcCode, apiKey)
        }
    }

    private fun fetchProductDetails() {
        // The marketplace deeplink path wins only with a non-empty seller id and an accepted
        // fetch. Otherwise the regular fetch uses this.sellerId, then the selected seller, then
        // "".
        val sellerId = arguments?.getString("sellerid") ?: ""
        if (viewModel.isPDPFromMkpDeeplink && sellerId.isNotEmpty() && viewModel.fetchProductDetailsIfFromMkpPDPDeeplink(sellerId)
        ) {
            startProgressDialog(
                "Please wait...", Settings.GetSingltone().uiContext
            )
        } else {
            // The progress dialog appears only when the view model accepts the request.
            if (viewModel.fetch(
                    this.sellerId ?: SellerDataHelper.getSelectedSellerId() ?: "",
                    productModelFromObject.isMkpItem
                )
            ) {
                startProgressDialog(
                    "Please wait...", Settings.GetSingltone().uiContext
                )
            }
        }
    }

    private fun fetchOffers() {
        viewModel.fetchOffersSuspend()
        // The offers fetch always starts, but its carousel is dropped when there is no UPC.
        if (GeoExt.isNull(viewModel.product.productUpc)) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
        }
    }

    private fun fetchRelatedProducts() {
        // Placeholders apply only to the legacy carousel view, not the compose carousel.
        if (!isToDisplayCarouselProduct) {
            binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_PRODUCTS"))
        }
        // A rejected fetch removes the placeholder just added, so no empty slot remains.
        if (!viewModel.fetchRelatedProducts()) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
        }

    }

    private fun fetchFeaturedItems() {
        // Featured items are requested at most once per fragment. A rejected request leaves the
        // flag false, so a later call retries.
        if (!isFetchFeaturedItemsFetched) {
            if (!isToDisplayCarouselProduct)
                binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder(
                    "CAROUSEL_FEATURED_ITEMS"
                ))
            if (!viewModel.fetchFeaturedItems()) {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
            } else {
                isFetchFeaturedItemsFetched = true
            }
        }
    }

    private fun viewAllRelatedProducts() {
        isViewAllRelatedProduct = true
        viewModel.trackActionisItemOutOfStock(viewModel.product)
        val relatedItemId = viewModel.product.productId
        addFragment(
            SimilarProductsFragment.newInstance(
                relatedItemId,
                relatedProductPageAction
            ),
            "relatedproductfragment",
            "productdetail"
        )
    }

    fun onOfferClipped() {
        viewModel.updateClippedOffersCount()
    }

    private fun fetchGoogleAds() {
        viewModel.fetchAdsFromGoogleAdManagerSDK(
            adDepartmentName = formatStringForGAMAdUnitID(productModelFromObject.departmentName),
            adAisleName = formatStringForGAMAdUnitID(productModelFromObject.aisleName?.substringBefore("|")),
            isProductTrackingDisabled = viewModel.product.isProductTrackingDisabled
        )
    }

    private fun setPDPPDSRatingBar(startRating: Double) {
        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.apply {
            // setContent replaces any earlier rating bar composition.
            setContent {
                RatingBarWrapper(startRating)
            }
        }
    }

    private fun updateFeaturedItemCarousel(featuredItemList: List<ProductModel>) {
        val mutableStateLIST = featuredItemList.toMutableStateList()
        // In compose mode an empty list falls through to the legacy carousel replace below.
        if (isToDisplayCarouselProduct && mutableStateLIST.isNotEmpty()) {
            viewModel.featuredItemMutableStateList.run {
                clear()
                addAll(
                    mainActivityViewModel.getProductListDataInfoPCcarousel(
                        mutableStateLIST
                    )
                )
            }
            val carouselUiModelData = CarouselUiModel(
                productListPod = viewModel.featuredItemMutableStateList,
                podType = 2,
                carouselTitle = getString(R.string.featured_items),
                carouselSubTitle = "",
                carouselDescription = "",
                startPadding = R.dimen.margin_10,
                endPadding = R.dimen.margin_10,
                showArrowControls = true
            )
            // A podType of 2 marks the featured items carousel, so it is added at most once.
            // Sorting by podType keeps the order stable; for example, pods 3 and 2 become 2, 3.
            if (!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 2)) {
                viewModel._relatedProductFeatureDataList.add(carouselUiModelData)
                if (viewModel._relatedProductFeatureDataList.size > 1) {
                    viewModel._relatedProductFeatureDataList.sortBy { it.podType }
                }
            }
            bindVerticalCarouselComponent(true)
        } else {
            binding?.carouselView?.replaceCarousel(
                viewModel.getCarousel(
                    "CAROUSEL_FEATURED_ITEMS",
                    getString(R.string.featured_items),
                    featuredItemList,
                    false,
                    false,
                    getProductsAdapterSettings(getString(R.string.featured_items)),
                    {}
                )
            )
        }
    }
}
