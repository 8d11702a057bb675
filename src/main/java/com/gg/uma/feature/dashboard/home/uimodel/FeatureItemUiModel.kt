/*
 * Models one feature tile and builds its content description from a template that holds a %s
 * placeholder.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**This is the UI Model for a single feature item**/
data class FeatureItemUiModel (
    val featureTitle: String,
    val backgroundColor: Int,
    override var uiType: Int = R.layout.viewholder_feature_item,
    var contentDescription:String="",
    var count:Int = 0,
    var ignoreCount:Boolean=false
) : BaseUiModel {
  fun getContentDesc(rewardCount:String?="0"):String? =
    when (rewardCount) {
      null -> null
      else -> contentDescription.replace(
        "%s",
        when{
          // For example, "3" turns "%s rewards" into "3 of rewards"; a zero count or ignoreCount
          // set to true removes the placeholder, and a null count returns null.
          !ignoreCount && Integer.parseInt(rewardCount)>0 -> "$rewardCount of "
          else -> ""
        },false
      )
    }
}
