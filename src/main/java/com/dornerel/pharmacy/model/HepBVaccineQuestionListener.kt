package com.dornerel.pharmacy.model

interface HepBVaccineQuestionListener {
    /**
     * Called after the answer of [model] has changed.
     */
    fun onModelChange(model: HepBVaccineQuestion)
}
