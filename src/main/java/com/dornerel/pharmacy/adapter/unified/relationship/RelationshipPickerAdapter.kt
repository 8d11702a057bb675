/*
 * Shows relationships in a RecyclerView. Each list assignment diffs the old list against the new
 * one, and onCreateViewHolder makes item holders that report taps to the listener given to the
 * constructor.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.adapter.diffutils.RelationshipDiffUtils
import com.dornerel.pharmacy.model.Relationship
import kotlin.properties.Delegates

class RelationshipPickerAdapter(
    private val relationshipSelectedListener: RelationshipSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<Relationship>> {

    /**
     * On every assignment the previous and new lists, plus this adapter, go to
     * RelationshipDiffUtils.dispatchDiffs, which reports the row changes.
     */
    var relationshipList: List<Relationship> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        RelationshipDiffUtils.dispatchDiffs(oldValue, newValue, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationshipItemViewHolder {
        return RelationshipItemViewHolder(parent, relationshipSelectedListener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes RelationshipItemViewHolder; any
     * other holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelationshipItemViewHolder).bindModelToView(relationshipList[position])
    }

    override fun getItemCount(): Int {
        return relationshipList.size
    }

    override fun setData(data: List<Relationship>) {
        // The data is copied into a new list, so later changes to the caller's list don't reach
        // this adapter without another setData call.
        this.relationshipList = data.toMutableList()
    }
}
