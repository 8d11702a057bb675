package com.gg.uma.common.impression

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdScreen
import kotlinx.coroutines.Job

/**
 * Reports sponsored ad beacons (load, view, click) for the given screen. Each call returns the
 * Job of the report, so a caller may cancel or await it.
 */
interface AdImpressionTracker {

    fun trackSponsoredProductAdViewImpressions(beaconId: String?, screenName: AdScreen): Job

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>, screenName: AdScreen): Job

    fun trackSponsoredProductAdClick(beaconId: String?, screenName: AdScreen): Job
}
