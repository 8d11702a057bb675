/*
 * Alignment choices as fixed biases: Start, Center and End use -1, 0 and 1, while Stretch carries
 * 2.
 */
package com.raltetia.core.uimodel

sealed class AlignmentUiModel(val bias: Float) {
    object Start : AlignmentUiModel(-1f)
    object Center : AlignmentUiModel(0f)
    object End : AlignmentUiModel(1f)
    object Stretch : AlignmentUiModel(2f)
}
