/*
 * UI model with no data that only marks where the your-order search field layout appears.
 */
package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class YourOrderSearchField(override var uiType: Int = R.layout.layout_your_order_search_field) : BaseUiModel
