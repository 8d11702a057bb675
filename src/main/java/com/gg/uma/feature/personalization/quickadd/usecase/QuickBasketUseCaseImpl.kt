/*
 * Loads purchase history from QuickBasketRepository, reports experiment exposure, keeps in-stock
 * products and, by default, removes those already in the marketplace cart. The fields keep state
 * across calls: fromProductList skips the cart filter, saveQuickBasket holds the last in-stock
 * list, and experimentData holds the last experiment received. A repository failure becomes a
 * FAILED wrapper with its message and error code. A successful call without data or without
 * purchases returns SUCCESS with a null list.
 */
package com.gg.uma.feature.personalization.quickadd.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.ExperimentData
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.quickadd.repository.QuickBasketRepository
import com.dornerel.fulfillment.dugarrival.utils.GeoExt.isNull
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter

class QuickBasketUseCaseImpl(private val dataSource: QuickBasketRepository,
                             private val cartRepository: CartRepository) : QuickBasketUseCase {
    /**
     * Set this before fetchQuickBasket to get the in-stock list without comparing it against the
     * cart.
     */
    internal var fromProductList: Boolean = false
    internal var saveQuickBasket : List<ProductModel>? = null
    internal var experimentData : ExperimentData? = null
    override suspend fun fetchQuickBasket(): DataWrapper<List<ProductModel>?> {
        val resultData = dataSource.fetchQuickBasketData()

        if (resultData.status == Status.SUCCESS) {
            if (!isNull(resultData.data)) {
                val response: PurchaseHistoryResponse? = resultData.data
                response?.let {
                    // Exposure analytics are sent whenever the response carries msgExperiment,
                    // even when it has no purchases.
                    it.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it) }

                    if (!isNull(response.experimentData))
                        // The field is only overwritten when a value is present, so an earlier
                        // value survives a response without experiment data.
                        this.experimentData = response.experimentData

                    if (!isNull(response.purchases)) {
                        val list = ProductModel.parseProducts(response.purchases as List<BaseProduct>)
                        // Stored before cart filtering, so it holds every in-stock product even
                        // when the returned list is smaller.
                        saveQuickBasket =
                            list.filter { !it.isItemOutOfStock }?.toList()

                        if(fromProductList)
                            return DataWrapper(saveQuickBasket, DataWrapper.STATUS.SUCCESS)

                        return DataWrapper(filterQuickBasketItemsFromCart(saveQuickBasket), DataWrapper.STATUS.SUCCESS)

                    } else {
                        return DataWrapper(null ,DataWrapper.STATUS.SUCCESS)
                    }
                }?:run { return DataWrapper(null ,DataWrapper.STATUS.SUCCESS)
                }
            } else {
                return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
            }
        } else {
            return DataWrapper(null, DataWrapper.STATUS.FAILED,resultData.message, resultData.errorCode.toString())
        }
    }

    // Drops the products that are already in the cart
    suspend fun filterQuickBasketItemsFromCart(quickBasketProducts: List<ProductModel>?): List<ProductModel>{
        val dataWrapper = cartRepository.fetchMarketplaceCart(true)
        when (dataWrapper.status) {
            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {

                dataWrapper.data?.let {
                    return  if (it.isNotEmpty()){
                        // Only the first cart's items are compared, by id, and if that cart's item
                        // list is null, cartItemIds is null and nothing is dropped.
                        val cartItemIds = it[0].items?.map {  item -> item.id }
                        return quickBasketProducts?.filter {
                            cartItemIds?.contains(it.id) != true
                        } ?: emptyList()
                    } else quickBasketProducts ?: emptyList()
                }
                return quickBasketProducts ?: emptyList()
            }
            else -> {}
        }
        // Any non-success status reaches this point, so the caller gets an empty list rather than
        // the unfiltered one.
        LogAdapter.debug("TAG","ErrorGettingCartDetailsForQuickAddBanner", true)
        return emptyList()
    }
}
