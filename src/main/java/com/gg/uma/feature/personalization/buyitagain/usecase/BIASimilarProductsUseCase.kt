/*
 * Declares how substitution products for one item are fetched, returned as a nullable list inside
 * a status-carrying DataWrapper.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

interface BIASimilarProductsUseCase {
    suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<List<ProductModel?>?>
}
