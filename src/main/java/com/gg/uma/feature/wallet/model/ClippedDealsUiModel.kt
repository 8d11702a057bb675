/*
 * Pairs a numeric clipped-deal count with the UI models to display.
 */
package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel

data class ClippedDealsUiModel(val count: Int, val dataList: List<BaseUiModel>)
