package com.raltetia.core.uicomponent

/**
 * Whether a node shows its own style or animates towards its transition style.
 */
enum class StyleState {
    Normal,
    Transition,
}
