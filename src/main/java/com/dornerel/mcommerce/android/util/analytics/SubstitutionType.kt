/*
 * Screen contexts that, paired with an action, select analytics names.
 */
package com.dornerel.mcommerce.android.util.analytics

enum class SubstitutionType {
    EDIT_SUBSTITUTION,
    EDIT_SUBSTITUTION_PAST_CHOICE,
    DONT_SUBSTITUTE,
    NONE
}
