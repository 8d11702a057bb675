/*
 * Lays out the store list vertically, and after a completed layout tells the fragment its store
 * list has loaded, but only while the view model holds stores and viewLoaded is false.
 */
package com.gg.uma.feature.fulfillment.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.ui.MainActivity

class StoreListLayoutManager(
    private val fragment: SelectServiceTypeFragV3,
    activity: MainActivity,
) : LinearLayoutManager(activity) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (fragment.viewModel.stores.isNotEmpty() && !fragment.viewLoaded) {
            fragment.onDugStoreListLoaded()
            // Setting the flag here keeps later layout passes from calling the fragment again
            // while the flag stays true.
            fragment.viewLoaded = true
        }
    }
}
