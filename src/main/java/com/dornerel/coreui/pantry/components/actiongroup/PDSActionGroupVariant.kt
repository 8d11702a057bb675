/*
 * Chooses whether an action group gets a raised, shadowed background.
 */
package com.dornerel.coreui.pantry.components.actiongroup

enum class PDSActionGroupVariant {
    FIXED,
    NON_FIXED
}
