/*
 * Backs the data-bound store locator screen: the view calls its handlers for radius, zip code and
 * store choice, and watches its SingleLiveEvent and LiveData fields to request location, refresh,
 * fetch stores, show errors and move the progress spinner. Searches go through fetchLocations,
 * which runs the repository call on the io dispatcher and then fills storesList, currentStore and
 * the error flags. Choosing a store writes the choice and the last inventory flag into the shared
 * PharmacyDataHelper.customerData, so it depends on a fetch having run first. Several bindable
 * values are computed from others, so their notifications are raised by whichever setter changes
 * the source.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.view.View
import android.widget.RadioGroup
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
import java.util.Locale
import kotlinx.coroutines.launch

class StoreLocatorViewModel(
    dispatcherProvider: DispatcherProvider,
    private val context: Application,
    private val repository: IAppointmentsRepository
) : BaseObservableViewModel(dispatcherProvider) {

    private var noLocationsFound = false

    /**
     * Each choice pairs the number sent to the repository as the search radius with the string
     * resource for its label.
     */
    enum class StoreRadius(val radius: Int, val textLabelRes: Int) {

        Fifteen(15, R.string.radius_15),
        Thirty(30, R.string.radius_30),
        Fifty(50, R.string.radius_50)
    }

    /**
     * Fired by requestLocation() with no payload; the observer does the actual location lookup.
     */
    val requestLocation: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    @get:Bindable
    var radius: StoreRadius = StoreRadius.Fifty
        set(value) {
            field = value
        }

    val refreshStores: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    /**
     * Carries the companion codes SHOW_PROGRESS_SPINNER, HIDE_PROGRESS_SPINNER and STORE_SELECTED
     * to the view.
     */
    val updateUILiveData = MutableLiveData<Int>()

    /**
     * Set from locationsWithInv on each fetch and copied into customerData by storeSelected.
     */
    private var currentInventoryState: Boolean = false
    var selectedNewStore = true
    /**
     * Evaluated once at construction, with a case-insensitive match on the selected vaccine's drug
     * name.
     */
    val covidVaccineSelected: Boolean =
        PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) == true

    // Keeps the current store at the top and makes sure one item of type 2 is in the list.
    @get:Bindable
    var storesList: MutableList<Store> = mutableListOf()
        get() {
            // Reading the list changes it: if a current store exists and no entry is flagged as
            // current, it goes in at index 0. For example, [A, B] with an unflagged current store
            // C becomes [C, A, B], and the type 2 item then goes in at index 1, giving [C, T, A,
            // B].
            currentStore?.also { currentStore ->
                if (field.find { it.isCurrentStore } == null)
                    field.add(0, currentStore)
            }
            // The type 2 item is added only if none is present, so repeated reads never duplicate
            // it.
            field.find { it.itemType == 2 }
                ?: field.add(
                    if (currentStore != null)
                        1
                    else
                        0, Store(itemType = 2)
                )

            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.storesList)
        }

    private var retrieveStoresErrorField = false
    @get:Bindable
    var retrieveStoresError: Boolean
        get() {
            return retrieveStoresErrorField
        }
        set(value) {
            // The clear below goes through the getter, which fills the list before emptying it.
            // The next read puts the current store and the type 2 item back.
            retrieveStoresErrorField = value
            if (retrieveStoresErrorField) {
                storesList.clear()
            }
            notifyPropertyChanged(BR.retrieveStoresError)
        }

    @get:Bindable
    var noLocationFoundError = noLocationsFound
        set(value) {
            field = value
            notifyPropertyChanged(BR.noLocationFoundError)
        }

    @get:Bindable
    var displayMapView: Int = View.GONE
        get() {
            // The backing field is ignored, so visibility follows retrieveStoresError alone. Code
            // that changes that flag also raises BR.displayMapView.
            return if (retrieveStoresError) {
                View.GONE
            } else
                View.VISIBLE
        }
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

    private var showZipCodeErrorField = false

    @get:Bindable
    var showZipCodeError: Boolean
        get() {
            return showZipCodeErrorField
        }
        set(value) {
            showZipCodeErrorField = value
            notifyPropertyChanged(BR.showZipCodeError)
        }

    @get:Bindable
    var zipCodeError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    @get:Bindable
    var zipCode = PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCode)
            // closeButtonVisibility is derived from zipCode, so its binding has to be refreshed
            // here.
            notifyPropertyChanged(BR.closeButtonVisibility)
        }


    private var closeButtonVisibilityField = false
    @get:Bindable
    var closeButtonVisibility: Boolean
        get() {
            // Computed from zipCode; a value passed to the setter does not affect what is read.
            return zipCode.isNotEmpty()
        }
        set(value) {
            closeButtonVisibilityField = value
            notifyPropertyChanged(BR.closeButtonVisibility)
        }

    /**
     * Posts a validated zip code; the observer is expected to start the actual search.
     */
    val requestStores: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    val storesErrorEvent: SingleLiveEvent<ErrorModel> by lazy {
        SingleLiveEvent<ErrorModel>()
    }

    var bannerColor = PharmacyDataHelper.getPrimaryTextColor()

    var isFromCovidCueTest: Boolean = false

    init {
        radius = if (isFromCovidCueTest)
            StoreRadius.Fifteen
        else
            StoreRadius.Fifty
    }

    /**
     * Each of these two methods only fires its event, leaving the work to the observer.
     */
    fun requestLocation() {
        requestLocation.call()
    }

    fun refreshStores() {
        refreshStores.call()
    }

    /**
     * An unknown checked id keeps the current radius, but the search is still re-requested with
     * the current zip code.
     */
    fun onRadiusChanged(group: RadioGroup, checkedId: Int) {
        radius = when (checkedId) {
            R.id.radius15 -> {
                StoreRadius.Fifteen
            }

            R.id.radius30 -> {
                StoreRadius.Thirty
            }

            R.id.radius50 -> {
                StoreRadius.Fifty
            }

            else -> {
                radius
            }
        }
        requestStores(zipCode)
    }

    /**
     * An empty key sets the error flag and posts an ERROR_EMPTY_ZIP_CODE error. A key of four or
     * more characters clears the flag and is posted. One to three characters, such as "123", does
     * nothing, so partial typing never starts a search.
     */
    fun requestStores(key: String) {
        if (key.isEmpty()) {
            retrieveStoresError = true
            storesErrorEvent.postValue(
                ErrorModel(
                    "",
                    context.getString(R.string.error_empty_zip_code),
                    ERROR_EMPTY_ZIP_CODE
                )
            )
        } else if (key.length >= 4) {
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

    /**
     * Flags the store as current and compares its storeId with the saved location. Only a
     * different store replaces schedulerState with one holding just that location. Then it records
     * inventory state, sends an analytics action built from the lowercased drug name, and signals
     * STORE_SELECTED.
     */
    fun storeSelected(store: Store?) {
        store?.isCurrentStore = true
        selectedNewStore =
            PharmacyDataHelper.customerData?.schedulerState?.location?.storeId != store?.storeId
        if (selectedNewStore)
            PharmacyDataHelper.customerData?.schedulerState = SchedulerState(location = store)
        PharmacyDataHelper.customerData?.inventoryAvailable = currentInventoryState
        val drugName =
            PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US)
        val analyticsVal = "$drugName-store|select"
        PharmacyDataHelper.trackAction(
            analyticsVal,
            AnalyticsScreen.DATE_SELECTION, analyticsVal
        )

        // Set with value rather than postValue, so this method is meant to run on the main thread.
        updateUILiveData.value = STORE_SELECTED
    }

    var storesRequestType = StoresRequestType.STORES_FETCH_LAT_LONG
    /**
     * Defaults describe a zip or address search; coordinate searches pass the latitude and
     * longitude instead.
     */
    fun fetchLocations(
        storeRequestType: StoresRequestType = StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
        latitudeVal: String? = null, longitudeVal: String? = null, zipOrAddress: String? = null
    ) {
        this.storesRequestType = storeRequestType

        viewModelScope.launch(dispatcherProvider.io) {
            // With no selected vaccines the coroutine stops here, before any state change or
            // hide-spinner post.
            val vaccines = PharmacyDataHelper.customerData?.selectedVaccines ?: return@launch
            val locationList = repository.fetchLocationList(
                storeRequestType, vaccines,
                latitudeVal, longitudeVal, zipOrAddress, radius.radius
            )

            if (locationList.status == DataWrapper.STATUS.SUCCESS) {
                if (!(locationList.data as LocationInventoryResponse?)?.storeList.isNullOrEmpty()) {
                    currentInventoryState =
                        (locationList.data as LocationInventoryResponse?)?.locationsWithInv ?: false
                    storesList = (locationList.data as LocationInventoryResponse?)?.storeList?.let {
                        // A COVID search with no inventory anywhere keeps only the first store:
                        // five results with locationsWithInv false become a one-item list.
                        if (covidVaccineSelected
                            && !currentInventoryState
                        ) {
                            mutableListOf(it[0])
                        } else
                            it.toMutableList()
                    } ?: mutableListOf()
                    // A location already saved in the scheduler state wins. Otherwise a copy of
                    // the first result is flagged as current, and the storesList getter then puts
                    // it first.
                    currentStore =
                        (PharmacyDataHelper.customerData?.schedulerState?.location
                            ?: (locationList.data as LocationInventoryResponse?)?.storeList?.get(
                                0
                            )?.copy(isCurrentStore = true))

                    retrieveStoresError = false
                    notifyPropertyChanged(BR.displayMapView)
                    noLocationFoundError = false
                } else {
                    // A successful reply with no stores counts as an error. The posted error
                    // carries the searched text so the view can show it.
                    currentInventoryState = false
                    retrieveStoresError = true
                    notifyPropertyChanged(BR.storesList)
                    notifyPropertyChanged(BR.displayMapView)
                    storesErrorEvent.postValue(
                        ErrorModel(
                            context.getString(R.string.no_location_found_title),
                            context.getString(R.string.no_location_found),
                            searchZipOrAddress = zipOrAddress
                        )
                    )
                }
            } else {
                // Any non-success status posts a server error with the repository's error code.
                retrieveStoresError = true
                notifyPropertyChanged(BR.storesList)
                notifyPropertyChanged(BR.displayMapView)
                storesErrorEvent.postValue(
                    ErrorModel(
                        context.getString(R.string.server_error),
                        context.getString(R.string.service_problem_message),
                        locationList.errorCode
                    )
                )
            }

            // Runs after every branch, so the spinner is hidden on success, on empty results and
            // on failure alike.
            updateUILiveData.postValue(HIDE_PROGRESS_SPINNER)
        }
    }

    companion object {
        const val SHOW_PROGRESS_SPINNER = 0
        const val HIDE_PROGRESS_SPINNER = 1
        const val STORE_SELECTED = 2

        const val ERROR_EMPTY_ZIP_CODE = "empty_zip_code"
        const val SELECTED_NEW_STORE = "selected_new_store"

    }
}
