/*
 * Bottom sheet content whose fields all have defaults: blank strings and the reward points
 * drawable.
 */
package com.gg.uma.feature.newmember.model

import com.dornerel.mcommerce.android.R

data class PointsAllocationBottomSheetUiModel(
    val title: String = "",
    val subTitle: String = "",
    val image: Int = R.drawable.ic_bs_reward_points_icon,
    val buttonText: String = ""
)
