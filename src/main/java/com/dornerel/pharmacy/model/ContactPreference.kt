/*
 * Choice between two contact channels: email or mobile number.
 */
package com.dornerel.pharmacy.model

enum class ContactPreference {
    Email,
    MobileNumber
}
