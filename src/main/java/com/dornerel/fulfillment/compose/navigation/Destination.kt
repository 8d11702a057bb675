/*
 * Lists the places the check-in navigation can go as a closed set of subtypes, so a when over
 * Destination can be exhaustive. Most are argument-free data objects. Two are data classes that
 * carry screen arguments with defaults.
 */
package com.dornerel.fulfillment.compose.navigation

sealed interface Destination {

    data object DugArrivalGraph : Destination

    data object CheckInGraph : Destination

    /**
     * Defaults to false, so ParkByPickSignScreen() carries no toast flag. Two instances with the
     * same flag compare equal.
     */
    data class ParkByPickSignScreen(
        val showLocationPermissionToast: Boolean = false
    ) : Destination

    data object PickUpTypeSelectionScreen : Destination

    /**
     * With every default taken, CarSelectionScreen() has null spot details and
     * isFromUpdateCarDetails false. Equality compares all three values.
     */
    data class CarSelectionScreen(
        val parkingSpotNumber: String? = null,
        val parkingSpotInstruction: String? = null,
        val isFromUpdateCarDetails: Boolean = false
    ): Destination

    data object PickUpReadyScreen : Destination

    data object OrderPickedUpScreen  : Destination

    data object ShowCodeScreen : Destination

    data object ErrorScreen : Destination

    data object DescribeYourLocationScreen : Destination

    data object EnterParkingSpotScreen : Destination

    data object SpeedUpYourPickupScreen : Destination

    data object SpeedUpYourNextPickUpScreen : Destination

    data object AltPPFormScreen: Destination

    data object AltPPCheckInScreen : Destination

    data object InStorePickUpScreen : Destination

    data object EtaShareScreen: Destination
}
