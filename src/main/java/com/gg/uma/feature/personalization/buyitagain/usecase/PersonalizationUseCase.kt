/*
 * Declares the personalization fetches used here: a carousel for a placement, a product grid, and
 * a paged purchase-history grid. The carousel call returns a different DataWrapper type from the
 * two grid calls, which both use the core component's wrapper around ProductsUiModel.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.util.ArrayList

interface PersonalizationUseCase {

    /**
     * orderId defaults to null, while storeId and uiPageSize are nullable but have to be passed
     * explicitly.
     */
    suspend fun fetchPersonalizationCarousel(orderId: String? = null, placement: String?, excludeCartItems: Boolean, storeId: String?, uiPageSize: Int?) : DataWrapper<SpaCarouselUiModel>

    suspend fun fetchPersonalizationProducts(orderId: String? = null,
                                             placement: String? = null,
                                             excludeCartItems: Boolean,
                                             storeId: String?,
                                             uiPageSize: Int?,
                                             modelConfigurationId: String? = null,
                                             includeFacets: Boolean? = false): com.dornerel.core.component.data.DataWrapper<ProductsUiModel>

    /**
     * Pages are selected by nextPageToken; includeFacets defaults to false and sort defaults to
     * null unless the caller supplies them.
     */
    suspend fun fetchPurchaseHistoryProductGrid(nextPageToken: String?,
                                                filter : P13NFilterOption?,
                                                includeFacets : Boolean = false,
                                                sort : ArrayList<P13NSortOptionRequest>? = null): com.dornerel.core.component.data.DataWrapper<ProductsUiModel>
}
