/*
 * Callbacks for choosing morning or afternoon; neither one takes any arguments.
 */
package com.dornerel.pharmacy.listener.scheduling

interface TimeOfDayCallbacks {
    fun onMorningClicked()
    fun onAfternoonClicked()
}
