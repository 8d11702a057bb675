/*
 * Lists the left, right and center kinds of navigation button.
 */
package com.dornerel.core.component.data

enum class NavButtonType {
    LEFT, RIGHT, CENTER
}
