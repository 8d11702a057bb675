package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.nutrition.NutritionPanelDataMapper
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings

class ProductDetailsViewModel (application: Application) : BaseObservableViewModel(application) {
    private lateinit var product : ProductObject
    private var productWrapper: PriceWrapper? = null
    var snapEligible = false
    var isFromMarketplace = false
    var requiresReturn = false
    var wineWalledGardenProgram = false
    private val productRepository: ProductListRepository
    private val productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>> ()
    private val productDetailsV2LiveData = MutableLiveData<DataWrapper<ProductDetailResponseV2>> ()

    init {
        productRepository = ProductListRepository.getInstance(application)
    }

    fun triggerProductDetailV1OrV2ApiCall(
        productId: String,
        sellerId: String,
        isMarketplaceEnabled: Boolean,
        isWineWalledGardenProgram: Boolean
    ) {
        // Marketplace and wine products use the v1 API unless the PDPx data migration is enabled
        val v1 = isFromMarketplace || wineWalledGardenProgram
        // Routing reads the isFromMarketplace and wineWalledGardenProgram properties, not the
        // boolean parameters, so those properties must be set before this call.
        if (!v1 || isPDPxAPIDataMigration() && v1) {
            productRepository.fetchProductDetailsByIdV2(
                productDetailsV2LiveData,
                productId,
                isMarketplaceEnabled,
                isWineWalledGardenProgram
            )
        } else {
            productRepository.getProductDetailsById(
                productDetailsLiveData, productId, sellerId, isMarketplaceEnabled, isWineWalledGardenProgram
            )
        }
    }

    fun syncProduct() {
        val v1 = isFromMarketplace || wineWalledGardenProgram
        // product must be assigned before this runs. The cart quantity is set first, and the
        // mapping below leaves quantity untouched.
        product.quantity = getQuantityFromCart().toFloat()
        // This must match the routing in triggerProductDetailV1OrV2ApiCall. Otherwise it reads
        // LiveData that was never filled, and the product is left unmapped.
        if(!v1 || isPDPxAPIDataMigration() && v1) {
            productDetailsV2LiveData.value?.let {
                it.data?.let { data ->
                    mapProductDetailFromProductDetailResponseV2(data, product)
                }
            }
        } else {
            productDetailsLiveData.value?.let {
                it.data?.let { data ->
                    mapProductDetailFromCatalogProductResponse(data, product)
                }
            }
        }
        // A zero cart quantity is priced as one unit. With quantity 0 the price is for 1; with
        // quantity 3 it is for 3.
        val qty = product.quantity.toDouble().let{ if (it == 0.0) 1.0 else it }
        productWrapper = product.displayPriceForQty(qty)
    }

