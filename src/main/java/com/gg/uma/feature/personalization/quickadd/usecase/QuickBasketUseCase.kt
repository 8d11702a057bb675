/*
 * Defines how quick-basket products are loaded as a nullable list wrapped in DataWrapper.
 */
package com.gg.uma.feature.personalization.quickadd.usecase

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

interface QuickBasketUseCase {
    suspend fun fetchQuickBasket(): DataWrapper<List<ProductModel>?>
}
