package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.toMutableStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.nutrition.NutritionPanel
import com.gg.uma.feature.nutrition.NutritionPanelDataMapper
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpHeaderUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpImageUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpNutritionUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpViewType
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// This file is one section of the ProductDetailsViewModel class. It covers the loading of
// product detail page data, the product details API call, helpers that build the header,
// nutrition and carousel sections, and the property accessors. Members declared in other
// sections and used here:
//   fun isPDPxAPIDataMigration(): Boolean
//   fun getQuantityFromCart(): Double
//   private fun mapProductDetailFromProductDetailResponseV2(response: ProductDetailResponseV2, product: ProductObject)
//   private fun emitPageState(pageState: PdpUiState)
//   fun isFromMarketplace(): Boolean
open class ProductDetailsViewModel() : BaseObservableViewModel() {

    var productModel: MutableState<ProductModel>
    companion object

    suspend fun fetchRelatedProductsNew(): DataWrapper<List<ProductModel>> {
        return productRepository.fetchSimilarProductsForRedesignPdp(product.productId, 0, 10)
    }

    suspend fun fetchFeaturedItemsNewPdp(aisleId: String?, productId: String?): DataWrapper<List<ProductModel>> {
        val bpnsIds = Settings.getBpnsIds()
        val bpnIdList: List<String> = bpnsIds ?: emptyList()
        // Sponsored items exclude the configured BPN ids and the current product
        val excludedItems = (bpnIdList + productId).joinToString(separator = ",")
        return productRepository.getSponsoredProductsForRedesignPdp(
            productIds = productId,
            exclProd = excludedItems, aisleId = aisleId,
            placementBeaconsLiveData = placementBeaconsLiveData
        )
    }


    suspend fun triggerProductDetailsApi(
        productId: String?, isMarketplaceEnabled: Boolean = false,
        isWineWalledGardenProgram: Boolean
    ): DataWrapper<ProductDetailResponseV2> {
        if (isFromMarketplace || wineWalledGardenProgram) {
            if (isPDPxAPIDataMigration()) {
            }
        }
        return productRepository.fetchProductDetailsByIdForRedesignPdp(
            productId,
            isMarketplaceEnabled, isWineWalledGardenProgram
        )

    }

    fun syncLocalDataWithApiData(
        data1Response: DataWrapper<ProductDetailResponseV2>
    ): ProductObject {
        // Marketplace and wine walled garden products skip the response mapping unless the PDPx
        // migration flag is on.
        val isMarketplaceOrWWGP = isFromMarketplace || wineWalledGardenProgram

        // pre-select quantity from cart
        product.quantity = getQuantityFromCart().toFloat()
        if (!isMarketplaceOrWWGP || (isPDPxAPIDataMigration() && isMarketplaceOrWWGP)) {
            data1Response.data?.let {
                mapProductDetailFromProductDetailResponseV2(
                    response = it,
                    product = product
                )
            }
        }

        // A quantity of 0 is priced as 1, so an item not in the cart shows its single-unit price.
        // For example, 0 gives the price for 1, and 3 gives the price for 3.
        productWrapper = product.displayPriceForQty(
            if (product.quantity.toDouble() == 0.0) 1.0 else product.quantity.toDouble()
        )
        return product
    }


