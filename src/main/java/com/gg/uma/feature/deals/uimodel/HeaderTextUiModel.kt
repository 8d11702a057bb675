/*
 * Header row text, drawn with the header layout unless uiType is overridden.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HeaderTextUiModel(
    val text: String,
    override var uiType: Int = R.layout.viewholder_header,
) : BaseUiModel
