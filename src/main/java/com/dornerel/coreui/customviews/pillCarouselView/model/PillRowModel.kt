/*
 * One carousel row: its position and the pills it holds.
 */
package com.dornerel.coreui.customviews.pillCarouselView.model

data class PillRowModel(val index:Int, val dataList:MutableList<PillCarouselUiModel>)
