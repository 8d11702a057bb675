/*
 * Enumerates substitution actions, such as viewing, choosing, searching or confirming a
 * substitute, for analytics.
 */
package com.dornerel.mcommerce.android.util.analytics

enum class SubstitutionAction {
    VIEW,
    SUBSTITUTE,
    DONT_SUBSTITUTE,
    NOT_AVAILABLE,
    SEARCH,
    NOT_AVAILABLE_SEARCH,
    SUBSTITUTE_CLOSE,
    SET_SUBSTITUTE_FOR_ALL,
    SUBSTITUTE_CONFIRM,
    EDIT_SUBSTITUTE,
    PICK_YOUR_OWN_SUBSTITUTE
}
