package com.raltetia.roktsdk

/**
 * What happened to a placement; id is the placement id where one is known.
 */
sealed class RoktEvent {
    object ShowLoadingIndicator : RoktEvent()
    object HideLoadingIndicator : RoktEvent()
    class PlacementReady(val id: String) : RoktEvent()
    class PlacementInteractive(val id: String) : RoktEvent()
    class PlacementClosed(val id: String) : RoktEvent()
    class PlacementCompleted(val id: String) : RoktEvent()
    class PlacementFailure(val id: String? = null) : RoktEvent()
    class OfferEngagement(val id: String) : RoktEvent()
    class PositiveEngagement(val id: String) : RoktEvent()

    /**
     * The first positive engagement of a placement; the app answers it through
     * fulfillmentAttributes.
     */
    class FirstPositiveEngagement(
        val id: String,
        val fulfillmentAttributes: FulfillmentAttributes,
    ) : RoktEvent()

    class OpenUrl(val id: String, val url: String) : RoktEvent()
}

/**
 * Sends the attributes the placement needs to fulfil an engagement.
 */
fun interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}

/**
 * Hands the attributes to the event handler of the legacy placement that asked for them.
 */
internal fun fulfillmentAttributes(roktEventHandler: RoktLegacy.RoktLegacyEventHandler): FulfillmentAttributes =
    FulfillmentAttributes { attributes -> roktEventHandler.setFulfillmentAttributes(attributes) }
