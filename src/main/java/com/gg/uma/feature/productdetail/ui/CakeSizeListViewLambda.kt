/*
 * Holds a no-op callback that takes an option list, a previous option and a nullable next option,
 * and ignores all three.
 */
package com.gg.uma.feature.productdetail.ui

import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel

internal val CakeSizeListViewLambda = { list: List<MTOOptionsUiModel>,
                                                 prev: MTOOptionsUiModel ,
                                                 next: MTOOptionsUiModel? ->
}
