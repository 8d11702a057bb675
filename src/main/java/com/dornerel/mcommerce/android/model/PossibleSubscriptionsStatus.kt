/*
 * Enumerates subscription states covering trial, active, cancellation, suspension and pending
 * activation.
 */
package com.dornerel.mcommerce.android.model

enum class PossibleSubscriptionsStatus {
    TRIAL,
    ACTIVE,
    PENDING_CANCELLATION,
    CANCELLED,
    UCA_CANCELLATION,
    SUSPENDED,
    PENDING_ACTIVATION,
}
