package com.gg.uma.feature.eachvslb.repository

import com.gg.uma.feature.eachvslb.model.IncrementPriceListResponse
import com.dornerel.core.component.data.DataWrapper

/**
 * Source of the weight increments and their prices offered for a product sold by weight.
 */
interface ProductIncrementListRepository {

    /**
     * Fetches the increment price list for the product with the given UPC. The wrapper is SUCCESS
     * with the response (which may carry no price entries) or FAILED with the error code and
     * message.
     */
    suspend fun getIncrementListData(upcId: String): DataWrapper<IncrementPriceListResponse>
}
