/*
 * Lists the two pickup choices that the selection screen can record.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

enum class PickUpType {
    CURBSIDE,
    INSTORE
}
