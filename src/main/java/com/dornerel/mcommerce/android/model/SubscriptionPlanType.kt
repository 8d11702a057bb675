/*
 * Lists the two subscription plan types, ANNUAL and MONTHLY, as enum constants.
 */
package com.dornerel.mcommerce.android.model

enum class SubscriptionPlanType {
    ANNUAL,
    MONTHLY
}
