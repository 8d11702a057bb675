/*
 * A two-value enum, so an exhaustive when over it needs only REMOVE and SELECTABLE branches.
 */
package com.gg.uma.feature.newmember.model

enum class DietaryPrefAction {
    REMOVE, SELECTABLE
}
