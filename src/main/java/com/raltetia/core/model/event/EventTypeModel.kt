package com.raltetia.core.model.event

/**
 * Signals posted to the event endpoint; the name is the event type sent.
 */
enum class EventTypeModel {
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalImpression,
    SignalTimeOnSite,
}
