/*
 * Extends a linear layout manager to notify the fragment once its store list has first been laid
 * out.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SelectServiceTypeLayoutManager(
    private val fragment: SelectServiceTypeFragmentV2,
    activity: MainActivity
) : LinearLayoutManager(activity) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Layouts with an empty store list do nothing, and viewLoaded stops any later layout from
        // firing the callback again.
        if (fragment.viewModel.stores.isNotEmpty() && !fragment.viewLoaded) {
            fragment.onDugStoreListLoaded()
            fragment.viewLoaded = true
        }
    }
}
