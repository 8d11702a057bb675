/*
 * A data-free row model; its only field, uiType, defaults to the skinny FAQ banner layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class MkpFaqSkinnyBannerUiModel(override var uiType: Int = R.layout.viewholder_mkp_seller_landing_skinny_faq_banner) : BaseUiModel
