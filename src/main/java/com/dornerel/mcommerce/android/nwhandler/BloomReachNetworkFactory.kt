package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.checkout.handler.HandleSponsoredCarousel
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.marketplace.handler.HandleMarketplaceStoreHierarchy
import com.gg.uma.feature.personalization.remoteservices.p13n.HandleShopByAisle
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion

/**
 * Factory class for Bloomreach service handlers
 */
class BloomReachNetworkFactory : BaseFactory<BloomReachNetworkFactory>() {

    /**
     * Fetches Aisle List from Bloomreach.
     *
     * @return [HandleShopByAisle]
     */
    fun fetchAislesList(): HandleShopByAisle {
        // Both casts use as?, so a delegate of the wrong kind becomes null instead of throwing.
        // The handler receives whichever of the two the callback implements, or neither.
        return HandleShopByAisle(delegate = delegate as? NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse>,
            suspendedDelegate = delegate as? NWHandlerBaseNetworkModule.SuspendedDelegate<ShopByAisleResponse>)
    }

    /**
     * Retrieves the marketplace store hierarchy data from the UMA API.
     *
     * @param sellerId Optional. The seller ID. Default is null.
     * @param categoryId Optional. The category ID. Default is null.
     *
     * @return [HandleMarketplaceStoreHierarchy] object
     *
     */
    fun fetchMarketplaceStoreHierarchy(
        sellerId: String? = null,
        categoryId: String? = null
    ): HandleMarketplaceStoreHierarchy {
        // The nullable cast lets a missing callback through as null, but a callback that is not a
        // Delegate throws.
        return HandleMarketplaceStoreHierarchy(
            sellerId = sellerId,
            categoryId = categoryId,
            delegate = delegate as Delegate<ShopByAisleResponse>?
        )
    }

    /**
     * Fetches Product List from Bloomreach.
     *
     * @return [HandleProductsByBloomReach] object
     */
    fun fetchBloomReachProductsList(categoryId: String, startIndex: Int, endIndex: Int, isDeals: Boolean,
                                    sortOption: String?, isBogo: Boolean = false,
                                    isMemberSpecial: Boolean = false,
                                    isAisles: Boolean = false,
                                    departmentName: String?, brand: String?,
                                    nutrition: String?,
                                    adobeVisitorID: String?,
                                    params: MutableMap<String, String>? = null,
                                    sellerId: String? = null,
                                    isFromMarketplace: Boolean? = false,
                                    isFromMto: Boolean = false,
                                    safeCustUuID: String? = null,
                                    isFromWineSearch: Boolean? = false,
                                    searchQuery: String? = null,
                                    facet: Boolean? = false,
                                    pgm: String? = null,
                                    inventoryAvailableParam: String? = null,
                                    widgetId: String? = null,
                                    filterData: String? = null,
                                    wineStoreId: String? = null,
                                    categoryName: String? = null): HandleProductsByBloomReach {
        // Arguments are positional and must follow the handler's constructor order exactly. Many
        // neighbours share a type, so a swap would still compile. The delegate goes last and may
        // be null.
        return HandleProductsByBloomReach(
            categoryId, startIndex, endIndex, isDeals, sortOption, isBogo, isMemberSpecial, isAisles,
            departmentName, brand, nutrition, adobeVisitorID, params, sellerId,
            isFromMarketplace, isFromMto, safeCustUuID, isFromWineSearch, searchQuery, facet, pgm,
            inventoryAvailableParam, widgetId, filterData,wineStoreId, categoryName,
            delegate as NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?
        )
    }

    /**
     * Fetches Similar Products from Bloomreach.
     *
     * @return [HandleSimilarProducts] object
     */
    fun fetchSimilarProducts(productId: String, startIndex: Int, endIndex: Int): HandleSimilarProducts {
        // startIndex and endIndex are passed unchanged. The delegate may be null but must be a
        // Delegate if set.
        return HandleSimilarProducts(
            productId, startIndex, endIndex,
            delegate as Delegate<ProductsByBloomReachResponse>?
        )
    }

    /**
     * For various analytics trigger.
     *
     * @param action: to trigger various analytics track such as viewProduct, viewCategory, Search etc.
     * @param parameters: hashMap to be passed as per the action
     *
     * @return [HandlePixel] object
     */
    fun handlePixel(
        action: HandlePixel.ACTIONS,
        parameters: HashMap<DataKeys, Any>
    ): HandlePixel {
        // No cast is applied, so no callback type is checked here and a null delegate is passed as
        // is.
        return HandlePixel(delegate, action, parameters)
    }
    /**
     * Fetches bloomreach auto complete result
     *
     * @param searchCriteria search criteria
     *
     * @return [HandleAutoCompleteEnhanced] object
     */
    fun handleAutoCompleteEnhanced(searchCriteria:String): HandleAutoCompleteEnhanced {
        // With this nullable cast, no callback gives null and a non-Delegate callback throws.
        return HandleAutoCompleteEnhanced(
            delegate as Delegate<List<Suggestion>>?,
            searchCriteria
        )
    }

    /**
     * Retrieves Sponsored Carousel.
     *
     * @param sponsoredCarouselRequest The request object for the sponsored carousel.
     * @param adobeVisitorID The Adobe visitor ID used to track user-specific data.
    * @return [HandleSponsoredCarousel] The HandleSponsoredCarousel instance.
     *
     */
    fun fetchSponsoredCarousel(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorID: String
    ): HandleSponsoredCarousel {
        // The visitor id is required here, unlike the optional one taken for product lists.
        return HandleSponsoredCarousel(
            sponsoredCarouselRequest,
            adobeVisitorID,
            delegate as Delegate<ProductsByBloomReachResponse>?
        )
    }
}
