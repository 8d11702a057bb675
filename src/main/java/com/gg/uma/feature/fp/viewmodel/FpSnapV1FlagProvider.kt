package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Supplier giving the current value of the FP Snap V1 feature flag from [UtilFeatureFlagRetriever].
 */
internal val FpSnapV1FlagProvider: () -> Boolean = { UtilFeatureFlagRetriever.isFpSnapV1() }
