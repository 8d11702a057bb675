/*
 * Defines the screen's UI events as a sealed Event interface nested in BaseContract. Objects stand
 * for signals with no payload, and data classes carry offer ids, URLs, responses, attributes or
 * errors. A second sealed interface holds the custom tab outcomes. Because both are sealed, a
 * `when` expression over them without an else branch must cover every subtype.
 */
package com.raltetia.core.ui

class BaseContract {
    sealed interface Event {
        object LayoutLoaded : Event
        object LayoutUnLoaded : Event
        object PlacementReady : Event
        object PlacementInteractive : Event

        /**
         * Both values default to 1, so a bare FirstOfferLoaded() reports one viewable item at
         * offer index 1.
         */
        data class FirstOfferLoaded(val viewableItems: Int = 1, val offerIndex: Int = 1) : Event
        data class NextOfferLoaded(val offerId: Int, val viewableItems: Int = 1) : Event
        data class NextOfferProgressed(val offerId: Int, val viewableItems: Int = 1) : Event
        data class OfferVisibilityChanged(val offerId: Int, val visible: Boolean) : Event
        object NoMoreOffers : Event
        /**
         * breakpointIndex has no default and must be passed explicitly, even as null, while
         * offerId may be omitted and then defaults to null.
         */
        data class NavigateToNextOffers(val breakpointIndex: Int?, val offerId: Int? = null) : Event
        data class NavigateToPreviousOffers(val breakpointIndex: Int?) : Event

        data class LoadLayoutExperience(
            val currentLocation: String,
            val isDarkModeEnabled: Boolean
        ) : Event

        data class LoadSavedLayout(val isDarkModeEnabled: Boolean) : Event

        data class UiException(val throwable: Throwable) : Event

        object DismissSelection : Event
        object CloseSelection : Event

        data class ResponseButtonSelected(
            val response: ResponseOptionProvider,
            val linkTarget: LinkTarget,
            val moveToNextOffer: Boolean = false,
            val isSelected: Boolean = false
        ) : Event

        data class ResponseSelectionSuccess(val response: ResponseOptionProvider) : Event

        data class UrlSelection(
            val url: String,
            val linkTarget: LinkTarget
        ) : Event

        data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean = false) : Event
        /**
         * Carries the same moveToNextOffer flag as UrlOpenedSuccessfully plus a separate
         * incrementOffer flag, and both default to false.
         */
        data class UrlError(
            val throwable: Throwable,
            val moveToNextOffer: Boolean = false,
            val incrementOffer: Boolean = false
        ) : Event

        data class CustomTabClosed(val moveToNextOffer: Boolean = false) : Event
        data class BoundingBoxWarning(val type: BoundingBoxWarningType) : Event

        data class CaptureAttributes(val attributes: Map<String, String>) : Event

        data class SetCustomState(val key: String, val value: Int) : Event

        object FirstUserInteraction : Event
    }

    /**
     * What the screen's custom tab launcher reports back: the tab was closed, or it could not be
     * opened.
     */
    sealed interface CustomTabsTriggers {
        data class IntentData(val closed: Boolean) : CustomTabsTriggers
        /**
         * Wraps a whole Event.UrlError, so a failed tab launch keeps the throwable together with
         * both of that event's flags.
         */
        data class CustomTabsError(val error: Event.UrlError) : CustomTabsTriggers
    }
}
