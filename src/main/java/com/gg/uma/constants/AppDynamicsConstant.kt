/*
 * Five title-cased string labels: Home, Deals, Browse, Wallet and Member.
 */
package com.gg.uma.constants

object AppDynamicsConstant {
    const val home = "Home"
    const val deals = "Deals"
    const val browse = "Browse"
    const val wallet = "Wallet"
    const val member = "Member"
}
