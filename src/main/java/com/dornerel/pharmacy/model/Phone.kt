/*
 * Pairs a phone number string with its PhoneType, and either one may be null.
 */
package com.dornerel.pharmacy.model

data class Phone(val type: PhoneType?,
                 val phoneNumber: String?)
