/*
 * Loads product details for non-null ids. It picks the V2 fetch or the older MTO fetch by
 * isPDPxAPIDataMigration, and null ids do nothing.
 */
package com.gg.uma.feature.productdetail.viewmodel

internal suspend fun ProductDetailsViewModelV2.triggerProductDetailV1OrV2ApiCall(productIds: String?){
    productIds?.let {
        if (isPDPxAPIDataMigration) {
            productListRepository.fetchProductDetailsByIdV2(mtoProductDetailsV2LiveData, it, marketPlaceEnabled, wineWalledGardenProgram, true)
        } else {
            // Stores the wrapper on the view model before posting it.
            mtoProductDetailsDataWrapper = productListRepository.getMTOProductDetailsById(it, "", marketPlaceEnabled, wineWalledGardenProgram, true)
            mtoProductDetailsLiveData.postValue(mtoProductDetailsDataWrapper)
        }
    }
}
