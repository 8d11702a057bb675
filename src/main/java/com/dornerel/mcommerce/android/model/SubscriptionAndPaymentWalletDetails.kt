/*
 * Pairs enrollment details with payment wallet details, each in a DataWrapper, so both results
 * travel together.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.repository.DataWrapper

data class SubscriptionAndPaymentWalletDetails(var enrollmentDetails: DataWrapper<UserEnrollmentDetails>,
                                               var paymentDetails: DataWrapper<PaymentWalletDetailsResponse>)
