/*
 * Defines suspend calls that fetch substitution suggestions and return them as
 * CartSubstitutionPreferenceUiModel values wrapped in DataWrapper, either for one product or for a
 * list of cart products.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

interface ISubstitutionUseCase {
    /**
     * Takes one product and its request, and the wrapped model may be null. isInModifyOrderMode is
     * false unless the caller passes it.
     */
    suspend fun getSubstitutionForItem(
        productModel: ProductModel,
        request: ProductSubstitutionRequest,
        showSubsForAll: Boolean,
        isInModifyOrderMode: Boolean = false
    ): DataWrapper<CartSubstitutionPreferenceUiModel?>
    suspend fun getSingleSubstitutionForItem(
        productModel: ProductModel,
        request: ProductSubstitutionRequest,
        showSubsForAll: Boolean,
        isInModifyOrderMode: Boolean = false
    ): DataWrapper<CartSubstitutionPreferenceUiModel?>
    /**
     * The cart-wide variants take the list of cart products and return a wrapped list that may
     * itself be null.
     */
    suspend fun getSubstitutionForAllCartItem(request: ProductSubstitutionRequest, productModel: List<ProductModel>, isInModifyOrderMode: Boolean = false): DataWrapper<List<CartSubstitutionPreferenceUiModel>?>
    suspend fun getSmartSubstitutionForAllCartItem(request: ProductSubstitutionRequest, productModel: List<ProductModel>, isInModifyOrderMode: Boolean = false): DataWrapper<List<CartSubstitutionPreferenceUiModel>?>
}
