/*
 * Wraps one seller response item as a list row whose uiType defaults to the mobile banner unit
 * layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerResponseItems
import com.dornerel.mcommerce.android.R

class MkpMobileBannerUiModel(val bannerData: SellerResponseItems,
                             override var uiType: Int = R.layout.viewholder_mkp_mobile_banner_unit) : BaseUiModel
