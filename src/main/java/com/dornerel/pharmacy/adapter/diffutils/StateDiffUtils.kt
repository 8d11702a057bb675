/*
 * Updates a RecyclerView adapter from one list of states to another. It computes a DiffUtil result
 * on the calling thread and dispatches the resulting notifications. States match by code and count
 * as unchanged when equal.
 */
package com.dornerel.pharmacy.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.State

object StateDiffUtils {

    fun dispatchDiffs(originalStates : List<State>,
                      targetStates : List<State>,
                      targetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val diffResult  = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalStates[oldItemPosition].code == targetStates[newItemPosition].code
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalStates[oldItemPosition] == targetStates[newItemPosition]
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // For example, a state whose selected flag flips from false to true is reported as
                // changed with payload true. A state differing only in some other field gets a
                // null payload.
                return if (originalStates[oldItemPosition].selected == targetStates[newItemPosition].selected) {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                } else true
            }

            override fun getOldListSize(): Int {
                return originalStates.size
            }

            override fun getNewListSize(): Int {
                return targetStates.size
            }
        })
        // The adapter should already hold targetStates when this runs.
        diffResult.dispatchUpdatesTo(targetAdapter)
    }
}
