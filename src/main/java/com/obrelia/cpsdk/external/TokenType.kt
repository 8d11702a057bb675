/*
 * Public token-type enum whose single constant matches the one in com.obrelia.cpsdk.
 */
package com.obrelia.cpsdk.external

enum class TokenType {
    CLAIM_CHECK_NONCE
}
