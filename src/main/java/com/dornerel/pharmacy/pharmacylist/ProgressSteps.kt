/*
 * Five ordered constants that name the stages of a step-based progress flow.
 */
package com.dornerel.pharmacy.pharmacylist

enum class ProgressSteps {
    First,
    Second,
    Third,
    Fourth,
    Fifth
}
