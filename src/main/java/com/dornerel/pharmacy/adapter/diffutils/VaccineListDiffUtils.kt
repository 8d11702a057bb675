/*
 * Dispatches the difference between two vaccine lists to a RecyclerView adapter. Rows are paired
 * by serviceId, and paired rows that are not equal become changes. Only a flip of the selected
 * flag adds a payload, the value true.
 */
package com.dornerel.pharmacy.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.VaccineModel

object VaccineListDiffUtils {

    fun dispatchDiffs(originalVaccines : List<VaccineModel>,
                      targetVaccines : List<VaccineModel>,
                      targetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val diffResult  = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Pairing by serviceId lets a vaccine whose details change be reported as a change
                // rather than a removal plus an insertion.
                return originalVaccines[oldItemPosition].serviceId == targetVaccines[newItemPosition].serviceId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalVaccines[oldItemPosition] == targetVaccines[newItemPosition]
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return if (originalVaccines[oldItemPosition].selected == targetVaccines[newItemPosition].selected) {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                } else true
            }

            override fun getOldListSize(): Int {
                return originalVaccines.size
            }

            override fun getNewListSize(): Int {
                return targetVaccines.size
            }
        })
        // The updates describe targetVaccines, so the adapter's item count must already match that
        // list when they arrive.
        diffResult.dispatchUpdatesTo(targetAdapter)
    }
}
