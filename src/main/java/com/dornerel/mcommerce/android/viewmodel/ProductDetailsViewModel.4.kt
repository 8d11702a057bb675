package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductDetailsViewModel : BaseObservableViewModel() {

    companion object {
        private const val TAG = "ProductDetailsViewModel"
    }

    lateinit var product: ProductObject
    private lateinit var offerRepository: OfferRepository
    private lateinit var productRepository: ProductListRepository
    private lateinit var productsRelatedLiveData: MutableLiveData<DataWrapper<List<ProductModel>>>
    lateinit var placementBeaconsLiveData: MutableLiveData<PlacementBeacons>
    private lateinit var coroutineThread: CoroutineDispatcher

    private var productList: List<ProductModel> = listOf()
    private var isFromMarketplace = false

    fun fetchOffersSuspend() {
        viewModelScope.launch(coroutineThread) {
            // Without a UPC nothing is posted, and productOffersLiveData keeps its previous value.
            val productUpc = product.productUpc ?: run {
                LogAdapter.debug(TAG, "Product Upc does not exist. showing offers will be ignored")
                return@launch
            }
            var offerList: MutableList<OfferObject> = offerRepository.getOffersByUpcSuspend(
                productUpc,
                ProductObject.isBogoAvailable(product),
                product.promoText,
                product.promoDesc
            )

            // The offers returned by the repository are changed in place and then collected into a
            // new mutable list.
            offerList = offerList.mapTo(mutableListOf()) { offer ->
                offer.apply {
                    this.productId = product.productId
                    this.productImageUrl = product.getImageUrl(
                        ProductObject.ProductImageDimensions.CARD
                    )
                    this.productUpc = product.productUpc
                    // CMS BOGO offers take their title and end dates from the product. The endDate
                    // is the promoEndDate parsed as "MM/dd/yy" into a long, stored as text.
                    if(isCMSBogo){
                        this.title = product.name
                        this.cmsBogoEndDate = product.promoEndDate
                        this.endDate = TimeUtil.getTimeInLongFromString(
                            product.promoEndDate,
                            "MM/dd/yy"
                        ).toString()
                    }
                }
            }

            productOffersLiveData.postValue(
                DataWrapper(
                    offerList,
                    if(offerList.isEmpty()) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS
                )
            )
        }
    }

    fun pdpTracking(pdpTrackScreen: String) {
        val pageName = HashMap<String?, Any?>()
        when(pdpTrackScreen) {
            "View-All" -> {
                PDPAdobeAnalytics.pdpTrackAction("cta:pdp|view-all", pageName)
            }
            "Details" -> {
                if(isFromMarketplace) MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_EXPAND_DETAILS")
                else  PDPAdobeAnalytics.pdpTrackAction("cta:pdp|footer-details", pageName)
             }
            "Ingredients" -> {
               if(isFromMarketplace) MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_EXPAND_INGREDIENTS")
               else PDPAdobeAnalytics.pdpTrackAction("cta:pdp|footer-ingredients", pageName)
            }
            "Prop-65-Warning" -> {
                PDPAdobeAnalytics.pdpTrackAction("cta:pdp|prop-65-warning", pageName)
            }
            else -> {}
        }
    }

    /**
     * Returns false and requests nothing when the product has no ID. Otherwise, results arrive
     * through productsRelatedLiveData.
     */
    fun fetchRelatedProducts(): Boolean {
        product.productId?.let {
            productRepository.getSimilarProducts(productsRelatedLiveData, it, 0, 10)
        } ?: run {
            LogAdapter.warning(TAG, "Product ID does not exist. showing Related products will be ignored")
            return false
        }
        return true
    }

    fun fetchFeaturedItems(): Boolean {
        // Both the product ID and the aisle ID are required; if either is missing, nothing is
        // requested.
        return if (!isNotNullOrEmpty(this.product.productId) ||
            !isNotNullOrEmpty(this.product.aisleId)
        ) {
            LogAdapter.warning(
                TAG,
                "Product ID does not exist. showing Featured Items will be ignored"
            )
            false
        } else {
            // The result arrives through sponsoredProductsLiveData. The true returned below only
            // means the request was started.
            doInIo {
                productRepository.getSponsoredProducts(
                    sponsoredProductsLiveData,
                    this@ProductDetailsViewModel.product.productId,
                    ((Settings.getBpnsIds() ?: emptyList()) + this@ProductDetailsViewModel.product.productId)
                        .joinToString(separator = ","),
                    this@ProductDetailsViewModel.product.aisleId,
                    placementBeaconsLiveData = this@ProductDetailsViewModel.placementBeaconsLiveData
                )
            }
            true
        }
    }

    /**
     * Verify whether the sponsored ad at [position] is already viewed or not
     *
     * @param position Integer param denoting target ad position in the product list
     *
     * @return Boolean specifying whether the target ad is yet to be viewed.
     */
    fun isSponsoredAdNotViewed(position: Int): Boolean {
       return if (productList.size > position) {
           val model = productList[position]
           if (!model.showSponsored) return false
           // A position counts as not viewed only when its beacon ID was registered by
           // setSponsoredAdsTracker and is still false. Unregistered IDs give null and count as
           // viewed, so no impression is sent for them.
           val value = sponsoredAdsImpressionTracker[model.onViewBeaconId]
           (value != null && !value)
        } else false
    }

    /**
     * Send "load" event to trackers
     *
     * @param items The products whose sponsored entries are reported
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val adIdList = ArrayList<String>()
        val promos = items.filter {
            it.showSponsored
        }

        promos.forEach {
            it.eventTracking?.beacons?.onLoadBeacon?.let { adId ->
                adIdList.add(beaconIdWithoutKey(adId, "rm?rm_e="))
            }
        }
        // The load API is called only when at least one sponsored item carries an onLoadBeacon.
        if (adIdList.isNotEmpty()) {
            executeCriteoAdLoadAPI(adIdList)
        }
    }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    fun trackSponsoredProductsLoadEvent(
        productModels: List<ProductModel> = listOf(),
        placementBeacon: String? = null
    ) = doInIo {
        trackSponsoredProductsLoad(placementBeacon, productModels, this@ProductDetailsViewModel)
    }

    /**
     * Initialize [sponsoredAdsImpressionTracker] with onViewBeacon IDs and their track status
     *
     * @param items The products whose sponsored entries are tracked
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        val promos = items.filter {
            it.showSponsored
        }
        promos.forEach {
            val impressionTrackerId = it.onViewBeaconId
            // Existing entries are left alone, so a reload of the same items does not turn an ad
            // already marked viewed back to false.
            if (impressionTrackerId != null && !sponsoredAdsImpressionTracker.containsKey(impressionTrackerId)) {
                sponsoredAdsImpressionTracker[impressionTrackerId] = false
            }
        }


    }

    /**
     * Send "seen" event to trackers for the sponsored ad at [position]
     *
     * @param position Integer param denoting target ad position in the product list
     *
     */
    fun trackSponsoredAdImpression(position: Int) {
        // A position past the end of the product list is ignored, and no impression is sent.
        if (productList.size <= position) return

        productList[position].eventTracking?.beacons?.onViewBeacon?.let {
            executeCriteoAdImpressionAPI(beaconId(it, "rm?"))
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        if (isGlobalBeaconTrackerEnabled) {
            criteoAdUseCase.onAdViewed(adId, AdScreen.PDP)
        } else {
            // Only this branch marks the local map entry as viewed. With the global beacon tracker
            // enabled, the entry keeps its current value.
            sponsoredAdsImpressionTracker[adId] = true
            criteoAdRepo.onAdViewed(adId)
        }
    }

    /**
     * Reset every entry of sponsoredAdsImpressionTracker to not viewed.
     */
     fun resetSponsoredTrackMap() {
        // Keys are kept and only their values change, so every registered ad can report an
        // impression again.
        sponsoredAdsImpressionTracker.forEach {
            sponsoredAdsImpressionTracker[it.key] = false
        }
    }


}
