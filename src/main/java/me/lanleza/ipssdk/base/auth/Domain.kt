/*
 * Wraps a domain string so it cannot be mixed with other strings.
 */
package me.lanleza.ipssdk.base.auth

@JvmInline
internal value class Domain(val value: String)
