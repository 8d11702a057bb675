/*
 * Converts parsed search and carousel payloads into the models used by wine-shop, seller,
 * Bloomreach-product and spotlight carousels, and fills analytics context objects from search
 * results. Every function is a stateless transform on a singleton, so calls need no order and
 * share no state. Carousel data flows from a response's docs through private helpers
 * (getSellerList into getSellerProductItem, or getWineDocsList) into new model objects. The
 * analytics builders follow one pattern: build one Impression per product, then copy query,
 * filter, sort, counts and the caller's offset and type onto the context's search section, which
 * is written only when it is non-null.
 */
package com.gg.uma.feature.search.datamapper

import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.model.ChannelEligibility
import com.gg.uma.feature.marketplace.model.ChannelInventory
import com.gg.uma.feature.marketplace.model.ProductsItem
import com.gg.uma.feature.marketplace.model.Response
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.Docs
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WcResponse
import com.gg.uma.feature.wineshop.uimodel.WcShippingInfo
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.setCarouselSectionTitle
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.unifiedanalytics.model.Impression
import com.dornerel.unifiedanalytics.model.UAEContextData

import okhttp3.internal.toImmutableList

/**
 * Holds no fields; each function builds new objects from its arguments and keeps nothing between
 * calls.
 */
object SearchCarouselDataMapper {
    /**
     * Transform the [CarouselResponse] to [WineCarouselResponse]
     * @param carouselResponse [CarouselResponse] which has to be transformed
     */
    fun transformCarouselResponseToWineCarouselResponse(carouselResponse: CarouselResponse): WineCarouselResponse? {
        // Yields null when the carousel has no response; a null docs list becomes empty, so a
        // response without docs still produces a WcResponse whose docs list is empty. The helper's
        // result is copied into a new ArrayList for the docs field.
        return carouselResponse.response?.run {
            WineCarouselResponse(
                WcResponse(
                    numFound = numFound,
                    start = start,
                    shippingInfo = WcShippingInfo(shippingInfo = shippingInfo),
                    isExactMatch = isExactMatch,
                    docs = ArrayList(getWineDocsList(docsList = docs.orEmpty()))
                )
            )
        }
    }

    /**
     * Transform the [CarouselResponse] to [SellerCarouselResponse]
     * @param carouselResponse [CarouselResponse] which has to be transformed
     */
    fun transformCarouselResponseToMKPCarouselResponse(
        carouselResponse: CarouselResponse
    ): SellerCarouselResponse? {
        // Same null rules as the wine transform: no response gives null, and missing docs give an
        // empty seller list.
        return carouselResponse.response?.run {
            SellerCarouselResponse(
                Response(
                    isExactMatch = isExactMatch,
                    sellerCarouselResponse = getSellerList(docs = docs.orEmpty())
                )
            )
        }
    }

