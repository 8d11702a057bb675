package com.gg.uma.feature.loyaltyhub.deals

import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * One shared source of the loyalty screens' content, over the loyalty hub data mapper of the app context.
 */
class LoyaltyDataProvider private constructor(val mapper: LoyaltyHubDataMapper) {

    companion object {
        @Volatile
        private var instance: LoyaltyDataProvider? = null

        fun getInstance(): LoyaltyDataProvider =
            instance ?: synchronized(this) {
                instance ?: LoyaltyDataProvider(LoyaltyHubDataMapper(Settings.GetSingltone().appContext)).also { instance = it }
            }
    }
}
