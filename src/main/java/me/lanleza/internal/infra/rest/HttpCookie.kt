/*
 * Holds a parsed cookie's name, its raw header text and its expiry in milliseconds.
 */
package me.lanleza.internal.infra.rest

internal data class HttpCookie(val name: String, val rawCookie: String, val expiresAtMillis: Long)
