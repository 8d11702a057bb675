/*
 * Groups a count string, its description text and a list of BaseUiModel rows.
 */
package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel

data class RedeemedHistoryUiModel(val count: String,
                                  val countContentDescription: String,
                                  val dataList: List<BaseUiModel>)
