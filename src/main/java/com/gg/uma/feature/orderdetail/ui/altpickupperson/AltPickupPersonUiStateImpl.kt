/*
 * Derives the alternate pickup person section of order details from two stored inputs: an enable
 * flag and the picker's name and email. updateAlternatePickupUiState stores both inputs and then
 * recomputes every observable in a fixed order, so bound views refresh together. Text comes from
 * string resources through the application context. Form data for editing is built separately,
 * from an OSS client rather than from the stored inputs.
 */
package com.gg.uma.feature.orderdetail.ui.altpickupperson

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.gg.uma.feature.orderdetail.model.OrderDetailsAlternatePickerData
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.fulfillment.dugarrival.model.AlternatePickerData
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AltPickupPersonFormInfoData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class AltPickupPersonUiStateImpl(
    var isAltPickUpEnabled: Boolean? = null,
    var altPickUpPerson: OrderDetailsAlternatePickerData? = null,
    override val isAltPickupPersonSectionVisible: ObservableBoolean = ObservableBoolean(false),
    override val altPickupPersonTitle: ObservableField<String> = ObservableField(""),
    override val altPickupPersonEmail: ObservableField<String> = ObservableField(""),
    override val altPickupButtonText: ObservableField<String> = ObservableField(""),
    override val isAltPickupPersonEmailVisible: ObservableBoolean = ObservableBoolean(false),
    override val isAltPickupButtonVisible: ObservableBoolean = ObservableBoolean(false)
) : AltPickupPersonUiState {

    override fun onAltPickupPersonButtonClickListener() {
    }

    /**
     * Resolved on first use from the Settings singleton, so the title and button text lookups need
     * that singleton's app context to be set by then.
     */
    val context: Context by lazy {
        Settings.GetSingltone().appContext
    }

    override fun updateAlternatePickupUiState(
        isAltPickUpEnabled: Boolean?,
        altPickUpPerson: OrderDetailsAlternatePickerData?
    ) {
        this.isAltPickUpEnabled = isAltPickUpEnabled
        this.altPickUpPerson = altPickUpPerson
        notifyObservablesValues()
    }

    override fun notifyObservablesValues() {
        this.isAltPickupPersonSectionVisible.set(setIsAltPickupPersonSectionVisibility())
        this.altPickupPersonTitle.set(setAltPickupPersonTitle())
        // Email visibility must be set before setAltPickupPersonEmail, because that method reads
        // it to decide whether to copy the email.
        this.isAltPickupPersonEmailVisible.set(setIsAltPickupPersonEmailVisibility())
        this.setAltPickupPersonEmail()
        this.isAltPickupButtonVisible.set(setIsAltPickupButtonVisibility())
        this.altPickupButtonText.set(setAltPickupButtonText())
    }

    private fun setIsAltPickupPersonSectionVisibility(): Boolean {
        // The section is hidden only when the flag is not true and there is no first name; for
        // example, a null flag with first name Ann still shows it.
        return if (this.isAltPickUpEnabled != true && !altPickUpPerson?.altFirstName.isNotNullOrEmpty()) {
            false
        } else {
            true
        }
    }

    private fun setIsAltPickupButtonVisibility(): Boolean {
        // Reduces to the flag being true, since add and edit together cover both the empty and the
        // present first name.
        return this.showAltPickupAddTextButton() || this.showAltPickupEditTextButton()
    }

    private fun setIsAltPickupPersonEmailVisibility(): Boolean {
        return if (altPickUpPerson?.altEmail?.isNotEmpty() == true) {
            true
        } else {
            false
        }
    }

    private fun setAltPickupPersonEmail() {
        // When the email is hidden, altPickupPersonEmail keeps whatever value it already had.
        if (this.isAltPickupPersonEmailVisible.get()) {
            this.altPickupPersonEmail.set(altPickUpPerson?.altEmail ?: "")
        }
    }

    /**
     * Add and edit never both hold: each needs the flag to be true, then a null or empty first
     * name selects add and a present one selects edit.
     */
    override fun showAltPickupAddTextButton(): Boolean {
        return this.isAltPickUpEnabled == true && altPickUpPerson?.altFirstName.isNullOrEmpty()
    }

    override fun showAltPickupEditTextButton(): Boolean {
        return (this.isAltPickUpEnabled == true && altPickUpPerson?.altFirstName.isNotNullOrEmpty())
    }

    private fun setAltPickupPersonTitle(): String {
        // With add shown, the title is the someone-else string; otherwise first and last names are
        // joined by a space, so both missing gives a lone space.
        return if (this.showAltPickupAddTextButton()) {
            context.getString(R.string.alternate_pickup_person_someone_else)
        } else {
            (altPickUpPerson?.altFirstName ?: "") + " " + (altPickUpPerson?.altLastName ?: "")
        }
    }

    private fun setAltPickupButtonText(): String {
        // Gives empty text when neither button applies, which is when isAltPickupButtonVisible is
        // false.
        return if (this.showAltPickupAddTextButton()) {
            context.getString(com.dornerel.andztp.R.string.add)
        } else if (this.showAltPickupEditTextButton()) {
            context.getString(com.dornerel.andztp.R.string.edit)
        } else {
            ""
        }
    }

    /**
     * Returns null for a null ossClient; otherwise each missing picker field becomes an empty
     * string.
     */
    override fun getAlternatePickupFormData(ossClient: OrderDetailsObject.OSSClient?) =
        ossClient?.let {
            AltPickupPersonFormInfoData(
                it.orderNumber,
                ossClient.fulfillmentOrderNumber,
                it.storeNumber,
                AlternatePickerData(
                    it.altPickUpPerson?.altFirstName ?: "",
                    it.altPickUpPerson?.altLastName ?: "",
                    it.altPickUpPerson?.altEmail ?: "",
                    it.altPickUpPerson?.altPhone ?: ""
                )
            )
        }

}
