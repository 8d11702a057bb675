/*
 * Unchecked base for token errors; catching it also catches its subclasses.
 */
package com.dornerel.pharmacy.repository.api

open class TokenException(message: String) : RuntimeException(message)
