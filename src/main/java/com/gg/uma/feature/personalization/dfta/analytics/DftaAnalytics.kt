/*
 * Declares how products are added to or removed from carousel tallies and how those tallies become
 * an analytics map keyed by DataKeys.
 */
package com.gg.uma.feature.personalization.dfta.analytics

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.DataKeys

interface DftaAnalytics {
    fun addProduct(product: ProductModel)

    fun removeProduct(product: ProductModel)

    fun generateProductCarouselTag(): HashMap<DataKeys, Any?>
}
