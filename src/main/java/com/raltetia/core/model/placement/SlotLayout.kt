/*
 * Describes one slot by instance GUID and token; offer and layout variant are nullable, so either
 * may be absent.
 */
package com.raltetia.core.model.placement

data class SlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: OfferLayout?,
    val layoutVariant: LayoutVariantModel?,
)
