package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Layout node subtypes, one per distribution or overlay node. Their serialization code is
// generated from the annotations.
@Serializable
public sealed class LayoutSchemaModel {

    /**
     * Each SerialName is the subtype's tag in the JSON; renaming it stops existing payloads from
     * decoding.
     */
    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * Overlay nodes hold LayoutSchemaModel children, so overlays and distributions can nest
     * recursively.
     */
    @Serializable
    @SerialName("Overlay")
    public data class Overlay(
        val node: OverlayModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()
}
