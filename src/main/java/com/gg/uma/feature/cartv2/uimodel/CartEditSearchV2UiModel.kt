package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Represents the User Interface model for the Cart Edit Search item of the V2 cart.
 * This model holds the data for rendering the edit search UI components within the cart.
 *
 * @property hasPastPurchases Indicates whether the user has past purchases.
 * @property alcDisclamer Optional boolean indicating whether an alcohol disclaimer applies.
 * @property storeStateCd Optional string representing the state code of the store.
 * @property alcDisclaimerAmt Optional integer value used by the alcohol disclaimer, if applicable.
 * @property uiType The layout resource identifier for this UI model, defaulting to the edit search UI type.
 */
data class CartEditSearchV2UiModel(
  val hasPastPurchases: Boolean = false,
  var alcDisclamer: Boolean? = null,
  var storeStateCd: String? = null,
  var alcDisclaimerAmt:Int? = null,
  override var uiType: Int = R.layout.viewholder_cart_edit_search_v2,
) : BaseUiModel
