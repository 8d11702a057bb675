/*
 * A shared click callback, visible within this module, that ignores every call.
 */
package com.dornerel.coreui.pantry.components.header

internal val PDSHeaderNoOpClick: () -> Unit = {}
