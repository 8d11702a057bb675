/*
 * Lists three subscription states, each tied to a distinct integer value from 0 to 2.
 */
package com.android.safeway.andwallet.model

enum class SubscriptionType(val value: Int) {
    SUBSCRIPTION_FALSE(0),
    SUBSCRIPTION_TRUE_WITH_SUBS(1),
    SUBSCRIPTION_TRUE_WITHOUT_SUBS(2)
}
