/*
 * Holds the insurance and identity fields for a data-bound form. Each field is seeded from
 * PharmacyDataHelper.customerData, and each setter notifies its BR id so bound views refresh. The
 * state picker starts empty and is filled from a bundled JSON asset only when
 * notifyMappedStateList is called. Moving forward is sent as a one-shot event, guarded by
 * inputAllowed and a debounce.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.State
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.lang.reflect.Type

class InsuranceInformationViewModel(
    val context: Application,
    dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel(dispatcherProvider) {

    val navigateToNextScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * Falls back to an empty string when customerData, its insuranceData or the value itself is
     * null, so bindings never receive null; every field below uses the same rule.
     */
    var planName: String = PharmacyDataHelper.customerData?.insuranceData?.insurancePlanNumber ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.planName)
        }
    var idNumber: String = PharmacyDataHelper.customerData?.insuranceData?.insuranceId ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.idNumber)
        }
    var groupNumber: String = PharmacyDataHelper.customerData?.insuranceData?.insuranceGroup ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupNumber)
        }
    var payerId: String = PharmacyDataHelper.customerData?.insuranceData?.insurancePayer ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.payerId)
        }

    /**
     * Read once when the view model is built, so a later change to the feature flag is not seen by
     * this instance.
     */
    var insuranceInfoSsnAndDlEnabled = FeaturesPharmacy.INSURANCE_INFO_SSN_AND_DL.enabled

    var ssn: String = PharmacyDataHelper.customerData?.customerProfile?.governmentId ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.ssn)
        }

    var driverLicenseNumber: String = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseNumber ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverLicenseNumber)
        }

    var driverLicenseState: String = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseState ?: ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverLicenseState)
        }

    /**
     * Re-reads all seven fields each time the view is shown, replacing any edits with whatever
     * customerData holds now; every assignment goes through its setter and fires a notification
     * even if the value is unchanged.
     */
    override fun onViewShown() {
        super.onViewShown()
        planName = PharmacyDataHelper.customerData?.insuranceData?.insurancePlanNumber ?: ""
        idNumber = PharmacyDataHelper.customerData?.insuranceData?.insuranceId ?: ""
        groupNumber = PharmacyDataHelper.customerData?.insuranceData?.insuranceGroup ?: ""
        payerId = PharmacyDataHelper.customerData?.insuranceData?.insurancePayer ?: ""

        ssn = PharmacyDataHelper.customerData?.customerProfile?.governmentId ?: ""
        driverLicenseNumber = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseNumber ?: ""
        driverLicenseState = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseState ?: ""
    }

    var stateList: List<State> = listOf()

    @Bindable
    fun getMappedStateList(): Array<String> {
        return stateList.map { it.name }.toTypedArray()
    }

    fun notifyMappedStateList() {
        // The list must be replaced before the notification, or bound views would re-read the old
        // list through getMappedStateList.
        stateList = loadStates()
        notifyPropertyChanged(BR.mappedStateList)
    }

    // Reads the bundled state list and puts a placeholder entry at the top.
    fun loadStates(): List<State> {
        val gson = Gson()
        // Throws if the asset is missing; use closes the reader, and with it the stream, after
        // reading.
        val inputStream = context.assets.open("states_list.json")
        val bufferReader: String = inputStream.bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the List<State> element type that erasure would
        // otherwise lose, so Gson builds State objects.
        val listType: Type = object : TypeToken<List<State>>() {}.type
        val stateListFromJson: List<State> = gson.fromJson(bufferReader, listType)
        val mutableList: MutableList<State> = stateListFromJson.toMutableList()
        // Index 0 is always the placeholder, so real states shift up by one in the mapped array; a
        // 50-state file yields 51 entries.
        mutableList.add(0, State("Select State", "Select State", false))
        return mutableList
    }

    /**
     * True when any one of these six fields is non-empty; driverLicenseState is not checked.
     */
    fun isInsuranceInfoFilled(): Boolean =
        planName.isNotEmpty() || idNumber.isNotEmpty() || groupNumber.isNotEmpty() ||
                payerId.isNotEmpty() || ssn.isNotEmpty() || driverLicenseNumber.isNotEmpty()

    fun navigateToNextScreen() {
        // Returns without firing when inputAllowed is false; otherwise triggerDebounce runs before
        // the event is sent.
        if (!inputAllowed) return

        triggerDebounce()

        navigateToNextScreen.call()
    }

    /**
     * Case-insensitive substring match on the drug name; a null anywhere in the chain gives false
     * through the == true comparison.
     */
    @Bindable
    fun getCovidVaccineSelected(): Boolean = (PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) == true)

    @Bindable
    fun getInsuranceInfoBodyText(): String =
        if (getCovidVaccineSelected()) {
            context.getString(R.string.insurance_information_body_covid_text)
        } else {
            context.getString(R.string.insurance_information_body_text)
        }
}
