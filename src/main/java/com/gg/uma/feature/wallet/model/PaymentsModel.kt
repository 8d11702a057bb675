/*
 * Wraps one flag, showPaymentBanner, as a ContactlessPayModelUI item.
 */
package com.gg.uma.feature.wallet.model

data class PaymentsModel(val showPaymentBanner: Boolean): ContactlessPayModelUI
