/*
 * Generic wrapper holding an optional value and an optional SDKError.
 */
package com.obrelia.sdk

data class SDKResult<out T>(val result: T? = null, val error: SDKError? = null)
