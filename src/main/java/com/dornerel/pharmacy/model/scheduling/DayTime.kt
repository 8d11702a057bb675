/*
 * Splits the day into two halves, each carrying an AM/PM qualifier.
 */
package com.dornerel.pharmacy.model.scheduling

enum class DayTime(val qualifier: String) {
    MORNING("AM"),
    AFTERNOON("PM")
}
