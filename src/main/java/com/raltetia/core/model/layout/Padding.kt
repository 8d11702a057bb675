/*
 * Four-sided integer padding named by start and end rather than left and right, with every side
 * defaulting to zero.
 */
package com.raltetia.core.model.layout

data class Padding(
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0,
)
