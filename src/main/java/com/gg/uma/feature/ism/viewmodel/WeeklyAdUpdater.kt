/*
 * Publishes a weekly ad card built only from three string resources, so repeated calls set equal
 * content. The constructor takes them by position, so their order matters.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.feature.ism.model.WeeklyAdsContextualCard
import com.dornerel.mcommerce.android.R

class WeeklyAdUpdater(private val viewModel: IsmViewModel) {
    fun update() {
        viewModel.weeklyAdsData.value = WeeklyAdsContextualCard(
            viewModel.getString(R.string.ism_weekly_ad_title),
            viewModel.getString(R.string.check_store_offers),
            viewModel.getString(R.string.ism_weekly_ad_title_cd)
        )
    }
}
