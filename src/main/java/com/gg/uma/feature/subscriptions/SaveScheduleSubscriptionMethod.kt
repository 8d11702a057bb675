package com.gg.uma.feature.subscriptions

/**
 * The [enum] [SaveScheduleSubscriptionMethod] for save schedule subscription method
 *
 */
enum class SaveScheduleSubscriptionMethod{
    /**
     * Values naming the two schedule-subscription calls.
     */
    CREATE_SUBSCRIPTION,
    GET_SUBSCRIPTION,
}
