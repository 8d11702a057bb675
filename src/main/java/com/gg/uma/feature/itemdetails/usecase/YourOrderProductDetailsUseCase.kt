/*
 * Declares lookups for a product's details, its rating, string resources, and stored wellness and
 * disclaimer content. Both product detail methods take a MutableLiveData that receives the
 * DataWrapper result instead of returning it. fetchProductRating returns its result and may return
 * null.
 */
package com.gg.uma.feature.itemdetails.usecase

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.repository.DataWrapper

interface YourOrderProductDetailsUseCase {
    suspend fun getProductDetails(
        response: MutableLiveData<DataWrapper<CatalogProduct>>,
        productId: String
    )

    suspend fun fetchProductDetailsByIdV2(
        response: MutableLiveData<DataWrapper<ProductDetailResponseV2>>,
        productId: String,
    )

    suspend fun fetchProductRating(
        bpnId: String,
        upcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>?

    fun getString(id: Int): String
    /**
     * Formats the string resource with the given arguments.
     */
    fun getString(id: Int, vararg arg: Any): String

    fun getWellnessTagInfo(): List<HealthClaimsAndAllergens>?

    fun getDisclaimerValue(): String?
}
