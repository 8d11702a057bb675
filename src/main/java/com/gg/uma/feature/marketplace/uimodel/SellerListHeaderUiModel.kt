/*
 * Row model for the seller list header, which holds the nullable ship-to text and its layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class SellerListHeaderUiModel(
    val shipToText: String?,
    override var uiType: Int = R.layout.viewholder_sellerlist_header_item
) : BaseUiModel
