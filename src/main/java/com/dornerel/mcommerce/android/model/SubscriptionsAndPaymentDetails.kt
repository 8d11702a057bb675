/*
 * Holds enrollment and payment details, each wrapped separately; both fields are reassignable.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.repository.DataWrapper

data class SubscriptionsAndPaymentDetails(
    var enrollmentDetails: DataWrapper<UserEnrollmentDetails>,
    var paymentDetails: DataWrapper<SubscriptionPaymentDetails>
)
