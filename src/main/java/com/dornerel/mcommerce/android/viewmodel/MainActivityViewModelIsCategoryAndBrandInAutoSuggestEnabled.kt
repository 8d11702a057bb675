/*
 * Wraps the category-and-brand auto-suggest flag in a lambda that is re-read on every call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

    internal val IsCategoryAndBrandInAutoSuggestEnabled: () -> Boolean =
{ UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled() }
