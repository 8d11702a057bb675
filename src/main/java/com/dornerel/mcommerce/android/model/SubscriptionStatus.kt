/*
 * Four named subscription states; declaration order fixes each constant's ordinal value.
 */
package com.dornerel.mcommerce.android.model

enum class SubscriptionStatus {
    Active,
    Cancelled,
    Suspended,
    Fresh
}
