package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.search.SearchUseCase
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class ProductDetailsViewModel(
    private val searchUseCase: SearchUseCase
) : BaseObservableViewModel() {
    companion object {
      /**
       * Both must be assigned before the first mapping. Reading an unassigned lateinit throws
       * UninitializedPropertyAccessException.
       */
      private lateinit var IMAGE_OLD_DIMENSION_VALUE: String
      private lateinit var IMAGE_NEW_DIMENSION_VALUE: String
    }
    private var snapEligible: Boolean = false
    private var requiresReturn: Boolean = false
    private var pageUid: String? = null
    private var analyticsSearchTerm: String? = null
    private lateinit var product: ProductObject
    private lateinit var _pageState: MutableStateFlow<PdpUiState>

    private fun mapProductDetailFromCatalogProductResponse(
        catalogProduct: CatalogProduct?, product: ProductObject
    ) {
        // A null catalog product leaves the product untouched; otherwise the catalog response
        // overwrites these fields on the passed-in product.
        catalogProduct?.let {
            product.aisleInfo = catalogProduct.aisleInfo
            val productImage: String? = product.getImageUrl(ProductObject.ProductImageDimensions.DETAILS)
            // The details image URL gets its dimension segment swapped. The catalog image URL is
            // used only when the product has no details image.
            val imageUrl: String = productImage?.replace(IMAGE_OLD_DIMENSION_VALUE,
                IMAGE_NEW_DIMENSION_VALUE
            ) ?: catalogProduct.imageUrl ?: ""
            product.setImageLink(imageUrl)
            product.setPromoEndDate(
                ProductParser.getMonthDateYearFormat(catalogProduct.promotion?.promoEndDate)
            )
            // A missing or unparseable price becomes 0.0, for example "3.99" gives 3.99 and "abc"
            // gives 0.0. The same rule applies to pricePer and price.
            val promoPrice: Double = catalogProduct.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
            product.setPromoPrice(promoPrice)
            val pricePer: Double = catalogProduct.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
            product.setPricePer(pricePer)
            val price: Double = catalogProduct.priceInfo?.price?.toDoubleOrNull() ?: 0.0
            product.setPrice(price)
            // A non-numeric display type falls back to 0.
            val displayType = catalogProduct.displayType?.toIntOrNull() ?: 0
            product.setDisplayType(displayType)
            product.setDisplayUnitQuantityText(catalogProduct.displayUnitQuantityText)
            product.setDisplayUnitQuantityTextNew(catalogProduct.unitOfMeasure)
            // Average weight is always cleared, whatever the catalog holds.
            product.setAverageWeight("")
            product.setDisplayEstimateText(catalogProduct.displayEstimateText)
            product.setSellByWeight(catalogProduct.priceInfo?.sellByWeight)
            product.setMaxWeight(catalogProduct.priceInfo?.maxWeight)
            product.setMinWeight(catalogProduct.priceInfo?.minWeight)
            product.setPromoType(catalogProduct.promotion?.promoType)
            product.setPromoText(catalogProduct.promotion?.promoText ?: "")
            product.setPromoDesc(catalogProduct.promotion?.promoDescription ?: "")
            product.setUnitOfMeasure(catalogProduct.unitQuantity)
            product.setProductUpc(catalogProduct.primaryUpc)
            product.setAisleId(catalogProduct.shelf?.id)
            product.setName(catalogProduct.name)
            product.setItemOutOfStock(catalogProduct.isItemOutOfStock)
            product.setDeliveryChannelInventory(catalogProduct.channelInventory?.delivery ?: 0)
            product.setPickupChannelInventory(catalogProduct.channelInventory?.pickup ?: 0)
            product.setInstoreChannelInventory(catalogProduct.channelInventory?.instore ?: 0)
            product.shippingChannelInventory = catalogProduct.channelInventory?.shipping ?: 0
            // The counts above default to 0, so this flag is what tells an absent inventory block
            // apart from zero stock.
            product.setChannelInventoryAvailable(catalogProduct.channelInventory != null)
            product.setPreparationTime(catalogProduct.preparationTime())
            product.setIsMtoProduct(catalogProduct.isMtoProduct())
            product.sellerId = catalogProduct.sellerId
            product.sellerName = catalogProduct.sellerName
            product.bpnId = catalogProduct.bpnId
            // Falls back to the user's preferred store when the catalog gives no store id.
            product.storeId = catalogProduct.storeId ?: getUserPreferences().getStoreId()
            product.setSnapEligible(catalogProduct.snapEligible ?: false)
            product.isProductTrackingDisabled = catalogProduct.isProductTrackingDisabled ?: false
            product.sellerId = catalogProduct.sellerId
            product.sellerName = catalogProduct.sellerName
            product.wineEligible = catalogProduct.wineEligible
            // Held on the view model, not on the product.
            setRequiresReturn(catalogProduct.requiresReturn ?: false)
            product.arProduct = catalogProduct.arProduct ?: false
            // Missing images become an empty list, never null.
            product.productImages = catalogProduct.productImages?.map { it.imageName } ?: emptyList()
            product.healthClaimsAndAllergens = catalogProduct.healthClaimsAndAllergens
            product.prop65WarningIconRequired = catalogProduct.prop65?.prop65WarningIconRequired ?: false

            product.setProp65WarningTypeCD(catalogProduct.prop65?.prop65WarningTypeCD)
            product.setProp65WarningText(catalogProduct.prop65?.prop65WarningText)

            product.setDepartmentName(catalogProduct.department?.name ?: "")
            product.departmentId = catalogProduct.department?.id ?: ""
            product.marketingContent = catalogProduct.marketingContent
            product.details = catalogProduct.details
            product.isHhcProduct = catalogProduct.isHhcProduct ?: false
            product.smartLabelLink = catalogProduct.smartLabelLink ?: ""
            product.recycleInfo = catalogProduct.recycleInfo
            product.setItemSizeQty(catalogProduct.itemSizeQty)
            product.setItemPackageQty(catalogProduct.itemPackageQty)
            product.setItemPackageUOM(catalogProduct.itemPackageUOM)
            product.setSizeTagUnitOfMeasure(catalogProduct.sizeTagUnitOfMeasure)
        }
    }


    /**
     * triggerRelevanceApiCallonPdp
     * Sends the relevance event for the current product once, when the feature flag is on
     * and a search term is present.
     */
    fun triggerRelevanceApiCallonPdp(){
        // The tracker keeps this to one send per bpnId. The id is recorded before the call, so a
        // failed call is not retried.
        if(isFeatureRelevancyPDPPageLoadedFFEnabled() && isNotNullOrEmpty(analyticsSearchTerm) && !getRelevancyPDPPageLoadTracker().contains(product.bpnId)){
            val price = product.getPrice().toString()
            val itemId = product.bpnId.toString()
            val category = product.getAisleId().toString()

            getRelevancyPDPPageLoadTracker().add(itemId)

            val criteoRelevancyData = CriteoRelevancyData(
                null,
                pageUid,
                category,
                itemId,
                price,
                1,
                null
            )
            executeCriteoRelevancyAPI(criteoRelevancyData)
        }
    }

    fun fetchSpotlightHorizontalVideo(){
        if (isPDPHorizontalVideoEnabled()){
            // Runs on the IO dispatcher. The fetch result is not read here.
            doInIo {
                searchUseCase.fetchSpotlightProducts(
                    SpotlightComponentType.SpotlightHorizontalVideoBanner(
                        getProduct().productId,
                        getProduct().aisleId,
                    ),
                    getProduct().isProductTrackingDisabled
                )
            }
        }
    }

    /**
     * Read-only view of the state. `_pageState` must be assigned before this is read.
     */
    val pageState: StateFlow<PdpUiState>
        get() = _pageState

    private fun emitPageState(pageState: PdpUiState) {
        _pageState.value = pageState
    }
}
