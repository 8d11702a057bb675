/*
 * Holds the display state for a cart item's substitution section and caps the substitution product
 * list when proactive substitutions are on.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Every property is mutable and has a default, so an instance can start empty and be filled in
 * later; uiType defaults to the substitution section layout.
 */
data class CartSubstitutionPreferenceUiModel(
    var substitutionDataList: List<ProductModel>? = emptyList(),
    var productId : String? = null,
    var substitutionTitle : String? = null,
    var substitutionImage : String? = null,
    var productPrice : Double? = 0.0,
    var priceUnit : String? = null,
    var priceDescription : String? = null,
    var substitutionPreference : String? = null,
    var setSubstitutionPreference : Boolean = false,
    var showProgress : Boolean = true,
    var isDontSubstituteSelected : Boolean = false,
    override var uiType: Int = R.layout.viewholder_substitution_section,
    var productQty : Int = 0
) : BaseUiModel{

    /** Limits the list to its first 7 items when proactive substitutions are enabled. */
    fun getCartSubsPreferenceData(isProActiveSubsEnabled: Boolean): List<ProductModel>? {
        // A null list yields null. With the flag on, 10 items give the first 7 and 5 items come
        // back unchanged; with the flag off, the whole list is returned.
        return if (isProActiveSubsEnabled) substitutionDataList?.let { if (it.size > 7) it.take(7) else it } ?: substitutionDataList else substitutionDataList
    }
}
