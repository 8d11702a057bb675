/*
 * Predicate that is true for UI models whose uiType is the
 * viewholder_aem_zone_medium_banner_google layout id.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

object RemoveMediumBannersGamFilter : (BaseUiModel)-> Boolean {
    override fun invoke(it: BaseUiModel) = it.uiType == R.layout.viewholder_aem_zone_medium_banner_google
}
