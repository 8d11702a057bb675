@file:JvmName("Pixels")

package me.lanleza.ui.contentview.utils

import me.lanleza.ui.contentview.models.Pixel

/**
 * A number as screen pixels, the plain-function form of [Number.getPx]: getPx(200).
 */
fun getPx(value: Number): Pixel = Pixel(value.toFloat())

/**
 * A snapshot of the list, safe to iterate while the original changes.
 */
internal fun <T> List<T>.copyOf(): List<T> = toList()
