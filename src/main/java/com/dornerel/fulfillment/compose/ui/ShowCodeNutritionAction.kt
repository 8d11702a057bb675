/*
 * Records an analytics action, choosing it by whether the nutrition data has any food groups, then
 * opens the pharmacy screen with the matching campaign value.
 */
package com.dornerel.fulfillment.compose.ui

import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse

class ShowCodeNutritionAction(
    private val nutritionData: NutritionInsightsResponse,
    private val viewModel: ShowCodeViewModel
) : () -> Unit {

    override fun invoke() {
        val utmCampaignValue: String
        if (nutritionData.foodGroups.isNotEmpty()) {
            // The %s receives the food-group count, so three groups give
            // "ni-tbl|3:learn-more-in-sincerely-health".
            val foodGroupsAction = String.format(
                "ni-tbl|%s:learn-more-in-sincerely-health",
                nutritionData.foodGroups.size
            )
            trackAction(foodGroupsAction)
            utmCampaignValue = "learn_more_in_sincerly_health_dug"
        } else {
            // An empty food-group list takes this action and campaign value instead.
            trackAction("no-ni-tbl|try-nutrition-insights")
            utmCampaignValue = "try_nutrition_insights_dug"
        }
        viewModel.openPharmacyScreen(utmCampaignValue)
    }
}
