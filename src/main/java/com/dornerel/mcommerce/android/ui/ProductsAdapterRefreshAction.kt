/*
 * Refreshes an adapter's list only when it is a ProductAdapter. For any other adapter the as? cast
 * gives null, and the call is skipped.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.util.refreshList

object ProductsAdapterRefreshAction : (RecyclerView.Adapter<*>) -> Unit {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        (adapter as? ProductAdapter)?.refreshList()
    }
}
