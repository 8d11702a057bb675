/*
 * Fetches substitution data from the repository for one cart item or for the whole cart, in a
 * plain or smart variant, and turns it into UI models through the data mapper. All four methods
 * follow the same path: they call one repository method, and on success they cast the payload to
 * the response type they expect and hand it, with the product or products and flags, to a mapper
 * method. Any other status gives a FAILED wrapper with null data. The class keeps no state beyond
 * its two injected collaborators.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.datamapper.CartSubstitutionDataMapper
import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

class SubstitutionUseCase(
  private val dataMapperV2: CartSubstitutionDataMapper,
  private val substitutionRepository: SubstitutionRepository
) :
  ISubstitutionUseCase {

  override suspend fun getSubstitutionForItem(
    productModel: ProductModel,
    request: ProductSubstitutionRequest,
    showSubsForAll: Boolean,
    isInModifyOrderMode: Boolean
  ): DataWrapper<CartSubstitutionPreferenceUiModel?> {
    val result = substitutionRepository.getSubSubstitutionForItem(request)
    return if (result.status == DataWrapper.STATUS.SUCCESS) {
      // The cast is nullable, so a null payload reaches the mapper as null. A payload of any other
      // type throws ClassCastException instead of becoming a FAILED result.
      val item = result.data
      DataWrapper(
        dataMapperV2.convertSubstitutionDataToUiModel(
          productModel,
          item as ProductSubstitutionResponse?,
          showSubsForAll,
          isInModifyOrderMode
        ), DataWrapper.STATUS.SUCCESS
      )
    } else {
      // Only SUCCESS is passed on. Every other status is reported as FAILED, and whatever data the
      // repository returned is dropped.
      DataWrapper(null, DataWrapper.STATUS.FAILED)
    }
  }

  override suspend fun getSingleSubstitutionForItem(
    productModel: ProductModel,
    request: ProductSubstitutionRequest,
    showSubsForAll: Boolean,
    isInModifyOrderMode: Boolean
  ): DataWrapper<CartSubstitutionPreferenceUiModel?> {
    val result = substitutionRepository.getSubSingleSubstitutionForItem(request)
    return if (result.status == DataWrapper.STATUS.SUCCESS) {
      // This single-item variant expects ProductSmartSubstitutionResponse rather than
      // ProductSubstitutionResponse, but it still goes through convertSubstitutionDataToUiModel
      // with the same flags.
      val item = result.data
      DataWrapper(
        dataMapperV2.convertSubstitutionDataToUiModel(
          productModel,
          item as ProductSmartSubstitutionResponse?,
          showSubsForAll,
          isInModifyOrderMode
        ), DataWrapper.STATUS.SUCCESS
      )
    } else {
      DataWrapper(null, DataWrapper.STATUS.FAILED)
    }
  }

  override suspend fun getSubstitutionForAllCartItem(
    request: ProductSubstitutionRequest,
    productModel: List<ProductModel>,
    isInModifyOrderMode: Boolean
  ): DataWrapper<List<CartSubstitutionPreferenceUiModel>?> {
    // The whole-cart calls take no showSubsForAll flag. The mapper receives the full product list
    // and one response covering all items.
    val result = substitutionRepository.getSubSubstitutionForAllCartItem(request)
    return if (result.status == DataWrapper.STATUS.SUCCESS) {
      val item = result.data
      DataWrapper(
        dataMapperV2.convertSubstitutionAllDataToUiModel(
          productModel,
          item as MultipleSubstitutionResponse?,
          isInModifyOrderMode
        ), DataWrapper.STATUS.SUCCESS
      )
    } else {
      DataWrapper(null, DataWrapper.STATUS.FAILED)
    }

  }

  override suspend fun getSmartSubstitutionForAllCartItem(
    request: ProductSubstitutionRequest,
    productModel: List<ProductModel>,
    isInModifyOrderMode: Boolean
  ): DataWrapper<List<CartSubstitutionPreferenceUiModel>?> {
    // Unlike the plain whole-cart call, this expects a single ProductSmartSubstitutionResponse for
    // the entire list, not a MultipleSubstitutionResponse.
    val result = substitutionRepository.getSmartSubSubstitutionForAllCartItem(request)
    return if (result.status == DataWrapper.STATUS.SUCCESS) {
      val item = result.data
      DataWrapper(
        dataMapperV2.convertSmartSubstitutionAllDataToUiModel(
          productModel,
          item as ProductSmartSubstitutionResponse?,
          isInModifyOrderMode
        ), DataWrapper.STATUS.SUCCESS
      )
    } else {
      DataWrapper(null, DataWrapper.STATUS.FAILED)
    }
  }
}
