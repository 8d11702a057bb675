/*
 * Each invocation asks UtilFeatureFlagRetriever for isListPCRedesignEnabled again.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

val isListPCRedesignEnabled: () -> Boolean = { UtilFeatureFlagRetriever.isListPCRedesignEnabled() }
