package com.gg.uma.feature.search

import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.PopularPicks
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Updates popularPicksList with filtered items and map to [PopularPickItemBtnModel].
 * Only items not in free-form-text list are added; none are added when that list is unavailable.
 */
internal suspend fun updatePopularPicksItem(
    viewModel: SearchEntryViewModel,
    popularPicks: ArrayList<PopularPicks>,
    popularPicksPlusImg: Ref.ObjectRef<String?>
) {
    val freeFormTextList = MyListSyncProductRepositoryImpl().getFreeFormTextList(MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue!!)
    // Only the name is lowercased before lookup. If the free-form list is null, the result is
    // empty.
    val resultList = popularPicks.filter { freeFormTextList != null && !freeFormTextList.contains(it.name?.lowercase()) }
    // Rounds halves up: 5 items give 3, 4 give 2, 0 give 0.
    val mid = (resultList.size.toDouble() / 2).roundToInt()
    viewModel._popularPicksList.postValue(
        viewModel.mapToPopularPickItemBtnModel(resultList, mid, popularPicksPlusImg.element)
    )
    viewModel.notifyPropertyChanged(BR.popularPicksLiveData)
}
