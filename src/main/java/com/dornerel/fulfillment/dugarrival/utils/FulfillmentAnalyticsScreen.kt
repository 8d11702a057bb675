/*
 * Names each arrival screen that reports analytics and builds its page path. Each entry stores its
 * path segments from FulfillmentAnalyticsScreenKt, and getPagePath puts the channel from the
 * repository settings in front of them. The channel is read at call time, not when the enum loads,
 * so later settings changes are picked up.
 */
package com.dornerel.fulfillment.dugarrival.utils

import com.obdaria.core.analytics.analytics.model.PagePath
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

/**
 * Each of the twelve entries holds two segments: the shared first subsection, then its own second
 * subsection.
 */
enum class FulfillmentAnalyticsScreen(vararg val path: String) {
    DUG_ARRIVAL_READY_FOR_PICK_UP(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_READY_FOR_PICK_UP,
    ),
    DUG_ARRIVAL_SPEED_UP_YOUR_PICKUP(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_SPEED_UP_YOUR_PICKUP,
    ),
    DUG_ARRIVAL_WHEN_WILL_YOU_ARRIVE(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_WHEN_WILL_YOU_ARRIVE,
    ),
    DUG_ARRIVAL_PARK_BY_A_PICKUP_SIGN(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_PARK_BY_A_PICKUP_SIGN,
    ),
    DUG_ARRIVAL_ENTER_PARKING_SPOT_NUMBER(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_ENTER_PARKING_SPOT_NUMBER,
    ),
    DUG_ARRIVAL_DESCRIBE_YOUR_LOCATION(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_DESCRIBE_YOUR_LOCATION,
    ),
    DUG_ARRIVAL_TELL_US_ABOUT_YOUR_VEHICLE(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_TELL_US_ABOUT_YOUR_VEHICLE,
    ),
    DUG_ARRIVAL_SHARE_THE_CODE_WITH_ASSOCIATE(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_SHARE_THE_CODE_WITH_ASSOCIATE,
    ),
    DUG_ARRIVAL_ORDER_PICKED_UP(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_ORDER_PICKED_UP,
    ),
    DUG_ARRIVAL_PARK_NEAR_THE_STORE_ENTRANCE(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_PARK_NEAR_THE_STORE_ENTRANCE,
    ),
    DUG_ARRIVAL_ALTERNATE_PICKUP_PERSON(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_ALTERNATE_PICKUP_PERSON,
    ),
    DUG_ARRIVAL_REMOVE_ALTERNATE_PICKUP_PERSON(
        DUG_ARRIVAL_SUBSECTION_1,
        DUG_ARRIVAL_SUBSECTION_2_REMOVE_ALTERNATE_PICKUP_PERSON,
    );

    /**
     * A null settings, analyticsSettings or channel falls back to an empty channel. The spread
     * passes the stored segments as varargs, so DUG_ARRIVAL_ORDER_PICKED_UP gives
     * PagePath(channel, "dug-notifications", "order-picked-up").
     */
    fun getPagePath(): PagePath {
        val channel = DugArrivalRepository.settings?.analyticsSettings?.channel ?: ""
        return PagePath(channel, *path)
    }
}
