/*
 * Exposes the select-weight-for-bulk-product flag as a () -> Boolean, forwarding each invoke to
 * UtilFeatureFlagRetriever.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsSelectWeightForBulkProductEnabled : () -> Boolean {

    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
    }

}
