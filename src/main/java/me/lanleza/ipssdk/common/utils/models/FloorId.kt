/*
 * Wraps a floor's string identifier in a zero-overhead value class.
 */
package me.lanleza.ipssdk.common.utils.models

@JvmInline
internal value class FloorId(val value: String)
