/*
 * Callable that gives a RecentViewedCarouselAdapter whatever list the shared reference holds at
 * call time, rather than the list argument; any other adapter type fails the cast.
 */
package com.gg.uma.feature.search.ui

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.adapter.RecentViewedCarouselAdapter
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import kotlin.jvm.internal.Ref

internal class RecentViewedListUpdater(private val carouselList: Ref.ObjectRef<List<RecentViewedItemUiModel>>) :
    (RecyclerView.Adapter<*>, List<*>) -> Unit {
    override fun invoke(adapter: RecyclerView.Adapter<*>, list: List<*>) {
        (adapter as RecentViewedCarouselAdapter).setRecentViewedList(carouselList.element)
    }
}
