/*
 * Hands the shared UtilFeatureFlagRetriever object to lazy as its no-argument initializer
 * function.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object ProductCardFeatureFlagRetrieverProvider : Function0<UtilFeatureFlagRetriever> {
  override fun invoke(): UtilFeatureFlagRetriever = UtilFeatureFlagRetriever
}
