/*
 * Two values, Forward and Backward, marking a direction of progression.
 */
package com.raltetia.core.uimodel

enum class ProgressionDirectionUiModel {
    Forward,
    Backward,
}
