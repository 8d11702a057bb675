/*
 * Creates a new LoyaltyHubDataMapper with the application context from Settings on each
 * invocation, so every caller gets its own mapper.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.util.Settings

internal object RewardsViewModelLoyaltyHubDataMapper : Function0<LoyaltyHubDataMapper> {
    override fun invoke(): LoyaltyHubDataMapper {
        val context = Settings.GetSingltone().appContext
        return LoyaltyHubDataMapper(context)
    }
}
