/*
 * Base holder for relationship rows; each subclass fills its views from a Relationship in
 * bindModelToView.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.Relationship

abstract class RelationshipViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bindModelToView(model: Relationship)
}
