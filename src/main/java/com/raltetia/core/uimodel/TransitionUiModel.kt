/*
 * Holds separate Int durations, Int delays and an AnimationType for entering and for exiting.
 */
package com.raltetia.core.uimodel

data class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
    val exitDelay: Int,
    val enterAnimationType: AnimationType,
    val exitAnimationType: AnimationType,
)
