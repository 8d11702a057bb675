/*
 * Wraps a raw, unparsed seller list and shows it with the seller list card layout by default.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.dornerel.mcommerce.android.R

class SellerListUiModel(
    val list: List<SellerListItem>?,
    override var uiType: Int = R.layout.viewholder_mkp_seller_list_card
) : BaseUiModel
