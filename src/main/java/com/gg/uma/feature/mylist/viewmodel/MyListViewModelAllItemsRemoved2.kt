/*
 * Supplies a new, empty SingleLiveEvent of Boolean each time this zero-argument function is
 * invoked.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.util.SingleLiveEvent
import kotlin.jvm.internal.Lambda

internal object MyListViewModelAllItemsRemoved2 : Lambda<SingleLiveEvent<Boolean>>(0),
    () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent<Boolean>()
    }
}
