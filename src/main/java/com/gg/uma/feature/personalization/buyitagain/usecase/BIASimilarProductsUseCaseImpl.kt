/*
 * Turns the substitution repository's response for an item into a status-wrapped ProductModel list
 * for a carousel. On success it keeps the response's metrics, then parses its product info into
 * ProductModel entries. A missing product list yields an empty success carrying the repository's
 * message, and any other status yields an empty failed result.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.util.ArrayList

class BIASimilarProductsUseCaseImpl(
    private val substitutionRepository: SubstitutionRepository
) : BIASimilarProductsUseCase {

    /**
     * Overwritten by each successful response that has data, so it holds the latest such metrics;
     * a failed call or an empty body leaves it unchanged.
     */
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null

    override suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<List<ProductModel?>?> {

        val dataWrapper = substitutionRepository.getSubSubstitutionForItem(request)
        var returnCarouselModel: DataWrapper<List<ProductModel?>?>
        if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            dataWrapper.data?.let { p13NPersonalizationAdobeMetrics = it.p13NPersonalizationAdobeMetrics }
            val info: List<SmartProductInfo?> =
                if (dataWrapper.data?.productsinfo != null) {
                    dataWrapper.data?.productsinfo ?: ArrayList()
                } else {
                    // Returns early so parseProducts never runs without product info, and the
                    // repository's message is passed on to the caller.
                    return DataWrapper<List<ProductModel?>?>(
                        emptyList(), DataWrapper.STATUS.SUCCESS).also {
                        it.message = dataWrapper.message
                    }
                }
            val list = ProductModel.parseProducts(info)
            returnCarouselModel = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
        } else {
            // Unlike the empty-success path above, the repository's message is not copied onto
            // this failed result.
            returnCarouselModel = DataWrapper(
                emptyList(), DataWrapper.STATUS.FAILED)
        }
        return returnCarouselModel

    }
}
