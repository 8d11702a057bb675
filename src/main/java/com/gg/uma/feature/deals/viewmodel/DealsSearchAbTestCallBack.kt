/*
 * Handles A/B test callbacks for the deals search test and ignores other response types. It saves
 * the value to user preferences, then copies the stored value back into DealsFeaturesUtils; with
 * null preferences, that field becomes null.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class DealsSearchAbTestCallBack(private val userPreferences: UserPreferences?) : AbTestingCallBack {
    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        if(responseV2 is ABTestingResponseV2.PrefetchDealsSearch) {
            userPreferences?.setDealsSearchAbTestValue(responseV2.abTestValue)
            DealsFeaturesUtils.dealsSearchABTestValue = userPreferences?.getDealsSearchAbTestValue()
        }
    }
}
