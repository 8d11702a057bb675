/*
 * Row model for the seller listing FAQ heading, which holds only its layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class SellerListFAQHeaderUiModel(
    override var uiType: Int = R.layout.viewholder_seller_lising_faq_heading,
) : BaseUiModel
