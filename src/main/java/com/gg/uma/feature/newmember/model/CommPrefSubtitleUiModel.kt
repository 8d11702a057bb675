/*
 * Heading row model with an optional title and description; isFirstSubtitle can be changed in
 * place, and uiType defaults to its layout.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class CommPrefSubtitleUiModel(val title:String? , val description :String?,
                                   var isFirstSubtitle :Boolean = false,  override var uiType: Int =  R.layout.item_comm_prefs_subtitle) : BaseUiModel
