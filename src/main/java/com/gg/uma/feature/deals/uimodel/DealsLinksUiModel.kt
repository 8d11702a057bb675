/*
 * Data-less row whose default uiType is the deals links layout.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DealsLinksUiModel(
    override var uiType: Int = R.layout.viewholder_deals_links
) : BaseUiModel
