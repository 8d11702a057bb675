/*
 * Preferences row in the product detail list, carrying only its layout as uiType.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class ProductDetailPreferenceUiModel(
    override var uiType: Int = R.layout.inflate_viewholder_pdp_preferences
)
    : BaseUiModel