    /**
     * Transform the [CarouselResponse] of Bloomreach carousel to [ProductsByBloomReachResponse]
     * @param carouselResponse [CarouselResponse] which has to be transformed
     */
    fun transformCarouselResponseToMKPProductsByBloomReachResponse(carouselResponse: CarouselResponse): Resource<ProductsByBloomReachResponse?> {
        // Unlike the two transforms above, this always returns success, even when the carousel has
        // no response; the mapped fields then stay null and bloomreachProducts is null rather than
        // empty.
        return ProductsByBloomReachResponse().run {
            // The new Response must be assigned first, because the lines below write through
            // response?. and would silently skip every field if it were still null.
            response = com.dornerel.mcommerce.android.model.searchentities.Response()
            pgmName = carouselResponse.pgmName
            response?.isExactMatch = carouselResponse.response?.isExactMatch
            response?.numFound = carouselResponse.response?.numFound
            response?.start = carouselResponse.response?.start
            // Each doc becomes one SmartProductInfo; identity and tracking values go through the
            // constructor, and the remaining fields are copied one by one in apply, keeping the
            // docs order.
            response?.bloomreachProducts = carouselResponse.response?.docs?.map { docs ->
                SmartProductInfo(
                    sellerId = docs.sellerId,
                    substitutionPreference = docs.substitutionPreferenceV2(),
                    pageImpressionId = docs.pageImpressionId(),
                    agreementId = docs.agreementId(),
                    featuredProductId = docs.featuredProductId(),
                    searchTerm = docs.searchTerm(),
                    sellerName = docs.sellerName
                ).apply {
                    price = docs.price
                    basePrice = docs.basePrice
                    pricePer = docs.pricePer
                    name = docs.name
                    pid = docs.pid
                    upc = docs.upc
                    id = docs.id
                    featured = docs.featured
                    inventoryAvailable = docs.inventoryAvailable
                    pastPurchased = docs.pastPurchased
                    restrictedValue = docs.restrictedValue
                    salesRank = docs.salesRank
                    promoEndDate = docs.promoEndDate
                    displayType = docs.displayType
                    aisleId = docs.aisleId
                    aisleName = docs.aisleName
                    departmentName = docs.departmentName
                    shelfName = docs.shelfName
                    unitOfMeasure = docs.unitOfMeasure
                    sellByWeight = docs.sellByWeight
                    averageWeight = docs.averageWeight
                    unitQuantity = docs.unitQuantity
                    displayUnitQuantityText = docs.displayUnitQuantityText
                    displayEstimateText = docs.displayEstimateText
                    // A missing previous-purchase quantity is stored as 0 rather than null;
                    // triggerQuantity below gets the same default.
                    previousPurchaseQty = docs.previousPurchaseQty ?: 0
                    maxPurchaseQty = docs.maxPurchaseQty
                    prop65WarningIconRequired = docs.prop65WarningIconRequired
                    // These four flags are stored as text; toString on a nullable value gives
                    // "true", "false" or the text "null", never a null reference.
                    arProduct = docs.isArProduct.toString()
                    mtoProduct = docs.isMtoProduct.toString()
                    isCustomizable = docs.customizable.toString()
                    inStoreShoppingElig = docs.inStoreShoppingElig.toString()
                    preparationTime = docs.preparationTime
                    triggerQuantity = docs.triggerQuantity ?: 0
                    channelEligibility = docs.channelEligibility
                    channelInventory = docs.channelInventory
                    wineEligible = docs.wineEligible
                    productReview = docs.productReview
                    promoType = docs.promoType
                    sellerId = docs.sellerId
                    sellerName = docs.sellerName
                }
            }
            // Wraps the filled object; there is no error path here, so callers always receive
            // success.
            Resource.success(this)
        }
    }

    /**
     * Transform [ProgramSearchResponse] to [UAEContextData] for analytics
     *
     * @param data Parsed search response such as program or carousel response
     * @param offset total number of items loaded
     * @return [UAEContextData] to be sent to the analytics with search
     */
    fun transformProgramSearchResponseToUaeContextData(
        data: ProgramSearchResponse,
        offset: Int,
        analyticsType: String
    ): UAEContextData {
        // Impressions are collected before the search section is touched, so they can be attached
        // in one assignment.
        return UAEContextData().apply {
            val impressions = arrayListOf<Impression>()
            // One grid Impression per Bloomreach product. outOfStock is true only when
            // inventoryAvailable is exactly "0": "0" gives true, "3" gives false, and null
            // inventory leaves it null. A missing product list adds nothing.
            impressions.addAll(data.primaryProducts?.response?.bloomreachProducts?.map {
                Impression(
                    productId = it.id,
                    buyAgain = it.pastPurchased,
                    outOfStock = it.inventoryAvailable?.let { inventory ->
                        inventory == "0"
                    },
                    isSponsoredResult = it.featured,
                    isMarketPlace = it.isMarketplaceItem,
                    viewType = "grid"
                )
            } ?: listOf())
            // Runs only if UAEContextData supplies a non-null search section; otherwise every
            // field below is skipped and the context goes out without search data.
            search?.apply {
                // An empty list is stored as null, so a search with no products sends no
                // impressions field at all.
                this.impressions = impressions.takeIf { it.isNotEmpty() }
                apiSearchTerm = data.primaryProducts?.response?.miscInfo?.query
                filter = data.primaryProducts?.response?.miscInfo?.filter
                orderBy = data.primaryProducts?.response?.miscInfo?.sort
                this.offset = offset
                // Sent as the text "false" for every call from this mapper.
                autoSearchFlag = "false"
                internalSearchTerm = data.primaryProducts?.response?.miscInfo?.query
                resCnt = data.primaryProducts?.response?.numFound?.toString()
                this.type = analyticsType
                // Holds the query length as text, e.g. query "milk" gives "4"; a null query gives
                // the text "null" because toString is called on the nullable length.
                typedSearchCount = data.primaryProducts?.response?.miscInfo?.query?.length.toString()
                typedSearchTerm = data.primaryProducts?.response?.miscInfo?.query
            }
        }
    }

