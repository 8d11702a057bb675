package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.mcommerce.android.util.Settings

const val PAGE_NAME_PDP_FEATURED_ITEMS = "product-details-v2"
const val DEFAULT_CATEGORY_ID = "1"

class ProductListRepository {
    /**
     * Created on first access, so the app context is read then, not at construction.
     */
    private val wallGuardedPreferences by lazy {
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    }
}
