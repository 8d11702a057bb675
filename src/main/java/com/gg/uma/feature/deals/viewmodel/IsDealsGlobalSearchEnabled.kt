/*
 * Function object returning the DealsFeaturesUtils global-search flag, read afresh on each call.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.DealsFeaturesUtils

object IsDealsGlobalSearchEnabled : Function0<Boolean> {
    override fun invoke() = DealsFeaturesUtils.isDealsGlobalSearchEnabled
}
