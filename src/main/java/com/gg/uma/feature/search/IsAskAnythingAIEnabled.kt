package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Feature flag: whether Ask Anything AI is enabled in search.
 */
public val IsAskAnythingAIEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isAskAnythingAIEnabled() }
