/*
 * Pairs a nullable error code with a nullable message, both read-only.
 */
package com.dornerel.mcommerce.android.model

data class Error(val code: String?, val message: String?)
