/*
 * Builds UI models for the home screen's feature navigation buttons by pairing each fixed title
 * with the drawable background at the same index. A private helper maps pill titles to
 * accessibility descriptions and puts the reward and clipped-deal counts into them when those
 * counts are positive.
 */
package com.gg.uma.feature.dashboard.home.datamapper

import android.content.Context
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.dornerel.mcommerce.android.R

class FeatureDataMapper(private val context: Context) {

    private val listOfFeatures = listOf<String>(
        "Rewards",
        "Order history",
        "My account"
    )

    /**
     * Must stay in step with listOfFeatures: entry i is the background for title i, and a shorter
     * list throws IndexOutOfBoundsException in getFeaturesUiModel.
     */
    private val listOfFeatureBackgrounds = listOf<Int>(
        R.drawable.bg_feature_navigation_rewards_btn,
        R.drawable.bg_feature_navigation_order_history_btn,
        R.drawable.bg_feature_navigation_my_profile_btn
    )

    fun getFeaturesUiModel(): FeatureNavigationUiModel {
        val item = mutableListOf<FeatureItemUiModel>()
        listOfFeatures.forEachIndexed { index, feature ->
            item.add(FeatureItemUiModel(featureTitle = feature, backgroundColor = listOfFeatureBackgrounds[index]))
        }

        return FeatureNavigationUiModel(listOfFeatures = item)
    }

    /**
     * A count above zero picks a format string and fills in the count, e.g. rewardsCount 3 puts 3
     * into the rewards description; zero or negative uses the plain string. If two resource titles
     * are equal, toMap keeps the later pair.
     */
    private fun homeFeatureNavTitleMap(rewardsCount: Int, clippedDealCount: Int): Map<String, String> {
        val rewardsTitle = if (rewardsCount > 0) {
            String.format(context.getString(R.string.my_rewards_content_description), rewardsCount)
        } else {
            context.getString(R.string.home_feature_nav_my_rewards)
        }
        val clippedDealsTitle = if (clippedDealCount > 0) {
            String.format(context.getString(R.string.thome_feature_nav_clipped_deals), clippedDealCount)
        } else {
            context.getString(R.string.title_clipped_deals_content_description)
        }

        return listOfNotNull(
            context.getString(R.string.my_rewards) to rewardsTitle,
            context.getString(R.string.title_pharmacy_pill) to
                    context.getString(R.string.title_pharmacy_pill_content_description),
            context.getString(R.string.title_meals_pill) to context.getString(R.string.title_meals_pill_content_description),
            context.getString(R.string.title_clipped_deals) to clippedDealsTitle,
            context.getString(R.string.title_weekly_adv) to context.getString(R.string.title_weekly_content_description)
        ).toMap()
    }
}
