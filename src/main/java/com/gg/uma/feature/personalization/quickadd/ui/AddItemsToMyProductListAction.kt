/*
 * Wraps adding a fixed list of sync entities as a no-argument action; isListSuggestions is read
 * from the fragment at invocation, not at construction.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import com.gg.uma.room.myListSync.MyListSyncEntity

private class AddItemsToMyProductListAction(private val fragment: QuickBasketFragment, private val listOfItems: List<MyListSyncEntity>) :
    () -> Unit {
    override fun invoke() {
        fragment.quickBasketViewModel.addItemsToList(listOfItems, fragment.isListSuggestions)
    }
}
