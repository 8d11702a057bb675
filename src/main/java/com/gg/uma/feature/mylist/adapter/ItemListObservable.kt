/*
 * Property delegate that, after every assignment of a new list, hands the old and new lists to the
 * adapter's autoNotify, with ItemsAreEqual as the item comparison.
 */
package com.gg.uma.feature.mylist.adapter

import com.gg.uma.base.BaseUiModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ItemListObservable(initialValue: List<BaseUiModel>, private val adapter: ProductBannerListAdapter)
    : ObservableProperty<List<BaseUiModel>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<BaseUiModel>,
        newValue: List<BaseUiModel>
    ) {
        adapter.autoNotify(oldValue, newValue, ItemsAreEqual)
    }
}
