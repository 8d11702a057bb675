/*
 * Token error subtype, also caught by handlers that catch TokenException.
 */
package com.dornerel.pharmacy.repository.api

class TokenUnavailableException(message: String) : TokenException(message)
