package com.gg.uma.feature.productdetail.ui

import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel

/**
 * No-op default callback for the customization list; ignores the list and both options.
 */
internal val CakeCustomizationsListViewLambda = { list: List<MTOOptionsUiModel>,
                                                 prev: MTOOptionsUiModel ,
                                                 next: MTOOptionsUiModel? ->
}
