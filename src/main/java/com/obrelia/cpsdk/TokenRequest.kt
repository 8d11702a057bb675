/*
 * Pairs a Token with Security data; both are mutable and default to null.
 */
package com.obrelia.cpsdk

data class TokenRequest(var token: Token? = null,
                        var security: Security? = null)
