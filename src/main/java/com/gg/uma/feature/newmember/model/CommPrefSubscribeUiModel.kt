/*
 * Row model for a subscribable communication option: its checked state can be changed in place,
 * and uiType defaults to its row layout.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class CommPrefSubscribeUiModel(val title:String? , val subtitle :String? , var isChecked :Boolean = false,
                               val itemIndex:Int?, override var uiType: Int =  R.layout.item_comm_prefs_subscribe) : BaseUiModel
