package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.productdetail.handler.HandleCatalogProductDetailsV2

/**
 * Each fetch method only builds a new handler from its arguments, unchanged, plus the delegate
 * from getDelegate(). No argument checks happen here.
 */
class CatalogNetworkFactory : BaseFactory<CatalogNetworkFactory>() {

    /**
     * Fetches the list of aisles for the given store id and offer type.
     * @param storeId: Id of the store to fetch aisles for.
     * @param offerType: Offer type to fetch aisles for.
     * @return HandleCatalogAisles
     */
    fun fetchBogoOrClubCardAislesList(storeId : String, offerType : String) : HandleCatalogAisles {
        return HandleCatalogAisles(storeId, offerType, getDelegate())
    }

    /**
     * Fetches the list of promo products for the given store id and promo code.
     * @param storeId: Id of the store to fetch promo products for.
     * @param promoCode: Promo code to fetch products for.
     * @return HandleCatalogPromoProducts
     */
    fun fetchPromoProductsList(storeId : String, promoCode : String) : HandleCatalogPromoProducts {
        return HandleCatalogPromoProducts(storeId, promoCode, getDelegate())
    }

    /**
     * Fetches the list of products for the given bpns or upcs list.
     * @param ids: List of bpns or upcs to fetch the products for
     * @param storeId: Id of the store to fetch the products for.
     * @param requestType: Type of the request.
     * @param isFromGlobalScan: true when the request comes from the global scan.
     * @return HandleBPNOrUPCProducts
     */
    fun fetchBPNOrUPCProductsList(ids : List<String>, storeId : String, requestType : String, isFromGlobalScan : Boolean = false) : HandleBPNOrUPCProducts {
        return HandleBPNOrUPCProducts(
            ids,
            storeId,
            requestType,
            isFromGlobalScan,
            getDelegate()
        )
    }

    /**
     * Fetches the list of products for the given bpns or upcs list, using the default global scan flag.
     * @param ids: List of bpns or upcs to fetch the products for
     * @param storeId: Id of the store to fetch the products for.
     * @param requestType: Type of the request.
     * @return HandleBPNOrUPCProducts
     */
    fun fetchSuspendedBPNOrUPCProductsList(ids : List<String>, storeId : String, requestType : String) : HandleBPNOrUPCProducts {
        // isFromGlobalScan is left out so the handler's default applies. delegate must then be
        // passed by name, because the next positional slot is that flag.
        return HandleBPNOrUPCProducts(
            ids,
            storeId,
            requestType,
            delegate = getDelegate()
        )
    }

    /**
     * Fetch the products of a given department.
     * @param startId: Start index of the product list.
     * @param totalProducts: Count of the product list.
     * @param storeId: Id of the store to fetch the products for.
     * @param departmentId: Department ID of products list to be sought for.
     * @param offerType: Offer type to fetch the products for.
     * @return HandleCatalogProducts
     */
    fun fetchCatalogProductsList (startId: Int, totalProducts: Int, storeId: String, departmentId: String, offerType: String): HandleCatalogProducts {
        // startId and totalProducts pass through unchecked, so zero or negative values reach the
        // handler as given.
        return HandleCatalogProducts(startId, totalProducts, storeId, departmentId, offerType, getDelegate())
    }

    /**
     *
     * @param id: id of the product
     * @param storeId: Id of the store to fetch the product for.
     * @param sellerId: Id of the seller of the product.
     * @param isFromMarketplace: true when the product is a marketplace product.
     * @param isWineWalledGarden: true when the product is from the wine walled garden.
     * @param isMadeToOrderProduct: true when the product is made to order.
     * @return HandleCatalogProductDetails
     */
    fun fetchCatalogProductDetails(
        id: String,
        storeId: String,
        sellerId: String,
        isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean,
        isMadeToOrderProduct: Boolean = false
    ): HandleCatalogProductDetails {

        // isMadeToOrderProduct defaults to false, so callers that omit it fetch the product as not
        // made to order.
        return HandleCatalogProductDetails(
            id,
            storeId,
            sellerId,
            isFromMarketplace,
            isWineWalledGarden,
            isMadeToOrderProduct,
            getDelegate()
        )
    }

    /**
     * channelType, storeIds and bpnIds go to HandleCatalogDeals in that order. Empty lists are not
     * filtered here.
     */
    fun fetchUnavailableItems(channelType: String , storeIds: List<String>, bpnIds:List<String>): HandleCatalogDeals {
        return HandleCatalogDeals(channelType, storeIds, bpnIds,getDelegate())
    }

    /**
     * Unlike fetchCatalogProductDetails, this variant takes no sellerId, and isMadeToOrder has no
     * default, so every caller must pass it.
     */
    fun fetchCatalogProductDetailsV2(
        id: String,
        storeId: String,
        isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean,
        isMadeToOrder: Boolean
    ): HandleCatalogProductDetailsV2 {
        return HandleCatalogProductDetailsV2(
            id,
            storeId,
            isFromMarketplace,
            isWineWalledGarden,
            isMadeToOrder,
            getDelegate()
        )
    }
}
