package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.getPlacementOnLoadBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.preferences.WallGuardedPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.roundToDecimals

class ProductDetailsFragment: BaseFragment(),OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    var binding: FragmentProductDetailsLayoutBinding? = null
        private set
    /**
     * Raised by the related, sponsored, offers and rating observers on every emission, whether it
     * succeeded or failed.
     */
    var isPdpAPISCompleted = 0
    var rvSponsoredProducts: RecyclerView? = null

    lateinit var viewModel: ProductDetailsViewModel
    /**
     * Evaluated on first access. It throws if the host context is not a MainActivity.
     */
    val listener by lazy {
        (context as MainActivity).baseActivityProductListener
    }
    var API_DELAY: Long = 1000
    private var showMapLinkTooltipOnce = true
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Bound to the Looper of the thread that constructs the fragment.
     */
    private val animationHandler = Handler()
    private var relatedProductPageAction = "similar-items_pdp"
    private var pdpTrackScreen = ""
    private var frequency: String = ""
    private var showTooltipOnce = true
    private val TOOLTIP_DELAY : Long =  6000
    private val MAX_BASE_VARIANT_ROW_COUNT = 3
    private var ssCustomerStatus = ""
    private val ismWrapper by lazy { RetailPickupPreferences() }
    private val isDealsAutoClipListEnabled by lazy { UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() }
    private val isMkpSfCartTotalEnabled by lazy { UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled() }
    /**
     * Requires both the feature flag and the star program setting.
     */
    private val listEnhancedSearchV2Enabled by lazy { UtilFeatureFlagRetriever.isListEnhancedSearchV2Enabled() && UtilStarProgram.isListEnhancedSearchEnabled }
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    private val aemWebAppMessagesPreference by lazy { AEMWebAppMessagesPreference(Settings.GetSingltone().appContext) }
    private val wallGuardedPreferences by lazy { WallGuardedPreferences(Settings.GetSingltone().appContext) }
    private val orderPreferences by lazy { OrderPreferences(Settings.GetSingltone().appContext) }
    private val cartPreferences by lazy { CartPreferences(Settings.GetSingltone().appContext) }

    private val productDetailsObserver =
        Observer { dataWrapper: DataWrapper<CatalogProduct> ->
            handleProductDetailApiResponse(dataWrapper)
        }

    private val productDetailsObserverV2 =
        Observer { dataWrapper: DataWrapper<ProductDetailResponseV2> ->
            handleProductDetailApiResponse(dataWrapper)
        }

    private val productsRelatedObserver =
        Observer { dataWrapper: DataWrapper<List<ProductModel>> ->
            isPdpAPISCompleted++
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // An empty result removes the carousel, but the update below still runs with the
                // empty list.
                if (dataWrapper.data.isNullOrEmpty()) {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                    setOfferSeperatorVisible(true)
                }
                updateRelatedProductCarousel(dataWrapper.data)
            } else {
                binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                trackMkpErrorAnalytics(dataWrapper.errorCode,dataWrapper.message)
                // The positive action retries the related-products fetch; the negative one only
                // dismisses.
                displayError(dataWrapper.errorCode,dataWrapper.message, { dialog, _ ->
                    fetchRelatedProducts()
                }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.START )
                setOfferSeperatorVisible(true)
            }
        }

    // call back for sponsored products
    private val sponsoredProductsObserver =
        Observer { dataWrapper: DataWrapper<List<ProductModel>> ->
            isPdpAPISCompleted++
            stopTimerForPDP()
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                if (dataWrapper.data.isNullOrEmpty()) {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                }

                ServerSideTrackingHelper.trackProductListExposure(dataWrapper.data, "product-details", AnalyticsScreen.PRODUCT_DETAIL.adobeName, viewModel.pageLoadUaeContextData)
                getMainActivityViewModel().setSponsoredAdsTracker(dataWrapper.data)

                updateFeaturedItemCarousel(dataWrapper.data)
                // Find the featured items list so sponsored ad impressions are tracked on scroll
                binding?.carouselView?.post{
                    val itemCount: Int = binding?.carouselView?.adapter?.itemCount ?: 0
                    // Holders exist only for laid-out positions; any position without one yields
                    // null and is skipped.
                    for (i in 0..itemCount) {
                        val viewHolder = binding?.carouselView?.findViewHolderForAdapterPosition(i) as? CarouselAdapter.VHCarousel
                        val view = viewHolder?.itemView
                        if (view != null) {
                            val textView = view.findViewById<TextView>(R.id.carousel_title).text
                            var headerText : String = Settings.GetSingltone().appContext.getString(R.string.featured_items)
                            // The featured carousel is found only by its title text, so changing
                            // the featured_items string or the carousel title stops impression
                            // tracking.
                            if (textView == headerText) {
                                val rvList = view.findViewById<RecyclerView>(R.id.carousel_list)
                                rvList?.also {
                                    rvSponsoredProducts = rvList
                                    rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int
                                        ) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            // Impressions are checked once scrolling settles, not
                                            // on every scroll frame.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                checkSponsoredAdViewImpression()
                                            }
                                        }
                                    })
                                }
                                // Only the first carousel with a matching title gets a scroll
                                // listener.
                                break
                            }
                        }
                    }
                    // Runs even when no carousel matched, so ads already visible without any
                    // scroll are counted.
                    checkSponsoredAdViewImpression()
                }
                viewModel.sponsoredProductsList = dataWrapper.data
                viewModel.setSponsoredAdsTracker(sponsoredProductsList = dataWrapper.data)
                // Beacon sources are tried in order: universal beacons, then the global tracker,
                // then plain on-load beacons. Only one is sent.
                if (dataWrapper.data.isNotEmpty()) {
                    if (viewModel.isUniversalBeaconsEnabled()) {
                        viewModel.trackSponsoredProductsLoadEvent(placementOnLoadBeacons =
                            viewModel.placementBeaconsLiveData.value?.let { getPlacementOnLoadBeacon(it) })
                    } else if (viewModel.isGlobalBeaconTrackerEnabled()) {
                        viewModel.trackSponsoredProductsLoadEvent(sponsoredProducts = dataWrapper.data)
                    } else {
                        viewModel.trackOnLoadBeacons(dataWrapper.data)
                    }
                }
            } else {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                trackMkpErrorAnalytics(dataWrapper.errorCode,dataWrapper.message)
            }
        }

    private val productOffersObserver =
        Observer { dataWrapper: DataWrapper<List<OfferObject>> ->
            isPdpAPISCompleted++
            getMainActivityViewModel().prodAdapterCallFromPDP = true

            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.updateClippedOffersCount()

                updateOfferListCaroselView();
                refreshCarouselOffer()

            } else {
                binding?.newOfferConstraintlayout?.visibility = View.GONE
                binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
            }
            // Recomputed after both outcomes, since either may remove the offers carousel.
            setSeparatorViewVisibility()
        }

    private val deleteItemFrmListObserver =
        Observer { dataWrapper:  com.dornerel.core.component.data.DataWrapper<out Resource<out Any>> ->
            if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                // updated deleted list in local DB
                getMainActivityViewModel().deleteToMyListSyncDB(viewModel.product.productId)
                updateHorizontalOrCarouselProductCardList()
            } else {
                // Failures are ignored unless custom list v1 is enabled. In that case the item is
                // shown as added again and an alert is raised.
                if (viewModel.isCustomListV1Enabled()) {
                    viewModel.setAddedToProductList(true)
                    Utils.showMyListErrorAlert(dataWrapper.message,viewModel.product.name) {
                        updateHorizontalOrCarouselProductCardList()
                    }
                }
            }
        }

    private val productRatingObserver =
        Observer { dataWrapper:  com.dornerel.core.component.data.DataWrapper<List<SummaryItem>> ->
            isPdpAPISCompleted++
            if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                val summaryItems = dataWrapper.data
                summaryItems?.firstOrNull()?.let { summaryItem ->
                    val reviewCount = summaryItem.reviewCount
                    val isReviewDisplayEligible = summaryItem.isReviewDisplayEligible
                    // Only a case-insensitive "true" enables reviews; null or any other value
                    // disables them.
                    viewModel.setReviewsEnabled(isReviewDisplayEligible?.equals("true", ignoreCase = true) == true)

                    viewModel.setProductReviewCount(reviewCount)
                    // The average rating is stored as a string with one decimal place.
                    viewModel.setProductAvgRating(summaryItem.avgRating.toDouble().roundToDecimals(1).toString())
                }

                // The review summary is shown only when both flags are on.
                if (getMainActivityViewModel().isTestReviewsInPCEnabled() && UtilFeatureFlagRetriever.isTestReviewsEnabled()) {
                    binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.visibility = View.VISIBLE
                    // A null or empty average shows as 0.0 stars.
                    setPDPPDSRatingBar(if (viewModel.productAvgRating.isNotNullOrEmpty()) viewModel.productAvgRating.toDouble() else 0.0)
                } else {
                    binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.visibility = View.GONE
                }
            }
        }

    /**
     * Passes false to checkQuantityUpdate when run.
     */
    private val buttonClickChecker = Runnable {
        checkQuantityUpdate(false)
    }

    private val isBaseVariantTestEnabled by lazy {
        UtilFeatureFlagRetriever.isEnableExtraGrammageTest()
    }
    private var isFreshnessGuaranteeEnabled: Boolean? = false

}
