/*
 * Supplies the warnings card with warning text picked from product details and a made-to-order
 * disclaimer read from app preferences.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class ProductDetailWarningUiModel(val details: List<Detail>?, override var uiType: Int = R.layout.viewholder_pdp_warnings) : BaseUiModel {
    val disclaimerDesc =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).madeToOrderInfo?.disclaimer ?: ""

    /**
     * The first detail whose header matches "Warnings", ignoring case, wins; a null list or no
     * match gives an empty string.
     */
    fun getWarningsDesc(): String {
        return details?.firstOrNull {
            it.header != null && it.header.equals(warnings, true)
        }?.value ?: ""
    }
}
