/*
 * Posts the DAO's popular items, capped at limit, unconverted as a SUCCESS wrapper of
 * ProductObject; this path never posts a failure status.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.ProductObject

suspend fun loadMostPopularProductsFromDbOld(
    repository: ProductListRepository,
    limit: Int,
    liveData: MutableLiveData<DataWrapper<List<ProductObject>>>
) {
    val popularProduct = repository.productEntityDao.getPopularItemsBasedOnTotalPrice(limit)
    liveData.postValue(DataWrapper(popularProduct, DataWrapper.STATUS.SUCCESS))
}
