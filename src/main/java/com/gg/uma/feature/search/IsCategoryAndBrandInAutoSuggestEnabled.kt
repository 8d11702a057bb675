package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Feature flag for: Shop by category and shop by brands in auto suggest
 */
public val IsCategoryAndBrandInAutoSuggestEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled() }
