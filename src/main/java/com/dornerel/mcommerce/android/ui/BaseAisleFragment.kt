/*
 * Sets up the shared vertical RecyclerView, found by the id recycler_view, for aisle screens, with
 * a custom item animator. Subclasses must assign aisleAdapter before reading it.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter

abstract class BaseAisleFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    lateinit var aisleAdapter: AisleAdapter

    override fun initViews(
            view: View
    ) {
        activity = getActivity() as MainActivity?
        recyclerView = view.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.stackFromEnd = false
        recyclerView?.layoutManager = layoutManager;

        val defaultItemAnimator = DefaultItemAnimator()
        // New items animate in over 500 ms; removals take 150 ms.
        defaultItemAnimator.addDuration = 500
        defaultItemAnimator.removeDuration = 150
        recyclerView?.setItemAnimator(defaultItemAnimator)
    }

    override fun onDestroyView() {
        // Clearing the reference before super lets the old view hierarchy be collected while the
        // fragment instance lives on.
        recyclerView = null
        super.onDestroyView()
    }
}
