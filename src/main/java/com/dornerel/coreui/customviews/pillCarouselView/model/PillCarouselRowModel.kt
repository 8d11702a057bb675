/*
 * Packs recent pills into width-limited rows for the carousel. Each pill's width is estimated from
 * its name length. Pills fill a row until the next one would reach 83% of the screen width, and
 * the result is capped at maxRows.
 */
package com.dornerel.coreui.customviews.pillCarouselView.model

fun generateRecentPillData(
    dataList: MutableList<PillCarouselUiModel>, maxRows: Int,
    screenWidth: Int
): PillCarouselData.RecentPill {
    val pillCarouselRowList = convertUiModelToRowModel(dataList, maxRows, screenWidth)
    return PillCarouselData.RecentPill(pillCarouselRowList)
}

private fun convertUiModelToRowModel(
    pillItems: MutableList<PillCarouselUiModel>,
    maxRows: Int,
    screenWidth: Int
): MutableList<PillRowModel> {
    val result = mutableListOf<PillRowModel>()
    // With screenWidth 1000, one percent is 10.0 and the row limit is 830.0. A 10-character pill
    // is 255.0, so three such pills fit (765.0) and a fourth starts row 1.
    val widthPercentage: Double = (screenWidth / 100.0)

    // A row may take up to 83% of the screen width.
    val maxPillRowWidth: Double = 83 * widthPercentage
    var remainingWidth = 0.0
    var tempList = mutableListOf<PillCarouselUiModel>()
    var tempIndex = 0
    pillItems.forEachIndexed { index, model ->
        val charLength = model.pillName.length
        // Estimated pill width: one width percent per character plus 15.5 percent for padding and icon.
        val pillItemSize = (charLength + 15.5) * widthPercentage
        val totalRowWidth = remainingWidth + pillItemSize
        // The isEmpty check lets an oversized first pill still form its own row.
        if (totalRowWidth < maxPillRowWidth || tempList.isEmpty()) {
            tempList.add(model)
        } else {
            PillRowModel(index = tempIndex, dataList = tempList).run {
                result.add(this)
            }
            tempList = mutableListOf<PillCarouselUiModel>()
            tempList.add(model)
            remainingWidth = 0.0
            tempIndex++
        }
        remainingWidth += pillItemSize
        // The open row is only added here, on the last item, so an empty input yields no rows.
        if (index == (pillItems.size - 1)) {
            // By Adding Last Item to list.
            PillRowModel(index = tempIndex, dataList = tempList).run {
                result.add(this)
            }
        }
    }
    // With two rows allowed and more rows to hide, the second row's last pill becomes a load-more
    // pill.
    if (maxRows == 2) {
        if (result.size > 2) {
            result[1].dataList.removeAt(result[1].dataList.size - 1)
            result[1].dataList.add(PillCarouselUiModel(pillName = "...", contentDescription = "show more", isLoadMorePill = true))
        }
    }

    // Restricting to maxRows lines
    return result.take(maxRows).toMutableList()
}
