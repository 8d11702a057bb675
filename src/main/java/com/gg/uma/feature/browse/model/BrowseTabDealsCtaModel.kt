/*
 * UI model holding only a layout id, by default the deals CTA layout.
 */
package com.gg.uma.feature.browse.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class BrowseTabDealsCtaModel(
    override var uiType: Int = R.layout.browse_deals_cta,
): BaseUiModel
