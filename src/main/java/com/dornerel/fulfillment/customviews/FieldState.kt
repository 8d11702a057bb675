/*
 * The three visual states that ExtEditText's setBorder maps to backgrounds.
 */
package com.dornerel.fulfillment.customviews

enum class FieldState {
    Idle, Focused, Error
}
