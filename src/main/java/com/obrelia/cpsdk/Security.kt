package com.obrelia.cpsdk

/**
 * The security block of a token request and its response; isReplay asks the server to accept a
 * repeated request.
 */
data class Security(var isReplay: Boolean? = null)
