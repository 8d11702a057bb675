package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Represents the [CartGlobalSubstitutionV2UiModel], the UI model for the global substitution
 * item in the shopping cart.
 *
 * @param uiType The [uiType] field describes the specific layout to be used for this UI model.
 *
 */
class CartGlobalSubstitutionV2UiModel(
  override var uiType: Int = R.layout.viewholder_cart_global_substitution_v2,
) : BaseUiModel
