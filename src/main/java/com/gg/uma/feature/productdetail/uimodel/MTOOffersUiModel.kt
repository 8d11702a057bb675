/*
 * Wraps offers as one list item; showViewAll defaults to false and uiType to the offers layout.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject

class MTOOffersUiModel(var offerList: List<OfferObject>, val showViewAll: Boolean = false, override var uiType: Int = R.layout.item_mto_offers) : BaseUiModel
