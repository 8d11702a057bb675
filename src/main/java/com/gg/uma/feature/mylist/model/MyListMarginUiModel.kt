/*
 * Spacer list item whose uiType defaults to the margin view-holder layout.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class MyListMarginUiModel(override var uiType: Int = R.layout.viewholder_margin_view) : BaseUiModel
