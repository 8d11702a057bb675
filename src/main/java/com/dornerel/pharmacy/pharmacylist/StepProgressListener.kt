/*
 * A contract for reading and changing the current step index and for showing or hiding the
 * stepper.
 */
package com.dornerel.pharmacy.pharmacylist

interface StepProgressListener {
    fun getCurrentStep(): Int
    fun updateCurrentStep(position: Int)
    fun updateStepperVisibility(show: Boolean)
}
