/*
 * Offers a two-value arm choice, LEFT or RIGHT, with no constant for neither.
 */
package com.dornerel.pharmacy.model

enum class PreferredArm {
    LEFT, RIGHT
}
