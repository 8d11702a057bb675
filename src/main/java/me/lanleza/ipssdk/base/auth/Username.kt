/*
 * Wraps a username string in a distinct compile-time type, usually unboxed.
 */
package me.lanleza.ipssdk.base.auth

@JvmInline
internal value class Username(val value: String)