    /**
     * Transform [CarouselResponse] to [UAEContextData] for analytics
     *
     * @param carouselResponse Parsed carousel response
     * @param offset total number of items loaded
     * @return [UAEContextData] to be sent to the analytics with search
     */
    fun transformPgmListResponseToUaeContextData(
        carouselResponse: CarouselResponse?,
        offset: Int,
        analyticsType: String
    ): UAEContextData {
        // Mirrors the program-search builder but reads the carousel's docs and tags each
        // impression as "carousel". A null carouselResponse is accepted and yields no impressions
        // and null search fields.
        return UAEContextData().apply {
            val impressions = arrayListOf<Impression>()
            // Same outOfStock rule as above: true only for inventory "0", null when inventory is
            // missing.
            impressions.addAll(carouselResponse?.response?.docs?.map {
                Impression(
                    productId = it.id,
                    buyAgain = it.pastPurchased,
                    outOfStock = it.inventoryAvailable?.let { inventory ->
                        inventory == "0"
                    },
                    isSponsoredResult = it.featured,
                    isMarketPlace = it.isMarketplaceItem,
                    viewType = "carousel"
                )
            } ?: listOf())
            search?.apply {
                // Empty impressions again become null rather than an empty list.
                this.impressions = impressions.takeIf { it.isNotEmpty() }
                apiSearchTerm = carouselResponse?.response?.miscInfo?.query
                filter = carouselResponse?.response?.miscInfo?.filter
                orderBy = carouselResponse?.response?.miscInfo?.sort
                this.offset = offset
                autoSearchFlag = "false"
                internalSearchTerm = carouselResponse?.response?.miscInfo?.query
                resCnt = carouselResponse?.response?.numFound?.toString()
                this.type = analyticsType
                // Same length-as-text rule: a query of 5 characters gives "5", a missing query
                // gives "null".
                typedSearchCount = carouselResponse?.response?.miscInfo?.query?.length.toString()
                typedSearchTerm = carouselResponse?.response?.miscInfo?.query
            }
        }
    }

    /**
     * Transform [WineShopSearchResponse] to [UAEContextData] for analytics
     *
     * @param data Parsed wine shop search response
     * @param offset total number of items loaded
     * @return [UAEContextData] to be sent to the analytics with search
     */
    fun transformWineSearchResponseToUaeContextData(
        data: WineShopSearchResponse,
        productList: List<ProductModel?>,
        offset: Int,
        analyticsType: String
    ): UAEContextData {
        // Differs from the two builders above: impressions are built inside the search section and
        // are assigned even when empty, so an empty result sends an empty list instead of null.
        return UAEContextData().apply {
            search?.apply {
                val impressions = arrayListOf<Impression>(
                )
                impressions.addAll(
                    data.response?.docs?.map {
                        // One grid Impression per wine doc, with outOfStock true only when
                        // inventory is exactly "0".
                        Impression(
                            productId = it.id,
                            buyAgain = it.pastPurchased,
                            outOfStock = it.inventoryAvailable?.let { inventory ->
                                inventory == "0"
                            },
                            isSponsoredResult = it.featured,
                            isMarketPlace = it.isMarketplaceItem,
                            viewType = "grid"
                        )
                    } ?: listOf()
                )
                this.impressions = impressions
            }
            // Each field below is written through its own safe call, so a null search section
            // skips all of them, just as with the apply block above.
            search?.apiSearchTerm = data.response?.miscInfo?.query
            search?.filter = data.response?.miscInfo?.filter
            search?.orderBy = data.response?.miscInfo?.sort
            search?.offset = offset
            search?.autoSearchFlag = "false"
            search?.internalSearchTerm = data.response?.miscInfo?.query
            search?.resCnt = data.response?.numFound?.toString()
            search?.type = analyticsType
            // Length of the query as text, or "null" when no query came back.
            search?.typedSearchCount = data.response?.miscInfo?.query?.length.toString()
            search?.typedSearchTerm = data.response?.miscInfo?.query
        }
    }

