/*
 * Converts the core placement experience model into the internal PlacementResponse by walking
 * placements, then slots, offer, creative and response options, building the internal type at each
 * level. Nullable children such as the layout code, offer and action stay null rather than being
 * filled in. Each when over core values has no else branch, so adding a core case stops
 * compilation until it is mapped here.
 */
package com.raltetia.roktsdk

import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.Slot
import com.raltetia.roktsdk.internal.api.models.PlacementContext
import com.raltetia.roktsdk.internal.api.responses.PlacementResponse

/**
 * Copies the session, token and context fields one to one; the output has as many placements and
 * slots as the input.
 */
fun ExperienceModel.PlacementExperienceModel.toLegacyPlacement() =
    PlacementResponse(
        sessionId = sessionId,
        token = token,
        context = PlacementContext(
            roktTagId = placementContext.roktTagId,
            pageInstanceGuid = placementContext.pageInstanceGuid,
            token = placementContext.token
        ),
        placements = placements.map {
            // Fully qualified here and below because the core model names share the same simple
            // names.
            com.raltetia.roktsdk.internal.api.models.Placement(
                id = it.id,
                instanceGuid = it.instanceGuid,
                token = it.token,
                placementLayoutCode = it.placementLayoutCode?.toPlacementCode(),
                offerLayoutCode = it.offerLayoutCode,
                targetElementSelector = it.targetElementSelector,
                placementConfigurables = it.placementConfigurables,
                slots = it.slots.map { slot ->
                    slot.toSlot()
                }
            )
        }
    )

/**
 * A slot without an offer maps to a slot whose offer is null.
 */
private fun Slot.toSlot(): com.raltetia.roktsdk.internal.api.models.Slot {
    return com.raltetia.roktsdk.internal.api.models.Slot(
        instanceGuid,
        token,
        offer?.toOffer()
    )
}

/**
 * Keeps campaignId and converts the creative, which is not nullable here.
 */
private fun Offer.toOffer(): com.raltetia.roktsdk.internal.api.models.Offer {
    return com.raltetia.roktsdk.internal.api.models.Offer(
        campaignId,
        creative.toCreative()
    )
}

/**
 * Response options keep their order through map.
 */
private fun com.raltetia.core.model.placement.Creative.toCreative(): com.raltetia.roktsdk.internal.api.models.Creative {
    return com.raltetia.roktsdk.internal.api.models.Creative(
        referralCreativeId,
        instanceGuid,
        token,
        responseOptions.map { it.toResponseOption() },
        copy
    )
}

/**
 * Arguments are positional, so their order must match the internal ResponseOption constructor; a
 * null ignoreBranch becomes false, and any other value is kept.
 */
private fun ResponseOption.toResponseOption(): com.raltetia.roktsdk.internal.api.models.ResponseOption {
    return com.raltetia.roktsdk.internal.api.models.ResponseOption(
        id,
        action?.toAction(),
        instanceGuid,
        token,
        signalType.toSignalType(),
        shortLabel,
        longLabel,
        shortSuccessLabel,
        isPositive,
        url,
        ignoreBranch ?: false
    )
}

/**
 * A one-to-one mapping of the two signal types.
 */
private fun com.raltetia.core.model.placement.SignalType.toSignalType(): com.raltetia.roktsdk.internal.api.models.SignalType {
    return when (this) {
        com.raltetia.core.model.placement.SignalType.SignalResponse ->
            com.raltetia.roktsdk.internal.api.models.SignalType.SignalResponse
        com.raltetia.core.model.placement.SignalType.SignalGatedResponse ->
            com.raltetia.roktsdk.internal.api.models.SignalType.SignalGatedResponse
    }
}

/**
 * Called only when an action is present; a missing action stays null in the caller.
 */
private fun Action.toAction(): com.raltetia.roktsdk.internal.api.models.Action {
    return when (this) {
        Action.Url -> com.raltetia.roktsdk.internal.api.models.Action.Url
        Action.CaptureOnly -> com.raltetia.roktsdk.internal.api.models.Action.CaptureOnly
    }
}

/**
 * Each of the four core layout codes maps to the internal code with the same name.
 */
private fun PlacementLayoutCode.toPlacementCode(): com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode {
    return when (this) {
        PlacementLayoutCode.LightBoxLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.LightBoxLayout
        PlacementLayoutCode.EmbeddedLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.EmbeddedLayout
        PlacementLayoutCode.OverlayLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.OverlayLayout
        PlacementLayoutCode.BottomSheetLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.BottomSheetLayout
    }
}
