package com.dornerel.authenticator.customeridentity.model

/**
 * The kind of account a customer picks on the identity screen: by email or by phone.
 */
enum class CustomerIdentityAccountType {
    EMAIL,
    PHONE
}
