/*
 * Wraps an API key string in a distinct type, usually unboxed.
 */
package me.lanleza.ipssdk.base.auth

@JvmInline
internal value class ApiKey(val value: String)
