/*
 * Reads up to limit popular products from the local database, ranked by the DAO's total-price
 * query, and posts them as a SUCCESS wrapper.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.ProductModel

suspend fun loadMostPopularProductsFromDb(
    repository: ProductListRepository,
    limit: Int,
    liveData: MutableLiveData<DataWrapper<List<ProductModel>>>
) {
    val productEntities = repository.productEntityDao.getPopularItemsBasedOnTotalPrice(limit)
    // The entities go through ProductModel.parse before they are posted.
    liveData.postValue(DataWrapper(ProductModel.parse(productEntities), DataWrapper.STATUS.SUCCESS))
}
