/*
 * Callback through which relationship rows report the tapped relationship.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import com.dornerel.pharmacy.model.Relationship

interface RelationshipSelectedListener {
    fun onItemClick(relationship: Relationship)
}
