/*
 * Holds only a nullable title for a learn-more row, drawn with the learn-more layout by default.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class LearnMoreUiModel(
    val title: String? = null,
    override var uiType: Int = R.layout.viewholder_learn_more,
): BaseUiModel
