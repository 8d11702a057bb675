package com.gg.uma.feature.search

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Link
import com.dornerel.unifiedanalytics.model.UAEContextData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModel @Inject constructor(application: Application) : DealsViewModel(application) {

    fun setSellerCarouselData(response: Resource<SellerCarouselResponse?>?, crossSellerResponse : Resource<ProductsByBloomReachResponse?>?) {
        // This shared global state is replaced on every call. sellers becomes null whenever the
        // response or its carousel list is missing.
        SellerGlobalSearchUiModel.sellers = response?.data?.response?.sellerCarouselResponse?.map { it ->
            GlobalSellerUiModel(
                it?.sellerId,
                it?.sellerName,
                Util.addPresetToMkpImageUsingSellerId(it?.sellerId, Util.MKPImagePresetType.SELLER_LOGO),
                it?.products
            )
        }
        SellerGlobalSearchUiModel.searchQuery = getSearchQuery()
        // This stays null if the cross-seller response carries no data.
        SellerGlobalSearchUiModel.numProductsFound = crossSellerResponse?.data?.response?.numFound
        SellerGlobalSearchUiModel.products = parseMkpCrossSellerProducts(crossSellerResponse?.data?.response?.bloomreachProducts)
    }

    private fun parseMkpCrossSellerProducts(products: List<SmartProductInfo>?): List<ProductModel>? {
        // Each SmartProductInfo is modified in place so it carries the current query. A null list
        // is parsed as an empty one.
        val productList = products?.map { item ->
            item.searchTerm = getSearchQuery()
            item
        } ?: emptyList()

        return ProductModel.parseProducts(productList,
            true,
            false,
            false,
            false,
            false,
            MkpCrossSellerSearchProduct(true, true, getSearchQuery(), true))
    }

    // Set the WineCarousel Response into Global Data Class
    fun setWineCarouselData(response: Resource<WineCarouselResponse?>?) {
        // Validation check for Wine Carousel should not get null
        response?.data?.response?.docs?.let {
            WineShopGlobalSearchUiModel.wineDetails = createWineShopUiDataV2(
                it, response.data?.response?.numFound ?: 0
            )
            // Setting Shipping Info for Wine & Wine product card
            WineShopGlobalSearchUiModel.shippingInfo = response.data?.response?.shippingInfo
        }
        // The query is refreshed even when docs are null. In that case wineDetails and
        // shippingInfo keep whatever an earlier call stored.
        WineShopGlobalSearchUiModel.searchQuery = getSearchQuery()
    }

    /**
     * Method to transform data need for the ui
     */
    private fun createWineShopUiDataV2(
        productList: ArrayList<WcDocs>, numFound: Int
    ): List<WineShopProductUiModel> {
        // Initialize count based on item counts
        val count = getWineCarouselProductCount(productList, numFound)
        // Check if there are more items to load
        val isReadMore = numFound > productList.size
        return mutableListOf<WineShopProductUiModel>().apply {
            productList.mapIndexedTo(this) { _, wineShopItem ->
                WineShopProductUiModel(wineShopItem, count, 0)
            }
            // The extra tile is added only when numFound exceeds the docs returned. It uses an
            // empty WcDocs and marker 1, while real tiles use 0, and every tile carries the same
            // count.
            if (isReadMore) {
                // Trailing tile standing for the remaining results
                add(WineShopProductUiModel(WcDocs(), count, 1))
            }
        }
    }

    /**
     * Method to determine the count of products to display
     */
    private fun getWineCarouselProductCount(productList: ArrayList<WcDocs>, numFound: Int): Int {
        // When more results exist than docs were returned, the count is the remainder; otherwise
        // it is the total. For example, numFound 25 with 10 docs gives 15, and numFound 8 with 8
        // docs gives 8.
        return if (numFound > productList.size) {
            numFound.minus(productList.size)
        } else {
            numFound
        }
    }

    fun addMarketplaceProduct(): ProductModel {
        val productObject = ProductObject()
        productObject.productId = "19"
        productObject.price = 6.67
        productObject.pricePer = 1.25
        productObject.sellByWeight = "P"
        productObject.unitOfMeasure = "LB"
        productObject.displayType = 2
        productObject.maxWeight = "3"
        productObject.name =
            "Image + Stepper + Price + PricePer + Title + Sponsored with ProductParse of ProductObject"

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.CART_ITEM)
            .apply {
                itemType = 8
            }
    }

    private fun addWineProduct(): ProductModel {
        val productObject = ProductObject()

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.PRODUCT)
            .apply {
                itemType = 11
            }
    }

    private fun addGoogleAd(): ProductModel {
        val productObject = ProductObject()

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.PRODUCT).apply {
                itemType = 13

            }
    }

    override fun onClick(dataModel: Any) {
        if (dataModel is AEMZoneUiModel) {
            handleCommonCTALinkTypeClick(
                dataModel
            )
        }
    }

    /**
     * View-id checks run before type checks, so a matching id wins regardless of the model. The
     * spotlight branches are reached only when the model is neither a GlobalSellerUiModel nor an
     * AEMZoneUiModel.
     */
    override fun onClick(view: View, dataModel: Any?) {
        if (view.id == R.id.txt_search_result || view.id == R.id.txt_find_more) {
            getScreenNavigationLiveData().value = ScreenNavigation(
                3055, Bundle().apply {
                    // The flag is true only for txt_search_result; txt_find_more sends false.
                    putBoolean("isFromGlobalCrossSellerSearch",view.id == R.id.txt_search_result)
                    putString("searchQuery", getSearchQuery())
                }
            )
        } else if(view.id == R.id.tv_click_text){
            getScreenNavigationLiveData().value =
                ScreenNavigation(3071)
        }else if(view.id == com.dornerel.pharmacy.R.id.itemParentLayout){
            getScreenNavigationLiveData().value =
                ScreenNavigation(3072)
        }else if (dataModel is GlobalSellerUiModel){
            fetchAndNavigateToSellerLandingScreen(dataModel)
        } else if (dataModel is AEMZoneUiModel){
            // AEMZoneUiModel clicks are acted on here only for the Google banner view; other views
            // fall through untouched.
            if (view.id == R.id.cv_ultra_skinny_banner_google) {
                val dataModels = if (dataModel is AEMZoneUiModel) dataModel as AEMZoneUiModel else null
                dataModels?.let {
                    // The ad click is reported before the CTA navigation is handled.
                    it.googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(
                        it
                    )
                }
            }
        }else if(view.id == R.id.lyt_spotlight_header){
            val dataModel1 = dataModel as? SpotlightUiModel
            dataModel1?.let { spotlightUiModel ->
                if(isGlobalBeaconTrackerEnabled()) {
                    trackPlacementBeaconAdClick(spotlightUiModel.placementBeacons?.placementOnClickBeacon)
                } else {
                    trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
                }
                spotlightUiModel.banner?.let { spotlightBanner ->
                    handleSpotlightCTALinkTypeClick(spotlightBanner)
                }
            }

        } else if (view.id == R.id.lyt_spotlight_banner) {
            val dataModel1 = dataModel as? ProductModel
            dataModel1?.let {
                    // Navigation is set before click tracking runs. A null product id is sent as
                    // an empty string.
                    getScreenNavigationLiveData().value =
                        ScreenNavigation(4012, Bundle().apply {
                            putString("SPOTLIGHT_HEADER_PRODUCT_ID", it.id ?: "")
                        })
                if(isGlobalBeaconTrackerEnabled()){
                    trackSponsoredProductAdClick(beacon = it.eventTracking?.beacons?.onClickBeacon)
                }
                else {
                    trackCriteoOnClickBeacon(it.eventTracking)
                }
            }
        }
    }

    override fun onClick(pos: Int, view: View?) {
        // The parent handling runs first, then a close tap publishes the carousel position.
        super.onClick(pos,view)
        when (view?.id) {
            R.id.close_carousel -> {
                crossSellCarouselCloseClicked.value = pos
            }
        }
    }

    fun handleSpotlightCTALinkTypeClick(
        dataModel: SpotlightBanner) {

        val liveData = getNavigateToNextScreen()

        var bundle = Bundle()

        // This match is case-sensitive, unlike the "appscreen" check below. A default title is
        // filled in only when none is present.
        if(dataModel?.ctaLinkType.equals("aisles")){
            if (dataModel.ctaLandingPageTitle.isNullOrEmpty()){
                dataModel?.ctaLandingPageTitle = Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        var pushsection = ""
        // For appscreen links the section comes from the link's query; for other types it is the
        // link type itself.
        if (dataModel?.ctaLinkType != null && (dataModel?.ctaLinkType.equals(
                "appscreen",
                true
            ))
        ) {
                pushsection = dataModel?.ctaLink?.query ?: ""
                bundle.putString("pushsection", pushsection)
        }
        else {
            pushsection = dataModel?.ctaLinkType ?: ""
            bundle.putString("pushsection", pushsection)
        }

        // For "productdetails" a direct screen navigation is emitted, and the deeplink navigation
        // below is still posted as well.
        when (pushsection) {
            "productdetails" -> getScreenNavigationLiveData().value =
                ScreenNavigation(4012, Bundle().apply {
                    putString("SPOTLIGHT_HEADER_PRODUCT_ID", dataModel?.ctaLink?.query ?: "")
                })

            else-> bundle.putParcelable("productModel", dataModel as Parcelable)
        }

        val user = UserPreferences(Settings.GetSingltone().appContext)
        bundle.putString("selectedStoreId", user.getStoreId())
        // These names are matched exactly, while "couponevent" is compared after lowercasing.
        if (pushsection == "landing-page" || pushsection == "aemlandingpage") {
            bundle.putParcelable("aem_landing_page_data", AEMZoneDataMapper().parseSpotlightBannerToAemModel(dataModel) as Parcelable)
        }
        if (pushsection.lowercase() == "couponevent") {
            bundle.putString("data_model", dataModel?.ctaLink?.query ?: "")
        }

        // postValue delivers later and may be called off the main thread. The direct value
        // assignments in this class must run on the main thread.
        liveData.postValue(ScreenNavigation(R.id.navigate_using_deeplink_map, bundle))

        val map2: HashMap<String, String> = HashMap()
        map2["sf.mediaplacement"] = "spotlight-banner#sponsored#z01#sp01"
        AdobeAnalytics.setDeeplinkAnalyticsMap(map2)
    }

    // banner id used for bannerClicked in uacp
    private var bannerId: String? = ""
    /**
     * This must be assigned before a merch banner click is tracked. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uaeContextData: UAEContextData

    fun updateUaeContextDataForMerchBannerClick(bnrTitle: String) {
        // A fresh id per click makes each event distinct, sent as "bannerClicked|<title>:<uuid>".
        bannerId = UUID.randomUUID().toString()
        uaeContextData.event = Event("pageAction", "", "banner-clicked")
        uaeContextData.link = Link("bannerClicked|" + bnrTitle + ":" + bannerId)
        ServerSideTagAgent.trackState(uaeContextData)
    }
}
