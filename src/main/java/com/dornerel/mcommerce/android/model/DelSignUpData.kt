/*
 * Serializable plan details with a launch mode; isFreshUser and callingFragTag have defaults.
 */
package com.dornerel.mcommerce.android.model

import java.io.Serializable

data class DelSignUpData(
    val planId: String?,
    val planType: String?,
    val launchMode: Int,
    val isFreshUser: Boolean = false,
    val callingFragTag: String= ""
) : Serializable