    fun fetchPDPData(mkpSellerId: String, sellerId: String?, productModelFromObject: ProductModel) {
        viewModelScope.launch {
            emitPageState(PdpUiState.Loading)
            // The header is built as a marketplace page when either the view model was opened from
            // the marketplace or the passed product is a marketplace item.
            val featuredAndSponsoredItemsId = isFromMarketplace || productModelFromObject.isMkpItem()
            // The header, sponsored and featured requests start together, so the page waits for
            // the slowest of the three rather than their sum.
            val featuredAndSponsoredItemsDeferredHeader = async {
                headerContent(isFromMarketplacePdp = featuredAndSponsoredItemsId)
            }

            val featuredAndSponsoredItemsDeferredFeatured = async {
                sponsoredItems()
            }
            val featuredAndSponsoredItemsDeferredSponsored = async {
                featuredItems(productModelFromObject)
            }
            val pdpUiModelList = mutableStateListOf<PdpUiModel>()
            try {
                val data1ResponseHeader = featuredAndSponsoredItemsDeferredHeader.await()
                // The header response is awaited and merged into product first, so productModel
                // and productWrapper reflect the detail response before the carousels are ready.
                productModel.value = ProductModel.parse(syncLocalDataWithApiData(data1ResponseHeader))
                val responseSponsored = featuredAndSponsoredItemsDeferredFeatured.await()
                val responseFeatured = featuredAndSponsoredItemsDeferredSponsored.await()
                // The sponsoredItems() result fills the related carousel and the featuredItems()
                // result fills the featured carousel.
                var featuredAndSponsoredData =
                    getRelatedAndFeaturedData(
                        responseSponsored.data?.toMutableStateList(),
                        responseFeatured.data?.toMutableStateList()
                    )
                // Header and nutrition entries go in before the carousels, which fixes their order
                // on the page.
                pdpUiModelList.addAll(getPdpData(data1ResponseHeader.data))
                featuredAndSponsoredData?.let {
                    pdpUiModelList.addAll(featuredAndSponsoredData)
                }
                emitPageState(PdpUiState.Success(pdpUiModelList))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /*
     * This method used for creating item list to be showed on PDP
     * */

    fun getPdpData(data: ProductDetailResponseV2?): SnapshotStateList<PdpUiModel> {
        // A null response gives an empty list. Otherwise the header entry always comes first.
        val pdpUiModel = mutableStateListOf<PdpUiModel>()
        data?.let {
            val headerUiModel = getHeaderUiModel(it)
            pdpUiModel.add(
                PdpUiModel(
                    pdpHeaderUiModel = headerUiModel,
                    viewType = PdpViewType.PDP_HEADER
                )
            )
            // The nutrition entry is added whenever nutritionPanels is non-null, even if that list
            // is empty.
            it.nutritionPanels?.let { nutritionUiModelList ->
                val nutritionUiModel = getNutritionalPanelData(nutritionUiModelList)
                pdpUiModel.add(
                    PdpUiModel(
                        nutritionUiModel = nutritionUiModel,
                        viewType = PdpViewType.PDP_NUTRITION_PANEL
                    )
                )
            }
        }
        return pdpUiModel
    }

    /*
   * This method used for creating Header Ui Model
   * */
    fun getHeaderUiModel(productDetailsResponse: ProductDetailResponseV2): PdpHeaderUiModel {
        // The response is handed to PdpDataHelper before the header model is built from it.
        PdpDataHelper.setPdpResponse(productDetailsResponse)
        val pdpImageUiModel = PdpImageUiModel(
            imageUrlList = productDetailsResponse.images?.items?.map {
                it.image
            } ?: emptyList()
        )

        val productName = productDetailsResponse.name()

        return PdpHeaderUiModel(
            itemImageUiModel = pdpImageUiModel,
            productName = productName,
        )
    }

    /*
     * This method used for creating Nutritional Panel Ui Model
     * */
    fun getNutritionalPanelData(nutritionPanelList: List<NutritionPanel>?): PdpNutritionUiModel {
        return PdpNutritionUiModel(
            nutritionTabList = NutritionPanelDataMapper.getNutritionUiData(nutritionPanelList)
        )
    }

    /*
     * This method used for creating Related and Featured Item Ui Model
     * */
    fun getRelatedAndFeaturedData(
        relatedProducts: SnapshotStateList<ProductModel>?,
        featuredProducts: SnapshotStateList<ProductModel>?,
    ): SnapshotStateList<PdpUiModel> {
        // The result is never null. It is empty when both inputs are null or empty.
        val relatedAndFeaturedItems = mutableStateListOf<PdpUiModel>()

        // The featured carousel is added before the related one, and an empty or null list adds no
        // entry.
        featuredProducts?.takeIf { it.isNotEmpty() }?.let {

            relatedAndFeaturedItems.add(
                PdpUiModel(
                    null,
                    null,
                    PdpDataHelper.getFeaturedData(
                        sponsoredItems = it.toMutableStateList(),
                    ),
                    viewType = PdpViewType.PDP_FEATURED_CAROUSEL
                )
            )
        }
        relatedProducts?.takeIf { it.isNotEmpty() }?.let {
            relatedAndFeaturedItems.add(
                PdpUiModel(
                    null,
                    null,
                    null,
                    PdpDataHelper.getRelatedData(
                        relatedItemList = it.toMutableStateList(),
                    ),
                    viewType = PdpViewType.PDP_RELATED_CAROUSEL
                )
            )
        }
        return relatedAndFeaturedItems
    }



    @get:Bindable
    val productDetailsIngredientList: Boolean
        get() = !isFromDfta

    private var isFromDfta = false
    @get:Bindable
    var dftaFlowActive = false
        private set
        get() = field

    @get:Bindable
    var layoutVisibility = false
        private set
        get() = field

    @get:Bindable
    var product: ProductObject

    @get:Bindable
    var productReviewCount = 0
        private set
        get() = field

    @set:Bindable
    var wineWalledGardenProgram = false
        private set
        get() = field

    @set:Bindable
    var isFromMarketplace = false
        private set
        get() = field

    @get:Bindable
    var offerStatus: String? = ""
        private set
        get() = field

    @get:Bindable
    var ndoDescription1: String? = ""
        private set
        get() = field

    @get:Bindable
    var ndoDescription2: String? = ""
        private set
        get() = field

    @get:Bindable
    var ndoDescription3: String? = ""
        private set
        get() = field

    @get:Bindable
    var productAvgRating: String? = ""
        private set
        get() = field

    @get:Bindable
    val productTitleStyle: Int
        get() = R.font.poppins_semi_bold


    var productList: List<ProductModel>? = null
    internal var _cartCount: SingleLiveEvent<Int>? = null
    val cartCount: SingleLiveEvent<Int>?
        get() = this._cartCount

    @get:Bindable
    val carouselViewVisibility: Boolean
        get() = !isFromDfta && !wineWalledGardenProgram && !isFromMarketplace
    var productWrapper: PriceWrapper? = null
        private set
        get() = field

    var moreSectionPosition: Int = 0
        private set

    val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>>
    val productDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>>
    val productsRelatedLiveData: MutableLiveData<DataWrapper<List<ProductModel>>>
    val productOffersLiveData: MutableLiveData<DataWrapper<List<OfferObject>>>

    val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
    val myListSyncApiResponse =
        SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>>?>()
    val deleteItemFrmListLiveData =
        SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>?>>()
    var placementBeaconsLiveData: MutableLiveData<PlacementBeacons>? = null

    var productIdFromMkpDeeplink: String? = null

    var coroutineThread: CoroutineDispatcher? = null

    private val productRepository: ProductListRepository

    val lastOpenedWarningTitle =
        MutableLiveData<String>()

    var addBtnClickTs: Long = 0

    var analyticsProductRowSlotPosition: String? = ""

    var analyticsSearchTerm: String? = ""
    var analyticsCarouselType: String? = ""
    var pageLoadUaeContextData: UAEContextData? = null

    var pickUpAndDeliveryText: String? = ""
    var nextPickUpAndDelivery: String? = ""
    var pageUid: String? = null

    var featuredItemMutableStateList: SnapshotStateList<ProductModel>? = null

}
