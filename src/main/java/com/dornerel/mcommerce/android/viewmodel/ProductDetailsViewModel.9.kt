package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

open class ProductDetailsViewModel(application: Application) : BaseObservableViewModel(application) {

    private var analyticsCarouselType: String? = null
    private var analyticsProductRowSlotPosition: String? = null
    private var analyticsSearchTerm: String? = null

    private val cartRepository: CartRepository = CartRepository()

    private val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl()

    private val wineShopLandingUseCase: WineShopLandingUseCaseImpl = WineShopLandingUseCaseImpl()

    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl()

    fun fetchCartCountByWineShopId() {
        doInIo {
            wineShopLandingUseCase.fetchWineCartCount(product.productId).flowOn(Dispatchers.IO)
                .collect(FetchCartCountCollector(this@ProductDetailsViewModel))
        }
    }

    fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity){
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun getMarketPlaceCartItem() = cartRepository.getTotalItemsInMarketplaceCart()

    fun updateCartCount(cartCountEntity: CartCountEntity){
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    private var isFromMarketplace = false

    private val buildListRepository : BuildListRepositoryImpl = BuildListRepositoryImpl()

    fun addToProductList() {
        doInIo {
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(myListSyncRepositoryHelper
                    .convertBuildListToListSyncEntity(listOf(buildListEntity()))[0]).also {
                myListSyncApiResponse.postValue(it)
            }
        }
        // The flag flips right away, before the background add runs, and is not reset if the add
        // fails.
        isAddedToProductList = true
    }

    private fun buildListEntity(): BuildListEntity {
        // A null, empty or non-positive minimum weight becomes "1.0". A non-numeric minWeight or
        // maxWeight throws NumberFormatException from toFloat().
        return BuildListEntity(product.bpnId, 1, product.minWeight.takeIf { it.isNotNullOrEmpty() && it.toFloat() > 0f } ?: "1.0",
                product.maxWeight.toFloat(), product.weightIncrement, true, product.name
                ?: "", product.aisleLocation ?: "",
                product.productUpc ?: "", product.departmentName
                ?: "", product.imageLink, product.displayType,
                product.sellByWeight, System.currentTimeMillis().toString(), product.isItemOutOfStock)
    }

    fun deleteFromProductList() {
        doInIo {
            listOf(product.bpnId).run {
                // With custom lists enabled, the item is removed from the active shopping list.
                // Otherwise it is removed from the sync list.
                if (!isCustomListV1Enabled()) {
                    myListSyncProductRepositoryImpl.deleteBPNToMyListSync(this, false)
                } else {
                    myListSyncProductRepositoryImpl.deleteCustomListBPNItems(this,ShoppingListUtils.getActiveShoppingListId(), true)
                }
            }.also{
                deleteItemFrmListLiveData.postValue(it)
            }
        }
        // Like the add, the flag is cleared before the background delete finishes.
        isAddedToProductList = false
    }

    fun isItemIsInProductList() {
        doInIo {
            // The flag is written from the IO coroutine once the lookup returns.
            isAddedToProductList = buildListRepository.isAddedToProductList(product.bpnId)
        }
    }

    val hhdcLink: String
        get() = getString(R.string.hhc_product_link) + "\n\n"

    fun trackReviewClickAction() {
        if (isFromMarketplace) {
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_REVIEW"
            )
        } else {
            val dataMap = hashMapOf<DataKeys, Any>().apply {
                this[DataKeys.PRODUCT] = product
            }
            PDPAdobeAnalytics.pdpTrackAction("pdp-page-reviews|reviews-link", dataMap)
        }
    }

    fun trackReviewApiErrorMessage(message: String?) {
        // A null message reports nothing.
        message?.let {
            AnalyticsReporter.reportAction(
                AnalyticsAction.TOAST_MESSAGE, AnalyticsReporter.mapWith(
                    DataKeys.USER_MESSAGES, message
                )
            )
        }

    }

    val pFMValueForMarketPlacePDP: String
        get() {

            val hierarchyPFM = Util.getEvent234_235Value(product.isProductTrackingDisabled)

            val sellerEvar = AnalyticsEVarUtils.getPFMeVars(this.sellerId)

            // drop(1) removes the first character of the seller eVar string before "eVar" is
            // prefixed.
            val eVar = if (sellerEvar.isEmpty()) ";;;;" else
                ";;;;;|$hierarchyPFM;eVar${sellerEvar.drop(1)}"

            val slotPositionName = if (analyticsProductRowSlotPosition.isNotNullOrEmpty()) {
                analyticsProductRowSlotPosition
            } else "#r01#s01"

            val recommendationPath: String =
                if ((product.recommendations.size == 1 && product.recommendations[0] == "not-recommended") && analyticsCarouselType != null) {
                    "recs"
                } else {
                    product.recommendations.joinToString(":")
                }

            // With productId "123", no seller eVar, sellerId "S", and no carousel, search or slot,
            // the result is ";123;;;;=S#product-details#product-grid#non-search#<path>#r01#s01".
            return ";" + product.productId + eVar +
                    "=" + sellerId + "#product-details" + (analyticsCarouselType
                ?: "#product-grid") +
                    "#" + (analyticsSearchTerm ?: "non-search") +
                    "#" + recommendationPath + slotPositionName
        }

    fun isWineProductOutOfStock(): Boolean {
        // Zero or negative inventory counts as out of stock.
        return product.shippingChannelInventory <= 0
    }
}
