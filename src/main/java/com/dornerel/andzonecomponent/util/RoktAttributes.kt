/*
 * Builds the attribute map sent with an ad request. Each call writes the caller's values into the
 * shared payload of the enum entries, hashing the email on the way, then collects each entry whose
 * payload is non-empty under its key.
 */
package com.dornerel.andzonecomponent.util

/**
 * payload is mutable and shared by all callers, so each entry holds whatever the latest
 * populatePayLoad call wrote.
 */
enum class RoktAttributes(val key: String, var payload: String = "") {
    SANDBOX("sandbox"),
    EMAIL("emailsha256"),
    STORE_ZIP_CODE("storezipcode"),
    AMOUNT("amount"),
    PAYMENT_TYPE("paymenttype"),
    LANGUAGE("language", "EN");

    companion object {
        fun getAttributesWithNonEmptyPayload(
            sandBox: String,
            email: String,
            zipCode: String,
            amount: String,
            paymentType: String
        ): HashMap<String, String> {
            populatePayLoad(sandBox, email, zipCode, amount, paymentType)
            return hashMapOf<String, String>().apply {
                // LANGUAGE is not set by populatePayLoad, so it keeps "EN". For example, an empty
                // email leaves emailsha256 out of the map.
                RoktAttributes.values().filter { it.payload.isNotEmpty() }.forEach { attribute ->
                    put(attribute.key, attribute.payload)
                }
            }
        }

        private fun populatePayLoad(
            sandBox: String?,
            email: String?,
            zipCode: String?,
            amount: String?,
            paymentType: String?
        ) {
            SANDBOX.payload = sandBox ?: ""
            // The email is sent as a SHA-256 hash; already hashed values are passed through
            EMAIL.payload = if (isHashed(email ?: "")) {
                email ?: ""
            } else {
                email?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }?.sha256() ?: ""
            }
            STORE_ZIP_CODE.payload = zipCode ?: ""
            PAYMENT_TYPE.payload = paymentType ?: ""
            AMOUNT.payload = amount ?: ""
        }

        private fun isHashed(email: String): Boolean {
            // This accepts exactly 64 lowercase hex digits, the shape sha256 returns. Uppercase
            // hex fails the check and is lowercased and hashed again.
            return email.length == 64 && email.all {
                it.isDigit() || it in 'a'..'f'
            }
        }
    }
}
