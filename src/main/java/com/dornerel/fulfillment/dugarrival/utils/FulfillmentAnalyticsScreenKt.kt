/*
 * Holds the path-segment strings that FulfillmentAnalyticsScreen entries use to build analytics
 * page paths. JvmName fixes the class name that Java callers see for these top-level constants.
 */
@file:JvmName("FulfillmentAnalyticsScreenKt")

package com.dornerel.fulfillment.dugarrival.utils

/**
 * Private, so these stage strings are visible only inside this file.
 */
private const val DUG_ARRIVAL_SUBSECTION_2_STAGE_1 = "stage-1"

private const val DUG_ARRIVAL_SUBSECTION_2_STAGE_2 = "stage-2"

private const val DUG_ARRIVAL_SUBSECTION_2_STAGE_3 = "stage-3"

private const val DUG_ARRIVAL_SUBSECTION_2_STAGE_4 = "stage-4"

/**
 * The first segment in the path of every FulfillmentAnalyticsScreen entry.
 */
const val DUG_ARRIVAL_SUBSECTION_1 = "dug-notifications"

/**
 * Each second-subsection value pairs with the enum entry of the matching name.
 */
const val DUG_ARRIVAL_SUBSECTION_2_READY_FOR_PICK_UP = "ready-to-pick-up"

const val DUG_ARRIVAL_SUBSECTION_2_SPEED_UP_YOUR_PICKUP = "speed-up-your-pickup"

const val DUG_ARRIVAL_SUBSECTION_2_WHEN_WILL_YOU_ARRIVE = "when-will-you-arrive"

const val DUG_ARRIVAL_SUBSECTION_2_PARK_BY_A_PICKUP_SIGN = "park-by-a-pickup-sign"

const val DUG_ARRIVAL_SUBSECTION_2_ENTER_PARKING_SPOT_NUMBER = "enter-parking-spot-number"

const val DUG_ARRIVAL_SUBSECTION_2_DESCRIBE_YOUR_LOCATION = "describe-your-location"

const val DUG_ARRIVAL_SUBSECTION_2_TELL_US_ABOUT_YOUR_VEHICLE = "tell-us-about-your-vehicle"

const val DUG_ARRIVAL_SUBSECTION_2_SHARE_THE_CODE_WITH_ASSOCIATE = "share-the-code-with-associate"

const val DUG_ARRIVAL_SUBSECTION_2_ORDER_PICKED_UP = "order-picked-up"

const val DUG_ARRIVAL_SUBSECTION_2_EXPIRED_OR_PICKED_UP = "expired-or-picked-up"

const val DUG_ARRIVAL_SUBSECTION_2_PARK_NEAR_THE_STORE_ENTRANCE = "park-near-the-store-entrance"

const val DUG_ARRIVAL_SUBSECTION_2_ALTERNATE_PICKUP_PERSON = "alternate-pickup-person"

const val DUG_ARRIVAL_SUBSECTION_2_REMOVE_ALTERNATE_PICKUP_PERSON = "remove-alternate-pickup-person"
