/*
 * Two tag behaviour keys, with no data attached to either.
 */
package com.dornerel.coreui.pantry.components.tag

enum class PDSTagBehaviour {
    INFO, INTERACTIVE
}
