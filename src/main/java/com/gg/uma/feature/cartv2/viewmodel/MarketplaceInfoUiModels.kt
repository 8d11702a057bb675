package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Info rows that the marketplace view model puts at the top of a basket that has unavailable
 * items: a text row and a row with the action on those items. BasketUiModel.removeInfoText takes
 * them out again.
 */
abstract class MarketplaceInfoTextUiModel(
    override var uiType: Int = R.layout.layout_unavailable_items_title
) : BaseUiModel

abstract class MarketplaceInfoCTAUiModel(
    override var uiType: Int = R.layout.unavailableitems_footer_view
) : BaseUiModel

/** The text over a basket's unavailable items; [cartSubText] is the cart disclaimer or the default text. */
class UnavailableItemsInfoText(val cartSubText: String?) : MarketplaceInfoTextUiModel()

/**
 * The action row of the basket [cartVendorId]: [bottomActionLabel] removes the unavailable items,
 * or deletes them all when the basket is not the valid one.
 */
class UnavailableItemsMarketplaceInfoCTA(
    val cartVendorId: Int,
    val isAnyWYSIWYGItemAvailable: Boolean,
    val bottomActionLabel: String
) : MarketplaceInfoCTAUiModel()
