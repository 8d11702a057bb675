/*
 * Handles A/B test callbacks for the all-deals filter chips test and ignores every other response
 * type. On a match, it writes the test value both to user preferences and to the in-memory field
 * in DealsFeaturesUtils.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class AllDealsFilterChipsAbTestCallBack(private val userPreferences: UserPreferences) : AbTestingCallBack {
    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        if(responseV2 is ABTestingResponseV2.PrefetchAllDealsFilterChips) {
            userPreferences.setAllDealsFilterChipsAbTestValue(responseV2.abTestValue)
            DealsFeaturesUtils.allDealsFilterChipsABTestValue = responseV2.abTestValue
        }
    }
}
