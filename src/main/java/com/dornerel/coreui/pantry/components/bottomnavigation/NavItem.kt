/*
 * One navigation entry: label, two icon values, mutable disabled flag.
 */
package com.dornerel.coreui.pantry.components.bottomnavigation

data class NavItem(val label: String = "", val icon: Int= 0 ,val disabledIcon: Int = 0, var disabled:Boolean = false) {
}
