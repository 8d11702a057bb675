package com.raltetia.core.model.layout

/**
 * A shift in dp along each axis.
 */
data class Offset(
    val x: Int = 0,
    val y: Int = 0,
)
