/*
 * Each invoke returns a new, empty HashMap<String, Boolean>, so calls never share one map.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object SponsoredAdsImpressionTracker : () -> HashMap<String, Boolean> {

    override fun invoke(): HashMap<String, Boolean> {
        return HashMap()
    }

}
