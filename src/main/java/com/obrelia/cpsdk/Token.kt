/*
 * Holds one optional, mutable customer identifier, null by default.
 */
package com.obrelia.cpsdk

data class Token(var fdCustomerId: String? = null)
