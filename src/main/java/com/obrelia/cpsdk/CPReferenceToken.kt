package com.obrelia.cpsdk

/**
 * This class is used to hold token type information which selects the type of Reference Token.
 */
data class CPReferenceToken(val tokenType: TokenType = TokenType.CLAIM_CHECK_NONCE) // Setting default value for token type parameter
