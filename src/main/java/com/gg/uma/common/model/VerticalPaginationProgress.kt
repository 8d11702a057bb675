/*
 * Marks a list slot that shows a loading row, with uiType defaulting to the pagination-progress
 * layout.
 */
package com.gg.uma.common.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class VerticalPaginationProgress(override var uiType: Int = R.layout.viewholder_vertical_pagination_progress) : BaseUiModel
