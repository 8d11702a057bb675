package com.dornerel.coreui.pantry.components.button

import androidx.compose.ui.semantics.Role

/**
 * The role an action announces to accessibility services, whatever it looks like (a link drawn
 * as an action can announce itself as a button).
 */
enum class AccessibilityRole(val role: Role) {
    BUTTON(Role.Button)
}
