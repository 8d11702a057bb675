/*
 * Gson-mapped holder of optional empty-state and error-state content for points-for-services
 * sections; a key missing from the JSON leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PointsForServices(
    @SerializedName("groceryRewardsEmptyState") val groceryRewardsEmptyState: EmptyState? = null,
    @SerializedName("moreWaysToUseEmptyState") val moreWaysToUseEmptyState: EmptyState? = null,
    @SerializedName("boostYourPointsEmptyState") val boostYourPointsEmptyState: EmptyState? = null,
    @SerializedName("errorState") val errorState: ErrorState? = null
)
