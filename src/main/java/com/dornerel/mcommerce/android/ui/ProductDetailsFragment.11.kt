package com.dornerel.mcommerce.android.ui

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    /**
     * Stays null unless the arguments carry POSITION.
     */
    private var gridPosition: Int? = null
    private var isFromCart: Boolean = false
    private var isFromLastOrder: Boolean = false
    private var isFromOfferDetails: Boolean = false
    private var isFromQuickAdd: Boolean = false
    private var isFromBiaSns: Boolean = false
    private var isViewAllRelatedProduct: Boolean = false
    private var isFromDFTA: Boolean = false
    private var isFromLandingPage: Boolean = false
    private var isProp65Clicked: Boolean = false
    private var isFromShoppingList: Boolean = false
    private var isItemOutOfStock = false
    private var isFromSellerSearch = false
    private var isFromGlobalSearchAndMKPUnifiedItem = false
    private var isFromCrossSellerSearch = false
    private var isFromAskAnything = false

    private var isFromChat: Boolean = false
    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var isFromCartFragment: String
    private var isFromOrderItemDetail: Boolean = false
    lateinit var viewModel: ProductDetailsViewModel
    private var relatedProductPageAction: String? = null
    private var deepLinkQuantity: Int = 0
    private var fromDeepLink: Boolean = false
    private var pdpTrackScreen: String? = null

    /**
     * Requires viewModel to be assigned first, since several keys are written straight into it.
     * Each flag changes only when its key is present, so a missing key keeps the value already
     * held rather than resetting it to false.
     */
    private fun checkArgs(): ProductObject? {
        val mBundle = arguments
        mBundle?.apply {
            if (containsKey("IS_FROM_LAST_ORDER")) {
                isFromLastOrder = getBoolean("IS_FROM_LAST_ORDER")
            }
            if (containsKey("IS_FROM_OFFER_DETAILS_PAGE")) {
                isFromOfferDetails = getBoolean("IS_FROM_OFFER_DETAILS_PAGE")
            }
            if (containsKey("IS_PROP65_CLICKED")) {
                isProp65Clicked = getBoolean("IS_PROP65_CLICKED")
            }
            if (containsKey("IS_FROM_CART")) {
                isFromCart = getBoolean("IS_FROM_CART")
            }
            if (containsKey("POSITION")) {
                gridPosition = getInt("POSITION")
            }
            if (containsKey("FROM_DEEPLINK")) {
                fromDeepLink = getBoolean("FROM_DEEPLINK")
            }

            if (containsKey("IS_FROM_MARKET_PLACE")) {
                with(viewModel) { setFromMarketplace(getBoolean("IS_FROM_MARKET_PLACE")) }
            }

            if (containsKey("product_id")) {
                // A missing or null product_id is stored as an empty string, never as null.
                viewModel.setProductIdFromMkpDeeplink(getString("product_id") ?: "")
            }

            if (containsKey("isMkpPDPFlowFromDeepLink")) {
                viewModel.setPDPFromMkpDeeplink(getBoolean("isMkpPDPFlowFromDeepLink"))
            }
            if (containsKey("IS_FROM_SELLER_SEARCH")) {
                isFromSellerSearch = getBoolean("IS_FROM_SELLER_SEARCH")
            }
            if (containsKey("IS_ITEM_OUT_OF_STOCK")) {
                isItemOutOfStock = getBoolean("IS_ITEM_OUT_OF_STOCK")
            }
            if (containsKey("IS_FROM_CHAT")) {
                isFromChat = getBoolean("IS_FROM_CHAT")
            }
            if (containsKey("IS_FROM_ORDER_ITEM_DETAILS")) {
                isFromOrderItemDetail = getBoolean("IS_FROM_ORDER_ITEM_DETAILS")
            }
            if (containsKey("IS_FROM_WINE_SCREEN")) {
                viewModel.setWineWalledGardenProgram(getBoolean("IS_FROM_WINE_SCREEN"))
            }
            if (containsKey("IS_FROM_QUICK_ADD")) {
                isFromQuickAdd = getBoolean("IS_FROM_QUICK_ADD")
            }
            if (containsKey("IS_FROM_BIA_SNS")) {
                isFromBiaSns = getBoolean("IS_FROM_BIA_SNS")
            }
            if (containsKey("IS_FROM_CROSS_SELLER_SEARCH")) {
                isFromCrossSellerSearch = getBoolean("IS_FROM_CROSS_SELLER_SEARCH")
            }
            if (containsKey("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")) {
                isFromGlobalSearchAndMKPUnifiedItem =
                    getBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")
            }
            if (containsKey("IS_FROM_LANDING_PAGE")) {
                isFromLandingPage = getBoolean("IS_FROM_LANDING_PAGE")
            }
            if (containsKey("IS_FROM_DFTA")) {
                isFromDFTA = getBoolean("IS_FROM_DFTA")
            }
            if (containsKey("PAGE_UID")) {
                viewModel.setPageUid(getString("PAGE_UID"))
            }
            if (containsKey("IS_FROM_SHOPPING_LIST")) {
                isFromShoppingList = getBoolean("IS_FROM_SHOPPING_LIST")
            }
        }

        // Returns null only when there is no arguments bundle. Otherwise it fills the view model's
        // own product object and returns that same object, and any key that is absent leaves the
        // product's current field untouched.
        return if (mBundle == null) null else viewModel.getProduct().apply {
            if (mBundle?.containsKey("PRODUCT_ID") == true) {
                productId = mBundle.getString("PRODUCT_ID")
            }
            if (mBundle?.containsKey("PRODUCT_PRICE") == true) {
                price = mBundle.getDouble("PRODUCT_PRICE")
            }
            if (mBundle?.containsKey("FEATURED") == true) {
                featured = mBundle.getBoolean("FEATURED")
            }
            if (mBundle?.containsKey("FEATURED_PRODUCT_ID") == true) {
                featuredProductId = mBundle.getString("FEATURED_PRODUCT_ID")
            }
            if (mBundle?.containsKey("PAGE_IMPRESSION_ID") == true) {
                pageImpressionId = mBundle.getString("PAGE_IMPRESSION_ID")
            }
            if (mBundle?.containsKey("CAROUSEL_SECTION") == true) {
                carouselSection = mBundle.getString("CAROUSEL_SECTION")
            }
            if (mBundle?.containsKey("AGREEMENT_ID") == true) {
                agreementId = mBundle.getString("AGREEMENT_ID")
            }
            if (mBundle?.containsKey("PAST_PURCHASED") == true) {
                pastPurchased = mBundle.getBoolean(("PAST_PURCHASED"))
            }
            if (mBundle?.containsKey("PAGE_ACTION") == true) {
                evar12 = mBundle.getString(("PAGE_ACTION"))
            }
            if (mBundle?.containsKey("ZONE_ANALYTICS") == true) {
                aemZoneAnalytics = mBundle.getString(("ZONE_ANALYTICS"))
            }
            // The null default means a stored non-string value arrives as null instead of failing.
            if (mBundle?.containsKey("ANALYTICS_PRODUCT_ROW_SLOT_POSITION") == true) {
                viewModel.setAnalyticsProductRowSlotPosition(
                    mBundle.getString(
                        "ANALYTICS_PRODUCT_ROW_SLOT_POSITION",
                        null
                    )
                )
            }
            if (mBundle?.containsKey("ANALYTICS_PRODUCT_CAROUSEL_TYPE") == true) {
                viewModel.setAnalyticsCarouselType(
                    mBundle.getString(
                        "ANALYTICS_PRODUCT_CAROUSEL_TYPE",
                        null
                    )
                )
            }
            if (mBundle?.containsKey("ANALYTICS_SEARCH_TERM") == true) {
                viewModel.setAnalyticsSearchTerm(
                    mBundle.getString(
                        "ANALYTICS_SEARCH_TERM",
                        null
                    )
                )
            }
            if (mBundle?.containsKey("IS_FROM_ASK_ANYTHING") == true) {
                isFromAskAnything = mBundle.getBoolean("IS_FROM_ASK_ANYTHING")
            }
        }
    }

    /**
     * The cart quantity goes to the product as a Float and to the UI as a Double. Both come from
     * the same getQuantityFromCart value.
     */
    private fun initQuantity() {
        viewModel.getProduct().quantity = viewModel.getQuantityFromCart().toFloat()

        updateQuantityUI(viewModel.getQuantityFromCart().toDouble())
    }

    /**
     * Clips only when the selected product has a single coupon and its first offer is unclipped
     * both on the product and in the offer details read through OffersDBManager. This avoids
     * clipping again an offer that was already clipped elsewhere.
     */
    private fun autoClipOffer() {
        if (mainActivityViewModel.getSelectedProductModel() != null && mainActivityViewModel.getSelectedProductModel()?.hasSingleCoupon() == true) {
            val offerObject = mainActivityViewModel.getSelectedProductModel()?.offers?.first()
            var offerDetailObj: OfferObject? = null
            if (offerObject?.isClipped == false && mainActivityViewModel.getSelectedProductModel() != null && mainActivityViewModel.getSelectedProductModel()?.offers?.firstOrNull() != null) {
                offerDetailObj = OffersDBManager().getOfferDetailsById(
                    mainActivityViewModel.getSelectedProductModel()?.offers?.firstOrNull()?.id.orEmpty()
                )
            }
            if (offerObject?.isClipped == false && offerDetailObj?.isClipped != true && offerObject != null) {
                // The offer is tagged with the product id before clipping, so the clip call
                // receives it already linked to this product.
                offerObject.productId = mainActivityViewModel.getSelectedProductModel()?.id
                mainActivityViewModel.clipOffer(offerObject, productModel = mainActivityViewModel.getSelectedProductModel())
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The DFTA state is read again on every resume, so a change made while this screen was
        // hidden is applied before the UI update below.
        viewModel.setDftaFlowActive(mainActivityViewModel.isDftaActive())
        handleUiForDFTAFlow()
        hideKeyboard()

    }

    private fun reloadDataAndUI(){
        // The flag is cleared before the fetch, so a later call runs the refresh only after
        // another dismissal sets it again.
        if(isSaveAndScheduledDialogDismiss()){
            isSaveAndScheduledDialogDismiss(false)
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            // The observer is tied to viewLifecycleOwner, so its UI updates stop once the view is
            // destroyed.
            mainActivityViewModel.getSnSAllSubscriptionListApiOberver().observe(viewLifecycleOwner){
                setSaveAndScheduleSubscriptionView(binding)
                getScheduleAndSaveLayoutVisibility();
                binding?.saveAndScheduleButton?.text = mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, true)
                setScheduleAndSaveLayoutVisibility(true)

            }
            userPreferences.setSubscrptionsApiCallrequired(false)
        }

    }

    fun prop65Clicked() {
        pdpTrackScreen = "Prop-65-Warning"

        // Analytics tracking for the Prop 65 warning
        viewModel.pdpTracking(pdpTrackScreen)

        // Scroll to the bottom of the page, where the warning is shown
        binding?.let { binding ->
            binding.rootScrollLayout.post {
                binding.rootScrollLayout.smoothScrollTo(0, binding.rootLayout.bottom)
            }
        }
    }

    fun reviewClicked() {
        // Clear old reviews and set up new review details
        showLoading()
        // The observers are set up before the fetch so that its loading and error states are
        // picked up.
        configureApiProgressAndErrorObserver()

        // Old reviews are cleared before the new product identifiers are set, so the previous
        // product's reviews are not shown with this product's details.
        allReviewsViewModel.clearReviews()
        allReviewsViewModel.setObserveForProductDetailPage(true)
        allReviewsViewModel.setProductImageUrl(viewModel.getProductImageUrl())
        allReviewsViewModel.setProductName(viewModel.getProductName())
        allReviewsViewModel.setProductUpcId(viewModel.getProduct().productUpc.orEmpty())
        allReviewsViewModel.setProductBpnId(viewModel.getProduct().bpnId.orEmpty())
        allReviewsViewModel.setMerchantId(com.gg.uma.api.util.Utils.reviewsMerchantId)
        allReviewsViewModel.setProductId(viewModel.getProduct().productId.orEmpty())
        allReviewsViewModel.setFromMarketplace(viewModel.isFromMarketplace())

        // Fetch new review data
        allReviewsViewModel.fetchAllReviewsDetails()

        // Track the review link click
        viewModel.trackReviewClickAction()
    }

    fun navigateToMkpFaq() {
        (activity as? MainActivity)?.onClickOfFAQAndPolicy(
            AllWebviewUrl.getMkpFaqURL(), getString(R.string.marketplace_FAQs)
        )
    }

    fun soldAndFulfilledByClicked() {
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_SOLD_AND_FULFILLED")

        //From order item details, or from the cart while the home screen is displayed
        if (isFromOrderItemDetail || (isCartExistingInBackstack() && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            ) is HomeFragment)
            ){
            // The selected seller is stored before the launch so the seller landing screen can
            // read it.
            SellerDataHelper.setSelectedSellerItemUiModel(
                SellerListItemUiModel(
                    sellerId = viewModel.getSellerId(),
                    sellerName = viewModel.getSellerName(),
                )
            )
            (activity as? MainActivity)?.launchSellerLandingTroughCartToPDPOrOrderItemDetailFragment()
        }
        //From search result
        else if (isFromGlobalSearchAndMKPUnifiedItem || isFromCrossSellerSearch||isCartExistingInBackstack()) {
            (activity as? MainActivity)?.launchSellerLandingFromCrossSellerToPDP()
        }
        //From traditional PDP to MKP PDP
        else  {
            if(isFromLandingPage){
                (activity as? MainActivity)?.launchSellerLandingFromAEMLandingToPDP()
            }else{
                (activity as? MainActivity)?.launchSellerLandingFragment()
            }

        }

    }

    private fun mkpBannerCTAClicked() {
        // Pop the back stack entry before opening the marketplace landing page.
        if (isCartExistingInBackstack()) { //cart is existing in backstack in this case
            (activity as? MainActivity)?.fm?.popBackStackImmediate()
        }
        if(isFromGlobalSearchAndMKPUnifiedItem){
            (activity as? MainActivity)?.launchMarketplaceLandingFragmentFromGlobalSearchToPdp()
        }else  (activity as? MainActivity)?.launchMarketplaceLandingFragment()
    }

    private fun trackState() {
        // The first match wins. Modify-order mode takes priority over the out-of-stock,
        // marketplace and wine screens.
        val status = when {
            MainActivity.isInModifyOrderMode() -> {
                AnalyticsScreen.EDIT_ORDER_PDP
            }
            isViewAllRelatedProduct && viewModel.getProduct().isItemOutOfStock -> {
                // The related-product page action is set only on this branch; every other branch
                // leaves it unchanged.
                relatedProductPageAction = "similar-items_aisles"
                AnalyticsScreen.SIMILAR_ITEM_AISLE
            }
            viewModel.isFromMarketplace() -> AnalyticsScreen.PRODUCT_DETAIL_MARKETPLACE
            viewModel.getWineWalledGardenProgram() -> AnalyticsScreen.PRODUCT_DETAIL_WINE_SHOP
            else -> AnalyticsScreen.PRODUCT_DETAIL
        }
        PDPAdobeAnalytics.pdpTrackState(
            status, productDataMap
        )
    }

    private fun trackUAEPDPPage() {
        if (!viewModel.shouldTrackPDPPage(isViewAllRelatedProduct)) {
            // The context data is stored on the view model first and then sent, so the sent state
            // is the same data kept for later reads.
            viewModel.setPageLoadUaeContextData(
                ServerSideTrackingHelper.generateUAEContextDataForPDPage(
                    productModelFromObject, viewModel.getProduct(),
                    viewModel.getAnalyticsProductRowSlotPosition()
                )
            )
            ServerSideTagAgent.trackState(viewModel.getPageLoadUaeContextData())
        }
    }
}
