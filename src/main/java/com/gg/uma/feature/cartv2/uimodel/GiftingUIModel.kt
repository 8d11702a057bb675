/*
 * Holds the gifting flag, gift details and text for one cart row.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Gift

/**
 * Both gifting fields default to null when unset.
 */
class GiftingUIModel(
    val isGiftingOn: Boolean? = null,
    val giftDetail: Gift? = null,
    val adaText: String = "",
    override var uiType: Int = R.layout.viewholder_cart_gifting
) : BaseUiModel
