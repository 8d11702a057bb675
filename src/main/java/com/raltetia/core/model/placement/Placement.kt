package com.raltetia.core.model.placement

/**
 * One placement of a placement experience, with its slots in the order the server sent them.
 */
data class Placement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: PlacementLayoutCode?,
    val offerLayoutCode: String?,
    val targetElementSelector: String?,
    val placementConfigurables: Map<String, String>?,
    val slots: List<Slot>,
)
