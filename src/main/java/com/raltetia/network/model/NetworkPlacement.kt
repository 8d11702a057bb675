/*
 * Serializable tree of a placements response: a placement holds slots, each slot may carry an
 * offer and the layout variant that draws it, and an offer holds one creative with its response
 * options and copy. The placement, slot, creative and response option each carry their own
 * instanceGuid and token. Optional fields default to null, and lists and maps default to empty, so
 * payloads that omit those keys still decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A placement of the placements format; it maps onto core.model.placement.Placement.
 */
@Serializable
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: String? = null,
    val offerLayoutCode: String? = null,
    val targetElementSelector: String? = null,
    val placementConfigurables: Map<String, String>? = null,
    val slots: List<NetworkSlot> = emptyList(),
)

@Serializable
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
    val layoutVariant: NetworkLayoutVariant? = null,
)

@Serializable
data class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative,
)

@Serializable
data class NetworkCreative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<NetworkResponseOption> = emptyList(),
    val copy: Map<String, String> = emptyMap(),
)

/**
 * Only id, instanceGuid, token, signalType and isPositive are required; the labels, action, url
 * and ignoreBranch may be missing.
 */
@Serializable
data class NetworkResponseOption(
    val id: String,
    val action: String? = null,
    val instanceGuid: String,
    val token: String,
    val signalType: String,
    val shortLabel: String? = null,
    val longLabel: String? = null,
    val shortSuccessLabel: String? = null,
    val isPositive: Boolean,
    val url: String? = null,
    val ignoreBranch: Boolean? = null,
)

@Serializable
data class NetworkLayoutVariant(
    val layoutVariantId: String,
    val moduleName: String,
    val layoutVariantSchema: LayoutVariantSchemaModel,
)