    /**
     * Overwrites fields on the given product in place. A null response leaves it unchanged.
     */
    private fun mapProductDetailFromProductDetailResponseV2(response: ProductDetailResponseV2?, product: ProductObject) {
        response?.let {
            // Only the first doc is used. If there is none, doc is null and every field below gets
            // its default or null.
            val doc = it.catalog?.response?.docs?.firstOrNull()
            val nutritionPanelData = it.nutritionPanels?.let { nutritionPanels ->
                NutritionPanelDataMapper.getNutritionUiData(nutritionPanels)
            }
            product.nutritionUiModel = nutritionPanelData

            // aisleInfo always holds exactly one entry, even when doc is null. In that case all of
            // its fields are null.
            product.aisleInfo = arrayListOf(AisleInfo(doc?.aisleLocation,
                doc?.aislePositionTxt, doc?.shelfXcoordinateNbr,
                doc?.shelfYcoordinateNbr, doc?.slotXcoordinateNbr,
                doc?.slotYcoordinateNbr, doc?.fixtureXcoordinateNbr,
                doc?.fixtureYcoordinateNbr, doc?.shelfDimensionDpth))
            product.productImages = it.images?.items?.map { imageItem ->
                imageItem.image
            } ?: emptyList()
            // Fallback order is the details image with its dimension replaced, then the doc
            // imageUrl, then an empty string.
            product.imageLink = product.getImageUrl(ProductObject.ProductImageDimensions.DETAILS,)?.replace(IMAGE_OLD_DIMENSION_VALUE, IMAGE_NEW_DIMENSION_VALUE) ?: doc?.imageUrl ?: ""

            product.promoEndDate = ProductParser.getMonthDateYearFormat(doc?.promoEndDate.toString())
            product.promoPrice =  doc?.basePrice ?: 0.00
            product.pricePer =  doc?.pricePer ?: 0.00
            product.price =  doc?.price ?: 0.00
            // A missing or non-numeric displayType becomes 0.
            product.displayType =  doc?.displayType?.toIntOrNull() ?: 0
            product.displayUnitQuantityText =  doc?.displayUnitQuantityText
            product.displayUnitQuantityTextNew =  doc?.unitOfMeasure
            product.averageWeight = ""
            product.displayEstimateText =  doc?.displayEstimateText
            product.sellByWeight = doc?.sellByWeight
            product.maxWeight = doc?.maxWeight
            product.minWeight = doc?.minWeight
            product.promoType = doc?.promoType
            product.promoText = doc?.promoText ?: ""
            product.promoDesc = doc?.promoDescription ?: ""
            product.unitOfMeasure= doc?.unitQuantity
            product.productUpc=  doc?.upc
            product.aisleId=  doc?.aisleId
            product.name = doc?.name
            product.itemOutOfStock = doc?.isItemOutOfStock ?: false
            // Missing or unparseable channel counts become 0. channelInventoryAvailable records
            // whether the inventory block was present at all, so an absent block can be told apart
            // from a real zero.
            product.deliveryChannelInventory = doc?.channelInventory?.delivery?.toIntOrNull() ?: 0
            product.pickupChannelInventory = doc?.channelInventory?.pickup?.toIntOrNull() ?: 0
            product.instoreChannelInventory = doc?.channelInventory?.instore?.toIntOrNull() ?: 0
            product.shippingChannelInventory = doc?.channelInventory?.shipping?.toIntOrNull() ?: 0
            product.channelInventoryAvailable = doc?.channelInventory != null
            product.preparationTime= doc?.preparationTime
            product.isMtoProduct = doc?.isMtoProduct.toString()
            product.bpnId =  doc?.id
            product.selectedWeight = Settings.getCartWeightByProductId(doc?.id)
            // Without a storeId on the doc, the user's preferred store is used.
            product.storeId = doc?.storeId ?: getUserPreferences().storeId
            product.sellerId = doc?.sellerId
            product.sellerName = doc?.sellerName
            product.wineEligible = doc?.wineEligible
            product.snapEligible = doc?.snapEligible ?: false
            product.isProductTrackingDisabled = doc?.isProductTrackingDisabled ?: false
            // This flag is stored on the view model, not on the product.
            requiresReturn = doc?.requiresReturn ?: false
            product.arProduct = doc?.isArProduct ?: false
            product.healthClaimsAndAllergens = doc?.productDetail?.healthClaimsAndAllergens?.toMutableList() ?: mutableListOf()
            product.departmentName = doc?.departmentName ?: ""
            product.departmentId = doc?.idOfDepartment ?: ""
            product.prop65WarningIconRequired = doc?.prop65WarningIconRequired ?: false
            product.prop65WarningTypeCD = doc?.prop65WarningTypeCD
            product.prop65WarningText = doc?.prop65WarningText
            product.details = doc?.productDetail?.details
            product.isHhcProduct = doc?.isHhcProduct ?: false
            product.smartLabelLink = doc?.smartLabelLink ?: ""
            product.recycleInfo = doc?.recycleInfo
            product.marketingContent  = doc?.productDetail?.marketingContent
            product.details = doc?.productDetail?.details
            product.warnings = doc?.warnings
            product.itemSizeQty = doc?.dispItemSizeQty
            product.itemPackageQty = doc?.dispItemPackageQty
            product.itemPackageUOM = doc?.dispItemPackageUOM
            product.sizeTagUnitOfMeasure = doc?.dispUnitOfMeasure
        }
    }

    companion object{
        private lateinit var IMAGE_OLD_DIMENSION_VALUE: String
        private lateinit var IMAGE_NEW_DIMENSION_VALUE: String
    }
}
