package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * What a row of the car selection chooses: the kind of vehicle or its color.
 */
enum class SelectionType {
    VEHICLE,
    COLOR
}