    /**
     * Transform [ProductsByBloomReachResponse] to [UAEContextData] for analytics
     *
     * @param data Parsed wine search response from the GRS API
     * @param offset total number of items loaded
     * @return [UAEContextData] to be sent to the analytics with search
     */
    fun transformWineSearchResponseToUaeContextDataWithGRSApi(
        data: ProductsByBloomReachResponse,
        productList: List<ProductModel?>,
        offset: Int,
        analyticsType: String
    ): UAEContextData {
        // Same shape as the wine-shop builder, but impressions come from the GRS response's
        // bloomreachProducts; empty results still send an empty impressions list.
        return UAEContextData().apply {
            search?.apply {
                val impressions = arrayListOf<Impression>(
                )
                impressions.addAll(
                    data.response?.bloomreachProducts?.map {
                        // outOfStock follows the same rule: "0" gives true, any other value false,
                        // missing inventory null.
                        Impression(
                            productId = it.id,
                            buyAgain = it.pastPurchased,
                            outOfStock = it.inventoryAvailable?.let { inventory ->
                                inventory == "0"
                            },
                            isSponsoredResult = it.featured,
                            isMarketPlace = it.isMarketplaceItem,
                            viewType = "grid"
                        )
                    } ?: listOf()
                )
                this.impressions = impressions
            }
            // Skipped entirely when the context has no search section.
            search?.apiSearchTerm = data.response?.miscInfo?.query
            search?.filter = data.response?.miscInfo?.filter
            search?.orderBy = data.response?.miscInfo?.sort
            search?.offset = offset
            search?.autoSearchFlag = "false"
            search?.internalSearchTerm = data.response?.miscInfo?.query
            search?.resCnt = data.response?.numFound?.toString()
            search?.type = analyticsType
            search?.typedSearchCount = data.response?.miscInfo?.query?.length.toString()
            search?.typedSearchTerm = data.response?.miscInfo?.query
        }
    }

    /**
     * Joins its arguments with " > ", e.g. join("Wine", "Red") gives "Wine > Red"; no arguments
     * give an empty string.
     */
    private fun join(vararg args: String) = args.joinToString(" > ")

    /**
     * Converts a list of [Docs] into a list of [SellerCarouselResponseItem]
     *
     * @param docs - The list of seller [Docs] from the carousel response
     */
    private fun getSellerList(
        docs: List<Docs>
    ) = docs.map {
        // One item per seller doc, carrying the seller's id, name and count plus its nested
        // products; the mapped list then passes through toImmutableList before being returned.
        SellerCarouselResponseItem(
            sellerId = it.sellerId,
            sellerName = it.sellerName,
            count = it.count,
            products = getSellerProductItem(it.products)
        )
    }.toImmutableList()

    /**
     * Helper function to convert products list into [ProductsItem]
     *
     * @param docs - The products of a seller [Docs]
     */
    private fun getSellerProductItem(docs: List<Docs?>?): List<ProductsItem> {
        // A null products list gives an empty list. A null entry still yields a ProductsItem, with
        // every field null but with non-null ChannelEligibility and ChannelInventory wrappers.
        return docs?.map {
            // Fields are passed by name, so their order here does not matter. The channel
            // inventory values are turned into text with toString, so a missing count becomes the
            // text "null", while channel eligibility keeps its nullable values.
            ProductsItem(
                featured = it?.featured,
                arProduct = it?.isArProduct,
                promoEndDate = it?.promoEndDate,
                preparationTime = it?.preparationTime,
                sellerName = it?.sellerName,
                pid = it?.pid,
                pricePer = it?.pricePer,
                shelfName = it?.shelfName,
                aisleId = it?.aisleId,
                prop65WarningIconRequired = it?.prop65WarningIconRequired,
                sellerId = it?.sellerId,
                price = it?.price,
                isMarketplaceItem = it?.isMarketplaceItem,
                algoType = it?.algoType,
                inventoryAvailable = it?.inventoryAvailable,
                sellByWeight = it?.sellByWeight,
                aisleName = it?.aisleName,
                id = it?.id,
                salesRank = it?.salesRank,
                channelEligibility =
                ChannelEligibility(
                    delivery = it?.channelEligibility?.isDeliveryAvailable,
                    inStore = it?.channelEligibility?.isInStoreAvailable,
                    pickUp = it?.channelEligibility?.isPickupAvailable
                ),
                pastPurchased = it?.pastPurchased,
                basePrice = it?.basePrice,
                displayEstimateText = it?.displayEstimateText,
                departmentName = it?.departmentName,
                unitOfMeasure = it?.unitOfMeasure,
                upc = it?.upc,
                isMtoProduct = it?.isMtoProduct,
                displayType = it?.displayType,
                displayUnitQuantityText = it?.displayUnitQuantityText,
                unitQuantity = it?.unitQuantity,
                channelInventory =
                ChannelInventory(
                    delivery = it?.channelInventory?.delivery.toString(),
                    instore = it?.channelInventory?.instore.toString(),
                    pickup = it?.channelInventory?.pickup.toString()
                ),
                name = it?.name,
                restrictedValue = it?.restrictedValue,
                averageWeight = it?.averageWeight
            )
        } ?: listOf()
    }

