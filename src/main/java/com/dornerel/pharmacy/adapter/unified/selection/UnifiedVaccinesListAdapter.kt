/*
 * RecyclerView adapter for the selectable vaccine list. Assigning vaccinesList, directly or
 * through setData, passes the old and new lists to VaccineListDiffUtils, which dispatches the
 * changes to this adapter. Each row is a VaccineItemViewHolderV2 tied to both listeners and bound
 * from the item at its position.
 */
package com.dornerel.pharmacy.adapter.unified.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.adapter.diffutils.VaccineListDiffUtils
import com.dornerel.pharmacy.listener.VaccineInfOnClick
import com.dornerel.pharmacy.model.VaccineModel
import kotlin.properties.Delegates

class UnifiedVaccinesListAdapter(
    private val vaccineSelectedListener: VaccineSelectedListener, private val vaccineOnClickListener: VaccineInfOnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccineModel>> {

    /**
     * Delegates.observable calls this after the new list is stored, so getItemCount and
     * onBindViewHolder already see it while diffs go out.
     */
    var vaccinesList: List<VaccineModel> by Delegates.observable(emptyList()) { _, oldVal, newVal ->
        VaccineListDiffUtils.dispatchDiffs(
            oldVal, newVal, this@UnifiedVaccinesListAdapter
        )
    }

    /**
     * viewType is ignored and each row gets this holder type, which lets onBindViewHolder cast
     * without checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineItemViewHolderV2 {
        return VaccineItemViewHolderV2(
            parent = parent,
            vaccineSelectedListener = vaccineSelectedListener,
            vaccineOnClickListener = vaccineOnClickListener
        )
    }

    override fun setData(data: List<VaccineModel>) {
        // The ArrayList copy keeps later changes to the caller's list out of the adapter.
        vaccinesList = ArrayList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineItemViewHolderV2).bindModelToView(vaccinesList[position])
    }

    override fun getItemCount() = vaccinesList.size
}
