/*
 * Holds a user's email, primary phone and last-used value as strings.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

data class MockUserInfo(
    val email: String,
    val primary_phone: String,
    val last_used: String
)
