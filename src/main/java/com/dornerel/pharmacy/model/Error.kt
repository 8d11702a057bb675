/*
 * Carries an optional error message that is null when not given.
 */
package com.dornerel.pharmacy.model

data class Error(val message: String? = null)
