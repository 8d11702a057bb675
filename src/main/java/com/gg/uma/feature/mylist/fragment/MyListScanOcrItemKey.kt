/*
 * Keys lazy list rows by the item id as a string, ignoring the index.
 */
package com.gg.uma.feature.mylist.fragment

import com.gg.uma.feature.mylist.MyListScanOcrUiModel

object MyListScanOcrItemKey : (Int, MyListScanOcrUiModel) -> String {

    override fun invoke(index: Int, item: MyListScanOcrUiModel): String = "${item.id}"
}
