/*
 * Model for one carousel row: it pairs a zone with one of its zone items and an optional item
 * name. uiType defaults to the product carousel layout.
 */
package com.gg.uma.common.walledgarden.uimodel

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.walledgarden.ZONES
import com.dornerel.mcommerce.android.R

data class WalledGardenCarouselUiModel(
    val zone: ZONES,
    val itemName: String?,
    val zoneItem: ZoneItems,
    override var uiType: Int = R.layout.layout_walled_garden_adapter_product_carousel
) : BaseUiModel
