/*
 * Moves a RecyclerView adapter from one list of relationships to another with DiffUtil,
 * dispatching inserts, removals, moves and changes instead of a full refresh. Relationships are
 * the same row when their names match, and unchanged when they are equal.
 */
package com.dornerel.pharmacy.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.Relationship

object RelationshipDiffUtils {

    fun dispatchDiffs(originalRelationships : List<Relationship>,
                      targetRelationships : List<Relationship>,
                      targetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val diffResult  = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalRelationships[oldItemPosition].name == targetRelationships[newItemPosition].name
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originalRelationships[oldItemPosition] == targetRelationships[newItemPosition]
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // A differing selected flag tags the change with the payload true, whatever else
                // changed. Otherwise the default null payload is used.
                return if (originalRelationships[oldItemPosition].selected == targetRelationships[newItemPosition].selected) {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                } else true
            }

            override fun getOldListSize(): Int {
                return originalRelationships.size
            }

            override fun getNewListSize(): Int {
                return targetRelationships.size
            }
        })
        // The notifications describe targetRelationships, so the adapter should already serve that
        // list when this runs.
        diffResult.dispatchUpdatesTo(targetAdapter)
    }
}
