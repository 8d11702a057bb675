/*
 * The three display states of a calendar date, each with a label.
 */
package com.dornerel.pharmacy.adapter

enum class CalendarDateStatus(val description: String) {
    SELECTED("Selected"), UNAVAILABLE("Unavailable"), AVAILABLE("Available")
}
