/*
 * Holds a serializable request for saving a schedule or subscription, where subscription is the
 * only required field.
 */
package com.gg.uma.feature.subscriptions.model

import com.gg.uma.feature.scheduleorder.model.Profile
import java.io.Serializable

data class CreateSubscriptionSaveScheduleRequest(
    val firstTime: Boolean = false,
    val customerIds: List<CustomerIds>? = null,
    val preferences: Preferences? = null,
    val subscription: Subscription,
    val profile: Profile? = null,

) : Serializable
{
    /** True for a scheduled (save and schedule) order, false for a subscription. */
    var isSchedule: Boolean = false

    // Delegates with firstTime left false and customerIds left null, then sets isSchedule, which
    // the primary constructor cannot take.
    constructor(
        isSchedule: Boolean,
        preferences: Preferences?,
        subscription: Subscription,
        profile: Profile?
    ) : this(preferences = preferences, subscription = subscription, profile = profile) {
        // Because isSchedule is declared in the body, equals, hashCode, toString and copy ignore
        // it, so a copied request resets it to false.
        this.isSchedule = isSchedule
    }
}
