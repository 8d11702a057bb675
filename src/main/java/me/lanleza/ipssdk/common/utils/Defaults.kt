package me.lanleza.ipssdk.common.utils

/**
 * This value, or [value] when it is null.
 */
internal fun Double?.default_(value: Double): Double = this ?: value
