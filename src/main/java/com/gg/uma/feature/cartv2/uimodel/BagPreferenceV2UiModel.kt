package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Represents the data model for the user's bag preference in the shopping cart.
 *
 * @property uiType The layout resource ID for the bag preference view holder.
 * @property updatedCheckedState This flag indicates if the bag preference option is checked.
 * @property bagFee The fee associated with the bag option.
 */
data class BagPreferenceV2UiModel(
  var updatedCheckedState: Boolean = false,
  var bagFee: Double = 0.0,
  override var uiType: Int = R.layout.viewholder_cart_bag_preference_v2
) : BaseUiModel
