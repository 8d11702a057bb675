package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**This is the UI Model for the list of feature items**/
data class FeatureNavigationUiModel(
    val listOfFeatures: List<FeatureItemUiModel>,
    override var uiType: Int = R.layout.viewholder_feature_navigation,
    val topMargin:Int?=null,
    val bottomMargin:Int?=null
) : BaseUiModel
