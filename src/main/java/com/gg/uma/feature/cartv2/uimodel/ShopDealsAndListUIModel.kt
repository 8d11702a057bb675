/*
 * A data-free cart row whose type is only its layout id.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class ShopDealsAndListUIModel(override var uiType: Int = R.layout.layout_shop_deals_and_list) : BaseUiModel
