/*
 * Receives A/B testing results and, only for a PrefetchWeeklyAdPzn response, stores its value in
 * user preferences and mirrors it into DealsFeaturesUtils.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class WeeklyAdPznAbTestCallBack(private val userPreferences: UserPreferences?) : AbTestingCallBack {

    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        if (responseV2 is ABTestingResponseV2.PrefetchWeeklyAdPzn) {
            userPreferences?.weeklyAdPznAbTestValue = responseV2.abTestValue
            // The value is read back from preferences, so when userPreferences is null the shared
            // value becomes null rather than the response value.
            DealsFeaturesUtils.weeklyAdPznABTestValue = userPreferences?.weeklyAdPznAbTestValue
        }
    }
}
