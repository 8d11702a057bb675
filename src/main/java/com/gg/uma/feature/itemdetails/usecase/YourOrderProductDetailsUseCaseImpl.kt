/*
 * Implements each lookup by handing it to one dependency: product details to
 * ProductListRepository, ratings to ReviewsRepository, wellness tags and the disclaimer to
 * AEMSupportPreferences, and strings to the app context from Settings. Every dependency is
 * optional and defaults to null, so a missing one turns a call into a no-op or a null result.
 */
package com.gg.uma.feature.itemdetails.usecase

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings

class YourOrderProductDetailsUseCaseImpl(
    private val productRepository: ProductListRepository? = null,
    private val reviewsRepository: ReviewsRepository? = null,
    private val aemSupportPreferences: AEMSupportPreferences? = null
) :
    YourOrderProductDetailsUseCase {

    override suspend fun getProductDetails(
        response: MutableLiveData<DataWrapper<CatalogProduct>>,
        productId: String
    ) {
        // With no repository nothing is written to response, so its observers see no update.
        productRepository?.getProductDetailsById(
            response,
            productId,
            "",
            false,
            false
        )
    }

    override suspend fun fetchProductDetailsByIdV2(
        response: MutableLiveData<DataWrapper<ProductDetailResponseV2>>,
        productId: String,
    ) {
        productRepository?.fetchProductDetailsByIdV2(
            response,
            productId,
            false,
            false
        )
    }

    override suspend fun fetchProductRating(
        bpnId: String,
        upcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>? {
        return reviewsRepository?.fetchProductRating(bpnId, upcId, bannerId)
    }

    override fun getString(id: Int, vararg arg: Any): String {
        // A null app context yields an empty string rather than an exception; the arguments are
        // spread into the varargs of getString.
        return Settings.GetSingltone().appContext?.getString(id, *arg) ?: ""
    }

    override fun getString(id: Int): String {
        return Settings.GetSingltone().appContext?.getString(id).orEmpty()
    }

    override fun getWellnessTagInfo(): List<HealthClaimsAndAllergens>? {
        return aemSupportPreferences?.wellnessTagInfo
    }

    override fun getDisclaimerValue(): String? {
        // Null when either the preferences object or its productDetails is null.
        return aemSupportPreferences?.productDetails?.disclaimer
    }
}
