/*
 * Callback for a tap on a vaccine, passing its VaccineModel.
 */
package com.dornerel.pharmacy.adapter

import com.dornerel.pharmacy.model.VaccineModel

interface VaccineSelectedListener {
    fun onItemClick(vaccineModel: VaccineModel)
}
