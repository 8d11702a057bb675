package com.gg.uma.feature.mylist.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

// Feature flag check functions
val isFilterProductsApiMigrationEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled() }
