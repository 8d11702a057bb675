/*
 * Backs a data-bound store locator screen: it holds the zip code, search radius, store list and
 * error flags as bindable properties, and sends one-shot events asking the view for a location, a
 * refresh or a store search. requestStores only checks the key and posts it. fetchLocations
 * queries the repository on the io dispatcher, applies the result on the main dispatcher, then
 * posts HIDE_PROGRESS_SPINNER. The shared PharmacyDataHelper.customerData is read throughout and
 * written for the searched zip, scheduler location and inventory flag. storeSelected copies the
 * inventory flag that the last successful fetch stored, so a selection reflects the most recent
 * fetch.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.location.Location
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class UnifiedStoreLocatorViewModel(dispatcherProvider: DispatcherProvider, private val context: Application,
                                   private val repository: IAppointmentsRepository
): BaseObservableViewModel(dispatcherProvider) {

    /**
     * Read only once, as the starting value of noLocationFoundError.
     */
    private var noLocationsFound: Boolean = false

    val requestLocation: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    val refreshStores: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    val storesErrorEvent: SingleLiveEvent<ErrorModel> by lazy {
        SingleLiveEvent<ErrorModel>()
    }

    val requestStores: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }

    /**
     * Evaluated once at construction, and false whenever any link in the chain is null. A
     * successful fetch uses it to cut the list down to one store.
     */
    val covidVaccineSelected = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", ignoreCase = true) ?: false

    /**
     * The Int inside the selected value is sent to the repository as the search radius, read when
     * fetchLocations launches.
     */
    @get:Bindable
    var radius: StoreRadius = StoreRadius.Fifteen

    val updateUILiveData: MutableLiveData<Int> = MutableLiveData()

    var selectedNewStore = true

    /**
     * Remembered from the last fetchLocations call so fetchLocationsBasedOnRequestType can retry
     * the same kind of search.
     */
    var storesRequestType = StoresRequestType.STORES_FETCH_LAT_LONG

    // Makes sure the list always starts with a placeholder item of item type 2
    @get:Bindable
    var storesList: MutableList<Store> = mutableListOf()
        get() {
            // Every read can change the list: if no entry has itemType 2, a placeholder is
            // inserted at index 0. For example, [A, B] becomes [placeholder, A, B], and an empty
            // list becomes one item. return@forEach only skips to the next element, so the scan
            // visits every item, but only the null check matters.
            var noLocationFound: Store? = null
            field.forEach {
                if (it.itemType == 2) {
                    noLocationFound = it
                    return@forEach
                }
            }
            if (noLocationFound == null) {
                val store = Store(itemType = 2)
                field.add(0, store)
            }
            return field
        }
        set(value) {
            // Replaces the reference only; the placeholder is added on the next read.
            field = value
            notifyPropertyChanged(BR.storesList)

        }

    /**
     * Set to true on a failed fetch or an empty store list, and to false when a non-empty list
     * arrives. postValue allows it to be set from any thread.
     */
    var emptyState: MutableLiveData<Boolean> = MutableLiveData(false)

    @get:Bindable
    var noLocationFoundError = noLocationsFound
        set(value) {
            field = value
            notifyPropertyChanged(BR.noLocationFoundError)
        }

    @get:Bindable
    var retrieveStoresError: Boolean = false
        set(value) {
            field = value
            // storesList.clear() goes through the getter, so the placeholder is inserted and then
            // removed too; the list stays empty until the next read adds it back.
            if (field) {
                storesList.clear()
            }
            notifyPropertyChanged(BR.retrieveStoresError)
        }

    @get:Bindable
    var displayMapView = View.GONE
        get() = if (retrieveStoresError) View.GONE else View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayMapView)
        }

    @get:Bindable
    var currentStore: Store? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentStore)
        }

    @get:Bindable
    var showZipCodeError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeError)
        }

    @get:Bindable
    var zipCodeError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    /**
     * Starts with the searched zip, falls back to the profile zip, then the scheduler location's
     * zip, and finally an empty string.
     */
    @get:Bindable
    var zipCode = PharmacyDataHelper.customerData?.customerProfile?.searchedZip
            ?: PharmacyDataHelper.customerData?.customerProfile?.zip
            ?: PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCode)
            // closeButtonVisibility is computed from zipCode, so its binding must be refreshed
            // here.
            notifyPropertyChanged(BR.closeButtonVisibility)
        }

    @get:Bindable
    var closeButtonVisibility: Boolean = false
        get() = zipCode.isNotEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.closeButtonVisibility)
        }

    var bannerColor: Int = PharmacyDataHelper.getPrimaryTextColor()


    /**
     * Radio group listener. An unrecognised id leaves radius unchanged, but the search is still
     * re-requested with the current zip.
     */
    fun onRadiusChanged(radioGroup: RadioGroup?, i: Int) {
        when (i) {
            R.id.radius15 -> radius = StoreRadius.Fifteen
            R.id.radius30 -> radius = StoreRadius.Thirty
            R.id.radius50 -> radius = StoreRadius.Fifty
        }
        requestStores(zipCode)
    }

    enum class StoreRadius(val radius: Int, @StringRes val textLabelRes: Int) {
        Fifteen(15, R.string.radius_15),
        Thirty(30, R.string.radius_30),
        Fifty(50, R.string.radius_50)
    }

    fun requestLocation() {
        requestLocation.call()
    }

    fun refreshStores() {
        refreshStores.call()
    }

    /**
     * An empty key raises the error flag and posts ERROR_EMPTY_ZIP_CODE. Keys of 1 to 3 characters
     * do nothing, for example "123". A key of 4 or more characters, for example "1234", is saved
     * as searchedZip and posted. No fetch is made here.
     */
    fun requestStores(key: String) {
        if (key.isEmpty()) {
            retrieveStoresError = true
            storesErrorEvent.postValue(
                ErrorModel("", context.getString(R.string.error_empty_zip_code), ERROR_EMPTY_ZIP_CODE))
        } else if (key.length >= 4) {
            val customerProfile = PharmacyDataHelper.customerData?.customerProfile
            customerProfile?.searchedZip = key
            retrieveStoresError = false
            requestStores.postValue(key)
        }
    }

    fun clearZipCode() {
        zipCode = ""
    }

    fun onZipCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        zipCode = s.toString()
    }

    fun storeSelected(store: Store?) {
        // The store is a new selection when its storeId differs from the scheduler location's.
        // Only then is schedulerState replaced, and the new one holds just this location.
        store?.isCurrentStore = true
        selectedNewStore = PharmacyDataHelper.customerData?.schedulerState?.location?.storeId != store?.storeId
        if (selectedNewStore)
            PharmacyDataHelper.customerData?.schedulerState = SchedulerState(location = store)

        PharmacyDataHelper.customerData?.inventoryAvailable = currentInventoryState

        val drugName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US)
        // A null drug name is interpolated as "null", giving "null-store|select".
        val actionName = "$drugName-store|select"
        PharmacyDataHelper.trackAction(actionName, AnalyticsScreen.STORE_LOCATOR, actionName)

        // Set with value, not postValue, so this method must run on the main thread.
        this.updateUILiveData.value = STORE_SELECTED

    }

    /**
     * A successful non-empty fetch sets this from locationsWithInv and an empty result resets it
     * to false. A failed fetch leaves it unchanged.
     */
    private var currentInventoryState = false

    fun fetchLocations(storeRequestType: StoresRequestType = StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
                       latitudeVal: String? = null, longitudeVal: String? = null, zipOrAddress: String? = null) {
        storesRequestType = storeRequestType
        // storesRequestType is assigned before launching so a retry sees the type even if the
        // request is still running.
        viewModelScope.launch(dispatcherProvider.io) {
            // With no selected vaccines the coroutine returns here, and HIDE_PROGRESS_SPINNER is
            // never posted.
            val vaccineList = PharmacyDataHelper.customerData?.selectedVaccines ?: return@launch
            val dob = PharmacyDataHelper.customerData?.customerProfile?.dateOfBirth
            val locationInventoryResponse = repository.fetchLocationList(storeRequestType, vaccineList, latitudeVal, longitudeVal, zipOrAddress, radius.radius, dob)
            withContext(dispatcherProvider.main) {
                if (locationInventoryResponse.status == DataWrapper.STATUS.SUCCESS) {
                    onLocationsFetchingSuccess(locationInventoryResponse, zipOrAddress)
                } else {
                    onLocationsFetchingFailure(locationInventoryResponse)
                }
            }
            // Posted after the main-thread handlers finish, using postValue because this line runs
            // back on the io dispatcher.
            updateUILiveData.postValue(HIDE_PROGRESS_SPINNER)
        }

    }

    private fun onLocationsFetchingFailure(locationInventoryResponse: DataWrapper<LocationInventoryResponse>) {
        emptyState.postValue(true)
        // The error flag clears the list and makes displayMapView GONE. Both bindings are then
        // notified by hand.
        retrieveStoresError = true
        notifyPropertyChanged(BR.storesList)
        notifyPropertyChanged(BR.displayMapView)
        storesErrorEvent.postValue(ErrorModel(context.getString(R.string.server_error),
                context.getString(R.string.service_problem_message), locationInventoryResponse.errorCode))
    }

    private fun onLocationsFetchingSuccess(locationInventoryResponse: DataWrapper<LocationInventoryResponse>, zipOrAddress: String?) {
        // A null data object or a null or empty storeList takes the else branch as a "no
        // locations" result instead of a server error.
        if (!locationInventoryResponse.data?.storeList.isNullOrEmpty()) {
            currentInventoryState = locationInventoryResponse.data?.locationsWithInv ?: false
            storesList = locationInventoryResponse.data?.storeList?.let {
                emptyState.postValue(false)
                // Example: a covid vaccine with locationsWithInv false and five stores returned
                // keeps only the first store, plus the placeholder on read.
                when (covidVaccineSelected && !currentInventoryState) {
                    true -> mutableListOf(it[0])
                    else -> it.toMutableList()
                }
            } ?: mutableListOf()
            if (storesList.isEmpty()){
                emptyState.postValue(true)
            }
            // A location already chosen in schedulerState takes priority. Otherwise the first
            // returned store is copied with isCurrentStore = true, so the response object itself
            // is left unchanged.
            currentStore = PharmacyDataHelper.customerData?.schedulerState?.location
                    ?: locationInventoryResponse.data?.storeList?.get(0)?.let {
                Store(locationID = it.locationID,
                        storeName = it.storeName,
                        distance = it.distance,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        address = it.address,
                        state = it.state,
                        zipCode = it.zipCode,
                        isClosed = it.isClosed,
                        domainName = it.domainName,
                        itemType = it.itemType,
                        storeIndex = it.storeIndex,
                        storeId = it.storeId,
                        isCurrentStore = true,
                        direction = it.direction,
                        timeZoneId = it.timeZoneId,
                        imageUrl = it.imageUrl,
                        availableAppointments = it.availableAppointments,
                        hoursMonday = it.hoursMonday,
                        hoursSaturday = it.hoursSaturday,
                        hoursSunday = it.hoursSunday,
                        phoneNumber = it.phoneNumber,
                        webUrl = it.webUrl)
            }
            retrieveStoresError = false
            notifyPropertyChanged(BR.displayMapView)
            noLocationFoundError = false
        } else {
            currentInventoryState = false
            retrieveStoresError = true
            notifyPropertyChanged(BR.storesList)
            notifyPropertyChanged(BR.displayMapView)
            // The searched zip or address goes into the error so fetchLocationsBasedOnRequestType
            // can retry with it.
            storesErrorEvent.postValue(ErrorModel(context.getString(R.string.no_location_found_title),
                    context.getString(R.string.no_location_found), searchZipOrAddress = zipOrAddress))
            emptyState.postValue(true)
        }
    }

    /**
     * Indices include the placeholder the getter inserts. If no store has a matching storeId,
     * index stays -1 and the assignment throws IndexOutOfBoundsException.
     */
    fun updateStore(store: Store) {
        var index = -1
        for (i in storesList.indices) {
            if (storesList[i].storeId == store.storeId) {
                index = i
                break
            }
        }
        storesList[index] = store

    }

    fun fetchLocationsBasedOnRequestType(location: Location?, errorModel: ErrorModel) {
        // Retries the kind of search last started. A latitude and longitude search with a null
        // location is sent without coordinates. A zip or address search reuses the value stored in
        // the error model.
        if (storesRequestType == StoresRequestType.STORES_FETCH_LAT_LONG) {

            if (location != null) {
                fetchLocations(StoresRequestType.STORES_FETCH_LAT_LONG, latitudeVal = location.latitude.toString(), longitudeVal = location.longitude.toString())
            } else {
                fetchLocations(StoresRequestType.STORES_FETCH_LAT_LONG)
            }
        } else {
            fetchLocations(StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, zipOrAddress = errorModel.searchZipOrAddress)
        }
    }

    /**
     * The first three values are posted on updateUILiveData. ERROR_EMPTY_ZIP_CODE is the error
     * code used in ErrorModel.
     */
    companion object {
        const val SHOW_PROGRESS_SPINNER = 0

        const val HIDE_PROGRESS_SPINNER = 1

        const val STORE_SELECTED = 2

        const val ERROR_EMPTY_ZIP_CODE = "empty_zip_code"
    }

}
