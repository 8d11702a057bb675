package com.gg.uma.feature.deals.repository

import com.gg.uma.common.Resource
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import kotlinx.coroutines.flow.Flow

/**
 * BOGO deal products and departments, from the catalog and BloomReach services or from the
 * department cache, with the time of the last department sync.
 */
interface BogoDealsRepository {

    suspend fun fetchBogoDealsProductsList(deptId: String?, deptName: String?): Flow<Resource<CatalogProductResponseObject>>

    suspend fun fetchBogoDealBRDepartments(): DataWrapper<Pair<List<AisleObject>?, ProductsByBloomReachResponse?>>

    suspend fun fetchBogoDealsBRProductsList(deptName: String?, startIndex: Int, endIndex: Int): DataWrapper<ProductsByBloomReachResponse?>

    suspend fun fetchBogoDealDepartmentsCached(): List<AisleObject>

    fun getLastBogoOffersSyncTime(): Long
}
