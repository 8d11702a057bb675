/*
 * Declares the alternate pickup person section of order details: observable fields that bound
 * views read, plus methods that take new pickup data, recompute those fields, report which action
 * button applies and build form data for editing.
 */
package com.gg.uma.feature.orderdetail.ui.altpickupperson

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.gg.uma.feature.orderdetail.model.OrderDetailsAlternatePickerData
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AltPickupPersonFormInfoData

interface AltPickupPersonUiState {
    val isAltPickupPersonSectionVisible: ObservableBoolean
    val altPickupPersonTitle: ObservableField<String>
    val altPickupPersonEmail: ObservableField<String>
    val altPickupButtonText: ObservableField<String>
    val isAltPickupPersonEmailVisible: ObservableBoolean
    val isAltPickupButtonVisible: ObservableBoolean

    fun updateAlternatePickupUiState(isAltPickUpEnabled: Boolean?, altPickUpPerson: OrderDetailsAlternatePickerData?)
    fun notifyObservablesValues()
    fun onAltPickupPersonButtonClickListener()
    fun showAltPickupAddTextButton(): Boolean
    fun showAltPickupEditTextButton(): Boolean
    /**
     * Takes the OSS client as a parameter, so form data can come from a source other than the
     * state stored by updateAlternatePickupUiState.
     */
    fun getAlternatePickupFormData(ossClient: OrderDetailsObject.OSSClient?): AltPickupPersonFormInfoData?
}
