/*
 * Inflates one relationship row, gives its model to data binding, and passes a tap on the row's
 * relationship view to the optional listener along with that same model.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dornerel.pharmacy.databinding.RelationshipItemBinding
import com.dornerel.pharmacy.model.Relationship

class RelationshipItemViewHolder(
    val parent: ViewGroup,
    private val relationshipSelectedListener: RelationshipSelectedListener?,
    private val binding: RelationshipItemBinding = RelationshipItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) :
    RelationshipViewHolder(binding.root) {
    override fun bindModelToView(model: Relationship) {
        binding.relationshipModel = model
        binding.relationship.setOnClickListener {
            // With a null listener the tap does nothing.
            relationshipSelectedListener?.onItemClick(model)
        }
    }
}
