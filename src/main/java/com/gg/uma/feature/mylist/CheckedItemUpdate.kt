package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Updates the checked status of an item and then moves it to the "checked" list.
 */
internal suspend fun MyProductListFragment.updateCheckedItemAndMove(checkedItemDetail: MyListViewModel.CheckedItemDetail) {
    updateCheckedStatusUI(checkedItemDetail)

    // Pause 200 ms so the new check state shows before the item moves.
    delay(200)
    // Wait for a running move to finish before starting the next one
    if (myListViewModel.updateCheckedUIJob?.isActive == true) {
        myListViewModel.updateCheckedUIJob?.join()
    }
    // Callers run on Dispatchers.Default, so reading the previous move and storing this one is
    // done under one lock; each move then waits for the one stored before it.
    synchronized(myListViewModel) {
        val previousJob = myListViewModel.updateCheckedUIJob
        // Stored so the next call can join this move first.
        myListViewModel.updateCheckedUIJob = CoroutineScope(Dispatchers.Default).launch {
            previousJob?.join()
            moveCheckedItem(checkedItemDetail)
        }
    }
}
