/*
 * Carries the image URL and call-to-action label for an empty cart, shown through the empty cart
 * icon layout.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class EmptyCartIconLabelUIModel(
    val emptyCartImageUrl: String, val emptyCartCtaLabel: String,
    override var uiType: Int = R.layout.layout_empty_cart_icon_label
) : BaseUiModel {
}
