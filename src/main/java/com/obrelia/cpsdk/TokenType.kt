/*
 * Enumerates token kinds; CLAIM_CHECK_NONCE is its only constant.
 */
package com.obrelia.cpsdk

enum class TokenType {
    CLAIM_CHECK_NONCE
}
