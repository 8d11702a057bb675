/*
 * Defines the build list of products as BuildListEntity records, with every operation a suspend
 * function. Quantity, weight and removal work by bpnId string, while checked status works by Long
 * ids. fetchListOfBPN returns the List<String> shape that fetchProductsByBPNs takes.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.gg.uma.room.buildList.BuildListEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

interface BuildListRepository {
    suspend fun fetchBuildList(): List<BuildListEntity>
    suspend fun updateQuantityForProduct(bpnId: String, quantity: String)
    suspend fun isAddedToProductList(bpnId: String): Boolean
    suspend fun addToProductList(buildListItem: BuildListEntity)
    suspend fun removeFromProductList(bpnId: String)
    suspend fun updateSelectedWeight(selectedWeight: String, bpnId: String)
    /**
     * Quantity and checked flag change together here, with the flag as an Int, and the call
     * returns a Resource rather than Unit.
     */
    suspend fun updateQuantityWithCheckedStatus(
        bpnId: String,
        isChecked: Int,
        quantity: String
    ): Resource<Boolean>

    suspend fun updateProductList(buildListItem: List<BuildListEntity>)
    suspend fun fetchListOfBPN(): List<String>
    suspend fun fetchProductsByBPNs(bpnIds: List<String>): DataWrapper<CatalogProductResponseObject>
    suspend fun updateCheckedStatus(ids: List<Long>, status: Int?): Resource<Boolean>
}
