/*
 * Nullable metadata about an aggregate: its identifier, type, revision, version and timestamp.
 */
package com.gg.uma.api.model.preference

data class Header (
    val aggregateID : String?,
    val timestamp : Long?,
    val aggregateRevision : Long?,
    val version : Long?,
    val aggregateType : String?
)