    /**
     * Helper function to create [WcDocs]
     *
     * @param docsList - List of Docs from Carousel response
     */
    fun getWineDocsList(

        docsList: List<Docs>
    ): List<WcDocs> {
        // Builds one WcDocs per doc in input order; an empty input gives an empty list.
        return ArrayList<WcDocs>().apply {
            for (docs in docsList) {
                // Arguments are positional, so their order must match the WcDocs constructor
                // exactly; swapping two values of the same type would still compile but put data
                // in the wrong fields.
                add(
                    WcDocs(
                        docs.name, docs.pid, docs.upc, docs.id, docs.featured, docs
                            .inventoryAvailable, docs.pastPurchased, docs.restrictedValue, docs
                            .salesRank, docs.price, docs.promoEndDate, docs
                            .basePrice, docs.pricePer, docs.displayType, docs
                            .aisleId, docs.aisleName, docs.departmentName, docs.shelfName,
                        docs.unitOfMeasure, docs
                            .sellByWeight, docs.averageWeight, docs.unitQuantity, docs
                            .displayUnitQuantityText, docs.displayEstimateText, docs
                            .previousPurchaseQty, docs.maxPurchaseQty, docs
                            .prop65WarningIconRequired,
                        docs.isArProduct, docs.isMtoProduct,
                        docs.customizable, docs.inStoreShoppingElig,
                        docs.preparationTime, docs.isMarketplaceItem,
                        docs.algoType, docs.triggerQuantity,
                        docs.channelEligibility, docs.channelInventory,
                        docs.wineEligible, docs.productReview, docs.promoType
                    )
                )
            }
        }
    }

    /**
     * Transforms a [SpotlightResponse] into a [SpotlightUiModel] by parsing the products
     * and adding carousel section title for special carousel ads.
     *
     * @param spotlightResponse The raw response from the spotlight ad API
     * @param isForComposeView Whether this is for compose view (true) or traditional view (false)
     * @return SpotlightUiModel with spotlight banner data, placement beacons, and parsed products,
     *         or null if there are no products
     */
    @Suppress("UNCHECKED_CAST")
    fun transformSpotlightResponseToUiModel(
        spotlightResponse: SpotlightResponse?,
        isForComposeView: Boolean = false
    ): SpotlightUiModel? {
        // docs is null when there is no response or when docs is not a List. Because of type
        // erasure, the as? cast checks only that the value is a List, not what its elements are,
        // which is why the unchecked-cast warning is suppressed.
        val docs = (spotlightResponse?.response?.docs
            .takeIf { spotlightResponse?.response != null } as? List<SmartProductInfo>)
        // A null docs list ends the chain and the function returns null; otherwise the docs are
        // parsed into product models.
        return docs?.let {
            ProductModel.parseProducts(
                products = docs
            ).apply {
                // Every parsed product is changed in place before the list is used.
                forEach {
                    // Only the non-compose view gets the spotlight banner layout; compose callers
                    // keep whatever uiType parsing set.
                    if (!isForComposeView) {
                        it.uiType = R.layout.product_spotlight_banner
                    }
                    // Set for every product, whatever isForComposeView is.
                    it.itemType = 20
                }
            }.also { it.setCarouselSectionTitle("spotlight-banner") }
        }?.let {
            // Banner and beacons are read again from the response, so they may be null even when
            // products exist.
            SpotlightUiModel(
                banner = spotlightResponse?.response?.spotlightBanner,
                placementBeacons = spotlightResponse?.response?.placementBeacons,
                productList = it
            )
        }
    }
}
