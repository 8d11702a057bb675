/*
 * Reports the offer drawer analytics action: a non-null product is sent in a map under the PRODUCT
 * key, while a null product sends the action with no data.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

internal fun offerDrawerAnalytics(product: ProductModel?) {
    product?.let {
        val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, product)
        AnalyticsReporter.reportAction(AnalyticsAction.OFFER_DRAWER, map)
    } ?: AnalyticsReporter.reportAction(AnalyticsAction.OFFER_DRAWER)
}
