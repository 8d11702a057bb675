/*
 * Callback interface whose single method, onModelChange, receives model change notifications.
 */
package com.dornerel.pharmacy.model

interface MedicalQuestionModelListener {
    fun onModelChange()
}
