/*
 * Lists content encodings by their header token, and gzip is the only one.
 */
package me.lanleza.internal.infra.rest

internal enum class HttpEncoding(val value: String) {
    GZIP("gzip")
}
