package com.raltetia.roktsdk.internal.api.models

/*
 * The legacy engine reads placements in the same shape as the placement models of core, so the
 * legacy names stand for those classes.
 */

typealias Placement = com.raltetia.core.model.placement.Placement

typealias Slot = com.raltetia.core.model.placement.Slot

typealias Offer = com.raltetia.core.model.placement.Offer

typealias Creative = com.raltetia.core.model.placement.Creative

typealias ResponseOption = com.raltetia.core.model.placement.ResponseOption

typealias SignalType = com.raltetia.core.model.placement.SignalType

typealias Action = com.raltetia.core.model.placement.Action

typealias PlacementLayoutCode = com.raltetia.core.model.placement.PlacementLayoutCode

typealias PlacementContext = com.raltetia.core.model.placement.PlacementContext
