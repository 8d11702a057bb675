/*
 * Exposes the isNewPcVineCellarEnabled flag check as a function, re-read on each call.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object NewPcVineCellarEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isNewPcVineCellarEnabled()
}
