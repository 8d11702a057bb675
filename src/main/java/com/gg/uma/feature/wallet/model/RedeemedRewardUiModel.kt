/*
 * Describes one redeemed reward item for display, with every field held as a string.
 */
package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RedeemedRewardUiModel(val imageUrl: String,
                                 val price: String,
                                 val title: String,
                                 val description: String,
                                 val enjoyByDate: String,
                                 override var uiType: Int = R.layout.viewholder_redeemed_reward_item
) : BaseUiModel
